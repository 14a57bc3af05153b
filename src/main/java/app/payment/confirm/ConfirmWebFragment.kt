/*
 * Runs one web-based payment authentication step inside a WebView and hands its outcome back to
 * whoever opened this screen. onViewCreated reads the authentication type and payment response
 * from the arguments and picks how to load the page: load a URL, load an HTML form, or POST form
 * data. It then installs a PaymentWebViewClient whose callback stores the result URL and XML
 * verify data. Delivery goes through createPresenter, which pops the screen and sets a fragment
 * result. If the callback arrives while the fragment is paused, delivery is deferred to onResume
 * through the pendingReturn and resumed flags.
 */
package app.payment.confirm

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResult
import app.ui.base.BaseMviFragment
import app.binding.PaymentWebBinding
import app.payment.callbacks.PaymentWebViewClient
import app.payment.DimenResources
import app.payment.StringIds
import vn.wellaren.core.R
import vn.wellaren.core.ext.toEncodedUrl
import vn.wellaren.paymentsdk.data.model.AuthenticationType
import vn.wellaren.paymentsdk.data.model.PaymentResponse
import vn.wellaren.paymentsdk.data.model.SecureInfo

class ConfirmWebFragment : BaseMviFragment<PaymentWebBinding>(PaymentWebBinding::inflate) {

    /**
     * Main-looper handler used only for the delayed result delivery; onDestroy empties its queue
     * so a scheduled delivery cannot run after destruction.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Set when the web client reports a result while paused; onResume consumes and clears it.
     */
    var pendingReturn = false

    /**
     * Written by the web client callback and copied into the result bundle when delivery runs;
     * onDestroy resets both to empty.
     */
    var resultUrl = ""
    var resultXmlVerifyData = ""

    /**
     * Starts true; onPause clears it before super and onResume sets it only after the WebView has
     * resumed.
     */
    private var resumed = true

    // Resolved from the arguments each time it is read.
    private val titleRes: Int get() = when (
        arguments?.let {
            // With no auth type in the arguments, the title falls back to py_text_wellaren.
            BundleCompat.getParcelable(it, "payment_confirm_web_auth_type", AuthenticationType::class.java)
        }
    ) {
        // COLLECT_DATA and POST_FORM_BY_ACCESS_TOKEN_DIALOG resolve to the same confirm title.
        AuthenticationType.COLLECT_DATA,
        -> StringIds.text_confirm_title

        AuthenticationType.POST_FORM_BY_ACCESS_TOKEN_DIALOG,
        -> StringIds.text_confirm_title

        else -> R.string.py_text_wellaren
    }

    /**
     * The base class gets whatever titleRes computes at call time, so it follows the current
     * arguments.
     */
    @StringRes
    override fun getTitleResId(): Int = titleRes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when there are no arguments, no payment response or no secure info; every branch
        // below then falls back to empty strings through orEmpty.
        val secureInfo: SecureInfo? = arguments
            ?.let {
                BundleCompat.getParcelable(it, "payment_confirm_web_payment_response", PaymentResponse::class.java)
            }
            ?.secureInfo

        val authenticationType = arguments?.let {
            BundleCompat.getParcelable(it, "payment_confirm_web_auth_type", AuthenticationType::class.java)
        }
        when (authenticationType) {
            // WEB_OTP takes authUrl from the PaymentResponse itself, not from SecureInfo.
            AuthenticationType.WEB_OTP -> {
                binding.webView.loadUrl(
                    arguments
                        ?.let {
                            BundleCompat.getParcelable(
                                it,
                                "payment_confirm_web_payment_response",
                                PaymentResponse::class.java,
                            )
                        }
                        ?.authUrl.orEmpty()
                )
            }

            AuthenticationType.THREE_DOMAINS -> {
                // The cookie is stored for cookieUrl before the form is loaded, so requests the
                // form makes to that URL can carry it.
                CookieManager.getInstance().apply {
                    setAcceptCookie(true)
                    setCookie(secureInfo?.cookieUrl, secureInfo?.cookie)
                }
                // The 100 ms post runs loadSecureForm after onViewCreated returns, by which time
                // the settings and web client set below are in place.
                binding.webView.postDelayed(
                    { loadSecureForm(secureInfo) }, 100L
                )
            }

            AuthenticationType.POST_FORM_BY_ACCESS_TOKEN -> {
                // This variant posts to cookieUrl, while the other POST variants post to authUrl.
                binding.webView.postUrl(
                    /* url = */ secureInfo?.cookieUrl.orEmpty(),
                    /* postData = */ secureInfo?.postFormData.orEmpty().toEncodedUrl()
                        .toByteArray(Charsets.UTF_8),
                )
            }

            AuthenticationType.POST_FORM -> {
                binding.webView.postUrl(
                    /* url = */ secureInfo?.authUrl.orEmpty(),
                    /* postData = */ secureInfo?.postFormData.orEmpty().toEncodedUrl()
                        .toByteArray(Charsets.UTF_8),
                )
            }

            AuthenticationType.POST_FORM_BY_ACCESS_TOKEN_DIALOG -> {

                // Sizes in dp are converted to pixels, e.g. width 300 at density 2.0 gives 600 px;
                // if either side is zero or missing, the container keeps its layout size and
                // default styling.
                val width = secureInfo?.width ?: 0
                val height = secureInfo?.height ?: 0
                if (width > 0 && height > 0) {
                    with(binding.cardContainer) {
                        layoutParams.width = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            width.toFloat(),
                            resources.displayMetrics,
                        ).toInt()

                        layoutParams.height = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            height.toFloat(),
                            resources.displayMetrics,
                        ).toInt()

                        // Elevation and corner radius are applied only in the sized case.
                        cardElevation = resources.getDimensionPixelSize(
                            DimenResources.py_card_container_elevation
                        ).toFloat()
                        radius = resources.getDimensionPixelSize(
                            DimenResources.py_card_container_radius
                        ).toFloat()
                    }
                }

