/*
 * Routes the outcomes of the KYC registration flow into RegisterKycViewModel through one callable
 * object. The branch number fixed at construction decides how the single argument is cast and
 * which view model field changes. Branches 1, 4 and 9 only post loading as true, and 0 and 7 hand
 * a Throwable to handleError. The rest turn create-form, profile, registration and upload
 * responses or failures into KycState values or messageEvent. Each branch must receive its
 * matching argument type.
 */
package app.rx.actions

import com.brivevex.app.R
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel
import com.brivevex.app.network.longbien.base.BaseObjectLBModel
import com.brivevex.app.network.longbien.models.DataDetached
import com.brivevex.app.network.redeem.base.BaseObjectPointSystemModel
import com.brivevex.app.network.redeem.model.CustomerInformation
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.register.viewmodel.RegisterKycViewModel
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.register.viewmodel.RegisterKycViewModel.KycState

/**
 * Class xử lý các sự kiện rx register kyc
 */
class RegisterKycCallback(
    val viewModel: RegisterKycViewModel,
    val branch: Int
) : (Any?) -> Unit {

    /**
     * A wrong argument type throws ClassCastException. Null also fails the non-null casts in every
     * branch except 1, 4, 6, 9 and the fallback.
     */
    override fun invoke(p1: Any?) {

        when (branch) {
            0 -> {
                val error = p1 as Throwable
                viewModel.handleError(error)
            }

            1 -> {
                viewModel.loading.postValue(true)
            }

            // BRANCH 2-3: CREATE FORM RESPONSE
            2 -> {
                val model = p1 as BaseObjectLifeStyleModel<*>
                if (model.isSuccess) {
                    model.message
                    viewModel.kycState.value = KycState.CreateFormSuccess(0)
                } else {
                    val errorMsg = model.message ?: "Lỗi tạo form"
                    viewModel.kycState.value = KycState.CreateFormError(errorMsg)
                }
            }

            3 -> {
                val error = p1 as Throwable
                // If the throwable has no message, the template embeds the text "null".
                viewModel.kycState.value = KycState.CreateFormError("Lỗi tạo form: ${error.message}")
            }

            4 -> {
                viewModel.loading.postValue(true)
            }

            5 -> {
                val model = p1 as BaseObjectPointSystemModel<*>
                // Success alone is not enough: a null data payload also becomes ProfileLoadError,
                // with fallback text when message is null.
                if (model.isSuccess && model.data != null) {
                    viewModel.kycState.value = KycState.ProfileLoaded(model.data as CustomerInformation)
                } else {
                    val errorMsg = model.message ?: "Không thể tải thông tin profile"
                    viewModel.kycState.value = KycState.ProfileLoadError(errorMsg)
                }
            }

            6 -> {
                // A null response posts the generic server error resource id instead of being
                // cast.
                if (p1 == null) {
                    viewModel.messageEvent.value = R.string.error_server
                } else {
                    val model = p1 as BaseObjectLifeStyleModel<*>
                    if (model.isSuccess) {
                        viewModel.kycState.value = KycState.RegisterSuccess
                    } else {
                        // A failed registration shows the server message and leaves kycState
                        // unchanged.
                        viewModel.messageEvent.value = model.message
                    }
                }
            }

            7 -> {
                val error = p1 as Throwable
                viewModel.handleError(error)
            }

            8 -> {
                val error = p1 as Throwable
                viewModel.kycState.value = KycState.ProfileLoadError("Lỗi tải profile: ${error.message}")
            }

            // BRANCH 9: START
            9 -> {
                viewModel.loading.postValue(true)
            }

            else -> {
                // Any branch number outside 0 to 9 lands here and is treated as an upload
                // response. The nullable cast lets null reach the server-error path.
                val model = p1 as BaseObjectLBModel<*>?
                if (model == null) {
                    viewModel.messageEvent.value = R.string.error_server
                } else {
                    if (model.isSuccess && model.data != null) {
                        viewModel.kycState.value = KycState.UploadFileSuccess(model.data as DataDetached)
                    } else {
                        // Unlike the create-form and profile branches, there is no fallback text
                        // here, so message is passed on as it is.
                        val errorMsg = model.message
                        viewModel.kycState.value = KycState.UploadFileError(errorMsg)
                    }
                }
            }
        }
    }
}
