/*
 * Wires the card input screen to an action store. When a view attaches, the presenter turns the
 * screen's arguments, field changes, save-card toggles and pay button clicks into Rx streams. Each
 * stream goes through a numbered PaymentActionMapper or SelectorFunction, and most of them are
 * moved to the Android main thread. One more stream, chosen by whether the current state is a
 * DomesticCard or a CreditCard, combines the latest accepted field results and runs them through
 * FormValidator. All of these streams go to subscribeAll with one RenderConsumer for the view.
 */
package app.card.validation

import flow.PaymentInputInfo
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.BundleCompat
import store.ActionStore
import app.binding.FragmentCustomerInputBinding
import app.payment.card.CardInputState
import app.payment.card.CreditCard
import app.payment.card.DomesticCard
import app.payment.card.ProcessCancelState
import app.payment.card.ProcessCompleteState
import app.payment.card.ProcessErrorState
import app.payment.card.ProcessFailureState
import app.payment.card.ProcessReducer
import app.payment.card.ProcessRetryState
import app.payment.card.ProcessSuccessState
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import mvi.BasePresenter
import card.form.CardInputFragment
import app.payment3.SelectorFunction
import t3.StateCombineFunction
import java.util.concurrent.TimeUnit
import vn.wellaren.core.ext.checkChanges
import vn.wellaren.core.ext.clicks
import vn.wellaren.core.service.ProgressService
import vn.wellaren.core.widget.WellarenButton
import vn.wellaren.paymentsdk.data.model.PaymentOption
import payment.process.PublishSubjectFactory

