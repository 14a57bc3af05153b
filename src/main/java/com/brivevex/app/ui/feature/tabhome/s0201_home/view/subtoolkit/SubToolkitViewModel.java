/*
 * Loads the banners for this part of the home screen as soon as the view model is built. The
 * constructor reads the selected mall from shared preferences and asks the lifestyle API for that
 * mall's banners on an IO thread. The result is delivered on the main thread to two
 * SubToolkitResultHandler instances: the first as the item consumer, the second as the error
 * consumer.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.subtoolkit;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.feature.lifeStype.event.HomeLifeStyleInteractor;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;

import app.tabhome.SubToolkitResultHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.account.devicetoken.GsonHelper;

import telberel.ActionConsumerWrapper;

public final class SubToolkitViewModel extends BaseViewModel {
    public final MutableLiveData<java.util.ArrayList<com.brivevex.app.network.lifeStyle.model.Banner>> banners;

    public SubToolkitViewModel() {
        HomeLifeStyleInteractor homeLifeStyleInteractor = new HomeLifeStyleInteractor();
        // Created before the request, so the field is already set when either handler, which
        // receives this view model, runs.
        this.banners = new MutableLiveData<>();
        // Banners of the selected mall, type 32
        Observable observable = homeLifeStyleInteractor.apiManager.api.getBanners(String.valueOf((GsonHelper.fromJson(MallData.class, SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", ""))).id), 32).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Disposable disposable = observable.subscribe(new ActionConsumerWrapper(new SubToolkitResultHandler(this, 0), 2), new ActionConsumerWrapper(new SubToolkitResultHandler(this, 1), 3));
        this.disposables.add(disposable);
    }
}
