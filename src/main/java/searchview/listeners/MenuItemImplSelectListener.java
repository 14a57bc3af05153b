package searchview.listeners;

import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import com.arlib.floatingsearchview.util.view.MenuView;

/**
 * Click listener that reports a menu item selection to the menu view's callback.
 */
public  final class MenuItemImplSelectListener
        implements View.OnClickListener {
    /**
     * The Menu view.
     */
    public final MenuView menuView;
    /**
     * The Item.
     */
    public final MenuItemImpl menuItem;

    /**
     * Instantiates a new menu item select listener.
     *
     * @param menuView the menu view
     * @param menuItem the menu item
     */
    public MenuItemImplSelectListener(MenuView menuView, MenuItemImpl menuItem) {
        this.menuView = menuView;
        this.menuItem = menuItem;
    }

    @Override
    public void onClick(View view) {
        MenuBuilder.Callback menuBuilderCallback = this.menuView.f;
        // The callback is read once into a local, so the null check and the call see the same
        // value; null means the click does nothing.
        if (menuBuilderCallback != null)
            menuBuilderCallback.onMenuItemSelected(this.menuView.c, this.menuItem);
    }
}
