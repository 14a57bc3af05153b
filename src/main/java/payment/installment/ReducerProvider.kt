/*
 * Makes a new InstallmentReducer on each call, and InstallmentComponent invokes it lazily.
 */
package payment.installment

import app.payment.state2.InstallmentReducer

public object ReducerProvider : () -> InstallmentReducer {
  public override operator fun invoke(): InstallmentReducer = InstallmentReducer()
}
