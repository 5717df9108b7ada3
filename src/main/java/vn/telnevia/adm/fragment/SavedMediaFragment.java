/*
 * Hosts a tabbed pager of saved media and makes sure storage can be read before filling it.
 * doAfterCreateView checks access, and bindData sets the pager's adapter and links tabs and pages
 * both ways. When read access is missing below API 33, requestPermission asks, first through a
 * rationale dialog if the platform says one is due. The result goes to the host activity, and
 * onReadAccess is the entry that binds the pager once access comes. BaseFragment adds no banner
 * for this fragment.
 */
package vn.telnevia.adm.fragment;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import vn.telnevia.adm.R;
import vn.telnevia.adm.adapter.local.SectionsPagerAdapter;

public class SavedMediaFragment extends BaseFragment {
    /**
     * Request code the host activity sees in onRequestPermissionsResult for this fragment's
     * storage request.
     */
    public static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    @BindView(R.id.container)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    private AlertDialog mAlertDialog;


    @Override
    public int getContentLayout() {
        return R.layout.fragment_saved_media;
    }

    @Override
    public void doAfterCreateView() {
        super.doAfterCreateView();
        grantPermission();
    }

    private void grantPermission() {
        // From API 33 the pager is bound with no runtime request; below it, READ_EXTERNAL_STORAGE
        // must be granted first, and the check starts at API 16, where that permission exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bindData();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(getActivity(), READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(READ_EXTERNAL_STORAGE, getString(R.string.permission_read_storage_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            bindData();
        }
    }

    private void bindData() {
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // Page swipes select the matching tab and tab taps move the pager, keeping both in step.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
    }

    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
            // The negative button has no listener, so cancel only closes the dialog and leaves the
            // pager unbound.
            showAlertDialog(getString(R.string.permission_title_rationale), rationale,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Passing the activity routes the result to the activity's
                            // onRequestPermissionsResult, not to this fragment.
                            ActivityCompat.requestPermissions(getActivity(), new String[]{permission},
                                    requestCode);
                        }
                    }, getString(R.string.label_ok), null, getString(R.string.label_cancel));
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);
        }
    }

    /**
     * This method shows dialog with given title & message.
     * Also there is an option to pass onClickListener for positive & negative button.
     *
     * @param title                         - dialog title
     * @param message                       - dialog message
     * @param onPositiveButtonClickListener - listener for positive button
     * @param positiveText                  - positive button text
     * @param onNegativeButtonClickListener - listener for negative button
     * @param negativeText                  - negative button text
     */
    protected void showAlertDialog(String title, String message,
                                   DialogInterface.OnClickListener onPositiveButtonClickListener,
                                   String positiveText,
                                   DialogInterface.OnClickListener onNegativeButtonClickListener,
                                   String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onPositiveButtonClickListener);
        builder.setNegativeButton(negativeText, onNegativeButtonClickListener);
        // Only the latest dialog is kept, and onStop dismisses it.
        mAlertDialog = builder.show();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Dismissing on stop keeps the dialog from outliving the visible fragment.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    public void onReadAccess() {
        bindData();
    }
}
