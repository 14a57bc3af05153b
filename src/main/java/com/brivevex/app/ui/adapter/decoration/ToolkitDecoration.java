/*
 * Sets horizontal gaps between RecyclerView items from the screen width. With more than eight
 * items, every item gets the same left gap and only the trailing item or items also get a right
 * gap. With eight or fewer, the gap is shared out across four columns.
 */
package com.brivevex.app.ui.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.common.utils.ViewUtils;

public class ToolkitDecoration extends RecyclerView.ItemDecoration {

    /**
     * Fixed at 4 by the constructor and read only in the branch for eight or fewer items.
     */
    public final int spanCount;

    public ToolkitDecoration () {
        super();
        spanCount = 4;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemCount = state.getItemCount();
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemCount > 8) {
            // Left offset for every item; right offset only for the last item(s)
            float w = ViewUtils.getScreenWidth();
            float goldenValue = w * 0.2F;
            float totalBlankArea = 4 * w * 0.2F;
            // Example: with a width of 1000, goldenValue is 200 and totalBlankArea is 800, so
            // (1000 - (100 + 800)) / 5 = 20, then 10 after the next line.
            int interval1 = (int) ((w - (goldenValue / 2 + totalBlankArea)) / 5);
            interval1 = interval1 - 10;
            outRect.left = interval1;
            // With an even count the last two positions get the right gap; with an odd count only
            // the last one does.
            if (itemCount % 2 == 0) {
                if (itemPosition == itemCount - 1 || itemPosition == itemCount - 2) {
                    outRect.right = interval1;
                }
            } else {
                if (itemPosition == itemCount - 1) {
                    outRect.right = interval1;
                }
            }
        } else {
            // Spread the spacing evenly across the columns of the grid
            int w = ViewUtils.getScreenWidth();
            float totalBlankArea = w * 4 * 0.2F;
            int interval1 = (int) ((w - totalBlankArea) / 10);
            interval1 -= 10;
            // Example: with a width of 1000 the gap is 10, so position 1 gets left 10 - 10/4 = 8
            // and right 2*10/4 = 5 under integer division.
            outRect.left = interval1 - itemPosition % spanCount * interval1 / spanCount;
            outRect.right = (itemPosition % spanCount + 1) * interval1 / spanCount;
        }
    }
}
