package vn.telnevia.adm.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import vn.telnevia.adm.R;
import vn.telnevia.adm.utils.InterstialUtils;
import vn.telnevia.adm.utils.Saver;
import vn.telnevia.adm.utils.Utils;

/**
 * Shows one image, either from the "url" extra or from a saved file ("mediaPath"), and offers save
 * and share after an interstitial.
 */
public class ImageViewerActivity extends BaseResultActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);

        // A saved file is shown, and shared, in place of the url.
        mediaDownloadedPath = getIntent().getStringExtra("mediaPath");
        url = TextUtils.isEmpty(mediaDownloadedPath) ? getIntent().getStringExtra("url") : mediaDownloadedPath;
        Glide.with(this)
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.holder).error(R.drawable.image))
                .into((ImageView) findViewById(R.id.imageView));

        setupToolbar();
        getSupportActionBar().setTitle("Image Story");
        initAd();

        regDownloadListener();
    }

    @Override
    protected void save() {
        InterstialUtils.getInstance().showAd(this, () -> {
            // Below API 33 saving waits for the write permission; its answer saves again.
            if (needsStoragePermission()) {
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_write_storage_rationale), 102);
            } else {
                mDownloadBundle = Saver.save(getApplicationContext(), Utils.getFileName(), url, true);
            }
        });
    }

    @Override
    protected void share() {
        InterstialUtils.getInstance().showAd(this, () -> shareSaved("image/jpeg", "Share image using"));
    }
}
