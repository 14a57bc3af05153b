/*
 * Builds a venue header, adds it to a given container, shows the current venue's name and toggles
 * an indoor menu popup from its "more" control. addToView must run first because it stores the
 * root and context, inflates and wires the views, and creates the popup that the other methods
 * use.
 */
package place.where.common.view.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import place.where.aeon.R;
import place.where.common.domainmodels.VenueModel;

public class BaseVenueHeader {
    Context mContext;
    View mViewHeader;
    View mViewRoot;
    TextView mTvwVenueName;
    View mViewMore;
    private IndoorMenuPopupWindow mIndoorMenuPopupWindow;

    private void initMenuPopup(IndoorMenuPopupWindow.IndoorMenuPopupClickListener mMenuPopupClickListener) {
        mIndoorMenuPopupWindow = IndoorMenuPopupWindow.newInstance(mContext, mViewRoot,
                mMenuPopupClickListener);
    }

    private void setOnClickMore() {
        mViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoreMenuClick();
            }
        });
    }

    public void addToView(ViewGroup viewRoot, ViewGroup viewContainer, IndoorMenuPopupWindow.IndoorMenuPopupClickListener mMenuPopupClickListener) {
        mViewRoot = viewRoot;
        mContext = viewRoot.getContext();
        // The header takes layout params from viewRoot but is not attached there (false); it is
        // added to viewContainer instead.
        mViewHeader = LayoutInflater.from(mContext).inflate(R.layout.base_venue_header, viewRoot, false);
        mTvwVenueName = mViewHeader.findViewById(R.ViewIds.base_venue_header_venue_name);
        mViewMore = mViewHeader.findViewById(R.ViewIds.base_venue_header_more);
        viewContainer.addView(mViewHeader);
        // The popup is created before the click listener is set, so a tap on "more" always finds
        // it.
        initMenuPopup(mMenuPopupClickListener);
        setOnClickMore();
    }


    /**
     * Each call flips visibility: a showing popup is dismissed, otherwise it opens anchored below
     * the "more" view.
     */
    public void onMoreMenuClick() {
        if (mIndoorMenuPopupWindow.isShowing()) {
            mIndoorMenuPopupWindow.dismiss();
            return;
        }
        mIndoorMenuPopupWindow.showPopupBelowAnchorView(mViewMore);
    }

    public void onVenueUpdated(VenueModel mVenue) {
        mTvwVenueName.setText(mVenue.getName());
    }
}
