// Stand-in for io.flutter.plugins.webviewflutter.WebChromeClientProxyApi (the webview_flutter plugin
// runs inside the Flutter engine, which is not served by the registry).
package io.flutter.plugins.webviewflutter;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;

public class WebChromeClientProxyApi {

    public static class WebChromeClientImpl extends WebChromeClient {

        /** Hands Dart's answer to the page's prompt: text confirms it, anything else cancels. */
        public static void j(WebChromeClientImpl client, JsPromptResult prompt, ResultCompat result) {
            Object value = result == null ? null : result.getOrNull();
            if (value instanceof String) {
                prompt.confirm((String) value);
            } else {
                prompt.cancel();
            }
        }
    }
}
