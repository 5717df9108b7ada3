package vn.telnevia.adm.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import java.io.File;

import vn.telnevia.adm.R;
import vn.telnevia.adm.utils.Saver;
import vn.telnevia.adm.utils.Utils;

/**
 * A screen that shows one story's media, with save and share in its toolbar. Share sends
 * mediaDownloadedPath: the saved file the screen was opened on, or the one its save downloaded.
 */
public abstract class BaseResultActivity extends BaseActivity {

    protected String url;
    protected String mediaDownloadedPath;
    protected Saver.DownloadBundle mDownloadBundle;
    private BroadcastReceiver downloadReceiver;

    protected abstract void save();

    protected abstract void share();

    public void setupToolbar() {
        setupBackToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_result, menu);
        // A screen opened on a saved file has nothing left to save.
        menu.findItem(R.id.menu_save).setVisible(TextUtils.isEmpty(getIntent().getStringExtra("mediaPath")));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            save();
            return true;
        }
        if (item.getItemId() == R.id.menu_share) {
            // Id 0: the file was there already, so no download has to finish first.
            if (mDownloadBundle != null && mDownloadBundle.downloadId == 0) {
                mediaDownloadedPath = mDownloadBundle.path;
            }
            if (TextUtils.isEmpty(mediaDownloadedPath)) {
                Utils.showShortToast(getString(R.string.save_first), this);
            } else {
                share();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for the permission, first explaining why when the user has refused it before. The
     * answer comes to onRequestPermissionsResult.
     */
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.permission_title_rationale)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.label_ok, (dialog, which) ->
                            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode))
                    .setNegativeButton(R.string.label_cancel, null)
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 102: the write permission that save asked for.
        if (requestCode == 102 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            save();
        }
    }

    /**
     * Saves url as an image or a video, first asking for the write permission where it is needed;
     * the permission's answer saves again.
     */
    protected void doSave(boolean isImage) {
        if (needsStoragePermission()) {
            // Request code 102 identifies this request when the permission result comes back.
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_write_storage_rationale), 102);
        } else {
            mDownloadBundle = Saver.save(getApplicationContext(), Utils.getFileName(), url, isImage);
        }
    }

    /**
     * Whether saving must first ask for the write permission (request 102).
     */
    protected boolean needsStoragePermission() {
        // From API 33 the app never asks for the legacy write permission; below that, saving waits
        // until it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            return false;

        return ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Sends mediaDownloadedPath, as this type, through the share chooser.
     */
    protected void shareSaved(String type, String chooserTitle) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType(type);
        // The authority must match a FileProvider declared for this app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, "vn.storygram.downloader.provider", new File(mediaDownloadedPath));
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(sendIntent, chooserTitle));
    }

    /**
     * When DownloadManager reports this screen's download complete, its file is the one to share.
     */
    protected void regDownloadListener() {
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (mDownloadBundle != null && mDownloadBundle.downloadId == id) {
                    mediaDownloadedPath = mDownloadBundle.path;
                }
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(downloadReceiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(downloadReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        super.onDestroy();
    }
}
