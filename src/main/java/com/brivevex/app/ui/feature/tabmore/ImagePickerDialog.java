/*
 * Bottom-anchored dialog that offers camera, gallery and cancel choices and passes the chosen
 * source, with the withCrop flag, to an IPickPhoto listener. The owner assigns pickListener and
 * may set showTitle or withCrop after construction. onCreate reads showTitle when it builds the
 * views, and onClick reads withCrop on each tap. Camera and gallery taps do not dismiss the
 * dialog, so closing it after a pick is left to the listener or the caller.
 */
package com.brivevex.app.ui.feature.tabmore;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.brivevex.app.R;

public class ImagePickerDialog extends Dialog implements android.view.View.OnClickListener {

    /**
     * Must be assigned before a camera or gallery tap, since onClick calls it without a null
     * check.
     */
    public IPickPhoto pickListener;

    public View galleryView, cameraView, cancelView, titleView, titleLineView;

    public boolean showTitle;
    public boolean withCrop;

    /**
     * Shows the title row and picks without cropping unless either flag is changed before the
     * dialog is created.
     */
    public ImagePickerDialog(FragmentActivity activity) {
        super(activity);
        showTitle = true;
        withCrop = false;
    }

    /**
     * Leaves showTitle and withCrop at their false defaults, so the title row is hidden.
     */
    public ImagePickerDialog(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvCamera) {
            pickListener.onPickCamera(withCrop);
        } else if (v.getId() == R.id.tvGallery) {
            pickListener.onPickGallery(withCrop);
        } else if (v.getId() == R.id.tvCancel) {
            dismiss();
        } else {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, because the window rejects feature requests once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        /* Receives the visible display frame of the window; not used further. */
        Rect rectangle = new Rect();

        Window window = getWindow();

        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

        //Remove default assigned background to dialog layout container
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreate(savedInstanceState);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        setContentView(R.layout.dialog_image_picker);
        galleryView = findViewById(R.id.tvGallery);
        cameraView = findViewById(R.id.tvCamera);
        cancelView = findViewById(R.id.tvCancel);
        titleView = findViewById(R.id.tvTitle);
        titleLineView = findViewById(R.id.viewLineTitle);

        galleryView.setOnClickListener(this);
        cameraView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        if (showTitle) {
            titleView.setVisibility(View.VISIBLE);
            titleLineView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
            titleLineView.setVisibility(View.GONE);
        }

    }

    public interface IPickPhoto {
        void onPickCamera(boolean withCrop);
        void onPickGallery(boolean withCrop);
    }


}
