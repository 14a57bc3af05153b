/*
 * Renders floors in a spinner. The closed spinner shows the current floor's title in an
 * item_floor_map row, and the open list uses item_selecting_floor_map rows, styling the row at
 * selectedPosition as selected. Both view methods keep the title view in a ViewHolder stored as
 * the row's tag, so recycled rows skip the lookup. The caller must set context before rows are
 * drawn and keep selectedPosition in step with the spinner's choice.
 */
package com.brivevex.app.ui.feature.floormap.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.floormap.object.FloorMap;

import java.util.List;

/**
 * Adapter for the floor {@link android.widget.Spinner} that shows each floor's title.
 */
public class FloorAdapter extends ArrayAdapter<FloorMap> {

    /**
     * The constructor does not set this, so it must be assigned before rows are drawn, because
     * both view methods inflate layouts and read colors through it.
     */
    public Context context;

    public List items;

    /**
     * Holds the title view for each list item.
     */
    public static class ViewHolder {
        public final TextView title;

        public ViewHolder(View container) {
            title = container.findViewById(R.id.text);
        }

    }

    /**
     * Construct a new {@link FloorAdapter}.
     *
     * @param context The current context used to inflate the layout file
     * @param objects The floors
     */
    public FloorAdapter(Context context, int textViewResourceId, List objects) {
        // Both view methods inflate their own layouts, so the resource id given here does not
        // shape the rows.
        super(context, textViewResourceId, objects);
    }

    /**
     * Index of the row styled as selected in the drop-down. It starts at 0, and the owner updates
     * it and then calls notifyDataSetChanged.
     */
    public int selectedPosition;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuse the cached holder to avoid repeated findViewById(int) calls
        FloorAdapter.ViewHolder viewHolder;

        if (convertView == null) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            convertView = mInflater.inflate(R.layout.item_floor_map, parent, false);

            viewHolder = new FloorAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FloorAdapter.ViewHolder) convertView.getTag();
        }

        // getItem reads the list passed to the constructor, so position must fall within its size.
        FloorMap item = getItem(position);
        viewHolder.title.setText(item.getTitle());

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // Reuse the cached holder to avoid repeated findViewById(int) calls
        FloorAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            convertView = mInflater.inflate(R.layout.item_selecting_floor_map, parent, false);

            viewHolder = new FloorAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FloorAdapter.ViewHolder) convertView.getTag();
        }

        FloorMap item = getItem(position);
        viewHolder.title.setText(item.getTitle());
        // Both branches set the background and the text color because a recycled row may still
        // carry the other style.
        if (position == selectedPosition) {
            convertView.findViewById(R.id.text).setBackgroundResource(R.drawable.bg_floor_item_selected);
            ((TextView) convertView.findViewById(R.id.text)).setTextColor(context.getResources().getColor(R.color.white));
        } else {
            convertView.findViewById(R.id.text).setBackgroundResource(R.drawable.bg_floor_item_not_selected);
            ((TextView) convertView.findViewById(R.id.text)).setTextColor(context.getResources().getColor(R.color.color_2D2D2D));
        }
        return convertView;
    }
}
