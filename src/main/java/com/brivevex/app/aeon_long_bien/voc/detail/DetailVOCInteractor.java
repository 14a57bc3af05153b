/*
 * Wraps the remote calls for one support thread. Each method subscribes the request on the IO
 * scheduler and delivers its result on the Android main thread, so subscribers can update views or
 * LiveData directly.
 */
package com.brivevex.app.aeon_long_bien.voc.detail;

import com.brivevex.app.network.longbien.LBApiManager;
import com.brivevex.app.network.longbien.base.BaseArrayLBModel;
import com.brivevex.app.network.longbien.base.BaseObjectLBModel;
import com.brivevex.app.network.longbien.model.MessageVOC;
import com.brivevex.app.network.longbien.model.request.VOCCloseTicketRequest;
import com.brivevex.app.network.longbien.model.request.VOCMessageRequest;
import com.brivevex.app.network.longbien.models.VocTicket;
import com.brivevex.app.ui.AeonApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DetailVOCInteractor {

    private final LBApiManager apiManager = LBApiManager.getInstance(AeonApplication.getContext());
    /**
     * Page size sent with every message list request. The page number comes from the caller
     * unchanged.
     */
    int perPage = 10;

    public Observable<BaseArrayLBModel<MessageVOC>> getListMessageFromTicket(int ticketId, int currentPage) {
        return apiManager.getListMessageFromTicket(ticketId, currentPage, perPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseObjectLBModel<MessageVOC>> sendMessageVOC(int ticketId, VOCMessageRequest message) {
        return apiManager.sendMessageVOC(ticketId, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseObjectLBModel<VocTicket>> getTicketId(int ticketId) {
        return apiManager.getTicketId(ticketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Closing goes through updateTicketId, with the request body passed on as given.
     */
    public Observable<BaseObjectLBModel> closeTicket(VOCCloseTicketRequest body) {
        return apiManager.updateTicketId(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
