/*
 * Runs a singleton payment SDK: a merchant order and a payment option go in, a result reaches the
 * caller's listener, and screens are opened along the way. Each public entry point first drops
 * calls made within 1500 ms of the last accepted one. It then stores the option in memory and in
 * the payment preferences, converts the order, and shows a progress dialog. Calls to the
 * interactor are chained on Rx `Single`s and observed on the main thread. They end in `navigate`
 * (opens the SDK activity), the selection dialog, or `finish`, which reports to the weakly held
 * listener and resets the preference flags. `initialize` must run before any other call.
 */
package vn.wellaren.paymentsdk

import vn.wellaren.core.util.RxUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.LayoutInflater
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import flow.SelectPaymentMethodFragment
import app.di.CoreComponent
import io.reactivex.disposables.CompositeDisposable
import app.di.PaymentInteractor
import app.handler.PaymentSessionViewModel
import flow.TokenPaymentData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference
import java.security.InvalidParameterException
import kotlin.math.abs
import app.payment.parcel.CardPayment
import app.payment.parcel.NavigationOption
import app.payment.parcel.PaymentUrlResult
import app.payment.parcel.OrderList
import app.payment.parcel.TokenPaymentOption
import payment.PaymentClient
import selectmethod.ui.SelectPaymentMethodDialog
import vn.wellaren.core.R as CoreR
import vn.wellaren.core.ext.addTo
import vn.wellaren.core.ext.wrap
import vn.wellaren.core.util.CurrencyUtils
import vn.wellaren.core.widget.WellarenAlertDialog
import vn.wellaren.model.Order
import vn.wellaren.model.WellarenException
import vn.wellaren.model.WellarenMerchant
import vn.wellaren.paymentsdk.data.exception.InvalidMaxAmountInstallment
import vn.wellaren.paymentsdk.data.exception.InvalidMinAmountInstallment
import vn.wellaren.paymentsdk.data.exception.InvalidPeriodInstallment
import vn.wellaren.paymentsdk.data.exception.MustFinishException
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.CardInfo
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.InputCardField
import vn.wellaren.paymentsdk.data.model.InputField
import vn.wellaren.paymentsdk.data.model.MerchantTokenType
import vn.wellaren.paymentsdk.data.model.PaymentFeeRequest
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentOption
import vn.wellaren.paymentsdk.data.model.PromotionSettingRequest
import vn.wellaren.paymentsdk.data.model.QrSettingRequest
import vn.wellaren.paymentsdk.data.model.ResponseData
import vn.wellaren.paymentsdk.data.model.ResponseObject
import vn.wellaren.paymentsdk.data.model.TokenManagerListener
import vn.wellaren.paymentsdk.data.model.TokenWrapper
import vn.wellaren.paymentsdk.data.model.TokenizationInfo
import vn.wellaren.paymentsdk.ui.home.WellarenPaymentSDKActivity

/**
 * Built only through `initialize`, so one instance exists per process until `clearInstance`. Every
 * static entry point reaches it through `getInstance`.
 */
