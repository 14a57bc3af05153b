/*
 * Shows an image loaded from a URL given in the fragment arguments and passes it to a listener
 * when the user taps download. onCreate reads the URL. onViewCreated loads it through Glide into a
 * custom target that keeps the decoded bitmap in a field. The download button dismisses the dialog
 * and then hands that bitmap and the URL to the listener set by setOnDownloadImageListener.
 */
package com.brivevex.app.aeon_haiphong.tabhome.games;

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
    private OnDownloadImageListener onDownloadImageListener;
    String url = null;
    /**
     * Holds the last bitmap Glide delivered. It is null until loading finishes or after the load
     * is cleared, so the listener can receive null.
     */
    Bitmap bitmap = null;
    public void setOnDownloadImageListener(OnDownloadImageListener eventListener) {
        onDownloadImageListener = eventListener;

        new OnDownloadImageListener() {
            @Override
            public void onClickDownload(Bitmap bitmap, String url) {

            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key yields an empty string, which skips the image load below.
            url = getArguments().getString("URL_IMAGE", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.download_image_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Back presses and outside touches do not close the dialog; the two buttons dismiss it.
        getDialog().setCancelable(false);

        ImageView ivQR = view.findViewById(R.id.ivQr);
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btnDownload = view.findViewById(R.id.btnDownload);

        if(!TextUtils.isEmpty(url)) {
            CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap _bitmap, Transition<? super Bitmap> transition) {
                    bitmap = _bitmap;
                    ivQR.setImageBitmap(bitmap);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    // Glide is reclaiming the resource here, so the stale bitmap reference is
                    // dropped and the placeholder is shown instead.
                    bitmap = null;
                    ivQR.setImageDrawable(placeholder);
                }

            };
            Glide.with(requireContext()).asBitmap().load(url).into(target);
        }

        btnCancel.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });

        btnDownload.setOnClickListener(v1 -> {
            // The dialog is dismissed before the listener runs, and the state-loss variant lets
            // the dismissal proceed even after the fragment state has been saved.
            dismissAllowingStateLoss();
            if(onDownloadImageListener != null) {
                onDownloadImageListener.onClickDownload(bitmap, url);
            }
        });
    }
}
