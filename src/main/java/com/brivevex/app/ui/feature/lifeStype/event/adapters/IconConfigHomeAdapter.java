/*
 * Shows a row of config icons sized so three fit across the given screen width, loading each icon
 * image for the saved language. Position 0 gets DEFAULT_TYPE and every later position gets type 1.
 * The holder uses that type to decide whether the item gets a left margin.
 */
package com.brivevex.app.ui.feature.lifeStype.event.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.databinding.ItemIconConfigHomeLifeStyleBinding;
import com.brivevex.app.ui.feature.lifeStype.event.LifeStyleEventListener;
import com.brivevex.app.ui.feature.screen_select_location.model.ToolkitConfigObj;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class IconConfigHomeAdapter extends RecyclerView.Adapter {
    public final ArrayList<ToolkitConfigObj> items = new ArrayList();
    public LifeStyleEventListener listener;
    public final int screenWidth;
    public final int spacing;

    public IconConfigHomeAdapter(int screenWidth, int spacing) {
        this.screenWidth = screenWidth;
        this.spacing = spacing;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? IconConfigViewHolder.DEFAULT_TYPE : 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        IconConfigViewHolder holder = (IconConfigViewHolder) viewHolder;
        ToolkitConfigObj configObj = items.get(position);
        holder.bind(configObj);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ItemIconConfigHomeLifeStyleBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_icon_config_home_life_style, viewGroup, false);
        return new IconConfigViewHolder(binding, viewType);

    }

    public class IconConfigViewHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder.
        public final IconConfigHomeAdapter adapter = IconConfigHomeAdapter.this;

        public final ItemIconConfigHomeLifeStyleBinding binding;
        /**
         * A compile-time constant, which is what lets this inner class declare it static.
         */
        public static final int DEFAULT_TYPE = 0;

        public IconConfigViewHolder(ItemIconConfigHomeLifeStyleBinding binding, int viewType) {
            super(binding.getRoot());
            this.binding = binding;
            // The width is a third of the screen minus ten spacings, and later items add 1.5 of
            // that back as a left margin. With screenWidth 1080 and spacing 4, items are 320 wide
            // with a 60 margin, and three of them fill 320*3 + 60*2 = 1080.
            int standardWidth = spacing*10;
            itemView.getLayoutParams().width =(screenWidth/3)-standardWidth;
            if (viewType > DEFAULT_TYPE) {
                // set margin cho các item có viewtype # DEFAULT_TYPE
                ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(itemView.getLayoutParams().width, itemView.getLayoutParams().height);
                // The margin is fifteen spacings, always a whole number, so the int cast drops
                // nothing.
                layoutParams.setMargins((int) (standardWidth * 1.5), 0, 0, 0);
                itemView.setLayoutParams(layoutParams);
            }

            itemView.setOnClickListener(new AdapterItemClickListener(this, 2));
        }

        private void bind(ToolkitConfigObj obj) {
            // Saved language "vi" loads thumb; every other language loads thumbEng.
            if (LocaleManager.getInstance().getSavedLanguage().equals("vi")){

                Glide.with((itemView.getContext())).load(obj.getThumb()).into(binding.ivIconConfig);
            }else {
                Glide.with((itemView.getContext())).load(obj.getThumbEng()).into(binding.ivIconConfig);
            }
        }
    }
}
