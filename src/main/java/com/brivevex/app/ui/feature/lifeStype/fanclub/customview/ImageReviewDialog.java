package com.brivevex.app.ui.feature.lifeStype.fanclub.customview;

import android.widget.ImageView;

import com.brivevex.app.network.lifeStyle.model.Attachments;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The images of a review, full screen.
 */
public class ImageReviewDialog extends ImagePagerDialog {
    private final ArrayList<Attachments> attachments;

    /**
     * For re-creation after a restore: the images are not kept, so only the close button shows.
     */
    public ImageReviewDialog() {
        this(null, 0);
    }

    public ImageReviewDialog(ArrayList<Attachments> attachments, int position) {
        super(position);
        this.attachments = attachments;
    }

    @Override
    int getCount() {
        return attachments == null ? 0 : attachments.size();
    }

    @Override
    void load(ImageView view, int index) {
        Glide.with(view).load(attachments.get(index).getPath_url()).into(view);
    }
}
