package com.brivevex.app.ui.feature.s0200_create_account.enter_code

import com.brivevex.app.network.redeem.model.CustomerInformation
import com.brivevex.app.ui.feature.s0200_create_account.model.CustomerRequest

/** After the OTP is confirmed: stores the new customer and tells the screen how it went. */
class SubmitRegistrationAction(
    private val viewModel: EnterCodeViewModel,
    private val customerInformation: CustomerInformation?,
    private val customerRequest: CustomerRequest
) : Runnable {
    override fun run() {
        RegistrationSubmitter(viewModel, customerInformation, customerRequest).submitRegistration()
    }
}
