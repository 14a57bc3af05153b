/*
 * A single-layout list adapter built on the view-holder pattern. Subclasses supply the layout,
 * create a holder, fill that holder from a freshly inflated view, and bind one item to it. Views
 * are inflated only when the list has none to recycle, and each holder travels in its view's tag.
 * The push and reload methods edit the backing list and then tell the list to redraw.
 */
package vn.obranix.sdk.basic.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class LazySingleAdapter<V, T> extends BaseAdapter {

    private List<T> itemList;
    private LayoutInflater inflater;

    public abstract void createView(V v, View view);

    public abstract V createViewHolder();

    public abstract void bindingData(V v, T t, int i);

    public abstract int layoutResource();

    public LazySingleAdapter(Context context) {
        this(context, null);
    }

    /**
     * A null list becomes a new empty one. Otherwise the caller's own list is kept, and the push
     * and reload methods later change it.
     */
    public LazySingleAdapter(Context context, List<T> data) {
        inflater = LayoutInflater.from(context);
        itemList = data;
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
    }

    /**
     * On an empty list this returns null, and getView then skips binding. An index out of range on
     * a non-empty list throws.
     */
    public T getItem(int position) {
        if (itemList != null && itemList.size() > 0) {
            return itemList.get(position);
        }
        return null;
    }

    /**
     * A negative position appends. Any other index inserts there and shifts later items, so an
     * index above the size throws. Null data is ignored without notifying.
     */
    public void pushItem(final T data, final int position) {
        if (data != null) {
            if (position < 0) {
                itemList.add(data);
            } else {
                itemList.add(position, data);
            }
            notifyDataSetChanged();
        }
    }

    public void pushItem(final List<T> objects) {
        if (objects != null) {
            for (T t : objects) {
                itemList.add(t);
            }
            notifyDataSetChanged();
        }
    }

    public void reloadItem(List<T> data) {
        if (itemList != null) {
            itemList.clear();
        }
        if (data != null && data.size() > 0) {
            itemList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public long getItemId(int position) {
        return position;
    }

    public int getCount() {
        if (itemList != null) {
            return itemList.size();
        }
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View retval = convertView;
        V nextHolder;
        if (convertView == null) {
            nextHolder = createViewHolder();
            // The view is inflated against the parent but not attached, so the layout's own
            // parameters apply while the list adds the view itself.
            retval = inflater.inflate(layoutResource(), viewGroup, false);

            createView(nextHolder, retval);
            retval.setTag(nextHolder);
        } else {
            // A recycled view always comes from this adapter's inflate branch, so its tag holds
            // the holder set at creation.
            nextHolder = (V) convertView.getTag();
        }
        T item = getItem(position);
        if (item != null) {
            bindingData(nextHolder, item, position);
        }
        return retval;
    }
}
