/*
 * Hides the given progress bar once a page reports full progress, and logs each progress change
 * and permission request while keeping WebChromeClient's default handling.
 */
package vn.obranix.sdk.basic.webview;

import android.util.Log;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

class CustomWebChromeClient
    extends WebChromeClient{
  private ProgressBar progress;

  public CustomWebChromeClient(ProgressBar progress) {
    this.progress = progress;
  }

  @Override
  public void onPermissionRequest(PermissionRequest request) {
    super.onPermissionRequest(request);
    Log.e("cusweb", "onPermissionRequest");
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    // Only a value of 100 hides the bar, and a null bar is skipped.
    if (100 == newProgress) {
      if (progress != null) {
        progress.setVisibility(View.GONE);
      }
    }
    Log.d("cusweb", "newProgress: " + newProgress);
    super.onProgressChanged(view, newProgress);
  }
}
