/*
 * Wraps the User Messaging Platform's consent information in a lazily built singleton, so any
 * screen can ask whether ads may be requested. The first getInstance call fixes the instance, and
 * later contexts are ignored.
 */
package vn.telnevia.adm;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Tells whether the user's ad consent lets the app request ads.
 */
public class GoogleMobileAdsConsentManager {
    private static GoogleMobileAdsConsentManager instance;
    private final ConsentInformation consentInformation;

    private GoogleMobileAdsConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Asks the platform on each call rather than caching the answer.
     */
    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }
}
