package vn.telnevia.adm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import instaapi.Host;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import vn.telnevia.adm.activity.MainActivity;
import vn.telnevia.adm.activity.SplashActivity;
import vn.telnevia.adm.data.local.PreferencesHelper;
import vn.telnevia.adm.utils.Saver;

public final class TestSupport {

    /** The cookie Instagram's login page leaves for the sample's user 1001. */
    public static final String COOKIE = "sessionid=s1; ds_user_id=1001";

    /**
     * Stores the cookie as sign-in does, points the app at the API stand-in, and starts the app
     * from its launcher, which opens the main screen.
     */
    public static MainActivity startMain(String cookie) throws Exception {
        Host.useSampleApi();
        new PreferencesHelper(RuntimeEnvironment.getApplication()).putCookie(cookie);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /**
     * External storage laid out as on a phone (Downloads under its root), in one folder for the
     * whole run, since FileProvider keeps the roots it first saw; the download folder starts empty.
     */
    public static File layOutStorage() {
        Path root = Paths.get("target", "sdcard").toAbsolutePath();
        ShadowEnvironment.setExternalStorageDirectory(root);
        ShadowEnvironment.setExternalStoragePublicDirectory(root);
        File folder = new File(Saver.getDownloadDir());
        folder.mkdirs();
        for (File file : folder.listFiles()) {
            file.delete();
        }
        return folder;
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        assertTrue(Host.idleUntil(condition));
    }

    /** The text of the view with this id in every row that the list shows. */
    public static List<String> column(AdapterView<?> list, int id) {
        List<String> texts = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
