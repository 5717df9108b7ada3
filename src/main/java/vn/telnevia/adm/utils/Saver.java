/*
 * Queues an image or video for the system DownloadManager into a fixed folder under the public
 * Downloads directory, skipping names already saved there. It reports the target path and the
 * download id back to the caller.
 */
package vn.telnevia.adm.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

public final class Saver {
    /**
     * This path is relative to the public Downloads directory; getDownloadDir names the same
     * folder as an absolute path, so the existence check looks where downloads land.
     */
    public static String DIR_APP = "/InstaStorySaverVn/";

    public static DownloadBundle save(Context context, String fileName, String url, boolean isImage) {
        String path = "";
        long downloadId = 0;
        DownloadBundle downloadBundle = new DownloadBundle();
        try {
            String extension = ".mp4";
            if (isImage)
                extension = ".jpg";
            // For example, fileName "abc" with isImage false gives
            // <Downloads>/InstaStorySaverVn/abc.mp4.
            path = getDownloadDir() + "/" + fileName + extension;
            // An existing file is not downloaded again; the bundle still gets the path, with
            // downloadId 0.
            if (new File(path).exists()) {
                Toast.makeText(context, "Already download " + fileName + extension, Toast.LENGTH_SHORT).show();
            } else {
                String uri = "file://" + path;
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setDestinationUri(Uri.parse(uri));
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, DIR_APP + fileName + extension);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                DownloadManager downLoadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                downloadId = downLoadManager.enqueue(request);
                Toast.makeText(context, "Added to Download Queue", Toast.LENGTH_SHORT).show();
            }
            // These are set only after this point is reached, so after a caught exception the
            // bundle keeps a null path and id 0.
            downloadBundle.path = path;
            downloadBundle.downloadId = downloadId;
        } catch (IllegalArgumentException | IllegalStateException | SecurityException e) {
            // Not an http(s) url, no download folder, or no storage access.
            Log.e("Error", e.getMessage());
            Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();
        }
        return downloadBundle;
    }

    public static String getDownloadDir() {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return file.getAbsolutePath() + File.separator + "InstaStorySaverVn";
    }

    public static class DownloadBundle {
        public String path;
        public long downloadId;
    }
}
