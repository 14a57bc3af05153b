/*
 * Backs the profile update screen: on creation it loads the mall list, the province and ward
 * address data and the nationality list, and then serves the screen's validate, update and
 * store-list requests. Every request raises the shared `loading` flag and clears it when done, and
 * errors go out through `messageEvent` or `handleError2`. Outcomes the screen reacts to once are
 * sent as `EnterInfoEvent` values on `singleLiveEvent`, and nationalities on
 * `nationalityLiveData`. Store loading is handed to StoreListCallback, which writes
 * `storeListJson` back into this object and into `sharedPreferences`.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.update_information

import createaccount.listeners.ServiceProvider
import androidx.lifecycle.MutableLiveData
import app.callbacks.ApiResponseHandler
import com.brivevex.app.R
import com.brivevex.app.common.utils.SharedPreferencesUtil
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
import com.brivevex.app.ui.feature.tabstores.liststores.service.IStoreService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EnterUpdateUserInfoViewModel : BaseViewModel() {
    /**
     * Resolved lazily, so ServiceProvider is only asked on first use; the cast throws
     * ClassCastException if it returns another type.
     */
    private val pointSystemApiManager by lazy { ServiceProvider(0).invoke() as PointSystemApiManager }
    private val registerAccountService: IRegisterAccountService by lazy { ServiceProvider(2).invoke() as IRegisterAccountService }
    /**
     * Public because StoreListCallback saves the store list through it.
     */
    val sharedPreferences by lazy { ServiceProvider(3).invoke() as SharedPreferencesUtil }

    //load
    val loadingStateLiveData = MutableLiveData<Any>()

    // province and ward lists
    var provinces: ArrayList<Tinh> = ArrayList()
    /**
     * After the address load this holds the xaList of the last province iterated, or null if that
     * province has none.
     */
    var wards: List<Xa> = ArrayList()
    /**
     * One name per province, in tinhList order; filled by appending, so it relies on the address
     * load running only once, from init.
     */
    var provinceNames: ArrayList<String> = ArrayList()
    /**
     * Ward names of all provinces in one flat list, appended province by province.
     */
    var wardNames: ArrayList<String> = ArrayList()
    /**
     * Set by StoreListCallback to a JSON array, or to "[]" when the response carries no stores.
     */
    var storeListJson: String? = null
    var categoryJson: String? = null
    var favouritesJson: String? = null
    /**
     * JSON of the mall list; stays null until a MallApiObj arrives with a non-null listMalls.
     */
    var mallListJson: String? = null


    //object request to register
    val membershipRegisterRequest = MembershipRegisterRequest()
    /**
     * One-shot results for the screen: validation, update success, an existing form, or failures.
     */
    val singleLiveEvent = SingleLiveEvent<EnterInfoEvent>()

    /**
     * Receives an empty list when the body has no nationalityData.
     */
    val nationalityLiveData = MutableLiveData<List<NationalityData>>()

    /** registerMembership of the loaded profile (1 when the customer is a member). */
    var hasRegisteredMembership: Int? = null

    init {
        // merge emits each response as it arrives, in either order, so onNext tells them apart by
        // type; an error in either source ends the merged stream and goes to onError.
        Observable.merge(
            pointSystemApiManager.getPointSysMalls(),
            pointSystemApiManager.getAddress()
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onComplete() {
                    loading.value = false
                }

                override fun onSubscribe(d: Disposable) {
                    // Tracked with this ViewModel's other disposables so it is disposed together
                    // with them.
                    disposables.add(d)
                    loading.value = true
                }

                override fun onNext(obj: Any) {
                    if (obj is MallApiObj) {
                        obj.listMalls?.run {
                            // The TypeToken keeps the generic List<MallData> type for Gson.
                            val listType = object : TypeToken<List<MallData>>() {}.type
                            mallListJson = Gson().toJson(this.dataList, listType)
                        }
                    }
                    if (obj is AddressResponseAPIObject) {
                        // Only status 1 fills the lists; any other status leaves them empty
                        // without a message.
                        if (obj.status == 1) {
                            obj.provins?.run {
                                provinces = tinhList
                                for (x in provinces) {
                                    provinceNames.add(x.name)
                                    wards = x.xaList
                                    // A province with a null xaList adds no ward names.
                                    x.xaList?.forEach {
                                        wardNames.add(it.name)
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    loading.value = false
                    // Covers a failure of either the mall or the address request.
                    messageEvent.value = R.string.error_connect_server
                }

            })

        // The nationality request runs alongside the Rx streams, through a Retrofit Callback,
        // whose results Retrofit delivers on the Android main thread, so `loading.value` can be
        // set directly.
        loading.value = true
        registerAccountService.doLoadNationality().enqueue(object : Callback<NationalityResponseAPIObject> {
            override fun onFailure(call: Call<NationalityResponseAPIObject>, t: Throwable) {
                loading.value = false
                handleError2(t)
            }

            override fun onResponse(
                call: Call<NationalityResponseAPIObject>,
                response: Response<NationalityResponseAPIObject>
            ) {
                // A null body, as Retrofit gives for an error response, posts nothing, but
                // `loading` is still cleared below.
                if (response.body() != null) {
                    response.body()?.let {
                        nationalityLiveData.postValue(it.nationalityData ?: emptyList())
                    }
                }
                loading.value = false
            }

        })
    }


    /** Loads the stores of the mall at [mallDomain]; StoreListCallback keeps them as JSON. */
    fun doLoadStore(mallDomain: String?) {
        loading.value = true
        (ServiceProvider(1).invoke() as IStoreService).doLoadStore(mallDomain).enqueue(StoreListCallback(this))
    }

    /** Checks the edited form with the server; ApiResponseHandler (kind 2) reports the outcome. */
    fun waonRegisterValidate(request: CustomerRequest) {
        // doOnSubscribe and doFinally bracket the loading flag, so it is cleared on success, on
        // error and on dispose.
        disposables.add(
            pointSystemApiManager.validateWaonRegister(request)
                .doOnSubscribe { loading.value = true }
                .doFinally { loading.value = false }
                .subscribe({ ApiResponseHandler(2, this, request).invoke(it) }, { handleError2(it) })
        )
    }

    /**
     * Sends the updated WAON profile: success reports UpdateSuccess, 409 an existing form, any
     * other refusal the server's message.
     */
    fun onWaonRegister(request: CustomerRequest) {
        disposables.add(
            pointSystemApiManager.registerWaon(request)
                .doOnSubscribe { loading.value = true }
                .doFinally { loading.value = false }
                .subscribe({
                    // isSuccess is checked first, so 409 counts only for a refused call: code 409
                    // gives FormAlreadyExisting, and code 400 shows `it.message`.
                    when {
                        it.isSuccess -> singleLiveEvent.value = EnterInfoEvent.UpdateSuccess
                        it.code == 409 -> singleLiveEvent.value = EnterInfoEvent.FormAlreadyExisting
                        else -> messageEvent.value = it.message
                    }
                }, { handleError2(it) })
        )
    }

    /**
     * RegisterAccountFailure carries one optional error text per form field, where null means that
     * field has no error.
     */
    sealed class EnterInfoEvent {
        data class ValidateSuccess(val customerRequest: CustomerRequest) : EnterInfoEvent()
        object FormAlreadyExisting : EnterInfoEvent()
        object UpdateSuccess : EnterInfoEvent()
        data class MembershipAlreadyTerminalFailure(
            val errorMessage: String?
        ) : EnterInfoEvent()

        data class RegisterAccountFailure(
            var errFullName: String? = null,
            var errEmail: String? = null,
            var errPassword: String? = null,
            var errPhoneNumber: String? = null,
            var errBirthday: String? = null,
            var errGender: String? = null,
            var errIDCardType: String? = null,
            var errIDCardNumber: String? = null,
            var errProvince: String? = null,
            var errDistrict: String? = null,
            var errWard: String? = null,
            var errAddress: String? = null,
            var errOccupation: String? = null,
            var errMall: String? = null,
            var errReferralCode: String? = null,
            var errIntroductoryStore: String? = null,
        ) : EnterInfoEvent()
    }
}
