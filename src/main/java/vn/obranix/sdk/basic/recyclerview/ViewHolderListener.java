/*
 * Receives data and its adapter position when a LazyViewHolder calls sendListener.
 */
package vn.obranix.sdk.basic.recyclerview;

public interface ViewHolderListener<T> {
    void itemClicked(T t, int position);
}
