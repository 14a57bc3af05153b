/*
 * Backs the account-creation info form: at construction it loads malls and address lists through
 * one merged RxJava stream, and nationalities through a Retrofit call, keeping the results in
 * fields and LiveData for the screen. The handler methods turn server answers for Waon validation,
 * Waon registration and customers/register into EnterInfoEvent values on eventLiveData, or into a
 * messageEvent text. loading is one flag shared by both startup loads, so it turns false as soon
 * as either load ends.
 */
package com.brivevex.app.ui.feature.s0200_create_account.enter_info_user

import androidx.lifecycle.MutableLiveData
import com.brivevex.app.ui.AeonApplication
import com.brivevex.app.R
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel
import com.brivevex.app.network.redeem.base.BaseObjectPointSystemModel
import com.brivevex.app.network.redeem.model.CustomerInformation
import com.brivevex.app.ui.feature.tabstores.liststores.service.IStoreService
import createaccount.listeners.EnterUserInfoResponseHandler
import createaccount.listeners.ServiceProvider
import com.brivevex.app.network.redeem.PointSystemApiManager
import com.brivevex.app.ui.base.mvvm.BaseViewModel
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent
import com.brivevex.app.ui.feature.point_system.model.request.MembershipRegisterRequest
import com.brivevex.app.ui.feature.s0200_create_account.IRegisterAccountService
import com.brivevex.app.ui.feature.s0200_create_account.model.AddressResponseAPIObject
import com.brivevex.app.ui.feature.s0200_create_account.model.CustomerRequest
import com.brivevex.app.ui.feature.s0200_create_account.model.NationalityData
import com.brivevex.app.ui.feature.s0200_create_account.model.NationalityResponseAPIObject
import com.brivevex.app.ui.feature.s0200_create_account.model.Tinh
import com.brivevex.app.ui.feature.s0200_create_account.model.Xa
import com.brivevex.app.ui.feature.screen_select_location.model.MallApiObj
import com.brivevex.app.ui.feature.screen_select_location.model.MallData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EnterUserInfoViewModel : BaseViewModel() {
    /**
     * One-shot outcomes the screen reacts to by subclass; they travel through eventLiveData, so
     * each is delivered once rather than replayed.
     */
    sealed class EnterInfoEvent {
        object AccountAlreadyDeletedFailure : EnterInfoEvent()
        object FormAlreadyExisting : EnterInfoEvent()
        object SendOTPFailure : EnterInfoEvent()
        object UpdateSuccess : EnterInfoEvent()
        data class ValidateSuccess(val customerRequest: CustomerRequest) : EnterInfoEvent()
        data class RegisterAccountSuccess(val customerRequest: CustomerRequest, val numRefresh: Int) : EnterInfoEvent()
        /**
         * Built only from a 422 answer in handleRegisterAccountResponse; each field holds the
         * server's message for the matching form field, and a field stays null when the server
         * sent no error for that key.
         */
        data class RegisterAccountFailure(
            @JvmField var errFullName: String? = null
            , @JvmField var errEmail: String? = null
            , @JvmField var errPassword: String? = null
            , @JvmField var errPhoneNumber: String? = null
            , @JvmField var errBirthday: String? = null
            , @JvmField var errGender: String? = null
            , @JvmField var errIDCardType: String? = null
            , @JvmField var errIDCardNumber: String? = null
            , @JvmField var errProvince: String? = null
            , @JvmField var errDistrict: String? = null
            , @JvmField var errWard: String? = null
            , @JvmField var errAddress: String? = null
            , @JvmField var errOccupation: String? = null
            , @JvmField var errMall: String? = null
            , @JvmField var errReferralCode: String? = null
            , @JvmField var errIntroductoryStore: String? = null
        ) : EnterInfoEvent()

        /**
         * Carries the server's message from a 403 answer, which may be null.
         */
        data class MembershipAlreadyTerminalFailure(val errorMessage: String?) : EnterInfoEvent()
    }

    /**
     * storeListJson is written by LoadStoreCallback, mallListJson by the mall answer in init; both
     * stay null until their answer arrives.
     */
    var storeListJson: String? = null
    var mallListJson: String? = null

    /**
     * Lazy, but init touches it at once, so the ServiceProvider(0) object is created and cast
     * during construction; a wrong type there throws ClassCastException from the constructor.
     */
    val pointSystemApi: PointSystemApiManager by lazy {
        ServiceProvider(0).invoke() as PointSystemApiManager
    }

    val unusedLazyApi by lazy {
        ServiceProvider(1).invoke() as IStoreService
    }

    /**
     * Used in init for the nationality call, so it is also created during construction.
     */
    private val registerAccountApi: IRegisterAccountService by lazy {
        ServiceProvider(2).invoke() as IRegisterAccountService
    }

    /**
     * First access throws a NullPointerException if AeonApplication.getInstance() returns null;
     * LoadStoreCallback writes the store list through it.
     */
    val sharedPreferences: SharedPreferencesUtil by lazy {
        SharedPreferencesUtil(AeonApplication.getInstance()!!)
    }

    /**
     * provinces is replaced as a whole when a successful address answer arrives.
     */
    var provinces: ArrayList<Tinh> = ArrayList<Tinh>()
    var wards: List<Xa> = ArrayList<Xa>()
    var provinceName: String? = null
    var districtName: String? = null
    var selectedMallIndex = 0
    /**
     * Filled by appending in the address answer, never cleared in this class; wardNames is
     * flattened across all provinces, so two Tinh with 2 and 3 Xa give 2 province names and 5 ward
     * names.
     */
    val provinceNames = ArrayList<String>()
    val wardNames = ArrayList<String>()
    val membershipRequest: MembershipRegisterRequest = MembershipRegisterRequest()
    /**
     * JvmField exposes it as a plain field to Java callers.
     */
    @JvmField val eventLiveData = SingleLiveEvent<EnterInfoEvent>()
    /**
     * Written with postValue, so the Retrofit callback may post it from any thread.
     */
    val nationalityLiveData = MutableLiveData<List<NationalityData>>()
    /**
     * Held so onCleared can stop the merged mall and address stream.
     */
    private var mallAddressDisposable: Disposable? = null

    init {
        // merge forwards each answer as it arrives, in either order, so onNext tells them apart by
        // type; an error from either call ends the whole stream through onError, and onComplete
        // comes only after both finish.
        Observable.merge(
            pointSystemApi.getPointSysMalls(),
            pointSystemApi.getAddress(),
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    mallAddressDisposable = d
                    loading.value = true
                }

                override fun onNext(t: Any) {
                    // A null listMalls leaves mallListJson unchanged; the TypeToken makes Gson
                    // serialize the list with its MallData element type.
                    if (t is MallApiObj && t.listMalls != null) {
                        mallListJson =
                            Gson().toJson(t.listMalls!!.dataList, object : TypeToken<List<MallData?>?>() {}.getType())
                    }
                    if (t is AddressResponseAPIObject) {
                        // Only status 1 with a non-null provins is used; any other answer leaves
                        // the address lists as they were.
                        if (t.getStatus() == 1
                            && t.provins != null
                        ) {
                            provinces = t.provins!!.tinhList
                            for (tinh in provinces) {
                                provinceNames.add(tinh.name)
                                wards = tinh.xaList
                                for (xa in tinh.xaList) {
                                    wardNames.add(xa.name)
                                }
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    loading.value = false
                    // Either failed call shows the same generic server-connection message.
                    messageEvent.value = R.string.error_connect_server
                }

                override fun onComplete() {
                    loading.value = false
                }
            })
        // Raised again for the nationality load; it shares the flag with the merged stream above.
        loading.value = true
        registerAccountApi.doLoadNationality().enqueue(object :
            Callback<NationalityResponseAPIObject?> {
            override fun onResponse(
                call: Call<NationalityResponseAPIObject?>,
                response: Response<NationalityResponseAPIObject?>
            ) {
                // A missing body, as for a non-2xx answer, posts nothing but still clears loading;
                // a body with null nationalityData posts an empty list.
                if (response.body() != null) {
                    response.body()?.let { body ->
                        nationalityLiveData.postValue(body.nationalityData ?: emptyList())
                    }
                }
                loading.value = false
            }

            override fun onFailure(call: Call<NationalityResponseAPIObject?>, t: Throwable) {
                loading.value = false
                // A transport failure goes to handleError2 after loading is cleared.
                handleError2(t)
            }
        })
    }

    /** A passed Waon validation sends ValidateSuccess with [customerRequest]; a refusal is handled as a Waon register answer. */
    fun handleWaonRegisterValidateResponse(response: BaseObjectLifeStyleModel<CustomerInformation>, customerRequest: CustomerRequest) {
        if (response.isSuccess) eventLiveData.value = EnterInfoEvent.ValidateSuccess(customerRequest)
        else handleWaonRegisterResponse(response)
    }

    /** Saves the profile and sends UpdateSuccess, or the failure event (EnterUserInfoResponseHandler kind 2). */
    fun handleWaonRegisterResponse(response: BaseObjectLifeStyleModel<CustomerInformation>) {
        EnterUserInfoResponseHandler(this, 2).invoke(response)
    }

    /**
     * Answer to customers/register: success goes on to the code step with the server's num_refresh;
     * 409 is a deleted account, 403 a terminated membership, 937 a code that can no longer be sent,
     * 422 the field errors; any other refusal shows the server's message.
     */
    fun handleRegisterAccountResponse(response: BaseObjectPointSystemModel<Any>, customerRequest: CustomerRequest) {
        // Read only by the 422 branch, keyed by the server's field names.
        val errors = response.error
        // isSuccess is checked first, so a successful answer wins whatever its code.
        eventLiveData.value = when {
            response.isSuccess -> EnterInfoEvent.RegisterAccountSuccess(customerRequest,
                ((response.data as? Map<*, *>)?.get("num_refresh") as? Number)?.toInt() ?: 0)
            response.code == 409 -> EnterInfoEvent.AccountAlreadyDeletedFailure
            response.code == 403 -> EnterInfoEvent.MembershipAlreadyTerminalFailure(response.message)
            response.code == 937 -> EnterInfoEvent.SendOTPFailure
            response.code == 422 -> EnterInfoEvent.RegisterAccountFailure(
                errFullName = errors["full_name"], errEmail = errors["email"], errPassword = errors["password"],
                errPhoneNumber = errors["phone"], errBirthday = errors["birthday"], errGender = errors["gender"],
                errIDCardType = errors["identification_number_type"], errIDCardNumber = errors["identification_number"],
                errProvince = errors["province_id"], errDistrict = errors["district_id"], errWard = errors["ward_id"],
                errAddress = errors["address"], errOccupation = errors["occupation_title"], errMall = errors["register_mall_id"],
                errReferralCode = errors["referrer_code"], errIntroductoryStore = errors["introduction_store"])
            else -> { messageEvent.value = response.message; return }
        }
    }

    override fun onCleared() {
        // Disposing stops the merged stream from calling back into a cleared ViewModel.
        mallAddressDisposable?.dispose()
        super.onCleared()
    }
}
