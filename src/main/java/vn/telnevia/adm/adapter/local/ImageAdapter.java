/*
 * Binds a list of image location strings to grid cells that each hold a square image view, using a
 * view holder so recycled cells skip inflation and view lookup. A holder is created once per
 * inflated cell and stored as its tag, and getView reads it back when the cell is reused. Glide
 * then loads each string asynchronously, using one shared set of options for the placeholder and
 * error drawables, plus a low-resolution preview.
 */
package vn.telnevia.adm.adapter.local;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import vn.telnevia.adm.R;
import vn.telnevia.adm.custom.SquareImageView;

public class ImageAdapter extends ArrayAdapter<String> {

    private LayoutInflater mInflater;
    private RequestOptions requestOptions;

    public ImageAdapter(Context context, List<String> objects) {
        super(context, 0, objects);
        mInflater = LayoutInflater.from(context);
        // Built once in the constructor and applied to every load, so all cells share the same
        // placeholder and error drawables.
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.holder);
        requestOptions.error(R.drawable.image);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // attachToRoot is false because the adapter view adds the returned cell to the parent
            // itself.
            convertView = mInflater.inflate(R.layout.grid_item, parent, false);
            // The cast assumes the root of grid_item is a LinearLayout; any other root throws
            // ClassCastException here.
            viewHolder = ViewHolder.create((LinearLayout) convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String item = getItem(position);
        // thumbnail(0.1f) first shows a copy at a tenth of the target size while the full image
        // loads; into() on a recycled view replaces that view's earlier request, so a reused cell
        // does not end up showing the previous item.
        Glide.with(getContext()).load(item).apply(requestOptions).thumbnail(0.1f).into(viewHolder.imageView);
        return viewHolder.rootView;
    }

    private static class ViewHolder {
        public final LinearLayout rootView;
        public final SquareImageView imageView;

        private ViewHolder(LinearLayout rootView, SquareImageView imageView) {
            this.rootView = rootView;
            this.imageView = imageView;
        }

        public static ViewHolder create(LinearLayout rootView) {
            // grid_item must contain a SquareImageView with this id, or the later load has no
            // target view.
            SquareImageView imageView = rootView.findViewById(R.id.imageView);
            return new ViewHolder(rootView, imageView);
        }
    }
}
