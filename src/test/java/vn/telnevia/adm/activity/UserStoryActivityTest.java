/*
 * Checks a user's story screen and a highlight's screen against the sample server data, reaching
 * the first by tapping a row of the main stories list. Each test awaits the background loads, then
 * checks titles, time labels, the video badge, the sort popup, and the intents that open the
 * viewer or player with the media url and size. An unknown user should end in the error toast.
 */
package vn.telnevia.adm.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static vn.telnevia.adm.TestSupport.await;
import static vn.telnevia.adm.TestSupport.column;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import vn.telnevia.adm.R;
import vn.telnevia.adm.TestSupport;
import vn.telnevia.adm.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class UserStoryActivityTest {

    /** Opens Thu Ha's stories by tapping her row, the last of the A-Z list. */
    private UserStoryActivity openThuHa() throws Exception {
        MainActivity main = TestSupport.startMain(TestSupport.COOKIE);
        ListView list = main.findViewById(R.id.lvStories);
        await(() -> list.getAdapter() != null);
        // Position and id 2 is the third row; the list runs Bao Nguyen, Minh Anh, Thu Ha, so this
        // taps Thu Ha, whose pk is 1002.
        list.performItemClick(null, 2, 2);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("1002", intent.getStringExtra("pk"));
        // The screen is built from the intent that main started, so it gets the same extras a real
        // tap would pass.
        UserStoryActivity screen = Robolectric.buildActivity(UserStoryActivity.class, intent).setup().get();
        GridView grid = screen.findViewById(R.id.gridStory);
        ViewGroup highlights = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.highlightLv)).getChildAt(0);
        // The grid and the highlight strip are both awaited, so no later assertion reads either
        // one while it is still empty.
        await(() -> grid.getAdapter() != null && highlights.getChildCount() > 0);
        return screen;
    }

    private static View cell(GridView grid, int position) {
        // The adapter builds a fresh view on each call instead of the test reading an on-screen
        // child, so this works even before the grid has laid out that position.
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void tappedRowOpensTheUsersStoriesNewestFirstAndHighlights() throws Exception {
        UserStoryActivity screen = openThuHa();
        assertEquals("Thu Ha", screen.getSupportActionBar().getTitle());
        GridView grid = screen.findViewById(R.id.gridStory);
        long now = System.currentTimeMillis() / 1000;
        // A story's age is now minus taken_at, so taken_at 1797300000 is newer than 1797200000 and
        // must come first.
        assertEquals(asList(Utils.getOffsetTime(now - 1797300000L), Utils.getOffsetTime(now - 1797200000L)),
                column(grid, R.id.tvTime));
        // Only the newest story is a video, so only the first cell shows the video badge.
        assertEquals(View.VISIBLE, cell(grid, 0).findViewById(R.id.imgVideo).getVisibility());
        assertEquals(View.GONE, cell(grid, 1).findViewById(R.id.imgVideo).getVisibility());
        ViewGroup highlights = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.highlightLv)).getChildAt(0);
        assertEquals("Hoi An", ((TextView) highlights.getChildAt(0).findViewById(R.id.title)).getText().toString());

        cell(grid, 0).findViewById(R.id.imgThumb).performClick();
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        // Stripping everything up to the last slash leaves the served file name; the width and
        // height come from the story, not from the screen.
        assertEquals("street.mp4", video.getStringExtra("url").replaceAll(".*/", ""));
        assertEquals(720, video.getIntExtra("width", 0));
        assertEquals(1280, video.getIntExtra("height", 0));
    }

    @Test
    public void sortPopupReordersTheGrid() throws Exception {
        UserStoryActivity screen = openThuHa();
        GridView grid = screen.findViewById(R.id.gridStory);
        String newest = column(grid, R.id.tvTime).get(0);

        shadowOf(screen).clickMenuItem(R.id.menu_sort);
        ListView popup = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Popup row 1 moves the former newest story to second place, which with two stories means
        // oldest first; the image cell then leads, so its badge is gone.
        popup.performItemClick(null, 1, 1);
        assertEquals(newest, column(grid, R.id.tvTime).get(1));
        assertEquals(View.GONE, cell(grid, 0).findViewById(R.id.imgVideo).getVisibility());
    }

    @Test
    public void highlightCoverOpensItsItemsAndTheirViewers() throws Exception {
        UserStoryActivity screen = openThuHa();
        ViewGroup highlights = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.highlightLv)).getChildAt(0);
        highlights.getChildAt(0).findViewById(R.id.imgProfile).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // Highlight ids travel in the pk extra with a highlight: prefix, here for highlight 5001.
        assertEquals("highlight:5001", intent.getStringExtra("pk"));

        HighlightStoryActivity highlight = Robolectric.buildActivity(HighlightStoryActivity.class, intent).setup().get();
        assertEquals("Hoi An", highlight.getSupportActionBar().getTitle());
        GridView grid = highlight.findViewById(R.id.gridStory);
        await(() -> grid.getAdapter() != null);
        // The Hoi An highlight holds two items, an image first and then a video.
        assertEquals(2, grid.getAdapter().getCount());

        cell(grid, 0).findViewById(R.id.imgThumb).performClick();
        Intent image = shadowOf(highlight).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("lantern.png", image.getStringExtra("url").replaceAll(".*/", ""));
        cell(grid, 1).findViewById(R.id.imgThumb).performClick();
        assertEquals(VideoPlayerActivity.class.getName(), shadowOf(highlight).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedLoadShowsTheErrorToast() throws Exception {
        TestSupport.startMain(TestSupport.COOKIE);
        // No user in the sample data has pk 9999, so the load should fail and hide the progress
        // bar.
        Intent intent = new Intent().putExtra("pk", "9999").putExtra("usrName", "Nobody");
        UserStoryActivity screen = Robolectric.buildActivity(UserStoryActivity.class, intent).setup().get();
        await(() -> "There is an error, please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());
    }
}
