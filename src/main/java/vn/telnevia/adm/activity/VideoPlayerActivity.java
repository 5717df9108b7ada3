/*
 * Plays one video story with a MediaController, using a downloaded local path from the "mediaPath"
 * extra when one is present and the "url" extra otherwise. Playback starts once the VideoView is
 * prepared, and tapping the layout shows the controls. Save and share first show an interstitial
 * ad and only act after it closes. Leaving with back needs two presses within three seconds.
 */
package vn.telnevia.adm.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import vn.telnevia.adm.R;
import vn.telnevia.adm.utils.InterstialUtils;

public class VideoPlayerActivity extends BaseResultActivity implements View.OnClickListener {

    private VideoView videoView;
    private MediaController mediaController;
    private View layout;
    /**
     * Set by the first back press and reset by a delayed task 3000 ms later.
     */
    private boolean isBack = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        findViews();

        url = getIntent().getStringExtra("url");

        mediaDownloadedPath = getIntent().getStringExtra("mediaPath");
        // A non-empty downloaded path wins over the remote url; a null path is replaced with an
        // empty string, so mediaDownloadedPath is never null after this.
        if (mediaDownloadedPath != null && mediaDownloadedPath.length() > 0) {
            url = mediaDownloadedPath;
        } else {
            mediaDownloadedPath = "";
        }

        mediaController = new MediaController(this);
        Uri uri = Uri.parse(url);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(uri);
        videoView.requestFocus();

        // Autoplays as soon as the media is prepared rather than waiting for the user.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                videoView.start();
            }
        });
        layout.setOnClickListener(this);

        setupToolbar();
        initAd();

        regDownloadListener();
    }

    @Override
    protected void save() {
        InterstialUtils.getInstance().showAd(this, new InterstialUtils.AdCloseListener() {
            @Override
            public void onAdClosed() {
                // Runs only from the ad-close callback, so the save waits for the ad to finish.
                doSave(false);
            }
        });
    }

    private void findViews() {
        videoView = findViewById(R.id.videoView);
        layout = findViewById(R.id.layout);
    }

    @Override
    public void onClick(View view) {
        if (view == layout) {
            mediaController.show();
        }
    }

    public void onBackPressed() {
        if (isBack) {
            super.onBackPressed();
            finish();
        } else {
            isBack = true;
            videoView.pause();
            Toast.makeText(this, "Press BACK again to exit", Toast.LENGTH_SHORT).show();
            // Handler on the main thread's looper; a second back press within 3 s takes the first
            // branch and exits, and the video stays paused after the first press.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    isBack = false;
                }
            }, 3000);
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        getSupportActionBar().setTitle("Video Story");
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Pauses before finishing; the item is still passed to the base class afterwards.
            videoView.pause();
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void share() {
        InterstialUtils.getInstance().showAd(this, new InterstialUtils.AdCloseListener() {
            @Override
            public void onAdClosed() {
                doShare();
            }
        });
    }

    private void doShare() {
        // Shares the saved media as video/mp4 with the given chooser title.
        shareSaved("video/mp4", "Share video using");
    }
}
