/*
 * Restyles the shared image picker dialog for challenge screens: after the base onCreate it sets
 * the title to the upload-image string and gives the title, camera, gallery and cancel labels the
 * Roboto regular font. Each of these four views is cast to TextView, so all four must be TextView
 * instances.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.tabmore.ImagePickerDialog;

public class ImagePickerLifeStyleDialog extends ImagePickerDialog {

    public ImagePickerLifeStyleDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((TextView) titleView).setText(getContext().getString(R.string.challenge_detail_upload_image));

        // One loaded font instance is shared by all four labels.
        Typeface customFont = ResourcesCompat.getFont(getContext(), R.font.roboto_regular);
        ((TextView) titleView).setTypeface(customFont);
        ((TextView) cameraView).setTypeface(customFont);
        ((TextView) galleryView).setTypeface(customFont);
        ((TextView) cancelView).setTypeface(customFont);

    }
}
