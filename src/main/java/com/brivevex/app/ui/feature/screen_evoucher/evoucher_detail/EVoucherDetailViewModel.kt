/*
 * Exchanges a point-system voucher and maps the server's result code to a one-shot action event
 * for the detail screen. Loading is raised on subscribe and cleared in doFinally, and failed calls
 * go to handleError. Subscriptions are held in disposables so they end with the view model.
 */
package com.brivevex.app.ui.feature.screen_evoucher.evoucher_detail

import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.network.base.VoucherRetrofitClient
import com.brivevex.app.network.redeem.PointSystemApiManager
import com.brivevex.app.network.redeem.model.PointSystemVoucher
import com.brivevex.app.ui.AeonApplication
import com.brivevex.app.ui.base.mvvm.BaseViewModel
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent
import com.brivevex.app.ui.feature.screen_evoucher.service.IVoucherService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class EVoucherDetailViewModel : BaseViewModel() {

    /**
     * Emitted through a SingleLiveEvent, so each outcome is delivered as a single event.
     */
    sealed class EVoucherDetailActionEvent {
        object Success : EVoucherDetailActionEvent()
        object Failure : EVoucherDetailActionEvent()
        object Warning : EVoucherDetailActionEvent()
        object RequireKyc : EVoucherDetailActionEvent()
    }

    /**
     * Built on the first exchange request, not when the view model is created.
     */
    private val pointSystemManager : PointSystemApiManager by lazy {
        PointSystemApiManager(AeonApplication.getContext())
    }
    private val voucherService : IVoucherService =
            VoucherRetrofitClient.getRetrofit().create(IVoucherService::class.java)

    private val sharedPreferencesUtil : SharedPreferencesUtil = SharedPreferencesUtil.getInstance()

    val actionEvents = SingleLiveEvent<EVoucherDetailActionEvent>()

    var voucher : PointSystemVoucher? = null

    /**
     * Only four codes yield an event, e.g. code 1257 pads to "01257" and posts RequireKyc; any
     * other code, or one longer than five digits such as 123456, posts nothing.
     */
    fun requestExchangeCoinVoucher(voucher: PointSystemVoucher){
        val disposable: Disposable = pointSystemManager.apiInterface
            .requestExchangeCoinVoucher(voucher.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe  { disposable ->
                loading.value = true
                // Added as soon as the call starts, so clearing disposables cancels a request
                // still in flight.
                disposables.add(disposable)
            }
            .doFinally {
                loading.value = false
            }
            .subscribe({ result ->
                // The server's result code as five digits: 0 (success) is "00000", 1014 is "01014".
                when(if (result.isSuccess) "00000" else result.code.toString().padStart(5, '0')) {
                    "00000" -> {
                        // postValue hands the event to the main thread, and observers receive it
                        // on a later main-loop pass.
                        actionEvents.postValue(EVoucherDetailActionEvent.Success)
                    }
                    "01019" -> {
                        actionEvents.postValue(EVoucherDetailActionEvent.Warning)
                    }
                    "01014" -> {
                        actionEvents.postValue(EVoucherDetailActionEvent.Failure)
                    }
                    "01257" -> {
                        actionEvents.postValue(EVoucherDetailActionEvent.RequireKyc)
                    }
                    else -> {

                    }
                }
            },
                this::handleError)
        disposables.add(disposable)
    }

}
