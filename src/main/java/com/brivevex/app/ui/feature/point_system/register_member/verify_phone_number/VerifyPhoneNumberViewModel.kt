package com.brivevex.app.ui.feature.point_system.register_member.verify_phone_number

import com.brivevex.app.ui.base.mvvm.BaseViewModel
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent

class VerifyPhoneNumberViewModel : BaseViewModel() {
    var resendCount = 0
    /**
     * Created on first access, so every observer shares one instance.
     */
    val actionState by lazy {
        SingleLiveEvent<VerifyActionState>()
    }
    val liveEvent = SingleLiveEvent<Any>()

}
