/*
 * Called on a user pull gesture, before LazyRecyclerView resets load-more paging.
 */
package vn.obranix.sdk.basic.recyclerview;

public interface SwipeRefreshListener {
    void onRefresh();
}
