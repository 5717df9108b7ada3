/*
 * Drives the image viewer and video player screens under Robolectric and checks their save and
 * share menu items through the shadow DownloadManager, the started intents and the latest toast. A
 * save should enqueue one request for the url, to an eight-digit name under
 * Download/InstaStorySaverVn. Share should send that file by content uri once the completion
 * broadcast for its id has arrived, once the file already exists, or when the screen was opened on
 * a saved path; otherwise it should ask for a save first.
 */
package vn.telnevia.adm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.VideoView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import vn.telnevia.adm.R;
import vn.telnevia.adm.TestSupport;
import vn.telnevia.adm.utils.Saver;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    private static final String IMAGE_URL = "http://127.0.0.1/media/beach.png";
    private static final String VIDEO_URL = "http://127.0.0.1/media/street.mp4";

    private final Context app = RuntimeEnvironment.getApplication();

    private final ShadowDownloadManager downloads = shadowOf(app.getSystemService(DownloadManager.class));

    @Before
    public void setUp() {
        TestSupport.layOutStorage();
        // The shadow numbers downloads from 0, which a real DownloadManager never gives and which
        // Saver keeps for "the file was there already".
        app.getSystemService(DownloadManager.class).enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1/")));
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its options menu
     * exists and clickMenuItem can reach the save and share items.
     */
    private static <T extends Activity> T open(Class<T> screen, String extra, String value) {
        Intent intent = new Intent().putExtra(extra, value).putExtra("width", 1080).putExtra("height", 1920);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private ShadowDownloadManager.ShadowRequest request(BaseResultActivity screen) {
        // Two requests means the filler from setUp plus exactly one from the screen; a screen that
        // enqueues nothing, or enqueues twice, fails here before the id lookup.
        assertEquals(2, downloads.getRequestCount());
        return shadowOf(downloads.getRequest(screen.mDownloadBundle.downloadId));
    }

    /** The file that the share chooser sends. */
    private static Uri sharedStream(Activity screen, String type) {
        // Share is expected to start a chooser whose EXTRA_INTENT is the send intent; if nothing
        // was started this gets null and the next line throws.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(type, send.getType());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    private static Uri providerUri(String path) {
        // Only the file name is kept, so a destination such as
        // .../Download/InstaStorySaverVn/17093000.jpg maps to the provider uri ending in
        // /saved/17093000.jpg.
        return Uri.parse("content://vn.storygram.downloader.provider/saved/" + new File(path).getName());
    }

    @Test
    public void imageSaveEnqueuesTheDownloadAndItsCompletionLetsShareSendTheFile() {
        ImageViewerActivity screen = open(ImageViewerActivity.class, "url", IMAGE_URL);
        shadowOf(screen).clickMenuItem(R.id.menu_save);
        assertEquals(IMAGE_URL, request(screen).getUri().toString());
        String destination = new File(request(screen).getDestination().getPath()).getPath();
        // The url ends in .png, yet the saved image name must be eight digits and .jpg; the path
        // doubles as the failure message.
        assertTrue(destination, destination.matches(".*/Download/InstaStorySaverVn/\\d{8}\\.jpg"));

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, screen.mDownloadBundle.downloadId));
        // Idling the main looper delivers the completion broadcast to the screen; without it,
        // share would still see the download as pending.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(screen).clickMenuItem(R.id.menu_share);
        assertEquals(providerUri(destination), sharedStream(screen, "image/jpeg"));
    }

    @Test
    public void shareBeforeTheDownloadCompletesAsksToSaveFirst() {
        ImageViewerActivity screen = open(ImageViewerActivity.class, "url", IMAGE_URL);
        // Share is tapped before any save and again after a save whose completion never arrives;
        // the null below shows that neither tap started a chooser.
        shadowOf(screen).clickMenuItem(R.id.menu_share);
        shadowOf(screen).clickMenuItem(R.id.menu_save);
        shadowOf(screen).clickMenuItem(R.id.menu_share);
        assertEquals("Save it first, then share.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void savingAFileThatIsThereAlreadyLetsShareSendItAtOnce() throws Exception {
        // Saver names files by the second (ddHHmmss): the next few names are taken already.
        new File(Saver.getDownloadDir()).mkdirs();
        // Taking names from now to four seconds on keeps the collision even if the clock passes a
        // second boundary before the tap; 09:30:00 on the 17th gives 17093000.mp4.
        for (int s = 0; s < 5; s++) {
            String name = new SimpleDateFormat("ddHHmmss", Locale.US).format(new Date(System.currentTimeMillis() + s * 1000));
            new File(Saver.getDownloadDir(), name + ".mp4").createNewFile();
        }
        VideoPlayerActivity screen = open(VideoPlayerActivity.class, "url", VIDEO_URL);
        shadowOf(screen).clickMenuItem(R.id.menu_save);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Already download"));
        // Still only the filler request from setUp, because the existing file makes the save skip
        // the enqueue.
        assertEquals(1, downloads.getRequestCount());
        shadowOf(screen).clickMenuItem(R.id.menu_share);
        assertEquals(providerUri(screen.mDownloadBundle.path), sharedStream(screen, "video/mp4"));
    }

    @Test
    public void videoPlaysTheUrlSavesAnMp4AndLeavesOnTheSecondBack() {
        VideoPlayerActivity screen = open(VideoPlayerActivity.class, "url", VIDEO_URL);
        assertEquals(VIDEO_URL, shadowOf((VideoView) screen.findViewById(R.id.videoView)).getVideoURIString());
        shadowOf(screen).clickMenuItem(R.id.menu_save);
        assertEquals(VIDEO_URL, request(screen).getUri().toString());
        assertTrue(request(screen).getDestination().getPath().endsWith(".mp4"));

        screen.onBackPressed();
        // The first back only shows a toast and leaves the screen open; the second, with no step
        // in between, finishes it.
        assertFalse(screen.isFinishing());
        assertEquals("Press BACK again to exit", ShadowToast.getTextOfLatestToast());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void screenOpenedOnASavedFileSharesItAtOnce() {
        String path = Saver.getDownloadDir() + "/17093000.jpg";
        ImageViewerActivity screen = open(ImageViewerActivity.class, "mediaPath", path);
        shadowOf(screen).clickMenuItem(R.id.menu_share);
        assertEquals(providerUri(path), sharedStream(screen, "image/jpeg"));
    }

    @Test
    public void saveOfAUrlThatIsNotHttpSaysDownloadFailed() {
        // DownloadManager.Request takes only http and https uris, so an ftp url checks that the
        // failed save ends in the "Download Failed" toast.
        ImageViewerActivity screen = open(ImageViewerActivity.class, "url", "ftp://127.0.0.1/a.jpg");
        shadowOf(screen).clickMenuItem(R.id.menu_save);
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
    }
}
