/*
 * Backs the parking home screen with live state: the tab in view, a loading flag, and action
 * events that ParkingDetailCallback fills after a ticket lookup. On creation it also starts a
 * QR-state check for a signed-in user. That check routes subscribe, success and error through
 * ParkingStateCallback with codes 0, 1 and 2.
 */
package com.brivevex.app.ui.feature.tabhome.parking

import androidx.lifecycle.MutableLiveData
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.network.base.RetrofitClient
import com.brivevex.app.network.longbien.LBApiManager
import com.brivevex.app.ui.AeonApplication
import com.brivevex.app.ui.base.mvvm.BaseViewModel
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent
import com.brivevex.app.ui.feature.tabhome.parking.service.ParkingService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import parking.ParkingStateCallback

class ParkingHomeViewModel : BaseViewModel() {
    val parkingService: ParkingService = RetrofitClient.getRetrofit().create(ParkingService::class.java)

    val actionEvents = SingleLiveEvent<Any>()

    val loadingState= androidx.lifecycle.MutableLiveData<Boolean>()

    val selectedTab = MutableLiveData<Int>(DEFAULT_STATE)

    var pendingPosition = 0

    companion object{
        const val DEFAULT_STATE = 0
        const val STABILITY = 0
    }

    init {
        val api = LBApiManager.getInstance(AeonApplication.getContext())

        // The QR registration state is only checked for a logged-in user
        if (SharedPreferencesUtil.getInstance()
                .preferences.getString("access_token", null) != null
        ) {
            // The request runs on the io scheduler and its results are observed on the main
            // thread, where LiveData values can be set directly; the disposable is kept in
            // disposables from BaseViewModel.
            disposables.add(api.apiService.checkCustomerQr().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { ParkingStateCallback(this, 0).invoke(it) }
                .doFinally { loading.value = false }
                .subscribe(
                    { ParkingStateCallback(this, 1).invoke(it) },
                    { ParkingStateCallback(this, 2).invoke(it) }
                ))
        }
    }

    /** Looks up where the car of a parking ticket stands; the answer comes as ShowDialogDirectPlace. */
    fun getParkingDetail(ticketCode: String) {
        // ParkingDetailCallback clears this again on both response and failure.
        loadingState.value = true
        parkingService.getParkingInfoByTicket(ticketCode).enqueue(ParkingDetailCallback(this, ticketCode))
    }

    fun selectTab(tab: Int) {
        // Writing the same tab again is skipped so observers are not notified twice: with 0
        // selected, selectTab(0) does nothing and selectTab(1) emits 1.
        if (selectedTab.value != null && selectedTab.value == tab) {
            return
        }
        selectedTab.value = tab
    }

}
