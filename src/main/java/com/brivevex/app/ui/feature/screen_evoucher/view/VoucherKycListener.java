/*
 * Forwards the membership dialog's KYC-required callback to a VoucherCurrentlyHaveFragment. Mode 0
 * opens eKYC from the assign-click path, and any other mode opens it from the assign-failed path.
 */
package com.brivevex.app.ui.feature.screen_evoucher.view;

import com.brivevex.app.ui.base.dialog.FacilityMemberShipDialog;

public final class VoucherKycListener implements FacilityMemberShipDialog.OnKycListener {
    public final VoucherCurrentlyHaveFragment fragment;
    public final int mode;

    public VoucherKycListener(VoucherCurrentlyHaveFragment f,int mode) {
        this.mode = mode;
        this.fragment = f;
    }

    @Override
    public void onKycRequired() {
        switch (mode) {
            case 0: {
                fragment.openEkycFromAssignClick();
                break;
            }
            default: {
                fragment.openEkycFromAssignFailed();
                break;
            }
        }
    }
}
