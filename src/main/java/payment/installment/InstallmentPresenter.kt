/*
 * Drives the installment payment screen in an MVI style. The store is built from the reducer and
 * InstallmentViewState.EMPTY, and attachView wires twelve fragment event streams into one list for
 * subscribeAll. Each stream (payment info from the arguments, bank choice, card fields, period
 * choice, reload, load trigger and the pay button) reaches a PaymentFormValidator lambda through
 * DispatchFunction. Fee lookups go through loadPaymentFee, which encrypts the card number, builds
 * a PaymentFeeRequest from the view state and payment option, and composes the call with the
 * progress service's loading transformer.
 */
package payment.installment

import app.payment.callbacks.ActionHandler
import androidx.core.os.BundleCompat
import app.app.dispatch.PredicateWrapper
import app.di.ResultMapper
import payment.select.ErrorMapper
import app.payment.state2.ExpiryStatus
import app.payment.state2.InstallmentMutation
import app.payment.state2.InstallmentReducer
import app.payment.state2.InstallmentViewState
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import mvi.BaseCallback
import mvi.BasePresenter2
import flow.PaymentInputInfo
import store.ActionStore
import installment.InstallmentFragment
import vn.wellaren.core.ext.clicks
import vn.wellaren.core.service.EncryptionService
import vn.wellaren.core.service.ProgressService
import vn.wellaren.core.widget.WellarenButton
import vn.wellaren.paymentsdk.data.model.PaymentFeeRequest
import vn.wellaren.paymentsdk.data.model.PaymentOption
import vn.wellaren.paymentsdk.data.model.PeriodWithFee
import java.util.concurrent.TimeUnit

