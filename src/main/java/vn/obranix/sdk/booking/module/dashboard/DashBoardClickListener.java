/*
 * Sends a tap on one of the dashboard's four buttons to the matching DashBoardFragment handler,
 * chosen by the action number fixed at construction; DashBoardFragment.handleOnClick creates one
 * listener for each button with actions 0 to 3.
 */
package vn.obranix.sdk.booking.module.dashboard;

import android.view.View;

public final class DashBoardClickListener implements View.OnClickListener {
    // Which dashboard button: 0 booking, 1 history, 2 pick-up, otherwise drop-off.
    public final int action;
    public final DashBoardFragment fragment;

    public DashBoardClickListener(DashBoardFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                DashBoardFragment.clickBooking(this.fragment, view);
                return;
            case 1:
                DashBoardFragment.clickHistory(this.fragment, view);
                return;
            case 2:
                DashBoardFragment.clickPickUp(this.fragment, view);
                return;
            // Any value other than 0, 1 or 2 lands here, so action 3 and any unexpected number
            // both open drop-off.
            default:
                DashBoardFragment.clickDropOff(this.fragment, view);
        }
    }
}
