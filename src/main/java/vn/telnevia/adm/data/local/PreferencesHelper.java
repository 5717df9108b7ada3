package vn.telnevia.adm.data.local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the Instagram cookie of the signed-in user.
 */
public class PreferencesHelper {
    private static final String PREF_NAME = "insta_story_pref";
    private static final String KEY_COOKIE = "cookie";

    private final SharedPreferences preferences;

    public PreferencesHelper(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored cookie, or "" when nobody is signed in.
     */
    public String getCookie() {
        return preferences.getString(KEY_COOKIE, "");
    }

    public void putCookie(String cookie) {
        preferences.edit().putString(KEY_COOKIE, cookie).apply();
    }

    public void clear_all() {
        preferences.edit().clear().apply();
    }
}
