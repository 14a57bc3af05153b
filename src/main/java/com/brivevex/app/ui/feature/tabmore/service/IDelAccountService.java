/*
 * Retrofit endpoint that deactivates the signed-in customer's account with a body-less POST.
 */
package com.brivevex.app.ui.feature.tabmore.service;

import com.brivevex.app.network.model.ApiObj;

import retrofit2.Call;
import retrofit2.http.POST;

public interface IDelAccountService {
    @POST("/api/customers/account-deactivate")
    Call<ApiObj> DelAccount();
}
