/*
 * Renders popup menu rows with a name and an icon. A tap goes to the indoor or the outdoor
 * callback, chosen by the item's isIndoorMenu flag. The listener is set through setMenuItemClick
 * and copied onto each holder when it is bound. The copy is needed because the holder is a static
 * nested class and cannot read the adapter's fields.
 */
package place.where.common.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import place.where.aeon.R;
import place.where.common.domainmodels.PopupMenuItem;

public class PopupMenuAdapter extends RecyclerView.Adapter<PopupMenuAdapter.MenuItemViewHolder> {

    private static final String TAG = PopupMenuAdapter.class.getName();
    private List<PopupMenuItem> mPopupMenuItemList = new ArrayList<>();

    /**
     * Holders copy this value when bound, so a listener set after binding reaches existing rows
     * only once they are rebound.
     */
    protected MenuItemClick mMenuItemClick;

    public interface MenuItemClick {
        void onIndoorMenuItemClick(PopupMenuItem popupMenuItem);
        void onOutdoorMenuItemClick(PopupMenuItem popupMenuItem);
    }

    @Override
    public int getItemCount() {
        return mPopupMenuItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default, so all rows share one view type and one layout.
        return super.getItemViewType(position);
    }

    public void setMenuItemClick(MenuItemClick menuItemClick) {
        this.mMenuItemClick = menuItemClick;
    }

    public void setPopupMenuItem(List<PopupMenuItem> items) {
        this.mPopupMenuItemList = items;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The item id equals the position, so an item's id changes if it moves in the list.
        return position;
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_home_item, parent, false);
        final MenuItemViewHolder menuItemViewHolder = new MenuItemViewHolder(view);
        return menuItemViewHolder;
    }

    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, int position) {
        holder.bindView(mPopupMenuItemList.get(position));
        // Assigned before setOnClickListener; the click handler reads the holder's copy when the
        // tap happens, not when it is bound.
        holder.mMenuItemClick = mMenuItemClick;
        holder.setOnClickListener(mPopupMenuItemList.get(position));
    }

    public static class MenuItemViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        ImageView imageView;

        MenuItemClick mMenuItemClick;

        public MenuItemViewHolder(View itemView) {
            super(itemView);
            textView = (TextView)itemView.findViewById(R.ViewIds.menu_item_name);
            imageView = (ImageView)itemView.findViewById(R.ViewIds.menu_item_icon);
        }

        public void bindView(PopupMenuItem menuItem) {
            textView.setText(menuItem.getName());
            imageView.setImageResource(menuItem.getIconResourceId());
        }

        public void setOnClickListener(final PopupMenuItem menuItem) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: an item whose isIndoorMenu is true goes to onIndoorMenuItemClick,
                    // and every other item goes to onOutdoorMenuItemClick.
                    if(menuItem.isIndoorMenu()) {
                        mMenuItemClick.onIndoorMenuItemClick(menuItem);
                    } else {
                        mMenuItemClick.onOutdoorMenuItemClick(menuItem);
                    }
                }
            });
        }
    }
}
