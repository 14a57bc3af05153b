/*
 * Binds each string in items to the tvAnimalName text of an item_transportation row and turns a
 * row tap into a selection. The tap handler passes only the adapter position to the dialog's
 * listener, then dismisses the dialog whether or not a listener is set. inflater, items and dialog
 * are public fields that must be set before the RecyclerView first asks for rows.
 */
package com.brivevex.app.ui.feature.s0200_create_account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;

import java.util.ArrayList;

public class TransportationAdapter extends RecyclerView.Adapter<TransportationAdapter.ViewHolder> {

    public ArrayList items;
    public LayoutInflater inflater;
    public DialogTransportationType dialog;

    @Override
    public int getItemCount() {
        // items must be non-null here; an empty list gives a count of 0 and shows no rows.
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String animal = (String) items.get(position);
        holder.nameText.setText(animal);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_transportation, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView nameText;

        public ViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tvAnimalName);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (dialog != null) {
                // Taken at tap time, so it reflects the row's current place in the adapter.
                int position = getAdapterPosition();
                if (dialog.listener != null) {
                    String name = (String) dialog.items.get(position);
                    dialog.listener.onTransportSelected(position);
                }
                // Runs even when no listener is set, so a tap always closes the dialog.
                dialog.dismiss();
            }
        }
    }


}
