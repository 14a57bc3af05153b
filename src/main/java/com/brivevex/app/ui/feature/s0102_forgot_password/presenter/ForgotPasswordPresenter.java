/*
 * Sends a password-reset request for an email or phone and hands the server's answer to the view's
 * success or failure callback. The public view and service fields must be set before requestReset
 * is called, and the view methods run when the call completes. A body counts as success by its
 * status or by one of two codes; anything else, including a missing body, reaches the view as an
 * ApiErrorObj.
 */
package com.brivevex.app.ui.feature.s0102_forgot_password.presenter;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.s0102_forgot_password.object.FotgotPassResponseObj;
import com.brivevex.app.ui.feature.s0102_forgot_password.service.IForgotPasswordService;

import retrofit2.Call;
import retrofit2.Response;

/** Sends the reset request and reports the answer to the forgot-password screen. */
public class ForgotPasswordPresenter implements ForgotPasswordContract.ForgotPassword_Presenter {

    public ForgotPasswordContract.ForgotPassword_View view;

    public IForgotPasswordService service;

    @Override
    public void requestReset(String email, String phone) {
        // A null email becomes an empty path segment, and a null or empty phone is sent as null so
        // Retrofit leaves the phone query parameter out.
        service.resetPassword(email == null ? "" : email, phone == null || phone.isEmpty() ? null : phone)
                .enqueue(new MyCallback<FotgotPassResponseObj>() {
                    @Override
                    public void onSuccess2(Call<FotgotPassResponseObj> call, Response<FotgotPassResponseObj> response) {
                        FotgotPassResponseObj body = response.body();
                        // Success needs a body with status 1, or with code 900 or 901, whatever
                        // its status.
                        if (body != null && (body.getStatus() == 1 || body.code == 900 || body.code == 901)) {
                            view.onResetSuccess(body);
                        } else {
                            // The body's message, status and code are copied into a new
                            // ApiErrorObj; with no body the view gets the ApiErrorObj as
                            // constructed.
                            ApiObj error = new com.brivevex.app.network.model.ApiErrorObj();
                            if (body != null) {
                                error.setMessage(body.getMessage());
                                error.setStatus(body.getStatus());
                                error.code = body.code;
                            }
                            view.onResetFailed(error);
                        }
                    }

                    @Override
                    public void onError(Call<FotgotPassResponseObj> call, ApiObj error) {
                        // The ApiObj from onError goes to the view unchanged, so the view has one
                        // failure callback for both kinds of failure.
                        view.onResetFailed(error);
                    }
                });
    }
}
