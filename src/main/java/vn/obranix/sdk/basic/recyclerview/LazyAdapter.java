/*
 * A base RecyclerView adapter that keeps its rows in one list and uses null entries as loading
 * rows. A null maps to VIEW_TYPE_LOADING, gets a LoadingHolder and is never bound. Every other row
 * goes to the subclass's lzCreateViewHolder and lzBindViewHolder. The paged pushItem and
 * reloadItem add the rows, then append a fresh loader when the page came back full; pushItem first
 * drops any trailing loader. Each list change is paired with a notify call.
 */
package vn.obranix.sdk.basic.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.other.DebugLog;

public abstract class LazyAdapter<H extends RecyclerView.ViewHolder, T>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type given to null rows; onCreateViewHolder and onBindViewHolder both test against it.
     */
    private final int VIEW_TYPE_LOADING = 347842;

    private LayoutInflater inflate = null;

    private ViewHolderListener listener;

    private List<T> lzList;

    public LazyAdapter(Context context) {
        initBase(context, null);
    }

    public LazyAdapter(Context context, List<T> lzList) {
        initBase(context, lzList);
    }

    @Deprecated
    private void addLoadMore(int pageSize) {
        int countItem = lzList.size();

        // Countainer phải có phần tử và có page đầy đủ
        if (countItem > 0 && (countItem % pageSize) == 0) {
            lzList.add(null);

            notifyItemInserted(lzList.size() - 1);
        }
    }

    /**
     * Appends a null loader only when the last batch filled a page. For example, pageSize 20 with
     * 20 rows adds it, while 12 rows or a null batch does not.
     */
    private void addLoadMore(List<T> lzRows, int pageSize) {
        if (lzRows == null || lzRows.size() < pageSize) {
            return;
        }

        lzList.add(null);

        notifyItemInserted(lzList.size() - 1);
    }

    private void initBase(Context context, List<T> lzList) {
        // The caller's list is adopted by reference, not copied, so the adapter's edits show in
        // it. A null list becomes a new empty one, so lzList is non-null from here on.
        this.lzList = lzList;

        if (lzList == null) {
            this.lzList = new ArrayList<>();
        }

        inflate = LayoutInflater.from(context);
    }

    /**
     * Removes the last entry only if it is a loading row. On an empty list nothing happens.
     */
    private void removeLoadMore() {
        int index = lzList.size() - 1;

        if (index >= 0 && lzList.get(index) == null) {
            lzList.remove(index);

            notifyItemRemoved(index);
        }
    }

    public abstract void lzBindViewHolder(H holder, int position);

    public abstract H lzCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * Out-of-range positions return null, which getItemViewType then treats as a loading row.
     */
    public T getItem(int position) {
        if (lzList == null || position < 0 || getItemCount() <= position) {
            return null;
        }

        return lzList.get(position);
    }

    @Override
    public int getItemCount() {
        return lzList != null ? lzList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position) == null) {
            return VIEW_TYPE_LOADING;
        }

        return super.getItemViewType(position);
    }

    public List<T> getItems() {
        if (lzList == null) {
            lzList = new ArrayList<>();
        }

        return lzList;
    }

    /**
     * Returns the live list; editing it directly skips the notify calls that the push and remove
     * methods make.
     */
    public List<T> getList() {
        return lzList;
    }

    public ViewHolderListener getListener() {
        return listener;
    }

    public View getView(int idLayout, ViewGroup parent) {
        return inflate.inflate(idLayout, parent, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (VIEW_TYPE_LOADING != holder.getItemViewType()) {
            // The unchecked cast holds because every holder that is not a loading row comes from
            // lzCreateViewHolder.
            lzBindViewHolder((H) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (VIEW_TYPE_LOADING == viewType) {
            return new LoadingHolder(getView(R.layout.lazy_recyclerview_loading, parent));
        }

        return lzCreateViewHolder(parent, viewType);
    }

    public void pushFooter(T lzRow) {
        if (lzRow != null) {
            int position = lzList.size();

            lzList.add(position, lzRow);

            notifyItemInserted(position);
        }
    }

    public void pushHeader() {
        // Adds a top loading row only when the list is non-empty and does not already start with
        // one, so repeated calls add at most one.
        if (lzList.size() > 0 && lzList.get(0) != null) {
            lzList.add(0, null);

            notifyItemInserted(0);
        }
    }

    public void pushItem(List<T> lzRows) {
        if (lzRows != null) {
            int rowCount = lzRows.size();

            if (rowCount > 0) {
                int positionStart = lzList.size();

                lzList.addAll(lzRows);

                notifyItemRangeInserted(positionStart, rowCount);
            }
        }
    }

    public void pushItem(T lzRow, int position) {
        if (lzRow != null) {
            int countPos = lzList.size();

            DebugLog.show("flow " + position + " -> " + countPos);

            // Out-of-range positions are moved to the end. For example, with 5 rows a position of
            // 9 or -1 becomes 5.
            if (position < 0 || countPos < position) {
                position = countPos;
            }

            lzList.add(position, lzRow);

            notifyItemInserted(position);
        }
    }

    public void pushItem(List<T> lzRows, int pageSize) {
        // The old loader is removed first; otherwise it would end up between the previous rows and
        // the new ones.
        removeLoadMore();

        pushItem(lzRows);

        addLoadMore(lzRows, pageSize);
    }

    public void refreshItem(T lzRow, int position) {
        if (lzRow == null || position < 0 || getItemCount() <= position) {
            return;
        }

        // Remove followed by add keeps the row at the same position and is reported as a change,
        // not a move.
        lzList.remove(position);

        lzList.add(position, lzRow);

        notifyItemChanged(position);
    }

    public void reloadItem(List<T> lzRows) {
        if (lzList != null) {
            lzList.clear();
        }

        if (lzRows != null && lzRows.size() > 0) {
            lzList.addAll(lzRows);
        }

        notifyDataSetChanged();
    }

    public void reloadItem(List<T> lzRows, int pageSize) {
        if (lzList != null) {
            lzList.clear();
        }

        if (lzRows != null && lzRows.size() > 0) {
            lzList.addAll(lzRows);
        }

        notifyDataSetChanged();

        addLoadMore(lzRows, pageSize);
    }

    public void removeItem(int position) {
        if (lzList != null) {
            try {
                lzList.remove(position);

                notifyItemRemoved(position);
            } catch (IndexOutOfBoundsException ignored) {
            }
        }
    }

    public void removeItems(int... ids) {
        if (lzList != null) {
            int[] sorted = ids.clone();
            // Removing from the highest index down keeps the lower indexes valid. For example, ids
            // 1 and 3 remove index 3 first, then 1. Indexes out of range are skipped.
            Arrays.sort(sorted);

            for (int i = sorted.length - 1; i >= 0; i--) {
                int id = sorted[i];
                try {
                    lzList.remove(id);
                } catch (IndexOutOfBoundsException ignored) {
                }
            }

            notifyDataSetChanged();
        }
    }

    public void setOnItemListener(ViewHolderListener listener) {
        this.listener = listener;
    }

}
