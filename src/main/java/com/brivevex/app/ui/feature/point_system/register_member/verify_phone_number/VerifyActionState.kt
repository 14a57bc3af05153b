/*
 * Outcomes of the phone verification calls: two successes without data, and two failures carrying
 * the server message and an optional wait in seconds.
 */
package com.brivevex.app.ui.feature.point_system.register_member.verify_phone_number

sealed class VerifyActionState {
    object VerifySuccess : VerifyActionState()
    object SendOtpSuccess : VerifyActionState()

    data class FailureOTP(
        val code: Int,
        val message: String,
        val second: Int?
    ) : VerifyActionState()

    data class RegisterFailure(val message: String?, val second: Int?) : VerifyActionState()
}
