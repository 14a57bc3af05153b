/*
 * Shows a list of setting entries, each with an icon, a label and an optional new-item marker, and
 * passes a tapped entry to a callback. The adapter reads the list it was given on every count and
 * bind. Creating a holder inflates the setting_item layout and hands the adapter's callback to the
 * holder. Binding fills the views and installs a click listener that reports the bound item.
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
import place.where.common.domainmodels.SettingItemModel;

public class SettingRecyclerAdapter extends RecyclerView.Adapter<SettingRecyclerAdapter.SettingViewHolder> {

    /**
     * Stored as passed in, so the caller's later changes to this list show only after the adapter
     * is told to refresh.
     */
    private List<SettingItemModel> mSettingItemModelList;
    /**
     * This field belongs to each adapter instance and is handed to every view holder it creates.
     */
    private SettingItemClickReactor settingItemClickReactor;

    public SettingRecyclerAdapter(List<SettingItemModel> settingItemModelList, SettingItemClickReactor reactor) {
        mSettingItemModelList = settingItemModelList;
        settingItemClickReactor = reactor;
    }

    @Override
    public int getItemCount() {
        return mSettingItemModelList.size();
    }

    @Override
    public void onBindViewHolder(SettingViewHolder holder, int position) {
        // Each bind replaces the previous click listener, so a recycled holder reports the item
        // now at its position, not one it showed before.
        holder.bindView(mSettingItemModelList.get(position));
        holder.setOnClickListener(mSettingItemModelList.get(position));
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_item, parent, false);
        SettingViewHolder holder = new SettingViewHolder(parent.getContext(), view);
        // The holder is a static nested class and cannot read the adapter's fields, so the
        // callback is set on it here; without this a tap would call a method on a null field.
        holder.mReactor = settingItemClickReactor;
        return holder;
    }

    public static class SettingViewHolder extends RecyclerView.ViewHolder {
        ImageView mImgIcon;
        TextView mTvwText;
        TextView mTvwNotify;
        private SettingItemClickReactor mReactor;

        public SettingViewHolder(Context context, View itemView) {
            super(itemView);
            mImgIcon = itemView.findViewById(ViewIds.setting_item_icon);
            mTvwText = itemView.findViewById(ViewIds.setting_item_text);
            mTvwNotify = itemView.findViewById(ViewIds.setting_item_notify);
        }

        public void bindView(SettingItemModel settingItemModel) {
            mImgIcon.setImageResource(settingItemModel.getIconResourceId());
            mTvwText.setText(settingItemModel.getItemName());
            // Both branches set visibility because holders are reused: a marker shown for one new
            // item would otherwise stay visible for the next item bound to this holder.
            if (settingItemModel.isNew()){
                mTvwNotify.setVisibility(View.VISIBLE);
            }
            else {
                mTvwNotify.setVisibility(View.GONE);
            }
        }

        public void setOnClickListener(SettingItemModel settingItemModel) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mReactor.onSettingItemClick(settingItemModel);
                }
            });
        }
    }

    public interface SettingItemClickReactor {
        void onSettingItemClick(SettingItemModel settingItemModel);
    }
}
