/* Stand-in for Google Mobile Ads (the real SDK pulls in resources this aapt can't compile): no ad ever fills. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
