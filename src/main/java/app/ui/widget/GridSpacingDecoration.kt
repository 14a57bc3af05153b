/*
 * Sets per-item offsets so that every gap in a grid equals spacing. With includeEdge the outer
 * edges also get spacing; without it only the gaps between items do.
 */
package app.ui.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view) // item position
        // Assumes each item takes one span and rows fill left to right.
        val column = position % spanCount // item column

        if (includeEdge) {
            // Example with spacing 30 and 3 columns: left is 30, 20, 10 and right is 10, 20, 30,
            // so each inner gap is 10 + 20 = 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            // Only the first row gets top spacing. Every item gets bottom spacing.
            if (position < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            // With the same numbers, left is 0, 10, 20 and right is 20, 10, 0. Gaps stay at 30 and
            // the outer edges get none.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing // item top
            }
        }
    }
}
