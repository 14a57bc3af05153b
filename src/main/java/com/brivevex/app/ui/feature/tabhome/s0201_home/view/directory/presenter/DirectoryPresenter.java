/*
 * Fetches a mall's top-screen directory through Retrofit and passes the result to a view. The
 * constructor casts the given view to BaseFragment and creates the service from the shared
 * Retrofit instance. loadDirectory enqueues the request asynchronously, and its callback casts the
 * stored view back to IDirectoryPresenter.View to call onSuccess or onFailed.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.presenter;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.tabhome.directory.object.DirectoryResponseAPIObject;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.service.IDirectoryService;

import retrofit2.Call;
import retrofit2.Response;

public class DirectoryPresenter {

    public final BaseFragment view;
    public final IDirectoryService service;

    public DirectoryPresenter(IDirectoryPresenter.View view) {
        // The view must also be a BaseFragment, or this cast throws ClassCastException.
        this.view = (BaseFragment) view;
        this.service = RetrofitClient.getRetrofit().create(IDirectoryService.class);
    }

    public final void loadDirectory(String domain) {
        this.service.getDirectory(domain).enqueue(new MyCallback<DirectoryResponseAPIObject>() {

            @Override
            public final void onSuccess2(Call call, Response response) {
                // When the response has no directory object, neither onSuccess nor onFailed is
                // called, so the view gets no callback at all.
                if (((DirectoryResponseAPIObject) response.body()).getDirectoryObj() != null) {
                    ((IDirectoryPresenter.View) DirectoryPresenter.this.view).onSuccess(((DirectoryResponseAPIObject) response.body()).getDirectoryObj());
                }

            }


            @Override
            public final void onError(Call call, ApiObj error) {
                ((IDirectoryPresenter.View) DirectoryPresenter.this.view).onFailed(error);
            }

        });
    }
}
