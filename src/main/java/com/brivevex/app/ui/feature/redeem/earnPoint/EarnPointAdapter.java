/*
 * Shows earn-point entries in a RecyclerView: each row binds the item's image resource and content
 * text, and a tap passes the row's position to the ChooseItemListener given at construction.
 */
package com.brivevex.app.ui.feature.redeem.earnPoint;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.ViewUtils;
import com.brivevex.app.databinding.ItemEarnPointBinding;
import com.brivevex.app.ui.feature.redeem.model.ItemEarnPoint;

import java.util.ArrayList;
import java.util.List;

public class EarnPointAdapter
    extends ListAdapter<ItemEarnPoint, EarnPointAdapter.ItemViewHolder> {

  public final ChooseItemListener listener;
  public final float screenWidth;
  /**
   * Rows count as the same item when their image values match, so two entries sharing an image are
   * diffed as one item whose content changed.
   */
  public static final DiffUtil.ItemCallback<ItemEarnPoint> DIFF_CALLBACK = new DiffUtil.ItemCallback<ItemEarnPoint>() {

    @Override
    public boolean areItemsTheSame(ItemEarnPoint oldItem, ItemEarnPoint newItem) {
      return oldItem.getImage() == newItem.getImage();
    }

    @Override
    public boolean areContentsTheSame(ItemEarnPoint oldItem, ItemEarnPoint newItem) {
      return oldItem.getImage() == newItem.getImage() && oldItem.getContent().equals(newItem.getContent());
    }
  };

  public EarnPointAdapter(ChooseItemListener listener) {
    super(DIFF_CALLBACK);
    // Read once here; each ViewHolder, being an inner class, reads it to size its row.
    this.screenWidth = ViewUtils.getScreenWidth();
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
    ItemEarnPoint itemEarnPoint = getItem(position);
    ItemEarnPointBinding binding = holder.binding;
    binding.earnPointIcon.setImageResource(itemEarnPoint.getImage());
    binding.nameEarnPoint.setText(itemEarnPoint.getContent());
  }

  @NonNull
  @Override
  public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The row is inflated without attaching to the parent, since RecyclerView adds the holder's
    // view itself.
    return new ItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_earn_point, parent, false), this.listener);
  }

  @Override
  public void submitList(@Nullable List<ItemEarnPoint> list) {
    // ListAdapter ignores a list identical to its current one, so copying means a resubmitted list
    // that has since been mutated is still diffed; null clears the list.
    super.submitList(list != null ? new ArrayList<>(list) : null);
  }

  public class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final ItemEarnPointBinding binding;

    public ItemViewHolder(final ItemEarnPointBinding binding, ChooseItemListener listener) {
      super(binding.getRoot());
      this.binding = binding;
      // One listener per holder; the position is looked up at click time, so recycled holders
      // report their current row.
      ItemClickListener2 clickListener = new ItemClickListener2(ItemViewHolder.this, listener);
      binding.getRoot().setOnClickListener(clickListener);
      int paddingWidth = binding.getRoot().getContext().getResources().getDimensionPixelSize(R.dimen.padding_item_earn_point);
      // Each item takes a fifth of the screen width minus the padding
      ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams((int) (0.2f * (screenWidth - paddingWidth)), android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
      // With screenWidth 1080 and a 40 px padding the width is (int)(0.2 × 1040) = 208 px, with
      // fractions truncated; height wraps the content.
      binding.getRoot().setLayoutParams(lp);
    }
  }
}
