/*
 * Shows one banner image that comes in the fragment arguments as JSON and opens the banner's
 * detail screen when the image is tapped. onCreate turns the JSON into a Banner. iniView then
 * loads the banner image with Glide and sets the click handler, so it relies on onCreate having
 * run first.
 */
package com.brivevex.app.aeon_haiphong.tabhome.directory.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.brivevex.app.R;
import com.brivevex.app.aeon_haiphong.tabhome.directory.object.Banner;
import com.brivevex.app.ui.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

public class BannerDirectoryPhotoFragment extends BaseFragment {
    /**
     * Argument key whose value must be a Banner serialized as a JSON string.
     */
    public static final String PARAM_BANNER = "PARAM_BANNER";
    private Banner mBanner;
    ImageView imgBannerPhoto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments, a missing key or JSON that fails to parse all leave mBanner null,
        // because the exception is swallowed.
        if (getArguments() != null && getArguments().containsKey(PARAM_BANNER)) {
            String json = getArguments().getString(PARAM_BANNER);
            try {
                Gson gson = new Gson();
                mBanner = gson.fromJson(json, Banner.class);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void iniView(View v) {
        imgBannerPhoto = (ImageView) v.findViewById(R.id.imgBannerPhoto);
        // With no banner, the image view stays empty and gets no click listener.
        if (mBanner == null) return;
        Glide.with(this).load(mBanner.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.ic_loading).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imgBannerPhoto);
        // The tap opens the detail activity with the banner's URL, not its image.
        imgBannerPhoto.setOnClickListener(v1 -> BannerDetailActivity.startBannerDetailActivity(getActivity(), mBanner.getUrl()));

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_banner_directory_photo;
    }


}
