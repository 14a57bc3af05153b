/*
 * Gives each RecyclerView item horizontal offsets, using the list's start padding both as the
 * outer gap at the two ends and as the total to share among the inner gaps.
 */
package com.brivevex.app.ui.feature.redeem.memberShip

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EqualSpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        val totalSpacing = parent.paddingStart
        // The padding is split across the itemCount - 1 gaps between items, and each neighbour
        // takes half of each gap. For example, a padding of 30 with 4 items gives 10 per gap, so
        // every inner edge gets 5.
        val spacingPerItem = if (itemCount > 1) totalSpacing / (itemCount - 1) else 0
        // With zero or one item, no offsets are set at all.
        if (itemCount > 1) {
            when (position) {
                0 -> {
                    outRect.left = totalSpacing
                    outRect.right = spacingPerItem / 2
                }

                itemCount - 1 -> {
                    outRect.left = spacingPerItem / 2
                    outRect.right = totalSpacing
                }

                else -> {
                    outRect.left = spacingPerItem / 2
                    outRect.right = spacingPerItem / 2
                }
            }
        }
    }
}
