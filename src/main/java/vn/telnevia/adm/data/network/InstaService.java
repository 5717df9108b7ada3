/*
 * Declares the API endpoints as Retrofit methods that return RxJava Observables. Ids go in the
 * path, or, for highlight media, in a query.
 */
package vn.telnevia.adm.data.network;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import vn.telnevia.adm.data.model.StoriesTrayResponse;
import vn.telnevia.adm.data.model.UserInfoResponse;
import vn.telnevia.adm.data.model.highlight.Highlight;
import vn.telnevia.adm.data.model.highlight.media.HighlightMediaResponse;
import vn.telnevia.adm.data.model.reelmedia.ReelMediaResponse;

/**
 * Instagram's private API, relative to ApiFactory's base url.
 */
public interface InstaService {

    @GET("feed/reels_tray/")
    Observable<StoriesTrayResponse> getReelsTray();

    @GET("feed/user/{id}/reel_media/")
    Observable<ReelMediaResponse> getReelMedia(@Path("id") String id);

    @GET("highlights/{id}/highlights_tray/")
    Observable<Highlight> getHightLight(@Path("id") String id);

    /**
     * The highlight id is sent as the user_ids query value. For example, id 17 gives
     * feed/reels_media/?user_ids=17.
     */
    @GET("feed/reels_media/")
    Observable<HighlightMediaResponse> getHighlightMedia(@Query("user_ids") String highlightId);

    @GET("users/{id}/info/")
    Observable<UserInfoResponse> getUserInfo(@Path("id") String id);
}
