/*
 * Feeds a ViewPager with one page per photo URL, inflating item_store_photo and loading the URL
 * into it through Glide with a loading placeholder. The activity and photoUrls fields must be set
 * before the pager asks for pages; each page's root layout serves as its own key, added in
 * instantiateItem and removed in destroyItem.
 */
package com.brivevex.app.ui.feature.tabstores.liststores.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.brivevex.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class StoreDetailAdapter extends PagerAdapter {
    public StoreDetailActivity activity;

    public ArrayList<String> photoUrls;

    @Override
    public int getCount() {
        return photoUrls == null ? 0 : photoUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The identity check works because instantiateItem returns the inflated layout itself as
        // the page key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        StoreDetailActivity context = this.activity;
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.item_store_photo,
                        container, false);

        ImageView view = layout.findViewById(R.id.ivStorePhoto);
        String photo = photoUrls.get(position);
        // Tagging the page with its URL lets a caller find it with findViewWithTag.
        layout.setTag(photo);
        Glide.with((Context) context)
                .load(photo)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_loading)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(view);

        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
