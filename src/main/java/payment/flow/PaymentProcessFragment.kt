/*
 * Shows the payment methods in a list and turns the user's taps, back presses and screen results
 * into intents on RxJava PublishSubjects, which the presenter created here reads. The presenter
 * answers with new states through bindState and with one-off actions through handleAction.
 * bindState refills the adapter and, for each new pre-order response, picks a Stage and calls
 * handleAction. handleAction either emits further intents (pre-order, QR setting, fees, retry) or
 * moves to the next payment screen through the host's PaymentNavigator. The navigator field and
 * openedOrder are shared by both paths: the adapter lives only while the view does, and
 * openedOrder keeps each response from opening a screen twice.
 */
package payment.flow

import mvi.BasePresenter2
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.paymentprocess.PaymentProcessFragment as CustomerInfoFragment
import databinding.FragmentPaymentProcessBinding
import installment.InstallmentFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import payment.method.holder.MethodClickListener
import payment.method.holder.PaymentMethodAdapter
import app.ui.base.BaseViewModelFragment
import mvi.showError
import mvi.hostActivity
import mvi.onBackPressedListener
import mvi.ActionMarker
import mvi.ActionHandler
import wellaren.navigation.PaymentNavigator
import paymentdetails.PayAtStoreFragment
import flow.CustomerPaymentInfo
import flow.FinishPaymentInfo
import flow.PaymentInputInfo
import flow.QrPaymentInfo
import payment.process.PaymentProcessView
import app.payment.flow3.PaymentUseCase
import app.payment.flow3.PreOrderRequestWrapper
import payment.process.PaymentProcessPresenter
import app.state3.BankFeesAction
import app.state3.BankPeriodAction
import app.state3.BankSelectedAction
import app.state3.ErrorAction
import app.state3.BankLimitAction
import app.state3.BankAmountAction
import processstate.OpenPaymentUrlAction
import app.state3.PaymentStateReducer
import processstate.RecoverableErrorAction
import app.state3.RemoveTokenAction
import app.state3.Stage
import app.state3.SupportedAppAction
import app.state3.TokenSelectedAction
import app.state3.PaymentMethodViewState
import app.qr.QrCodeFragment
import app.payment.IdResources
import app.payment.StringIds
import vn.wellaren.core.R
import vn.wellaren.core.ext.replaceFragment
import vn.wellaren.core.service.ProgressService
import vn.wellaren.core.util.CurrencyUtils
import vn.wellaren.core.widget.WellarenAlertDialog
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.exception.EmptyBankListException
import vn.wellaren.paymentsdk.data.exception.InvalidMaxAmountInstallment
import vn.wellaren.paymentsdk.data.exception.InvalidMinAmountInstallment
import vn.wellaren.paymentsdk.data.exception.InvalidPeriodInstallment
import vn.wellaren.paymentsdk.data.model.CreatePreOrderRequest
import vn.wellaren.paymentsdk.data.model.CustomerContact
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.QrSettingRequest
import vn.wellaren.paymentsdk.data.model.PaymentToken
import vn.wellaren.paymentsdk.data.model.TokenizationInfo
import vn.wellaren.paymentsdk.ui.transfer.PayTransferActivity

/**
 * Acts as the view and the row click listener, and handles the presenter's actions and states for
 * PaymentMethodViewState.
 */
