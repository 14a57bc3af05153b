/*
 * Shows the attachments full screen in a ViewPager built in code, with a close button laid over
 * the top-end corner. The list and the start index come in through the constructor and are held in
 * final fields. A null list gives the adapter an empty list, and a start index out of range leaves
 * the pager on its first page.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.customview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.brivevex.app.R;
import com.brivevex.app.network.longbien.models.VocTicketAttachment;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.adapter.ImageSlideAdapter;

import java.util.ArrayList;

/**
 * The images of a ticket message, full screen, opened at the tapped one.
 */
public class ImageReviewDialog extends DialogFragment {
    private final ArrayList<VocTicketAttachment> images;
    private final int position;

    public ImageReviewDialog() {
        this(null, 0);
    }

    public ImageReviewDialog(ArrayList<VocTicketAttachment> images, int position) {
        this.images = images;
        this.position = position;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a black full-screen theme with no title bar in place of the default dialog frame.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(inflater.getContext());
        // Gives the code-built pager an id, since Android keys saved view state by id.
        pager.setId(View.generateViewId());
        pager.setAdapter(new ImageSlideAdapter(inflater.getContext(), images == null ? new ArrayList<>() : images));
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView close = new ImageView(inflater.getContext());
        close.setImageResource(R.drawable.ic_close_white);
        close.setOnClickListener(v -> dismiss());
        // 48 dp: at density 2 the button is 96 px square.
        int size = (int) (48 * inflater.getContext().getResources().getDisplayMetrics().density);
        // Added after the pager, so it is drawn above the images.
        root.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        // Jumps to the tapped image without a scroll animation; null images or a position outside
        // 0..size-1 keep the first page.
        if (images != null && position >= 0 && position < images.size()) pager.setCurrentItem(position, false);
        return root;
    }
}
