/*
 * Holds the card form's per-field handlers, with index picking which one runs: card number, CVV,
 * expiry date, email, cardholder name, phone and payment info streams, type or missing-info tests
 * on the current state, and the submit step. The submit step either asks for confirmation, fetches
 * the payment fee, or first verifies a recurring card. Each handler that needs the form state
 * reads it from the presenter's state store when invoked, not from the emission. Most validation
 * streams begin with an echo of the raw value, so the state changes before results arrive.
 */
package app.card.validation

import vn.wellaren.core.util.RxUtils
import adapter.FunctionAdapter
import android.text.TextUtils
import cardstate.CardHolderResult
import app.payment.card.CardInputState
import app.payment.card.CardNumberResult
import cardstate.CardSignal
import app.payment.card.CreditCard
import app.payment.card.DomesticCard
import cardstate.EmailChanged
import cardstate.InvalidInputResult
import app.payment.card.WrapperResult
import cardstate.PhoneChanged
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Lambda
import mapping.ResultMapper
import flow.PaymentInputInfo
import payment.PaymentClient
import tasks.BoundFunction
import app.payment.callbacks.EmailValidationTask
import app.payment.callbacks.ValidationTask
import validation.CardNumberValidator
import vn.wellaren.paymentsdk.data.model.InputField
import vn.wellaren.paymentsdk.data.model.PaymentFeeRequest
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.RecurringActionType
import vn.wellaren.paymentsdk.data.model.VerifyRecurringRequest

