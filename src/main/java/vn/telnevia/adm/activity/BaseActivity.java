package vn.telnevia.adm.activity;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;

import vn.telnevia.adm.R;
import vn.telnevia.adm.data.DataManager;
import vn.telnevia.adm.fragment.BaseFragment;
import vn.telnevia.adm.utils.InterstialUtils;
import vn.telnevia.adm.utils.Utils;

/**
 * Base of the app's inner screens: the API, the toolbar with its Up arrow, the banner, the error
 * toast, and the tap on a story item.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected final DataManager dataManager = DataManager.getInstance();

    /**
     * The screen's requests, dropped when it is destroyed so no answer reaches it after that.
     */
    protected final CompositeDisposable requests = new CompositeDisposable();

    /**
     * Binds the @BindView fields; setContentView must run first.
     */
    protected void setupButter() {
        ButterKnife.bind(this);
    }

    /**
     * The layout's toolbar becomes the action bar, with an Up arrow that finishes the screen.
     */
    protected void setupBackToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        requests.clear();
        super.onDestroy();
    }

    protected void initAd() {
        BaseFragment.initAd(this, getWindow().getDecorView());
    }

    /**
     * The throwable is not inspected, so every failure shows the same toast.
     */
    public void handleError(Throwable throwable) {
        Utils.showToast("There is an error, please try again.", this);
    }

    /**
     * A tapped story item: ClickListener's onClick for the screens that implement it.
     */
    public void onClick(final String url, final int media_type, final int width, final int height) {

        InterstialUtils.getInstance().showAd(this, new InterstialUtils.AdCloseListener() {
            @Override
            public void onAdClosed() {
                Intent intent;
                // Only media_type 1 opens the image viewer. Every other value, including unknown
                // ones, opens the video player.
                if (media_type == 1) {
                    intent = new Intent(BaseActivity.this, ImageViewerActivity.class);
                } else {
                    intent = new Intent(BaseActivity.this, VideoPlayerActivity.class);
                }
                intent.putExtra("url", url);
                intent.putExtra("width", width);
                intent.putExtra("height", height);
                startActivity(intent);
            }
        });

    }
}
