/*
 * Sets up a WebView from the same layout as CustomWeb, with its settings fixed in code instead of
 * set by a callback. Callers set URL, HTML and scale first, then either call the deprecated
 * getView, which inflates, configures and loads in one step, or call initView and pass its result
 * to loadView. Both paths read the fields at load time, so setters called afterwards take effect
 * only on the next load; onPause and onResume do nothing until a WebView has been found.
 */
package vn.obranix.sdk.basic.webview;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import vn.obranix.sdk.R;

public class CustomWebView {
  private Context context;
  private WebView mWebView;
  private String htmlContent;
  private String url;
  private int mScale;

  private View.OnKeyListener keyListener = new View.OnKeyListener() {

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
      if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
              && event.getAction() == KeyEvent.ACTION_DOWN
              && event.getRepeatCount() == 0
              && mWebView.canGoBack()) {
        mWebView.goBack();
        return true;
      }
      return false;
    }
  };

  public CustomWebView(Context context) {
    this.context = context;
  }

  /**
   * Each call inflates a new view and replaces mWebView, so getWebView and the lifecycle methods
   * follow the latest one.
   */
  @Deprecated
  public View getView() {
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(R.layout.lazy_custom_webview, null);
    final ProgressBar progessBar = (ProgressBar) view.findViewById(R.id.progess_bar);

    mWebView = (WebView) view.findViewById(R.id.web_view);
    mWebView.setWebChromeClient(new CustomWebChromeClient(progessBar));
    mWebView.setWebViewClient(new CustomWebViewClient());

    WebSettings webSettings = mWebView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setUseWideViewPort(false);
    webSettings.setBuiltInZoomControls(true);
    webSettings.setDisplayZoomControls(false);

    mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

    // The product is truncated, not rounded, e.g. 150 times 0.999 gives 149.
    if (mScale > 0) {
      float currentScale = mWebView.getScaleX();
      float newScale = mScale * currentScale;
      mWebView.setInitialScale((int) newScale);
    }

    if (!TextUtils.isEmpty(url)) {
      mWebView.loadUrl(url);

    } else if (!TextUtils.isEmpty(htmlContent)) {
      mWebView.loadDataWithBaseURL(
          "http://google.com", htmlContent, "text/html", "UTF-8", null);
    }

    return view;
  }

  /**
   * Null until getView or loadView has run.
   */
  public WebView getWebView() {
    return mWebView;
  }

  /**
   * Only inflates the layout; its WebView is not configured until this view is passed to loadView.
   */
  public View initView() {
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    return inflater.inflate(R.layout.lazy_custom_webview, null);
  }

  public void loadView(View view) {
    // A null view leaves mWebView as it was and loads nothing.
    if (view != null) {
      final ProgressBar progessBar = (ProgressBar) view.findViewById(R.id.progess_bar);

      mWebView = (WebView) view.findViewById(R.id.web_view);
      mWebView.setWebChromeClient(new CustomWebChromeClient(progessBar));
      mWebView.setWebViewClient(new CustomWebViewClient());

      WebSettings webSettings = mWebView.getSettings();
      webSettings.setJavaScriptEnabled(true);
      webSettings.setLoadWithOverviewMode(true);
      webSettings.setUseWideViewPort(false);
      webSettings.setBuiltInZoomControls(true);
      webSettings.setDisplayZoomControls(false);

      mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

      if (mScale > 0) {
        float currentScale = mWebView.getScaleX();
        float newScale = mScale * currentScale;
        mWebView.setInitialScale((int) newScale);
      }

      if (!TextUtils.isEmpty(url)) {
        mWebView.loadUrl(url);

      } else if (!TextUtils.isEmpty(htmlContent)) {
        mWebView.loadDataWithBaseURL(
            "http://google.com", htmlContent, "text/html", "UTF-8", null);
      }
    }
  }

  public void onPause() {
    if (mWebView != null) {
      mWebView.onPause();
    }
  }

  public void onResume() {
    if (mWebView != null) {
      mWebView.onResume();
    }
  }

  /**
   * Read at load time; zero or less keeps the WebView's default scale.
   */
  public void setScale(int scale) {
    mScale = scale;
  }

  public void setUrl(String newUrl) {
    url = newUrl;
  }

  public void setHtmlContent(String newHtmlContent) {
    htmlContent = newHtmlContent;
  }
}