class ProcessPresenter(
    reducer: ProcessReducer,
    initialState: CardInputState,
    val interactor: PaymentCardChecker,
    val progressService: ProgressService,
    val paymentOption: PaymentOption
) : BasePresenter<ProcessView, CardInputState>() {

    init {
        // The store must exist before attachView, which reads store.state to choose the form's
        // field set.
        store = ActionStore(reducer, initialState)
    }

    /** Encrypts the card number that the recurring payment's card check sends. */
    val encryptionService: vn.wellaren.core.service.EncryptionService
        get() = vn.wellaren.paymentsdk.WellarenPaymentSDK.coreComponent.encryptionService!!

    /**
     * Created on first access through PublishSubjectFactory, not when the presenter is built.
     */
    val resultRelay by lazy(PublishSubjectFactory)

    override fun attachView(view: ProcessView) {
        super.attachView(view)
        // The view must be a CardInputFragment, since the fragment's arguments, field streams and
        // binding are all used below. Any other ProcessView throws ClassCastException here.
        val fragment = view as CardInputFragment

        val arguments = fragment.arguments
        // Emits the parcelable read once from the fragment arguments, so processStart runs at most
        // one start step for each attach.
        val paymentInputInfo = Observable.just(
            arguments?.let {
                BundleCompat.getParcelable(it, "py_payment_process_payment_info", PaymentInputInfo::class.java)
            }
        )

        val paymentInfoFilter = PaymentActionMapper(this, 12)
        val paymentInfoStep = PaymentActionMapper(this, 13)
        val processStart = paymentInputInfo
            .filter { paymentInfoFilter(it) as Boolean }
            .flatMap { paymentInfoStep(it) as ObservableSource<Any> }

        val cardActiveYearStep = PaymentActionMapper(this, 0)
        // Card number changes pass through selector 20 and mapper 0. Because of flatMap, a new
        // change does not cancel the work started for an earlier one.
        val cardActiveYear = fragment.cardNumberChanges()
            .map(SelectorFunction(20))
            .flatMap { cardActiveYearStep(it) as ObservableSource<Any> }
            .observeOn(AndroidSchedulers.mainThread())

        // throttleFirst lets only the first toggle in each 250 ms window through and drops the
        // rest. The checkbox below is handled the same way.
        val switchVisa = (fragment.binding.saveCard.saveCardSwitch as SwitchCompat)
            .checkChanges()
            .throttleFirst(250L, TimeUnit.MILLISECONDS)
            .map(SelectorFunction(21))
            .observeOn(AndroidSchedulers.mainThread())

        val checkboxVisa = (fragment.binding.saveCard.checkBox as AppCompatCheckBox)
            .checkChanges()
            .throttleFirst(250L, TimeUnit.MILLISECONDS)
            .map(SelectorFunction(22))
            .observeOn(AndroidSchedulers.mainThread())

        val cardNumberMapper = PaymentActionMapper(this, 9)
        val cardNumberStep = PaymentActionMapper(this, 10)
        // Despite its name, this stream is built from cardHolderNameChanges. Its results feed the
        // first source of both combined streams below.
        val cardNumber = fragment.cardHolderNameChanges()
            .map { cardNumberMapper(it) }
            .flatMap { cardNumberStep(it) as ObservableSource<Any> }
            .observeOn(AndroidSchedulers.mainThread())

        val cardHolderNameStep = PaymentActionMapper(this, 11)
        val cardHolderName = fragment.issuanceDateChanges()
            .flatMap { cardHolderNameStep(it) as ObservableSource<Any> }
            .observeOn(AndroidSchedulers.mainThread())

        val cardIssueDateFilter = PaymentActionMapper(this, 5)
        val cardIssueDateStep = PaymentActionMapper(this, 6)
        // The filter mapper drops values before the step runs, so rejected expiry input never
        // reaches the store.
        val cardIssueDate = fragment.expiryDateChanges()
            .filter { cardIssueDateFilter(it) as Boolean }
            .flatMap { cardIssueDateStep(it) as ObservableSource<Any> }
            .observeOn(AndroidSchedulers.mainThread())

        val cardActiveMonthFilter = PaymentActionMapper(this, 2)
        val cardActiveMonthStep = PaymentActionMapper(this, 3)
        val cardActiveMonth = fragment.internationalExpiryChanges()
            .filter { cardActiveMonthFilter(it) as Boolean }
            .flatMap { cardActiveMonthStep(it) as ObservableSource<Any> }
            .observeOn(AndroidSchedulers.mainThread())

        val cvv2Step = PaymentActionMapper(this, 1)
        val cvv2 = fragment.cvvChanges()
            .flatMap { cvv2Step(it) as ObservableSource<Any> }
            .observeOn(AndroidSchedulers.mainThread())

        val cardPhoneNumberStep = PaymentActionMapper(this, 14)
        val cardPhoneNumber = fragment.phoneChanges()
            .flatMap { cardPhoneNumberStep(it) as ObservableSource<Any> }
            .observeOn(AndroidSchedulers.mainThread())

        val cardEmailStep = PaymentActionMapper(this, 4)
        val cardEmail = fragment.emailChanges()
            .flatMap { cardEmailStep(it) as ObservableSource<Any> }
            .observeOn(AndroidSchedulers.mainThread())

        // Latest results of the fields each card type needs, combined with the current state
        val readyToUpdate = when (store.state as CardInputState) {
            is DomesticCard -> {
                // combineLatest emits nothing until each of its five sources has produced at least
                // one value of the listed state type. distinctUntilChanged stops a repeated
                // identical value from starting a new validation. store.state is read again at
                // each emission, so FormValidator sees the current state rather than the one from
                // attach time.
                Observable.combineLatest(
                    cardNumber.ofType(ProcessSuccessState::class.java).map(SelectorFunction(23)).distinctUntilChanged(),
                    cardHolderName.ofType(ProcessCancelState::class.java).map(SelectorFunction(24)).distinctUntilChanged(),
                    cardIssueDate.ofType(ProcessErrorState::class.java).map(SelectorFunction(25)).distinctUntilChanged(),
                    cardPhoneNumber.ofType(ProcessRetryState::class.java).map(SelectorFunction(13)).distinctUntilChanged(),
                    cardEmail.ofType(ProcessCompleteState::class.java).map(SelectorFunction(14)).distinctUntilChanged(),
                    StateCombineFunction(1)
                ).map { FormValidator(this, 0).apply(it, store.state as CardInputState) }
            }
            is CreditCard -> {
                // Credit cards use cardActiveMonth and cvv2 in place of cardHolderName and
                // cardIssueDate. The branch is fixed when the view attaches, so a later change of
                // card type only takes effect on the next attachView.
                Observable.combineLatest(
                    cardNumber.ofType(ProcessSuccessState::class.java).map(SelectorFunction(15)).distinctUntilChanged(),
                    cardActiveMonth.ofType(ProcessErrorState::class.java).map(SelectorFunction(16)).distinctUntilChanged(),
                    cvv2.ofType(ProcessFailureState::class.java).map(SelectorFunction(17)).distinctUntilChanged(),
                    cardPhoneNumber.ofType(ProcessRetryState::class.java).map(SelectorFunction(18)).distinctUntilChanged(),
                    cardEmail.ofType(ProcessCompleteState::class.java).map(SelectorFunction(19)).distinctUntilChanged(),
                    StateCombineFunction(3)
                ).map { FormValidator(this, 1).apply(it, store.state as CardInputState) }
            }
        }.observeOn(AndroidSchedulers.mainThread())

        val buttonClickMapper = PaymentActionMapper(this, 7)
        val buttonClickStep = PaymentActionMapper(this, 8)
        // debounce waits for a 250 ms pause, so a burst of taps produces only the last click.
        // Clicks then run mapper 7 and the Single from step 8. Unlike most of the streams, this
        // one has no observeOn to the main thread.
        val buttonClick = (fragment.binding.paymentFooter.payButton as WellarenButton)
            .clicks()
            .debounce(250L, TimeUnit.MILLISECONDS)
            .map { buttonClickMapper(it) }
            .flatMapSingle { buttonClickStep(it) as SingleSource<Any> }

        val uiEvents = listOf(
            processStart,
            cardActiveYear,
            cardNumber,
            cardHolderName,
            cardIssueDate,
            switchVisa,
            checkboxVisa,
            cardActiveMonth,
            cvv2,
            cardPhoneNumber,
            cardEmail,
            buttonClick,
            readyToUpdate
        )
        // Every stream, including the derived readyToUpdate, goes to the same RenderConsumer for
        // this view.
        subscribeAll(uiEvents, RenderConsumer(view, 0))
    }
}
