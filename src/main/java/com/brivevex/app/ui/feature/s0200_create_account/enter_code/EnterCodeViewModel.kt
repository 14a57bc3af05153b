/*
 * Drives the enter-code step of account creation. It sends the typed code with the saved
 * registration form, can resend the code by registering again, and reports results to the screen
 * through enterCodeEvent. Both requests run on the IO scheduler, return on the main thread and are
 * kept in disposables, while separate handler classes deal with their stages. Once a registration
 * completes, publishRegisterResult saves the returned customer to preferences, sends a sign-up
 * tracking event and chooses the EnterCodeEvent from the membership status fields.
 */
package com.brivevex.app.ui.feature.s0200_create_account.enter_code

import app.callbacks.ApiResponseHandler
import com.brivevex.app.network.redeem.PointSystemApiManager
import com.brivevex.app.ui.feature.s0200_create_account.model.CustomerConfirmOtpRequest
import createaccount.listeners.ServiceProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import y7.EnterCodeFinallyAction
import y7.EnterCodeResultHandler
import android.os.Bundle
import com.brivevex.app.common.utils.FenvalorManager
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.common.utils.StringUtils
import com.brivevex.app.network.redeem.model.CustomerInformation
import com.brivevex.app.ui.base.mvvm.BaseViewModel
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent
import com.brivevex.app.ui.feature.s0200_create_account.model.CustomerRequest
import com.fenvalor.FenvalorSdk
import com.fenvalor.FenvalorTrackEvent

class EnterCodeViewModel : BaseViewModel() {
    companion object {
        /** The state the enter-code handlers pass along; the screen has only one. */
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun publishRegisterResult(model: EnterCodeViewModel,
                                  customerInformation: CustomerInformation?,
                                  customerRequest: CustomerRequest) {
            customerInformation?.let {
                // save all user information in Preference
                it.avatar?.let { avatar ->
                    if (avatar.startsWith("http")) {
                        // An avatar beginning with http is stored as is; any other value counts as
                        // a relative path and gets the server base prepended.
                        model.preferences.putString("avatar", avatar)
                    } else {
                        model.preferences.putString("avatar", "https://api.retail-app.example/$avatar")
                    }
                }

                model.preferences.putString("full_name", it.fullName)
                model.preferences.putString("phone", it.phone)
                model.preferences.putString("birthday", it.birthday)
                model.preferences.putString("gender", it.gender.toString())
                model.preferences.putString("email", it.email)
                model.preferences.putString("province_id", it.provinceID.toString())
                model.preferences.putString("ward_id", it.wardID.toString())
                model.preferences.putString("address", (it.address ?: ""))
                model.preferences.putString("identification_number", it.identificationNumber)
                // putInt takes the value first and the key second, the reverse of putString. The
                // document type is written, after toInt, only when it is present.
                it.identificationNumberType?.let { type ->
                    model.preferences.putInt(type.toInt(), "identification_number_type")
                }
                model.preferences.putInt(it.occupationTitle, "occupation_title")

                // Inside this block it refers to the country, not the customer; all three country
                // keys are skipped when country is null.
                it.country?.let {
                    model.preferences.putInt(it.id, "country_id")
                    model.preferences.putString("country_code", it.code)
                    model.preferences.putString("country_name", it.name)
                }

                model.preferences.putString("loyalty_card_number", it.loyaltyCardNumber)
                // The common code is written only when both the customerWaon record and its code
                // are non-null.
                it.customerWaon?.let {
                    if (it.waonCommonCode != null) {
                        model.preferences.putString("waon_common_code",
                            it.waonCommonCode)
                    }
                }

                // A null registerMembership is stored as 0, and the tracking call below tests
                // registerMembership == 1, so null also counts as not registered there.
                model.preferences.putInt(customerRequest.registerMembership ?: 0, "register_member_ship")
                model.preferences.putString("mallName_favourite", customerRequest.mallName)

                model.preferences.putString("phone_verified_at", it.phoneVerifiedAt)

                //Fenvalor
                val sdk = FenvalorSdk.getInstance()
                // The mall object bundle from FenvalorManager gets a nested "mall" entry holding
                // this user's mall id.
                val objects: Bundle = FenvalorManager.getMallObject()

                val mall = Bundle()
                mall.putString("id", it.mallID.toString())
                objects.putBundle("mall", mall)

                // putCustomerInfo receives the phone formatted by StringUtils.formatPhone, while
                // the phone key below gets the raw value; for any key both set, the later put
                // wins.
                val customer: Bundle = Bundle()
                FenvalorManager.putCustomerInfo(customer,
                    StringUtils.formatPhone(it.phone),
                    it.id.toString(),
                    it.fullName,
                    it.birthday,
                    it.gender,
                    customerRequest.province,
                    customerRequest.ward,
                    customerRequest.introductionStore,
                    customerRequest.registerMembership == 1)

                customer.putString("email", it.email)
                customer.putString("phone", it.phone)
                customer.putString("mall", customerRequest.mallName)
                customer.putString("mall_en", customerRequest.mallNameEn)
                customer.putString("first_mall", customerRequest.mallName)
                customer.putString("first_mall_en", customerRequest.mallNameEn)

                // The register_mall keys are added only when the customer came back with a loyalty
                // card number.
                if (!it.loyaltyCardNumber.isNullOrEmpty()) {
                    customer.putString("register_mall", customerRequest.mallName)
                    customer.putString("register_mall_en", customerRequest.mallNameEn)
                }

                val data = Bundle()
                data.putString("mall", customerRequest.mallName)
                data.putString("mall_en", customerRequest.mallNameEn)
                data.putString("locale", FenvalorManager.getLocale())
                data.putString("app_version", "4.3.140")

                val event = FenvalorTrackEvent("sign_up_user")
                event.setObjectProperties(objects)
                // Customer properties are attached only when the phone is non-empty; object and
                // event properties are always set.
                if (!it.phone.isNullOrEmpty()) {
                    event.setCustomerProperties(customer)
                }
                event.setEventProperties(data)

                event.propsId = "YOUR_FENVALOR_PROPS_ID"
                sdk.track(event)

                // Status 1 or 2 means success. Status 3 is a mismatch whose type picks the event;
                // for example, 3 with "614" posts RegisterUnMatchPhone. Any other combination,
                // such as null, 0, or 3 with another type, falls through to RegisterSuccess.
                when {
                    it.waonMembershipStatus != null && it.waonMembershipStatus == 1 -> {
                        model.enterCodeEvent.value = EnterCodeEvent.RegisterSuccess
                        return
                    }
                    it.waonMembershipStatus != null && it.waonMembershipStatus == 2 -> {
                        model.enterCodeEvent.value = EnterCodeEvent.RegisterSuccess
                        return
                    }
                    it.waonMembershipStatus != null && it.waonMembershipStatus == 3 && it.waonMembershipUnMatchType == "614" -> {
                        model.enterCodeEvent.value = EnterCodeEvent.RegisterUnMatchPhone
                        return
                    }
                    it.waonMembershipStatus != null && it.waonMembershipStatus == 3 && it.waonMembershipUnMatchType == "612" -> {
                        model.enterCodeEvent.value = EnterCodeEvent.RegisterUnMatchCCCD
                        return
                    }
                    else -> {
                        model.enterCodeEvent.value = EnterCodeEvent.RegisterSuccess
                    }
                }
            }
        }
    }

