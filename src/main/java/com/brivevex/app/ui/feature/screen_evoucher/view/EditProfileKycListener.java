/*
 * Routes the membership dialog's KYC-required callback to one of three ways of opening edit
 * profile from a CampaignInfoActivity, chosen by the mode given at construction. Modes 0 and 1
 * take the activity from the this$0 field of a CampaignInfoActivity$1 or CampaignInfoActivity$2
 * target. Any other mode expects the activity itself as the target.
 */
package com.brivevex.app.ui.feature.screen_evoucher.view;

import com.brivevex.app.ui.base.dialog.FacilityMemberShipDialog;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;

public final class EditProfileKycListener implements FacilityMemberShipDialog.OnKycListener {
    public final Object target;
    public final int mode;

    public EditProfileKycListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onKycRequired() {
        // The target's type must match the mode, or the cast throws ClassCastException. Modes 0
        // and 1 start HomeActivity with open_edit_profile and then finish the campaign screen, so
        // it leaves the back stack.
        switch (mode) {
            case 0: {
                CampaignInfoActivity activity = ((CampaignInfoActivity$1) target).this$0;
                activity.startActivity(HomeActivity.getIntent(activity, "open_edit_profile"));
                activity.finish();
                break;
            }
            case 1: {
                CampaignInfoActivity activity2 = ((CampaignInfoActivity$2) target).this$0;
                activity2.startActivity(HomeActivity.getIntent(activity2, "open_edit_profile"));
                activity2.finish();
                break;
            }
            default: {
                CampaignInfoActivity.openEditProfile((CampaignInfoActivity) target);
                break;
            }
        }
    }
}
