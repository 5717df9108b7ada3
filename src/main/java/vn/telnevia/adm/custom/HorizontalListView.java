/*
 * Lays an adapter's views side by side in a LinearLayout inside a HorizontalScrollView. Every view
 * is built at once, with no recycling.
 */
package vn.telnevia.adm.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A row that scrolls sideways and shows every view of its adapter, one after another.
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayout row;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        // Old rows go first, so setting an adapter again replaces the views rather than appending
        // to them.
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            row.addView(adapter.getView(i, null, row));
        }
    }

    public interface OnListItemClickListener {
        void onClick(View view, int position);
    }
}
