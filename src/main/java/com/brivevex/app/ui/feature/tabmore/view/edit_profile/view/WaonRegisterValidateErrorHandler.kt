package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view

/**
 * Passes any failure unchanged to the view model's handleError.
 */
private class WaonRegisterValidateErrorHandler(
    private val receiver: EditProfileViewModel
) : (Throwable) -> Unit {
    /**
     * Callback to fail with the given [exception].
     */
    override operator fun invoke(exception: Throwable) {
        receiver.handleError(exception)
    }
}
