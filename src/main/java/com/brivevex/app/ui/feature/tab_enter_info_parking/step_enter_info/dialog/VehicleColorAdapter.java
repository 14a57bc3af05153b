/*
 * List adapter that shows one row per vehicle color, marking chosen ones with accent-colored text
 * and a check mark, and sends each row click to the dialog in colorClickHandler. submitList stores
 * clones of the given items, so the rows hold their own objects, and the dialog maps a clicked
 * item back to its own by id.
 */
package com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_info.dialog;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.databinding.ItemVehicleColorBinding;
import com.brivevex.app.network.longbien.models.VehicleColor;

import java.util.ArrayList;
import java.util.List;

public class VehicleColorAdapter extends ListAdapter<VehicleColor, VehicleColorAdapter.VehicleColorViewHolder> {
    /**
     * The dialog that receives row clicks; must be set before any row is clicked.
     */
    public SelectVehicleColorDialog colorClickHandler;

    public VehicleColorAdapter(@NonNull DiffUtil.ItemCallback<VehicleColor> diffCallback) {
        super(diffCallback);
    }

    @Override
    public final VehicleColorViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemVehicleColorBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_vehicle_color, parent, false);
        return new VehicleColorViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(VehicleColorViewHolder holder, int position) {
        // Both branches set the text color and the check visibility because holders are reused;
        // without the unselected branch a recycled row could keep an earlier check mark.
        final VehicleColor item = getItem(position);
        holder.binding.textView.setText(item.getColor());
        if (item.isSelected()) {
            holder.binding.textView.setTextColor(holder.binding.colorContainer.getResources().getColor(R.color.colorAccent));
            holder.binding.imageViewCheck.setVisibility(View.VISIBLE);
        } else {
            holder.binding.textView.setTextColor(holder.binding.colorContainer.getResources().getColor(R.color.black));
            // INVISIBLE rather than GONE keeps the check's space, so the row layout stays the same
            // whether or not it is selected.
            holder.binding.imageViewCheck.setVisibility(View.INVISIBLE);
        }
        // The listener is replaced on each bind so it captures the item now at this position.
        holder.binding.colorContainer.setOnClickListener(v -> {
            SelectVehicleColorDialog.handleColorSelected(colorClickHandler, item);
        });
    }

    @Override
    public final void submitList(List<VehicleColor> list) {
        // A new list instance on every call matters, because ListAdapter skips the diff when the
        // same list object is submitted again, which the dialog does after each toggle. A null
        // list becomes an empty one.
        List<VehicleColor> mList = new ArrayList<>();
        if (list != null) {
            for (VehicleColor item : list) {
                mList.add(item.clone());
            }
        }
        super.submitList(mList);
    }

    public static class VehicleColorViewHolder extends RecyclerView.ViewHolder {
        public final ItemVehicleColorBinding binding;
        public static final int DEFAULT_VIEW_TYPE = 0x00000000;

        public VehicleColorViewHolder(@NonNull ItemVehicleColorBinding binding) {
            // The row's clickable container serves as the item view.
            super(binding.colorContainer);
            this.binding = binding;
        }
    }
}
