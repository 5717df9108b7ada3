/*
 * Starts the splash screen twice on the same application: with no cookie stored it should open
 * LoginActivity, and once PreferencesHelper has stored a cookie holding sessionid and ds_user_id
 * it should open MainActivity instead.
 */
package vn.telnevia.adm.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.telnevia.adm.data.local.PreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void opensSignInWithoutCookieAndMainScreenWithOne() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The cookie is put through the same application the second splash is built on, so that
        // launch sees it.
        new PreferencesHelper(app).putCookie("sessionid=s1; ds_user_id=1001");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
