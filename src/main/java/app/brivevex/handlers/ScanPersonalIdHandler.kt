/*
 * Completes asynchronous work for ScanPersonalIdViewModel, with the delegate code fixed at
 * construction choosing the step. Branches set the loading flag, turn a registration response into
 * a stored profile and a state, map an upload response onto upload state, or forward a Throwable
 * to the view model's error handler. Results reach observers through the view model's state,
 * messageEvent and loading holders. Branch 0 uses postValue, which may be called off the main
 * thread; the other branches assign value directly.
 */
package app.brivevex.handlers

import com.brivevex.app.R
import com.brivevex.app.common.utils.FenvalorManager
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel
import com.brivevex.app.network.longbien.base.BaseObjectLBModel
import com.brivevex.app.network.longbien.models.DataDetached
import com.brivevex.app.network.redeem.model.CustomerInformation
import com.brivevex.app.ui.feature.s0101_login.objects.UserProfile
import com.brivevex.app.ui.feature.s0200_create_account.scan_personal.ScanPersonalIdViewModel

/*
 Represents a functional bridge between several delegated functions
 */
class ScanPersonalIdHandler(private val implementation: ScanPersonalIdViewModel, private val delegate: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (delegate) {
            0 -> implementation.loading.postValue(true)
            1 -> {
                // Unchecked cast; a response of another type fails here with ClassCastException.
                val result: BaseObjectLifeStyleModel<CustomerInformation?> = p1 as BaseObjectLifeStyleModel<CustomerInformation?>
                if (result.isSuccess) {
                    // A successful response with null data changes no state at all, so observers
                    // get neither success nor failure.
                    result.data?.let {
                        val profile = UserProfile()
                        // A missing customer ID becomes 0.
                        profile.id = it.customerId?.toInt()?: 0
                        profile.fullName = it.fullName
                        profile.birthday = it.birthday
                        profile.gender = it.gender
                        profile.email = it.email
                        profile.province_id = it.provinceID.toString()
                        profile.ward_id = it.wardID.toString()
                        profile.phone = it.phone
                        profile.address = it.address
                        profile.mallId = it.registerMallId
                        // These two fields are copied only when present, so a missing value leaves
                        // the profile's default in place.
                        if (it.identificationNumberType != null)
                            profile.identificationNumberType = it.identificationNumberType!!
                        profile.identificationNumber = it.identificationNumber
                        profile.occupationTitle = it.occupationTitle
                        profile.country = it.country
                        if (it.status != null)
                            profile.status = it.status!!
                        profile.viewPopupJoinWaon = it.viewPopupJoinWaon
                        // The profile is saved and the event tracked before RegisterSuccess is
                        // set, so observers reacting to success can already read the stored
                        // profile.
                        SharedPreferencesUtil.saveProfile(profile, false)
                        // A missing customer record or code is tracked as an empty string.
                        FenvalorManager.trackJoinWaonMembership(it.gender, it.customerWaon?. waonCommonCode?: "")
                        implementation.state.value = ScanPersonalIdViewModel.ScanPersonalState.RegisterSuccess
                    }
                } else {
                    // Status 409 maps to the already-existing state; any other failure carries the
                    // server message to the screen.
                    if (result.code == 409) {
                        implementation.state.value = ScanPersonalIdViewModel.ScanPersonalState.FormAlreadyExisting
                    } else {
                        implementation.state.value = ScanPersonalIdViewModel.ScanPersonalState.RegisterFailure(result.message)
                    }
                }
                Unit
            }
            2 -> {
                // A null response yields the generic server-error message and leaves state
                // untouched.
                val res = p1 as BaseObjectLBModel<DataDetached?>?
                when {
                    res == null -> {
                        implementation.messageEvent.value = R.string.error_server
                    }
                    else -> {
                        if (res.isSuccess) {
                            // A successful upload must carry data; null data throws
                            // NullPointerException here.
                            implementation.state.value = ScanPersonalIdViewModel.ScanPersonalState.UploadFileSuccess(res.data!!)
                        } else {
                            implementation.state.value = ScanPersonalIdViewModel.ScanPersonalState.UploadFileError(res.message)
                        }
                    }
                }
                Unit
            }
            // Errors are passed on unchanged to the view model's handler.
            3 -> implementation.handleError2(p1 as Throwable)
            else -> {
                // Unlike branch 0, this sets the flag directly, so it must run where direct
                // assignment is allowed.
                implementation.loading.value = true
                Unit
            }
        }
    }
}
