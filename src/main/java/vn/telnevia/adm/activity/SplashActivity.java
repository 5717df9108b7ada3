package vn.telnevia.adm.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import vn.telnevia.adm.InstaStoryApplication;

/**
 * The launcher: a stored cookie opens the main screen, none opens the sign-in page.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean signedIn = !InstaStoryApplication.getInstance().getCookieManager().getCookie().isEmpty();
        startActivity(new Intent(this, signedIn ? MainActivity.class : LoginActivity.class));
        finish();
    }
}
