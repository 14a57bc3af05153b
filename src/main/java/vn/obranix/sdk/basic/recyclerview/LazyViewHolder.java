/*
 * Base holder for rows bound through the typed lzBindViewHolder, with two optional outward hooks.
 * sendListener passes data and the current adapter position to a ViewHolderListener, and
 * sendCallback does the same for an item through a ViewHolderCallback.
 */
package vn.obranix.sdk.basic.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LazyViewHolder<T> extends RecyclerView.ViewHolder {
    private final Context context;
    private ViewHolderListener listener;
    private ViewHolderCallback callback;

    public LazyViewHolder(View view) {
        super(view);
        // Called from the base constructor, before a subclass's own field initializers run, so a
        // subclass field with an initializer would overwrite what an override assigns here.
        bindButterKnife(view);
        context = view.getContext();
    }

    public LazyViewHolder(View view, ViewHolderListener listener) {
        this(view);
        this.listener = listener;
    }

    /**
     * @return context
     */
    public Context baseContext() {
        return context;
    }

    public void sendCallback(T t) {
        //Check callback before
        if (callback != null)
            callback.itemRefresh(t, getAdapterPosition());
    }

    public <D> void sendListener(D data) {
        if (listener != null) {
            listener.itemClicked(data, getAdapterPosition());
        }
    }

    public void bindButterKnife(View v) {
    }

    /**
     * @param t Override
     */
    public abstract void lzBindViewHolder(T t);

    public void setCallback(ViewHolderCallback callback) {
        this.callback = callback;
    }
}
