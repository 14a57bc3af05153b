/*
 * Adapts the phone-verification request to a one-argument function. Each instance is bound to one
 * stage by kind at construction. When invoked, it writes that stage's outcome into the view
 * model's observable fields, such as the loading flag, the OTP state, the message event or its
 * error handler.
 */
package phoneverify

import com.brivevex.app.R
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel
import com.brivevex.app.network.redeem.model.VerifyPhoneResponse
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.inputphone.viewmodel.InputPhoneNumberViewModel

/** Handles the OTP request stream: kind 0 on subscribe, kind 1 on result, any other kind on failure. */
class VerifyPhoneCallback(private val viewModel:InputPhoneNumberViewModel, private val kind: Int):(Any?)->Unit{
    override fun invoke(p1: Any?) {
        when(kind){
            0 -> viewModel.loading.postValue(true)

            // A null payload is treated as a server connection failure rather than as a response.
            1 -> (p1 as BaseObjectLifeStyleModel<VerifyPhoneResponse>?)?.let { response ->
                    if (response.isSuccess) {
                        response.data.numberRefresh
                        viewModel.otpState.value = InputPhoneNumberViewModel.GenerateOtpState.Success()
                    } else {
                        // The error text prefers the "phone" entry, then the "email" entry, then
                        // the response message; for example, an error map holding only "email"
                        // yields that entry's text. The response code is passed along with it.
                        viewModel.otpState.value = InputPhoneNumberViewModel.GenerateOtpState.Error(
                            response.error["phone"]
                                ?: response.error["email"]
                                ?: response.message,
                            response.code
                        )
                    }
                } ?: run {
                    viewModel.messageEvent.value = R.string.error_connect_server
                }

            else -> viewModel.handleError2(p1 as Throwable)
        }
    }
}
