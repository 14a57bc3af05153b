/*
 * Handles the response to the status request. A failure goes to the view's onGetDataFailed and a
 * success passes the body to onGetDataSuccess, without the preference writes that MigrateCallback
 * makes after a migrate succeeds.
 */
package com.brivevex.app.ui.feature.migrate_user.presenter;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.migrate_user.objects.Migrate_Status_ResponseAPIObject;

import retrofit2.Call;
import retrofit2.Response;

class StatusCallback extends MyCallback<Migrate_Status_ResponseAPIObject> {

    private final MigrateUserPresenter presenter;

    public StatusCallback(MigrateUserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onError(Call<Migrate_Status_ResponseAPIObject> call, ApiObj error) {
        ((MigrateUserContract.IMigrateUserView) presenter.activity).onGetDataFailed(error);
    }

    @Override
    public final void onSuccess2(Call<Migrate_Status_ResponseAPIObject> call, Response<Migrate_Status_ResponseAPIObject> response) {
        ((MigrateUserContract.IMigrateUserView) presenter.activity).onGetDataSuccess(response.body());
    }
}
