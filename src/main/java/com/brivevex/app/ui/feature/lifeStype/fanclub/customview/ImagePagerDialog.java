/*
 * A full-screen DialogFragment whose views are built in code without a layout. A subclass supplies
 * getCount and load. The anonymous PagerAdapter asks getCount for the page count and calls load
 * for each ImageView page it creates. The position given to the constructor picks the first page
 * shown, and out-of-range values leave the pager on its first page.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.customview;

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
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivevex.app.R;

/**
 * Full-screen pager over a list of images, opened at one of them, with a close button.
 */
abstract class ImagePagerDialog extends DialogFragment {
    /**
     * This is the requested start page. It is checked against getCount only when the view is
     * created.
     */
    private final int position;

    ImagePagerDialog(int position) {
        this.position = position;
    }

    abstract int getCount();

    /** Shows image {@code index} in the view. */
    abstract void load(ImageView view, int index);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is created, for the full-screen black
        // theme to apply.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(inflater.getContext());
        // Gives the pager an id so the view system can save and restore its state.
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The count is read from the subclass each time it is asked. A count of 0 gives an
                // empty pager with only the close button.
                return ImagePagerDialog.this.getCount();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup group, int index) {
                // Each page is a new ImageView, scaled to fit inside the screen, and load fills it
                // for this index.
                ImageView image = new ImageView(group.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                load(image, index);
                // The page is added to the pager before it is returned. The returned object is the
                // view itself, which is what isViewFromObject compares.
                group.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup group, int index, @NonNull Object object) {
                // Removes the page view that instantiateItem added once the pager drops that page.
                group.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView close = new ImageView(inflater.getContext());
        close.setImageResource(R.drawable.ic_close_white);
        close.setOnClickListener(v -> dismiss());
        // This is 48 dp converted to pixels. On a density of 2.0 that gives 96 px square.
        int size = (int) (48 * inflater.getContext().getResources().getDisplayMetrics().density);
        // The close button is added after the pager, so it is drawn on top of the images, at the
        // top end corner.
        root.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        // The adapter is already set, so the jump works without animation. A position of 3 with a
        // count of 2 fails the check and the pager stays at page 0.
        if (position >= 0 && position < getCount()) pager.setCurrentItem(position, false);
        return root;
    }
}