@Keep
class WellarenPaymentSDK private constructor(
    @JvmField val application: Application,
    @Keep val wellarenMerchant: WellarenMerchant
) {

    /**
     * Held weakly, so the SDK does not keep the caller's listener alive. If the listener has been
     * collected, `get()` returns null and results are dropped without any call.
     */
    private var onPaymentCompleteListener: WeakReference<OnWellarenPaymentCompleteListener>? = null

    /**
     * Written by each entry point before any async work starts. `getAuthToken`, `finish`,
     * `completeAfterCreatePreOrder` and `navigateToCustomerInfo` read it later. `getPaymentOption`
     * falls back to the preferences copy when it is null.
     */
    @JvmField
    var paymentOption: PaymentOption? = null

    /**
     * Created by `showProgressDialog`. It is dismissed by `handleError`, `navigate`,
     * `completeAfterCreatePreOrder`, the token callbacks and
     * `unregisterOnPaymentCompleteListener`.
     */
    var progressDialog: AlertDialog? = null
    /**
     * Built on first access and tied to this instance, so after `clearInstance` and a new
     * `initialize` a fresh component is created.
     */
    private val coreComponent: CoreComponent by lazy { CoreComponent(application, wellarenMerchant) }
    /**
     * Set by the activity-taking `pay` and by `payWithSelectMethod`. `handleError` and `navigate`
     * return without doing anything when it is unset or the activity has been collected.
     */
    private var activityReference: WeakReference<Activity>? = null

    @Volatile
    private var lastClickTime = 0L

    fun getConsumerPackageName(): String {
        return application.applicationContext.packageName
    }

    /**
     * Every subscription in this class is added to this container, so clearing it in
     * `unregisterOnPaymentCompleteListener` cancels all pending work. The cast throws if the
     * component holds another type.
     */
    fun getDisposable() = coreComponent.disposables.value as CompositeDisposable

    /**
     * Goes through `getInstance()` rather than `this`, so it always uses the singleton's component
     * and throws when the SDK is not initialized.
     */
    fun getInteractor(): PaymentInteractor = getInstance().coreComponent.paymentService.value as PaymentInteractor

    /**
     * Dismisses the progress dialog first, then needs a live activity; without one the error is
     * dropped. The known exception types become a `ResponseObject` delivered through `finish` with
     * `RESULT_OK`, which also resets the preference flags. Any other error only shows a dialog, so
     * the listener is not called and the flow stays open.
     */
    fun handleError(throwable: Throwable) {
        progressDialog?.dismiss()

        val activity = activityReference?.get() ?: return
        when (throwable) {
            is InvalidParameterException -> {
                finish(
                    null,
                    Activity.RESULT_OK,
                    ResponseObject(10001, null, "$tag: InvalidParameterException")
                )
            }

            is InvalidMinAmountInstallment -> {
                finish(
                    null,
                    Activity.RESULT_OK,
                    ResponseObject(
                        10001,
                        null,
                        if (throwable.bankName.isEmpty()) {
                            // `contextWrapper` carries the option's language. It is null until
                            // `pay` or `payWithSelectMethod` sets it, and then the message is
                            // null.
                            contextWrapper?.getString(R.string.text_installment_min_amount)
                        } else {
                            contextWrapper?.getString(
                                R.string.text_installment_specific_bank_min_amount,
                                throwable.bankName,
                                CurrencyUtils.format(
                                    activity.resources,
                                    throwable.minAmount
                                )
                            )
                        }
                    )
                )
            }

            is InvalidMaxAmountInstallment -> {
                finish(
                    null,
                    Activity.RESULT_OK,
                    ResponseObject(
                        10001,
                        null,
                        if (throwable.bankName.isEmpty()) {
                            contextWrapper?.getString(R.string.text_installment_max_amount)
                        } else {
                            contextWrapper?.getString(
                                R.string.text_installment_specific_bank_max_amount,
                                throwable.bankName,
                                CurrencyUtils.format(
                                    activity.resources,
                                    throwable.maxAmount
                                )
                            )
                        }
                    )
                )
            }

            is InvalidPeriodInstallment -> {
                finish(
                    null,
                    Activity.RESULT_OK,
                    ResponseObject(
                        10001,
                        null,
                        contextWrapper?.getString(R.string.text_installment_invalid_period)
                    )
                )
            }

            is MustFinishException -> {
                // The exception already carries the full response, so it is forwarded unchanged.
                finish(
                    null,
                    Activity.RESULT_OK,
                    throwable.responseObject
                )
            }

            is WellarenException -> {
                // Keeps the exception's own code. The message is resolved through
                // `WellarenException.getMessage` against the application's base context rather
                // than the language-wrapped one.
                finish(
                    null,
                    Activity.RESULT_OK,
                    ResponseObject(
                        throwable.code,
                        null,
                        WellarenException.getMessage(
                            throwable,
                            application.baseContext
                        )
                    )
                )
            }

            else -> {
                // The default error message goes through `contextWrapper`, so when no language
                // context is set the dialog shows an empty message.
                showMessageDialog(
                    activity,
                    contextWrapper?.getString(CoreR.string.py_text_message_error_default)
                )
            }
        }
    }

    /**
     * A `code` of -1 means the message is shown alone, and a null message becomes "". Any other
     * code is appended: for example, message "Failed" with code 5 gives "Failed (5)".
     */
    private fun showMessageDialog(activity: Activity, message: String?, code: Int = -1) {
        val titleRes = activity.getString(R.string.text_payment_sdk_title)
        val finalMessage = if (code == -1) {
            message ?: ""
        } else {
            "$message ($code)"
        }

        WellarenAlertDialog.Builder(activity)
            .setTitle(titleRes)
            .setMessage(finalMessage)
            .setSingleButtonTitle(CoreR.string.py_text_close)
            .create()
            .show()
    }

    /**
     * Packs the order and methods into the dialog's arguments and records the launch in the
     * ViewModel. It makes sure a communicator fragment tagged "SdkCommunicatorFragment" exists,
     * then shows the dialog. The communicator is added with `commitNow`, so it is attached before
     * the dialog is shown.
     */
    fun <T> handleSelectMethodListener(
        activity: AppCompatActivity,
        orderData: T,
        order: Order,
        paymentMethods: ArrayList<PaymentMethod>,
        paymentOption: PaymentOption,
        listener: OnWellarenPaymentCompleteListener
    ) {
        val selectedFragment = SelectPaymentMethodDialog()

        val args = Bundle()
        // The argument keys are plain strings, so whatever reads these arguments must use the
        // exact same spelling.
        args.putParcelable("py_payment_select_method_order", order)
        args.putParcelableArrayList("py_payment_select_method_methods", paymentMethods)

        selectedFragment.arguments = args

        val provider = ViewModelProvider(activity)
        val viewModel = provider.get(PaymentSessionViewModel::class.java)
        if (viewModel.launchParams != null) {
            Exception("A new payment flow has started.")
        }
        // The launch is stored in an activity-scoped ViewModel, so it outlives configuration
        // changes of the activity. Each call replaces any earlier launch. The communicator
        // fragment relaunches with the chosen method as the only method of a copied option.
        viewModel.launchParams = PaymentLaunchParams(activity, orderData, listener, this, paymentOption)

        val screenFragmentManager = activity.supportFragmentManager
        val communicatorFragment =
            screenFragmentManager.findFragmentByTag("SdkCommunicatorFragment")
        // The `!is` check reuses a communicator already present under the tag, for example from an
        // earlier launch on the same activity, instead of adding a second one.
        if (communicatorFragment !is SelectPaymentMethodFragment) {
            screenFragmentManager.beginTransaction()
                .add(SelectPaymentMethodFragment(), "SdkCommunicatorFragment").commitNow()
        }

        selectedFragment.show(screenFragmentManager, "x")
    }

    /**
     * Every screen transition passes through here. The option travels as an extra under
     * `NAVIGATION_OPTION_EXTRA`; without a live activity nothing opens and the listener is not
     * called.
     */
    fun navigate(navSdkOption: NavigationOption) {
        progressDialog?.dismiss()
        val activity = activityReference?.get() ?: return
        val intent = Intent(
            activity,
            WellarenPaymentSDKActivity::class.java
        )
        intent.putExtra(NAVIGATION_OPTION_EXTRA, navSdkOption)
        activity.startActivity(intent)
    }

    /**
     * Has up to four outcomes. With no saved token it opens a `PaymentUrlResult` with an empty
     * string. A token whose bank has no card setting opens `TokenPaymentOption`. A card setting
     * asking for email or phone opens `CardPayment` at once; otherwise the fee is calculated first
     * and `CardPayment` opens only if that call succeeds.
     */
    fun navigateToCustomerInfo(navSdkOption: TokenPaymentData) {
        val paymentMethod = navSdkOption.paymentMethod
        // Only the first saved token of the method is used. Any others are ignored.
        val paymentToken = paymentMethod?.paymentTokens?.firstOrNull()
        val order = navSdkOption.createPreOrderResponse

        if (paymentToken == null) {
            // With no token the method itself must be non-null here; `!!` throws otherwise.
            navigate(
                PaymentUrlResult(
                    paymentMethod!!,
                    order,
                    ""
                )
            )
        } else {
            val cardSetting = paymentToken.bank?.cardSettings?.firstOrNull()
            // Card details come from the saved token. The CVV is always empty, and a missing
            // holder, number or bank code becomes "".
            val tokenData = CardInfo.Builder()
                .cardHolderName(paymentToken.bankHolder ?: "")
                .cardType(paymentToken.cardType)
                .cardNumber(paymentToken.bankNumber ?: "")
                .bankCode(paymentToken.bankCode ?: "")
                .cvv("")
                .build()

            val merchantId = getInstance().wellarenMerchant.merchantId

            // The auth token comes from `getAuthToken`, which can be null and, for client-side
            // tokens, also clears the locally stored token.
            val tokenizationInfo = TokenizationInfo.create(
                authToken = getAuthToken(paymentMethod),
                paymentTokenId = paymentToken.paymentTokenId,
                userId = paymentOption?.userId,
                merchantId = merchantId,
                tokenType = paymentToken.tokenType,
                tokenizationInfoEx = paymentToken.tokenizationInfoEx
            )

            if (cardSetting == null) {
                navigate(
                    TokenPaymentOption(
                        navSdkOption.tokenWrapper,
                        paymentMethod,
                        order
                    )
                )
            } else {
                // The input fields are derived from the bank's settings and its required settings.
                // Only their EMAIL and PHONE_NO entries are checked below.
                val inputFields = InputCardField.get(
                    cardSetting.bankSettings,
                    cardSetting.requiredBankSettings
                )
                val emailField =
                    inputFields.firstOrNull { inputField -> inputField.inputField == InputField.EMAIL }
                val phoneField =
                    inputFields.firstOrNull { inputField -> inputField.inputField == InputField.PHONE_NO }
                val validationRegex = cardSetting.validationRegex

                // When the customer must still enter an email or phone number, the card screen
                // opens without waiting for a fee.
                if (emailField != null || phoneField != null) {
                    navigate(
                        CardPayment(
                            tokenData,
                            navSdkOption.createPreOrderResponse,
                            navSdkOption.paymentMethod,
                            paymentToken,
                            tokenizationInfo,
                            validationRegex
                        )
                    )
                } else {
                    val interactor = getInteractor()
                    // The fee is asked for the order's cash amount, with payment method 4. The
                    // item code is "" when no option is held.
                    val request = PaymentFeeRequest(
                        tokenData.bankCode,
                        tokenData.cardType,
                        order.cashAmount,
                        paymentOption?.itemCode ?: "",
                        tokenData.cardPrefix,
                        paymentMethod = 4,
                        transactionType = paymentOption?.transactionType?.value,
                        tokenType = paymentToken.tokenType?.value,
                        orderResponse = order
                    )
                    // The fee result itself is not used; success only gates the navigation, and a
                    // failure goes to `handleError`.
                    interactor.paymentRepo.calculateFee(request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                navigate(
                                    CardPayment(
                                        tokenData,
                                        navSdkOption.createPreOrderResponse,
                                        navSdkOption.paymentMethod,
                                        paymentToken,
                                        tokenizationInfo,
                                        validationRegex
                                    )
                                )
                            },
                            {
                                handleError(it)
                            }
                        )
                        .addTo(getInstance().getDisposable())
                }
            }
        }
    }

    /**
     * Decides between the method list screen and starting the payment at once. Zero or several
     * methods always open the list. A single QR, e-wallet, app, store, transfer, cash or similar
     * method is initialized here. Any other single method gets its bank list loaded first.
     */
    fun process(
        orderData: List<PaymentMethod>,
        paymentOption: PaymentOption,
        order: Order
    ) {
        // `!= 1` also catches an empty list, which opens the list screen with no methods.
        if (orderData.size != 1) {
            navigate(OrderList(order, orderData))
            return
        }

        val paymentMethod = orderData.first()
        val bankCode = paymentOption.bankCode
        when (paymentMethod) {
            is PaymentMethod.QRCode -> {
                // Internal QR first loads the QR setting and then initializes the payment. The
                // list screen still opens afterwards with the original method, and neither
                // response is used for navigation.
                if (paymentMethod.isInternal) {
                    val interactor = getInteractor()
                    val request = QrSettingRequest(
                        paymentMethod.type,
                        order.checksum,
                        order.orderInfo
                    )
                    val repository = interactor.paymentRepo
                    // `prepareServices` receives the same request before `getQrSetting` runs. The
                    // call is then scheduled through `RxUtils.applySingleIoTransformer`.
                    repository.prepareServices(request)
                    repository.apiService.getQrSetting(request).compose(RxUtils.applySingleIoTransformer())
                        .flatMap {
                            getInteractor().initPayment(
                                serviceCode = paymentOption.service,
                                paymentMethod = paymentMethod,
                                order = order
                            )
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                navigate(OrderList(order, listOf(paymentMethod)))
                            },
                            {
                                handleError(it)
                            }
                        )
                        .addTo(getDisposable())
                } else {
                    // External QR finishes right after the pre-order is created, without opening
                    // any SDK screen.
                    getInteractor().initPayment(
                        serviceCode = paymentOption.service,
                        paymentMethod = paymentMethod,
                        order = order
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { response ->
                                completeAfterCreatePreOrder(Activity.RESULT_OK, paymentMethod, response)
                            },
                            {
                                handleError(it)
                            }
                        )
                        .addTo(getDisposable())
                }
            }

            is PaymentMethod.EWallet,
            is PaymentMethod.AppToApp,
            is PaymentMethod.PayAtStore,
            is PaymentMethod.PayTransfer,
            is PaymentMethod.CashOnDelivery,
            is PaymentMethod.SamsungPay,
            is PaymentMethod.Click2Pay -> {
                // These types need no further input, so the pre-order response goes straight to
                // `completeAfterCreatePreOrder`.
                getInteractor().initPayment(
                    serviceCode = paymentOption.service,
                    paymentMethod = paymentMethod,
                    order = order
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            completeAfterCreatePreOrder(Activity.RESULT_OK, paymentMethod, response)
                        },
                        {
                            handleError(it)
                        }
                    )
                    .addTo(getDisposable())
            }

            else -> {
                // All four branches load banks the same way and differ only in filtering. With a
                // bank code, only banks with that exact code are kept. For example, banks "ABC"
                // and "XYZ" with option code "ABC" leave just "ABC", and a code that matches
                // nothing leaves an empty bank list. `isInternal` changes only where the filter
                // runs: the last branch filters after switching to the main thread.
                if (paymentMethod.isInternal) {
                    if (bankCode.isEmpty()) {
                        getBanks(
                            paymentMethod,
                            paymentOption.itemCode,
                            paymentOption.transactionType.value,
                            paymentOption.bankCode,
                            order.cashAmount
                        )
                            .map { banks -> paymentMethod.copy(banks = banks) }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { method ->
                                    navigate(OrderList(order, listOf(method)))
                                },
                                {
                                    handleError(it)
                                }
                            )
                            .addTo(getDisposable())
                    } else if (bankCode.isNotEmpty()) {
                        getBanks(
                            paymentMethod,
                            paymentOption.itemCode,
                            paymentOption.transactionType.value,
                            paymentOption.bankCode,
                            order.cashAmount
                        )
                            .flatMap { banks ->
                                Single.just(paymentMethod.copy(
                                    banks = banks.filter { bank -> bank.bankCode == paymentOption.bankCode }
                                ))
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { method ->
                                    navigate(OrderList(order, listOf(method)))
                                },
                                {
                                    handleError(it)
                                }
                            )
                            .addTo(getDisposable())
                    }
                } else if (bankCode.isEmpty()) {
                    getBanks(
                        paymentMethod,
                        paymentOption.itemCode,
                        paymentOption.transactionType.value,
                        paymentOption.bankCode,
                        order.cashAmount
                    )
                        .map { banks -> paymentMethod.copy(banks = banks) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { method -> navigate(OrderList(order, listOf(method))) },
                            { handleError(it) }
                        )
                        .addTo(getDisposable())
                } else if (bankCode.isNotEmpty()) {
                    getBanks(
                        paymentMethod,
                        paymentOption.itemCode,
                        paymentOption.transactionType.value,
                        paymentOption.bankCode,
                        order.cashAmount
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap { banks ->
                            Single.just(paymentMethod.copy(
                                banks = banks.filter { bank -> bank.bankCode == paymentOption.bankCode }
                            ))
                        }
                        .subscribe(
                            { method ->
                                navigate(OrderList(order, listOf(method)))
                            },
                            {
                                handleError(it)
                            }
                        )
                        .addTo(getDisposable())
                }
            }
        }
    }

    /**
     * `hasSupportedBanks` is read at subscription time inside `fromCallable`. When it is false, an
     * empty list is emitted without calling the interactor, so callers always receive a list.
     */
    fun getBanks(
        method: PaymentMethod,
        serviceCode: String = "",
        transactionType: Int,
        bankCode: String = "",
        cashAmount: Double? = null
    ): Single<List<Bank>> {
        return Single.fromCallable { method.hasSupportedBanks }
            .flatMap { hasSupportedBanks ->
                if (hasSupportedBanks) {
                    getInteractor().getBanks(method, bankCode, cashAmount)
                } else {
                    Single.just(emptyList())
                }
            }
    }

    /**
     * Uses as reference the first method whose type is 4. Saved tokens are requested only when
     * that method exists and both the option's user id and the auth token are non-empty; otherwise
     * the list passes through unchanged. The saved order is then read from preferences. If it is
     * null, the selection dialog is not shown.
     */
    fun <T> processWithSelectMethod(
        orderData: List<PaymentMethod>,
        activity: AppCompatActivity,
        data: T,
        paymentOption: PaymentOption,
        listener: OnWellarenPaymentCompleteListener
    ) {
        // Holds a `PaymentMethod`, or null when no method has type 4.
        val referenceId =
            orderData.firstOrNull { paymentMethod -> paymentMethod.type == 4 }
        val accessToken = paymentOption.userId
        // `getAuthToken(null)` returns null, so a missing reference method also yields "".
        val authToken = getInstance().getAuthToken(referenceId) ?: ""

        val processWithSelectMethod =
            if (referenceId != null && accessToken.isNotEmpty() && authToken.isNotEmpty()) {
                getInstance().getInteractor()
                    .requestToken(accessToken, authToken, orderData)
                    .map(TokenizedMethodUpdater(orderData, referenceId, paymentOption, authToken)::invoke)
            } else {
                Single.just(orderData)
            }

        processWithSelectMethod
            .map { paymentMethods -> ArrayList(paymentMethods) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { paymentMethods ->
                    val order = getCoreComponent().getPaymentPreferences()!!.order
                    if (order != null) {
                        handleSelectMethodListener(
                            activity,
                            data,
                            order,
                            paymentMethods,
                            paymentOption,
                            listener
                        )
                    }
                },
                { getInstance().handleError(it) }
            )
            .addTo(getInstance().getDisposable())
    }

    /**
     * Chooses where the auth token comes from. For local-side tokens it loads the stored token for
     * the option's user. For client-side tokens it first removes the stored token and then returns
     * the option's token, or "". Any other type, or a null method, gives null.
     */
    internal fun getAuthToken(paymentMethod: PaymentMethod?): String? {
        return when (paymentMethod?.supportMethod?.merchantTokenType) {
            MerchantTokenType.IN_LOCAL_SIDE -> {
                getLocalAuthToken()
            }

            MerchantTokenType.IN_CLIENT_SIDE -> {
                clearLocalToken()
                getClientAuthToken()
            }

            else -> {
                null
            }
        }
    }

    private fun getClientAuthToken(): String {
        return paymentOption?.authToken ?: ""
    }

    private fun clearLocalToken() {
        // Uses `getPaymentOption()`, which throws when neither memory nor preferences hold an
        // option. The listener is empty, so the removal result is ignored.
        getCoreComponent().getTokenManager()!!.removeToken(getPaymentOption().userId, TokenManagerListener { })
    }

    private fun getLocalAuthToken(): String {
        // Without an option the lookup uses "" as the user id. A missing token becomes "".
        return coreComponent.getTokenManager()!!.loadToken(paymentOption?.userId ?: "") ?: ""
    }

    fun getPaymentOption(): PaymentOption {
        // The in-memory option wins. `requireNotNull` throws `IllegalArgumentException` when the
        // preferences also hold none.
        return paymentOption ?: requireNotNull(coreComponent.getPaymentPreferences()!!.paymentOption)
    }

    /**
     * Dismisses the progress dialog and reports the pre-order through `finish`. `orderId` fills
     * the `ResponseObject`'s first field, while `ResponseData.orderId` comes from the pre-order
     * response. The method value and the option's customer email are added to the data.
     */
    fun completeAfterCreatePreOrder(
        orderId: Int,
        paymentMethod: PaymentMethod,
        createPreOrderResponse: CreatePreOrderResponse
    ) {
        progressDialog?.dismiss()
        finish(
            null,
            Activity.RESULT_CANCELED,
            ResponseObject(
                orderId,
                ResponseData.create(
                    orderId = createPreOrderResponse.orderId,
                    paymentCode = createPreOrderResponse.paymentCode,
                    paymentExpired = createPreOrderResponse.paymentExpired,
                    totalAmount = createPreOrderResponse.cashAmount,
                    paymentMethod = paymentMethod.value,
                    customerEmail = paymentOption?.customerEmail
                )
            )
        )
    }

    /**
     * Reads the user id before the stored option is cleared. When the user id and the response's
     * auth token are both non-empty, the token is saved and the listener receives a copy with a
     * blank token. For example, token "abc" for user "u1" is saved under "u1" and the listener
     * sees "". The flags are reset after the listener runs. A given activity is finished with
     * `RESULT_OK` whatever `statusCode` is.
     */
    internal fun finish(activity: Activity?, statusCode: Int, responseObject: ResponseObject?) {
        val userId = paymentOption?.userId ?: ""
        val authToken = responseObject?.data?.authToken ?: ""
        // Only the preferences copy is cleared here; the in-memory `paymentOption` stays set until
        // the next entry call.
        getCoreComponent().getPaymentPreferences()!!.updatePaymentOption(null)
        if (userId.isNotEmpty() && authToken.isNotEmpty()) {
            coreComponent.getTokenManager()!!.saveToken(
                userId,
                authToken
            )
            onPaymentCompleteListener?.get()?.onPaymentComplete(
                statusCode,
                responseObject?.copy(
                    data = responseObject.data?.copy(authToken = "")
                )
            )
        } else {
            onPaymentCompleteListener?.get()
                ?.onPaymentComplete(statusCode, responseObject)
        }

        val preferences = coreComponent.getPaymentPreferences()!!
        preferences.paymentStarted = false
        preferences.paymentHandled = false
        preferences.pendingResult = null

        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * A null listener is still wrapped, and its `get()` then returns null.
     */
    private fun setOnPaymentCompleteListener(onWellarenPaymentCompleteListener: OnWellarenPaymentCompleteListener?) {
        this.onPaymentCompleteListener = WeakReference(onWellarenPaymentCompleteListener)
    }

    /**
     * The activity context wrapped with the option's language, used for the error texts in
     * `handleError`. It is set by `pay` and `payWithSelectMethod` and cleared on unregister.
     */
    private var contextWrapper: Context? = null

    @Keep
    companion object {
        /**
         * Key under which `navigate` stores the navigation option on the intent.
         */
        const val NAVIGATION_OPTION_EXTRA = "pm_navigation_extra"

        private val tag = "WellarenPaymentSDK"

        @Volatile
        private var sdk: WellarenPaymentSDK? = null

        /** The initialized SDK; throws like getInstance before initialize has run. */
        val instance: WellarenPaymentSDK
            @JvmName("requireInstance") get() = getInstance()

        internal val coreComponent: CoreComponent
            /**
             * Renamed for the same reason: the default getter name would clash with
             * `getCoreComponent()`.
             */
            @JvmName("requireCoreComponent") get() = getCoreComponent()

        @JvmStatic
        internal fun getCoreComponent(): CoreComponent = getInstance().coreComponent

        @JvmStatic
        fun getInstance(): WellarenPaymentSDK {
            // Throws `IllegalArgumentException` until `initialize` has run, and again after
            // `clearInstance`.
            return sdk
                ?: throw IllegalArgumentException(
                    "WellarenPaymentSDK has to be initialized before using. Call " +
                            "`WellarenPaymentSDK.initialize()` in your Application."
                )
        }

        @JvmStatic
        fun initialize(
            application: Application,
            wellarenMerchant: WellarenMerchant
        ) {

            // Double-checked locking: only the first call creates the instance. A later call with
            // another application or merchant is ignored and keeps the existing instance.
            if (sdk == null) {
                synchronized(WellarenPaymentSDK::class.java) {
                    if (sdk == null) {
                        sdk = WellarenPaymentSDK(
                            application = application,
                            wellarenMerchant = wellarenMerchant
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun clearInstance() {
            // Unregisters while the instance still exists, because
            // `unregisterOnPaymentCompleteListener` calls `getInstance` and would throw
            // afterwards.
            if (sdk != null) {
                unregisterOnPaymentCompleteListener()
                sdk = null
            }
        }

        @JvmStatic
        fun unregisterOnPaymentCompleteListener() {
            // Throws when not initialized. It drops the listener, cancels every pending
            // subscription, and releases the language context and progress dialog. `clear` leaves
            // the container usable for later calls.
            getInstance().let { paySdk ->
                paySdk.onPaymentCompleteListener?.clear()
                paySdk.onPaymentCompleteListener = null
                paySdk.getDisposable().clear()
                paySdk.contextWrapper = null
                paySdk.progressDialog?.dismiss()
                paySdk.progressDialog = null
            }
        }

        @JvmStatic
        @Synchronized
        fun clearToken(paymentOption: PaymentOption, listener: TokenManagerListener) {
            // Debounce: with the last accepted call at 10000 ms and this one at 11200 ms, the gap
            // of 1200 is below 1500, so the call returns and its listener is never called. `abs`
            // keeps the check symmetric.
            if (abs(SystemClock.elapsedRealtime() - getInstance().lastClickTime) < 1500) {
                return
            }
            getInstance().lastClickTime = SystemClock.elapsedRealtime()

            // The option is stored in memory and in preferences before the removal, so later reads
            // see this call's option.
            getInstance().paymentOption = paymentOption
            getCoreComponent().getPaymentPreferences()!!
                .updatePaymentOption(paymentOption)
            getCoreComponent().getTokenManager()!!
                .removeToken(paymentOption.userId, listener)
        }

        @SuppressLint("HardwareIds")
        @JvmStatic
        @Synchronized
        fun getPaymentTokens(
            activity: Activity,
            paymentOption: PaymentOption,
            listener: OnPaymentTokenListener
        ) {
            // Uses the same shared 1500 ms window as the other entry points.
            if (abs(SystemClock.elapsedRealtime() - getInstance().lastClickTime) < 1500) {
                return
            }
            getInstance().lastClickTime = SystemClock.elapsedRealtime()

            getInstance().paymentOption = paymentOption
            getCoreComponent().getPaymentPreferences()!!
                .updatePaymentOption(paymentOption)
            // The dialog is dismissed in both callbacks below. This method does not store the
            // activity, so `handleError` is not involved.
            showProgressDialog(activity)
            val interactor = getInstance().getInteractor()
            // `Settings.Secure.ANDROID_ID` serves as the device code for the token lookup.
            val deviceCode: String = Settings.Secure.getString(
                activity.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            interactor.paymentRepo
                .fetchPaymentTokens(deviceCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        getInstance().progressDialog?.dismiss()
                        listener.onTokens(it)
                    },
                    {
                        getInstance().progressDialog?.dismiss()
                        listener.onError(it)
                    }
                )
                .addTo(getInstance().getDisposable())
        }

        @SuppressLint("HardwareIds")
        @JvmStatic
        @Synchronized
        fun <T> pay(
            activity: Activity,
            orderData: T,
            paymentOption: PaymentOption,
            onPaymentComplete: OnWellarenPaymentCompleteListener
        ) {
            // Dropped calls return silently, and the new listener is not registered.
            if (abs(SystemClock.elapsedRealtime() - getInstance().lastClickTime) < 1500) {
                return
            }
            getInstance().lastClickTime = SystemClock.elapsedRealtime()

            // The listener, activity, option and language context are all set before any async
            // work, because `handleError`, `navigate` and `finish` read them later.
            getInstance().setOnPaymentCompleteListener(onPaymentComplete)

            getInstance().activityReference = WeakReference(activity)

            getInstance().paymentOption = paymentOption

            getCoreComponent().getPaymentPreferences()!!
                .updatePaymentOption(paymentOption)
            showProgressDialog(activity)

            getInstance().contextWrapper = activity.wrap(paymentOption.language)

            // The method list is captured now and used to rebuild the option once the token fetch
            // succeeds.
            val paymentMethods = paymentOption.paymentMethods
            val converter = getInstance().wellarenMerchant.converter
            // The merchant's converter turns `orderData` into an `Order`. The cast throws when the
            // converter is missing or returns something else. The order is kept in preferences for
            // later screens.
            val order = converter?.convert(orderData) as Order
            getCoreComponent().getPaymentPreferences()!!
                .order = order

            val interactor = getInstance().getInteractor()
            val deviceCode: String = Settings.Secure.getString(
                activity.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // The fetched tokens are not used here; the fetch only has to succeed before the
            // payment continues.
            interactor.paymentRepo
                .fetchPaymentTokens(deviceCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // copy keeps the method list but rebuilds the option. Its bank code is
                        // kept from the source option, because no Bank is passed.
                        pay(order, copy(paymentOption, paymentMethods))
                    },
                    {
                        getInstance().handleError(it)
                    }
                )
                .addTo(getInstance().getDisposable())
        }

        @SuppressLint("HardwareIds")
        @JvmStatic
        @Synchronized
        fun <T> selectMethod(
            activity: AppCompatActivity,
            orderData: T,
            paymentOption: PaymentOption,
            listener: OnWellarenPaymentCompleteListener
        ) {
            val paymentMethodsArray = paymentOption.paymentMethods

            // Whether the only method can be paid without showing the selection screen
            val canPayDirectly = when (paymentMethodsArray.firstOrNull()?.value) {
                2, 4, 1024, 32 -> paymentOption.bankCode.isNotEmpty()
                128 -> paymentOption.appCode.isNotEmpty()
                16 -> paymentOption.tokenWrapper != null
                1, 8, 64, 2048, 512, 32768 -> true
                else -> false
            }

            if (paymentMethodsArray.size == 1 && canPayDirectly) {
                // Direct payment is delegated before this method's own debounce, so on that path
                // only the check inside `pay` applies.
                pay(activity, orderData, paymentOption, listener)
                return
            }

            if (abs(SystemClock.elapsedRealtime() - getInstance().lastClickTime) < 1500) {
                return
            }
            getInstance().lastClickTime = SystemClock.elapsedRealtime()

            getInstance().paymentOption = paymentOption

            getCoreComponent().getPaymentPreferences()!!
                .updatePaymentOption(paymentOption)

            getInstance().setOnPaymentCompleteListener(listener)
            showProgressDialog(activity)

            val converter = getInstance().wellarenMerchant.converter
            // The converted order is stored in preferences, where `processWithSelectMethod` reads
            // it back.
            val selectedOrder = converter?.convert(orderData) as Order
            getCoreComponent().getPaymentPreferences()!!
                .order = selectedOrder
            val order = getInstance().wellarenMerchant.converter?.convert(orderData) as Order
            val cashAmount = order.cashAmount

            val interactor = getInstance().getInteractor()
            val deviceCode: String = Settings.Secure.getString(
                activity.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // The tokens are not used; success continues to `processWithSelectMethod` with the
            // original method list. Errors go straight to the caller's listener with code 10001
            // and the error text, not through `handleError` or `finish`.
            interactor.paymentRepo
                .fetchPaymentTokens(deviceCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        getInstance().processWithSelectMethod(
                            paymentOption.paymentMethods,
                            activity,
                            orderData,
                            paymentOption,
                            listener
                        )
                    },
                    { error ->
                        listener.onPaymentComplete(
                            Activity.RESULT_OK,
                            ResponseObject(10001, null, error.message)
                        )
                    }
                )
                .addTo(getInstance().getDisposable())
        }

        @JvmStatic
        @Synchronized
        fun pay(
            order: Order,
            paymentOption: PaymentOption
        ) {
            getInstance().getInteractor()
                .loadPromotionSetting(
                    PromotionSettingRequest(order.orderInfo, order.checksum),
                    paymentOption.paymentMethods
                )
                .flatMap(FetchTokensForMethods(paymentOption)::invoke)
                .flatMap { paymentMethods -> Single.just(copy(paymentOption, paymentMethods)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { option ->
                        getInstance().process(option.paymentMethods, option, order)
                    },
                    {
                        getInstance().handleError(it)
                    }
                )
                .addTo(getInstance().getDisposable())
        }

        /**
         * Initializes the first method returned by the promotion call and pairs the response with
         * the token wrapper. The method is passed as `PaymentMethod.Token`, or null if it is of
         * another type. An empty list makes `first()` throw inside `flatMap`. Rx routes that to
         * `handleError`, which then only shows the default dialog.
         */
        @JvmStatic
        @Synchronized
        fun payWithToken(
            order: Order,
            paymentOption: PaymentOption,
            tokenWrapper: TokenWrapper
        ) {
            getInstance().getInteractor()
                .loadPromotionSetting(
                    PromotionSettingRequest(order.orderInfo, order.checksum),
                    paymentOption.paymentMethods
                )
                .flatMap { paymentMethods ->
                    getInstance().getInteractor().initPayment(
                        serviceCode = paymentOption.service,
                        paymentMethod = paymentMethods.first(),
                        order = order
                    ).map { response ->
                        TokenPaymentData(
                            tokenWrapper,
                            paymentMethods.first() as? PaymentMethod.Token,
                            response
                        )
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        getInstance().navigateToCustomerInfo(it)
                    },
                    {
                        getInstance().handleError(it)
                    })
                .addTo(getInstance().getDisposable())
        }

        /**
         * The cast runs before any subscription, so a first method that is not app-to-app throws
         * to the caller; `payWithSelectMethod` checks the type first. A pre-order response already
         * on the method is reused without any network call. Otherwise promotion settings are
         * loaded and the payment is initialized.
         */
        @JvmStatic
        @Synchronized
        fun payWithApp(activity: Activity, order: Order, paymentOption: PaymentOption) {
            val paymentAppMethod = paymentOption.paymentMethods.first() as PaymentMethod.AppToApp
            val createPreOrderResponse = paymentAppMethod.createPreOrderResponse

            val preOrderSingle: Single<CreatePreOrderResponse> = if (createPreOrderResponse == null) {
                getInstance().getInteractor()
                    .loadPromotionSetting(
                        PromotionSettingRequest(order.orderInfo, order.checksum),
                        paymentOption.paymentMethods
                    )
                    .flatMap {
                        getInstance().getInteractor().initPayment(
                            serviceCode = paymentOption.service,
                            paymentMethod = paymentAppMethod,
                            order = order
                        )
                    }
            } else {
                Single.just(createPreOrderResponse)
            }

            preOrderSingle
                .flatMap { response -> Single.just(response) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        getInstance().completeAfterCreatePreOrder(
                            Activity.RESULT_OK,
                            paymentAppMethod,
                            response
                        )
                    },
                    {
                        getInstance().handleError(it)
                    }
                )
                .addTo(getInstance().getDisposable())
        }

        /**
         * Performs the same setup as the activity-taking `pay` but skips the token fetch, then
         * routes a single method. A token method with a non-empty token id goes to `payWithToken`,
         * and an app-to-app method with an app code goes to `payWithApp`. Everything else goes to
         * `pay(order, paymentOption)`. For example, a token method whose wrapper has token id ""
         * falls through to `pay`.
         */
        @JvmStatic
        @Synchronized
        fun <T> payWithSelectMethod(
            activity: Activity,
            orderData: T,
            paymentOption: PaymentOption,
            listener: OnWellarenPaymentCompleteListener
        ) {
            if (abs(SystemClock.elapsedRealtime() - getInstance().lastClickTime) < 1500) {
                return
            }
            getInstance().lastClickTime = SystemClock.elapsedRealtime()

            getInstance().setOnPaymentCompleteListener(listener)
            getInstance().activityReference = WeakReference(activity)

            getInstance().paymentOption = paymentOption

            getCoreComponent().getPaymentPreferences()!!
                .updatePaymentOption(paymentOption)

            showProgressDialog(activity)

            getInstance().contextWrapper = activity.wrap(paymentOption.language)

            val paymentMethodsArray = paymentOption.paymentMethods
            val converter = getInstance().wellarenMerchant.converter
            val order = converter?.convert(orderData) as Order

            getCoreComponent().getPaymentPreferences()!!
                .order = order

            // Several methods always take the promotion-and-process path, where `process` opens
            // the list screen.
            if (paymentMethodsArray.size == 1) {
                val paymentMethod = paymentMethodsArray.first()
                if (paymentMethod is PaymentMethod.Token && paymentOption.tokenWrapper?.paymentTokenId?.isNotEmpty() == true) {
                    payWithToken(
                        order,
                        paymentOption,
                        paymentOption.tokenWrapper!!
                    )
                } else if (paymentMethod is PaymentMethod.AppToApp && paymentOption.appCode.isNotEmpty()) {
                    payWithApp(
                        activity,
                        order,
                        paymentOption
                    )
                } else {
                    pay(order, paymentOption)
                }
            } else {
                pay(order, paymentOption)
            }
        }

        private fun showProgressDialog(activity: Activity) {
            // Runs on the UI thread, so it may be called from any thread. Each call creates a new
            // dialog and replaces the stored reference. The dialog can be dismissed with back, and
            // that does not cancel the pending requests.
            activity.runOnUiThread {
                val progressDialog = AlertDialog.Builder(activity)
                    .setView(
                        LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_progress, null, false)
                    )
                    .setCancelable(true)
                    .create()

                getInstance().progressDialog = progressDialog
                getInstance().progressDialog?.show()
            }
        }

        /**
         * Rebuilds an option field by field through the builder, and a null method list becomes an
         * empty one. For example, passing a bank with code "XYZ" and no app code gives bank code
         * "XYZ" and the source option's app code.
         */
        fun copy(
            paymentOption: PaymentOption,
            paymentMethods: List<PaymentMethod>?,
            bank: Bank? = null,
            tokenWrapper: TokenWrapper? = null,
            appCode: String = ""
        ): PaymentOption {
            // The bank code, token wrapper and app code fall back to the source option when they
            // are not given.
            return PaymentOption.newBuilder()
                .withLanguage(paymentOption.language)
                .withStyleResId(paymentOption.styleResId)
                .withCustomerEmail(paymentOption.customerEmail)
                .withCustomerPhone(paymentOption.customerPhone)
                .withUserId(paymentOption.userId)
                .withAuthToken(paymentOption.authToken)
                .withBankCode(bank?.bankCode ?: paymentOption.bankCode)
                .withShopId(paymentOption.shopId)
                .withItemCode(paymentOption.itemCode)
                .withSupportedPaymentMethods(
                    paymentMethods.orEmpty()
                )
                .withSDKTransactionType(paymentOption.transactionType)
                .withPaymentToken(tokenWrapper ?: paymentOption.tokenWrapper)
                .withAppCode(appCode.ifEmpty { paymentOption.appCode })
                .withPeriod(paymentOption.period)
                .build()
        }
    }
}
