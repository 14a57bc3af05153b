/*
 * Renders the mall list as rows, each with a localized mall name and a check icon for the selected
 * mall. The host fragment assigns mallList and fragment directly before it attaches the adapter. A
 * tap on a row is forwarded to that fragment with the row's adapter position, and the fragment
 * updates the checked flags and calls notifyDataSetChanged to redraw.
 */
package com.brivevex.app.ui.feature.screen_select_location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;

import java.util.List;
import java.util.Locale;

public class LocationAdapter extends RecyclerView.Adapter {

    /**
     * Receives row taps, so it must be set before any row can be clicked.
     */
    public Select_Location_Fragment fragment;
    /**
     * Read on every bind and by getItemCount, so it must be assigned before the adapter is
     * attached to a RecyclerView.
     */
    public List<MallData> mallList;

    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, int position);
    }

    public LocationAdapter() {

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.location_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        MallData obj = mallList.get(position);

        // Uses lang_code if it is stored, otherwise language_key, otherwise the device locale
        // language; for example, with neither key stored and an en device, the English name is
        // shown.
        String language = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null ? SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) : SharedPreferencesUtil.getInstance().preferences.getString("language_key", Locale.getDefault().getLanguage());

        if (language.equalsIgnoreCase("vi")) {
            itemHolder.nameText.setText(mallList.get(position).getName());
        } else {
            itemHolder.nameText.setText(mallList.get(position).getNameEn());
        }

        // Both branches set the icon visibility and the text color because recycled holders keep
        // what they last showed; INVISIBLE keeps the icon's space reserved.
        if (mallList.get(position).getChecked()) {
            itemHolder.checkIcon.setVisibility(View.VISIBLE);
            int newColor = AeonApplication.getContext().getResources().getColor(R.color.colorAccent);
            itemHolder.nameText.setTextColor(newColor);
        } else {
            int gray = AeonApplication.getContext().getResources().getColor(R.color.black);
            itemHolder.nameText.setTextColor(gray);
            itemHolder.checkIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final int getItemCount() {

        return mallList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView checkIcon;
        public final TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            checkIcon = itemView.findViewById(R.id.imageView);
            nameText = itemView.findViewById(R.id.textView);
            // The whole row layout takes the tap, not just the text.
            RelativeLayout linearLayout = itemView.findViewById(R.id.relativeLayout);
            linearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            fragment.recyclerViewListClicked(view, getAdapterPosition());
        }
    }
}
