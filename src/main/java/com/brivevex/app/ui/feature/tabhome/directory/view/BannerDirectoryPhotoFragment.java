/*
 * Banner slide showing one banner image. onCreate turns the JSON string in the PARAM_BANNER
 * argument into a Banner with Gson; iniView then loads its image through Glide and opens
 * BannerDetailActivity with its URL when tapped.
 */
package com.brivevex.app.ui.feature.tabhome.directory.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.brivevex.app.R;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.tabhome.directory.object.Banner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

public class BannerDirectoryPhotoFragment extends BaseFragment {

    public static final String PARAM_BANNER = "PARAM_BANNER";
    ImageView imgBannerPhoto;
    private Banner mBanner;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_banner_directory_photo;
    }

    @Override
    public void iniView(View view) {
        imgBannerPhoto = view.findViewById(R.id.imgBannerPhoto);

        // mBanner stays null when the argument is missing or its JSON fails to parse, so the view
        // gets no image and no click handler.
        if (mBanner == null) return;

        // Glide.with(this) ties the load to this fragment's lifecycle; ALL caches both the source
        // and the resized image on disk.
        Glide.with(this)
                .load(mBanner.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.ic_loading).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imgBannerPhoto);

        imgBannerPhoto.setOnClickListener(v -> {
            BannerDetailActivity.startBannerDetailActivity(getActivity(), mBanner.getUrl());
        });

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(PARAM_BANNER)) {
            String banner = getArguments().getString(PARAM_BANNER);
            try {
                mBanner = new Gson().fromJson(banner, Banner.class);

            } catch (Exception ex) {

            }
        }
    }

}
