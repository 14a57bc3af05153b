/*
 * Shows a web page passed in the fragment arguments, with its title in the header, in a WebView
 * set up for scripts, storage and zoom. CustomWebViewClient keeps links to another app from
 * loading inside the page. It turns the navigation deep link into an app launch that carries the
 * saved user id.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brivevex.app.R
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.common.utils.StringUtils
import com.brivevex.app.ui.AeonApplication
import com.brivevex.app.ui.base.BaseFragment

class WebViewFragment : BaseFragment() {
    private var webView: WebView? = null

    companion object {
        /**
         * Callers must fill the bundle under these keys for the url and the title.
         */
        private const val URL = "SURVEY_URL"
        private const val TITLE = "TITLE"
    }

    override fun getLayoutResID(): Int {
        return R.layout.fragment_web_view
    }

    override fun onResume() {
        super.onResume()
        showHideButtonSearch(false)
        isHideButtonNotification(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.webView)
        // Settings and the client are applied before any load, so the first page already uses
        // them.
        initWebView()

        val url = arguments?.getString(URL)
        val title = arguments?.getString(TITLE)
        setTextHeader(title)
        // Without a url argument the WebView stays blank while the header still shows the title.
        url?.let {
            webView?.loadUrl(it)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Returns without changes if the layout has no webView.
        val webView = webView ?: return
        webView.webViewClient = CustomWebViewClient()

        val settings: WebSettings = webView.settings
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.allowContentAccess = true
        settings.allowFileAccess = true
        settings.databaseEnabled = true

        // Bật zoom
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false // Ẩn nút zoom (nếu không cần)
    }

    inner class CustomWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request gives the text "null", which matches no branch and falls through to
            // the default handling.
            val url = request?.url.toString()

            // Returning true cancels the load in the WebView for intent links and for any URL
            // naming that app package.
            if (url.startsWith("intent://") ||
                url.contains("com.viettel.mhmp.ARWorld", ignoreCase = true)
            ) {
                return true // Không tải URL này bằng WebView
            } else if (url == "xensear://navigation") {
                // A missing user_id reads as 0, giving customer_id=0.
                val customerId = "customer_id=" + SharedPreferencesUtil.getInstance().preferences.getInt("user_id", 0)
                StringUtils.openAppOrStore(
                    AeonApplication.getContext(),
                    "com.viettel.mhmp.ARWorld",
                    customerId,
                    "xensear://navigation?"
                )
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
