/*
 * Turns raw installment-form input into state changes, with the behaviour chosen by caseIndex.
 * Each case takes an untyped value and returns one of several things: a single mutation, an RxJava
 * Observable or Single of mutations, the view state, a string or a Boolean. Most cases read the
 * presenter's current InstallmentViewState and turn one field's input into a changed-value
 * mutation with a validity flag. Card-number input looks up the bank through the BIN cache and
 * emits a sequence of mutations. Expiry, period, bank-card lookup, amount limits and payment
 * submission are handed to presenter methods.
 */
package payment.installment

import android.util.Patterns
import app.payment.state2.AboveMaxAmount
import app.payment.state2.AbovePeriodMaxAmount
import app.payment.state2.BankSelected
import app.payment.state2.BankSelectionState
import app.payment.state2.BelowMinAmount
import app.payment.state2.BelowPeriodMinAmount
import app.payment.state2.CardHolderInput
import app.payment.state2.CardNumberChanged
import app.payment.state2.CvvChanged
import app.payment.state2.EmailChanged
import app.payment.state2.ExpiryDateChanged
import app.payment.state2.ExpiryResult
import app.payment.state2.ExpiryStatus
import app.payment.state2.HolderNameChanged
import app.payment.state2.InstallmentMutation
import app.payment.state2.InstallmentReducer
import app.payment.state2.InstallmentViewState
import app.payment.state2.IssueDateChanged
import app.payment.state2.PaymentSelectionState
import app.payment.state2.PaymentSupportReset
import app.payment.state2.PeriodSelected
import app.payment.state2.PeriodsLoaded
import app.payment.state2.PhoneNumberChanged
import validation.CardNumberValidator
import flow.PaymentInputInfo
import io.reactivex.Observable
import io.reactivex.Single
import mapper.DateFormatter
import validation.CardRules
import vn.wellaren.core.ext.isValidName
import vn.wellaren.core.ext.orZero
import vn.wellaren.paymentsdk.data.model.InputCardField
import vn.wellaren.paymentsdk.data.model.InputField
import vn.wellaren.paymentsdk.data.model.PeriodWithFee
import java.util.regex.Pattern

/**
 * caseIndex is fixed at construction, and every call runs the same branch; any index outside 0..14
 * runs the amount-limit check in the final branch.
 */
