/*
 * Binds media items of a highlight into grid cells inflated from grid_story_item, showing a
 * thumbnail, the time since posting and a video marker. Recycled cells come back through the
 * ViewHolder kept in their tag. Thumbnails load through Glide with shared placeholder and error
 * drawables. A tap sends the full media URL, the media type and the original size to the
 * ClickListener passed in at construction.
 */
package vn.telnevia.adm.adapter;

import android.content.Context;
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
import vn.telnevia.adm.data.model.highlight.media.ImageVersions2;
import vn.telnevia.adm.data.model.highlight.media.ItemsItem;
import vn.telnevia.adm.utils.Utils;

public class HighlightGridStoryAdapter extends ArrayAdapter<ItemsItem> {

    /**
     * Built once and applied to every thumbnail load, so all cells share the same placeholder and
     * error images.
     */
    private RequestOptions requestOptions;
    private LayoutInflater mInflater;
    private ClickListener clickListener;

    public HighlightGridStoryAdapter(Context context, List<ItemsItem> items, ClickListener clickListener) {
        super(context, 0, items);
        mInflater = LayoutInflater.from(context);
        this.clickListener = clickListener;

        requestOptions = new RequestOptions()
                .placeholder(R.drawable.holder)
                .error(R.drawable.image);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new cell is inflated only when nothing can be recycled. Its holder goes into the tag
        // so later binds can cast it back in the else branch.
        if (convertView == null) {
            View view = mInflater.inflate(R.layout.grid_story_item, parent, false);

            holder = ViewHolder.create((RelativeLayout) view);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ItemsItem item = getItem(position);
        // The type is copied into a final local so the click listener built below can read it. It
        // decides both the video marker and which URL a tap sends.
        final int mediaType = item.mediaType;
        // Story/Reel time calculation
        long timeStamp = item.takenAt;
        // takenAt is read as seconds. For example, a clock of 1,000,000 s and a takenAt of 996,400
        // give 3,600 elapsed seconds to getOffsetTime.
        String offTime = Utils.getOffsetTime(System.currentTimeMillis() / 1000 - timeStamp);

        holder.tvTime.setText(offTime);

        // Image story loading
        ImageVersions2 images = item.imageVersions2;

        if (images != null && images.candidates.size() > 0) {

            // Get image from the middle of array
            int imagePos = images.candidates.size() / 2; // Get image from the middle
            // With 5 candidates the index is 2, with 4 it is 2, and with 1 it is 0.
            String imageUrl = images.candidates.get(imagePos).url;

            // thumbnail(0.1f) shows a tenth-size copy first, then the full image.
            Glide.with(getContext()).load(imageUrl).apply(requestOptions).thumbnail(0.1f).into(holder.imgThumb);
        }

        // Visibility is set in both branches because a recycled cell keeps whatever state its last
        // item left.
        if (mediaType == 1) {
            holder.imgVideo.setVisibility(View.GONE);
        } else {
            holder.imgVideo.setVisibility(View.VISIBLE);
        }

        // Click event for single story
        holder.imgThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mediaType == 1) {

                    String imageUrl = item.imageVersions2.candidates.get(0).url;
                    clickListener.onClick(imageUrl, mediaType, item.originalWidth, item.originalHeight);
                } else {
                    String videoUrl = item.videoVersions.get(0).url;
                    clickListener.onClick(videoUrl, mediaType, item.originalWidth, item.originalHeight);
                }
            }
        });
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
