/* Stand-in for Google Mobile Ads (not served by a registry this build reaches): no ad ever fills. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
