/*
 * Pushes a chosen period with its fee into the fragment's selectedPeriodSubject, which the
 * presenter watches after distinctUntilChanged.
 */
package payment.installment

import installment.InstallmentFragment
import vn.wellaren.paymentsdk.data.model.PeriodWithFee

public class FeeSelectedAction(public val view: InstallmentFragment) : (PeriodWithFee) -> Unit {
  public override operator fun invoke(periodWithFee: PeriodWithFee) {
    view.selectedPeriodSubject.onNext(periodWithFee)
  }
}
