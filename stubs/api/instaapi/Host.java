/*
 * Part of the Android host stand-in (Robolectric plays the phone): points the app's insta.api.url
 * setting at the Instagram API stand-in loaded with the sample data, and runs the main looper while
 * the app's background requests finish.
 */
package instaapi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

public final class Host {

    private static InstaApiServer server;

    public static synchronized void useSampleApi() throws IOException {
        if (server == null) {
            server = new InstaApiServer(new File("stubs/api/data/sample.json"));
            System.setProperty("insta.api.url", server.apiUrl());
        }
    }

    /**
     * Runs the main looper until the condition holds, for 10 s at the most; tells whether it holds.
     */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }
}
