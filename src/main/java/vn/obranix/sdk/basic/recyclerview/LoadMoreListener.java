/*
 * LazyRecyclerView calls this when its endless scroll listener asks for the next page.
 */
package vn.obranix.sdk.basic.recyclerview;

public interface LoadMoreListener {
    void onLoadMore();
}