    val accountRepository by lazy { AccountRepository() }

    /**
     * Created on the first request; the result of ServiceProvider(0).invoke() is cast to
     * PointSystemApiManager, so any other return type fails with ClassCastException at that first
     * use.
     */
    private val pointSystemApi by lazy { ServiceProvider(0).invoke() as PointSystemApiManager }

    /** Sends the code the customer typed with the registration form; the answer goes to ApiResponseHandler (kind 8). */
    fun sendOtpConfirm(otp: String, customerRequest: CustomerRequest) {
        // Copies the form field by field in constructor order with the typed code last; a null
        // registerMembership goes out as 0 and a null locale as "vi".
        val request = CustomerConfirmOtpRequest(
            customerRequest.fullName, customerRequest.birthday, customerRequest.gender,
            customerRequest.registerMembership ?: 0, customerRequest.countryId,
            customerRequest.identityDocType, customerRequest.identificationNumber,
            customerRequest.phone, customerRequest.email, customerRequest.password,
            customerRequest.occupation, customerRequest.provinceId, customerRequest.wardId,
            customerRequest.registerMallId, customerRequest.address, customerRequest.mallName,
            customerRequest.mallNameEn, customerRequest.referrerCode,
            customerRequest.introductionStore, customerRequest.locale ?: "vi", otp
        )
        // Results are observed on the main thread, where LiveData values may be set. doFinally
        // runs once the call ends in success or error, or is disposed.
        disposables.add(
            pointSystemApi.apiInterface.customerConfirmOtp(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.value = true }
                .doFinally(EnterCodeFinallyAction(this, 0))
                .subscribe(
                    { ApiResponseHandler(8, this, customerRequest).invoke(it) },
                    { SendOtpConfirmErrorHandler(this).invoke(it) }
                )
        )
    }

    /** Registers the form again, which makes the server send a new code. */
    fun resendOtp(customerRequest: CustomerRequest) {
        // Here both the subscribe stage and the result go to EnterCodeResultHandler, told apart by
        // 0 or 1, and the finally action gets 1 instead of 0.
        disposables.add(
            pointSystemApi.apiInterface.registerAccount(customerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { EnterCodeResultHandler(this, 0).invoke(it) }
                .doFinally(EnterCodeFinallyAction(this, 1))
                .subscribe(
                    { EnterCodeResultHandler(this, 1).invoke(it) },
                    { ResendOtpErrorHandler(this).invoke(it) }
                )
        )
    }
    @JvmField val enterCodeEvent = SingleLiveEvent<EnterCodeEvent>()
    val preferences by lazy { SharedPreferencesUtil() }
    /**
     * A plain counter starting at 0; nothing in this class changes it.
     */
    @JvmField var resendCount = 0

    /**
     * The objects carry no data; RegisterFailure adds a message and an optional second value, and
     * FailureOTP also needs a code and a non-null message.
     */
    sealed class EnterCodeEvent {
        object RegisterSuccess : EnterCodeEvent()
        object ResendOtpSuccess : EnterCodeEvent()
        object RegisterUnMatchPhone : EnterCodeEvent()
        object RegisterUnMatchCCCD : EnterCodeEvent()
        data class RegisterFailure(val message: String?, val second: Int?) :
            EnterCodeEvent()

        data class FailureOTP(val code: Int,
                              val message: String,
                              val second: Int?) : EnterCodeEvent()
    }
}