class PaymentFormValidator(val viewModel: InstallmentPresenter, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // The cast throws ClassCastException unless the input is a String; every branch
                // casts its input the same way.
                val cardNumber = it as String
                val interactor = viewModel.interactor
                val viewState = viewModel.stateStore().currentState() as InstallmentViewState
                val selectedBank = viewState.selectedBank
                val cachePeriodsFee = viewState.cachePeriodsFee
                val banks = viewState.banks

                // Bank matched by the card's first six digits, narrowed to the cached card setting
                val banksWithSelectedBin = if (cardNumber.length >= 6) {
                    // The BIN key is the first six characters, and the cache maps it to a pair: an
                    // index into banks and the card setting for that BIN. For example, key
                    // "123456" cached as (2, s) picks banks[2] narrowed to s.
                    val bin = cardNumber.substring(0, 6)
                    val selectedBankIndex = cachePeriodsFee[bin]?.first
                    val selectedCardSetting = cachePeriodsFee[bin]?.second

                    if (selectedBankIndex != null) {
                        // This relies on the cached index still being within the current banks
                        // list.
                        val selectedBankCached = banks[selectedBankIndex]
                        // A bank with several card settings is copied with its list reduced to the
                        // cached setting, so later reads of cardSettings.first() get this BIN's
                        // setting; requireNotNull throws if the cached pair held no setting.
                        if (selectedBankCached.first.cardSettings.size != 1) {
                            selectedBankCached.copy(first = selectedBankCached.first.copy(cardSettings = listOf(requireNotNull(selectedCardSetting))))
                        } else selectedBankCached
                    } else null
                } else {
                    null
                }

                val clearedBank = banksWithSelectedBin?.first
                val cachedBank = selectedBank?.first
                val clearedBankCardSettings = clearedBank?.cardSettings?.first()

                // With no cached match, the result depends on the input. An empty bank list emits
                // nothing, and fewer than six characters clears the selection. More than one bank
                // clears and then reports bankNotFound, while exactly one bank clears and then
                // requests selection by that bank's code and the BIN.
                val observable: Observable<InstallmentMutation> = if (banksWithSelectedBin == null) {
                    if (banks.isEmpty()) {
                        Observable.empty()
                    } else if (cardNumber.length in 0..5) {
                        Observable.just(BankSelected(null, emptyList(), null, null))
                    } else if (banks.size > 1) {
                        Observable.just<InstallmentMutation>(ExpiryStatus.bankNotFound).startWith(BankSelected(null, emptyList(), null, null))
                    } else {
                        val cachedBankCode = banks.first().first.bankCode
                        val bin = cardNumber.take(6)

                        Observable.just<InstallmentMutation>(BankSelectionState(cachedBankCode, bin)).startWith(BankSelected(null, emptyList(), null, null))
                    }
                } else {
                    // A null periodDetails is treated as no periods.
                    val periods = banksWithSelectedBin.first.periodDetails ?: emptyList()
                    when {
                        // This test comes first, so when it holds, neither the Luhn check nor bank
                        // selection runs.
                        CardRules.isValidCardName(cardNumber, clearedBankCardSettings) -> {
                            val bankName = clearedBank?.bankName ?: ""
                            Observable.just(CardHolderInput(bankName, cardNumber))
                        }
                        (cardNumber.length != 16 && cardNumber.length != 19) || CardNumberValidator.isValidLuhn(cardNumber) -> {
                            // Nothing further is emitted when the selected bank already has the
                            // same card code (case-sensitive) and the same bank code
                            // (case-insensitive), so further digits on the same card do not select
                            // it again.
                            if (cachedBank != null
                                && cachedBank.cardSettings.first().cardCode.equals(clearedBankCardSettings?.cardCode, false)
                                && cachedBank.bankCode.equals(clearedBank?.bankCode, true)
                            ) {
                                Observable.empty()
                            } else if (clearedBankCardSettings == null || clearedBankCardSettings.isInternal) {
                                val cachedBankCardSettingsModel = clearedBank?.cardSettings?.firstOrNull()
                                val inputFields = InputCardField.get(
                                    cachedBankCardSettingsModel?.bankSettings ?: Int.MIN_VALUE,
                                    cachedBankCardSettingsModel?.requiredBankSettings ?: Int.MIN_VALUE
                                )
                                // selectedPeriod is null when no period equals the payment
                                // option's period.
                                val selectedPeriod = periods.find { installmentPeriod ->
                                    installmentPeriod.period == interactor.paymentOption.period
                                }
                                val bankSelected = Observable.just<InstallmentMutation>(
                                    BankSelected(banksWithSelectedBin, inputFields, true, selectedPeriod)
                                )
                                // Only the periods matching the chosen option are shown, when there are any
                                val shownPeriods = if (periods.any { installmentPeriod -> installmentPeriod.period == interactor.paymentOption.period }) {
                                    periods.filter { installmentPeriod ->
                                        installmentPeriod.period == interactor.paymentOption.period
                                    }
                                } else {
                                    periods
                                }

                                // startWith makes PeriodsLoaded arrive before BankSelected.
                                bankSelected.startWith(PeriodsLoaded(shownPeriods.map(::PeriodWithFee)))
                            } else {
                                Observable.just(PaymentSupportReset)
                            }
                        }
                        else -> {
                            val clearedBankCardSetting = clearedBank?.cardSettings?.firstOrNull()
                            val inputFields = InputCardField.get(
                                clearedBankCardSetting?.bankSettings ?: Int.MIN_VALUE,
                                clearedBankCardSetting?.requiredBankSettings ?: Int.MIN_VALUE
                            )

                            // A 16- or 19-digit number failing Luhn still selects the bank with
                            // its input fields, but with null for the last two arguments, and then
                            // reports invalidCardNumber.
                            Observable.just<InstallmentMutation>(ExpiryStatus.invalidCardNumber)
                                .startWith(BankSelected(banksWithSelectedBin, inputFields, null, null))
                        }
                    }
                }

                // Every path of this case begins with CardNumberChanged, even when the inner
                // observable is empty.
                observable.startWith(CardNumberChanged(cardNumber))
            }
            1 -> {
                val cvv = it as String

                // Validity is by length only: 3 or 4 characters, with no digit check.
                CvvChanged(cvv, cvv.length == 3 || cvv.length == 4)
            }
            2 -> {
                val mail = it as String
                val viewState = viewModel.stateStore().currentState() as InstallmentViewState
                val email = viewState.inputFields.firstOrNull { field -> field.inputField == InputField.EMAIL }
                val isRequired = email?.isRequired ?: false
                // When the form has no email field, the customer email from the payment option is
                // used, and !! throws if that value is null.
                val inputEmail = (if (email != null) {
                    mail
                } else {
                    viewModel.paymentOption.customerEmail
                })!!

                // The format is checked only when the email field exists and is required or
                // non-empty. For example, an optional field left empty counts as valid, and so
                // does any value when there is no field.
                EmailChanged(
                    inputEmail,
                    if (email != null && (isRequired || inputEmail.isNotEmpty())) {
                        Patterns.EMAIL_ADDRESS.matcher(inputEmail).matches()
                    } else {
                        true
                    }
                )
            }
            3 -> {
                val date = it as String
                // Observable.just captures the state as it is when this case runs; applyExpiryDate
                // maps that state to a mutation, which is emitted after ExpiryDateChanged.
                Observable.just(viewModel.stateStore().currentState()).map<InstallmentMutation> { currentState ->
                    viewModel.applyExpiryDate(currentState, date)
                }.startWith(ExpiryDateChanged(date))
            }
            4 -> {
                // The Boolean is only cast and then ignored; the result is the current view state.
                it as Boolean
                viewModel.stateStore().currentState() as InstallmentViewState
            }
            5 -> {
                val state = it as InstallmentViewState
                viewModel.fetchBankCard(state, false)
            }
            6 -> {
                val name = it as String
                val language = viewModel.paymentOption.language
                val locale = language.locale
                // Uppercasing uses the locale of the payment option's language, so case rules
                // follow that language before normalizeText runs.
                val upperName = name.toUpperCase(locale)
                CardNumberValidator.normalizeText(upperName)
            }
            7 -> {
                val name = it as String

                // A valid holder name is non-empty, passes isValidName, contains a space and has
                // at most 50 characters. For example, a single word fails the space rule.
                HolderNameChanged(name, name.isNotEmpty() && name.isValidName() && name.contains(" ") && name.length <= 50)
            }
            8 -> {
                val date = it as String
                val interactor6 = viewModel.interactor

                // Parsing runs inside fromCallable, so a parse or check failure becomes an error
                // that onErrorReturn turns into a mutation instead of ending the stream.
                // IssueDateChanged is emitted first.
                Observable.fromCallable(DateParser(date, 0))
                    .map { parsedDate -> interactor6.checkIssueDate(parsedDate, date) }
                    .map(DateFormatter(8))
                    .onErrorReturn(DateFormatter(9))
                    .startWith(IssueDateChanged(date))
            }
            9 -> {
                val periodWithFee = it as PeriodWithFee
                // As with the expiry case, the state is captured when this case runs, and
                // PeriodSelected is emitted before applyPeriod's mutation.
                Observable.just(viewModel.stateStore().currentState()).map<InstallmentMutation> { currentState ->
                    viewModel.applyPeriod(currentState, periodWithFee)
                }.startWith(PeriodSelected(periodWithFee))
            }
            10 -> {
                val shouldShowInvalidDialog = it as Boolean
                val viewState4 = viewModel.stateStore().currentState() as InstallmentViewState
                val cardNumber = viewState4.cardNumber
                // This uses the same length and Luhn rule as the card-number case, but an invalid
                // card never fetches: it yields invalidCardDialog when the flag is true and none
                // otherwise. For example, 15 digits with the flag false yields ExpiryStatus.none.
                if (cardNumber.length != 16 && cardNumber.length != 19 || !CardNumberValidator.isValidLuhn(cardNumber)) {
                    if (shouldShowInvalidDialog) {
                        Single.just(ExpiryStatus.invalidCardDialog)
                    } else {
                        Single.just(ExpiryStatus.none)
                    }
                } else {
                    viewModel.fetchBankCard(viewState4, true)
                }
            }
            11 -> {
                // Yields true only while the view state has no order response.
                it as PaymentInputInfo
                (viewModel.stateStore().currentState() as InstallmentViewState).orderResponse == null
            }
            12 -> {
                val data = it as PaymentInputInfo
                // submitPayment runs for the emitted data, and its stream is wrapped by the
                // progress service's loading transformer. PaymentSelectionState is emitted before
                // anything from that stream.
                Observable.just(data).flatMapSingle<InstallmentMutation> {
                    viewModel.submitPayment(data)
                }.compose(viewModel.progressService.applyObservableLoading())
                    .startWith(PaymentSelectionState(data.preOrderResponse, data.method))
            }
            13 -> {
                val phone = it as String
                val viewState5 = viewModel.stateStore().currentState() as InstallmentViewState
                val phoneField = viewState5.inputFields.firstOrNull { field -> field.inputField == InputField.PHONE_NO }
                // The phone pattern comes from the selected bank's first card setting and may be
                // null or empty.
                val phoneNumberFormat = viewState5.selectedBank?.first?.cardSettings?.firstOrNull()?.validationRegex?.phoneNumber
                val isRequired = phoneField?.isRequired ?: false
                // As with email, the customer phone from the payment option is used when there is
                // no phone field, and !! throws if it is null.
                val inputPhoneNumber = (if (phoneField != null) {
                    phone
                } else {
                    viewModel.paymentOption.customerPhone
                })!!

                var isValid = true
                // The phone is checked only when the field exists and is required or non-empty,
                // otherwise it stays valid. A bank pattern must match the whole input, because
                // matches is used.
                if (phoneField != null && (isRequired || inputPhoneNumber.isNotEmpty())) {
                    isValid = if (phoneNumberFormat != null && phoneNumberFormat.isNotEmpty()) {
                        Pattern.compile(phoneNumberFormat).matcher(inputPhoneNumber).matches()
                    } else {
                        // Without a bank pattern: at least five digits starting with 0
                        inputPhoneNumber.length >= 5 && inputPhoneNumber.startsWith("0") && inputPhoneNumber.all { char -> Character.isDigit(char) }
                    }
                }

                PhoneNumberChanged(inputPhoneNumber, isValid)
            }
            14 -> {
                it as Boolean
                viewModel.stateStore().currentState() as InstallmentViewState
            }
            else -> {
                val state = it as InstallmentViewState

                // Checks the cash amount against the bank's or the chosen period's limits
                val amountCheck: InstallmentMutation = run {
                    // No bank means no limit applies. Without a period, the bank's min and max are
                    // compared; with a period, only the period's limits count.
                    val clearedBank = state.selectedBank?.first
                    val cashAmount = state.orderResponse?.cashAmount.orZero()
                    val period = state.periodWithFee?.period

                    when {
                        clearedBank == null -> ExpiryStatus.none
                        period == null -> {
                            // A missing limit is read as 0.0. For example, a cashAmount of 500
                            // against a bank minAmount of 1000 gives BelowMinAmount.
                            if (cashAmount < (clearedBank.minAmount ?: 0.0)) {
                                BelowMinAmount(clearedBank)
                            } else if (cashAmount > (clearedBank.maxAmount ?: 0.0)) {
                                AboveMaxAmount(clearedBank)
                            } else {
                                ExpiryStatus.none
                            }
                        }
                        cashAmount < (period.minAmount ?: 0.0) -> BelowPeriodMinAmount(clearedBank, period)
                        cashAmount > (period.maxAmount ?: 0.0) -> AbovePeriodMaxAmount(clearedBank, period)
                        else -> ExpiryStatus.none
                    }
                }

                // The check result and the state go to applyAmountCheck, whose Single becomes this
                // case's result.
                Single.just(amountCheck).flatMap { result -> viewModel.applyAmountCheck(state, result) }
            }
        }
    }
}
