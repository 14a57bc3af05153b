package vn.obranix.sdk.basic.payment.vnpay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import io.reactivex.disposables.Disposable;

import java.net.URISyntaxException;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseFragment;
import vn.obranix.sdk.basic.dialog.LazyProgressDialog;
import vn.obranix.sdk.basic.lazy.LazyIView;
import vn.obranix.sdk.basic.other.DebugLog;
import vn.obranix.sdk.basic.payment.PaymentListener;
import vn.obranix.sdk.basic.payment.entity.PaymentWebEntity;
import vn.obranix.sdk.basic.service.LazyReminderTask;
import vn.obranix.sdk.basic.webview.CustomWeb;

@SuppressWarnings("All")
public class VnPayWeb extends BaseFragment implements LazyIView, IVnPay.View {
  /**
   * Action codes passed to pageFinished, which only logs them.
   */
  private static final int REDIRECT  = 1;
  private static final int SCHEME    = 2;
  private static final int TIMEOUT   = 3;
  private static final int ERROR     = 4;
  // - Data -
  private long    mTransId, mAmount;
  private boolean isScheme;
  private Disposable    timerDisposable, disposable;
  /**
   * openWebView starts the timeout timer only when this is positive.
   */
  private long          transTemp;
  private PaymentListener mListener;
  private VnPayPresenter         presenter;
  private String          mWebUrl, mPaymentInfo, mOrderType;
  // - View -
  private LazyProgressDialog progressDialog;
  private FrameLayout        wrapWeb;

  /**
   * The id is stored under "trans_id". With a positive id and a non-empty URL, initData opens that
   * URL directly.
   */
  public static VnPayWeb newInstance(long amount, long newsId, String paymentUrl) {
    Bundle args = new Bundle();
    args.putLong("amount", amount);
    args.putLong("trans_id", newsId);
    args.putString("web_url", paymentUrl);
    VnPayWeb fragment = new VnPayWeb();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * No "trans_id" is stored, so mTransId stays 0 and initData routes through onCreateNews to
   * withVnpayWeb.
   */
  public static VnPayWeb newInstance(long amount, String paymentInfo, String orderType) {
    Bundle args = new Bundle();
    args.putLong("amount", amount);
    args.putString("payment_info", paymentInfo);
    args.putString("order_type", orderType);
    VnPayWeb fragment = new VnPayWeb();
    fragment.setArguments(args);
    return fragment;
  }

  private void initTimeOutCheckStatus() {
    // Started with 360000 and 30000 ms arguments. onFinished stops its own disposable, and each
    // onForeground tick logs the remaining time.
    timerDisposable = LazyReminderTask.getInstance().onStart(360000, 30000, new LazyReminderTask.TaskListener() {
      @Override
      public void onFinished() {
        DebugLog.show("payment -> Finish");
        LazyReminderTask.getInstance().onStop(timerDisposable);
      }

      @Override
      public void onForeground(long millisUntilFinished) {
        DebugLog.show("payment -> progressing :: " + millisUntilFinished);
        if (presenter != null) ;
      }
    });
  }

  private void openWebView(String url) {
    if (0 < transTemp) initTimeOutCheckStatus();
    CustomWeb base = CustomWeb.builder().setUrl(url).setCallback(new CustomWeb.Callback() {
      @Override
      public void setConfig(WebSettings settings) {
        // Appends ";VNPAYAPP" to the default user agent on every page this web view loads.
        settings.setUserAgentString(settings.getUserAgentString() + ";VNPAYAPP");
      }
    }).build(baseContext());
    // The view is added to wrapWeb before loading, so a later removeAllViews on the return URL
    // tears it down.
    wrapWeb.addView(base.getView());
    base.loadView(webViewClient);
  }

  private void pageFinished(final int action) {
    DebugLog.show("flow " + action + " ==> " + transTemp);
  }

  private void schemeWaiting() {
    // Waits 2000 ms, stops its own disposable so it fires once, then passes the scheme flag
    // collected so far to the presenter's status check.
    disposable = LazyReminderTask.getInstance().onStart(2000, 2000, new LazyReminderTask.TaskListener() {
      @Override
      public void onFinished() {
        LazyReminderTask.getInstance().onStop(disposable);
        if (presenter != null) presenter.webFinished(isScheme);
      }
    });
  }

  private final WebViewClient webViewClient = new WebViewClient() {
    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      if (!TextUtils.isEmpty(url)) {
        DebugLog.show("flow payment WEB -> " + url);
        // Any URL containing "vnpay/return" ends the web part. A URL containing
        // "com.ilogic.ios.customer" only sets isScheme, which is sent along with the later result.
        if (url.contains("vnpay/return")) {
          if (wrapWeb != null)
            wrapWeb.removeAllViews();
          schemeWaiting();
        } else if (url.contains("com.ilogic.ios.customer")) isScheme = true;
      }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      if (TextUtils.isEmpty(url)) return false;
      if (TextUtils.isEmpty(url)) return false;
      DebugLog.show("flow vnpay start -> " + url);
      // The link is parsed as an intent. Clearing the component and selector and adding BROWSABLE
      // keeps resolution to browsable activities. If none resolves, the "browser_fallback_url"
      // extra is loaded instead. A parse failure falls through and returns false.
      if (url.startsWith("intent://")) {
        try {
          Context context = view.getContext();
          Intent intent = new Intent();
          intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
          if (intent != null) {
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            view.stopLoading();
            PackageManager packageManager = context.getPackageManager();
            ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (info != null) {
              context.startActivity(intent);
            } else {
              String fallbackUrl = intent.getStringExtra("browser_fallback_url");
              view.loadUrl(fallbackUrl);
            }
            return true;
          }
        } catch (URISyntaxException ignore) {
        }
      } else if (url.contains("Payment/Error")) {
        pageFinished(ERROR);
        return true;
      }
      // Returning false lets the WebView load every other URL itself.
      return false;
    }
  };

