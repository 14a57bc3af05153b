/*
 * Draws a divider after each child of a RecyclerView, using the drawable from the theme's
 * listDivider attribute, and reserves space for it. The constructor reads the drawable once and
 * checks the orientation. getItemOffsets adds the drawable's intrinsic height below each item in a
 * vertical list, or its intrinsic width to the right in a horizontal one. onDraw then calls
 * drawVertical or drawHorizontal to paint the divider into that gap. When the theme gives no
 * drawable, no space is reserved and nothing is drawn.
 */
package place.where.common.view.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;
    /**
     * A single attribute, so the drawable is read from index 0 of the resulting TypedArray.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    private Drawable mDivider;
    /**
     * Holds HORIZONTAL_LIST or VERTICAL_LIST only, since setOrientation rejects anything else.
     */
    private int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        // The attribute is resolved against the application context's theme, not the theme of the
        // passed context.
        TypedArray a = context.getApplicationContext().obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // recycle has to come after getDrawable, because the TypedArray must not be read once it
        // is recycled.
        a.recycle();
        setOrientation(orientation);
    }

    /**
     * Each divider is a vertical strip spanning the parent's padded height, just past the child's
     * right margin. For example, a child with right 200, margin 8 and a 2px-wide drawable gets x
     * bounds 208 to 210.
     */
    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        // getChildCount counts only attached children, so only laid-out items get dividers.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            // The cast relies on RecyclerView giving its children RecyclerView.LayoutParams.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + params.rightMargin;
            if (mDivider != null) {
                int right = left + mDivider.getIntrinsicWidth();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        }
    }

    /**
     * Each divider is a horizontal bar across the parent's padded width, just below the child's
     * bottom margin. For example, bottom 300, margin 0 and a 1px-tall drawable gives y bounds 300
     * to 301.
     */
    public void drawVertical(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            if (mDivider != null) {
                int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        }
    }

    /**
     * The space reserved here matches the size drawn in onDraw, so dividers fill a gap instead of
     * covering the next item. For example, a 1px-tall drawable in a vertical list adds 1px under
     * every item.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (mDivider != null) {
            if (mOrientation == VERTICAL_LIST) {
                outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
            }
        } else {
            if (mOrientation == VERTICAL_LIST) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }

    }

    /**
     * RecyclerView calls onDraw before drawing its children, so the dividers sit beneath the item
     * views.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * Changing the orientation here does not itself request a new layout or redraw.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

}
