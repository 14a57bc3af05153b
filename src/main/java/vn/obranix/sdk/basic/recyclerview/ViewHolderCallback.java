/*
 * Receives an item and its adapter position when a LazyViewHolder calls sendCallback.
 */
package vn.obranix.sdk.basic.recyclerview;

public interface ViewHolderCallback<T> {
    void itemRefresh(T t, int position);
}
