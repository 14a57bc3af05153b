/*
 * RxJava observer that takes every response of the merged home request and routes it into the view
 * model's LiveData. onSubscribe turns loading on, and onComplete or onError turns it off. onNext
 * tells responses apart by type: an object response carries banners and toolkit config, and an
 * array response carries events or challenges, told apart by page size. Unsuccessful responses and
 * errors post their message to messageEvent. All setValue calls run on the main thread because the
 * subscription observes there.
 */
package com.brivevex.app.ui.feature.lifeStype.event;

import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.network.lifeStyle.base.BaseApiModel;
import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.lifeStyle.base.DataArrayResponse;
import com.brivevex.app.network.lifeStyle.model.BannerResponse;
import com.brivevex.app.ui.feature.screen_select_location.model.ToolkitConfigObj;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;

class HomeLifeStyleViewModel$1 implements Observer<BaseApiModel> {
    public final HomeLifeStyleViewModel viewModel;

    public HomeLifeStyleViewModel$1(HomeLifeStyleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.viewModel.loading.setValue(true);
    }

    @Override
    public void onNext(BaseApiModel baseApiModel) {
        // An unsuccessful response posts only its message and none of its data; the other
        // responses of the merge still arrive.
        if (!baseApiModel.isSuccess()) {
            this.viewModel.messageEvent.setValue(baseApiModel.getMessage());
        } else if (baseApiModel instanceof BaseObjectLifeStyleModel) {
            // The data of any object response is cast to BannerResponse.
            BannerResponse data = (BannerResponse) ((BaseObjectLifeStyleModel) baseApiModel).getData();
            ArrayList<ToolkitConfigObj> config = data.getConfig();
            this.viewModel.bannersLiveData.setValue(data.getBanners());
            // Only items with status above 0 are kept. For example, [event 1, bmi 2, step 0,
            // review 1] gives row 1 [event, review] and row 2 [bmi], drops step, and sets
            // isMallConfigLoaded because review has status 1.
            ArrayList<ToolkitConfigObj> toolkitConfigs = new ArrayList();
            ArrayList<ToolkitConfigObj> iconConfigs = new ArrayList();
            if (config != null) {
                Iterator it = config.iterator();
                while (it.hasNext()) {
                    ToolkitConfigObj configObj = (ToolkitConfigObj) it.next();
                    if (configObj.getStatus() > 0) {
                        if (configObj.getKey().equals("event") || configObj.getKey().equals("review")) {
                            toolkitConfigs.add(configObj);
                            if (configObj.getKey().equals("review") && configObj.getStatus() == 1) {
                                // This flag is only ever set to true here, never back to false.
                                MallConfigs.getInstance().isMallConfigLoaded = true;
                            }
                        } else {
                            iconConfigs.add(configObj);
                        }
                    }
                }
            }
            // Both lists are posted even when config is null, as empty lists.
            this.viewModel.eventConfigsLiveData.setValue(toolkitConfigs);
            this.viewModel.iconConfigsLiveData.setValue(iconConfigs);
        } else if (baseApiModel instanceof BaseArrayLifeStyleModel) {
            DataArrayResponse data = ((BaseArrayLifeStyleModel) baseApiModel).getData();
            // Only the challenges request asks for 20 items per page
            if (data.getPerPage() == 20) {
                this.viewModel.challengesLiveData.setValue(data.getDataArray());
                return;
            }
            // Any page size other than 20 is taken as the events list.
            this.viewModel.eventsLiveData.setValue(data.getDataArray());
        }
    }

    @Override
    public void onError(Throwable e) {
        // An error clears loading and posts its message.
        this.viewModel.loading.setValue(false);
        this.viewModel.messageEvent.setValue(e.getMessage());
    }

    @Override
    public void onComplete() {
        this.viewModel.loading.setValue(false);
    }
}
