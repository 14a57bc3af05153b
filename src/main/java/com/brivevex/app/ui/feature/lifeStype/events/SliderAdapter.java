/*
 * Feeds banner images to an auto image slider. The adapter holds a list of Banner items, creates
 * SliderAdapterVH holders from a layout and binds each banner by position. Every method that
 * changes the list calls notifyDataSetChanged, so the slider redraws all pages.
 */
package com.brivevex.app.ui.feature.lifeStype.events;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.model.Banner;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends SliderViewAdapter<SliderAdapterVH> {
    private Context context;
    private List<Banner> mSliderItems = new ArrayList<>();

    public SliderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object instead of copying it, so deleteItem and addItem change that
     * same list. An unmodifiable list would make them throw.
     */
    public void addEvents(List<Banner> sliderItems) {
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    /**
     * Removes by index; an index outside 0 to size minus 1 throws.
     */
    public void deleteItem(int position) {
        this.mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(Banner sliderItem) {
        this.mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflated with a null root, so the container's layout params are not applied to the
        // item's root view.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item_events, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        viewHolder.bindData(mSliderItems.get(position));
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }
}
