/*
 * Handed back in RvOptions by LazyRecyclerView once load-more scrolling is attached.
 */
package vn.obranix.sdk.basic.recyclerview;

public interface LoadMoreCallback {
    void onLoadMore();
}
