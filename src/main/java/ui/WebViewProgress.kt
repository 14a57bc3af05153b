package ui

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Shows the progress view while a page of the payment screens loads, and hides it once the page
 * has loaded.
 */
class WebViewProgress(private val progress: View) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        progress.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        progress.visibility = View.GONE
    }
}
