/*
 * Binds a list of ToolkitConfigObj entries, supplied by the caller, to floating-button rows. Each
 * row shows a thumbnail badge and, for some keys, a floating icon. Each view holder attaches a
 * FloatButtonClickListener to the row and another to its icon once, when the holder is created.
 * Those listeners call back through the holder's adapter reference into floatingListener.
 */
package com.brivevex.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.databinding.ItemFloatButtonBinding;
import com.brivevex.app.ui.adapter.listener.OnItemFloatingListener;
import com.brivevex.app.ui.feature.screen_select_location.model.ToolkitConfigObj;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class FloatButtonHomeAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    /**
     * Holds the reference passed to the constructor, so later changes by the caller appear only
     * once the adapter is notified; a null list reports zero items.
     */
    public final ArrayList items;

    public OnItemFloatingListener floatingListener;

    public FloatButtonHomeAdapter(ArrayList items) {
        super();
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FloatButtonHomeViewHolder viewHolder = (FloatButtonHomeViewHolder) holder;
        ToolkitConfigObj item = (ToolkitConfigObj) items.get(position);
        viewHolder.bind(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created from the first parent's context and reused for every later holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        ItemFloatButtonBinding binding = ItemFloatButtonBinding.inflate(inflater, parent, false);
        FloatButtonHomeViewHolder viewHolder = new FloatButtonHomeViewHolder(binding);
        return viewHolder;
    }


    public class FloatButtonHomeViewHolder extends RecyclerView.ViewHolder {

        public final ItemFloatButtonBinding binding;

        // Enclosing adapter, read by the click listeners
        final FloatButtonHomeAdapter adapter = FloatButtonHomeAdapter.this;


        /**
         * Listeners are attached here rather than in bind, so a recycled holder keeps the same two
         * listeners and only its position changes.
         */
        public FloatButtonHomeViewHolder(@NonNull ItemFloatButtonBinding view) {
            super((view.getRoot()));
            binding = view;
            binding.getRoot().setOnClickListener(new FloatButtonClickListener(this, 0));
            binding.floatIcon.setOnClickListener(new FloatButtonClickListener(this, 1));

        }

        /**
         * Keys are compared by calling equals on getKey(), so a null key throws. Only "old_game"
         * gets a placeholder drawable, shown while the thumbnail loads. INVISIBLE rather than GONE
         * keeps the icon's space in the layout.
         */
        public void bind(ToolkitConfigObj item) {
            RequestOptions options = new RequestOptions();
            if(item.getKey().equals("old_game")){
                binding.floatIcon.setVisibility(View.VISIBLE);
                options.placeholder(R.drawable.game_mini);
            }else if(item.getKey().equals("survey")){
                binding.floatIcon.setVisibility(View.VISIBLE);
            }else{
                binding.floatIcon.setVisibility(View.INVISIBLE);
            }

            // Loading into the same target view makes Glide cancel any request left over from the
            // holder's previous item.
            Glide.with(binding.floatBadge)
                    .load(item.getThumb())
                    .apply(options)
                    .into(binding.floatBadge);
        }


    }




}
