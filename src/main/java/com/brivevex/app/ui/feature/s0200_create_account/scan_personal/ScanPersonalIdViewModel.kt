package com.brivevex.app.ui.feature.s0200_create_account.scan_personal

import androidx.lifecycle.MutableLiveData
import com.brivevex.app.network.longbien.models.DataDetached
import com.brivevex.app.network.redeem.PointSystemApiManager
import com.brivevex.app.ui.AeonApplication
import com.brivevex.app.ui.base.mvvm.BaseViewModel
import com.brivevex.app.ui.feature.screen_select_location.IMallService
import com.brivevex.app.ui.feature.screen_select_location.model.MallData
import okhttp3.MultipartBody

class ScanPersonalIdViewModel : BaseViewModel() {
    /**
     * One-shot outcomes of the scan and registration flow, observed through `state`.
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
      * Both parts stay null until the corresponding image is picked.
      */
     var frontImagePart: MultipartBody.Part? = null
     var backImagePart: MultipartBody.Part? = null

    /**
     * MallDetailCallback looks up the chosen mall here by id, so this list must be filled before
     * that callback runs.
     */
    val malls = ArrayList<MallData>()
    var mallService: IMallService? = null
}