class PaymentActionMapper(val flow: ProcessPresenter, val index: Int) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(o: Any?): Any {
        return when (index) {
            0 -> {
                // The CardNumberResult echo comes first, so the number is stored even when the
                // check emits nothing.
                val cardNumber = o as String
                val presenter = flow
                Observable.just<Any>(presenter.stateStore().currentState())
                        .flatMap(FunctionAdapter<Any, Observable<Any>>(CardInputMapper(presenter, cardNumber, 0), 25))
                        .startWith(CardNumberResult(cardNumber))
            }
            1 -> {
                val cvv = o as String
                val presenter = flow
                Observable.just<Any>(presenter.stateStore().currentState())
                        .ofType(CreditCard::class.java)
                        .flatMap(FunctionAdapter<Any, Observable<Any>>(CardInputMapper(presenter, cvv, 1), 26))
            }
            2 -> {
                // The string is only cast. The result depends solely on whether the current state
                // is a CreditCard.
                o as String
                flow.stateStore().currentState() is CreditCard
            }
            3 -> {
                val date = o as String
                val presenter = flow
                // The interactor checks the date against the current form's input fields.
                presenter.interactor.checkDate(date, (presenter.stateStore().currentState() as CardInputState).inputFields)
            }
            4 -> {
                val mail = o as String
                val presenter = flow
                val inputEmail = (presenter.stateStore().currentState() as CardInputState).inputFields
                        .firstOrNull { it.inputField == InputField.EMAIL }
                // isRequired means the form has an EMAIL field, and isMandatory means that field
                // must be filled. Without the field, the customer email from the payment option is
                // validated instead of the typed text.
                val isRequired = inputEmail != null
                val isMandatory = inputEmail != null && inputEmail.isRequired
                val email = if (isRequired) mail else presenter.paymentOption.customerEmail
                // email!! throws if there is no EMAIL field and the payment option has no customer
                // email.
                Observable.fromCallable(EmailValidationTask(email!!, 1, isRequired, isMandatory))
                        .map(ResultMapper(11))
                        .startWith(EmailChanged(email))
            }
            5 -> {
                o as String
                // Same shape as index 2, but tests for a DomesticCard.
                flow.stateStore().currentState() is DomesticCard
            }
            6 -> {
                val date = o as String
                val presenter = flow
                presenter.interactor.checkDate(date, (presenter.stateStore().currentState() as CardInputState).inputFields)
            }
            7 -> {
                o as Boolean
                // The Boolean is ignored. The emission is replaced by the current state.
                flow.stateStore().currentState() as CardInputState
            }
            8 -> {
                val state = o as CardInputState
                val single: Single<*>
                // This test comes before isComplete, so a complete form still gets
                // SHOW_CONFIRMATION while confirmation is needed and shown but not yet confirmed.
                if (state.needsConfirmation && state.isConfirmationShown && !state.isConfirmed) {
                    single = Single.just<Any>(CardSignal.SHOW_CONFIRMATION).observeOn(AndroidSchedulers.mainThread())
                } else if (state.isComplete) {
                    val setting = state.selectedBank?.cardSettings?.firstOrNull()
                    val bankCode = state.selectedBank?.bankCode
                    // The !! calls here require payment info to be present once the form is
                    // complete.
                    val type = state.paymentInfo!!.method.type
                    val cashAmount = state.paymentInfo!!.preOrderResponse.cashAmount
                    val presenter = flow
                    val itemCode = presenter.paymentOption.itemCode
                    val bankType = setting?.bankType
                    val cardCode = setting?.cardCode
                    // Only the BIN (first 8 digits) of the card number is sent for the fee
                    var bin = state.cardNumber
                    if (!TextUtils.isEmpty(bin) && bin.length >= 8) {
                        bin = bin.substring(0, 8)
                    }
                    val paymentOption = presenter.paymentOption
                    val transactionType = paymentOption.transactionType.value
                    val shopId = paymentOption.shopId
                    val preOrderResponse = state.paymentInfo!!.preOrderResponse
                    val request = PaymentFeeRequest(bankCode, bankType, cashAmount, itemCode, bin,
                            cardCode = cardCode, paymentMethod = type, transactionType = transactionType,
                            shopId = shopId, orderResponse = preOrderResponse)
                    val isRecurring = state.paymentInfo?.method is PaymentMethod.Recurring
                    val progressService = presenter.progressService
                    val interactor = presenter.interactor
                    // Only a recurring method changing its card verifies first. The encrypted
                    // number and infoEx go to verifyRecurring on the IO transformer, then the fee
                    // request is chained in flatMap. Errors anywhere before onErrorReturn become a
                    // result value, and the loading transformer is applied to the whole chain.
                    if (isRecurring && paymentOption.recurringActionType == RecurringActionType.CHANGE_CARD) {
                        val encryptedCardNumber = presenter.encryptionService.encrypt(state.cardNumber)
                        val infoEx = state.paymentInfo?.preOrderResponse?.infoEx
                        val verifyRequest = VerifyRecurringRequest(encryptedCardNumber, infoEx)
                        val repository = interactor.repository
                        // Runs before apiService is read for the verify call.
                        repository.prepareServices(verifyRequest)
                        val verified = repository.apiService.verifyRecurring(verifyRequest).compose(RxUtils.applySingleIoTransformer())
                        single = verified.flatMap(FunctionAdapter<Any, Single<Any?>>(BoundFunction(21, interactor, request), 19))
                                .observeOn(AndroidSchedulers.mainThread())
                                .onErrorReturn(ResultMapper(5))
                                .compose(progressService.applySingleLoading())
                    } else {
                        // Every other complete form requests the fee directly, with the same
                        // loading transformer.
                        single = interactor.getPaymentFee(request).compose(progressService.applySingleLoading())
                    }
                } else {
                    // Incomplete input that needs no confirmation yields InvalidInputResult on the
                    // main thread.
                    single = Single.just<Any>(InvalidInputResult()).observeOn(AndroidSchedulers.mainThread())
                }
                single
            }
            9 -> {
                val name = o as String
                // Uppercases with the locale of the payment option's language, then passes the
                // text through removeAccents.
                val upperName = name.uppercase(flow.paymentOption.language.locale)
                CardNumberValidator.removeAccents(upperName)
            }
            10 -> {
                val removedAccentsName = o as String
                val presenter = flow
                val inputFields = (presenter.stateStore().currentState() as CardInputState).inputFields
                // With subscribeOn, both the echo and the deferred check run on the computation
                // scheduler.
                Observable.fromCallable(InputCheckCallable(removedAccentsName, 0, inputFields))
                        .map(ResultMapper(4))
                        .startWith(CardHolderResult(removedAccentsName))
                        .subscribeOn(Schedulers.computation())
            }
            11 -> {
                val date = o as String
                val presenter = flow
                Observable.just<Any>(presenter.stateStore().currentState())
                        .ofType(DomesticCard::class.java)
                        .flatMap(FunctionAdapter<Any, Observable<Any>>(CardInputMapper(presenter, date, 2), 27))
            }
            12 -> {
                // The info is only cast. The result is true only while the current state has no
                // payment info.
                o as PaymentInputInfo
                (flow.stateStore().currentState() as CardInputState).paymentInfo == null
            }
            13 -> {
                val info = o as PaymentInputInfo
                val presenter = flow
                // The info goes through a function bound to the presenter and this info, as a
                // Single under the observable loading transformer. WrapperResult(info) is emitted
                // first.
                Observable.just(info)
                        .flatMapSingle(FunctionAdapter<Any, Single<Any>>(BoundFunction(22, presenter, info), 28))
                        .compose(presenter.progressService.applyObservableLoading())
                        .startWith(WrapperResult(info))
            }
            else -> {
                val phoneNumber = o as String
                val presenter = flow
                val state = presenter.stateStore().currentState() as CardInputState
                val inputPhone = state.inputFields.firstOrNull { it.inputField == InputField.PHONE_NO }
                // The pattern comes from the selected bank's first card setting. It is null when
                // any link in that chain is missing.
                val validationPhone = state.selectedBank?.cardSettings?.firstOrNull()?.validationRegex?.phoneNumber

                // ValidationTask receives 10 for a DomesticCard and 5 for a CreditCard. Any other
                // state throws.
                val cardType = when (state) {
                    is DomesticCard -> 10
                    is CreditCard -> 5
                    else -> throw NoWhenBranchMatchedException()
                }

                val isRequired = inputPhone != null
                val isMandatory = inputPhone != null && inputPhone.isRequired
                // As with email, a form without a PHONE_NO field validates the customer phone from
                // the payment option. phone!! throws if that value is null.
                val phone = if (!isRequired) presenter.paymentOption.customerPhone else phoneNumber

                Observable.fromCallable(ValidationTask(isRequired, isMandatory, phone!!, validationPhone, cardType, 1))
                        .map(ResultMapper(7))
                        .startWith(PhoneChanged(phone))
            }
        }
    }

}
