/*
 * Wraps another RecyclerView adapter, mirrors its rows and can add one loading footer row after
 * them. An observer relays the wrapped adapter's change events to this adapter. A scroll listener
 * on the RecyclerView decides when to ask for more data. A load starts only when the list comes to
 * rest at its last row after a downward scroll, no load is pending and the data is not marked
 * full. The footer is then shown and the listener runs three seconds later; hiding the footer
 * again is left to callers through setFooter(false).
 */
package com.brivevex.app.ui.base;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;

public class BaseLoadMoreAdapter extends RecyclerView.Adapter {
    /**
     * View type 0 is kept for the footer: getItemViewType shifts the wrapped adapter's types up by
     * one, and onCreateViewHolder shifts them back.
     */
    public static final int FOOTER_VIEW_TYPE = 0;
    private static final int ITEM_VIEW_TYPE = 1;
    private final RecyclerView.AdapterDataObserver mDataObserver;
    private final Context mContext;
    private RecyclerView.Adapter mAdapter;
    private OnLoadMoreListener mListener;
    private final int mVisibleItemThreshold = 1;
    private int mLastVisibleItem;
    private int mTotalItemCount;
    private boolean isLoading;
    private boolean mIsHasFooter; // add footer bool
    private boolean isLoadMoreEnable;
    private boolean isFullData;

    public BaseLoadMoreAdapter(Context context, RecyclerView.Adapter adapter, RecyclerView recyclerView) {
        // Relays each change in the wrapped adapter with the same positions, which works because
        // the footer always sits after every wrapped row.
        mDataObserver = new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                super.onChanged();
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                notifyItemMoved(fromPosition, toPosition);
            }
        };

        // The observer is registered and the scroll listener attached before mContext is set;
        // mContext is only read later, when view holders are inflated.
        setAdapter(adapter);
        setLoadMoreOnScrollListener(recyclerView);
        mContext = context;

    }

    private void setLoadMoreOnScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int childCount = layoutManager.getChildCount();
                mTotalItemCount = layoutManager.getItemCount();

                // The list counts as ended when it has laid-out children, has come to rest, and
                // the last visible position has reached the final row; with 20 rows, a last
                // visible position of 19 is at least 19, so that is an end.
                boolean isEnd = childCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE
                        && mLastVisibleItem >= mTotalItemCount - 1;

                // isLoadMoreEnable reflects only the most recent onScrolled call, so a last
                // movement that was upward or zero blocks loading.
                if (isEnd && isLoadMoreEnable) {
                    if (isLoading)
                        return;

                    if (isFullData)
                        return;

                    // isLoading blocks repeated triggers during the delay; it is cleared right
                    // after onLoadMore returns, not when new data arrives.
                    if (mListener != null) {
                        isLoading = true;
                        setFooter(true);
                        // The no-argument Handler posts to the looper of the current thread, which
                        // is the thread delivering the scroll callbacks.
                        Handler handler = new Handler();
                        // setFooter has just raised getItemCount by one, so this scrolls the new
                        // footer row into view.
                        recyclerView.smoothScrollToPosition(getItemCount() - 1);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mListener.onLoadMore();
                                isLoading = false;
                            }
                        }, 3000);

                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loading more is only allowed after a downward scroll
                isLoadMoreEnable = dy > 0;
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // Only LinearLayoutManager and its subclasses update mLastVisibleItem; with
                    // any other layout manager the stored value stays as it was.
                    mLastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                }
                Log.d("LoadMoreAdapter", "onScrolled: mLastVisibleItem: " + mLastVisibleItem + " mTotalItemCount: " + mTotalItemCount);
            }
        });
    }

    /**
     * Adding or removing the footer changes getItemCount, so the whole list is refreshed instead
     * of one inserted or removed row.
     */
    public void setFooter(boolean isHasFooter) {
        mIsHasFooter = isHasFooter;
        notifyDataSetChanged();
    }

    /**
     * While true, reaching the end of the list no longer calls the load listener, until this is
     * set back to false.
     */
    public void setFullData(boolean fullData) {
        isFullData = fullData;
    }

    public boolean isFullData() {
        return isFullData;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mListener = listener;
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * This is only called from the constructor, when mAdapter is still null, so normally just the
     * registration and the full refresh run.
     */
    private void setAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter != null) {
            notifyItemRangeRemoved(0, mAdapter.getItemCount());
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        mAdapter.registerAdapterDataObserver(mDataObserver);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (mAdapter != null) {
            if (viewType == FOOTER_VIEW_TYPE) {
                View lFooter = LayoutInflater.from(mContext).inflate(R.layout.layout_footer_loadmore_listview, parent, false);
                return new BaseLoadmoreFooterViewHolder(lFooter);
            } else {
                // Subtracts the offset added in getItemViewType, so the wrapped adapter receives
                // its own view type.
                return mAdapter.onCreateViewHolder(parent, viewType - 1);
            }
        } else {
            View lFooter = LayoutInflater.from(mContext).inflate(R.layout.layout_footer_loadmore_listview, parent, false);
            return new BaseLoadmoreFooterViewHolder(lFooter);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer rows get no binding; all other positions go to the wrapped adapter unchanged,
        // because the footer is always last.
        if (mAdapter != null && getItemViewType(position) != FOOTER_VIEW_TYPE) {
            mAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mAdapter != null) {
            int viewType;
            if (mIsHasFooter) {
                // With a footer, the position equal to the wrapped count is the footer, for
                // example position 10 when there are 10 wrapped rows.
                if (position >= mAdapter.getItemCount()) {
                    return FOOTER_VIEW_TYPE;
                } else {
                    viewType = mAdapter.getItemViewType(position);
                }
            } else {
                viewType = mAdapter.getItemViewType(position);
            }
            // Wrapped type 0 becomes 1 and type 3 becomes 4, which keeps 0 free for the footer.
            viewType++;
            return viewType;
        } else {
            return FOOTER_VIEW_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        if (mAdapter != null) {
            return mIsHasFooter ? mAdapter.getItemCount() + 1 : mAdapter.getItemCount();
        } else {
            return 0;
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
