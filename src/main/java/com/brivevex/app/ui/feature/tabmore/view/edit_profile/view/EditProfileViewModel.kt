/*
 * The view model behind profile editing starts the nationality request when it is built and
 * publishes the result in nationalityLiveData. doLoadStore fetches the stores through Retrofit,
 * and StoreCallback writes them as JSON under "store_list". The WAON validation, WAON registration
 * and profile edit calls are Rx streams added to disposables, and each stream clears its own
 * loading flag in doFinally. There are three loading flags: loading for the nationality and edit
 * calls, loading5 for the WAON calls, and isLoadingStore for stores.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view

import androidx.lifecycle.MutableLiveData
import app.callbacks.ApiResponseHandler
import com.brivevex.app.network.redeem.PointSystemApiManager
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.network.redeem.model.CustomerUpdateRequest
import com.brivevex.app.ui.base.mvvm.BaseViewModel
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent
import com.brivevex.app.ui.feature.s0200_create_account.IRegisterAccountService
import com.brivevex.app.ui.feature.s0200_create_account.model.CustomerRequest
import com.brivevex.app.ui.feature.s0200_create_account.model.NationalityData
import com.brivevex.app.ui.feature.s0200_create_account.model.NationalityResponseAPIObject
import com.brivevex.app.ui.feature.tabstores.liststores.objects.ListStoreObj
import com.brivevex.app.ui.feature.tabstores.liststores.service.IStoreService
import createaccount.listeners.ServiceProvider
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreResponseObj
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditProfileViewModel : BaseViewModel() {
    private val preferences by lazy { ServiceProvider(3).invoke() as SharedPreferencesUtil }
    private val storeService by lazy { ServiceProvider(1).invoke() as IStoreService }
    /**
     * Read only through the sharedPreference getter, which StoreCallback uses to save the store
     * list.
     */
    private val sharedPreferences by lazy { ServiceProvider(3).invoke() as SharedPreferencesUtil }
    /**
     * Holds the last store list as JSON and is null until the first store response arrives;
     * StoreCallback sets it before saving it.
     */
    private var storeList: String? = null

    private val pointSystemApi by lazy { ServiceProvider(0).invoke() as PointSystemApiManager }

    /**
     * Stays unset when the nationality response has no body.
     */
    val nationalityLiveData = MutableLiveData<List<NationalityData>>()

    /** Loading of the WAON validation and registration requests. */
    val loading5 = MutableLiveData<Boolean>()

    /**
     * Starts false, is set true by doLoadStore, and StoreCallback resets it on both success and
     * failure.
     */
    val isLoadingStore = MutableLiveData<Boolean>(false)
    val singleEvent = SingleLiveEvent<EditProfileEvent>()

    /**
     * The nationality request runs once for each view model instance, at construction.
     */
    init {
        this.doLoadNationality()
    }

    private fun doLoadNationality() {
        // The lazy local is resolved on its first use in the enqueue call below, so a service is
        // fetched on every call to this method.
        val service by lazy { ServiceProvider(2).invoke() as IRegisterAccountService }
        // The loading flag is written with value because Retrofit on Android delivers these
        // callbacks on the main thread.
        loading.value = true
        service.doLoadNationality().enqueue(object : Callback<NationalityResponseAPIObject> {
            override fun onFailure(call: Call<NationalityResponseAPIObject>, t: Throwable) {
                loading.value = false
                handleError(t)
            }

            override fun onResponse(
                call: Call<NationalityResponseAPIObject>,
                response: Response<NationalityResponseAPIObject>
            ) {
                // With a null body, as on a non-2xx response, nothing is posted and no error is
                // reported; only loading is cleared.
                if (response.body() != null) {
                    response.body()?.let {
                        // A null nationalityData is posted as an empty list, so observers always
                        // receive a non-null list.
                        nationalityLiveData.postValue(it.nationalityData
                            ?: emptyList())
                    }
                }
                loading.value = false
            }
        })
    }

    /** Loads the stores of the mall at [mallDomain]; StoreCallback caches them as "store_list". */
    fun doLoadStore(mallDomain: String?) {
        // The flag is raised before enqueueing and stays true until StoreCallback runs.
        isLoadingStore.value = true
        // The callback keeps a reference to this view model until the response arrives.
        storeService.doLoadStore(mallDomain).enqueue(StoreCallback(this))
    }

    /**
     * Checks a WAON member's changed identity number with the server; ApiResponseHandler (kind 5)
     * asks for the ID scan on a pass and reports the field errors otherwise.
     */
    fun waonRegisterValidate(request: CustomerRequest) {
        // doFinally clears loading5 however the stream ends, whether by success, by error or by
        // disposal.
        disposables.add(
            pointSystemApi.validateWaonRegister(request)
                .doOnSubscribe { EditProfileResultHandler(this, 1).invoke(it) }
                .doFinally { loading5.value = false }
                .subscribe({ ApiResponseHandler(5, this, request).invoke(it) }, { handleError(it) })
        )
    }

    /** Sends a WAON member's profile; EditProfileResultHandler stores the answer and reports it. */
    fun onWaonRegister(request: CustomerRequest) {
        // The success value goes to EditProfileResultHandler with kind 3, and errors go to
        // handleError.
        disposables.add(
            pointSystemApi.registerWaon(request)
                .doOnSubscribe { EditProfileResultHandler(this, 2).invoke(it) }
                .doFinally { loading5.value = false }
                .subscribe({ EditProfileResultHandler(this, 3).invoke(it) }, { handleError(it) })
        )
    }

    /** Sends the edited profile; ApiResponseHandler (kind 4) stores the answer and reports it. */
    fun onEditProfile(
        email: String?, fullName: String?, identificationNumberType: Int?,
        identificationNumber: String?, phone: String?, gender: String?, birthday: String?, otp: String?,
        countryId: Int?, provinceId: String?, wardId: String?, occupation: Int?,
        address: String?, registerMembership: Int, verifyPhone: Int, registerMallId: Int?, referrerCode: String?, introductionStore: String?,
        province: String?, district: String?, ward: String?, mallName: String?, mallNameEn: String?
    ) {
        // The arguments are reordered for the constructor: email is the first parameter here but
        // the fifth argument, and the first slot is always null.
        val request = CustomerUpdateRequest(
            null, fullName, identificationNumberType, identificationNumber, email, phone, gender,
            birthday, otp, countryId, provinceId, wardId, occupation, address, registerMembership,
            verifyPhone, registerMallId, referrerCode, introductionStore, province, district, ward,
            mallName, mallNameEn
        )
        // loading is the same flag the nationality request clears, so whichever of the two ends
        // first turns it off.
        disposables.add(
            pointSystemApi.editProfile(request, null)
                .doOnSubscribe { EditProfileResultHandler(this, 0).invoke(it) }
                .doFinally { loading.value = false }
                .subscribe({ ApiResponseHandler(4, request, this).invoke(it) }, { handleError(it) })
        )
    }

    /**
     * StoreCallback can reach this private property and storeList because it is a nested class of
     * this one.
     */
    private val sharedPreference: SharedPreferencesUtil
        get() {
            return sharedPreferences
        }

    /**
     * The outcomes of the edit and WAON flows that the screen reacts to.
     */
    sealed class EditProfileEvent {
        data class Success(
            val customerRequest: CustomerUpdateRequest,
            val numRefresh: Int?,
            val data: String
        ) : EditProfileEvent()

        object FormAlreadyExisting : EditProfileEvent()
        object AccountAlreadyDeletedFailure : EditProfileEvent()
        data class MaxResendOtpFailure(val errorMessage: String?) : EditProfileEvent()
        data class MembershipAlreadyTerminalFailure(val errorMessage: String?) : EditProfileEvent()
        data class ValidateSuccess(val customerRequest: CustomerRequest) : EditProfileEvent()

        /**
         * Holds one nullable message per form field, where null means that field has no error; the
         * fields are vars so they can be filled in after construction.
         */
        data class Failure(
            var errFullName: String? = null,
            var errIdentificationNumberType: String? = null,
            var errIdentificationNumber: String? = null,
            var errBirthday: String? = null,
            var errGender: String? = null,
            var errPhone: String? = null,
            var errEmail: String? = null,
            var errOccupation: String? = null,

            var errProvince: String? = null,
            var errDistrict: String? = null,
            var errWard: String? = null,
            var errAddress: String? = null,

            var errMall: String? = null,
            var errReferralCode: String? = null,
            var errIntroductoryStore: String? = null
        ) : EditProfileEvent()

        object UpdateWaonSuccess : EditProfileEvent()


    }

    /**
     * It is nested rather than inner, so it receives the view model explicitly.
     */
    class StoreCallback(val viewModel: EditProfileViewModel) : Callback<StoreResponseObj> {
        override fun onFailure(call: Call<StoreResponseObj>, t: Throwable) {
            // On failure the flag is cleared and the saved "store_list" is left untouched.
            viewModel.isLoadingStore.value = false
            viewModel.handleError(t)
        }

        override fun onResponse(
            call: Call<StoreResponseObj>,
            response: Response<StoreResponseObj>
        ) {
            // An unsuccessful HTTP response gives a null body, so listStoreObj is null and the
            // else branch runs.
            val responseBody = response.body()
            val listStoreObj: ListStoreObj? = responseBody?.data
            val gson = Gson()
            // TypeToken captures the generic type List<StoreObj?>, which Gson cannot infer from
            // the list object alone.
            val storeType = object : TypeToken<List<StoreObj?>?>() {}.getType()
            if (listStoreObj?.storeObjList != null) {
                viewModel.storeList =
                    gson.toJson(listStoreObj.storeObjList, storeType)
            } else {
                // A missing list is saved as "[]", so after any response the saved value is a JSON
                // array.
                viewModel.storeList = gson.toJson(ArrayList<StoreObj?>(), storeType)
            }
            // Each response overwrites the previous value under "store_list".
            viewModel.sharedPreference.putString(
                "store_list",
                viewModel.storeList
            )
            viewModel.isLoadingStore.value = false
        }
    }
}
