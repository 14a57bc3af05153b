/*
 * Emits true on the fragment's loadTriggerSubject, which the presenter maps and turns into a
 * Single.
 */
package payment.installment

import installment.InstallmentFragment

public class LoadingTriggerAction(public val view: InstallmentFragment) : () -> Unit {
  public override operator fun invoke() {
    view.loadTriggerSubject.onNext(true)
  }
}
