/*
 * Retrofit callback for the nationality request sent by initData; it writes the result into the
 * view model's nationalities and clears loading on both outcomes.
 */
package com.brivevex.app.ui.feature.point_system.register_member.enter_info;

import com.brivevex.app.ui.feature.s0200_create_account.model.NationalityResponseAPIObject;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NationalityCallback implements Callback<NationalityResponseAPIObject> {
    private final EnterMemberInfoViewModel viewModel;

    public NationalityCallback(EnterMemberInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<NationalityResponseAPIObject> call, Response<NationalityResponseAPIObject> response) {
        // A null body, as Retrofit gives for an unsuccessful status, posts nothing, so
        // nationalities stays null and the next initData asks again.
        if (response.body() != null) {
            NationalityResponseAPIObject baseObjectResponse = response.body();
            if (baseObjectResponse.getNationalityData() != null) {
                // postValue delivers on the main thread asynchronously, so observers get the list
                // only after this method returns.
                viewModel.nationalities.postValue(baseObjectResponse.getNationalityData());
            } else {
                // An empty list rather than null marks the load as done, so initData does not
                // repeat it.
                viewModel.nationalities.postValue(Collections.EMPTY_LIST);
            }
        }
        viewModel.loading.setValue(false);
    }

    @Override
    public void onFailure(Call<NationalityResponseAPIObject> call, Throwable t) {
        // Loading is cleared before the error is passed to handleError.
        viewModel.loading.setValue(false);
        viewModel.handleError(t);
    }
}
