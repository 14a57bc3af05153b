package ui.misc;

import android.view.View;

/**
 * Bottom sheet callback: attach is optional, while detach and state changes must be implemented.
 */
public abstract class BottomSheetStateCallback {
    public void onViewAttached(View view) {
    }

    public abstract void onViewDetached(View view);

    public abstract void onStateChanged(int state, View view);
}
