/*
 * Robolectric tests that drive the screens through their real entry points: sign-in through the
 * WebView's client, tab switches through the bottom navigation, and the launcher through
 * TestSupport.startMain against the sample API. Asynchronous work is waited for with await, which
 * idles until a condition holds. Tab transactions are flushed by idling the main looper.
 */
package vn.telnevia.adm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.telnevia.adm.TestSupport.await;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.telnevia.adm.R;
import vn.telnevia.adm.TestSupport;
import vn.telnevia.adm.data.local.PreferencesHelper;
import vn.telnevia.adm.fragment.SearchFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private static void select(MainActivity main, int tab) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(tab);
        // Fragment commits are posted to the main looper, so without idling the chosen tab would
        // not be in the container yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signInStoresTheCookieOnceItNamesTheUser() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WebView page = (WebView) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        String url = "https://www.instagram.com/";

        // First page: a cookie without ds_user_id must neither store anything nor leave the page.
        CookieManager.getInstance().setCookie(url, "sessionid=s1");
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());

        // setCookie adds this name beside sessionid for the same url, so the cookie now holds both
        // and passes the check.
        CookieManager.getInstance().setCookie(url, "ds_user_id=1001");
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertTrue(new PreferencesHelper(app).getCookie().contains("ds_user_id=1001"));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void profileTabShowsTheSignedInUserAgainOnReturn() throws Exception {
        MainActivity main = TestSupport.startMain(TestSupport.COOKIE);
        // Two visits, each after leaving for the stories tab, check that the profile loads again
        // when its fragment is re-added, not only the first time.
        for (int visit = 0; visit < 2; visit++) {
            select(main, R.id.nav_stories);
            select(main, R.id.nav_profile);
            await(() -> main.findViewById(R.id.tvUserName) != null
                    && "minh.anh".contentEquals(((TextView) main.findViewById(R.id.tvUserName)).getText()));
            // The spinner must also be hidden once the name is shown.
            assertEquals(View.GONE, main.findViewById(R.id.progress_bar).getVisibility());
        }
    }

    @Test
    public void logoutClearsTheCookieAndGoesBackToTheStart() throws Exception {
        MainActivity main = TestSupport.startMain(TestSupport.COOKIE);
        select(main, R.id.nav_profile);
        await(() -> main.findViewById(R.id.btnLogout) != null);
        main.findViewById(R.id.btnLogout).performClick();
        // Logout must clear the stored cookie by the time the click returns, so the launcher then
        // opens sign-in.
        assertEquals("", new PreferencesHelper(app).getCookie());
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void searchTabOpensTheSearchScreen() throws Exception {
        MainActivity main = TestSupport.startMain(TestSupport.COOKIE);
        select(main, R.id.nav_search);
        // The replace is committed asynchronously, so the test waits until the container holds the
        // search fragment.
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof SearchFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container).isVisible());
    }

    @Test
    public void noAdFillsSoBannersStayHiddenAndActionsGoOnAtOnce() throws Exception {
        MainActivity main = TestSupport.startMain(TestSupport.COOKIE);
        ListView list = main.findViewById(R.id.lvStories);
        await(() -> list.getAdapter() != null);
        // The sample setup fills no ad, so the banner stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
        // Four taps in a row each open the user screen at once, so no interstitial holds a tap
        // back.
        for (int i = 0; i < 4; i++) {
            list.performItemClick(null, 0, 0);
            assertEquals(UserStoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
