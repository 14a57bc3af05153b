/*
 * Glide target that puts a loaded bitmap into the title holder's background image and shows it, or
 * hides that image when loading fails, so no empty frame is left. It writes through the holder's
 * binding, which must be set before a load finishes.
 */
package com.brivevex.app.ui.feature.lifeStype.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class TitleRegisterHolder$1 extends CustomTarget {
    public final TitleRegisterHolder holder;

    public TitleRegisterHolder$1(TitleRegisterHolder holder) {
        this.holder = holder;
    }

    @Override // com.bumptech.glide.request.target.Target
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override // com.bumptech.glide.request.target.Target
    public final void onLoadFailed(Drawable drawable) {
        holder.binding.ivBackground.setVisibility(View.GONE);
        super.onLoadFailed(drawable);
    }

    @Override // com.bumptech.glide.request.target.Target
    public final void onResourceReady(Object obj, Transition transition) {
        // The request that uses this target must deliver a Bitmap; any other resource type fails
        // this cast with ClassCastException.
        Bitmap bitmap = (Bitmap) obj;
        TitleRegisterHolder holder = this.holder;
        holder.binding.ivBackground.setImageBitmap(bitmap);
        holder.binding.ivBackground.setVisibility(View.VISIBLE);
    }
}
