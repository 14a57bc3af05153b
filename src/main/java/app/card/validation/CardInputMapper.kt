/*
 * Maps one entered field value to an Observable of state results, with index choosing the field: 0
 * checks a card number against a CardInputState, 1 validates a CVV and 2 parses and checks an
 * expiry date. PaymentActionMapper builds one per emission and passes the current state through
 * flatMap. Only index 0 reads that argument; the other indexes fetch the input fields from the
 * presenter's state store when invoked. The CVV and date streams start with a result echoing the
 * raw input, so the typed value reaches the state before any check result.
 */
package app.card.validation

import adapter.FunctionAdapter
import android.graphics.Bitmap
import android.text.TextUtils
import app.payment2.BitmapResult
import app.payment.card.DateResult
import app.payment.card.CardInputState
import app.payment.card.CardNumberResult
import cardmodel.CardNumberDomesticIncorrect
import cardstate.CardSignal
import app.payment.card.CreditCard
import app.payment.card.CvvResult
import app.payment.card.DomesticCard
import app.payment.card.ShowCardErrorAction
import io.reactivex.Observable
import kotlin.jvm.internal.Lambda
import mapping.ResultMapper
import payment.installment.DateParser
import app.card.validation.PaymentCardChecker
import app.card.validation.ExpiryDateCheck
import app.card.validation.DateErrorMapper
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.InputCardField

/**
 * input is the raw field text, fixed at construction. flow provides the state store and the
 * interactor.
 */
class CardInputMapper constructor(val flow: ProcessPresenter,
        val input: String, val index: Int) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(o: Any?): Any {
        return when (index) {
            0 -> {
                // The cast throws ClassCastException if index 0 receives anything other than a
                // CardInputState.
                val state = o as CardInputState
                val cardNumber = input
                val observable: Observable<*> = when {
                    // With more than one bank on offer, the number is matched to a bank whatever
                    // the state type. The DomesticCard and CreditCard branches run only when there
                    // is at most one bank.
                    state.banks.size > 1 -> {
                        val selectedBank = state.selectedBank
                        val cache = state.cache
                        val banks = state.banks
                        val logo = state.lastSelectedBankLogo
                        // Finds the bank of the card: by the identification prefixes of the selected bank,
                        // otherwise by the cached BIN (first 8 digits)
                        val match: Pair<Bank, Bitmap?>? = if (selectedBank != null) {
                            // Comma-separated prefixes are taken from the first card setting only.
                            // For example, prefixes "9704,9705" match "97041234…", pairing the
                            // selected bank with the last selected logo.
                            val identificationNumber = selectedBank.cardSettings.first().identificationNumber
                            val prefixes = (identificationNumber ?: "").split(",").toTypedArray()
                            var found: Pair<Bank, Bitmap?>? = null
                            for (prefix in prefixes) {
                                if (cardNumber.startsWith(prefix)) {
                                    found = Pair(selectedBank, logo)
                                    break
                                }
                            }
                            found
                        } else {
                            // Numbers shorter than 8 characters are looked up exactly as typed, so
                            // partial input hits the cache only if that exact key is stored.
                            val bin = if (!TextUtils.isEmpty(cardNumber) && cardNumber.length >= 8) {
                                cardNumber.substring(0, 8)
                            } else {
                                cardNumber
                            }
                            // A cache entry pairs an index into banks with the card setting that
                            // applies to this BIN.
                            val bankIndex = (cache[bin] as Pair<*, *>?)?.first as Int?
                            val cardSetting = (cache[bin] as Pair<*, *>?)?.second as vn.wellaren.paymentsdk.data.model.CardSetting?
                            if (bankIndex != null) {
                                val entry = Pair(banks[bankIndex], logo)
                                // A bank with several card settings is narrowed to the cached one,
                                // so later firstOrNull() reads see the setting for this BIN.
                                // requireNotNull throws if the cache held no setting.
                                if (entry.first.cardSettings.size != 1) {
                                    entry.copy(first = entry.first.copy(cardSettings = listOf(requireNotNull(cardSetting))))
                                } else {
                                    entry
                                }
                            } else {
                                null
                            }
                        }
                        val bank = match?.first
                        val bitmap = match?.second
                        // At exactly six characters with no match, the logo is cleared and then
                        // BANK_NOT_FOUND is emitted. Unmatched numbers of other lengths fall to
                        // the last branch with a null bank.
                        if (cardNumber.length == 6 && match == null) {
                            Observable.just<Any>(CardSignal.BANK_NOT_FOUND).startWith(BitmapResult(null))
                        } else if (selectedBank != null && selectedBank.bankCode.equals(bank?.bankCode, true)) {
                            Observable.empty<Any>()
                        } else {
                            // With no bank or setting, Int.MIN_VALUE is passed for both settings.
                            // The action carries the possibly null bank and is preceded by its
                            // logo.
                            val setting = bank?.cardSettings?.firstOrNull()
                            val bankSettings = setting?.bankSettings ?: Int.MIN_VALUE
                            val requiredBankSettings = setting?.requiredBankSettings ?: Int.MIN_VALUE
                            Observable.just<Any>(ShowCardErrorAction(InputCardField.get(bankSettings, requiredBankSettings), bank))
                                    .startWith(BitmapResult(bitmap))
                        }
                    }
                    // Reached with at most one bank. The selected bank must be set, otherwise
                    // requireNotNull throws.
                    state is DomesticCard -> {
                        val bank = requireNotNull(state.selectedBank)
                        val inputFields = state.inputFields
                        // Numbers starting with 3, 4 or 5 (international card schemes) skip the bank
                        // check and are reported as no domestic card number.
                        if (!cardNumber.startsWith("3") && !cardNumber.startsWith("4") && !cardNumber.startsWith("5")) {
                            PaymentCardChecker.checkBankForSetInputCards(cardNumber, bank, inputFields)
                        } else {
                            // Only the first character is carried. For example, "4111…" yields
                            // "4".
                            Observable.just<Any>(CardNumberDomesticIncorrect(cardNumber.take(1)))
                        }
                    }
                    // Credit cards go straight to the bank check, with no leading-digit filter.
                    state is CreditCard -> PaymentCardChecker.checkBankForSetInputCards(cardNumber,
                            requireNotNull(state.selectedBank), state.inputFields)

                    else -> throw NoWhenBranchMatchedException()
                }
                observable
            }
            1 -> {
                val presenter = flow
                val inputFields = (presenter.stateStore().currentState() as CardInputState).inputFields
                val cvv = input
                // fromCallable defers the check until subscription. The CvvResult echo is emitted
                // before its result.
                Observable.fromCallable(InputCheckCallable(cvv, 1, inputFields)).map(ResultMapper(6))
                        .startWith(CvvResult(cvv))
            }
            else -> {
                val presenter = flow
                val interactor = presenter.interactor
                val inputFields = (presenter.stateStore().currentState() as CardInputState).inputFields
                val date = input
                // Parsing runs on subscription. onErrorReturn turns a failure in parsing, the
                // expiry check or the mapping into a result value, so subscribers get a value
                // instead of an error.
                val parsed = Observable.fromCallable(DateParser(date, 2))
                val checked = parsed.map(FunctionAdapter<Any?, Any>(ExpiryDateCheck(interactor, date, 1), 22))
                        .map(ResultMapper(8))
                checked.onErrorReturn(FunctionAdapter(DateErrorMapper(date, 1, inputFields), 23))
                        .startWith(DateResult(date))
            }
        }
    }

}
