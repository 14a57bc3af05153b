/*
 * Runs the KYC registration flow: it loads the customer profile, uploads each side of the ID card
 * to be read, verifies the ID number and submits the form. Each call adds its Rx subscription to
 * the shared disposables, starts a RegisterKycCallback with this view model on subscribe, and sets
 * loading.value to false in doFinally. Results reach the screen through RegisterKycCallback
 * selectors or through kycState. The verify and upload calls send failures to handleKycError,
 * which turns a readable 422 body into KycError.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.register.viewmodel

import androidx.lifecycle.MutableLiveData
import app.rx.actions.RegisterKycCallback
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.network.kyc.models.KycErrorResponse
import com.brivevex.app.network.kyc.models.KycErrorResponseData
import com.brivevex.app.network.longbien.models.DataDetached
import com.brivevex.app.network.redeem.PointSystemApiManager
import com.brivevex.app.network.redeem.model.CustomerInformation
import com.brivevex.app.ui.AeonApplication
import com.brivevex.app.ui.feature.s0200_create_account.model.CustomerRequest
import com.brivevex.app.ui.base.mvvm.BaseViewModel
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.KycInteractor
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

class RegisterKycViewModel : BaseViewModel() {

    private val lazyDelegate = lazy { CompositeDisposable() }

    private val kycInteractor = KycInteractor()
    /**
     * Built on first use, so the application context is only read once a request is made.
     */
    private val pointSystemApi by lazy { PointSystemApiManager(AeonApplication.getContext()) }
    // LiveData cho state
    val kycState = MutableLiveData<KycState>()
    var frontFilePart: MultipartBody.Part? = null
    var backFilePart: MultipartBody.Part? = null

    // Sealed class để làm việc với states
    sealed class KycState {
        class ProfileLoaded(val profile: CustomerInformation?) : KycState()
        class CreateFormSuccess(val code: Int = 0) : KycState()
        class CreateFormError(val message: String) : KycState()
        class ProfileLoadError(val message: String): KycState()
        class UploadFileSuccess(val detached: DataDetached) : KycState()
        class UploadFileError(val message: String?): KycState()
        class KycError(val message: String?,val code: Int, val data: KycErrorResponseData?): KycState()
        object RegisterSuccess : KycState()
    }

    /** Checks the ID number with eKYC; a 422 refusal becomes KycError (handleKycError). */
    fun callVerifyKyc(idNumber: String) {
        // doFinally sits after observeOn, so when the stream finishes normally, loading is cleared
        // on the main thread, where LiveData.value must be set.
        disposables.add(
            kycInteractor.mallService.verifyKyc(idNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { RegisterKycCallback(this, 9).invoke(it) }
                .doFinally { loading.value = false }
                .subscribe({ RegisterKycCallback(this, 6).invoke(it) }, { handleKycError(it) })
        )
    }

    /** Uploads one side of the ID card to be read; the reading arrives as UploadFileSuccess. */
    fun callUploadFileKyc(file: MultipartBody.Part, side: Int, type: Int) {
        // Each text part, including the fixed "0", goes as a multipart/form-data body holding the
        // number's decimal string, e.g. side 1 is sent as "1".
        val form = "multipart/form-data".toMediaTypeOrNull()
        disposables.add(
            pointSystemApi.apiInterface.detachData(
                file, side.toString().toRequestBody(form), type.toString().toRequestBody(form), "0".toRequestBody(form)
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { RegisterKycCallback(this, 1).invoke(it) }
                .doFinally { loading.value = false }
                .subscribe({ RegisterKycCallback(this, 10).invoke(it) }, { handleKycError(it) })
        )
    }

    /** Loads the customer's profile, which the KYC form is built from. */
    fun callProfile() {
        // getString returns the given default when no device_id is stored, so the request is still
        // sent.
        val deviceId = SharedPreferencesUtil.getInstance().preferences.getString("device_id", "")
        disposables.add(
            pointSystemApi.apiInterface.getCustomerInformation(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { RegisterKycCallback(this, 4).invoke(it) }
                .doFinally { loading.value = false }
                .subscribe({ RegisterKycCallback(this, 5).invoke(it) }, { RegisterKycCallback(this, 8).invoke(it) })
        )
    }

    /** Sends the KYC form with both card photos. */
    fun callCreateFormKyc(request: CustomerRequest) {
        // No subscribeOn or observeOn is applied here, so the threads this stream runs on come
        // from what registerWaon returns.
        disposables.add(
            pointSystemApi.registerWaon(request)
                .doOnSubscribe { RegisterKycCallback(this, 1).invoke(it) }
                .doFinally { loading.value = false }
                .subscribe({ RegisterKycCallback(this, 2).invoke(it) }, { RegisterKycCallback(this, 3).invoke(it) })
        )
    }

    /**
     * Only an HttpException whose code is 422 and whose body Gson can parse becomes KycError.
     * Every other case falls through to handleError, including a 422 with an unreadable or
     * malformed body.
     */
    private fun handleKycError(error: Throwable) {
        // Parse EKYC server error (422) từ errorBody
        if (error is HttpException) {
            // Reading the body can throw, and such a failure is treated like a missing body so the
            // generic path still runs.
            val errorBody = try {
                error.response()?.errorBody()?.string()
            } catch (e: Exception) {
                null
            }

            if (errorBody != null) {
                try {
                    // The body is parsed before the status is checked, so a non-422 body is parsed
                    // and then ignored.
                    val kycErrorResponse = Gson().fromJson(errorBody, KycErrorResponse::class.java)
                    if (error.code() == 422) {
                        // Missing fields get defaults, e.g. a body with a null code yields
                        // KycError with code 0.
                        val errorMessage = kycErrorResponse.message ?: "Lỗi xác thực eKYC"
                        val errorCode = kycErrorResponse.code ?: 0
                        val errorData = kycErrorResponse.data

                        kycState.value = KycState.KycError(
                            message = errorMessage,
                            code = errorCode,
                            data = errorData
                        )
                        // Returning here stops handleError from also running for the same failure.
                        return
                    }
                } catch (e: Exception) {
                    // Nếu parse JSON lỗi, fallback về error thường
                }
            }
        }

        // Xử lý error thường
        handleError(error)
    }

}
