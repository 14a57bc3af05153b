/*
 * Shows an image loaded from a URL argument and lets the user either cancel or pass the image to a
 * listener for download. onCreate reads the URL from the arguments. onViewCreated loads that URL
 * with Glide into a bitmap target, which stores the bitmap and displays it, and also wires both
 * buttons to dismiss the dialog. The download button also passes the stored bitmap and the URL to
 * the listener set through setOnDownloadImageListener.
 */
package com.brivevex.app.ui.feature.tabhome.games;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.brivevex.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class DownloadImageDialog extends DialogFragment {
    /**
     * Stays null until Glide delivers the image, so a download tapped before loading finishes
     * passes null to the listener.
     */
    Bitmap bitmap = null;
    private OnDownloadImageListener onDownloadImageListener;
    String url = null;

    void cancelClick(View view) {
        dismissAllowingStateLoss();
    }

    void downloadClick(View view) {
        // The dialog closes before the listener runs, and without a listener the tap only closes
        // it; allowing state loss lets the dismissal go through even after state has been saved.
        dismissAllowingStateLoss();
        OnDownloadImageListener listener = this.onDownloadImageListener;
        if (listener != null) {
            listener.onDownloadImage(this.bitmap, this.url);
        }
    }

    @Override // androidx.fragment.app.Fragment, androidx.fragment.app.DialogFragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // A missing key gives an empty string, which makes onViewCreated skip image loading.
            this.url = getArguments().getString("URL_IMAGE", "");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.download_image_layout, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Back presses and taps outside the dialog do not close it.
        getDialog().setCancelable(false);
        ImageView imageView = (ImageView) view.findViewById(R.id.ivQr);
        TextView textView = (TextView) view.findViewById(R.id.btnCancel);
        TextView textView2 = (TextView) view.findViewById(R.id.btnDownload);
        if (!TextUtils.isEmpty(this.url)) {
            CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {

                @Override // com.bumptech.glide.request.target.Target
                public void onLoadCleared(Drawable drawable) {
                }

                @Override // com.bumptech.glide.request.target.Target
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    // The loaded bitmap is kept for downloadClick and also shown in the preview.
                    DownloadImageDialog.this.bitmap = bitmap;
                    imageView.setImageBitmap(bitmap);
                }
            };
            Glide.with(requireContext()).asBitmap().load(this.url).into(target);
        }
        textView.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                DownloadImageDialog.this.cancelClick(view);
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                DownloadImageDialog.this.downloadClick(view);
            }
        });
    }

    public void setOnDownloadImageListener(OnDownloadImageListener onDownloadImageListener) {
        this.onDownloadImageListener = onDownloadImageListener;
    }
}
