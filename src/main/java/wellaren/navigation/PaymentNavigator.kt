/*
 * Drives the payment flow's screens for one AppCompatActivity. Each presenter call either builds a
 * fragment, packs its input into a Bundle and puts it into IdResources.fragment_container, or
 * sends the buyer out of the app to a browser, Custom Tab, payment app or share target. Before
 * leaving the app, openPaymentUrl and openPaymentApp write a pending transaction and two flags
 * into the shared preferences object. showPaymentInfo clears that transaction when the card form
 * is shown again. Every method that touches those preferences casts them to PaymentPreferences2,
 * so the object passed in must be one.
 */
package wellaren.navigation

import app.payment.card.CardInputState
import flow.FinishPaymentInfo
import flow.PaymentInputInfo
import flow.PaymentResult
import app.payment.IdResources
import app.payment.confirm.ConfirmWebFragment
import app.payment.confirm.PaymentConfirmFragment
import app.storage.PaymentPreferences
import app.storage.PaymentPreferences2
import customtab.CustomTabConnection
import callback.SessionCallback
import card.form.CardInputFragment
import wellaren.paymentsdk.result.PaymentResultFragment
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import vn.wellaren.core.R
import vn.wellaren.core.ext.addFragment
import vn.wellaren.core.ext.replaceFragment
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.AuthenticationType
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentResponse
import vn.wellaren.paymentsdk.data.model.PendingTransaction

/**
 * Keeps no screen state of its own. The activity hosts every fragment and intent, and
 * paymentPreference carries the pending-transaction record that the methods below write and clear.
 */
