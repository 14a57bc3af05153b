/*
 * Builds the payment confirmation screen: it shows the chosen method, card or recurring contract,
 * contact details and amounts from the finish info in the fragment arguments, then reacts to the
 * actions its CheckoutPresenter emits. handleAction is the hub: finishing actions build a
 * ResponseObject and either end the SDK or go through finishWithResult, and authentication actions
 * open dialogs or hand a web step to the host's InvoicePresenter. Dialog results come back through
 * fragment result listeners registered in onCreate, or just before each OTP or CVV dialog is
 * shown. User intents leave through the PublishSubject fields, and bindState repaints the fee,
 * voucher and totals on each state. The verify dialog's presenter is attached and detached in step
 * with onStart and onStop, and the activity callback is set only while the fragment is resumed.
 */
package app.payment.confirm

import mvi.BasePresenter2
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResultListener
import app.payment.callbacks.BankTermsAction
import app.payment.callbacks.CheckoutPresenter
import app.payment.confirm.ConfirmActivityCallback
import app.payment.callbacks.CoreComponentProvider2
import app.payment.confirm.DeferredInitializer
import app.payment.callbacks.FragmentActionFunction
import app.payment.callbacks.FragmentResultHandler
import app.payment.callbacks.NotifyFlagAction
import app.payment.callbacks.WellarenCallback
import app.payment.callbacks.PaymentConfirmInflater
import app.payment.callbacks.PaymentCoordinator
import app.payment.callbacks.PermissionDialogFunction
import app.payment.callbacks.ProviderFactory
import mvi.ActionHandler
import mvi.ActionMarker
import app.binding.PaymentConfirmBinding
import app.payment.base.PaymentBaseActivity
import io.reactivex.subjects.PublishSubject
import java.io.Serializable
import mapper.ResultMapper
import app.payment.mask.RequiredInputDialog
import app.ui.base.BaseViewModelFragment
import mvi.handleError
import wellaren.navigation.InvoicePresenter
import otp.CardOtpDialog
import flow.FinishPaymentInfo
import flow.PaymentResult
import app.payment.StringIds
import app.payment.state.InstallmentRegisterFailedAction
import app.payment.state.InstallmentRegisterSuccessAction
import app.payment.state.ReserveVoucherMustFinishAction
import app.payment.state.PaymentPostFormByAccessTokenAction
import app.payment.state.PaymentResponseState
import app.payment.state.PaymentBankNeedStatusAction
import app.payment.state.PaymentBankTermAction
import app.payment.state.PaymentCollectDataRequireAction
import app.payment.state.PaymentConfirmViewState
import app.payment.state.PaymentTokenCvvRequiredAction
import app.payment.state.PaymentEmailValidAction
import app.payment.state.PaymentErrorAction
import app.payment.state.PaymentFailedAction
import app.payment.state.PaymentMissingInfoAction
import app.payment.state.PaymentMustFinishAction
import app.payment.state.ConfirmScreenActions
import app.payment.state.PaymentOtpRequiredAction
import app.payment.state.PaymentPhoneAction
import app.payment.state.PaymentPhoneValidAction
import app.payment.state.PaymentOtpByPostFormAction
import app.payment.state.PaymentEnrollExtraInfoAction
import app.payment.state.PaymentRequireOpenFormAction
import app.payment.state.PaymentWebOpenUrlAction
import app.payment.ui.BankTermDialog
import app.payment.ui.RecurringTermDialog
import payment.verify.PaymentVerifyDialog
import payment.voucher.select.VoucherSelectDialog
import vn.wellaren.core.R
import vn.wellaren.core.ext.gone
import vn.wellaren.core.ext.hideError
import vn.wellaren.core.ext.invisible
import vn.wellaren.core.ext.orZero
import vn.wellaren.core.ext.showError
import vn.wellaren.core.ext.visible
import vn.wellaren.core.service.ProgressService
import vn.wellaren.core.util.CurrencyUtils
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.AuthenticationType
import vn.wellaren.paymentsdk.data.model.ListVoucherWrapper
import vn.wellaren.paymentsdk.data.model.MerchantTokenType
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.RecurringType
import vn.wellaren.paymentsdk.data.model.ResponseData
import vn.wellaren.paymentsdk.data.model.ResponseObject
import app.ui.widget.CustomToast
import app.ui.widget.PageScaleHolder

/**
 * The container passed to the inflater is forced non-null with !!, so inflating without a parent
 * view group throws a NullPointerException.
 */
