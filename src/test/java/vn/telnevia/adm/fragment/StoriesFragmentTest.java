/*
 * Checks the main screen's stories list against the sample server data: one row per user with
 * stories, the three menu sorts, the username search, and a fetch refused for lack of a session
 * id.
 */
package vn.telnevia.adm.fragment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static vn.telnevia.adm.TestSupport.await;
import static vn.telnevia.adm.TestSupport.column;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import vn.telnevia.adm.R;
import vn.telnevia.adm.TestSupport;
import vn.telnevia.adm.activity.MainActivity;
import vn.telnevia.adm.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class StoriesFragmentTest {

    private MainActivity main;

    private ListView openStories(String cookie) throws Exception {
        main = TestSupport.startMain(cookie);
        ListView list = main.findViewById(R.id.lvStories);
        // Rows exist only once the list has an adapter, so each test awaits it before reading any
        // columns.
        await(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void listsOneRowPerUserWithStories() throws Exception {
        ListView list = openStories(TestSupport.COOKIE);
        assertEquals(asList("Bao Nguyen", "Minh Anh", "Thu Ha"), column(list, R.id.full_name));
        assertEquals(asList("bao.nguyen", "minh.anh", "thu.ha"), column(list, R.id.username));
        // Thu Ha's age is that of her newest story, not her first.
        long now = System.currentTimeMillis() / 1000;
        assertEquals(Utils.getOffsetTime(now - 1797300000L), column(list, R.id.tvTime).get(2));
        assertEquals(View.GONE, main.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void refusedFetchShowsTheErrorToast() throws Exception {
        // The cookie has ds_user_id but no sessionid, so the fetch is refused; the list should be
        // left without an adapter and the progress bar hidden.
        main = TestSupport.startMain("ds_user_id=1001");
        await(() -> "There is an error, please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, main.findViewById(R.id.progress_bar).getVisibility());
        assertNull(((ListView) main.findViewById(R.id.lvStories)).getAdapter());
    }

    @Test
    public void menuSortsReorderTheRows() throws Exception {
        ListView list = openStories(TestSupport.COOKIE);
        shadowOf(main).clickMenuItem(R.id.sort_newest);
        // Newest first puts Thu Ha last, because her newest story is older than the newest of the
        // other two; oldest first is the exact reverse, and A-Z restores the first order.
        assertEquals(asList("minh.anh", "bao.nguyen", "thu.ha"), column(list, R.id.username));
        shadowOf(main).clickMenuItem(R.id.sort_oldest);
        assertEquals(asList("thu.ha", "bao.nguyen", "minh.anh"), column(list, R.id.username));
        shadowOf(main).clickMenuItem(R.id.sort_alphabet);
        assertEquals(asList("bao.nguyen", "minh.anh", "thu.ha"), column(list, R.id.username));
    }

    @Test
    public void searchKeepsMatchingUsernamesInTheCurrentOrder() throws Exception {
        ListView list = openStories(TestSupport.COOKIE);
        shadowOf(main).clickMenuItem(R.id.sort_oldest);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // setQuery with false does not submit, so the filter follows the typed text alone.
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();

        // Matching ignores case: "H" keeps thu.ha and minh.anh but drops bao.nguyen, and they stay
        // in the oldest-first order picked above.
        search.setQuery("H", false);
        assertEquals(asList("thu.ha", "minh.anh"), column(list, R.id.username));
        search.setQuery("nh", false);
        assertEquals(asList("minh.anh"), column(list, R.id.username));
        // Clearing the query gives back all the rows in the oldest-first order, not the A-Z one.
        search.setQuery("", false);
        assertEquals(asList("thu.ha", "bao.nguyen", "minh.anh"), column(list, R.id.username));
    }
}