class PaymentNavigator(
    val activity: AppCompatActivity,
    val paymentPreference: PaymentPreferences
) : InvoicePresenter {

    /** Hears that a payment method step opened its next screen; nothing in the SDK listens, so by default it does nothing. */
    var navigationCallback: NavigationCallback = NavigationCallback { }

    /**
     * A fun interface, so a caller can supply it as a lambda, as the default above does.
     */
    fun interface NavigationCallback {
        fun onNavigated(screen: Any?)
    }

    override fun showPaymentInfo(
        paymentInputInfo: PaymentInputInfo,
        slideAnimation: Boolean
    ) {
        val fragment = CardInputFragment()
        val args = Bundle()
        // Picks the card form's type under key "s": InternationalCard and Recurring get the credit
        // form, while DomesticCard and every other method get the domestic one.
        when (paymentInputInfo.method) {
            is PaymentMethod.DomesticCard -> args.putString(
                "s",
                "py_card_type_domestic"
            )
            is PaymentMethod.InternationalCard -> args.putString(
                "s",
                "py_card_type_credit"
            )
            is PaymentMethod.Recurring -> args.putString(
                "s",
                "py_card_type_credit"
            )
            else -> args.putString(
                "s",
                "py_card_type_domestic"
            )
        }
        args.putParcelable("py_payment_process_payment_info", paymentInputInfo)
        fragment.arguments = args
        // Replaces whatever screen is in the container; slideAnimation is passed straight through
        // to the helper.
        activity.replaceFragment(
            fragment,
            IdResources.fragment_container,
            slideAnimation
        )

        (paymentPreference as PaymentPreferences2).pendingTransaction = null
    }

    override fun showWebAuth(
        authType: AuthenticationType,
        data: PaymentResponse
    ) {
        // Carries the auth type and the payment response to the web confirmation screen.
        val fragment = ConfirmWebFragment()
        val args = Bundle()
        args.putParcelable("payment_confirm_web_auth_type", authType)
        args.putParcelable(
            "payment_confirm_web_payment_response",
            data
        )
        fragment.arguments = args
        // Uses addFragment where the other screens use replaceFragment.
        activity.addFragment(
            fragment,
            IdResources.fragment_container,
            true
        )
    }

    override fun openPaymentUrl(
        paymentMethod: PaymentMethod,
        response: CreatePreOrderResponse,
        packageName: String,
        isFinish: Boolean
    ) {
        // The pending transaction and flags are written before any browser opens.
        // shouldShowWarning is always true here, while openPaymentApp takes it from its caller.
        val preferences = paymentPreference as PaymentPreferences2
        preferences.shouldFinishSdk = isFinish
        preferences.shouldShowWarning = true
        preferences.pendingTransaction =
            PendingTransaction.create(
                response,
                paymentMethod,
                appCode = packageName
            )

        // Only the http scheme and the browsable category matter in the probe intent below: they
        // make the query return apps that open web links.
        val packageManager = activity.packageManager

        // Get default VIEW intent handler.
        val activityIntent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(
                Uri.fromParts(
                    "http",
                    "",
                    null
                )
            )

        // Get all apps that can handle VIEW intents.
        val resolvedActivityList = packageManager.queryIntentActivities(activityIntent, 0)
        // Collects the web-link apps whose package also answers the Custom Tabs connection
        // service; an empty list means no Custom Tab can be shown.
        val packagesSupportingCustomTabs = arrayListOf<ResolveInfo>()
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
            serviceIntent.setPackage(info.activityInfo.packageName)
            // Check if this package also resolves the Custom Tabs service.
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info)
            }
        }

        // Both branches build the same redirect URI. A method tag is appended to paymentUrl as a
        // query parameter, followed by the SDK's current locale string. The tag is "bank-payment"
        // for DomesticCard and Installment, "cc-payment" for InternationalCard and
        // "wellaren-account" for EWallet and Click2Pay; other methods get no tag. A change to one
        // branch must be copied to the other.
        if (packagesSupportingCustomTabs.isEmpty()) {
            val redirectUri = when (paymentMethod) {
                is PaymentMethod.DomesticCard -> {
                    Uri.parse(response.paymentUrl).buildUpon()
                        .appendQueryParameter(
                            "",
                            "bank-payment"
                        )
                        .appendQueryParameter(
                            "",
                            WellarenPaymentSDK.getInstance().getPaymentOption().language.locale.toString()
                        )
                        .build()
                }
                is PaymentMethod.Installment -> {
                    Uri.parse(response.paymentUrl).buildUpon()
                        .appendQueryParameter("", "bank-payment")
                        .appendQueryParameter(
                            "",
                            WellarenPaymentSDK.getInstance().getPaymentOption().language.locale.toString()
                        )
                        .build()
                }
                is PaymentMethod.InternationalCard -> {
                    // For example, an InternationalCard order gets "cc-payment" and then the
                    // locale added after any query parameters paymentUrl already carries.
                    Uri.parse(response.paymentUrl).buildUpon()
                        .appendQueryParameter("", "cc-payment")
                        .appendQueryParameter(
                            "",
                            WellarenPaymentSDK.getInstance().getPaymentOption().language.locale.toString()
                        )
                        .build()
                }
                is PaymentMethod.EWallet,
                is PaymentMethod.Click2Pay -> {
                    Uri.parse(response.paymentUrl).buildUpon()
                        .appendQueryParameter("", "wellaren-account")
                        .appendQueryParameter(
                            "",
                            WellarenPaymentSDK.getInstance().getPaymentOption().language.locale.toString()
                        )
                        .build()
                }
                else -> {
                    Uri.parse(response.paymentUrl).buildUpon()
                        .appendQueryParameter(
                            "",
                            WellarenPaymentSDK.getInstance().getPaymentOption().language.locale.toString()
                        )
                        .build()
                }
            }

            // With no Custom Tab provider, the URI goes to whatever app handles a plain VIEW
            // intent.
            activity.startActivity(Intent(Intent.ACTION_VIEW, redirectUri))
        } else {
            val redirectUri = when (paymentMethod) {
                is PaymentMethod.DomesticCard -> {
                    Uri.parse(response.paymentUrl).buildUpon()
                        .appendQueryParameter(
                            "",
                            "bank-payment"
                        )
                        .appendQueryParameter(
                            "",
                            WellarenPaymentSDK.getInstance().getPaymentOption().language.locale.toString()
                        )
                        .build()
                }
                is PaymentMethod.Installment -> {
                    Uri.parse(response.paymentUrl).buildUpon()
                        .appendQueryParameter("", "bank-payment")
                        .appendQueryParameter(
                            "",
                            WellarenPaymentSDK.getInstance().getPaymentOption().language.locale.toString()
                        )
                        .build()
                }
                is PaymentMethod.InternationalCard -> {
                    Uri.parse(response.paymentUrl).buildUpon()
                        .appendQueryParameter("", "cc-payment")
                        .appendQueryParameter(
                            "",
                            WellarenPaymentSDK.getInstance().getPaymentOption().language.locale.toString()
                        )
                        .build()
                }
                is PaymentMethod.EWallet,
                is PaymentMethod.Click2Pay -> {
                    Uri.parse(response.paymentUrl).buildUpon()
                        .appendQueryParameter("", "wellaren-account")
                        .appendQueryParameter(
                            "",
                            WellarenPaymentSDK.getInstance().getPaymentOption().language.locale.toString()
                        )
                        .build()
                }
                else -> {
                    Uri.parse(response.paymentUrl).buildUpon()
                        .appendQueryParameter(
                            "",
                            WellarenPaymentSDK.getInstance().getPaymentOption().language.locale.toString()
                        )
                        .build()
                }
            }


            // Reuse the helper's session, creating one once a client is bound.
            val tabsHelper = CustomTabConnection(activity, redirectUri)
            val client = tabsHelper.client
            // With no client the session is cleared, and the builder below then gets a null
            // session.
            if (client == null) {
                tabsHelper.session = null
            } else if (tabsHelper.session == null) {
                tabsHelper.session = client.newSession(SessionCallback(29))
            }
            // The tab shows the page title and hides the URL bar while the page scrolls.
            val builder = CustomTabsIntent.Builder(tabsHelper.session).apply {
                setShowTitle(true)
                setUrlBarHidingEnabled(true)
            }

            var colorPrimary: Int
            val typedValue = TypedValue()
            // Takes the theme's colorPrimary, following references; if the theme lacks it, the
            // SDK's py_colorPrimary color is used.
            if (activity.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)) {
                colorPrimary = typedValue.data
            } else {
                colorPrimary = ContextCompat.getColor(activity, R.color.py_colorPrimary)
            }
            // Forces full opacity for the toolbar color: 0x3300AA55 becomes 0xFF00AA55, and an
            // already opaque color is unchanged.
            colorPrimary = colorPrimary or 0xFF000000.toInt()
            builder.setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(colorPrimary)
                    .build()
            )

            // Opens the same redirectUri the helper was created with.
            builder.build().launchUrl(activity, redirectUri)
        }
    }

    override fun openPaymentApp(
        appLink: String,
        appCode: String,
        paymentMethod: PaymentMethod,
        response: CreatePreOrderResponse,
        isFinish: Boolean,
        isShow: Boolean,
        action: () -> Unit
    ) {
        // NEW_TASK starts the payment app in its own task.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(appLink)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            // startActivity runs first, so the pending transaction and flags are written only when
            // the app actually launched. If the launch throws, for example when no app handles
            // appLink, nothing is written and action runs instead.
            activity.startActivity(intent)
            val preferences = paymentPreference as PaymentPreferences2
            preferences.shouldFinishSdk = isFinish
            preferences.shouldShowWarning = isShow
            preferences.pendingTransaction =
                PendingTransaction.create(
                    response,
                    paymentMethod,
                    appCode,
                    null
                )
        } catch (e: Exception) {
            // Any exception from the launch lands here, not only a missing handler.
            action()
        }
    }

    override fun shareImage(uri: Uri) {
        // Sends the PNG at uri straight to startActivity without a chooser. The read-permission
        // flag lets the receiving app open a content URI it could not read on its own. Unlike
        // openPaymentApp, a failed launch is not caught here.
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/png"
        share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        share.putExtra(Intent.EXTRA_STREAM, uri)
        activity.startActivity(share)
    }

    override fun showPaymentResult(paymentResult: PaymentResult) {
        val fragment = PaymentResultFragment()
        val args = Bundle()
        args.putParcelable(
            "py_payment_process_result",
            paymentResult
        )
        fragment.arguments = args
        // The result screen replaces the current one without the slide animation.
        activity.replaceFragment(
            fragment, IdResources.fragment_container, false
        )
    }

    /**
     * The card form cannot take this bank's internal card: once the buyer agrees, the payment goes
     * on in the bank's own page for the order.
     */
    fun onInternalCardNotSupported(wrapper: PaymentInputInfo, state: CardInputState) {
        // Reuses the order's method and pre-order response. state is not used, and isFinish false
        // records shouldFinishSdk as false.
        openPaymentUrl(wrapper.method, wrapper.preOrderResponse, "", false)
    }

    override fun showPaymentFinish(finishPaymentInfo: FinishPaymentInfo, slideAnimation: Boolean) {
        val fragment = PaymentConfirmFragment()
        val args = Bundle()
        args.putParcelable(
            "py_payment_process_finish",
            finishPaymentInfo
        )
        fragment.arguments = args
        // The slide path builds its own transaction with an open transition and the tag "F".
        if (slideAnimation) {
            activity.supportFragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(IdResources.fragment_container, fragment, "F")
                .apply {
                    // Committing after the activity has saved its state would throw
                    // IllegalStateException. In that case the transaction is dropped and the
                    // confirm screen is not shown.
                    if (!activity.supportFragmentManager.isStateSaved) {
                        commit()
                    }
                }
        } else {
            // Without slideAnimation, the shared replaceFragment helper does the swap.
            activity.replaceFragment(
                fragment, IdResources.fragment_container,
                true
            )
        }
    }

}

/**
 * The screens and apps the payment flow opens; PaymentNavigator opens them from the SDK's
 * activity.
 */
interface InvoicePresenter {
    fun showPaymentInfo(paymentInputInfo: PaymentInputInfo, slideAnimation: Boolean)

    fun showWebAuth(authType: AuthenticationType, data: PaymentResponse)

    fun openPaymentUrl(paymentMethod: PaymentMethod, response: CreatePreOrderResponse, packageName: String, isFinish: Boolean)

    /**
     * In PaymentNavigator, action is the fallback that runs when appLink cannot be launched.
     */
    fun openPaymentApp(
        appLink: String,
        appCode: String,
        paymentMethod: PaymentMethod,
        response: CreatePreOrderResponse,
        isFinish: Boolean,
        isShow: Boolean,
        action: () -> Unit
    )

    fun shareImage(uri: Uri)

    fun showPaymentResult(paymentResult: PaymentResult)

    fun showPaymentFinish(finishPaymentInfo: FinishPaymentInfo, slideAnimation: Boolean)
}
