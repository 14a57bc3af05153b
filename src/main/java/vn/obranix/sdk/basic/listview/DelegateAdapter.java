/*
 * One row for DispatcherAdapter: gives its view type, builds its view, and refreshes it once
 * scrolling settles.
 */
package vn.obranix.sdk.basic.listview;

import android.view.LayoutInflater;
import android.view.View;

public interface DelegateAdapter {

    int getViewType();

    View getView(int i, View view, LayoutInflater layoutInflater, boolean isFlinging);

    void itemWhenIdle(int i, View view);
}
