/* Stand-in for Google Mobile Ads (the real SDK pulls in resources this aapt can't compile): no ad ever fills. */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
