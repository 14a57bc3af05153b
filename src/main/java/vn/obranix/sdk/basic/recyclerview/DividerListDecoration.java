/*
 * A list decoration that paints lazy_line_divider under each visible child except the last. Each
 * line spans the parent's width inside its left and right padding.
 */
package vn.obranix.sdk.basic.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.obranix.sdk.R;

public class DividerListDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public DividerListDecoration(Context context) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.lazy_line_divider);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();

        // The loop stops at childCount - 1, so the last visible child gets no line, and zero or
        // one child draws nothing.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // No item offsets are reserved, so the line, as tall as the drawable, is painted over
            // whatever lies just below the child's bottom margin.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);

            mDivider.draw(canvas);
        }
    }

}
