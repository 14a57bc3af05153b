/*
 * LazyRecyclerView's handle for toggling its refresh spinner and message text from caller code.
 */
package vn.obranix.sdk.basic.recyclerview;

public interface SwipeRefreshCallback {
    void onHideLoading();

    void onShowLoading();

    void onShowMessage(String message);
}
