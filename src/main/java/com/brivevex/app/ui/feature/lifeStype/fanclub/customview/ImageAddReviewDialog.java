package com.brivevex.app.ui.feature.lifeStype.fanclub.customview;

import android.widget.ImageView;

import com.brivevex.app.network.lifeStyle.model.UploadReviewImage;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The images picked for a review (new bitmaps or already uploaded ones), full screen.
 */
public class ImageAddReviewDialog extends ImagePagerDialog {
    private final ArrayList<UploadReviewImage> images;

    /**
     * For re-creation after a restore: the images are not kept, so only the close button shows.
     */
    public ImageAddReviewDialog() {
        this(null, 0);
    }

    public ImageAddReviewDialog(ArrayList<UploadReviewImage> images, int position) {
        super(position);
        this.images = images;
    }

    @Override
    int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    void load(ImageView view, int index) {
        UploadReviewImage image = images.get(index);
        if (image.getResizedImageBitmap() != null) {
            view.setImageBitmap(image.getResizedImageBitmap());
        } else {
            Glide.with(view).load(image.getPath_url()).into(view);
        }
    }
}
