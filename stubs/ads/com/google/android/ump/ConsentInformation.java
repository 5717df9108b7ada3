/* Stand-in for Google's User Messaging Platform (not served by a registry this build reaches): consent is never given. */
package com.google.android.ump;

public interface ConsentInformation {
    boolean canRequestAds();
}
