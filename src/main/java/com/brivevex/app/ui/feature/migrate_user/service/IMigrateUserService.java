/*
 * Retrofit endpoints for login by id, migration create and migration status. None of them takes
 * parameters, so per-request data can only come from the client the service is created on.
 */
package com.brivevex.app.ui.feature.migrate_user.service;

import com.brivevex.app.ui.feature.migrate_user.objects.Migrate_Status_ResponseAPIObject;
import com.brivevex.app.ui.feature.s0101_login.objects.LoginResponseAPIObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface IMigrateUserService {

    @POST("api/login-by-id")
    Call<LoginResponseAPIObject> doLogin();

    @POST("api/sportivemall/create")
    Call<Migrate_Status_ResponseAPIObject> doMigrate();

    @GET("api/sportivemall/status")
    Call<Migrate_Status_ResponseAPIObject> getSptmID();
}
