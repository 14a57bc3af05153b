/*
 * Full-screen dialog for choosing at most two vehicle colors from a list. setVehicleColors must
 * run before the view is created, because it builds the working list and the selected list that
 * onViewCreated hands to the adapter. Row clicks come back from VehicleColorAdapter through
 * handleColorSelected, toggle the matching working item, and resubmit the list so the rows redraw.
 * The positive button hands the selected list to the listener, if one is set, and closes the
 * dialog; the negative button closes without reporting.
 */
package com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_info.dialog;


import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.network.longbien.models.VehicleColor;
import com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_info.ParkingInfoFragment;

import java.util.ArrayList;
import java.util.List;


public class SelectVehicleColorDialog extends DialogFragment {
    OnClickButtonListener listenerPositive;
    VehicleColorAdapter vehicleColorAdapter;

    /**
     * Working copies of the options. Every entry in selectedVehicleColors is one of the objects in
     * vehicleColors, so flipping a flag shows up in both lists.
     */
    List<VehicleColor> vehicleColors;
    List<VehicleColor> selectedVehicleColors;

    TextView btnPositive;
    TextView btnNegative;
    RecyclerView recyclerView;

    public static void handleColorSelected(SelectVehicleColorDialog dialog, VehicleColor item) {
        dialog.selectVehicleColor(item);
    }

    /**
     * The clicked color is the adapter's copy, so each branch looks up the dialog's own object
     * with the same id and changes that object instead.
     */
    private void selectVehicleColor(VehicleColor color) {
        if (color.isSelected()) {
            VehicleColor clone = new VehicleColor();
            for (VehicleColor vehicleColor : vehicleColors) {
                if (vehicleColor.getId() == color.getId()) {
                    clone = vehicleColor;
                    break;
                }
            }
            clone.setSelected(false);
            selectedVehicleColors.remove(clone);
        } else {
            // Caps the choice at two. With red and blue chosen, tapping white only shows the
            // warning toast, while deselecting is always allowed.
            if (selectedVehicleColors.size() < 2) {
                VehicleColor clone = new VehicleColor();
                for (VehicleColor vehicleColor : vehicleColors) {
                    if (vehicleColor.getId() == color.getId()) {
                        clone = vehicleColor;
                        break;
                    }
                }
                clone.setSelected(true);
                selectedVehicleColors.add(clone);
            } else {
                Toast.makeText(requireContext(), getString(R.string.warning_parking_info_vehicle_color), Toast.LENGTH_SHORT).show();
            }
        }
        // Resubmitted even when nothing changed; the adapter builds a new list from clones of
        // these items and diffs it against the rows it shows.
        vehicleColorAdapter.submitList(vehicleColors);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Rect displayRectangle = new Rect();
        Window window = requireDialog().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        requireDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // TRANSIT_NONE is 0, so the window background is a fully transparent color.
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(FragmentTransaction.TRANSIT_NONE));
        return inflater.inflate(R.layout.fragment_select_vehicle_color, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnPositive = view.findViewById(R.id.btnPositive);
        btnNegative = view.findViewById(R.id.btnNegative);
        recyclerView = view.findViewById(R.id.recyclerView);

        // Rows are matched by id, and a matched row is redrawn when equals reports a difference.
        DiffUtil.ItemCallback<VehicleColor> diff = new DiffUtil.ItemCallback<VehicleColor>() {
            @Override
            public final boolean areItemsTheSame(VehicleColor oldItem, VehicleColor newItem) {
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public final boolean areContentsTheSame(VehicleColor oldItem, VehicleColor newItem) {
                return oldItem.equals(newItem);
            }
        };
        vehicleColorAdapter = new VehicleColorAdapter(diff);
        // Set before any row can be clicked, since each row's click is routed to this dialog.
        vehicleColorAdapter.colorClickHandler = this;
        recyclerView.setAdapter(vehicleColorAdapter);
        vehicleColorAdapter.submitList(vehicleColors);

        btnPositive.setOnClickListener(v -> {
            if (listenerPositive != null) {
                // Passes the dialog's own list, not a copy.
                listenerPositive.onClick(selectedVehicleColors);
            }
            // Dismisses whether or not a listener is set.
            SelectVehicleColorDialog.this.dismiss();
        });
        btnNegative.setOnClickListener(v -> SelectVehicleColorDialog.this.dismiss());
    }


    public void setListenerPositive(OnClickButtonListener listener) {
        this.listenerPositive = listener;
    }

    public void setVehicleColors(List<VehicleColor> vehicleColorOptions, List<VehicleColor> selectedVehicleColorOptions) {
        // Both lists are rebuilt on every call, so earlier selections are dropped.
        vehicleColors = new ArrayList<>();
        selectedVehicleColors = new ArrayList<>();

        for (VehicleColor vehicleColor : vehicleColorOptions) {
            vehicleColors.add(vehicleColor.clone());
        }

        // Marks every working copy whose id matches a preselected one. For options 1, 2 and 3 with
        // 2 preselected, the copy of 2 is flagged and becomes the only selected entry. The
        // two-color cap is not applied here.
        for (VehicleColor selectedVehicleColorOption : selectedVehicleColorOptions) {
            for (VehicleColor vehicleColorOption : vehicleColors) {
                if (selectedVehicleColorOption.getId() == vehicleColorOption.getId()) {
                    vehicleColorOption.setSelected(true);
                    selectedVehicleColors.add(vehicleColorOption);
                }
            }
        }
    }

    /**
     * The positive button hands the chosen colors to this listener.
     */
    public static interface OnClickButtonListener {
        /**
         * Called before the dialog dismisses itself.
         */
        void onClick(List<VehicleColor> selectedVehicleColors);
    }

}
