package com.brivevex.app.ui.feature.s0102_forgot_password.service;

import com.brivevex.app.network.base.HttpApi;
import com.brivevex.app.ui.feature.s0102_forgot_password.object.FotgotPassResponseObj;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IForgotPasswordService {

    /** Asks the server to reset the password of the account with this email or phone. */
    @POST(HttpApi.API_RESET_PASS)
    Call<FotgotPassResponseObj> resetPassword(@Path("customer_email") String email, @Query("phone") String phone);
}
