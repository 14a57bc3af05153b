/*
 * Routes clicks from rows of several RecyclerView adapters to their callbacks, using the index
 * given at construction to choose which holder type to cast to and which callback to fire. Indexes
 * 0 and 1 come from the category and store choosers: the listener dismisses the owning dialog
 * first and then reports the chosen position or store to that dialog's own listener. Index 2
 * reports an add-image tap, 3 an image tap and ReviewStoreAdapter.ACTION_like a like tap, while
 * every other index is treated as the view-more row. Each branch does nothing when its adapter
 * callback or listener is null.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.ui.feature.lifeStype.fanclub.customview.ChooseCategoryDialog;
import com.brivevex.app.ui.feature.lifeStype.fanclub.customview.ChooseStoreDialog;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * The holder is cast to a concrete type in onClick, so it must be the type that matches index,
     * or a ClassCastException follows.
     */
    public final RecyclerView.ViewHolder holder;
    public final int index;

    public AdapterClickListener(RecyclerView.ViewHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // ACTION_view_more has no case label of its own: its value 5 falls through to default. Any
        // new action constant must avoid the values 0 to 4, or it will be routed to another holder
        // type.
        switch (index) {
            default:{
                ReviewStoreAdapter.ViewMoreHolder h = (ReviewStoreAdapter.ViewMoreHolder) holder;
                if(h.adapter.callback!=null){
                    h.getAdapterPosition();
                    h.adapter.callback.onViewMoreClicked();
                }
                break;
            }
            case ReviewStoreAdapter.ACTION_like:{
                ReviewStoreAdapter.ReviewViewHolder h = (ReviewStoreAdapter.ReviewViewHolder) holder;
                if(h.adapter.callback!=null){
                    h.adapter.callback.likeClicked(
                            h.getAdapterPosition()
                    );
                }
                break;
            }
            case 3:{
                ImageReviewAdapter.ImageHolder h = (ImageReviewAdapter.ImageHolder) holder;
                if(h.adapter.callback!=null){
                    h.adapter.callback.onImageClicked(
                            h.getAdapterPosition()
                    );
                }
                break;
            }
            case 2:{
                ImageAddReviewAdapter.UploadImageViewHolder h = (ImageAddReviewAdapter.UploadImageViewHolder)holder;
                if(h.adapter.listener!=null){
                    h.adapter.listener.onAddImageClicked();
                }
                break;
            }
            case 1:{
                ChooseStoreAdapter.BranchHolder h = (ChooseStoreAdapter.BranchHolder) holder;
                if(h.adapter.listener!=null){
                    int position = h.getAdapterPosition();
                    // The dialog is dismissed before the selection is reported. The position
                    // indexes dialog.stores directly, so the adapter's rows must stay in the same
                    // order as that list.
                    ChooseStoreDialog dialog = (ChooseStoreDialog) h.adapter.listener.dialog;
                    dialog.dismiss();
                    if(dialog.listener!=null){
                        dialog.listener.onStoreSelected(dialog.stores.get(position));
                    }
                }
                break;
            }
            case 0:{
                ChooseCategoryAdapter.CategoryHolder h = (ChooseCategoryAdapter.CategoryHolder) holder;
                if(h.adapter.listener!=null){
                    int position = h.getAdapterPosition();
                    ChooseCategoryDialog dialog = (ChooseCategoryDialog) h.adapter.listener.dialog;
                    dialog.dismiss();
                    if(dialog.listener!=null){
                        dialog.listener.onCategorySelected(position);
                    }
                }
                break;
            }
        }
    }
}
