/*
 * Error callback that forwards every Throwable it receives to the given EnterUserInfoViewModel's
 * handleError2, returning Unit to its caller.
 */
package com.brivevex.app.ui.feature.s0200_create_account.enter_info_user

internal class WaonRegisterValidateErrorHandler(p: EnterUserInfoViewModel) :
    Function1<Throwable, Unit> {
    private var receiver: EnterUserInfoViewModel

    init {
        receiver = p
    }

    @Override
    override fun invoke(p1: Throwable) {
        receiver.handleError2(p1)
    }


}
