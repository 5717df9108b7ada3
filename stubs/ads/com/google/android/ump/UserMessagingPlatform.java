/* Stand-in for Google's User Messaging Platform (not served by a registry this build reaches): consent is never given. */
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return () -> false;
    }
}
