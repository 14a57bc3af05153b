package com.brivevex.app.ui.feature.s0200_create_account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;

import java.text.Normalizer;
import java.util.List;

/**
 * The rows of the address picker. A tap reports the name and its place in the full list to the
 * dialog's listener, as a province (dialog index 0), a nationality (3) or a ward (any other).
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    public static final int INDEX_PROVINCE = 0;

    public static final int INDEX_NATIONALITY = 3;

    public LayoutInflater inflater;

    /** Every address of the dialog. */
    public List allItems;

    /** The addresses shown, all of them or those matching the search. */
    public List items;

    public DialogAddress dialog;

    /** Lower-case text without Vietnamese diacritics, so "Hà Nội" matches "ha noi". */
    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return decomposed.replace('đ', 'd').replace('Đ', 'D');
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_addr, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = String.valueOf(items.get(position));
        holder.tvName.setText(name);
        holder.itemView.setOnClickListener(v -> onItemClick(name));
    }

    private void onItemClick(String name) {
        int index = allItems.indexOf(name);
        switch (dialog.selectedIndex) {
            case INDEX_PROVINCE:
                dialog.listener.onTinhSelected(name, index);
                break;
            case INDEX_NATIONALITY:
                dialog.listener.onNationalitySelected(name, index);
                break;
            default:
                dialog.listener.onXaSelected(name, index);
                break;
        }
        dialog.dismiss();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvAddress);
        }
    }
}
