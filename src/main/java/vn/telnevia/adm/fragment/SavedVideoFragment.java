/*
 * Shows the video files saved in the app's download folder as a grid and opens a tapped one in
 * VideoPlayerActivity. When the view is built, the folder is scanned into listVideos, which feeds
 * the adapter and also maps a tapped position back to a file path.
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
import vn.telnevia.adm.activity.VideoPlayerActivity;
import vn.telnevia.adm.adapter.local.VideoAdapter;
import vn.telnevia.adm.utils.Saver;
import vn.telnevia.adm.utils.Utils;

public class SavedVideoFragment extends BaseFragment implements AdapterView.OnItemClickListener{
    public static SavedVideoFragment newInstance(){
        return new SavedVideoFragment();
    }

    @BindView(R.id.videoGridView)
    GridView gridView;

    @BindView(R.id.emptyStatus)
    View emptyStatus;
    private ArrayList<String> listVideos;

    @Override
    public void doAfterCreateView() {
        super.doAfterCreateView();
        String path = Saver.getDownloadDir()+ File.separator;
        // A new list is made on each view build, so coming back rescans the folder instead of
        // appending to old results; it receives full paths of names ending in "mp4", most recently
        // modified first.
        Utils.getStatusFile(new File(path),listVideos =new ArrayList<>(),true);
        if (listVideos.size() == 0)
            emptyStatus.setVisibility(View.VISIBLE);
        else
            emptyStatus.setVisibility(View.GONE);
        gridView.setAdapter(new VideoAdapter(getActivity(),listVideos));
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(getActivity(),VideoPlayerActivity.class);
        // The position indexes listVideos, the list handed to the adapter, and the path travels
        // under the key "mediaPath".
        intent.putExtra("mediaPath",listVideos.get(position));
        startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.video_list;
    }
}
