/*
 * Binds highlight tray entries into cells inflated from highlight_story_item, each showing a title
 * and a round cover image. Recycled cells are reused through the ViewHolder stored in their tag.
 * Each cover loads through Glide from the entry's cropped image URL, with shared placeholder and
 * error drawables. A tap on the cover passes the entry's id and title to the
 * ClickHighlightListener given at construction.
 */
package vn.telnevia.adm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import vn.telnevia.adm.ClickHighlightListener;
import vn.telnevia.adm.R;
import vn.telnevia.adm.data.model.highlight.TrayItem;

public class HighLightStoriesAdapter extends ArrayAdapter<TrayItem> {

    /**
     * Created once in the constructor and reused for every cover load, so each cell uses the same
     * holder and error drawables.
     */
    private RequestOptions requestOptions;
    private LayoutInflater mInflater;
    ClickHighlightListener mClickListener;

    public HighLightStoriesAdapter(Context context, List<TrayItem> items, ClickHighlightListener clickListener) {
        super(context, 0, items);
        mInflater = LayoutInflater.from(context);
        mClickListener = clickListener;

        requestOptions = new RequestOptions()
                .placeholder(R.drawable.holder)
                .error(R.drawable.image);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // When no recycled cell exists, a new one is inflated and its holder is saved as the tag.
        // The else branch depends on that tag to cast it back.
        if (convertView == null) {
            View view = mInflater.inflate(R.layout.highlight_story_item, parent, false);

            holder = ViewHolder.create((LinearLayout) view);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final TrayItem item = getItem(position);
        holder.title.setText(item.title);
        // Glide first shows a copy at a tenth of the size, then the full image. The holder
        // drawable shows while loading, and the image drawable shows if the load fails.
        Glide.with(getContext()).load(item.coverMedia.croppedImageVersion.url).apply(requestOptions).thumbnail(0.1f).into(holder.imgProfile);
        // The listener is set again on every bind, so a recycled cell reports the entry now at
        // this position and not the one it held before.
        holder.imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.onClick(item.id, item.title);
            }
        });
        return holder.rootView;
    }

    private static class ViewHolder {

        public final LinearLayout rootView;
        public final CircleImageView imgProfile;
        public final TextView title;

        private ViewHolder(LinearLayout rootView, CircleImageView imgProfile, TextView title) {
            this.rootView = rootView;
            this.imgProfile = imgProfile;
            this.title = title;
        }

        public static ViewHolder create(LinearLayout rootView) {

            CircleImageView imgProfile = rootView.findViewById(R.id.imgProfile);
            TextView title = rootView.findViewById(R.id.title);

            return new ViewHolder(rootView, imgProfile, title);
        }
    }
}
