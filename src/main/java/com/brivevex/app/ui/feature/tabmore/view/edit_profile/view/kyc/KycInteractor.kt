/*
 * Wraps the mall service's OTP-generation request, subscribing on the IO scheduler and delivering
 * results on the Android main thread so that subscribers can update views directly.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc

import com.brivevex.app.network.base.RetrofitClient
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel
import com.brivevex.app.network.redeem.model.VerifyPhoneResponse
import com.brivevex.app.ui.feature.screen_select_location.IMallService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class KycInteractor {
    /**
     * Each interactor creates its own service proxy from the shared Retrofit instance.
     */
    val mallService: IMallService =
        RetrofitClient.getRetrofit().create(IMallService::class.java)

    fun requestPhoneOtp(phoneNumber: String): Observable<BaseObjectLifeStyleModel<VerifyPhoneResponse>> {
        return mallService.generatePhoneOtp(phoneNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
