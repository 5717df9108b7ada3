package vn.telnevia.adm.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import vn.telnevia.adm.R;
import vn.telnevia.adm.utils.InterstialUtils;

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
        InterstialUtils.getInstance().showAd(this, () -> doSave(true));
    }

    @Override
    protected void share() {
        InterstialUtils.getInstance().showAd(this, () -> shareSaved("image/jpeg", "Share image using"));
    }
}
