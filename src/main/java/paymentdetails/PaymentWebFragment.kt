/*
 * Shows one web page whose link comes from the fragment arguments. The WebView runs JavaScript,
 * has zoom support off and uses a progress client bound to the binding's progress view, and pause
 * and resume are passed on to it.
 */
package paymentdetails

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import app.ui.base.BaseMviFragment
import app.binding.PaymentWebBinding
import ui.WebViewProgress
import vn.wellaren.core.R

class PaymentWebFragment() :
    BaseMviFragment<PaymentWebBinding>(
        PaymentWebBinding::inflate
    ) {

    /** The link travels in the arguments, so the fragment manager can create this screen again. */
    constructor(webUrl: String) : this() {
        arguments = Bundle().apply { putString("py_payment_web_url", webUrl) }
    }

    /**
     * Read on every access; throws if there are no arguments or no link under the key, as happens
     * with the no-argument constructor.
     */
    private val webUrl: String
        get() = requireArguments().getString("py_payment_web_url")!!

    override fun getTitleResId(): Int = R.string.py_text_wellaren

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            webView.run {
                settings.javaScriptEnabled = true
                settings.setSupportZoom(false)
                settings.builtInZoomControls = true
                settings.displayZoomControls = false
                settings.loadWithOverviewMode = true
                webViewClient = WebViewProgress(binding.progress)
                webChromeClient = WebChromeClient()
                loadUrl(webUrl)
            }
        }
    }

    /**
     * Passing pause on lets the WebView stop its extra processing while the screen is not in
     * front.
     */
    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }
}