  // @region Override
  @Override
  public int layoutResource() {
    return R.layout.ilogic_vnpay_web;
  }

  @Override
  public void createView(Bundle bundle) {
    // Runs after onAttach has filled the fields, because initData reads them immediately and may
    // open the page.
    wrapWeb = (FrameLayout) findView(R.id.wrap_web);
    presenter = new VnPayPresenter(this);
    presenter.initData(mAmount, mTransId, mWebUrl);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    Bundle bundle = getArguments();
    if (bundle != null) {
      if (bundle.containsKey("trans_id")) mTransId = bundle.getLong("trans_id");
      if (bundle.containsKey("web_url")) mWebUrl = bundle.getString("web_url");
      if (bundle.containsKey("amount")) mAmount = bundle.getLong("amount");
      if (bundle.containsKey("payment_info")) mPaymentInfo = bundle.getString("payment_info");
      if (bundle.containsKey("order_type")) mOrderType = bundle.getString("order_type");
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (presenter != null) presenter.destroyView();
  }

  // @region View
  @Override
  public void showLoading() {
    // The dialog is created on first use and reused afterwards.
    if (progressDialog == null) progressDialog = new LazyProgressDialog();
    progressDialog.show(getChildFragmentManager());
  }

  @Override
  public void hideLoading() {
    if (progressDialog != null)
      progressDialog.dismiss();
  }

  @Override
  public void showMessage(String message) {
    // Messages reach the caller as onError and are dropped when no listener is set.
    if (mListener != null)
      mListener.onError(message);
  }

  @Override
  public void onCreateNews() {
    // Called by the presenter when there is no usable transaction. It relies on the payment info
    // and order type from the second factory.
    presenter.withVnpayWeb(mAmount, mPaymentInfo, mOrderType);
  }

  @Override
  public void onVnpayWeb(PaymentWebEntity entity) {
    // The page is opened first, and the listener then learns the transaction id and URL through
    // onWaiting.
    openWebView(entity.getPayUrl());

    if (mListener != null)
      mListener.onWaiting(entity.getTransId(), entity.getPayUrl());
  }

  @Override
  public void onSuccess(long transId, long amount, boolean isScheme) {
    if (mListener != null)
      mListener.onSuccess(transId, amount, isScheme);
  }

  /**
   * Results, waiting notices and errors all go only to this listener. Without it they are silently
   * dropped.
   */
  public void setOnListener(PaymentListener listener) {
    mListener = listener;
  }
}
