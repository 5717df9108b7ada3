/*
 * Binds a list of video location strings to grid cells whose square image view shows a preview,
 * using a view holder so recycled cells skip inflation and lookup. A holder is made once per
 * inflated cell and kept as the cell's tag, and on reuse getView reads it back. Glide then loads
 * each string into the holder's view, with shared options for the placeholder and error drawables.
 */
package vn.telnevia.adm.adapter.local;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import vn.telnevia.adm.R;
import vn.telnevia.adm.custom.SquareImageView;

public class VideoAdapter extends ArrayAdapter<String> {

    private LayoutInflater mInflater;
    private RequestOptions requestOptions;

    public VideoAdapter(Context context, List<String> objects) {
        super(context, 0, objects);
        mInflater = LayoutInflater.from(context);
        // One options object set up here serves every load that this adapter starts.
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.holder);
        requestOptions.error(R.drawable.image);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // video_grid_item must have a RelativeLayout root, or the cast on the next line throws
            // ClassCastException.
            convertView = mInflater.inflate(R.layout.video_grid_item, parent, false);
            viewHolder = ViewHolder.create((RelativeLayout) convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String item = getItem(position);
        // Unlike the image grid, no reduced-size preview is requested, so the placeholder stays up
        // until the full load completes or the error drawable replaces it.
        Glide.with(getContext()).load(item).apply(requestOptions).into(viewHolder.ThumbView);
        return viewHolder.rootView;
    }

    private static class ViewHolder {
        public final RelativeLayout rootView;
        public final SquareImageView ThumbView;

        private ViewHolder(RelativeLayout rootView, SquareImageView imageView) {
            this.rootView = rootView;
            this.ThumbView = imageView;
        }

        public static ViewHolder create(RelativeLayout rootView) {
            // The layout must contain a SquareImageView with the id ThumbView for the holder to
            // have a target.
            SquareImageView imageView = rootView.findViewById(R.id.ThumbView);
            return new ViewHolder(rootView, imageView);
        }
    }
}
