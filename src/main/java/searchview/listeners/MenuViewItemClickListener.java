/*
 * Click listener that forwards a plain MenuItem, not a MenuItemImpl, to the MenuView's f callback.
 */
package searchview.listeners;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

import com.arlib.floatingsearchview.util.view.MenuView;

public  final class MenuViewItemClickListener implements View.OnClickListener
{
    public final MenuView menuView;
    public final MenuItem menuItem;

    public MenuViewItemClickListener(MenuView menuView, MenuItem menuItem) {
        this.menuView = menuView;
        this.menuItem = menuItem;
    }

    public void onClick(View view2) {
        MenuBuilder.Callback callback = this.menuView.f;
        // Nothing happens when f is null; otherwise menuView.c is passed along with the item.
        if (callback != null) {
            callback.onMenuItemSelected(this.menuView.c, this.menuItem);
        }
    }
}
