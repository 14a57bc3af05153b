/*
 * Converts a width received as a string into an initial zoom percentage for the client's WebView
 * and records it in the client's scale holder.
 */
package app.payment.callbacks

import android.content.res.Resources
import android.webkit.ValueCallback
import org.json.JSONException

class WebViewScaleCallback(private val target: PaymentWebViewClient) : ValueCallback<String> {
    override fun onReceiveValue(p0: String?) {
        val client = target
        try {
            // Example: a 1080 px wide screen and the value "360" give 1080 / 360 * 100 = 300. A
            // non-integer value returns early, and a null value throws.
            val scale = Resources.getSystem().displayMetrics.widthPixels.toFloat() / (p0!!.toIntOrNull() ?: return) * 100
            client.webView.setInitialScale(scale.toInt())
            client.initialScaleHolder.value.scale = scale
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