internal class PaymentProcessFragment :
    BaseViewModelFragment<FragmentPaymentProcessBinding>(FragmentPaymentProcessBinding::inflate),
    PaymentProcessView,
    MethodClickListener,
    ActionHandler<PaymentMethodViewState> {

    /**
     * Holds the list adapter. It is null before the first bindState and again after onDestroyView,
     * so getFilteredEvents and the FAILED branch depend on a live view.
     */
    var navigator: PaymentMethodAdapter? = null

    /** The SDK activity's navigator, which every branch below casts. */
    private fun paymentNavigator() = findHostDelegate()

    /**
     * PublishSubjects hand events only to current subscribers, so anything emitted before the
     * presenter subscribes is dropped rather than replayed.
     */
    val loadMethodsSubject: PublishSubject<Any> = PublishSubject.create()
    val selectMethodSubject: PublishSubject<Any> = PublishSubject.create()
    /**
     * Only true values get past backPressIntent, so emitting false here has no effect downstream.
     */
    val backPressSubject: PublishSubject<Boolean> = PublishSubject.create()
    val selectBankSubject: PublishSubject<Any> = PublishSubject.create()
    val selectTokenSubject: PublishSubject<Any> = PublishSubject.create()
    val preOrderSubject: PublishSubject<PreOrderRequestWrapper> = PublishSubject.create()
    val removeTokenSubject: PublishSubject<Any> = PublishSubject.create()
    val bankFeeSubject: PublishSubject<Any> = PublishSubject.create()
    val supportedAppSubject: PublishSubject<Any> = PublishSubject.create()
    val appResultSubject: PublishSubject<Any> = PublishSubject.create()
    val paymentUrlSubject: PublishSubject<Any> = PublishSubject.create()
    val qrSettingSubject: PublishSubject<Any> = PublishSubject.create()
    val retrySubject: PublishSubject<Any> = PublishSubject.create()
    val periodSubject: PublishSubject<Any> = PublishSubject.create()
    val errorDismissSubject: PublishSubject<Any> = PublishSubject.create()

    // The presenter (PaymentProcessPresenter, mode 1) reads the intents above under these names,
    // matched by what each carries and the step it feeds.
    /** (method, bank) taps: the step loads that bank's details (LoadMethodDetails). */
    val paymentDetailsSubject get() = selectBankSubject
    /** Pre-order requests (PaymentActionHandler 0). */
    val orderSubject get() = preOrderSubject
    /** Payment app taps (PaymentActionHandler 1). */
    val orderScheduleSubject get() = supportedAppSubject
    /** QR setting requests (PaymentActionHandler 7). */
    val stateToInfoSubject get() = qrSettingSubject
    /** Confirmed token removals (PaymentActionHandler 8). */
    val actionToOrderSubject get() = removeTokenSubject
    /** Token lists whose logos are loaded (PaymentActionHandler 4). */
    val infoStateSubject get() = loadMethodsSubject
    /** Fee requests of the selected token (PaymentActionHandler 5, then FeeRequestLambda). */
    val buttonSubject get() = bankFeeSubject
    /** Repeated failed steps, the last of a quick burst counts. */
    val actionSubject get() = retrySubject
    /** The return from a payment app. */
    val orderChangesSubject get() = appResultSubject

    // The screen emits nothing on these yet: no line of it tells which of its intents they carry.
    val feeSubject: PublishSubject<Any> = PublishSubject.create()
    val verificationSubject: PublishSubject<Any> = PublishSubject.create()
    val validationSubject: PublishSubject<Any> = PublishSubject.create()
    val processingSubject: PublishSubject<Any> = PublishSubject.create()
    val completionSubject: PublishSubject<Any> = PublishSubject.create()

    /** The tapped method rows as their methods (ClickDispatcher sends the row position). */
    fun getFilteredEvents(): Observable<PaymentMethod> =
        selectMethodSubject.hide().filter { (it as Int) in 0 until (navigator?.methods?.size ?: 0) }
            .map { navigator!!.methods[it as Int] }

    /**
     * getTitleResId returns this string resource as the screen title.
     */
    val titleRes: Int = StringIds.text_method_title

    /**
     * All dependencies are read from the WellarenPaymentSDK singleton when the presenter is created.
     * The SDK therefore has to be set up before this fragment is.
     */
    override fun createPresenter(): BasePresenter2 {
        // Each `!!` throws NullPointerException if the SDK core component has no client,
        // preferences or image service set.
        val useCase = PaymentUseCase(
            WellarenPaymentSDK.coreComponent.paymentClient!!,
            WellarenPaymentSDK.instance.getPaymentOption(),
            WellarenPaymentSDK.coreComponent.paymentPreferences!!,
            WellarenPaymentSDK.coreComponent.getImageService()!!
        )
        // hostActivity is read at the moment the presenter is created, so the ProgressService is
        // bound to whichever activity hosts the fragment at that point.
        return PaymentProcessPresenter(
            useCase,
            ProgressService(hostActivity),
            WellarenPaymentSDK.instance.getPaymentOption(),
            PaymentStateReducer()
        )
    }

    /**
     * hide() passes events through unchanged but hides the Subject type, so subscribers cannot
     * push values back into it.
     */
    fun backPressIntent(): Observable<Boolean> = backPressSubject.filter { it }.hide()

    /**
     * Dropping the adapter before super lets the adapter and the old RecyclerView go with the
     * view; the next bindState builds fresh ones.
     */
    override fun onDestroyView() {
        navigator = null
        binding.paymentProcessRecyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Each back press on the host activity turns into a true on backPressSubject. This replaces
     * any listener already set on that activity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listener = { backPressSubject.onNext(true) }
        hostActivity?.onBackPressedListener = listener
    }

    /**
     * Dispatches on the action's type, or on the Stage value passed in, and reads the order, the
     * pre-order response, the token and the bank from the state once for the branches below.
     */
    override fun handleAction(action: ActionMarker, state: PaymentMethodViewState) {
        val order = state.order
        val preOrderResponse = state.preOrderResponse
        val paymentToken = state.paymentToken
        val bank = state.bank

        when (action) {
            is BankSelectedAction -> {
                val method = state.currentMethod()
                val userId = WellarenPaymentSDK.instance.getPaymentOption().userId
                val authToken = WellarenPaymentSDK.instance.getAuthToken(method)
                val recurringActionType =
                    if (method is PaymentMethod.Recurring) WellarenPaymentSDK.instance.getPaymentOption().recurringActionType
                    else null
                // The type comes from the action's method, not from state.currentMethod(), and
                // `!!` throws if the action carries no method.
                val type = action.paymentMethod!!.type
                val checksum = order?.checksum
                val orderInfo = order?.orderInfo
                val bankCode = action.bank.bankCode
                val tokenizationInfo = TokenizationInfo.create(
                    authToken,
                    userId = userId,
                    merchantId = WellarenPaymentSDK.instance.wellarenMerchant.merchantId
                )
                val request = CreatePreOrderRequest(
                    bankCode, checksum, orderInfo, type, tokenizationInfo,
                    recurringActionType = recurringActionType?.value
                )
                // The wrapper's token is null here; requestPreOrder passes the saved token
                // instead.
                preOrderSubject.onNext(PreOrderRequestWrapper(request, null))
            }

            is TokenSelectedAction -> {
                // A saved-card tap builds its pre-order through requestPreOrder, which uses the
                // token's own bank code.
                requestPreOrder(state, action.token)
            }

            is RemoveTokenAction -> {
                // Only informs the user with a single close button; this branch emits nothing on
                // any subject.
                val builder = WellarenAlertDialog.Builder(hostActivity).setTitle(StringIds.text_payment_sdk_title)
                val message = getString(StringIds.text_token_removed, action.token.bankNumber)
                builder.setMessage(message).setSingleButtonTitle(R.string.py_text_close).create().show()
            }

            is SupportedAppAction -> {
                // Every navigation branch casts to PaymentNavigator. Any other navigator
                // implementation fails here with ClassCastException.
                val paymentNavigator = paymentNavigator() as PaymentNavigator
                // requireNotNull throws IllegalStateException when no pre-order response exists
                // yet. This branch needs the order to be opened first.
                val response = requireNotNull(preOrderResponse)
                val method = state.currentMethod()
                // The trailing callback emits Unit on appResultSubject, which is how the presenter
                // learns the payment app has returned.
                paymentNavigator.openPaymentApp(
                    action.packageName.orEmpty(),
                    action.app.appCode,
                    method,
                    response,
                    false,
                    true
                ) { appResultSubject.onNext(Unit) }
            }

            is OpenPaymentUrlAction -> {
                // Like the app branch, this branch needs a pre-order response. Without one it
                // throws before anything opens.
                val paymentNavigator = paymentNavigator() as PaymentNavigator
                val method = state.currentMethod()
                val response = requireNotNull(preOrderResponse)
                paymentNavigator.openPaymentUrl(method, response, "", false)
            }

            // Reached from bindState for card and installment methods. The method is copied so
            // that it keeps only the selected bank; for example, banks [A, B] with state.bank B
            // become [B], and a null bank gives an empty list.
            Stage.ACTIVE -> {
                if (preOrderResponse != null) {
                    val method = state.currentMethod()
                    if (method is PaymentMethod.DomesticCard || method is PaymentMethod.InternationalCard || method is PaymentMethod.Recurring) {
                        val paymentNavigator = paymentNavigator() as PaymentNavigator
                        val paymentMethod = method.copy(banks = if (bank != null) listOf(bank) else emptyList())
                        val paymentInputInfo = PaymentInputInfo(preOrderResponse, paymentMethod)
                        paymentNavigator.showPaymentInfo(paymentInputInfo, true)
                    } else if (method is PaymentMethod.Installment) {
                        val paymentNavigator = paymentNavigator() as PaymentNavigator
                        val installment = method.copy(banks = if (bank != null) listOf(bank) else emptyList())
                        val paymentInputInfo = PaymentInputInfo(preOrderResponse, installment)
                        // Installments open their own fragment in the host container. The payment
                        // info is passed as a Parcelable argument under this key.
                        val fragment: Fragment = InstallmentFragment()
                        val bundle = Bundle()
                        bundle.putParcelable("py_payment_process_payment_info", paymentInputInfo)
                        fragment.arguments = bundle
                        paymentNavigator.activity.replaceFragment(fragment, IdResources.fragment_container, true)
                        // onNavigated(null) runs after the fragment replace, as in the other
                        // fragment branches.
                        paymentNavigator.navigationCallback.onNavigated(null)
                    }
                }
            }

            // Needs both a pre-order response and a saved token. The validation regex is taken
            // from the bank's first card setting and is null when there is no bank or no card
            // setting.
            Stage.STARTED -> {
                if (preOrderResponse != null && paymentToken != null) {
                    val pattern = bank?.cardSettings?.firstOrNull()?.validationRegex
                    val paymentNavigator = paymentNavigator() as PaymentNavigator
                    val cardInfo = state.buildCardInfo()
                    val tokenizationInfo = state.tokenizationInfo()
                    val method = state.currentMethod()
                    val customerPaymentInfo = CustomerPaymentInfo(
                        cardInfo = cardInfo,
                        preOrderResponse = preOrderResponse,
                        method = method,
                        paymentToken = state.paymentToken, tokenizationInfo = tokenizationInfo,
                        validationRegex = pattern
                    )
                    // CustomerInfoFragment is the imported alias of
                    // app.paymentprocess.PaymentProcessFragment, not this class.
                    val fragment: Fragment = CustomerInfoFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("py_payment_process_customer_info", customerPaymentInfo)
                    fragment.arguments = bundle
                    paymentNavigator.activity.replaceFragment(fragment, IdResources.fragment_container, true)
                    paymentNavigator.navigationCallback.onNavigated(null)
                }
            }

            is BankFeesAction -> {
                if (preOrderResponse != null && paymentToken != null) {
                    val paymentOption = WellarenPaymentSDK.instance.getPaymentOption()
                    val method = state.currentMethod()
                    val fee = action.fees.first()
                    val cardInfo = requireNotNull(state.buildCardInfo())
                    // The customer's email and phone come from the SDK payment option, not from
                    // the state.
                    val contact = CustomerContact.Builder()
                        .email(paymentOption.customerEmail).phone(paymentOption.customerPhone).build()
                    val tokenizationInfo = requireNotNull(state.tokenizationInfo())
                    val finishPaymentInfo = FinishPaymentInfo(
                        method, preOrderResponse, null, fee, cardInfo, contact, tokenizationInfo, state.paymentToken
                    )
                    (paymentNavigator() as PaymentNavigator).showPaymentFinish(finishPaymentInfo, false)
                }
            }

            // bindState picks this stage only once qrSettingResponse is set, so the QR screen gets
            // the QR systems together with the order.
            Stage.STOPPED -> {
                if (preOrderResponse != null) {
                    val paymentNavigator = paymentNavigator() as PaymentNavigator
                    val method = state.currentMethod()
                    val paymentInputInfo =
                        QrPaymentInfo(order, preOrderResponse, method, state.qrSettingResponse)
                    val fragment: Fragment = QrCodeFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("py_payment_process_payment_info", paymentInputInfo)
                    fragment.arguments = bundle
                    paymentNavigator.activity.replaceFragment(fragment, IdResources.fragment_container, true)
                    paymentNavigator.navigationCallback.onNavigated(null)
                }
            }

            // onNavigated runs before the transfer activity starts. Because the host activity
            // starts it, the result goes to that activity under this request code, not to this
            // fragment.
            Stage.STOPPING -> {
                if (preOrderResponse != null) {
                    val paymentNavigator = paymentNavigator() as PaymentNavigator
                    val method = state.currentMethod()
                    val paymentInputInfo = PaymentInputInfo(preOrderResponse, method)
                    paymentNavigator.navigationCallback.onNavigated(null)
                    val activity = paymentNavigator.activity
                    val intent = Intent(activity, PayTransferActivity::class.java)
                    intent.putExtra("py_wrapper_extra", paymentInputInfo)
                    intent.putExtra("py_is_only_method_extra", false)
                    activity.startActivityForResult(intent, 62147)
                }
            }

            // Unlike the other screens, PayAtStoreFragment takes the response as a constructor
            // argument rather than through a Bundle.
            Stage.PAUSED -> {
                if (preOrderResponse != null) {
                    val paymentNavigator = paymentNavigator() as PaymentNavigator
                    val fragment = PayAtStoreFragment(preOrderResponse)
                    paymentNavigator.activity.replaceFragment(fragment, IdResources.fragment_container, true)
                    paymentNavigator.navigationCallback.onNavigated(null)
                }
            }

            // For a QR code the QR-setting request is emitted before the pre-order, so both
            // requests go to the presenter. Other bankless methods send only the pre-order, which
            // carries neither a bank nor tokenization info.
            Stage.IDLE -> {
                // A tapped method without banks opens its order at once (a QR code first asks for its QR systems).
                val method = state.currentMethod()
                if (method is PaymentMethod.QRCode) qrSettingSubject.onNext(QrSettingRequest(method.type, order?.checksum, order?.orderInfo))
                if (method is PaymentMethod.QRCode || method is PaymentMethod.PayTransfer || method is PaymentMethod.PayAtStore) {
                    preOrderSubject.onNext(PreOrderRequestWrapper(CreatePreOrderRequest(checksum = order?.checksum, orderInfo = order?.orderInfo, paymentMethod = method.paymentMethodType), null))
                }
            }

            // Shows EmptyBankListException when this stage is handed in.
            Stage.UNKNOWN -> {
                showError(error = EmptyBankListException.INSTANCE)
            }

            // state.currentMethod is the row index. Each bank or token is paired with null, so a
            // method with three banks gives three (bank, null) pairs.
            Stage.FAILED -> {
                // The navigator is cleared in onDestroyView, so after that this refresh is a
                // no-op. The selected row opens with the method's banks, a saved-card row with its cards (no logos yet).
                navigator?.refreshSelection(state.currentMethod, state.currentMethod().let { if (it is PaymentMethod.Token) it.paymentTokens else it.banks }.map { Pair(it, null) })
            }

            is ErrorAction -> {
                // Shows the error only, and nothing is emitted when it is dismissed.
                showError(error = action.error)
            }

            is RecoverableErrorAction -> {
                // Dismissing the error sends the same action back on retrySubject, so the
                // presenter can repeat the failed step.
                showError(error = action.error, onDismiss = { retrySubject.onNext(action) })
            }

            is BankAmountAction -> {
                // An empty bank name gives the generic minimum-amount text. Otherwise the message
                // names the bank and formats the amount with CurrencyUtils for the current
                // resources.
                val bankName = action.bankName
                val amount = action.amount
                val message = if (bankName.isEmpty()) {
                    getString(StringIds.text_installment_min_amount)
                } else {
                    getString(
                        StringIds.text_installment_specific_bank_min_amount,
                        bankName,
                        CurrencyUtils.format(resources, amount)
                    )
                }
                showError(error = InvalidMinAmountInstallment(bankName, amount, message))
            }

            is BankLimitAction -> {
                // Mirrors the minimum case with the maximum-amount strings and
                // InvalidMaxAmountInstallment.
                val bankName = action.bankName
                val amount = action.amount
                val message = if (bankName.isEmpty()) {
                    getString(StringIds.text_installment_max_amount)
                } else {
                    getString(
                        StringIds.text_installment_specific_bank_max_amount,
                        bankName,
                        CurrencyUtils.format(resources, amount)
                    )
                }
                showError(error = InvalidMaxAmountInstallment(bankName, amount, message))
            }

            is BankPeriodAction -> {
                // The reported period is the one configured in the SDK payment option, turned into
                // a string, and it is paired with the bank name from the action.
                val period = WellarenPaymentSDK.instance.getPaymentOption().period.toString()
                val message = getString(StringIds.text_installment_invalid_period)
                showError(error = InvalidPeriodInstallment(action.bankName, period, message))
            }
        }
    }

    /**
     * Returns the title resource held in titleRes.
     */
    override fun getTitleResId(): Int {
        return titleRes
    }

    /** Each new state's methods fill the list; the list and its adapter are built on the first. */
    override fun bindState(state: PaymentMethodViewState) {
        // The first state after a view is created builds the adapter and sets the layout manager
        // and adapter once. Later states reuse the adapter held in navigator.
        val adapter = navigator ?: PaymentMethodAdapter(this).also {
            navigator = it
            binding.paymentProcessRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.paymentProcessRecyclerView.adapter = it
        }
        // The list is rewritten only when the method list differs by equality, so identical states
        // leave the rows untouched.
        if (adapter.methods != state.paymentMethods) {
            // A tapped method whose banks were just loaded (installments) opens its row with them: a full refresh would drop them.
            val banksLoaded = adapter.methods.getOrNull(state.currentMethod)?.banks?.isEmpty() == true && state.currentMethod().banks.isNotEmpty()
            adapter.methods.clear()
            adapter.methods.addAll(state.paymentMethods)
            if (banksLoaded) handleAction(Stage.FAILED, state) else adapter.notifyDataSetChanged()
        }
        // The order opened for such a method moves on to its screen, once (a QR code with its QR systems; a card's bank to the card form).
        val method = state.currentMethod()
        // Maps the current method to the screen it opens. A QR code with no QR-setting response
        // yet, a saved token or any other method gives null, and nothing opens until a later
        // state.
        val stage = if (method is PaymentMethod.QRCode && state.qrSettingResponse != null) Stage.STOPPED else if (method is PaymentMethod.PayTransfer) Stage.STOPPING else if (method is PaymentMethod.PayAtStore) Stage.PAUSED
            else if (method is PaymentMethod.DomesticCard || method is PaymentMethod.InternationalCard || method is PaymentMethod.Recurring || method is PaymentMethod.Installment) Stage.ACTIVE else null
        // The identity check (!==) opens each response object once. A new response object opens
        // again even if it is equal to the old one.
        if (stage != null && state.preOrderResponse != null && state.preOrderResponse !== openedOrder) {
            openedOrder = state.preOrderResponse
            handleAction(stage, state)
        }
        // A saved card's opened order asks for its fees (FeeRequestLambda; it opens the customer info first when the bank has no card setting or asks an email or phone).
        if (method is PaymentMethod.Token && state.paymentToken != null && state.preOrderResponse != null && state.preOrderResponse !== openedOrder) {
            openedOrder = state.preOrderResponse
            // Emits true on bankFeeSubject to start the fee request for the saved card.
            bankFeeSubject.onNext(true)
        }
    }

    /**
     * The last pre-order response this fragment acted on. It is not reset in onDestroyView, so a
     * rebuilt view does not reopen the same response object.
     */
    private var openedOrder: Any? = null

    /**
     * Builds the same kind of pre-order as a bank tap, but the bank code comes from the token. The
     * tokenization info carries the token's id and type, the token's tokenizationInfoEx is passed
     * on, and the wrapper keeps the token.
     */
    fun requestPreOrder(state: PaymentMethodViewState, token: PaymentToken) {
        val type = state.currentMethod().type
        val userId = WellarenPaymentSDK.instance.getPaymentOption().userId
        val authToken = WellarenPaymentSDK.instance.getAuthToken(state.currentMethod())
        val order = state.order
        val checksum = order?.checksum
        val orderInfo = order?.orderInfo
        val bankCode = token.bankCode
        val merchantId = WellarenPaymentSDK.instance.wellarenMerchant.merchantId
        val tokenizationInfo = TokenizationInfo.create(
            authToken,
            paymentTokenId = token.paymentTokenId,
            userId = userId,
            merchantId = merchantId,
            tokenType = token.tokenType
        )
        val tokenizationInfoEx = token.tokenizationInfoEx
        val request = CreatePreOrderRequest(bankCode, checksum, orderInfo, type, tokenizationInfo, tokenizationInfoEx)
        preOrderSubject.onNext(PreOrderRequestWrapper(request, token))
    }
}