class PaymentConfirmFragment : BaseViewModelFragment<PaymentConfirmBinding>({ inflater, group, attach -> PaymentConfirmInflater(inflater, group!!, attach) }),
    WellarenCallback, ActionHandler<PaymentConfirmViewState> {

    // Built from the root view in onViewCreated, so it is null before the first view exists.
    var customViewHolder: CustomToast? = null
    // Set only when a PaymentBankNeedStatusAction shows the dialog; onStart, onStop and onDestroy
    // reach the dialog through this reference, and onDestroy dismisses it and clears it.
    var verifyDialog: PaymentVerifyDialog? = null
    // Kept so that handleAction can check whether the voucher dialog is showing, then dismiss and
    // rebuild it with fresh arguments.
    var voucherDialog: VoucherSelectDialog? = null
    // The initializer passed to lazy runs on first access, not when the fragment is built.
    val lazyHelper by lazy(ProviderFactory.mainThreadHandler)
    // PublishSubject delivers only to observers subscribed at the moment of onNext, so an event
    // emitted before the presenter subscribes is lost, not replayed; this holds for every subject
    // field below.
    val voucherVerifiedSubject: PublishSubject<Any> = PublishSubject.create()
    val voucherDeselectedSubject: PublishSubject<Any> = PublishSubject.create()
    val vouchersUpdatedSubject: PublishSubject<Any> = PublishSubject.create()
    val webResultSubject: PublishSubject<Any> = PublishSubject.create()
    val openBankSubject: PublishSubject<Any> = PublishSubject.create()
    val shareQrCodeSubject: PublishSubject<Any> = PublishSubject.create()
    val verifiedSubject: PublishSubject<Any> = PublishSubject.create()
    val requestPermissionSubject: PublishSubject<Any> = PublishSubject.create()
    // Receives true when a recurring-term action, a changed payment method or a confirmed phone
    // action asks for the payment to be confirmed again.
    val confirmSubject: PublishSubject<Boolean> = PublishSubject.create()
    // Receives true when the installment amount changes.
    val refreshSubject: PublishSubject<Boolean> = PublishSubject.create()
    // Receives true after a successful installment registration and whenever
    // ConfirmActivityCallback is invoked.
    val closeSubject: PublishSubject<Boolean> = PublishSubject.create()
    val lazyProvider by lazy(ProviderFactory.publishSubject)
    val otpSubject: PublishSubject<String> = PublishSubject.create()
    val cvvSubject: PublishSubject<Boolean> = PublishSubject.create()
    val termsSubject: PublishSubject<Boolean> = PublishSubject.create()
    val verifySubject: PublishSubject<Boolean> = PublishSubject.create()
    val voucherSubject: PublishSubject<Boolean> = PublishSubject.create()
    val actionSubject: PublishSubject<String> = PublishSubject.create()
    // Resolved lazily on first use; onViewCreated touches it to clear its toastView.
    val pageScaleHolder: PageScaleHolder by lazy(CoreComponentProvider2.instance)

    init {
        // The lazy value is created here but never kept.
        lazy(DeferredInitializer.INSTANCE)
    }

    // Returned by getTitleResId for the host to use as the screen title.
    val titleRes: Int = StringIds.text_confirm_title

    /** The host's navigator, which opens the web step and the result. */
    private val presenter: Any
        get() = findHostDelegate()

    companion object {
        const val DEFAULT_FLAG = 0
    }

    // Builds a new VoucherSelectDialog from the current state on each call and keeps it in
    // voucherDialog. Only VoucherInfo items of state.vouchers are passed on; a null list becomes
    // empty. The first verified voucher's code marks the preselected one, and an empty string is
    // sent when nothing is verified. For example, two vouchers with verified code "A1" are wrapped
    // with "A1"; with no verify response they are wrapped with "".
    fun showVoucherDialog(state: PaymentConfirmViewState) {
        val dialog = VoucherSelectDialog()
        voucherDialog = dialog
        val bundle = Bundle()
        // Throws IllegalArgumentException when the arguments hold no finish info, so this dialog
        // cannot open without it.
        val finishInfo = requireNotNull(getProcessFinishArgs())
        val vouchers = state.vouchers.orEmpty().filterIsInstance<vn.wellaren.paymentsdk.data.model.VoucherInfo>()
        val code = state.verifyResponse?.verifyVoucherInfo?.firstOrNull()?.code
        bundle.putParcelable(
            "py_payment_list_voucher_wrapper",
            ListVoucherWrapper(vouchers, finishInfo, code ?: "")
        )
        dialog.arguments = bundle
        voucherDialog?.show(parentFragmentManager, "n")
    }

    // Creates the presenter that drives handleAction and bindState. It throws a
    // NullPointerException if the SDK core component has no payment client yet, so the SDK must be
    // set up before this screen is created.
    override fun createPresenter(): BasePresenter2 {
        return CheckoutPresenter(
            ResultMapper(11),
            ProgressService(baseActivity),
            PaymentCoordinator(
                WellarenPaymentSDK.instance.getPaymentOption(),
                WellarenPaymentSDK.coreComponent.paymentClient!!
            ),
            WellarenPaymentSDK.instance.getPaymentOption(),
            WellarenPaymentSDK.coreComponent.settings
        )
    }

    // Turns off both the confirm button and the go-next frame in every way they take input; they
    // stay off until enableButtons runs.
    fun disableButtons() {
        val button: View = binding.confirmTotalAmount.btnConfirm
        button.isEnabled = false
        button.isClickable = false
        button.isFocusable = false
        button.isFocusableInTouchMode = false

        val frame: View = binding.btnConfirmGoNext.root
        frame.isEnabled = false
        frame.isClickable = false
        frame.isFocusable = false
        frame.isFocusableInTouchMode = false
    }

    // Mirror of disableButtons: restores enabled, clickable and both focus flags on the same two
    // views.
    fun enableButtons() {
        val button: View = binding.confirmTotalAmount.btnConfirm
        button.isEnabled = true
        button.isClickable = true
        button.isFocusable = true
        button.isFocusableInTouchMode = true

        val frame: View = binding.btnConfirmGoNext.root
        frame.isEnabled = true
        frame.isClickable = true
        frame.isFocusable = true
        frame.isFocusableInTouchMode = true
    }

    // Reads the finish info stored under the process-finish key; returns null when the fragment
    // has no arguments or the key is absent. BundleCompat picks the typed getter that matches the
    // API level.
    fun getProcessFinishArgs(): FinishPaymentInfo? {
        return arguments?.let {
            BundleCompat.getParcelable(it, "py_payment_process_finish", FinishPaymentInfo::class.java)
        }
    }

    // Each listener below pairs one result key sent by the voucher, web and verify dialogs with
    // its own FragmentResultHandler number, so every key is handled separately.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listeners are registered in onCreate so they exist before any dialog sends a result;
        // fragment result listeners are tied to this fragment's lifecycle and are removed when it
        // is destroyed.
        setFragmentResultListener("select_payment_voucher_verified_voucher_key", FragmentResultHandler(this, 4))
        setFragmentResultListener("select_payment_voucher_deselect_voucher_key", FragmentResultHandler(this, 5))
        setFragmentResultListener("select_payment_voucher_update_vouchers_key", FragmentResultHandler(this, 6))
        setFragmentResultListener("payment_confirm_web_result_key", FragmentResultHandler(this, 3))
        setFragmentResultListener("payment_verify_dialog_open_bank_key", FragmentResultHandler(this, 7))
        setFragmentResultListener("payment_verify_dialog_share_qr_code_key", FragmentResultHandler(this, 8))
        setFragmentResultListener("payment_verify_dialog_verified_key", FragmentResultHandler(this, 9))
        setFragmentResultListener("payment_verify_dialog_request_permission_key", FragmentResultHandler(this, 0))
    }

    // Dismisses the verify dialog before the fragment goes away and drops the reference, so later
    // lifecycle calls find no dialog.
    override fun onDestroy() {
        verifyDialog?.dismiss()
        verifyDialog = null
        super.onDestroy()
    }

    // Clearing the callback on pause means the activity reaches this fragment only while it is
    // resumed.
    override fun onPause() {
        super.onPause()
        (activity as? PaymentBaseActivity<*>)?.callbacks = null
    }

    // Sets a new callback on each resume that closes this screen through closeSubject; the safe
    // cast leaves other host activities untouched.
    override fun onResume() {
        super.onResume()
        (activity as? PaymentBaseActivity<*>)?.callbacks = ConfirmActivityCallback(this)
    }

    // The verify dialog's presenter follows this fragment's start/stop.
    override fun onStart() {
        super.onStart()
        // Creates the dialog's presenter if it is missing, then attaches the dialog as its view.
        verifyDialog?.let { dialog ->
            if (dialog.presenter == null) {
                dialog.presenter = dialog.createPresenter()
            }
            dialog.presenter?.attachView(dialog)
        }
    }

    // Detaches before super.onStop; a missing presenter is created first so detachView always has
    // a target.
    override fun onStop() {
        verifyDialog?.let { dialog ->
            if (dialog.presenter == null) {
                dialog.presenter = dialog.createPresenter()
            }
            dialog.presenter?.detachView()
        }
        super.onStop()
    }

    // Fills the static parts of the screen from the finish info; when the arguments hold none,
    // this block is skipped and only the toast holder and contact inputs are set up.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getProcessFinishArgs()?.let {
            val paymentMethod = it.paymentMethod
            val paymentOption = it.paymentOption
            val selectedCard = it.selectedCard

            binding.selectedMethodConfirm.methodName.text = paymentMethod.supportMethod?.localizedName
            binding.selectedMethodConfirm.methodAccountNumber.text = selectedCard.maskedCardNumber

            // The card holder row is hidden for a null or empty name; TextUtils.isEmpty treats
            // both the same.
            if (TextUtils.isEmpty(selectedCard.cardHolderName)) {
                binding.selectedMethodConfirm.rlCardHolderName.gone()
            } else {
                binding.selectedMethodConfirm.methodAccountName.text = selectedCard.cardHolderName
                binding.selectedMethodConfirm.rlCardHolderName.visible()
            }

            // Which rows show depends on the method subtype: international cards always show
            // expiry, installments also show the period row, domestic cards show issuance and
            // expiry only when each is non-empty, and recurring fills the contract block. Other
            // methods add nothing.
            when (paymentMethod) {
                is PaymentMethod.InternationalCard -> {
                    binding.selectedMethodConfirm.rlExpirationDate.visible()

                    binding.selectedMethodConfirm.methodExpirationDate.text =
                        selectedCard.expirationDate
                }
                is PaymentMethod.Installment -> {
                    binding.selectedMethodConfirm.rlExpirationDate.visible()

                    binding.confirmCostSum.rlPeriod.visible()

                    binding.selectedMethodConfirm.methodExpirationDate.text =
                        selectedCard.expirationDate
                }
                is PaymentMethod.DomesticCard -> {
                    binding.selectedMethodConfirm.methodIssuanceDateContainer.visibility =
                        if (TextUtils.isEmpty(selectedCard.issuanceDate)) View.GONE else View.VISIBLE
                    binding.selectedMethodConfirm.rlExpirationDate.visibility =
                        if (!TextUtils.isEmpty(selectedCard.expirationDate)) View.VISIBLE else View.GONE

                    binding.selectedMethodConfirm.methodIssuanceDate.text =
                        selectedCard.issuanceDate
                    binding.selectedMethodConfirm.methodExpirationDate.text =
                        selectedCard.expirationDate
                }
                is PaymentMethod.Recurring -> {
                    // The recurring block shows only when the payment option carries recurring
                    // info; otherwise it keeps its layout visibility.
                    val recurring = paymentOption.infoEx?.recurringInfo
                    if (recurring != null) {
                        binding.confirmRecurring.root.visible()
                        binding.confirmRecurring.run {
                            val contractName = recurring.contractName
                            if (!contractName.isNullOrEmpty()) {
                                rlPaymentCustomerName.visible()
                                tvPaymentCustomerNameDescription.text = contractName
                            } else {
                                rlPaymentCustomerName.gone()
                            }

                            val contractNo = recurring.contractNo
                            if (!contractNo.isNullOrEmpty()) {
                                rlPaymentContract.visible()
                                tvPaymentContractDescription.text = contractNo
                            } else {
                                rlPaymentContract.gone()
                            }

                            // The amount is formatted only when present, so a missing amount hides
                            // the row instead of showing a formatted zero.
                            val amountStr = if (recurring.amount != null) {
                                CurrencyUtils.format(resources, recurring.amount.orZero())
                            } else {
                                null
                            }
                            if (!amountStr.isNullOrEmpty()) {
                                rlRecurringPayment.visible()
                                tvRecurringPaymentDescription.text = amountStr
                            } else {
                                rlRecurringPayment.gone()
                            }

                            // INTERVAL_DAYS shows the value inside the period text, FIXED_DAY
                            // shows the raw value as the fixed date, and any other type hides both
                            // rows.
                            when (recurring.recurringType) {
                                RecurringType.INTERVAL_DAYS -> {
                                    rlPaymentPeriod.visible()
                                    tvPaymentPeriodDescription.text =
                                        getString(
                                            StringIds.text_recurring_value_payment_period,
                                            recurring.recurringValue.toString()
                                        )
                                    rlFixedPaymentDate.gone()
                                }
                                RecurringType.FIXED_DAY -> {
                                    rlPaymentPeriod.gone()
                                    rlFixedPaymentDate.visible()
                                    tvFixedPaymentDateDescription.text = recurring.recurringValue.toString()
                                    rlFixedPaymentDate.visible()
                                }
                                else -> {
                                    rlPaymentPeriod.gone()
                                    rlFixedPaymentDate.gone()
                                }
                            }

                            val dateStr = recurring.startDate
                            if (!dateStr.isNullOrEmpty()) {
                                rlFirstPaymentDate.visible()
                                tvFirstPaymentDateDescription.text = dateStr
                            } else {
                                rlFirstPaymentDate.gone()
                            }
                        }
                    }
                }
                else -> {
                }
            }

            val requireInfo = it.requireInfo

            // A row needs both its show flag and a non-empty value; a flag with an empty phone or
            // email still hides the row.
            val shouldShowPhone = requireInfo.shouldShowPhone && requireInfo.phone.isNotEmpty()
            val shouldShowEmail = requireInfo.shouldShowEmail && requireInfo.email.isNotEmpty()
            // The whole group is hidden only when neither row qualifies.
            if (shouldShowEmail || shouldShowPhone) {
                binding.confirmPhoneEmailGroup.root.visible()
                if (shouldShowPhone) {
                    binding.confirmPhoneEmailGroup.tvPhoneNumber.text = requireInfo.phone
                    binding.confirmPhoneEmailGroup.rlPhoneNumber.visible()
                    binding.confirmPhoneEmailGroup.lineEmail.visible()
                } else {
                    // The separator becomes invisible, not gone, so it keeps its space while the
                    // phone row is removed.
                    binding.confirmPhoneEmailGroup.lineEmail.invisible()
                    binding.confirmPhoneEmailGroup.rlPhoneNumber.gone()
                }

                if (shouldShowEmail) {
                    // The masked email is shown, not the raw address.
                    binding.confirmPhoneEmailGroup.tvEmail.text = requireInfo.maskedEmail
                    binding.confirmPhoneEmailGroup.rlEmail.visible()
                } else {
                    binding.confirmPhoneEmailGroup.rlEmail.gone()
                }
            } else {
                binding.confirmPhoneEmailGroup.root.gone()
            }

            // This shows only the cash amount; fee and total are filled later by bindState.
            binding.confirmCostSum.tvMoney.text = CurrencyUtils.format(resources, paymentOption.cashAmount)
            binding.confirmTotalAmount.tvName.setText(StringIds.text_confirm_total_amount)
        }

        customViewHolder = CustomToast(view)
        pageScaleHolder.toastView = null
        // Each field is prefilled from the SDK payment option only when its text is blank after
        // trimming; whitespace alone counts as blank.
        if (binding.confirmInputAccountGroup.inputPhone.text.toString().trim().isEmpty()) {
            binding.confirmInputAccountGroup.inputPhone.setText(WellarenPaymentSDK.instance.getPaymentOption().customerPhone.trim())
        }

        if (binding.confirmInputAccountGroup.inputEmail.text.toString().trim().isEmpty()) {
            binding.confirmInputAccountGroup.inputEmail.setText(WellarenPaymentSDK.instance.getPaymentOption().customerEmail.trim())
        }
    }

    // Routes each action from the presenter to its UI effect. Finishing actions build a
    // ResponseObject and, when the payment method disables the result screen, end the SDK at once;
    // otherwise they call finishWithResult. Any action not listed is ignored.
    override fun handleAction(action: ActionMarker, state: PaymentConfirmViewState) {
        when (action) {
            // Rebuilds the voucher dialog only if it is showing now; a closed dialog is left
            // closed.
            ConfirmScreenActions.VoucherCurrencyNotSupport -> {
                if (voucherDialog?.dialog?.isShowing == true) {
                    voucherDialog?.dismiss()
                    showVoucherDialog(state)
                }
            }
            // Unlike the case above, this opens the voucher dialog whether or not one is showing.
            ConfirmScreenActions.VoucherCurrencyHasBeenReset -> {
                showVoucherDialog(state)
            }
            is PaymentFailedAction -> handleError(action.error)
            is ReserveVoucherMustFinishAction -> {
                val error = action.error
                val orderInfo = error.reserveVoucherResponse?.orderInfo
                // Missing order data falls back to the error: the payment code becomes the error
                // code as a string and the total becomes the state amount.
                val orderResultEx = ResponseData.create(
                    orderId = orderInfo?.orderId,
                    paymentCode = orderInfo?.paymentCode ?: error.code.toString(),
                    paymentFee = state.getSelectedBankFee()?.feeTotal.orZero(),
                    totalAmount = orderInfo?.cashAmount ?: state.getAmount(),
                )
                val generalResultEx = ResponseObject(error.code, orderResultEx, error.message)

                // Both branches report group type -1 with the same result object.
                if (state.orderInfo?.paymentMethod?.disabledPaymentResult == true) {
                    WellarenPaymentSDK.instance.finish(activity, -1, generalResultEx)
                } else {
                    finishWithResult(-1, state.getAmount(), generalResultEx)
                }
            }
            is PaymentResponseState -> {
                val finishInfo = state.orderInfo
                val paymentMethod = finishInfo?.paymentMethod
                val merchantTokenType = paymentMethod?.supportMethod?.merchantTokenType
                val response = action.response

                // A client-side merchant token returns an empty token; any other token type
                // returns the auth token from the tokenization info, which may be null.
                val paymentToken: String? =
                    if (merchantTokenType != MerchantTokenType.IN_CLIENT_SIDE) {
                        response.tokenizationInfo?.authToken
                    } else {
                        ""
                    }

                val orderResultEx =
                    ResponseData.create(
                        authToken = paymentToken,
                        customerEmail = response.customerEmail,
                        orderId = response.orderId,
                        paymentFee = response.paymentFee,
                        totalAmount = response.totalAmount,
                    )
                val paymentResultExtra =
                    ResponseObject(response.code, orderResultEx, response.message)
                val groupType = response.groupType

                // The amount for the result screen is cash plus the bank fee total; for example
                // 100000 cash and a 2200 fee pass 102200 to finishWithResult.
                when {
                    paymentMethod?.disabledPaymentResult == true -> WellarenPaymentSDK.instance.finish(
                        activity,
                        groupType,
                        paymentResultExtra
                    )
                    else -> finishWithResult(
                        groupType,
                        finishInfo?.paymentOption?.cashAmount.orZero() +
                                finishInfo?.bankFee?.feeTotal.orZero(),
                        paymentResultExtra
                    )
                }
            }
            is PaymentMustFinishAction -> {
                val exception = action.error
                // The response data is copied with the selected fee and state amount; if the
                // exception carries no data, the copied response object has null data.
                val paymentResultExtra =
                    exception.responseObject.data?.let {
                        it.copy(
                            paymentFee = state.getSelectedBankFee()?.feeTotal.orZero(),
                            totalAmount = state.getAmount(),
                        )
                    }

                when {
                    state.orderInfo?.paymentMethod?.disabledPaymentResult == true -> WellarenPaymentSDK.instance.finish(
                        activity,
                        exception.groupType,
                        exception.responseObject.copy(data = paymentResultExtra)
                    )
                    else -> finishWithResult(
                        exception.groupType,
                        state.orderInfo?.paymentOption?.cashAmount.orZero() +
                                state.orderInfo?.bankFee?.feeTotal.orZero(),
                        exception.responseObject.copy(data = paymentResultExtra)
                    )
                }
            }
            is PaymentOtpRequiredAction -> {
                // The OTP dialog accepts free text of 3 to 10 characters.
                val c = CardOtpDialog()
                val bundle = Bundle()
                bundle.putString("payment_otp_dialog_title", appContext.getString(StringIds.text_otp_title))
                bundle.putString("payment_otp_dialog_message", appContext.getString(StringIds.text_otp_enter_code))
                bundle.putString("payment_otp_dialog_hint", appContext.getString(StringIds.text_otp_hint))
                bundle.putInt("payment_otp_dialog_min_length", 3)
                bundle.putInt("payment_otp_dialog_max_length", 10)
                bundle.putInt("payment_otp_dialog_input_type", InputType.TYPE_CLASS_TEXT)
                c.arguments = bundle
                // setFragmentResultListener replaces any earlier listener on the same key, so
                // registering here right before showing makes the OTP handler, not the CVV one,
                // receive this dialog's result.
                setFragmentResultListener("payment_otp_dialog_key", FragmentResultHandler(this, 1))
                c.show(parentFragmentManager, "c")
            }
            is PaymentWebOpenUrlAction -> {
                // The confirm controls are disabled before the web step opens and stay disabled
                // until enableButtons is called. This case and the other web cases below throw
                // IllegalArgumentException if the action carries no payment response.
                disableButtons()
                (presenter as InvoicePresenter).showWebAuth(
                    AuthenticationType.WEB_OTP,
                    requireNotNull(action.error.paymentResponse)
                )
            }
            is PaymentRequireOpenFormAction -> {
                disableButtons()
                (presenter as InvoicePresenter).showWebAuth(
                    AuthenticationType.THREE_DOMAINS,
                    requireNotNull(action.error.paymentResponse)
                )
            }
            is PaymentOtpByPostFormAction -> {
                disableButtons()
                (presenter as InvoicePresenter).showWebAuth(
                    AuthenticationType.POST_FORM,
                    requireNotNull(action.error.paymentResponse)
                )
            }
            is PaymentPostFormByAccessTokenAction -> {
                // With no secure info, nothing happens: no web step opens and the buttons stay
                // enabled.
                val secureInfo = action.error.paymentResponse?.secureInfo
                if (secureInfo != null) {
                    // Both sizes must be positive to use the dialog form; for example 400 by 600
                    // opens the dialog variant, while a width of 0 with a height of 600 opens the
                    // full variant.
                    val authenticationType = if (secureInfo.width > 0 && secureInfo.height > 0) {
                        AuthenticationType.POST_FORM_BY_ACCESS_TOKEN_DIALOG
                    } else {
                        AuthenticationType.POST_FORM_BY_ACCESS_TOKEN
                    }
                    disableButtons()
                    (presenter as InvoicePresenter).showWebAuth(
                        authenticationType,
                        requireNotNull(action.error.paymentResponse)
                    )
                }
            }
            is PaymentCollectDataRequireAction -> {
                disableButtons()
                (presenter as InvoicePresenter).showWebAuth(
                    AuthenticationType.COLLECT_DATA,
                    requireNotNull(action.error.paymentResponse)
                )
            }
            is PaymentTokenCvvRequiredAction -> {
                // The CVV dialog is numeric and masked, and accepts 3 or 4 digits.
                val c = CardOtpDialog()
                val bundle = Bundle()
                bundle.putString("payment_otp_dialog_title", appContext.getString(StringIds.text_cvv_title))
                bundle.putString("payment_otp_dialog_message", appContext.getString(StringIds.text_cvv_enter_code))
                bundle.putString("payment_otp_dialog_hint", appContext.getString(StringIds.text_cvv_hint))
                bundle.putInt("payment_otp_dialog_min_length", 3)
                bundle.putInt("payment_otp_dialog_max_length", 4)
                bundle.putInt("payment_otp_dialog_input_type",
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                c.arguments = bundle
                // Re-registers the shared OTP key with the CVV handler number, replacing the
                // listener set for the OTP case.
                setFragmentResultListener("payment_otp_dialog_key", FragmentResultHandler(this, 2))
                c.show(parentFragmentManager, "c")
            }
            is PaymentEnrollExtraInfoAction -> {
                val context = requireContext()
                // A missing map of required fields becomes empty, and the validation regex comes
                // from the first card setting of the token's bank, or null.
                val requireInfos = action.error.paymentResponse?.requireInfos ?: emptyMap()
                val validationRegex =
                    state.orderInfo?.paymentToken?.bank?.cardSettings?.firstOrNull()?.validationRegex
                RequiredInputDialog(
                    context,
                    requireInfos,
                    validationRegex,
                    PermissionDialogFunction(this, 1)
                ).show()
            }
            is PaymentBankNeedStatusAction -> {
                // Each of the response, its app auth info and its enroll extras must be present;
                // if any one is missing the action is dropped with no dialog and no error.
                val paymentResponse = action.error.paymentResponse ?: return
                val appAuthData = paymentResponse.secureInfo?.appAuthInfo ?: return
                val enrollCardExtra: Map<String, String> = paymentResponse.enrollInfoEx ?: return
                val dialog = PaymentVerifyDialog()
                val bundle = Bundle()
                bundle.putParcelable("payment_verify_auth_info", appAuthData)
                bundle.putSerializable("payment_verify_enroll_info_ex", (enrollCardExtra as Serializable))
                dialog.arguments = bundle
                // Stored before show so the lifecycle handlers can attach and detach this dialog's
                // presenter.
                verifyDialog = dialog
                dialog.show(parentFragmentManager, "g")
            }
            is InstallmentRegisterFailedAction -> {
                handleError(action.error)
            }
            is PaymentErrorAction -> {
                handleError(action.error)
            }
            // Labels come from the host activity's resources; agreeing calls NotifyFlagAction with
            // this fragment.
            ConfirmScreenActions.RegisterInstallmentTerm -> {
                val context: Context = baseActivity
                val buttonClose = context.getString(R.string.py_text_close)
                val buttonAgree = context.getString(StringIds.py_text_button_agree)
                RecurringTermDialog().run {
                    positiveText = buttonAgree
                    negativeText = buttonClose
                    onConfirm = NotifyFlagAction(this@PaymentConfirmFragment)
                    this
                }.show(parentFragmentManager, "l")
            }
            is PaymentBankTermAction -> {
                // Registration fees take precedence: term type 1 when the bank fee is a
                // registration, else 2 when the bank has a terms link, else -1. For example, a
                // registration fee with a link still gives 1 and shows the installment terms text.
                val termType: Int = when {
                    getProcessFinishArgs()?.bankFee?.isRegister == true -> 1
                    getProcessFinishArgs()?.bank?.bankTCLink.orEmpty().isNotEmpty() -> 2
                    else -> -1
                }

                val termText = when (termType) {
                    1 -> getProcessFinishArgs()?.bankFee?.bankInstallmentTNC.orEmpty()
                    2 -> getProcessFinishArgs()?.bank?.bankTCLink.orEmpty()
                    else -> ""
                }

                val context = requireContext()
                val closeText = context.getString(R.string.py_text_close)
                var confirmText = ""
                val left: (() -> Unit)?
                val right: (() -> Unit)?
                when (termType) {
                    1 -> {
                        // For type 1, a retry and a not-yet-agreed state each get a confirm label
                        // and handlers; an already agreed state with no retry leaves both handlers
                        // null and the confirm label empty.
                        when {
                            action.isRetry -> {
                                confirmText = context.getString(StringIds.py_text_button_agree_and_continue)
                                left = FragmentActionFunction(this, 4)
                                right = FragmentActionFunction(this, 5)
                            }
                            !state.isAgreed -> {
                                confirmText = context.getString(StringIds.py_text_button_agree_and_continue)
                                left = FragmentActionFunction(this, 1)
                                right = BankTermsAction(state, this, 1)
                            }
                            else -> {
                                left = null
                                right = null
                            }
                        }
                    }
                    2 -> {
                        confirmText = context.getString(StringIds.py_text_button_agree_and_continue)
                        left = FragmentActionFunction(this, 2)
                        right = FragmentActionFunction(this, 3)
                    }
                    else -> {
                        left = null
                        right = null
                    }
                }

                // The first handler goes to onConfirm and the second to onCancel. The dialog is
                // shown on the activity's fragment manager, not on parentFragmentManager.
                BankTermDialog().run {
                    this.termType = termType
                    this.termText = termText
                    negativeLabel = closeText
                    positiveLabel = confirmText
                    onCancel = right
                    onConfirm = left
                    this
                }.show(baseActivity.supportFragmentManager, "j")
            }
            ConfirmScreenActions.RecurringTerm -> {
                confirmSubject.onNext(true)
            }
            ConfirmScreenActions.ChangedPaymentMethod -> {
                confirmSubject.onNext(true)
            }
            is PaymentPhoneAction -> {
                // Only a confirmed phone action confirms again; an unconfirmed one does nothing.
                if (action.isConfirmed) confirmSubject.onNext(true)
            }
            ConfirmScreenActions.ChangeInstallmentAmount -> refreshSubject.onNext(true)
            is InstallmentRegisterSuccessAction -> closeSubject.onNext(true)
            ConfirmScreenActions.FocusPhoneNumber -> binding.confirmInputAccountGroup.inputPhone.requestFocus()
            is PaymentPhoneValidAction -> {
                // A valid phone clears the error and tag; an invalid non-empty input shows the
                // invalid-phone text; an empty input asks for the field. The error text is also
                // kept in the panel's tag.
                when {
                    action.isValid -> with(binding.confirmInputAccountGroup) {
                        pnlPhone.hideError()
                        pnlPhone.tag = null
                    }
                    state.inputPhone.isNotEmpty() -> {
                        val text = appContext.getString(StringIds.text_error_phone_invalid)
                        binding.confirmInputAccountGroup.pnlPhone.tag = text
                        binding.confirmInputAccountGroup.pnlPhone.showError(text)
                    }
                    else -> {
                        val text = appContext.getString(StringIds.text_error_please_input_field)
                        binding.confirmInputAccountGroup.pnlPhone.tag = text
                        binding.confirmInputAccountGroup.pnlPhone.showError(text)
                    }
                }
            }
            is PaymentEmailValidAction -> {
                // Same three-way choice as the phone check, applied to the email panel and
                // state.inputEmail.
                when {
                    action.isValid -> with(binding.confirmInputAccountGroup) {
                        pnlEmail.hideError()
                        pnlEmail.tag = null
                    }
                    state.inputEmail.isNotEmpty() -> {
                        val text = appContext.getString(StringIds.text_error_mail_invalid)
                        binding.confirmInputAccountGroup.pnlEmail.tag = text
                        binding.confirmInputAccountGroup.pnlEmail.showError(text)
                    }
                    else -> {
                        val text = appContext.getString(StringIds.text_error_please_input_field)
                        binding.confirmInputAccountGroup.pnlEmail.tag = text
                        binding.confirmInputAccountGroup.pnlEmail.showError(text)
                    }
                }
            }
            is PaymentMissingInfoAction -> {
                // Reports result code 801 with the contact email, order id, payment code, selected
                // fee and amount. With the result screen disabled the group type is -1; otherwise
                // the action's own group type is used.
                val finishInfo = state.orderInfo
                val orderResultExtra =
                    ResponseData.create(
                        customerEmail = finishInfo?.requireInfo?.email,
                        orderId = finishInfo?.paymentOption?.orderId,
                        paymentCode = finishInfo?.paymentOption?.paymentCode,
                        paymentFee = state.getSelectedBankFee()?.feeTotal.orZero(),
                        totalAmount = state.getAmount(),
                    )
                val generalResultExtra =
                    ResponseObject(801, orderResultExtra, null)

                when {
                    finishInfo?.paymentMethod?.disabledPaymentResult == true ->
                        WellarenPaymentSDK.instance.finish(
                            activity,
                            -1,
                            generalResultExtra
                        )
                    else -> finishWithResult(
                        action.groupType,
                        state.getAmount(),
                        generalResultExtra
                    )
                }
            }
            else -> return
        }
    }

    override fun getTitleResId(): Int {
        return titleRes
    }

    /** Each state CheckoutPresenter reaches: the fee, the applied voucher and the total they leave. */
    override fun bindState(state: PaymentConfirmViewState) {
        // A missing bank fee shows as a formatted zero, and a missing verified voucher leaves the
        // go-next label empty.
        binding.confirmCostSum.tvServiceFee.text = CurrencyUtils.format(resources, state.bankFee?.feeTotal.orZero())
        binding.btnConfirmGoNext.itemTextView.text = state.verifyResponse?.verifyVoucherInfo?.firstOrNull()?.fullName.orEmpty()
        // The same total payable fills both the cost summary and the footer.
        binding.confirmCostSum.tvTotalAmount.text = CurrencyUtils.format(resources, state.totalPayable)
        binding.confirmTotalAmount.tvAmount.text = CurrencyUtils.format(resources, state.totalPayable)
    }

    // Group types -1, 0 and 1 open the result screen; 2 finishes the SDK directly; others are ignored.
    fun finishWithResult(groupType: Int, amount: Double, data: ResponseObject) {
        if (groupType != -1 && groupType != 0 && groupType != 1) {
            if (groupType != 2) {
                return
            }
            WellarenPaymentSDK.instance.finish(activity, groupType, data)
            return
        }
        // Requires the presenter to implement InvoicePresenter; otherwise this cast throws
        // ClassCastException.
        val router = presenter as InvoicePresenter
        // A missing finish info only leaves the payment option null in the result; it does not
        // stop the result screen from opening.
        val finishInfo = getProcessFinishArgs()
        val result = PaymentResult(groupType, amount, null, finishInfo?.paymentOption, data)
        router.showPaymentResult(result)
    }
}

/** The finish info under the names the confirm screen reads them by. */
internal val FinishPaymentInfo.paymentMethod: PaymentMethod
    get() = method

/**
 * The return types are inferred from the underlying FinishPaymentInfo properties.
 */
internal val FinishPaymentInfo.paymentOption
    get() = preOrderResponse

internal val FinishPaymentInfo.selectedCard
    get() = cardInfo

internal val FinishPaymentInfo.requireInfo
    get() = contactInfo

/** What a back press does while the confirm screen shows and the SDK must finish: the screen closes. */
internal class ConfirmActivityCallback(private val fragment: PaymentConfirmFragment) : () -> Unit {
    /**
     * Set on the activity only between onResume and onPause; each call emits true on the
     * fragment's closeSubject.
     */
    override fun invoke() {
        fragment.closeSubject.onNext(true)
    }
}

/** The screen's deferred value, created at construction and never read. */
internal object DeferredInitializer {
    /**
     * Does nothing when invoked.
     */
    val INSTANCE: () -> Unit = {}
}
