/*
 * Starts three e-commerce notification requests: a paged list load, marking one notification read
 * by id, and marking all read. Each method builds a Retrofit Call from the service and enqueues it
 * with its own callback class, so results arrive later through the fragment's view methods. The
 * public service and fragment fields are not set here and must be assigned before any call.
 */
package com.brivevex.app.ui.feature.screen_notification.presenter;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.screen_notification.object.ecom.NotiEcomListResponseObj;
import com.brivevex.app.ui.feature.screen_notification.service.INotiEcomService;
import com.brivevex.app.ui.feature.screen_notification.view.Noti_EcomFragment;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;

import app.account.devicetoken.GsonHelper;
import retrofit2.Call;

public class NotiEcomPresenter {

    public INotiEcomService service;
    public Noti_EcomFragment fragment;

    /**
     * page_size and page_number go to the service unchanged. The presenter keeps no paging state,
     * so the caller tracks which page to ask for next.
     */
    public final void loadNotificationEcom(int page_size, int page_number) {
        Call<NotiEcomListResponseObj> call = service.doLoadNotificationEcom(page_size, page_number);
        // enqueue returns at once, and the outcome reaches the fragment through
        // NotiEcomPresenter$1.
        call.enqueue(new NotiEcomPresenter$1(this));
    }

    public final void markRead(int id) {
        Call<ApiObj> call = service.update_read_notification_ecom(id);
        call.enqueue(new NotiEcomPresenter$2(this));
    }

    public final void markAllRead() {
        // The selected mall is parsed but not passed to this request
        MallData mall = GsonHelper.fromJson(MallData.class, SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null));
        Call<ApiObj> call = service.update_read_all_notification();
        call.enqueue(new NotiEcomPresenter$3(this));
    }
}
