/*
 * Carries the caller's inputs from the Builder into LazyRecyclerView.addOption: a layout manager
 * and listener for load-more, and a listener for swipe refresh. addOption then fills the two
 * mutable callback fields and returns this object, so the caller reads getSwipeRefreshCallback
 * from the returned value to stop the spinner or show a message. On a freshly built instance both
 * callback getters return null. The listener fields are final after building, while the callbacks
 * can be replaced through their setters.
 */
package vn.obranix.sdk.basic.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public class RvOptions {
    private final RecyclerView.LayoutManager layoutManager;
    private final LoadMoreListener loadMoreListener;
    private final SwipeRefreshListener swipeRefreshListener;
    /**
     * Set only when addOption attaches load-more, which needs both a listener and a layout
     * manager.
     */
    private LoadMoreCallback loadMoreCallback;
    /**
     * Set on every object addOption returns.
     */
    private SwipeRefreshCallback swipeRefreshCallback;

    private RvOptions(Builder builder) {
        this.layoutManager = builder.layoutManager;
        this.swipeRefreshListener = builder.refreshListener;
        this.loadMoreListener = builder.loadMoreListener;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * @return layoutManager
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    public LoadMoreCallback getLoadMoreCallback() {
        return loadMoreCallback;
    }

    /**
     * Load more listener
     *
     * @return loadMoreListener
     */
    public LoadMoreListener getLoadMoreListener() {
        return this.loadMoreListener;
    }

    /**
     * @return swipeRefreshCallback
     */
    public SwipeRefreshCallback getSwipeRefreshCallback() {
        return swipeRefreshCallback;
    }

    /**
     * @return swipeRefreshListener
     */
    public SwipeRefreshListener getSwipeRefreshListener() {
        return this.swipeRefreshListener;
    }

    /**
     * @param loadMoreCallback input
     */
    public void setLoadMoreCallback(LoadMoreCallback loadMoreCallback) {
        this.loadMoreCallback = loadMoreCallback;
    }

    /**
     * @param swipeRefreshCallback input
     */
    public void setSwipeRefreshCallback(SwipeRefreshCallback swipeRefreshCallback) {
        this.swipeRefreshCallback = swipeRefreshCallback;
    }

    public static final class Builder {
        private RecyclerView.LayoutManager layoutManager;
        private LoadMoreListener loadMoreListener;
        private SwipeRefreshListener refreshListener;

        private Builder() {
        }

        /**
         * Add feature loadMore
         *
         * @param layoutManager  only RecyclerView.LayoutManager
         * @param loadMoreListener noNull
         * @return Builder
         */
        public Builder withLoadMore(RecyclerView.LayoutManager layoutManager, LoadMoreListener loadMoreListener) {
            // LazyRecyclerView ignores a layout manager without a listener, and attaches no scroll
            // listener when the listener is given but the layout manager is null.
            this.layoutManager = layoutManager;
            this.loadMoreListener = loadMoreListener;
            return this;
        }

        /**
         * Add feature swipe refresh
         *
         * @param refreshListener can be null
         * @return Builder
         */
        public Builder withSwipeRefresh(SwipeRefreshListener refreshListener) {
            // A null listener leaves swipe refresh disabled in LazyRecyclerView.
            this.refreshListener = refreshListener;
            return this;
        }

        public RvOptions build() {
            return new RvOptions(this);
        }
    }
}
