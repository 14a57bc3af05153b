/*
 * Holds the login screen's auth repository and the one-shot event stream for OTP request results.
 */
package com.brivevex.app.ui.feature.s0101_login.view

import com.brivevex.app.ui.base.mvvm.BaseViewModel
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent

class LoginActivityViewModel : BaseViewModel() {
    val authRepository by lazy { AuthRepository() }
    val otpActionEvent = SingleLiveEvent<RequestOtpActionState>()
}
