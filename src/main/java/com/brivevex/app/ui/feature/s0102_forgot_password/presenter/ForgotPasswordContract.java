/*
 * Declares a password reset request that takes an email and a phone, plus view callbacks for its
 * failure or success.
 */
package com.brivevex.app.ui.feature.s0102_forgot_password.presenter;

public interface ForgotPasswordContract {
    interface ForgotPassword_View {
        void onResetFailed(Object obj);
        void onResetSuccess(Object result);
    }
    interface ForgotPassword_Presenter {
        void requestReset(String email, String phone);
    }
}
