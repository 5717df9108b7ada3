/*
 * Gives the app's fragments one view setup: onCreateView inflates the layout the subclass names,
 * binds its annotated view fields, adds a banner, then runs the doAfterCreateView hook, so the
 * hook can use bound views. onCreate retains the instance, so fields outlive configuration changes
 * while views are rebuilt. handleError shows one fixed toast whatever the error.
 */
package vn.telnevia.adm.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import vn.telnevia.adm.GoogleMobileAdsConsentManager;
import vn.telnevia.adm.R;
import vn.telnevia.adm.utils.Utils;

public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(getContentLayout(), container, false);
        ButterKnife.bind(this, v);
        // Every subclass other than SavedMediaFragment must have an adView in its layout;
        // otherwise findViewById gives null and initAd throws a NullPointerException.
        if (!(this instanceof SavedMediaFragment)) initAd(v);
        doAfterCreateView();
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @LayoutRes
    public abstract int getContentLayout();

    public void doAfterCreateView() {

    }

    public void initAd(View v) {
        initAd(getActivity(), v);
    }

    /**
     * Shows the banner of the adView under v, for a fragment's view or an activity's window.
     */
    public static void initAd(Context context, View v) {

        AdView mAdView = v.findViewById(R.id.adView);
        // The banner stays hidden unless an ad loads; with no consent to request ads nothing
        // loads, so it never shows.
        mAdView.setVisibility(View.GONE);
        GoogleMobileAdsConsentManager consentManager= GoogleMobileAdsConsentManager.getInstance(context);
        if (consentManager.canRequestAds()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void handleError(Throwable throwable) {
        Utils.showToast("There is an error, please try again.", getActivity());
    }


}
