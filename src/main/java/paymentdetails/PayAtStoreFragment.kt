/*
 * Shows a pay-at-store pre-order (payment code, expiry, order id and cash amount) and ends the SDK
 * with that order's data when the user finishes. The order is read from the fragment arguments on
 * every access, so the fragment must be built through the one-argument constructor. Actions come
 * from a PaymentClicksPresenter whose store starts at PayAtStoreState.DEFAULT and arrive in
 * handleAction: a map action opens a web page, and a finish action hands a ResponseObject to the
 * SDK. The shouldFinishSdk preference is set to true when the view is built and to false just
 * before the map page opens.
 */
package paymentdetails

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import androidx.core.os.BundleCompat
import atstore.PayAtStoreState
import atstore.ShowFinishAction
import atstore.ShowStoreMapAction
import app.ui.base.BaseViewModelFragment
import vn.wellaren.paymentsdk.databinding.FragmentPaymentAtStoreBinding
import payment.PaymentAtStoreBindingInflater
import mvi.ActionHandler
import mvi.ActionMarker
import mvi.BasePresenter2
import wellaren.navigation.PaymentNavigator
import reducer.StoreReducer
import app.payment.IdResources
import app.payment.StringIds
import app.storage.PaymentPreferences
import store.ActionStore
import ui.PreOrderScreen
import app.payment.ui2.PaymentClicksPresenter
import ui.WebViewProgress
import vn.wellaren.core.ext.replaceFragment
import vn.wellaren.core.util.CurrencyUtils
import vn.wellaren.core.util.DateUtils
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.ResponseData
import vn.wellaren.paymentsdk.data.model.ResponseObject

class PayAtStoreFragment() :
    BaseViewModelFragment<FragmentPaymentAtStoreBinding>(PaymentAtStoreBindingInflater), PreOrderScreen, ActionHandler<PayAtStoreState>, mvi.BaseCallback {

    /** The order travels in the arguments, so the fragment manager can create this screen again. */
    constructor(preOrderResponse: CreatePreOrderResponse) : this() {
        arguments = Bundle().apply { putParcelable("py_pay_at_store_pre_order", preOrderResponse) }
    }

    /**
     * Throws if there are no arguments (requireArguments) or if they hold no order under the key
     * (!!), as happens with the no-argument constructor.
     */
    private val preOrderResponse: CreatePreOrderResponse
        get() = BundleCompat.getParcelable(requireArguments(), "py_pay_at_store_pre_order", CreatePreOrderResponse::class.java)!!

    override fun createPresenter(): BasePresenter2 {
        val presenter: BasePresenter2 = PaymentClicksPresenter()
        presenter.store = ActionStore(StoreReducer(), PayAtStoreState.DEFAULT)
        return presenter
    }

    /**
     * Public lazy holder: the preferences are fetched from the SDK's core component on first use,
     * and the !! throws if the component returns null.
     */
    val progressLoader: Lazy<PaymentPreferences> = lazy { WellarenPaymentSDK.coreComponent.getPaymentPreferences()!! }

    override fun getTitleResId(): Int = StringIds.text_at_store_title

    override fun handleAction(action: ActionMarker, state: PayAtStoreState) {
        when (action) {
            is ShowStoreMapAction -> {
                // Cleared before this screen is left for the map page, undoing the true set in
                // onViewCreated.
                progressLoader.value.shouldFinishSdk = false
                // This throws ClassCastException if the host delegate is not a
                // PaymentNavigator.
                val navigator = findHostDelegate() as PaymentNavigator
                val webFragment = PaymentWebFragment(resources.getString(StringIds.text_at_store_url_map))
                navigator.activity.replaceFragment(webFragment, IdResources.fragment_container, true)
            }
            is ShowFinishAction -> finishPayment()
        }
    }

    /**
     * Builds the SDK result from the four pre-order fields and passes it to the SDK's finish with
     * this fragment's activity and result code 0; the ResponseObject carries the fixed code 10500
     * and an empty message.
     */
    fun finishPayment() {
        val code =  preOrderResponse.paymentCode

        val responseData = ResponseData.create(
            orderId = preOrderResponse.orderId,
            paymentCode = code,
            totalAmount =  preOrderResponse.cashAmount,
            paymentExpired =  preOrderResponse.paymentExpired
        )
        val responseObject = ResponseObject(10500,  responseData, "")
        WellarenPaymentSDK.instance.finish(activity, 0, responseObject)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        headerView.value?.callbacks = ::onHeaderButtonClick
        // Set on every view creation, so if the view is built again after the map page, the flag
        // is true again.
        progressLoader.value.shouldFinishSdk = true

        binding.apply {
            paasBillcode.text = preOrderResponse.paymentCode
            paasTimeRemaining.text =  DateUtils.parse(preOrderResponse.paymentExpired, "HH:mm dd/MM/yyyy")
            paasOrderId.text =  preOrderResponse.orderId
            paasOrderValue.text =  CurrencyUtils.format(resources, preOrderResponse.cashAmount)

            wvImage.apply {
                settings.javaScriptEnabled = true
                settings.builtInZoomControls = true
                settings.displayZoomControls = false
                settings.loadWithOverviewMode = true

                webViewClient = WebViewProgress(binding.progress)
                webChromeClient = WebChromeClient()
                loadUrl("https://payments.example/v2/merchants/logo_shop_paylater.php")
            }
        }
    }

    /** The header's close button finishes as the close button does. */
    fun onHeaderButtonClick() = finishPayment()

    companion object {
        const val DEFAULT_CODE = 0
    }
}
