/*
 * Wraps the Retrofit service in a process-wide singleton whose interceptor stamps the current
 * Headers onto every outgoing request. A screen calls setHeaders first and then a get method. Each
 * get method only returns the service's Observable, so nothing is sent until it is subscribed.
 */
package vn.telnevia.adm.data;

import io.reactivex.Observable;

import okhttp3.Request;

import vn.telnevia.adm.data.model.StoriesTrayResponse;
import vn.telnevia.adm.data.model.UserInfoResponse;
import vn.telnevia.adm.data.model.highlight.Highlight;
import vn.telnevia.adm.data.model.highlight.media.HighlightMediaResponse;
import vn.telnevia.adm.data.model.reelmedia.ReelMediaResponse;
import vn.telnevia.adm.data.network.ApiFactory;
import vn.telnevia.adm.data.network.Headers;
import vn.telnevia.adm.data.network.InstaService;

/**
 * The one way to the API: every request carries the headers last set with setHeaders.
 */
public class DataManager {

    private static DataManager sInstance;

    private final InstaService instaService;
    /**
     * Volatile because the interceptor reads it on the network thread while screens set it on the
     * main thread. Only one Headers is held, so a later set replaces an earlier one.
     */
    private volatile Headers headers;

    private DataManager() {
        instaService = ApiFactory.getInstaService(chain -> {
            Request.Builder builder = chain.request().newBuilder();
            // Before any setHeaders call, requests go out with only their own headers.
            if (headers != null) {
                headers.applyTo(builder);
            }
            return chain.proceed(builder.build());
        });
    }

    public static synchronized DataManager getInstance() {
        if (sInstance == null) {
            sInstance = new DataManager();
        }
        return sInstance;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public Observable<StoriesTrayResponse> getReelsTray() {
        return instaService.getReelsTray();
    }

    public Observable<ReelMediaResponse> getReelMedia(String id) {
        return instaService.getReelMedia(id);
    }

    public Observable<Highlight> getHightLight(String id) {
        return instaService.getHightLight(id);
    }

    public Observable<HighlightMediaResponse> getHighlightMedia(String highlightId) {
        return instaService.getHighlightMedia(highlightId);
    }

    public Observable<UserInfoResponse> getUserInfo(String id) {
        return instaService.getUserInfo(id);
    }
}
