/*
 * Click listener that checks menuView.e.a() and throws IllegalStateException when it returns
 * false.
 */
package searchview.listeners;

import android.view.View;

import com.arlib.floatingsearchview.util.view.MenuView;

public final class MenuViewAnchorCheckListener implements View.OnClickListener {
    public final MenuView menuView;

    public MenuViewAnchorCheckListener(MenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onClick(View view) {
        // A true result lets the click pass with no other effect.
        if (!this.menuView.e.a()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
