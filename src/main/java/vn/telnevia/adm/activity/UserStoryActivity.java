/*
 * Shows one user's story items in a grid and their highlight groups in a horizontal list, both
 * fetched for the user id passed as the "pk" extra. onCreate starts two independent requests
 * through dataManager after setting a cookie header. The reel-media result fills listGridStories
 * and the grid adapter, and the highlight result fills the horizontal list. The sort menu reorders
 * listGridStories in place by takenAt and then notifies the grid adapter. Tapping a highlight
 * shows an interstitial ad and then opens HighlightStoryActivity with that highlight's id and
 * title.
 */
package vn.telnevia.adm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import vn.telnevia.adm.ClickHighlightListener;
import vn.telnevia.adm.ClickListener;
import vn.telnevia.adm.InstaStoryApplication;
import vn.telnevia.adm.R;
import vn.telnevia.adm.adapter.GridStoryAdapter;
import vn.telnevia.adm.adapter.HighLightStoriesAdapter;
import vn.telnevia.adm.custom.HorizontalListView;
import vn.telnevia.adm.data.model.highlight.Highlight;
import vn.telnevia.adm.data.model.reelmedia.ItemsItem;
import vn.telnevia.adm.data.model.reelmedia.ReelMediaResponse;
import vn.telnevia.adm.data.network.Headers;
import vn.telnevia.adm.utils.InterstialUtils;

public class UserStoryActivity extends BaseActivity implements HorizontalListView.OnListItemClickListener, ClickHighlightListener, ClickListener {
    @BindView(R.id.highlightLv)
    HorizontalListView highlightLv;

    @BindView(R.id.gridStory)
    GridView gridStory;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Null until the reel-media request succeeds; both sort methods check it, so a sort chosen
     * before then does nothing.
     */
    GridStoryAdapter adapter;

    /**
     * List passed to GridStoryAdapter; the sort methods reorder it in place and then notify the
     * adapter.
     */
    List<ItemsItem> listGridStories;

    /**
     * Runs the request on the io scheduler and delivers results on the main thread, so the
     * callbacks may touch views; subscribeOn takes effect wherever it sits in the chain.
     */
    private Observable<ReelMediaResponse> getReelMediaObservable(String id) {
        return dataManager.getReelMedia(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same threading as getReelMediaObservable, applied to the user's highlights request.
     */
    private Observable<Highlight> getHightLight(String id) {
        return dataManager.getHightLight(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_story);
        setupButter();

        // The same id drives both the story request and the highlight request.
        String pk = getIntent().getStringExtra("pk");
        loadMedia(pk);

        setupBackToolbar();
        String name = getIntent().getStringExtra("usrName");
        getSupportActionBar().setTitle(name);
        initAd();
    }

    private void loadMedia(String pk) {
        // Done before either request below is started, so the header is already in place when they
        // run.
        dataManager.setHeaders(
                Headers.Client.add(false, "Cookie", InstaStoryApplication.getInstance().getCookieManager().getCookie()));
        // Subscription kept in requests; the progress bar is hidden on success or failure of this
        // request only, not of the highlight request.
        requests.add(getReelMediaObservable(pk).subscribe(new Consumer<ReelMediaResponse>() {
            @Override
            public void accept(ReelMediaResponse reelMediaResponse) {
                progressBar.setVisibility(View.GONE);
                handleSuccess(reelMediaResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                progressBar.setVisibility(View.GONE);
                handleError(throwable);
            }
        }));

        // Runs independently of the reel-media request; a failure here goes to the same
        // handleError but leaves the progress bar untouched.
        requests.add(getHightLight(pk)
                .subscribe(new Consumer<Highlight>() {
                    @Override
                    public void accept(Highlight highlight) {
                        handleHighlightSuccess(highlight);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable);
                    }
                }));
    }

    private void handleHighlightSuccess(Highlight highlight) {
        // Each success builds a new adapter over highlight.tray and passes this activity as its
        // listener.
        HighLightStoriesAdapter adapter = new HighLightStoriesAdapter(this, highlight.tray, this);
        highlightLv.setAdapter(adapter);
    }

    private void handleSuccess(ReelMediaResponse reelMediaResponse) {
        listGridStories = reelMediaResponse.items;
        adapter = new GridStoryAdapter(this, listGridStories, this);

        gridStory.setAdapter(adapter);
        // Sorting right after the adapter is set makes newest first the default order; for
        // example, takenAt 100, 300, 200 becomes 300, 200, 100.
        sortNewest();
    }

    @Override
    public void onClick(final String id, final String title) {
        // Navigation happens only inside onAdClosed, so the highlight screen opens after the ad
        // callback fires.
        InterstialUtils.getInstance().showAd(this, new InterstialUtils.AdCloseListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(UserStoryActivity.this, HighlightStoryActivity.class);
                intent.putExtra("pk", id);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(final View view, final int position) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_highlight_story, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the sort item is handled here; any other item, such as toolbar home, falls through
        // to the base class.
        if (id == R.id.menu_sort) {
            showSortPopup();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showSortPopup() {
        // Anchors the popup to the sort item's view in the action bar.
        View menuItemView = findViewById(R.id.menu_sort);
        PopupMenu popup = new PopupMenu(this, menuItemView);
        popup.inflate(R.menu.popup_sort_time);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Any other popup item is ignored but still reported as handled.
                if (item.getItemId() == R.id.newest) {
                    sortNewest();
                } else if (item.getItemId() == R.id.oldest)
                    sortOldest();
                return true;
            }
        });
        popup.show();
    }

    private void sortOldest() {
        if (listGridStories != null && adapter != null) {
            Collections.sort(listGridStories, new Comparator<ItemsItem>() {
                @Override
                public int compare(ItemsItem o1, ItemsItem o2) {
                    // Long.compare avoids the overflow that subtracting two timestamps could give;
                    // ascending order puts the oldest item first.
                    return Long.compare(o1.takenAt, o2.takenAt);
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    private void sortNewest() {
        if (listGridStories != null && adapter != null) {
            Collections.sort(listGridStories, new Comparator<ItemsItem>() {
                @Override
                public int compare(ItemsItem o1, ItemsItem o2) {
                    // Arguments are swapped relative to sortOldest, giving descending order with
                    // the newest item first.
                    return Long.compare(o2.takenAt, o1.takenAt);
                }
            });
            adapter.notifyDataSetChanged();
        }
    }
}
