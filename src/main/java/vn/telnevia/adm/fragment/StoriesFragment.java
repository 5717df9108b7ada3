/*
 * Loads a tray list from DataManager, where each entry has a user and a latestReelMedia value, and
 * shows it in a ListView that can be sorted, filtered by username, and tapped to open
 * UserStoryActivity after an interstitial ad. listTrayFilter keeps the full response, while
 * listTray is the list that is shown, sorted and filtered in place. Both lists are fields of the
 * fragment, so a rebuilt view reuses them without a new request. The mode in mSortMode is applied
 * again after each load, view rebuild and search. loadStoriesTray needs the views to be bound,
 * because it touches progressBar.
 */
package vn.telnevia.adm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import vn.telnevia.adm.InstaStoryApplication;
import vn.telnevia.adm.R;
import vn.telnevia.adm.activity.UserStoryActivity;
import vn.telnevia.adm.adapter.StoryAdapter;
import vn.telnevia.adm.data.DataManager;
import vn.telnevia.adm.data.model.StoriesTrayResponse;
import vn.telnevia.adm.data.model.StoriesTrayResponse.Tray;
import vn.telnevia.adm.data.network.Headers;
import vn.telnevia.adm.utils.InterstialUtils;

public class StoriesFragment extends BaseFragment {
    enum SORT_MODE {
        ALPHABET,
        RECENT,
        OLDEST,
    }

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    StoryAdapter adapter;
    @BindView(R.id.lvStories)
    ListView lvStories;

    private final DataManager dataManager = DataManager.getInstance();

    private Disposable disposable;

    List<Tray> listTray;
    List<Tray> listTrayFilter = new ArrayList<>();

    /**
     * Starts as ALPHABET. Each sort method records its mode even when there is nothing to sort
     * yet, so the choice takes effect once data arrives.
     */
    SORT_MODE mSortMode = SORT_MODE.ALPHABET;

    /**
     * The request runs on the io scheduler and results come back on the main thread, so the
     * subscribe callbacks may touch views.
     */
    private Observable<StoriesTrayResponse> getReelsTrayObservable() {
        return dataManager
                .getReelsTray()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

    }

