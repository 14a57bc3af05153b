/*
 * Handles the response to the migrate request for MigrateUserPresenter. A failure goes to the
 * view's onGetDataFailed. A success first stores the auto-login flag and the returned sptm_id in
 * shared preferences, then passes the body to onMigrateSuccess. The presenter's activity is cast
 * back to MigrateUserContract.IMigrateUserView, which holds because the presenter was built from
 * that view.
 */
package com.brivevex.app.ui.feature.migrate_user.presenter;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.migrate_user.objects.Migrate_Status_ResponseAPIObject;

import retrofit2.Call;
import retrofit2.Response;

class MigrateCallback extends MyCallback<Migrate_Status_ResponseAPIObject> {

    private final MigrateUserPresenter presenter;

    public MigrateCallback(MigrateUserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onError(Call<Migrate_Status_ResponseAPIObject> call, ApiObj error) {
        ((MigrateUserContract.IMigrateUserView) presenter.activity).onGetDataFailed(error);
    }

    @Override
    public final void onSuccess2(Call<Migrate_Status_ResponseAPIObject> call, Response<Migrate_Status_ResponseAPIObject> response) {

        SharedPreferencesUtil.getInstance().putBoolean("preference_auto_login", true);
        SharedPreferencesUtil.getInstance().putInt(response.body().userSptm.sptm_id, "sptm_id_current");
        ((MigrateUserContract.IMigrateUserView) presenter.activity).onMigrateSuccess(response.body());
    }
}
