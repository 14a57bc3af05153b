/*
 * Fetches the ticket list page by page and creates tickets through the LifeStyleApiManager
 * singleton. Each call returns an RxJava Observable that the caller subscribes to and schedules.
 */
package com.brivevex.app.aeon_long_bien.voc.home;

import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.longbien.models.VocTicket;
import com.brivevex.app.network.longbien.models.VocTicketBody;
import com.brivevex.app.ui.AeonApplication;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class HomeVOCInteractor {
    /**
     * Page size sent with every list request. Each page the view model appends holds at most this
     * many tickets.
     */
    public static final int PER_PAGE = 15;
    private final LifeStyleApiManager apiManager;

    public HomeVOCInteractor() {
        // The singleton is obtained with the application context, not an activity context.
        apiManager = LifeStyleApiManager.getInstance(AeonApplication.getContext());
    }

    public Observable<BaseArrayLifeStyleModel<VocTicket>> getListTickets(int page, String fcmToken, String locale) {
        return apiManager.getListVocTikets(page, PER_PAGE, fcmToken, locale);
    }

    public Observable<BaseObjectLifeStyleModel<VocTicket>> createNewVocTicket(VocTicketBody vocTicket, MultipartBody.Part[] files, String locale) {
        return apiManager.createNewVocTicket(vocTicket, files, locale);
    }
}
