/*
 * Keeps one interstitial ad loaded in a shared instance and shows it before user actions, running
 * the action's listener once the ad is gone or when no ad is shown. The entry point is
 * showAd(Activity, AdCloseListener). With no loaded ad, it starts a load and runs the listener at
 * once. With an ad loaded, it stores the listener and lets the counter in showAd(Activity) decide
 * whether to show the ad. Dismissal or a failed show clears the ad, loads the next one, then runs
 * the stored listener; init starts the first load.
 */
package vn.telnevia.adm.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import vn.telnevia.adm.GoogleMobileAdsConsentManager;
import vn.telnevia.adm.R;

public class InterstialUtils {
    String TAG = "InterstialUtils";

    private static InterstialUtils sInstance;

    private InterstitialAd mInterstitialAd;

    public static final int NUM_SHOW = 4;
    /**
     * Set after the one automatic retry of a failed load, and cleared only when a loaded ad is
     * about to be shown.
     */
    private boolean isRetry = false;
    private int mCounter = 1;

    public static InterstialUtils getInstance() {
        if (sInstance == null) {
            sInstance = new InterstialUtils();
        }
        return sInstance;
    }

    public void init(Context context) {
        loadInterstialAds(context);
    }

    public boolean canShowAds() {
        if (mInterstitialAd != null) {
            return true;
        }
        return false;
    }


    private AdCloseListener mAdCloseListener;

    public void showAd(Activity activity, AdCloseListener adCloseListener) {
        // The check and the listener both run on the activity's UI thread, so the action may touch
        // views.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (canShowAds()) {
                    isRetry = false;
                    mAdCloseListener = adCloseListener;
                    showAd(activity);
                } else {
                    // With no ad ready, the action is not held back: a load starts, the listener
                    // runs immediately, and the counter does not move.
                    loadInterstialAds(activity);
                    adCloseListener.onAdClosed();
                }
            }
        });

    }

    public void showAd(Activity activity) {
        // mCounter is raised before the test, so starting from 1 the ad appears on the 3rd call
        // that reaches this line (counter 4), then on the 7th (8) and the 11th (12).
        if (++mCounter % NUM_SHOW == 0) {
            if (mInterstitialAd != null) {
                // The listener fires later, once the ad is dismissed or fails to show.
                mInterstitialAd.show(activity);
                return;
            }
        }
        // Skipped turns still run the stored listener, so the caller's action happens with or
        // without an ad.
        showAdCallback();
    }

    private void showAdCallback() {
        if (mAdCloseListener != null) {
            mAdCloseListener.onAdClosed();
        }
    }

    private void loadInterstialAds(Context context) {
        GoogleMobileAdsConsentManager googleMobileAdsConsentManager =
                GoogleMobileAdsConsentManager.getInstance(context);
        // Returns without loading when the consent manager does not allow ad requests, so no new
        // ad becomes available.
        if (!googleMobileAdsConsentManager.canRequestAds()) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The ad unit id comes from the ad_intestial string resource, and the outcome arrives
        // later through this callback rather than during the call.
        InterstitialAd.load(context, context.getString(R.string.ad_intestial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {

                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        // Called when a click is recorded for an ad.
                        super.onAdClicked();
                        Log.i(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        super.onAdDismissedFullScreenContent();
                        // A shown ad is spent, so the next one is loaded now.
                        mInterstitialAd = null;
                        loadInterstialAds(context);
                        showAdCallback();
                        Log.i(TAG, "onAdDismissedFullScreenContent");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        super.onAdFailedToShowFullScreenContent(adError);
                        // The ad is spent all the same, and the caller's action still goes on.
                        mInterstitialAd = null;
                        loadInterstialAds(context);
                        showAdCallback();
                        Log.i(TAG, "onAdFailedToShowFullScreenContent");
                    }

                    @Override
                    public void onAdImpression() {
                        // Called when an impression is recorded for an ad.
                        super.onAdImpression();
                        Log.i(TAG, "onAdImpression");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        super.onAdShowedFullScreenContent();
                        Log.i(TAG, "onAdShowedFullScreenContent");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, loadAdError.toString());
                mInterstitialAd = null;
                // Only one automatic reload follows a failure. isRetry stays set until a loaded ad
                // is shown, so later failures do not trigger a reload by themselves.
                if (!isRetry) {
                    loadInterstialAds(context);
                    isRetry = true;
                }
            }
        });
    }

    public interface AdCloseListener {
        void onAdClosed();
    }
}
