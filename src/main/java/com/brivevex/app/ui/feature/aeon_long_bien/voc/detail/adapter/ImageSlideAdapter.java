/*
 * Pager adapter that shows each ticket attachment as a zoomable PhotoView, loading its URL with
 * Glide and showing a waiting placeholder until the image arrives. The view created for a page is
 * also its key object, which is why isViewFromObject compares by identity.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.brivevex.app.R;
import com.brivevex.app.network.longbien.models.VocTicketAttachment;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

public class ImageSlideAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<VocTicketAttachment> imgObjects;

    public ImageSlideAdapter(Context context, ArrayList<VocTicketAttachment> imgObjects) {
        this.context = context;
        this.imgObjects = imgObjects;
    }

    @Override
    public final int getCount() {
        return imgObjects.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        Glide.with(context)
                .load(imgObjects.get(position).getUrl())
                .placeholder(R.drawable.ic_waiting)
                .into(photoView);
        // The PhotoView is returned as the page key, so destroyItem receives this same view.
        container.addView(photoView, 0);
        return photoView;
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the PhotoView from instantiateItem, which is an ImageView subclass, so the
        // cast holds.
        container.removeView((ImageView) object);
    }
}
