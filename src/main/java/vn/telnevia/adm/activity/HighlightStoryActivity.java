/*
 * Loads one highlight's items from the API with the stored cookie and fills the grid with them.
 * Taps on items go to BaseActivity's onClick through ClickListener. The progress bar hides on both
 * success and failure. The request is kept in requests, so it is dropped when the screen is
 * destroyed.
 */
package vn.telnevia.adm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import vn.telnevia.adm.ClickListener;
import vn.telnevia.adm.InstaStoryApplication;
import vn.telnevia.adm.R;
import vn.telnevia.adm.adapter.HighlightGridStoryAdapter;
import vn.telnevia.adm.data.network.Headers;

/**
 * Shows the items of the highlight whose id is the "pk" extra, in a grid titled with "title". It
 * uses the user story layout, whose highlight row stays empty here.
 */
public class HighlightStoryActivity extends BaseActivity implements ClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_story);
        setupBackToolbar();
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        initAd();

        ProgressBar progressBar = findViewById(R.id.progress_bar);
        GridView gridStory = findViewById(R.id.gridStory);
        // Since append is false, this Cookie header replaces any earlier one on each request. It
        // is set on the shared DataManager, so it stays for later requests from other screens too.
        dataManager.setHeaders(
                Headers.Client.add(false, "Cookie", InstaStoryApplication.getInstance().getCookieManager().getCookie()));
        // subscribeOn acts on the upstream wherever it sits, so the request runs on the io
        // scheduler and both callbacks run on the main thread.
        requests.add(dataManager.getHighlightMedia(getIntent().getStringExtra("pk"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    progressBar.setVisibility(View.GONE);
                    // Only the first reel of the response fills the grid.
                    gridStory.setAdapter(new HighlightGridStoryAdapter(this, response.reelsMedia.get(0).items, this));
                }, throwable -> {
                    progressBar.setVisibility(View.GONE);
                    handleError(throwable);
                }));
    }
}
