/*
 * Forwards a tap on an earn-point row to the ChooseItemListener, using the holder's adapter
 * position read at click time; while the holder has no position, that value is
 * RecyclerView.NO_POSITION (-1).
 */
package com.brivevex.app.ui.feature.redeem.earnPoint;

import android.view.View;

public final class ItemClickListener2 implements View.OnClickListener {

  public final EarnPointAdapter.ItemViewHolder viewHolder;
  public final ChooseItemListener listener;

  public ItemClickListener2(EarnPointAdapter.ItemViewHolder viewHolder, ChooseItemListener listener) {
    this.viewHolder = viewHolder;
    this.listener = listener;
  }

  @Override
  public final void onClick(View v) {
    int adapterPosition = viewHolder.getAdapterPosition();
    this.listener.chooseItem(adapterPosition);
  }
}
