/*
 * Click listener that reports one MenuItemImpl to the MenuView's f callback.
 */
package searchview.listeners;

import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import com.arlib.floatingsearchview.util.view.MenuView;

public  final class MenuItemImplClickListener implements View.OnClickListener
{
    public final MenuView menuView;
    public final MenuItemImpl menuItem;

    public MenuItemImplClickListener(MenuView menuView, MenuItemImpl menuItemImpl) {
        this.menuView = menuView;
        this.menuItem = menuItemImpl;
    }

    public void onClick(View view2) {
        MenuBuilder.Callback callback = this.menuView.f;
        // With no f callback set the click is ignored; otherwise menuView.c and the stored item go
        // to onMenuItemSelected.
        if (callback != null) {
            callback.onMenuItemSelected(this.menuView.c, this.menuItem);
        }
    }
}
