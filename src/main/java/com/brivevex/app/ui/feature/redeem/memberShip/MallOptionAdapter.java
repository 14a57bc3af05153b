/*
 * Binds MallData rows for the mall chooser and tracks one checked position. Each bind picks a
 * Vietnamese or English name from the stored language and shows the check icon only on the
 * selected row. A tap on a row moves the selection, redraws the old and new rows and passes the
 * mall's id to selectionListener. The owning dialog sets malls, selectedPosition and
 * selectionListener.
 */
package com.brivevex.app.ui.feature.redeem.memberShip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;

import java.util.List;
import java.util.Locale;

import ui.misc.DialogConfirmClickListener;

public class MallOptionAdapter extends RecyclerView.Adapter {
    /**
     * Set by the owner; a null list makes the adapter report zero rows.
     */
    public List malls;
    /**
     * Index of the checked row; -1 means no row is checked.
     */
    public int selectedPosition;
    public DialogConfirmClickListener selectionListener;

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so nothing is bound and no row can be tapped.
        return (malls != null) ? malls.size() : 0;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater= LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_mall_option, parent, false);
        // The row is inflated without attaching it to parent, as RecyclerView needs.
        return new MallOptionViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MallOptionViewHolder viewHolder = (MallOptionViewHolder) holder;
        MallData mall = (MallData)malls.get(position);
        boolean isSelected = (position == selectedPosition);
        // use the saved language, falling back to the device language
        String language;
        // The "lang_code" value wins when present. Otherwise "language_key" is used, and if that
        // is unset the device language applies. Example: with neither key stored on a device set
        // to French, language is "fr", so nameEn is shown.
        if (SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null) {
            language = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
        } else {
            SharedPreferencesUtil util = SharedPreferencesUtil.getInstance();
            String defaultLanguage = Locale.getDefault().getLanguage();
            language = util.preferences.getString("language_key", defaultLanguage);
        }
        String name;
        // Only "vi", in any letter case, selects the local name; every other language gets nameEn.
        if (language.equalsIgnoreCase("vi")) name = mall.name;
        else name = mall.nameEn;
        viewHolder.nameText.setText(name);
        // Both branches set the visibility because holders are reused; a recycled row that was
        // checked would otherwise keep its icon.
        if (isSelected) viewHolder.checkIcon.setVisibility(View.VISIBLE);
        else viewHolder.checkIcon.setVisibility(View.GONE);
    }//bind

    public class MallOptionViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final ImageView checkIcon;
        public final static int DEFAULT_FLAG = 0;

        public MallOptionViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvMallName);
            checkIcon = itemView.findViewById(R.id.iconCheck);
            //set listener
            itemView.setOnClickListener(v -> onRowClick());
        }

        /**
         * A holder that is detached or waiting for layout reports NO_POSITION; the tap is skipped
         * then, and also when the adapter has no selection listener. Both the old and the new row
         * are redrawn so the previous highlight clears.
         */
        private void onRowClick() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION || selectionListener == null) {
                return;
            }
            int previousSelectedPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(previousSelectedPosition);
            notifyItemChanged(selectedPosition);
            // The id comes from the list at the tapped position after the highlight has moved.
            selectionListener.invoke(((MallData) malls.get(position)).id);
        }
    }//view holder
}//adapter
