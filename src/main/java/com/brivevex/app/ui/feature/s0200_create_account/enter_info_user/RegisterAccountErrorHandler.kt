/*
 * Error callback that passes every Throwable it receives to the given EnterUserInfoViewModel's
 * handleError2 and returns Unit.
 */
package com.brivevex.app.ui.feature.s0200_create_account.enter_info_user

internal class RegisterAccountErrorHandler(p: EnterUserInfoViewModel) :
    Function1<Throwable, Unit> {
    private var receiver: EnterUserInfoViewModel

    init {
        receiver = p
    }

    override fun invoke(p1: Throwable) {
        receiver.handleError2(p1)
    }


}
