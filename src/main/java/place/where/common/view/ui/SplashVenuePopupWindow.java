/*
 * A full-screen popup that shows a venue's splash image, with close and check-in views that both
 * simply dismiss it. The constructor finds the views and sets their listeners. newInstance adds
 * the context, parent view, size and background. showSplashImageOfVenue stores the venue and
 * starts loading its image, from the offline path when the venue's data is downloaded and from the
 * splash URL otherwise. It then shows the popup at the parent's left edge after a 10 ms delay.
 */
package place.where.common.view.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import place.where.aeon.R;
import place.where.common.domainmodels.VenueModel;
import place.where.common.utils.ImageLoaderHelper;

public class SplashVenuePopupWindow extends PopupWindow {

    private Drawable mBackground;
    private Context mContext;
    private View mViewParent;
    private final View mViewContent;
    private View mViewCheckIn;
    private ImageView mImgSplash, mImgClose;
    /**
     * The venue from the latest showSplashImageOfVenue call.
     */
    private VenueModel mVenueModel;

    public SplashVenuePopupWindow(View contentView) {
        super(contentView);
        mViewContent = getContentView();
        findViewsById(mViewContent);
        setViewsListener();
    }

    private void findViewsById(View view) {
        mImgSplash = view.findViewById(R.ViewIds.splash_venue_image);
        mImgClose = view.findViewById(R.ViewIds.splash_venue_close);
        mViewCheckIn = view.findViewById(R.ViewIds.splash_venue_check_in);
    }

    /**
     * Nothing is loaded when the splash URL is null or empty, even if an offline path exists, so
     * the ImageView keeps its previous content. A downloaded venue with a URL set loads from
     * getOfflineSplashPath instead of the URL.
     */
    private void loadSplashImageOfVenue(VenueModel venueModel) {
        String splashUrl = venueModel.getSplashUrl();
        if (!TextUtils.isEmpty(splashUrl)) {
            if (venueModel.isDataOfflineDownloaded()) {
                ImageLoaderHelper.displayImageInRecyclerAdapter(venueModel.getOfflineSplashPath(), mImgSplash);
            } else {
                ImageLoaderHelper.displayImageInRecyclerAdapter(splashUrl, mImgSplash);
            }

        }
    }

    /**
     * Matching the parent in both directions makes the popup cover the whole window.
     */
    public static SplashVenuePopupWindow newInstance(Context context, View parentView) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.splash_venue_popup, null);
        SplashVenuePopupWindow splashVenuePopupWindow = new SplashVenuePopupWindow(layoutView);
        splashVenuePopupWindow.mContext = context;
        splashVenuePopupWindow.mViewParent = parentView;
        splashVenuePopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        splashVenuePopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        splashVenuePopupWindow.setFocusable(true);
        splashVenuePopupWindow.setOutsideTouchable(true);
        // Loads a color resource as a Drawable through the deprecated getDrawable(int), which
        // applies no theme.
        splashVenuePopupWindow.mBackground = context.getResources().getDrawable(R.color.torrevia_light_gray);
        splashVenuePopupWindow.setBackgroundDrawable(splashVenuePopupWindow.mBackground);
        return splashVenuePopupWindow;
    }

    private void setViewsListener() {
        // Close and check-in both only dismiss the popup; nothing is reported back to the caller.
        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mViewCheckIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * venueModel must be non-null, since its splash URL is read right away. Loading starts before
     * the delayed show, so the image can arrive while the show is pending.
     */
    public void showSplashImageOfVenue(VenueModel venueModel) {
        mVenueModel = venueModel;
        setContentView(mViewContent);
        loadSplashImageOfVenue(venueModel);
        // The 10 ms post lets the parent be attached before showAtLocation needs its window token.
        mViewParent.postDelayed(new Runnable() {
            @Override
            public void run() {
                int p[] = new int[2];
                mViewParent.getLocationOnScreen(p);
                // Gravity.LEFT with a 0,0 offset; with full-screen size, the parent view serves
                // only to supply the window.
                showAtLocation(mViewParent, Gravity.LEFT, 0, 0);
            }
        }, 10);
    }
}
