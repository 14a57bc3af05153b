/*
 * Receives the outcome of a device-token request and, in both outcomes, hands control back to the
 * optional RegistrationSubmitter. On success, a non-empty token is saved under "devices_token" and
 * passed to FenvalorManager before the registration result is published. On failure, storage is
 * skipped and submitRegistration is called instead.
 */
package app.account.devicetoken;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.s0200_create_account.enter_code.EnterCodeViewModel;
import com.brivevex.app.ui.feature.s0200_create_account.enter_code.RegistrationSubmitter;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class DeviceTokenListener implements OnSuccessListener<String>, OnFailureListener {
    @Nullable
    public final RegistrationSubmitter callback;

    public DeviceTokenListener(@Nullable RegistrationSubmitter callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        e.getMessage();
        if (callback != null) {
            callback.submitRegistration();
        }
    }

    @Override
    public void onSuccess(String deviceToken) {
        // Empty or null tokens are neither stored nor tracked, but the registration result below
        // is still published.
        if (!TextUtils.isEmpty(deviceToken)) {
            SharedPreferencesUtil.getInstance().putString("devices_token", deviceToken);

            FenvalorManager.trackSubscribeFirebase(deviceToken);
        }

        // With a null callback, nothing further happens after the token is handled.
        if (callback != null) {
            EnterCodeViewModel.publishRegisterResult(callback.getViewModel(), callback.getCustomerInformation(), callback.getCustomerRequest());
        }
    }
}
