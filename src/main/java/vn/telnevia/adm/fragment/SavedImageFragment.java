/*
 * Shows the images saved in the download directory as a grid, with an empty-state view when there
 * are none. doAfterCreateView builds listImg through Utils.getStatusFile, hands the same list to
 * ImageAdapter and listens for taps; a tap opens ImageViewerActivity with the tapped path under
 * the mediaPath extra.
 */
package vn.telnevia.adm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import java.io.File;
import java.util.ArrayList;

import vn.telnevia.adm.R;
import vn.telnevia.adm.activity.ImageViewerActivity;
import vn.telnevia.adm.adapter.local.ImageAdapter;
import vn.telnevia.adm.utils.Saver;
import vn.telnevia.adm.utils.Utils;

public class SavedImageFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.emptyStatus)
    View emptyStatus;
    @BindView(R.id.gridView)
    GridView gridView;

    private ArrayList<String> listImg;

    public static SavedImageFragment newInstance() {
        return new SavedImageFragment();
    }

    @Override
    public int getContentLayout() {
        return R.layout.image_list;
    }

    @Override
    public void doAfterCreateView() {
        super.doAfterCreateView();
        String path = Saver.getDownloadDir() + File.separator;
        File mSavefileFolder = new File(path);
        listImg = new ArrayList<>();
        // A new list is built on every view creation; its size after this call decides whether
        // emptyStatus shows.
        Utils.getStatusFile(mSavefileFolder, listImg, false);
        if (listImg.size() == 0) {
            emptyStatus.setVisibility(View.VISIBLE);
        } else {
            emptyStatus.setVisibility(View.GONE);
        }
        gridView.setAdapter(new ImageAdapter(getActivity(), listImg));
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        Intent intent = new Intent(getActivity(), ImageViewerActivity.class);
        // i indexes listImg directly because the adapter was given that same list.
        intent.putExtra("mediaPath", listImg.get(i));
        startActivity(intent);
    }
}
