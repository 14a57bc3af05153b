/*
 * Wraps a WebView inflated from a layout and configured through a builder that collects a URL,
 * inline HTML, a scale and a settings callback. build inflates the view and applies default
 * settings, lets the callback change them, then copies the builder's values. loadView must come
 * after build because it uses the WebView that initView assigns. At load time a URL takes priority
 * over HTML, and onPause and onResume reach the WebView only once it exists.
 */
package vn.obranix.sdk.basic.webview;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import vn.obranix.sdk.R;

public class CustomWeb {
  private final Context context;
  private WebView mWebView;
  private View mView;
  private String mHtmlContent;
  private String mUrl;
  private int mScale;

  private View.OnKeyListener keyListener = new View.OnKeyListener() {

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
      if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
              && event.getAction() == KeyEvent.ACTION_DOWN
              && event.getRepeatCount() == 0
              && mWebView != null
              && mWebView.canGoBack()) {
        mWebView.goBack();
        return true;
      }
      return false;
    }
  };

  public CustomWeb(Context context) {
    this.context = context;
  }

  public static CustomWebBuilder builder() {
    return new Builder();
  }

  private void filterUrl(String url) {
    if (url != null) {
      boolean httpEmbedded = url.startsWith("http://") ? true : false;
      boolean httpsEmbedded = url.startsWith("https://") ? true : false;
      if (!httpEmbedded && !httpsEmbedded) {
        mUrl = "http://" + url;

      } else {
        mUrl = url;
      }

    } else {
      mUrl = "";
    }
  }

  /**
   * Inflates with no parent, so the caller attaches getView() to its own layout; the chrome client
   * hides the progress bar when loading finishes. Returns the settings so build can pass them to
   * the callback.
   */
  private WebSettings initView() {
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    mView = inflater.inflate(R.layout.lazy_custom_webview, null);
    final ProgressBar progessBar = (ProgressBar) mView.findViewById(R.id.progess_bar);

    mWebView = (WebView) mView.findViewById(R.id.web_view);
    final WebSettings webSettings = mWebView.getSettings();

    webSettings.setJavaScriptEnabled(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setUseWideViewPort(false);
    webSettings.setBuiltInZoomControls(true);
    webSettings.setDisplayZoomControls(false);
    mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

    mWebView.setWebChromeClient(new CustomWebChromeClient(progessBar));

    return webSettings;
  }

  /**
   * Runs after initView and the callback, copying the values that loadView reads later.
   */
  private void setBuilder(Builder builder) {
    mHtmlContent = builder.htmlContent;
    filterUrl(builder.url);
    mScale = builder.scale;
  }

  /**
   * Null until build has run.
   */
  public View getView() {
    return mView;
  }

  public void loadView() {
    loadView(null);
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

  public void loadView(WebViewClient webViewClient) {
    // The scale is multiplied by the view's current X scale and rounded, e.g. 150 with 1.0 gives
    // an initial scale of 150; zero or less keeps the WebView default.
    if (mScale > 0) {
      float currentScale = mWebView.getScaleX();
      float newScale = mScale * currentScale;
      mWebView.setInitialScale(Math.round(newScale));
    }

    // Without a client argument, CustomWebViewClient is used, which loads followed links in this
    // same WebView.
    if (webViewClient != null) {
      mWebView.setWebViewClient(webViewClient);
    } else {
      mWebView.setWebViewClient(new CustomWebViewClient());
    }

    if (!TextUtils.isEmpty(mUrl)) {
      mWebView.loadUrl(mUrl);

    } else if (!TextUtils.isEmpty(mHtmlContent)) {
      // Inline HTML loads only when no URL was set, with a fixed http base URL for resolving
      // relative links.
      mWebView.loadDataWithBaseURL(
          "http://google.com", mHtmlContent, "text/html", "UTF-8", null);
    }
  }

  /**
   * Receives the settings after the defaults are applied, so anything it sets overrides them.
   */
  public interface Callback {
    void setConfig(WebSettings webSettings);
  }

  /**
   * Fields are package-visible so setBuilder can read them; the private constructor limits
   * creation to CustomWeb.builder().
   */
  public static final class Builder implements CustomWebBuilder {
    String htmlContent;
    String url;
    int    scale;
    Callback callback;

    private Builder() {}

    @Override
    public CustomWebBuilder setHtmlContent(String htmlContent) {
      this.htmlContent = htmlContent;
      return this;
    }

    @Override
    public CustomWebBuilder setUrl(String url) {
      this.url = url;
      return this;
    }

    @Override
    public CustomWebBuilder setScale(int scale) {
      this.scale = scale;
      return this;
    }

    @Override
    public CustomWebBuilder setCallback(Callback callback) {
      this.callback = callback;
      return this;
    }

    @Override
    public CustomWeb build(Context context) {
      CustomWeb customWeb = new CustomWeb(context);
      // The callback sees the settings only after initView creates the WebView, and the builder
      // values are copied last.
      final WebSettings webSettings = customWeb.initView();
      if (callback != null) {
        callback.setConfig(webSettings);
      }
      customWeb.setBuilder(this);
      return customWeb;
    }
  }
}
