/*
 * Shows the signed-in user's name and picture and offers logout. doAfterCreateView wires logout,
 * then either redraws from the name and url kept by the retained instance or calls loadUserInfo.
 * That method sets a Cookie header on the shared DataManager, takes the user id from the cookie,
 * and fetches user info off the main thread; handleInfo stores the result and mappingUI draws it.
 * The disposable holds the one request in flight, dropped on a new load or when the view goes.
 */
package vn.telnevia.adm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

import vn.telnevia.adm.InstaStoryApplication;
import vn.telnevia.adm.R;
import vn.telnevia.adm.activity.SplashActivity;
import vn.telnevia.adm.data.DataManager;
import vn.telnevia.adm.data.local.PreferencesHelper;
import vn.telnevia.adm.data.model.UserInfoResponse;
import vn.telnevia.adm.data.network.Headers;

public class ProfileFragment extends BaseFragment {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.imgProfile)
    CircleImageView imgProfile;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.btnLogout)
    Button btnLogout;
    private RequestOptions requestOptions;
    private Disposable disposable;
    private final DataManager dataManager = DataManager.getInstance();
    /**
     * name and url stay null until a fetch succeeds; a non-null url marks the data as already
     * loaded.
     */
    private String name;
    private String url;
    /**
     * subscribeOn takes effect wherever it sits in the chain, so the request runs on the io
     * scheduler while results arrive on the main thread.
     */
    private Observable<UserInfoResponse> getUserInfoObservable(String userId) {
        return dataManager
                .getUserInfo(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_profile;
    }

    @Override
    public void onDestroyView() {
        // A request still in flight would answer to views that are gone; a new view loads again.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void doAfterCreateView() {
        super.doAfterCreateView();
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout clears all stored preferences, opens SplashActivity and finishes the host
                // activity, so going back does not return to it.
                PreferencesHelper preferencesHelper = new PreferencesHelper(getContext());
                preferencesHelper.clear_all();
                Intent intent = new Intent(getActivity(),SplashActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        // On a rebuilt view the retained url skips the request; requestOptions is then the one set
        // by the view that first loaded, since the success callback runs only after this method
        // returns.
        if (url!=null){
            progressBar.setVisibility(View.GONE);
            mappingUI();
        }else {
            loadUserInfo();
        }

        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.holder);
        requestOptions.error(R.drawable.image);
    }
    public void  loadUserInfo() {

        dataManager.setHeaders(Headers.Client.add(false, "Cookie",
                InstaStoryApplication.getInstance().getCookieManager().getCookie()));
        // Dropping an earlier request first means only the latest response reaches the views.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // For example a cookie holding ds_user_id=12345; gives userId 12345. With no match nothing
        // is requested and the progress bar stays visible.
        Matcher matcher = Pattern.compile("ds_user_id=(\\d+)").matcher(InstaStoryApplication.getInstance().getCookieManager().getCookie());
        if (matcher.find()) {
            String userId = matcher.group(1);
            Timber.d("userId " + userId);
            disposable = getUserInfoObservable(userId)
                    .subscribe(new Consumer<UserInfoResponse>() {
                        @Override
                        public void accept(UserInfoResponse userInfoResponse) {
                            progressBar.setVisibility(View.GONE);
                            handleInfo(userInfoResponse);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            progressBar.setVisibility(View.GONE);
                            handleError(throwable);
                        }
                    });
        }
    }
    private void handleInfo(UserInfoResponse userInfoResponse) {
         name=userInfoResponse.getUser().getUsername();
         url=userInfoResponse.getUser().getProfilePicUrl();
        mappingUI();
    }
    private void mappingUI(){

        tvUserName.setText(name);
        Glide.with(getContext())
                .load(url)
                .apply(requestOptions)
                .thumbnail(0.1f)
                .into(imgProfile);
    }
}
