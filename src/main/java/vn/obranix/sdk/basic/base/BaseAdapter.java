/*
 * Thin base for list adapters that passes the context, and optionally an initial item list,
 * straight to LazyAdapter and adds nothing else.
 */
package vn.obranix.sdk.basic.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.obranix.sdk.basic.recyclerview.LazyAdapter;

public abstract class BaseAdapter<H extends RecyclerView.ViewHolder, T> extends LazyAdapter<H, T> {

    public BaseAdapter(final Context context) {
        super(context);
    }

    public BaseAdapter(final Context context, final List<T> items) {
        super(context, items);
    }
}
