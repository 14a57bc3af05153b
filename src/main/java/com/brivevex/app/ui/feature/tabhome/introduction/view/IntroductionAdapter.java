/*
 * Pager adapter that shows one popup image per entry, loading each thumbnail with Glide and
 * forwarding image and close taps to the owning fragment. The fragment builds it with the fetched
 * list. bindItem reads the entry at the given position and wires that holder's views to it.
 */
package com.brivevex.app.ui.feature.tabhome.introduction.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.brivevex.app.R;
import com.brivevex.app.ui.base.RecycledPagerAdapter;
import com.brivevex.app.ui.feature.tabhome.introduction.object.IntroductionObj;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class IntroductionAdapter extends RecycledPagerAdapter<IntroductionAdapter.IntroViewHolder> {

    /**
     * Raw list: bindItem casts each element to IntroductionObj, so it must hold only those.
     */
    public final List items;
    public final FragmentActivity activity;
    public final IntroductionFragment fragment;
    public LayoutInflater inflater;

    public IntroductionAdapter(List items,
                            FragmentActivity activity,
                            IntroductionFragment fragment) {
        this.items = items;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void bindItem(RecycledPagerAdapter.ViewHolder v, int position) {
        IntroViewHolder viewHolder = (IntroViewHolder) v;
        IntroductionObj item = (IntroductionObj) items.get(position);

        // Shows the placeholder until the thumbnail loads; ALL keeps both the downloaded data and
        // the resized result in the disk cache.
        Glide.with((Activity) activity)
                .load(item.getThumb())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.images_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(viewHolder.introImage);

        // Listeners are set again on every bind, so a reused holder acts on the item now at its
        // position rather than the one it last showed.
        viewHolder.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onCloseItemIntoClick();
            }
        });

        // add click for image
        viewHolder.introImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onItemIntroClick(item);
            }
        });
    }

    /**
     * Looks up the close and image views once, when the holder is built.
     */
    public static class IntroViewHolder extends RecycledPagerAdapter.ViewHolder {
        public final ImageView closeButton;
        public final ImageView introImage;

        public IntroViewHolder(View v) {
            super(v);
            closeButton = v.findViewById(R.id.imgClose);
            introImage = v.findViewById(R.id.imgIntro);
        }
    }
}
