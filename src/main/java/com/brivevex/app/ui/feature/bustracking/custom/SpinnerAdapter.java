/*
 * Drop-down adapter for one SpinnerTextView that remembers the chosen row and reports clicks to a
 * RouteSelectionDialog. A row click goes through ItemViewHolder, which updates the spinner, copies
 * the title and position into the BusSelectionCache, and then calls the dialog according to which
 * spinner owns the adapter. That cache is stored in and restored from shared preferences as JSON,
 * with the key picked by the spinner's view id.
 */
package com.brivevex.app.ui.feature.bustracking.custom;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.bustracking.dialog.RouteSelectionDialog;
import com.brivevex.app.ui.feature.bustracking.objects.BusSelectionCache;
import com.google.gson.Gson;

import app.account.devicetoken.GsonHelper;

public class SpinnerAdapter extends SpinnerTextViewBaseAdapter {

    public final SpinnerTextView view;
    public RouteSelectionDialog dialog = null;
    public BusSelectionCache selection;
    /**
     * Points at this instance; the base adapter passes it to each new ItemViewHolder.
     */
    public final SpinnerAdapter self;

    public SpinnerAdapter(SpinnerTextView spinner) {
        this.view = spinner;
        self = this;
        selection = new BusSelectionCache();
    }

    /**
     * Only the start and end spinners have a key, so any other id leaves cache empty and nothing
     * is restored. A stored value replaces selection and reselects its row: a saved position 2 is
     * highlighted only if the list already has more than two items, but its title is always shown.
     */
    public final void restoreSelection() {
        String cache = "";
        if (view.getId() == R.id.spinnerStartLocation) {
            cache = SharedPreferencesUtil.getString(view.getContext(), "BUS_TRACKING_POINT", "");
        } else if (view.getId() == R.id.spinnerEndLocation) {
            cache = SharedPreferencesUtil.getString(view.getContext(), "BUS_TRACKING_ROUTE", "");
        }
        if (cache.length() > 0) {
            selection = GsonHelper.fromJson(BusSelectionCache.class, cache);
            String title = selection.getTitle();
            view.selectItem(selection.getPosition(), title);
        }
    }

    /**
     * Writes the selection as JSON under the same keys that restoreSelection reads; run when the
     * chosen route is confirmed.
     */
    public final void reset() {
        if (view.getId() == R.id.spinnerStartLocation) {
            SharedPreferencesUtil.putString(view.getContext(), "BUS_TRACKING_POINT", new Gson().toJson(selection));
        } else if (view.getId() == R.id.spinnerEndLocation) {
            SharedPreferencesUtil.putString(view.getContext(), "BUS_TRACKING_ROUTE", new Gson().toJson(selection));
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView textView;
        public final SpinnerAdapter adapter;
        public int position = 0;
        public String title;

        public ItemViewHolder(View itemView, SpinnerAdapter adapter) {
            super(itemView);

            this.adapter = adapter;
            this.textView = itemView.findViewById(R.id.txtSpinnerItem);
            this.textView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // These values were written by onBindViewHolder for the row this holder currently
            // shows.
            int position = this.position;
            String title = this.title;
            final SpinnerTextView view = adapter.view;
            view.selectItem(position, title);
            if (adapter.selection != null) {
                adapter.selection.setTitle(title);
                adapter.selection.setPosition(position);
            }
            // dialog stays null until the owner assigns it. A start-spinner click reloads the end
            // points for that row, and an end-spinner click fixes the route.
            if (adapter.dialog != null) {
                if (view.getId() == R.id.spinnerStartLocation) {
                    adapter.dialog.loadDepartTimes(position, false);
                } else if (view.getId() == R.id.spinnerEndLocation) {
                    adapter.dialog.onRouteSelected(position);
                }
            }
        }
    }
}
