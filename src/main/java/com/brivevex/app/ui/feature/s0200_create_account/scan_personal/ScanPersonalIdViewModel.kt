/*
 * Drives the personal-ID scan flow: uploading each document side, registering the WAON membership,
 * and fetching the chosen mall's detail. Rx results go through ScanPersonalIdHandler with an
 * integer code and end up in state, while the mall detail goes through MallDetailCallback, which
 * reads malls and sets state. The two image parts must be set before onWaonRegister, and malls
 * must be filled before getMallDetail for the selected mall to be stored.
 */
package com.brivevex.app.ui.feature.s0200_create_account.scan_personal

import androidx.lifecycle.MutableLiveData
import app.brivevex.handlers.ScanPersonalIdHandler
import com.brivevex.app.network.base.RetrofitClient
import com.brivevex.app.network.longbien.models.DataDetached
import com.brivevex.app.network.redeem.PointSystemApiManager
import com.brivevex.app.ui.AeonApplication
import com.brivevex.app.ui.base.mvvm.BaseViewModel
import com.brivevex.app.ui.feature.screen_select_location.IMallService
import com.brivevex.app.ui.feature.s0200_create_account.model.CustomerRequest
import com.brivevex.app.ui.feature.screen_select_location.model.MallData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class ScanPersonalIdViewModel : BaseViewModel() {
    /**
     * Outcomes the screen observes through state; each value is a single step of the flow.
     */
    sealed class ScanPersonalState {
        class UploadFileSuccess(val data: DataDetached) : ScanPersonalState()
        class UploadFileError(val errorMessage: String?) : ScanPersonalState()
        object RegisterSuccess : ScanPersonalState()
        object GoHomeActivity : ScanPersonalState()
        object FormAlreadyExisting : ScanPersonalState()
        data class RegisterFailure(val errorMessage: String?) : ScanPersonalState()
    }

    val pointSystemApiManager = PointSystemApiManager(AeonApplication.getContext())
    val state = MutableLiveData<ScanPersonalState>()

     /**
      * Multipart images of the two document sides, copied into the request by onWaonRegister; a
      * side never set is sent as null.
      */
     var frontImagePart: MultipartBody.Part? = null
     var backImagePart: MultipartBody.Part? = null

    /**
     * Searched by id in MallDetailCallback to find the mall to save as selected.
     */
    val malls = ArrayList<MallData>()
    var mallService: IMallService? = null

    /**
     * Sends one side of the document to be read. The result reaches `state` through
     * ScanPersonalIdHandler: code 2 for the response, 3 for a failure.
     */
    fun detachData(image: MultipartBody.Part, side: String, type: String, onlyUpload: String) {
        val form = "multipart/form-data".toMediaTypeOrNull()
        // On subscribe the handler is called with code 4; doFinally clears loading after success,
        // failure or disposal.
        disposables.add(
            pointSystemApiManager.apiInterface.detachData(
                image,
                side.toRequestBody(form),
                type.toRequestBody(form),
                onlyUpload.toRequestBody(form)
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { ScanPersonalIdHandler(this, 4).invoke(it) }
                .doFinally { loading.value = false }
                .subscribe({ ScanPersonalIdHandler(this, 2).invoke(it) }, { ScanPersonalIdHandler(this, 3).invoke(it) })
        )
    }

    /**
     * Registers the WAON membership with the server paths of both uploaded sides and their image
     * parts. The result reaches `state` through ScanPersonalIdHandler: code 1 for the response, 3
     * for a failure.
     */
    fun onWaonRegister(request: CustomerRequest, frontImage: String, backImage: String) {
        // The request is mutated in place, so the caller's object carries the paths and parts
        // afterwards.
        request.documentFront = frontImage
        request.documentBack = backImage
        request.documentFrontFile = frontImagePart
        request.documentBackFile = backImagePart
        // Code 0 runs on subscribe; unlike detachData, no schedulers are set here.
        disposables.add(
            pointSystemApiManager.registerWaon(request)
                .doOnSubscribe { ScanPersonalIdHandler(this, 0).invoke(it) }
                .doFinally { loading.value = false }
                .subscribe({ ScanPersonalIdHandler(this, 1).invoke(it) }, { ScanPersonalIdHandler(this, 3).invoke(it) })
        )
    }

    /** Fetches the detail of the mall [id]; MallDetailCallback stores it and moves on to home. */
    fun getMallDetail(id: Int) {
        loading.value = true
        // The service is built once and cached in mallService; a service assigned beforehand is
        // used as is.
        val service = mallService ?: RetrofitClient.getRetrofit().create(IMallService::class.java).also { mallService = it }
        // The callback gets id again so it can match the mall in malls.
        service.getMallDetailOld(id, 32).enqueue(MallDetailCallback(this, id))
    }
}
