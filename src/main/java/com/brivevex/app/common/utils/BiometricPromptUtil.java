/*
 * Builds a system biometric prompt bound to the fragment and starts it at once. The callback runs
 * on the main thread, and only a successful authentication reaches the caller, so errors, failed
 * attempts and the cancel button go unreported.
 */
package com.brivevex.app.common.utils;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brivevex.app.R;

/**
 * Shows the system biometric prompt (strong biometrics, with a cancel button) over a fragment and
 * reports a successful authentication to the given result.
 */
public final class BiometricPromptUtil {

    private BiometricPromptUtil() {
    }

    public static void showBiometricPrompt(Fragment fragment, ResultBiometric result) {
        // requireContext throws when the fragment is not attached, so call this only while it is
        // attached.
        BiometricPrompt prompt = new BiometricPrompt(fragment,
                ContextCompat.getMainExecutor(fragment.requireContext()),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult authenticationResult) {
                        result.onSuccess();
                    }
                });
        // Because device credentials are not allowed, the builder requires a negative button text;
        // here that is the cancel button.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(fragment.getString(R.string.biometric_prompt_title))
                .setNegativeButtonText(fragment.getString(R.string.dialog_cancel))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build();
        prompt.authenticate(promptInfo);
    }
}
