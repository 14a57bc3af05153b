/*
 * Notified with the new visible width of the items menu.
 */
package searchview.listeners;

public interface ItemsMenuWidthCallback {
    void onItemsMenuVisibleWidthChanged(int width);
}
