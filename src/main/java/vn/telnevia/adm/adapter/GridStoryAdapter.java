/*
 * Binds story media items into grid cells inflated from grid_story_item, showing a thumbnail, the
 * time since posting and a video marker. getView reuses a recycled cell through the ViewHolder
 * kept in its tag, then fills that cell from the item at the given position. Thumbnails load
 * through Glide with shared placeholder and error images. A tap on the thumbnail hands the item's
 * full media URL, its media type and its original size to the ClickListener given at construction.
 */
package vn.telnevia.adm.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import vn.telnevia.adm.ClickListener;
import vn.telnevia.adm.R;
import vn.telnevia.adm.data.model.reelmedia.ImageVersions2;
import vn.telnevia.adm.data.model.reelmedia.ItemsItem;
import vn.telnevia.adm.utils.Utils;

public class GridStoryAdapter extends ArrayAdapter<ItemsItem> {

    /**
     * Built once in the constructor and applied to every thumbnail load, so all cells share the
     * same placeholder and error drawables.
     */
    private RequestOptions requestOptions;
    private LayoutInflater mInflater;
    private ClickListener clickListener;

    public GridStoryAdapter(Context context, List<ItemsItem> items, ClickListener clickListener) {
        super(context, 0, items);
        mInflater = LayoutInflater.from(context);
        requestOptions = new RequestOptions().placeholder(R.drawable.holder).error(R.drawable.image);
        this.clickListener = clickListener;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means no recycled cell is available, so a new cell is inflated. Its
        // holder is stored as the tag, and the else branch relies on that tag to cast it back.
        if (convertView == null) {
            View view = mInflater.inflate(R.layout.grid_story_item, parent, false);

            holder = ViewHolder.create((RelativeLayout) view);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ItemsItem item = getItem(position);
        // Click event for single story

        holder.imgThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (item.mediaType == 1) {

                    String imageUrl = item.imageVersions2.candidates.get(0).url;
                    clickListener.onClick( imageUrl,item.mediaType,item.originalWidth, item.originalHeight);
                } else {
                    String videoUrl = item.videoVersions.get(0).url;
                    clickListener.onClick( videoUrl,item.mediaType,item.originalWidth, item.originalHeight);
                }
            }
        });

        // Image story loading
        ImageVersions2 images = item.imageVersions2;

        if (images != null && images.candidates.size() > 0) {
            // Get image from the middle of array
            int imagePos = images.candidates.size() / 2; // Get image from the middle
            // With 5 candidates the index is 2, with 4 it is 2, and with 1 it is 0.
            String imageUrl = images.candidates.get(imagePos).url;
            Log.d("dev_user", " url " + imageUrl);
            // thumbnail(0.1f) makes Glide show a copy at a tenth of the size while the full image
            // loads.
            Glide.with(getContext()).load(imageUrl).apply(requestOptions).thumbnail(0.1f).into(holder.imgThumb);
        }

        // Story/Reel time calculation
        long timeStamp = item.takenAt;
        // takenAt is treated as seconds, so elapsed seconds are passed on. For example, a clock of
        // 1,000,000 s and a takenAt of 999,400 give 600.
        String offTime = Utils.getOffsetTime(System.currentTimeMillis() / 1000 - timeStamp);

        holder.tvTime.setText(offTime);

        // Both branches set visibility because a recycled cell keeps the state left by its
        // previous item.
        if (item.mediaType == 1) {
            holder.imgVideo.setVisibility(View.GONE);
        } else {
            holder.imgVideo.setVisibility(View.VISIBLE);
        }


        return holder.rootView;
    }

    private static class ViewHolder {

        public final RelativeLayout rootView;
        public final ImageView imgThumb, imgVideo;
        public final TextView tvTime;

        private ViewHolder(RelativeLayout rootView, ImageView imgThumb, ImageView imgVideo, TextView tvTime) {
            this.rootView = rootView;
            this.imgThumb = imgThumb;
            this.imgVideo = imgVideo;
            this.tvTime = tvTime;
        }

        public static ViewHolder create(RelativeLayout rootView) {

            ImageView imgThumb = rootView.findViewById(R.id.imgThumb);
            ImageView imgVideo = rootView.findViewById(R.id.imgVideo);
            TextView tvTime = rootView.findViewById(R.id.tvTime);

            return new ViewHolder(rootView, imgThumb, imgVideo, tvTime);
        }
    }
}
