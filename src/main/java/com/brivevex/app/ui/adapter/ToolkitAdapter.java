/*
 * Shows toolkit entries as tiles sized to 22% of the screen width, in one of two modes chosen by
 * the constructor. The list constructor keeps the caller's list and binds each tile from remote
 * data through ToolkitViewHolder.bind. The no-argument constructor sets compact and starts with
 * its own empty list, and binding then uses local icon and name resources. In either mode, taps go
 * through ToolkitItemClickListener to the adapter's listener together with the bound entry.
 */
package com.brivevex.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.common.utils.ViewUtils;
import com.brivevex.app.databinding.LayoutItemToolHomeBinding;
import com.brivevex.app.ui.feature.screen_select_location.model.ToolkitConfigObj;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ToolkitAdapter extends RecyclerView.Adapter {

    public final List items;
    public LayoutInflater inflater;
    public OnClickToolKitListener listener;

    /**
     * Captured once at construction; every holder created later uses this value.
     */
    public final float screenWidth;

    /**
     * Read on every bind, so a change applies to rows rebound afterwards.
     */
    public boolean compact = false;

    public ToolkitAdapter(List items){
        super();
        this.screenWidth = ViewUtils.getScreenWidth();
        this.items = items;
        int itemCount = items.size();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ToolkitViewHolder viewHolder = (ToolkitViewHolder) holder;
        ToolkitConfigObj item = (ToolkitConfigObj) items.get(position);

        // Compact rows use getIconRes and getNameRes instead of the thumbnail and name strings,
        // always hide ivIcon2 with GONE, and pass action 1. Both modes show ivIcon1 only when the
        // badge string is non-empty.
        if(compact){
            Glide.with(viewHolder.binding.ivIcon3).load(item.getIconRes()).into(viewHolder.binding.ivIcon3);
            if (!item.getBadge().equals("")) {
                viewHolder.binding.ivIcon1.setVisibility(View.VISIBLE);
                Glide.with(viewHolder.binding.ivIcon1).load(item.getBadge()).into(viewHolder.binding.ivIcon1);
            } else {
                viewHolder.binding.ivIcon1.setVisibility(View.GONE);
            }
            final String toolName = viewHolder.itemView.getContext().getString(item.getNameRes());
            viewHolder.binding.tvToolName.setText(toolName);

            viewHolder.binding.getRoot().setOnClickListener(new ToolkitItemClickListener(viewHolder, item,1));
            viewHolder.binding.ivIcon2.setVisibility(View.GONE);
        }else{

            viewHolder.bind(item);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created from the first parent's context and reused for every later holder.
        if(inflater == null){
            inflater = LayoutInflater.from(parent.getContext());

        }
        LayoutItemToolHomeBinding binding = LayoutItemToolHomeBinding
                .inflate(inflater,parent,false);
        ToolkitViewHolder viewHolder = new ToolkitViewHolder(binding);
        return viewHolder;
    }

    public class ToolkitViewHolder extends RecyclerView.ViewHolder {

        public final LayoutItemToolHomeBinding binding;

        // Enclosing adapter, read by the click listeners
        final ToolkitAdapter adapter = ToolkitAdapter.this;

        public ToolkitViewHolder(@NonNull LayoutItemToolHomeBinding view) {
            super((view.getRoot()));
            this.binding = view;
            // The cast truncates: a 1080 px screen gives 237.6, so tiles are 237 px wide. These
            // params are set once per holder, not on each bind.
            int width = (int) (screenWidth * 0.22);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            binding.getRoot().setLayoutParams(params);
        }
        public void bind(ToolkitConfigObj item) {
            Glide.with(binding.ivIcon3).load(item.getThumb()).into(binding.ivIcon3);
            if (!item.getBadge().equals("")) {
                binding.ivIcon1.setVisibility(View.VISIBLE);
                Glide.with(binding.ivIcon1).load(item.getBadge()).into(binding.ivIcon1);
            } else {
                binding.ivIcon1.setVisibility(View.GONE);
            }
            binding.tvToolName.setText(item.getName());

            // Action 0 lets the click listener cast this holder back and reach adapter.listener; a
            // null listener drops the tap.
            binding.getRoot().setOnClickListener(new ToolkitItemClickListener(this, item,0));

            // A null or empty sub-toolkit list hides ivIcon2 with INVISIBLE, which keeps its
            // space, unlike the GONE used in compact mode.
            if(item.getSubToolkits() != null && !item.getSubToolkits().isEmpty()){
                binding.ivIcon2.setVisibility(View.VISIBLE);
            }else{
                binding.ivIcon2.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Receives the position read at tap time and the entry captured at bind time.
     */
    public interface OnClickToolKitListener {
        void onItemClick(int position, ToolkitConfigObj obj);
    }

    /**
     * Sets compact so onBindViewHolder takes the resource-based branch; the list is internal and
     * callers fill it through items.
     */
    public ToolkitAdapter() {
        super();
        this.screenWidth = ViewUtils.getScreenWidth();
        this.compact = true;
        items = new ArrayList();
    }
}
