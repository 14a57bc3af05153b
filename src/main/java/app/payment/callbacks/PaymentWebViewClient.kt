package app.payment.callbacks

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.payment.StringIds
import app.ui.widget.PageScaleHolder
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.regex.Pattern
import vn.wellaren.core.ext.gone
import vn.wellaren.core.ext.visible
import vn.wellaren.model.WellarenEnvironment
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.AuthenticationType

class PaymentWebViewClient(
    val webView: WebView,
    private val progressBar: ProgressBar,
    private val authType: AuthenticationType?,
    private val callback: (String, String) -> Unit
) : WebViewClient() {
    private var sourceHtml: String? = null
    private var pendingUrl: String? = null
    private var callbackSent: Boolean = false
    val initialScaleHolder: Lazy<PageScaleHolder> = lazy(CoreComponentFetcher.instance)

    companion object {
        private val trustedDomains = listOf("wellaren.vn", "wellaren.com.vn")

        private fun isTrustedHost(host: String): Boolean {
            // Example: "Pay.Wellaren.VN." becomes "pay.wellaren.vn", which ends with
            // ".wellaren.vn" and passes; "notwellaren.vn" fails because the match needs the dot.
            val normalized = host.lowercase().trimEnd('.')
            return trustedDomains.any { normalized == it || normalized.endsWith(".$it") }
        }
    }

    private fun notifyCallback(url: String?, html: String?) {
        // Later matches are ignored once the callback has fired; null values are sent as empty
        // strings.
        if (!callbackSent) {
            callbackSent = true
            callback.invoke(url ?: "", html ?: "")
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)

        // A null url throws here, before the try below.
        if (url!!.startsWith("source://")) {
            try {
                // Each plus is turned into %2B before decoding, so it stays a plus instead of
                // becoming a space, as the injected script does.
                val uri = URLDecoder.decode(
                    Pattern.compile("\\+").matcher(url).replaceAll("%2B"),
                    "UTF-8"
                )
                sourceHtml = uri.substring(9)
            } catch (_: UnsupportedEncodingException) {
            }
        }

        // A stored scale is applied directly; otherwise a script measures the page width and
        // WebViewScaleCallback receives the result.
        val scale = initialScaleHolder.value.scale
        if (scale != null) {
            webView.setInitialScale(scale.toInt())
        } else {
            webView.evaluateJavascript(
                view.getResources().getString(StringIds.py_web_view_client_get_page_width_js),
                WebViewScaleCallback(this)
            )
        }

        // COLLECT_DATA keeps the progress bar shown until its data parameter arrives.
        if (authType !== AuthenticationType.COLLECT_DATA) {
            progressBar.gone()
        }

        // Any failure while parsing or handling the URL is swallowed and nothing is reported.
        try {
            val parsedUri = Uri.parse(url)
            val responseCode = parsedUri.getQueryParameter("response_code")

            when (authType) {
                AuthenticationType.WEB_OTP,
                AuthenticationType.THREE_DOMAINS,
                AuthenticationType.POST_FORM -> {
                    // Reports only when the host is trusted and response_code is present and
                    // non-empty.
                    if (parsedUri.host.orEmpty().let { isTrustedHost(it) }
                        && responseCode.isNullOrEmpty().not()
                    ) {
                        pendingUrl = url
                        notifyCallback(url, "")
                    }
                }

                AuthenticationType.POST_FORM_BY_ACCESS_TOKEN -> {
                    // Any trusted host finishes this flow: loading stops and the URL is reported,
                    // whatever its parameters.
                    if (parsedUri.host.orEmpty().let { isTrustedHost(it) }) {
                        webView.stopLoading()
                        notifyCallback(url, "")
                    }
                }

                AuthenticationType.COLLECT_DATA -> {
                    val data = parsedUri.getQueryParameter("data")
                    if (parsedUri.host.orEmpty().let { isTrustedHost(it) }
                        && data.isNullOrEmpty().not()
                    ) {
                        progressBar.gone()
                        pendingUrl = url
                        notifyCallback(url, "")
                    }
                }

                AuthenticationType.POST_FORM_BY_ACCESS_TOKEN_DIALOG -> {
                    if (parsedUri.host.orEmpty().let { isTrustedHost(it) }
                        && responseCode.isNullOrEmpty().not()
                    ) {
                        // The HTML is captured only once; a later trusted finish after capture
                        // does nothing.
                        if (TextUtils.isEmpty(sourceHtml)) {
                            pendingUrl = url
                            webView.loadUrl(
                                "javascript:this.document.location.href = "
                                    + "'source://' + encodeURI(document.documentElement.outerHTML).replace(/\\+/g , \"%2B\");"
                            )
                        }
                    } else if (url.startsWith("source://")) {
                        notifyCallback(pendingUrl, sourceHtml)
                    }
                }

                else -> {}
            }
        } catch (_: Exception) {
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        progressBar.visible()
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Outside production, SSL errors are allowed through; in production they cancel the load.
        if (WellarenPaymentSDK.instance.wellarenMerchant.environment !== WellarenEnvironment.PRODUCTION) {
            handler?.proceed()
        } else {
            handler?.cancel()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Every navigation is loaded in this same WebView, and returning true stops default
        // handling; a null URL is loaded as an empty string.
        view?.loadUrl(url ?: "")
        return true
    }
}