                binding.webView.postUrl(
                    /* url = */ secureInfo?.authUrl.orEmpty(),
                    /* postData = */ secureInfo?.postFormData.orEmpty().toEncodedUrl()
                        .toByteArray(Charsets.UTF_8),
                )
            }

            AuthenticationType.COLLECT_DATA -> {

                // The page still loads but stays invisible on a transparent card, so the user sees
                // nothing of it while it runs.
                with(binding.webView) {
                    this.setBackgroundColor(Color.TRANSPARENT)
                    this.visibility = View.INVISIBLE
                }

                with(binding.cardContainer) {
                    setCardBackgroundColor(Color.TRANSPARENT)
                }

                binding.webView.postUrl(
                    /* url = */ secureInfo?.authUrl.orEmpty(),
                    /* postData = */ secureInfo?.postFormData.orEmpty().toEncodedUrl()
                        .toByteArray(Charsets.UTF_8),
                )
            }

            else -> {

            }
        }

        // Customize WebView
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.displayZoomControls = false
            settings.loadWithOverviewMode = true
            settings.domStorageEnabled = true
            settings.builtInZoomControls = true
            settings.setSupportZoom(true)
            webChromeClient = WebChromeClient()
            // The client receives the auth type read again from the arguments. Its callback stores
            // both values first, then delivers at once if resumed, or else marks the delivery
            // pending.
            webViewClient = PaymentWebViewClient(
                webView = this,
                progressBar = binding.progress,
                authType = arguments
                    ?.let {
                        BundleCompat.getParcelable(
                            it,
                            "payment_confirm_web_auth_type",
                            AuthenticationType::class.java,
                        )
                    },
                callback = { url, xmlVerifyData ->
                    this@ConfirmWebFragment.resultUrl = url
                    this@ConfirmWebFragment.resultXmlVerifyData = xmlVerifyData
                    if (resumed) {
                        createPresenter()
                    } else {
                        pendingReturn = true
                    }
                },
            )
        }
    }

    /**
     * Schedules result delivery 250 ms later. It first triggers a back press, then sets a fragment
     * result holding the URL, the XML verify data and the auth type. Each call posts its own
     * runnable, so two calls deliver twice.
     */
    fun createPresenter() {
        handler.postDelayed(
            {
                // Inside the runnable the back press comes before setFragmentResult, and both use
                // values read at run time, not at scheduling time.
                this@ConfirmWebFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                val result = Bundle().apply {
                    putString("payment_confirm_web_result_url", resultUrl)
                    putString("payment_confirm_web_result_xml_verify_data", resultXmlVerifyData)
                    putParcelable(
                        "payment_confirm_web_result_auth_type",
                        arguments?.let {
                            BundleCompat.getParcelable(
                                it,
                                "payment_confirm_web_auth_type",
                                AuthenticationType::class.java,
                            )
                        },
                    )
                }
                // A listener registered for this request key receives the bundle.
                setFragmentResult(
                    requestKey = "payment_confirm_web_result_key",
                    result = result,
                )
            },
            250L
        )
    }

    override fun onPause() {
        // Cleared before super so a callback arriving during the pause is deferred instead of
        // delivered.
        resumed = false
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        resumed = true
        // Deferred delivery starts only after the WebView has resumed, and the flag is cleared so
        // it fires once.
        if (pendingReturn) {
            createPresenter()
            pendingReturn = false
        }
    }

    override fun onDestroy() {
        // Passing null removes every queued runnable, dropping any scheduled delivery before the
        // result fields are reset.
        handler.removeCallbacksAndMessages(null)
        resultUrl = ""
        resultXmlVerifyData = ""
        super.onDestroy()
    }

    /**
     * Loads the secure form HTML with a null base URL; with no form the WebView gets an empty
     * document.
     */
    private fun loadSecureForm(secureInfo: SecureInfo?) {
        binding.webView.loadDataWithBaseURL(
            /* baseUrl = */ null,
            /* data = */ secureInfo?.form.orEmpty(),
            /* mimeType = */ "text/html; charset=utf-8",
            /* encoding = */ "UTF-8",
            /* historyUrl = */ "UTF-8",
        )
    }
}
