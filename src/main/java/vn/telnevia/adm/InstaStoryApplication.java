/*
 * Keeps the running Application in a static so code without a Context can reach it. At start-up it
 * plants Timber's debug logger and initializes the interstitial helper.
 */
package vn.telnevia.adm;

import android.app.Application;

import timber.log.Timber;

import vn.telnevia.adm.data.local.PreferencesHelper;
import vn.telnevia.adm.utils.InterstialUtils;

public class InstaStoryApplication extends Application {

    private static InstaStoryApplication sInstance;

    public static InstaStoryApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Timber.plant(new Timber.DebugTree());
        InterstialUtils.getInstance().init(this);
    }

    /**
     * Holds the stored Instagram cookie: getCookie() gives it, "" when nobody is signed in.
     */
    public PreferencesHelper getCookieManager() {
        // Each call makes a new helper, but all of them read the same preference file, so none
        // holds state of its own.
        return new PreferencesHelper(this);
    }
}
