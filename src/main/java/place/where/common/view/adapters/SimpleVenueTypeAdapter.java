/*
 * Lists venue types, each as an icon and a name, and passes a tapped entry to a callback given at
 * construction. The adapter reads the caller's list for count and bind and inflates
 * simple_venue_type_item for each new holder. Binding sets the icon, the name and a click listener
 * for each position.
 */
package place.where.common.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import place.where.aeon.R;
import place.where.aeon.R.ViewIds;
import place.where.common.domainmodels.SimpleVenueTypeVenueItem;

public class SimpleVenueTypeAdapter extends RecyclerView.Adapter<SimpleVenueTypeAdapter.SettingViewHolder> {

    private List<SimpleVenueTypeVenueItem> simpleVenueTypeItems;
    private final ItemClickReactor itemClickReactor;

    public SimpleVenueTypeAdapter(List<SimpleVenueTypeVenueItem> simpleVenueTypeItems, ItemClickReactor itemClickReactor) {
        this.simpleVenueTypeItems = simpleVenueTypeItems;
        this.itemClickReactor = itemClickReactor;
    }

    @Override
    public int getItemCount() {
        return simpleVenueTypeItems.size();
    }

    @Override
    public void onBindViewHolder(SettingViewHolder holder, int position) {
        holder.bindView(simpleVenueTypeItems.get(position));
        // Rebinding installs a fresh listener that captures the current item, so a reused holder
        // never reports an item it showed earlier.
        holder.setOnClickListener(simpleVenueTypeItems.get(position));
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_venue_type_item, parent, false);
        return new SettingViewHolder(parent.getContext(), view);
    }

    /**
     * An inner rather than static class, so its click listener reaches the adapter's final
     * callback directly and nothing has to be set on the holder when it is created.
     */
    public class SettingViewHolder extends RecyclerView.ViewHolder {
        ImageView mImgIcon;
        TextView mTvwText;

        public SettingViewHolder(Context context, View itemView) {
            super(itemView);
            mImgIcon = itemView.findViewById(ViewIds.venue_type_item_icon);
            mTvwText = itemView.findViewById(ViewIds.venue_type_item_text);
        }

        public void bindView(SimpleVenueTypeVenueItem settingItemModel) {
            // Only the icon and the name are set, and the icon comes from the item as a resource
            // id.
            mImgIcon.setImageResource(settingItemModel.getIconResourceId());
            mTvwText.setText(settingItemModel.getItemName());
        }

        public void setOnClickListener(SimpleVenueTypeVenueItem venueTypeItem) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickReactor.onItemClick(venueTypeItem);
                }
            });
        }
    }

    public interface ItemClickReactor {
        void onItemClick(SimpleVenueTypeVenueItem item);
    }
}
