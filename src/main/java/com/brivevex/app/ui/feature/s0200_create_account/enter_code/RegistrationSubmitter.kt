/*
 * Finishes a registration. It holds the view model, the returned customer and the submitted form,
 * and submitRegistration starts a push-token fetch before it publishes the result through
 * EnterCodeViewModel.publishRegisterResult.
 */
package com.brivevex.app.ui.feature.s0200_create_account.enter_code

import com.brivevex.app.network.redeem.model.CustomerInformation
import com.brivevex.app.ui.feature.s0200_create_account.model.CustomerRequest
import com.google.firebase.messaging.FirebaseMessaging
import com.brivevex.app.common.utils.SharedPreferencesUtil

public class RegistrationSubmitter(
    `viewModel`: EnterCodeViewModel,
    `customerInformation`: CustomerInformation?,
    `customerRequest`: CustomerRequest,
) {
    public val customerInformation: CustomerInformation?

    public val customerRequest: CustomerRequest

    public val viewModel: EnterCodeViewModel

    /**
     * Copies the constructor arguments into read-only properties that do not change afterwards.
     */
    init {
        this.viewModel = `viewModel`
        this.customerInformation = `customerInformation`
        this.customerRequest = `customerRequest`
    }

    /**
     * Passes the properties on unchanged; a null customerInformation still reaches
     * publishRegisterResult, which then saves and posts nothing.
     */
    public fun submitRegistration() {
        var viewModel: EnterCodeViewModel
        viewModel = this.viewModel
        var customerInformation: CustomerInformation?
        customerInformation = this.customerInformation
        var customerRequest: CustomerRequest
        customerRequest = this.customerRequest
        // The listener is only registered here and nothing waits on it, so publishRegisterResult
        // runs right away. The push token it receives is kept as the device token.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            SharedPreferencesUtil.getInstance().putString("devices_token", token)
        }
        EnterCodeViewModel.publishRegisterResult(viewModel, customerInformation, customerRequest)
    }
}
