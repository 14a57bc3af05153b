/*
 * Pager adapter that shows one full-size photo for each URL in photoUrls. The caller sets activity
 * and photoUrls before attaching it. instantiateItem inflates a page, starts the Glide load, adds
 * the page to the container and returns the page view itself as the key. That is why
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.brivevex.app.ui.feature.tabstores.listservices.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.brivevex.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class ServiceDetailAdapter extends PagerAdapter {

    public ServiceDetailActivity activity;
    public ArrayList<String> photoUrls;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Returns 0 until photoUrls is set, so the pager shows no pages.
        return photoUrls == null ? 0 : photoUrls.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View rootView = LayoutInflater.from(activity)
                .inflate(R.layout.item_service_photo, container, false);
        ImageView photo = rootView.findViewById(R.id.ivServicePhoto);
        String url = photoUrls.get(position);

        rootView.setTag(url);
        // Shows a loading placeholder until the image arrives; unlike the list thumbnails, the
        // photo is not cropped.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with((Context) activity)
                .load(url)
                .apply(requestOptions)
                .into(photo);

        container.addView(rootView);

        return rootView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
