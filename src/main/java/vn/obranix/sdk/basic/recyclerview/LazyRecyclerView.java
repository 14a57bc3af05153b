/*
 * A FrameLayout that inflates a layout holding a SwipeRefreshLayout, a RecyclerView and a message
 * text view, and wires them up from RvOptions and RvAttributes builders. addOption builds the
 * options and attaches an EndlessScrollListener that forwards scroll-triggered loading to the
 * caller's LoadMoreListener. When a SwipeRefreshListener is given, it also enables
 * pull-to-refresh. It returns the options carrying a SwipeRefreshCallback, through which the
 * caller later hides the spinner, shows it, or shows a message. A pull gesture hides the message,
 * notifies the listener and resets the scroll listener's paging state. The scroll listener watches
 * the layout manager passed in the options, independently of the one set through setLayoutManager.
 */
package vn.obranix.sdk.basic.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import vn.obranix.sdk.R;

public class LazyRecyclerView extends FrameLayout {
    /**
     * Shown only by showAlertMessage with non-empty text, and hidden again on a pull-to-refresh or
     * on showLoading.
     */
    private AppCompatTextView tvMessage;
    /**
     * Kept so setAttributes can resolve the message color resource.
     */
    private Context context;
    /**
     * Read each time a scroll listener fires rather than captured, so a later addOption that
     * replaces or nulls it changes what already attached listeners forward to.
     */
    private LoadMoreListener loadMoreListener;
    /**
     * Set on the returned options only when load-more is attached with a non-null layout manager.
     */
    private final LoadMoreCallback loadMoreCallback = new LoadMoreCallback() {
        @Override
        public void onLoadMore() {
            // Do nothing
        }
    };
    /**
     * The listener currently attached; initOptions removes it before attaching a new one, so
     * repeated addOption calls do not stack scroll listeners.
     */
    private EndlessScrollListener scrollListener;
    private RecyclerView recyclerView;
    private SwipeRefreshListener refreshListener;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Set on every options object initOptions returns, letting caller code drive this view's
     * spinner and message after its own loading finishes.
     */
    private final SwipeRefreshCallback refreshCallback = new SwipeRefreshCallback() {

        @Override
        public void onHideLoading() {
            LazyRecyclerView.this.hideLoading();
        }

        @Override
        public void onShowLoading() {
            LazyRecyclerView.this.showLoading();
        }

        @Override
        public void onShowMessage(String message) {
            LazyRecyclerView.this.showAlertMessage(message);
        }
    };

    /**
     * Every constructor ends in initView, so the child views exist before any option, attribute or
     * adapter call.
     */
    public LazyRecyclerView(Context context) {
        super(context);
        initView(context);
    }

    public LazyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LazyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Hide loading
     */
    private void hideLoading() {
        // Only clears the spinner when it is running, so onHideLoading is harmless when nothing is
        // loading.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * LinearLayoutManager
     *
     * @param layoutManager override
     */
    private void initLoadMore(LinearLayoutManager layoutManager) {
        // Retain an instance so that you can call `resetState()` for fresh searches
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The page and item-count arguments are ignored; the caller tracks its own paging
                // and is only told to load more.
                if (loadMoreListener != null)
                    loadMoreListener.onLoadMore();
            }
        };
        // Adds the scroll listener to RecyclerView
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * @param attributes input
     * @return RvOptions
     */
    private RvOptions initOptions(RvOptions.Builder attributes) {
        // A null builder returns null and leaves the current listeners and callbacks untouched.
        if (attributes == null) return null;
        final RvOptions options = attributes.build();
        //Add load more if we have argument
        loadMoreListener = options.getLoadMoreListener();
        if (loadMoreListener != null) {
            final RecyclerView.LayoutManager layoutManager = options.getLayoutManager();
            // Without a layout manager, no scroll listener is attached and the load-more callback
            // is never set on the options.
            if (layoutManager != null) {
                if (scrollListener != null)
                    recyclerView.removeOnScrollListener(scrollListener);
                if (layoutManager instanceof LinearLayoutManager) {
                    initLoadMore((LinearLayoutManager) layoutManager);
                } else if (layoutManager instanceof GridLayoutManager) {
                    initLoadMore((GridLayoutManager) layoutManager);
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    initLoadMore((StaggeredGridLayoutManager) layoutManager);
                }
                options.setLoadMoreCallback(loadMoreCallback);
            }
        }
        //Set swipe refresh callback
        refreshListener = options.getSwipeRefreshListener();
        if (refreshListener != null) {
            initSwipeRefresh();
        }
        // Set regardless of whether swipe refresh was enabled, so the caller can still show a
        // message or toggle the spinner.
        options.setSwipeRefreshCallback(refreshCallback);
        return options;
    }

