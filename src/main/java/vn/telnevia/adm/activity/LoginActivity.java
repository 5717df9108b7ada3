/*
 * Loads Instagram's login page in a full-screen WebView and checks the cookie after every page
 * finishes. Once the cookie for that page's url contains ds_user_id, the whole cookie string is
 * stored and the main screen replaces this one.
 */
package vn.telnevia.adm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import vn.telnevia.adm.data.local.PreferencesHelper;

/**
 * Instagram's own sign-in page. Once a page's cookie names the user (ds_user_id), the cookie is
 * stored and the main screen opens.
 */
public class LoginActivity extends AppCompatActivity {

    private static final String LOGIN_URL = "https://www.instagram.com/accounts/login/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                String cookie = CookieManager.getInstance().getCookie(url);
                // A page before sign-in, with only sessionid say, does nothing, so the user stays
                // on the page. The check is a substring test on the whole string, not a parsed
                // cookie name.
                if (cookie != null && cookie.contains("ds_user_id")) {
                    new PreferencesHelper(LoginActivity.this).putCookie(cookie);
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                }
            }
        });
        webView.loadUrl(LOGIN_URL);
    }
}
