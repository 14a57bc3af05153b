/*
 * Watches a RecyclerView's scrolling and asks for more items when the last visible position comes
 * within four items of the end. In a layout stacked from the end, it asks instead when scrolling
 * toward the start. Nothing is asked while either predicate reports true. The callback gets true
 * for the start and false for the end.
 */
package com.brivevex.app.ui.base

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * This is what powers [PaginationAdapter].
 */
class RecyclerViewPaginator(
    view: RecyclerView,
    isLastPage: PaginationPredicate,
    loadMoreCallback: PaginationCallbackHandler,
    isLoading: PaginationPredicate
) :
    RecyclerView.OnScrollListener() {
    @JvmField
    val isLastPage: PaginationPredicate
    @JvmField
    val loadMoreCallback: PaginationCallbackHandler
    @JvmField
    val isLoading: PaginationPredicate

    /**
     * The maximum distance to the last / first item, measured in items, at which we should trigger loading.
     */
    @JvmField
    val prefetchDistance = 4

    init {
        this.isLastPage = isLastPage
        this.loadMoreCallback = loadMoreCallback
        this.isLoading = isLoading
        // Registering here means constructing the object is enough to start listening.
        view.addOnScrollListener(this)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager: RecyclerView.LayoutManager? = recyclerView.getLayoutManager()
        if (null == layoutManager) {
            return
        }
        var lastVisibleItem = 0
        val itemCount: Int = layoutManager.getItemCount()
        val visibleItemCount: Int = layoutManager.getChildCount()
        var reverseLayout = false
        // GridLayoutManager extends LinearLayoutManager, so both branches read the same values;
        // stackFromEnd, not reverseLayout, selects the start case.
        if (layoutManager is GridLayoutManager) {
            lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            reverseLayout = layoutManager.stackFromEnd
        } else if (layoutManager is LinearLayoutManager) {
            lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            reverseLayout = layoutManager.stackFromEnd
        } else {
            // null lets the layout manager allocate the result array
            val into: IntArray = (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)
            // The largest of the per-span last positions stands for the whole list; reverseLayout
            // stays false here, so staggered layouts only load at the end.
            var maxSize = into[0]
            for (i in into.indices) {
                if (into[i] > maxSize) {
                    maxSize = into[i]
                }
            }
            lastVisibleItem = maxSize
        }
        // Both predicates return values cast to Boolean.
        if (isLoading.invoke() as Boolean || isLastPage.invoke() as Boolean) {
            return
        }
        if (reverseLayout && dy < 0) {
            // at top
            if (lastVisibleItem - this.prefetchDistance <= visibleItemCount) {
                loadMoreCallback.invoke(true)
            }
        } else {
            // A dy of 0, as on a layout pass, triggers nothing.
            if (!reverseLayout && dy > 0) {
                // at bottom
                if ((lastVisibleItem + this.prefetchDistance) >= itemCount) {
                    // Example: with 20 items, last visible 16 gives 16 + 4 = 20 >= 20 and loads;
                    // last visible 15 gives 19 and doesn't.
                    loadMoreCallback.invoke(false)
                }
            }
        }
    }
}
