/*
 * A one-argument function whose behavior is fixed by its id. Id 0 checks a bank taken from a
 * Pair's first element against minimum amount, maximum amount and period, reporting the first
 * failure through the fragment's error handler. Every other id expects a String and returns
 * whether one input field of the fragment's view binding has focus. Id 0 always returns Unit, the
 * others a Boolean.
 */
package payment.installment

import app.payment.StringIds
import mvi.handleError
import installment.InstallmentFragment
import installment.cardNumberField
import installment.cardTextField
import installment.firstDetailField
import installment.secondDetailField
import installment.firstInputField
import installment.secondInputField
import installment.thirdInputField
import vn.wellaren.core.ext.orZero
import vn.wellaren.core.util.CurrencyUtils
import vn.wellaren.core.widget.ClearableEditText
import vn.wellaren.core.widget.WellarenCardNumberEditText
import vn.wellaren.paymentsdk.data.exception.InvalidMaxAmountInstallment
import vn.wellaren.paymentsdk.data.exception.InvalidMinAmountInstallment
import vn.wellaren.paymentsdk.data.exception.InvalidPeriodInstallment
import vn.wellaren.paymentsdk.data.model.Bank

internal class InstallmentCheckAction(
    private val binding: InstallmentFragment,
    private val id: Int
) : ((Any?) -> Any?) {
    override fun invoke(it: Any?): Any? {
        when (id) {
            0 -> {
                // Throws if the argument is not a Pair or its first element is not a Bank.
                val bank = (it as Pair<*, *>).first as Bank
                // Checks run in order and each failure returns at once, so a bank failing both
                // amount checks reports only the minimum one.
                if (!bank.validMinAmountInstallment) {
                    // A null minimum amount is shown as zero in the message.
                    binding.handleError(
                        InvalidMinAmountInstallment(
                            message = binding.requireContext().getString(
                                StringIds.text_installment_specific_bank_min_amount,
                                bank.bankName,
                                CurrencyUtils.format(binding.requireContext().resources, bank.minAmount.orZero())
                            )
                        )
                    )
                    return Unit
                }
                if (!bank.validMaxAmountInstallment) {
                    binding.handleError(
                        InvalidMaxAmountInstallment(
                            message = binding.requireContext().getString(
                                StringIds.text_installment_specific_bank_max_amount,
                                bank.bankName,
                                CurrencyUtils.format(binding.requireContext().resources, bank.maxAmount.orZero())
                            )
                        )
                    )
                    return Unit
                }
                // A period of 0 or less skips the period check; for example period 6 passes when
                // the bank's period details include 6, while null details count as empty and fail.
                if (binding.paymentOption.period > 0) {
                    val isValidPeriod = bank.periodDetails.orEmpty().any {
                        it.period == binding.paymentOption.period
                    }
                    if (!isValidPeriod) {
                        binding.handleError(
                            InvalidPeriodInstallment(
                                message = binding.requireContext().getString(StringIds.text_installment_invalid_period)
                            )
                        )
                    }
                }
                return Unit
            }

            1 -> {
                // The cast only enforces the argument type and throws for null or non-String
                // input; the text itself is unused.
                it as String
                return (InstallmentFragment.viewBinding(binding).cardSection.cardNumberField as WellarenCardNumberEditText).isFocused
            }

            2 -> {
                it as String
                return (InstallmentFragment.viewBinding(binding).detailSection.firstDetailField as ClearableEditText).isFocused
            }

            3 -> {
                it as String
                return (InstallmentFragment.viewBinding(binding).detailSection.secondDetailField as ClearableEditText).isFocused
            }

            4 -> {
                it as String
                return InstallmentFragment.viewBinding(binding).inputSection.firstInputField.isFocused
            }

            5 -> {
                it as String
                return InstallmentFragment.viewBinding(binding).inputSection.secondInputField.isFocused
            }

            6 -> {
                it as String
                return (InstallmentFragment.viewBinding(binding).cardSection.cardTextField as ClearableEditText).isFocused
            }

            else -> {
                // Any id outside 0 to 6, including negatives, falls through to the third input
                // field.
                it as String
                return InstallmentFragment.viewBinding(binding).inputSection.thirdInputField.isFocused
            }
        }
    }
}
