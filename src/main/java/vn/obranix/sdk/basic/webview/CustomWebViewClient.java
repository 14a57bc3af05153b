/*
 * Handles link navigation by loading the target in the same WebView; CustomWeb and CustomWebView
 * both install it as their client.
 */
package vn.obranix.sdk.basic.webview;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CustomWebViewClient
    extends WebViewClient{

  public CustomWebViewClient() {}

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // A non-empty URL is loaded in the same view and reported as handled; an empty one goes to the
    // default handling.
    if (!TextUtils.isEmpty(url)) {
      view.loadUrl(url);
      return true;
    }
    return super.shouldOverrideUrlLoading(view, url);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    // Loads only the path part of the requested URL
    Uri uri = request.getUrl();
    if (uri != null) {
      String url = uri.getPath();
      if (!TextUtils.isEmpty(url)) {
        view.loadUrl(url);
      }
    }
    Log.d("cusweb", "shouldOverrideUrlLoading: " + uri.getPath());
    // The platform's default for this overload passes the request URL string to the String
    // overload above, which here loads the full URL in the same view.
    return super.shouldOverrideUrlLoading(view, request);
  }
}
