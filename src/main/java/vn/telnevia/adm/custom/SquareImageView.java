/*
 * An ImageView that always measures itself square, taking its side from the width constraint and
 * ignoring the height constraint.
 */
package vn.telnevia.adm.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
    public SquareImageView(Context context)
    {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    // Height always follows the measured width, keeping the view square
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST, and the suggested minimum
        // width for UNSPECIFIED; with an exact width of 300px the view measures 300 by 300.
        int size = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // Passing w as the height too means the superclass sees a square size even if the parent
        // assigns a different height.
        super.onSizeChanged(w, w, oldw, oldh);
    }
}
