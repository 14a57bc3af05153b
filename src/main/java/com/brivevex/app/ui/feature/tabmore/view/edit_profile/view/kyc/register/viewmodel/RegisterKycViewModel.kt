package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.register.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brivevex.app.network.kyc.models.KycErrorResponse
import com.brivevex.app.network.kyc.models.KycErrorResponseData
import com.brivevex.app.network.longbien.models.DataDetached
import com.brivevex.app.network.redeem.model.CustomerInformation
import com.brivevex.app.ui.base.mvvm.BaseViewModel
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.KycInteractor
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MultipartBody
import retrofit2.HttpException

class RegisterKycViewModel : BaseViewModel() {

    private val lazyDelegate = lazy { CompositeDisposable() }

    private val kycInteractor = KycInteractor()
    // LiveData cho state
    val kycState = MutableLiveData<KycState>()
    var frontFilePart: MultipartBody.Part? = null
    var backFilePart: MultipartBody.Part? = null

    // Sealed class để làm việc với states
    sealed class KycState {
        class ProfileLoaded(val profile: CustomerInformation?) : KycState()
        class CreateFormSuccess : KycState()
        class CreateFormError(val message: String) : KycState()
        class ProfileLoadError(val message: String): KycState()
        class UploadFileSuccess(val detached: DataDetached?) : KycState()
        class UploadFileError(val message: String?): KycState()
        class KycError(val message: String?,val code: Int, val data: KycErrorResponseData?): KycState()
        object RegisterSuccess : KycState()
    }

    /**
     * Only an HTTP 422 with a readable, parsable body becomes KycState.KycError. Other exceptions,
     * statuses, unreadable bodies or parse failures all fall through to handleError.
     */
    private fun handleKycError(error: Throwable) {
        // Parse EKYC server error (422) từ errorBody
        if (error is HttpException) {
            val errorBody = try {
                // string() consumes the body, so it is read once here. A read failure counts as
                // having no body.
                error.response()?.errorBody()?.string()
            } catch (e: Exception) {
                null
            }

            if (errorBody != null) {
                try {
                    // The body is parsed before the status is checked. A body that does not parse
                    // on any status ends in the empty catch and then in handleError.
                    val kycErrorResponse = Gson().fromJson(errorBody, KycErrorResponse::class.java)
                    if (error.code() == 422) {
                        // Missing fields get defaults: this message and code 0.
                        val errorMessage = kycErrorResponse.message ?: "Lỗi xác thực eKYC"
                        val errorCode = kycErrorResponse.code ?: 0
                        val errorStatus = kycErrorResponse.status
                        val errorData = kycErrorResponse.data

                        kycState.value = KycState.KycError(
                            message = errorMessage,
                            code = errorCode,
                            data = errorData
                        )
                        // Returning here stops handleError from also reporting this 422.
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
