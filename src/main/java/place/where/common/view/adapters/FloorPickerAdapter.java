/*
 * Shows a list of floors as tappable rows. Each row is labelled with a localized string when the
 * floor-name map holds a nonzero resource id for the floor's name, and with the raw name
 * otherwise. The row is drawn selected and white, or unselected and gray, according to the model's
 * selected flag. The host supplies the list through setFloorModelList and receives taps through
 * FloorPickerItemClickReactor. setItemClickable changes one shared flag that disables rows at bind
 * time and blocks callbacks at click time, then rebinds every row.
 */
package place.where.common.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import place.where.aeon.R;
import place.where.common.domainmodels.FloorModel;
import place.where.common.utils.Constants;

public class FloorPickerAdapter extends RecyclerView.Adapter<FloorPickerAdapter.FloorPickerViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before any data arrives; setFloorModelList stores the
     * caller's list by reference.
     */
    private List<FloorModel> mFloorModelList = new ArrayList<>();

    private FloorPickerItemClickReactor mFloorPickerItemClickReactor;

    /**
     * Read by every holder both when binding and when clicked; defaults to true.
     */
    private boolean itemClickable = true;

    public FloorPickerAdapter(FloorPickerItemClickReactor listener) {
        this.mFloorPickerItemClickReactor = listener;
    }

    @Override
    public FloorPickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.floor_picker_item, parent, false);
        return new FloorPickerViewHolder(parent.getContext(), view);
    }

    @Override
    public void onBindViewHolder(FloorPickerViewHolder holder, int position) {
        holder.bindView(mFloorModelList.get(position));
        // The listener is reattached on each bind so a recycled holder reports the model and
        // position of the row it currently shows.
        holder.setOnClickListener(mFloorModelList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mFloorModelList.size();
    }

    public class FloorPickerViewHolder extends RecyclerView.ViewHolder {

        Context mContext;
        TextView floorName;

        public FloorPickerViewHolder(Context context, View itemView) {
            super(itemView);
            floorName = itemView.findViewById(R.ViewIds.floor_picker_item_name);
            this.mContext = context;
        }

        public void bindView(FloorModel floor) {
            // The lookup can yield null for an unknown name, and 0 is treated as no resource; both
            // cases fall back to the raw floor name.
            if(Constants.FLOOR_NAME_AEON.FLOOR_NAME_AEON_MAP.get(floor.getName()) != null &&
                    Constants.FLOOR_NAME_AEON.FLOOR_NAME_AEON_MAP.get(floor.getName()) != 0) {
                floorName.setText(mContext.getString(Constants.FLOOR_NAME_AEON.FLOOR_NAME_AEON_MAP.get(floor.getName())));
            } else {
                floorName.setText(floor.getName());
            }

            if (floor.isSelected()) {
                itemView.setSelected(true);
                floorName.setTextColor(mContext.getResources().getColor(R.color.torrevia_white));
            } else {
                itemView.setSelected(false);
                floorName.setTextColor(mContext.getResources().getColor(R.color.torrevia_text_gray));
            }
            // Follows itemClickable at bind time; setItemClickable calls notifyDataSetChanged so
            // visible rows pick up the new state.
            itemView.setEnabled(itemClickable);
        }

        public void setOnClickListener(final FloorModel floorModel, final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at click time so taps are ignored while the flag is false,
                    // even on rows bound earlier.
                    if (itemClickable) {
                        mFloorPickerItemClickReactor.onFloorPickerItemClick(floorModel, position);
                    }
                }
            });
        }
    }

    public void setFloorModelList(List<FloorModel> floorModelList) {
        this.mFloorModelList = floorModelList;
        notifyDataSetChanged();
    }

    public void setItemClickable(boolean isClickable) {
        itemClickable = isClickable;
        notifyDataSetChanged();
    }

    public interface FloorPickerItemClickReactor {
        void onFloorPickerItemClick(FloorModel floorModel, int position);
    }
}
