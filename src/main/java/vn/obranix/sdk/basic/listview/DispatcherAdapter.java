/*
 * A list adapter whose rows are DelegateAdapter objects, each supplying its own view type and
 * view. This class only routes each position to its row, passing along the shared inflater and the
 * fling flag inherited from LazyBaseAdapter. When a fling ends, loadItemWhenIdle lets each visible
 * row refresh itself.
 */
package vn.obranix.sdk.basic.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class DispatcherAdapter extends LazyBaseAdapter {
    private LayoutInflater inflater;
    private List<DelegateAdapter> rows;

    public abstract int getTypeCount();

    /**
     * The given list is kept as is, not copied, so rows is never null afterwards and the null
     * checks below always pass. addItem edits the caller's list and does not notify the view.
     */
    public DispatcherAdapter(Context context, List<DelegateAdapter> delegateAdapterList) {
        inflater = LayoutInflater.from(context);
        rows = delegateAdapterList;
        if (rows == null) {
            rows = new ArrayList<>();
        }
    }

    public DelegateAdapter getItem(int position) {
        if (rows != null) {
            return rows.get(position);
        }
        return null;
    }

    public void addItem(DelegateAdapter data) {
        if (rows != null) {
            rows.add(data);
        }
    }

    public long getItemId(int position) {
        return position;
    }

    public int getCount() {
        if (rows != null) {
            return rows.size();
        }
        return 0;
    }

    /**
     * Each row's type must lie from zero to getTypeCount() minus one, as BaseAdapter requires.
     */
    public int getItemViewType(int position) {
        return rows.get(position).getViewType();
    }

    public int getViewTypeCount() {
        return getTypeCount();
    }


    public View getView(int i, View view, ViewGroup viewGroup) {
        return rows.get(i).getView(i, view, inflater, isFlinging);
    }

    public void loadItemWhenIdle(int position, View view) {
        rows.get(position).itemWhenIdle(position, view);
    }
}
