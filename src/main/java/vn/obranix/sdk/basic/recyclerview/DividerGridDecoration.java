/*
 * A grid decoration that paints lazy_line_divider on top of the children after they are drawn.
 * onDrawOver first calls drawVertical, which lays a strip under every child, then drawHorizontal,
 * which lays a strip to each child's right. Both use the shared mInsets, which getItemOffsets also
 * reserves on all four sides of each item.
 */
package vn.obranix.sdk.basic.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.obranix.sdk.R;

public class DividerGridDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    /**
     * Gap in pixels pushed outward from each child's margins. No code in this class assigns it, so
     * it holds Java's default of zero.
     */
    private int mInsets;

    public DividerGridDecoration(Context context) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.lazy_line_divider);
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The strip starts just past the right margin and is as wide as the drawable. For
            // example, right 100, rightMargin 4, insets 0 and intrinsic width 2 give bounds 104 to
            // 106. Vertically it covers the child plus its top and bottom margins.
            final int left = child.getRight() + params.rightMargin + mInsets;
            final int right = left + mDivider.getIntrinsicWidth();
            final int top = child.getTop() - params.topMargin - mInsets;
            final int bottom = child.getBottom() + params.bottomMargin + mInsets;

            mDivider.setBounds(left, top, right, bottom);

            mDivider.draw(canvas);
        }
    }

    public void drawVertical(Canvas canvas, RecyclerView parent) {
        if (parent.getChildCount() == 0) {
            return;
        }

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int left = child.getLeft() - params.leftMargin - mInsets;
            int right = child.getRight() + params.rightMargin + mInsets;
            // The strip sits just below the bottom margin, is as tall as the drawable, and spans
            // the child's width plus its side margins.
            int top = child.getBottom() + params.bottomMargin + mInsets;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);

            mDivider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mInsets, mInsets, mInsets, mInsets);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        drawVertical(canvas, parent);

        drawHorizontal(canvas, parent);
    }

}
