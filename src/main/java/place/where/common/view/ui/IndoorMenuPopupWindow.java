/*
 * A drop-down popup menu inflated from indoor_menu_popup and shown below an anchor view.
 * newInstance inflates the layout and builds the window. The constructor finds the venue-info,
 * change-venue and share views and wires clicks on the first two. newInstance then stores the
 * context, parent view and listener; the click handlers read listener only when clicked, so this
 * order works. Each wired click dismisses the popup and then calls the matching listener method.
 * showPopupBelowAnchorView posts the actual show on the parent view after a short delay.
 */
package place.where.common.view.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import place.where.aeon.R;

public class IndoorMenuPopupWindow extends PopupWindow {

    private Drawable mBackground;
    private Context mContext;
    private View mViewParent;
    private final View mViewContent;
    private IndoorMenuPopupClickListener listener;
    private View mViewChangeVenue, mViewShareFacebook, mViewVenueInfo;

    /**
     * The content view must contain the venue-info and change-venue views, because initControl
     * sets listeners on them and would throw NullPointerException if either were missing.
     */
    public IndoorMenuPopupWindow(View contentView) {
        super(contentView);
        mViewContent = initControl();
    }

    private View initControl() {
        View view = getContentView();
        mViewVenueInfo = view.findViewById(R.ViewIds.indoor_menu_popup_venue_info);
        mViewChangeVenue = view.findViewById(R.ViewIds.indoor_menu_popup_change_venue);
        mViewShareFacebook = view.findViewById(R.ViewIds.indoor_menu_popup_share_facebook);
        setVenueInfoClick();
        setChangeVenueClick();
        return view;
    }

    /**
     * The layout is inflated with a null parent, so its root layout params are not applied, and
     * the size is set to wrap content here. Being focusable and outside-touchable with a
     * background set lets a tap outside or the back key dismiss it.
     */
    public static IndoorMenuPopupWindow newInstance(Context context, View parentView, IndoorMenuPopupClickListener listener) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.indoor_menu_popup, null);
        IndoorMenuPopupWindow indoorMenuPopupWindow = new IndoorMenuPopupWindow(layoutView);
        indoorMenuPopupWindow.mContext = context;
        indoorMenuPopupWindow.mViewParent = parentView;
        indoorMenuPopupWindow.listener = listener;
        indoorMenuPopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        indoorMenuPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        indoorMenuPopupWindow.setFocusable(true);
        indoorMenuPopupWindow.setOutsideTouchable(true);
        // Loads a color resource as a Drawable through the deprecated getDrawable(int), which
        // applies no theme.
        indoorMenuPopupWindow.mBackground = context.getResources().getDrawable(R.color.torrevia_light_gray);
        indoorMenuPopupWindow.setBackgroundDrawable(indoorMenuPopupWindow.mBackground);
        return indoorMenuPopupWindow;
    }

    private void setChangeVenueClick() {
        mViewChangeVenue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before the callback runs, so it is gone before the
                // listener reacts. The listener must already be set by newInstance.
                IndoorMenuPopupWindow.this.dismiss();
                IndoorMenuPopupWindow.this.listener.onChangeVenueClick();
            }
        });
    }

    private void setVenueInfoClick() {
        mViewVenueInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IndoorMenuPopupWindow.this.dismiss();
                IndoorMenuPopupWindow.this.listener.onVenueInfoClick();
            }
        });
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The content view is set again before each show. The 10 ms post on mViewParent lets the
     * parent get attached and laid out before showAsDropDown needs its window. mViewParent must
     * have been set by newInstance.
     */
    public void showPopupBelowAnchorView(final View anchorView) {
        setContentView(mViewContent);
        mViewParent.postDelayed(new Runnable() {
            @Override
            public void run() {
                int p[] = new int[2];
                mViewParent.getLocationOnScreen(p);
                showAsDropDown(anchorView);
            }
        }, 10);

    }
    /**
     * One callback for each wired entry, each called after the popup has been dismissed.
     */
    public interface IndoorMenuPopupClickListener {
        void onVenueInfoClick();

        void onChangeVenueClick();
    }
}