    /**
     * SwipeRefresh
     */
    private void initSwipeRefresh() {
        // Refresh starts in the on state, on the assumption that the caller is loading its first
        // page and will end it through onHideLoading.
        swipeRefresh.setRefreshing(true);
        swipeRefresh.setEnabled(true);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                tvMessage.setVisibility(View.GONE);
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                    // Paging state is reset after the listener runs, so scrolling to the end of
                    // the reloaded list can trigger load-more again.
                    resetLoadMore();
                }
            }
        });
    }

    /**
     * Init view
     *
     * @param context input
     */
    private void initView(Context context) {
        // Inflating with this view as root attaches the layout's children directly; the three ids
        // below must exist in that layout.
        View view = inflate(context, R.layout.lazy_recyclerview_swiperefresh, this);
        swipeRefresh = view.findViewById(R.id.lazy_swipeRefresh);
        recyclerView = view.findViewById(R.id.lazy_recyclerView);
        tvMessage = view.findViewById(R.id.lazy_textView);
        // Swipe refresh stays off and unpullable until initOptions receives a
        // SwipeRefreshListener.
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(false);
        this.context = context;
    }

    /**
     * Reset load more state
     */
    private void resetLoadMore() {
        if (scrollListener != null)
            scrollListener.resetState();
    }

    /**
     * @param message to display
     */
    private void showAlertMessage(String message) {
        // A null or empty message hides the text view instead of showing blank text.
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(VISIBLE);
            tvMessage.setText(message);
        } else {
            tvMessage.setVisibility(GONE);
        }
    }

    private void showLoading() {
        tvMessage.setVisibility(View.GONE);
        swipeRefresh.measure(View.MEASURED_SIZE_MASK, View.MEASURED_HEIGHT_STATE_SHIFT);
        swipeRefresh.setRefreshing(true);
    }

    /**
     * Add options
     *
     * @param builder them tinh nang
     * @return RvOptions
     */
    public RvOptions addOption(RvOptions.Builder builder) {
        // Returns null when builder is null; otherwise its swipe-refresh callback is always set.
        return initOptions(builder);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Set adapter for recyclerView
     *
     * @param adapter of user
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * Set attribute recyclerView support item
     *
     * @param attributes user support
     */
    public void setAttributes(RvAttributes.Builder attributes) {
        // These two flags are reset on every call, even when attributes is null.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        if (attributes != null) {
            final RvAttributes options = attributes.build();
            // Each call with separator on adds another divider decoration, so calling twice draws
            // doubled dividers.
            if (options.isSeparator())
                recyclerView.addItemDecoration(new DividerListDecoration(getContext()));
            // The builder's default of 0 skips this, leaving the layout's own text color.
            if (options.getColorMessage() > 0)
                tvMessage.setTextColor(ContextCompat.getColor(context, options.getColorMessage()));
        }
    }

    /**
     * @param layout only Layout
     * @param <T>    Layout
     */
    public <T extends RecyclerView.LayoutManager> void setLayoutManager(T layout) {
        // Only sets the RecyclerView's manager; load-more paging uses the manager passed to
        // RvOptions.Builder.withLoadMore.
        recyclerView.setLayoutManager(layout);
    }

    /**
     * Gridlayoutmanager
     *
     * @param layoutManager override
     */
    private void initLoadMore(GridLayoutManager layoutManager) {
        // Retain an instance so that you can call `resetState()` for fresh searches
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (loadMoreListener != null)
                    loadMoreListener.onLoadMore();
            }
        };
        // Adds the scroll listener to RecyclerView
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void initLoadMore(StaggeredGridLayoutManager layoutManager) {
        // Retain an instance so that you can call `resetState()` for fresh searches
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (loadMoreListener != null)
                    loadMoreListener.onLoadMore();
            }
        };
        // Adds the scroll listener to RecyclerView
        recyclerView.addOnScrollListener(scrollListener);
    }
}
