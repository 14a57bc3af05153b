/*
 * Draws a divider drawable over the top edge of each visible RecyclerView child. It spans from the
 * left padding plus a fixed inset to the right padding edge.
 */
package app.ui.widget

import app.payment.DrawableResources

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(
    context: Context,
    private val leftInset: Float
) : RecyclerView.ItemDecoration() {

    /**
     * !! throws at construction if the drawable resource resolves to null.
     */
    private val divider: Drawable = ContextCompat.getDrawable(context, DrawableResources.recycler_horizontal_divider)!!

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The inset is truncated toward zero, so 16.7 becomes 16.
        val left = parent.paddingLeft + leftInset.toInt()
        val right = parent.width - parent.paddingRight

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // Starts topMargin below the child's top and spans the drawable's intrinsic height. It
            // is drawn in onDrawOver, above the child.
            val top = child.top + params.topMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