public class InstallmentPresenter(
  reducer: InstallmentReducer,
  public val interactor: InstallmentValidator,
  public val progressService: ProgressService,
  public val paymentOption: PaymentOption,
  public val encryptionService: EncryptionService,
) : BasePresenter2() {
  /**
   * Each presenter gets its own ActionStore, built at construction from
   * InstallmentViewState.EMPTY.
   */
  init {
    this.store = ActionStore(reducer, InstallmentViewState.EMPTY)
  }

  public override fun attachView(view: BaseCallback) {
    super.attachView(view)
    // The view must be an InstallmentFragment. Any other BaseCallback throws ClassCastException
    // after super.attachView has already run.
    val fragment = view as InstallmentFragment
    // This yields null when the fragment has no arguments or the bundle lacks the key.
    val paymentInfo: PaymentInputInfo? = fragment.arguments?.let {
      BundleCompat.getParcelable(it, "py_payment_process_payment_info", PaymentInputInfo::class.java)
    }
    // The capacity of 12 matches the streams added below, and the list keeps their order, s1
    // through s12.
    val sources = ArrayList<Observable<*>>(12)
    // The payment info is emitted once. It is filtered through PaymentFormValidator(this, 11), and
    // a value that passes is flat-mapped through PaymentFormValidator(this, 12).
    val s1 = Observable.just<PaymentInputInfo?>(paymentInfo).filter(PredicateWrapper(PaymentFormValidator(this, 11), 28)).flatMap(DispatchFunction<ObservableSource<Any>>(PaymentFormValidator(this, 12), 15))
    // Bank choices are mapped by ErrorMapper(13) before the flatMap. s1, s10 and s11 have no
    // observeOn at the end, while every other stream switches to the main thread.
    val s2 = fragment.bankSelections().map(ErrorMapper(13)).flatMap(DispatchFunction<ObservableSource<Any>>(PaymentFormValidator(this, 0), 1)).observeOn(AndroidSchedulers.mainThread())
    val s3 = fragment.cardNumberChanges().map(DispatchFunction<Any>(PaymentFormValidator(this, 6), 2)).map(DispatchFunction<Any>(PaymentFormValidator(this, 7), 3)).observeOn(AndroidSchedulers.mainThread())
    val s4 = fragment.cardHolderChanges().flatMap(DispatchFunction<ObservableSource<Any>>(PaymentFormValidator(this, 8), 4)).observeOn(AndroidSchedulers.mainThread())
    val s5 = fragment.expiryDateChanges().flatMap(DispatchFunction<ObservableSource<Any>>(PaymentFormValidator(this, 3), 5)).observeOn(AndroidSchedulers.mainThread())
    val s6 = fragment.issueDateChanges().map(DispatchFunction<Any>(PaymentFormValidator(this, 1), 6)).observeOn(AndroidSchedulers.mainThread())
    // distinctUntilChanged drops an emission equal to the previous one, so picking the same period
    // again through FeeSelectedAction starts no new work.
    val s7 = fragment.selectedPeriodSubject.distinctUntilChanged().flatMap(DispatchFunction<ObservableSource<Any>>(PaymentFormValidator(this, 9), 7)).observeOn(AndroidSchedulers.mainThread())
    val s8 = fragment.cvvChanges().map(DispatchFunction<Any>(PaymentFormValidator(this, 13), 8)).observeOn(AndroidSchedulers.mainThread())
    val s9 = fragment.contactInfoChanges().map(DispatchFunction<Any>(PaymentFormValidator(this, 2), 9)).observeOn(AndroidSchedulers.mainThread())
    // hide() exposes the subject only as an Observable. Each reload then runs one Single through
    // flatMapSingle.
    val s10 = fragment.reloadSubject.hide().flatMapSingle(DispatchFunction<SingleSource<Any>>(PaymentFormValidator(this, 10), 10))
    val s11 = fragment.loadTriggerSubject.hide().map(DispatchFunction<Any>(PaymentFormValidator(this, 4), 11)).flatMapSingle(DispatchFunction<SingleSource<Any>>(PaymentFormValidator(this, 5), 12))
    // Clicks are debounced by 250 ms, so a burst of taps gives one action, 250 ms after the last
    // tap. The button is cast to WellarenButton to reach clicks().
    val s12 = (fragment.binding.bottomBar.button as WellarenButton).clicks().debounce(250, TimeUnit.MILLISECONDS).map(DispatchFunction<Any>(PaymentFormValidator(this, 14), 13)).flatMapSingle(DispatchFunction<SingleSource<Any>>(PaymentFormValidator(this, 15), 14)).observeOn(AndroidSchedulers.mainThread())
    sources.add(s1)
    sources.add(s2)
    sources.add(s3)
    sources.add(s4)
    sources.add(s5)
    sources.add(s6)
    sources.add(s7)
    sources.add(s8)
    sources.add(s9)
    sources.add(s10)
    sources.add(s11)
    sources.add(s12)
    val list: List<Observable<*>> = sources.toList()
    // subscribeAll receives a read-only copy of the list, together with an ActionHandler built
    // from the view and selector 15.
    subscribeAll(list, ActionHandler(view, 15))
  }

  /** The fee of the entered card: of the chosen period, or ([isCache]) of every period. */
  public fun fetchBankCard(state: InstallmentViewState, isCache: Boolean): Single<*> = loadPaymentFee(this, state, isCache)

  /** The expiry checked against the selected bank's rule and the chosen period's months. */
  public fun applyExpiryDate(currentState: Any?, date: String): InstallmentMutation {
    val state = currentState as InstallmentViewState
    // A missing bank passes null and a missing period passes 0 months. For example, before any
    // period is chosen, the date is checked with 0.
    return InstallmentValidator.checkExpiry(date, state.selectedBank?.first, state.periodWithFee?.period?.period ?: 0)
  }

  /** A newly chosen period checks the entered expiry again against its months. */
  public fun applyPeriod(currentState: Any?, periodWithFee: PeriodWithFee): InstallmentMutation {
    val state = currentState as InstallmentViewState
    // The expiry comes from the state, but the months come from the new period, not the state's. A
    // null month count becomes 0.
    return InstallmentValidator.checkExpiry(state.expiryDate, state.selectedBank?.first, periodWithFee.period.period ?: 0)
  }

  /** The order's installment banks with their logos, in the order the method lists them. */
  public fun submitPayment(data: PaymentInputInfo): Single<InstallmentMutation> =
      Observable.fromIterable(data.method.banks)
          .concatMap { bank -> BankListMapper(interactor, 0).invoke(bank) as Observable<*> }
          .toList()
          .map { banks -> BankListMapper(interactor, 1).invoke(banks) as InstallmentMutation }

  /** An amount outside the limits is shown; an amount within them goes on to the period's fee. */
  public fun applyAmountCheck(state: InstallmentViewState, result: InstallmentMutation): Single<Any> =
      if (result === ExpiryStatus.none) loadPaymentFee(this, state, false).map { it as Any } else Single.just(result)

  public companion object {
    // This is shared by fetchBankCard and applyAmountCheck. A non-cache call asks for the chosen
    // period's fee, while a cache call leaves the period null and maps the result against
    // state.periods.
    public fun loadPaymentFee(
      presenter: InstallmentPresenter,
      state: InstallmentViewState,
      isCache: Boolean,
    ): Single<*> {
      // Only the encrypted number goes into the request. The plain state.cardNumber is still used
      // as the cache key below.
      val cardNumber = presenter.encryptionService.encrypt(state.cardNumber)
      val bank = state.selectedBank
      // Only the selected bank's first card setting supplies bankType and cardCode. With no bank,
      // or an empty settings list, both are null.
      val card = bank?.first?.cardSettings?.firstOrNull()
      // A missing cash amount becomes 0.0. state.orderResponse is force-unwrapped, so a state
      // without an order response throws NullPointerException before any request is sent.
      val request =
          PaymentFeeRequest(bank?.first?.bankCode, card?.bankType, state.orderResponse?.cashAmount ?: 0.0, presenter.paymentOption.itemCode, cardNumber, if (!isCache) state.periodWithFee?.period?.period else null, card?.cardCode, state.paymentMethod.type, presenter.paymentOption.transactionType.value, presenter.paymentOption.shopId, orderResponse = state.orderResponse!!)
      val interactor = presenter.interactor
      // In cache mode, a response already stored under this card number skips calculateFee. Either
      // result is mapped against state.periods as read at call time, and an error becomes a value
      // through ErrorMapper(12).
      val request1 = if (isCache) {
        val requestFromCache = state.cache?.get(state.cardNumber)
        val map = state.periods
        (if (requestFromCache != null)
            Single.just(requestFromCache)
        else
            interactor.repository.calculateFee(request)).map(ResultMapper(ActionHandler(map, 14), 24)).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(ErrorMapper(12))
      } else {
        // The non-cache path maps the response with ErrorMapper(10) and turns an error into a
        // value with ErrorMapper(11), so this Single succeeds instead of failing.
        interactor.repository.calculateFee(request).map(ErrorMapper(10)).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(ErrorMapper(11))
      }
      // progressService.applySingleLoading() is composed last on both paths, after the main-thread
      // switch.
      return request1.compose(presenter.progressService.applySingleLoading())
    }
  }
}