    @Override
    public void doAfterCreateView() {
        super.doAfterCreateView();
        // An empty listTrayFilter means no response has been kept yet. Otherwise the kept listTray
        // is shown on the new view without another request.
        if (listTrayFilter.size() == 0) {
            loadStoriesTray();
        } else {
            adapter = new StoryAdapter(getActivity(), listTray);
            lvStories.setAdapter(adapter);
            lvStories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    gotoUserStory(position, listTray);
                }
            });
            handleSort();
            progressBar.setVisibility(View.GONE);
        }
    }

    public void loadStoriesTray() {
        progressBar.setVisibility(View.VISIBLE);
        // The Cookie header is taken from the application's cookie manager and set before each
        // request is made.
        dataManager
                .setHeaders(
                        Headers.Client.add(
                                false, "Cookie",
                                InstaStoryApplication.getInstance().getCookieManager().getCookie()
                        )
                );
        // A request that is still running is dropped first, so only the latest response reaches
        // handleResponse.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();


        disposable = getReelsTrayObservable()
                .subscribe(
                        storiesTrayResponse -> {
                            handleResponse(storiesTrayResponse);
                        },
                        throwable -> {
                            progressBar.setVisibility(View.GONE);
                            handleError(throwable);
                        }
                );
    }

    private void handleSort() {
        if (mSortMode == SORT_MODE.ALPHABET) {
            sortAlphabet();
        } else if (mSortMode == SORT_MODE.OLDEST) {
            sortOldest();
        } else
            sortNewest();
    }

    private void handleResponse(StoriesTrayResponse storiesTrayResponse) {
        progressBar.setVisibility(View.GONE);
        listTray = storiesTrayResponse.getTray();

        // listTrayFilter is a separate copy of the full tray, so any filtering of listTray can
        // always be undone from it.
        listTrayFilter = new ArrayList<>();
        listTrayFilter.addAll(listTray);

        adapter = new StoryAdapter(getActivity(), listTray);
        lvStories.setAdapter(adapter);
        lvStories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gotoUserStory(position, storiesTrayResponse.getTray());
            }
        });

        // The sort runs after the adapter is set, because each sort method does nothing while
        // adapter is null.
        handleSort();
    }

    /**
     * The tray entry is picked from trays only when the ad closes, or at once when no ad is
     * loaded, so the position is read against the list as it stands at that moment.
     */
    private void gotoUserStory(int position, List<Tray> trays) {
        InterstialUtils.getInstance().showAd(getActivity(), new InterstialUtils.AdCloseListener() {
            @Override
            public void onAdClosed() {
                final Tray story = trays.get(position);
                goToUserStory(story.getUser().getPk(), story.getUser().getFullname());
            }
        });

    }

    /**
     * Passes the user's pk and full name under the keys "pk" and "usrName".
     */
    private void goToUserStory(String pk, String usrName) {
        Intent intent = new Intent(getActivity(), UserStoryActivity.class);
        intent.putExtra("pk", pk);
        intent.putExtra("usrName", usrName);
        getActivity().startActivity(intent);
    }

    public void sortAlphabet() {
        mSortMode = SORT_MODE.ALPHABET;
        if (listTray != null && adapter != null) {
            Collections.sort(listTray, new Comparator<Tray>() {
                @Override
                public int compare(StoriesTrayResponse.Tray o1, StoriesTrayResponse.Tray o2) {
                    // String.compareTo orders by character code, so case matters: "Zed" sorts
                    // before "amy".
                    return o1.getUser().getFullname().compareTo(o2.getUser().getFullname());
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    public void sortOldest() {
        mSortMode = SORT_MODE.OLDEST;
        if (listTray != null && adapter != null) {
            Collections.sort(listTray, new Comparator<Tray>() {
                @Override
                public int compare(StoriesTrayResponse.Tray o1, StoriesTrayResponse.Tray o2) {
                    // Sorts ascending by latestReelMedia, returning -1, 1, or 0 for equal values;
                    // for example, 100 comes before 250.
                    if (o1.latestReelMedia < o2.latestReelMedia) {
                        return -1;
                    } else if (o1.latestReelMedia > o2.latestReelMedia) {
                        return 1;
                    }
                    return 0;
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    public void sortNewest() {
        mSortMode = SORT_MODE.RECENT;
        if (listTray != null && adapter != null) {
            Collections.sort(listTray, new Comparator<Tray>() {
                @Override
                public int compare(StoriesTrayResponse.Tray o1, StoriesTrayResponse.Tray o2) {
                    // Mirror of sortOldest: the larger latestReelMedia comes first, so 250 comes
                    // before 100. Ties keep their relative order because Collections.sort is
                    // stable.
                    if (o1.latestReelMedia > o2.latestReelMedia) {
                        return -1;
                    } else if (o1.latestReelMedia < o2.latestReelMedia) {
                        return 1;
                    }
                    return 0;
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    public void search(String query) {
        // Filtering needs a loaded list and an adapter; before the first response arrives, the
        // query is ignored.
        if (listTray != null && adapter != null && listTrayFilter.size() > 0) {
            query = query.toLowerCase(Locale.getDefault());
            // listTray is cleared and refilled in place, so the list handed to the adapter is
            // changed rather than replaced.
            listTray.clear();
            if (query.length() == 0) {
                listTray.addAll(listTrayFilter);
            } else {
                for (Tray item : listTrayFilter) {
                    // Matches the lower-cased query as a substring of the lower-cased username,
                    // not of the full name used for sorting. For example, "Ann" matches "joanna".
                    if (item.getUser().getUsername().toLowerCase(Locale.getDefault()).contains(query)) {
                        listTray.add(item);
                    }
                }
            }
            // The filtered result is sorted again in the current mode, since listTrayFilter was
            // copied before any sort and keeps the response order.
            handleSort();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_story;
    }

    @Override
    public void onDestroyView() {
        // A request still in flight would answer to views that are gone; a new view loads again.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        super.onDestroyView();
    }
}
