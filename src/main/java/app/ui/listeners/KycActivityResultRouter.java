/*
 * Routes results from an Activity Result API launch back to RegisterKYCFragment through one of
 * three static handlers chosen by kind. The callback is the raw ActivityResultCallback type, so
 * the result arrives as Object and is cast for the chosen handler.
 */
package app.ui.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.register.view.RegisterKYCFragment;

public final class KycActivityResultRouter implements ActivityResultCallback {

    // Selects which result handler this callback dispatches to.
    public final int kind;

    public final RegisterKYCFragment fragment;

    public KycActivityResultRouter(RegisterKYCFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Kind 0 must be registered with a contract that yields a Boolean. Kind 1 and any other kind
     * need an ActivityResult, or the cast throws when the result is delivered.
     */
    @Override public void onActivityResult(Object arg) {
        switch (kind) {
            case 0: RegisterKYCFragment.onTakePictureResult(fragment, (Boolean) arg); return;
            case 1: RegisterKYCFragment.onCameraResult(fragment, (ActivityResult) arg); return;
            default: RegisterKYCFragment.onGalleryResult(fragment, (ActivityResult) arg); return;
        }
    }
}
