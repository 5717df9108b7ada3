/*
 * The start command (see README): starts the app from its launcher under Robolectric, the Android
 * host here, against the Instagram API stand-in with the sample data; signs in the way Instagram's
 * login page does, then prints the rows that the Stories tab lists.
 */
package instaapi;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import vn.telnevia.adm.R;
import vn.telnevia.adm.activity.LoginActivity;
import vn.telnevia.adm.activity.MainActivity;
import vn.telnevia.adm.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.useSampleApi();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, app.getNextStartedActivity()).setup().get();

        // The login page's part: Instagram sets the session's cookie, then the page finishes loading.
        String page = "https://www.instagram.com/";
        CookieManager.getInstance().setCookie(page, "sessionid=sample-session");
        CookieManager.getInstance().setCookie(page, "ds_user_id=1001");
        WebView webView = (WebView) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, page);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, app.getNextStartedActivity()).setup().get();
        ListView stories = main.findViewById(R.id.lvStories);
        Host.idleUntil(() -> stories.getAdapter() != null);
        System.out.println("Stories tab:");
        for (int i = 0; stories.getAdapter() != null && i < stories.getAdapter().getCount(); i++) {
            View row = stories.getAdapter().getView(i, null, stories);
            System.out.println("  " + text(row, R.id.full_name) + "  @" + text(row, R.id.username) + "  " + text(row, R.id.tvTime));
        }
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
