/*
 * Hosts a payment page in a WebView and turns its outcome into an IlogicPaymentBus event posted on
 * EventBus. Extras read in onExtras decide whether an existing transaction is renewed or a new one
 * is requested. The presenter answers through onUrlVnPay, which stores the transaction id and
 * loads the URL. Completion is detected three ways: URL patterns in the WebViewClient, a periodic
 * status poll, and a socket payment message. All of them end in onVerifyVnpay, which clears
 * mTransId and tears down the socket subscription and the timer. The transaction id is shared with
 * the presenter's cached copy, and that copy supplies the id for the posted event.
 */
package vn.obranix.sdk.payment.ui.vnpay;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Set;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseFragment;
import vn.obranix.sdk.basic.other.DebugLog;
import vn.obranix.sdk.basic.service.LazyReminderTask;
import vn.obranix.sdk.basic.socket.StompListener;
import vn.obranix.sdk.basic.socket.StompSocket;
import vn.obranix.sdk.basic.utils.ParserUtil;
import vn.obranix.sdk.basic.webview.CustomWeb;
import vn.obranix.sdk.payment.entity.IlogicPaymentBus;
import vn.obranix.sdk.payment.entity.PaymentEvent;
import vn.obranix.sdk.payment.entity.SocketEntity;
import vn.obranix.sdk.payment.entity.SocketPayment;

public class VnPayFragment extends BaseFragment implements IVnPay.View {

    private VnPayPresenter presenter;

    private Toolbar toolbar;

    private Disposable socketDisposable;
    private Disposable timerDisposable;
    private Disposable disposable;

    private FrameLayout wrapAbout;
    private ProgressBar progressBar;

    /**
     * These are filled from extras and keep their defaults when the bundle lacks a key. A positive
     * mTransId means a transaction exists; zero means there is none yet or checking has ended.
     */
    private long mAmount = 0;
    private long mTransId;
    private String mOrderType = "";
    private String mDescription = "";

    /**
     * A small state machine driven by page URLs. It becomes "visa_success" after a
     * Transaction/Confirm page or "visa_cancel" after a failed return URL, and goes back to this
     * start value when onPageFinished consumes one of those states.
     */
    private String schemeRedirect = "com.ilogic.ios.customer";

    /**
     * onVerifyVnpay switches on the literals 1, 2 and 4, so REDIRECT, SCHEME and ERROR must keep
     * these values.
     */
    private static final int REDIRECT = 1;
    private static final int SCHEME = 2;
    private static final int TIMEOUT = 3;
    private static final int ERROR = 4;

    @Override
    public int layoutResource() {
        return R.layout.ilogic_vnpay;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        // init must run first, because handlingData needs the presenter it creates.
        init();
        handlingData();
    }

    private void init() {
        wrapAbout = findView(R.id.web_view_vnpay);
        progressBar = findView(R.id.progess_bar_vnpay);
        presenter = new VnPayPresenter(this);
        // The subscription starts before any transaction exists. handlePaymentMessage drops
        // messages while mTransId is 0, so only messages arriving after an id is known are acted
        // on.
        socketDisposable = StompSocket.getInstance().addTopic("payment", mTransporter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroy active Socket
        StompSocket.getInstance().removeTopic(socketDisposable);

        //Dispose timer
        LazyReminderTask.getInstance().onStop(timerDisposable);

        //Destroy presenter
        if (presenter != null) presenter.destroyView();
    }

    @Override
    public void onExtras(Bundle bundle) {
        super.onExtras(bundle);

        if (bundle.containsKey("transId")) mTransId = bundle.getLong("transId");

        if (bundle.containsKey("amount")) mAmount = bundle.getLong("amount");

        if (bundle.containsKey("orderType")) mOrderType = bundle.getString("orderType");

        if (bundle.containsKey("description")) mDescription = bundle.getString("description");

    }

    /*
     * Processing data get from Previous Screen
     * */
    private void handlingData() {
        if (presenter == null) return;

        // An id passed from the previous screen selects the renew request; otherwise a new
        // transaction is requested. Either way the result arrives in onUrlVnPay.
        if (0 < mTransId) {
            presenter.getUrlVnPay(mTransId, mOrderType, mAmount, mDescription);
        } else {
            presenter.getUrlVnPay(mOrderType, mAmount, mDescription);
        }
    }

    /*
     * Poll the payment status every 30 seconds for up to 6 minutes
     * */
    private void initTimeOutCheckStatus() {
        timerDisposable = LazyReminderTask.getInstance()
                .onStart(360000L, 30000, new LazyReminderTask.TaskListener() {
                    @Override
                    public void onFinished() {
                        DebugLog.show("payment -> Finish");
                        // The timer stops its own subscription when the whole period ends.
                        // onVerifyVnpay and onDestroyView also stop it.
                        LazyReminderTask.getInstance().onStop(timerDisposable);
                    }

                    @Override
                    public void onForeground(long count) {
                        DebugLog.show("payment -> progressing :: " + count);
                        if (presenter != null) presenter.verifyVnpay(mTransId, 0);
                    }
                });
    }

    /**
     * Kept in a field so that init registers this same listener instance.
     */
    private final StompListener.Transporter mTransporter = payload -> handlePaymentMessage(payload);

    /*
     * Catch the payment::MSG notification
     * */
    private void handlePaymentMessage(String payload) {
        DebugLog.show("payment -> " + payload);
        if (TextUtils.isEmpty(payload)) return;
        // Zero means no transaction yet or checking already finished, so early or late messages
        // are ignored.
        if (0 == mTransId) return;

        // The payload is parsed twice. The outer envelope must have type MSG_PAYMENT and topic
        // payment. Its data string is then parsed as SocketPayment, and the inner event must carry
        // the current transaction id.
        SocketEntity socket = ParserUtil.getInstance().parseJsonToObject(payload, SocketEntity.class);
        if (socket != null && "MSG_PAYMENT".equals(socket.getType()) && "payment".equals(socket.getTopic())) {
            SocketPayment payment = ParserUtil.getInstance().parseJsonToObject(socket.getData(), SocketPayment.class);
            PaymentEvent event = payment != null ? payment.getData() : null;
            // A match ends checking with origin 0: the socket and the timer stop, and no event is
            // posted from here.
            if (event != null && mTransId == event.getTransId()) onVerifyVnpay(null, 0);
        }
    }

    private void setProgressBarVisibility(int visibility) {
        if (progressBar != null) progressBar.setVisibility(visibility);
    }

    /**
     * A single client used by the WebView created in openWebView. Its callbacks read and update
     * schemeRedirect.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            setProgressBarVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            super.onPageFinished(view, url);
            setProgressBarVisibility(View.GONE);

            if (TextUtils.isEmpty(url)) return;
            DebugLog.show("vnpay", "onPageFinished url -->" + url);

            // Branch order matters. Return URLs are judged first by their query parameters. Next,
            // the confirm page arms "visa_success". Next, any URL containing schemeRedirect counts
            // as a scheme redirect. Only after those are the armed success or cancel states
            // consumed. Example: after a Transaction/Confirm page, the next finished page that
            // matches none of the earlier tests resets the state and reports REDIRECT.
            if (url.contains("vnpay/return")) {

                if (getQueryString(url)) {
                    pageFinished(ERROR);
                } else {
                    pageFinished(REDIRECT);
                }
            } else if (url.contains("Transaction/Confirm")) {
                schemeRedirect = "visa_success";
            } else if (url.contains(schemeRedirect)) {
                pageFinished(SCHEME);
            } else if ("visa_success".equals(schemeRedirect)) {
                schemeRedirect = "com.ilogic.ios.customer";
                pageFinished(REDIRECT);
            } else if ("visa_cancel".equals(schemeRedirect)) {
                schemeRedirect = "com.ilogic.ios.customer";
                pageFinished(ERROR);
            }

        }

        @Override
        public void onReceivedError(android.webkit.WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            setProgressBarVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            if (TextUtils.isEmpty(url)) return false;
            DebugLog.show("vnpay", "shouldOverrideUrlLoading url -->" + url);

            if (url.startsWith("intent://")) {
                try {
                    Context context = view.getContext();
                    Intent intent = new Intent();

                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                    if (intent == null) return false;

                    // Adding BROWSABLE and clearing the component and selector makes the link
                    // resolve like an ordinary browser link, not go to a named component.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);

                    // Stops the current load so the WebView does not try to render the intent URL
                    // itself.
                    view.stopLoading();

                    PackageManager packageManager = context.getPackageManager();
                    ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

                    // If no activity matches but the intent names a package, that package's store
                    // page opens instead. If neither applies, nothing is launched, but the URL is
                    // still reported as handled.
                    if (info != null) {
                        context.startActivity(intent);
                    } else if (intent.getPackage() != null) {
                        String packagename = intent.getPackage();
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + packagename));

                        context.startActivity(marketIntent);
                    }

                    return true;
                } catch (URISyntaxException e) {
                    return false;
                }
            } else if (url.contains("Payment/Error")) {
                pageFinished(ERROR);
                return true;
            } else if (url.contains("vnpay/return")) {

                // A failed return only arms "visa_cancel" here and lets the load continue.
                // onPageFinished then reports the result for this URL from its query string.
                if (getQueryString(url)) {
                    schemeRedirect = "visa_cancel";
                }
            }

            return false;
        }
    };

    /*
     * Handle enclosing logic between WebView and Other Scheme
     * */
    private void pageFinished(int from) {
        // ERROR reports the resource message without asking the server. With no transaction id,
        // the outcome is reported directly with no message. Otherwise the presenter checks the
        // server and calls onVerifyVnpay itself.
        if (ERROR == from) {
            onVerifyVnpay(getString(R.string.ECS_VNP_100000), from);
            return;
        } else if (0 == mTransId) {
            onVerifyVnpay(null, from);
            return;
        }

        if (presenter != null) presenter.verifyVnpay(mTransId, from);
    }

    /*
     Check errors from vnPay
        vnp_ResponseCode : Mã phản hồi kết quả thanh toán
            00 : thanh toán thành công
        vnp_TransactionNo : Mã giao dịch có tại VNPAY-QR
            0 : giao dịch không thanh toán thành công
     * */
    private boolean getQueryString(String url) {
        // Returns true when the return URL shows failure: either vnp_TransactionNo equals "0", or
        // vnp_ResponseCode parses to a non-zero integer. Examples: code "00" parses to 0 and gives
        // false, code "24" gives true, and a missing or non-numeric code gives false.
        Uri uri = Uri.parse(url);

        Set<String> keys = uri.getQueryParameterNames();
        boolean error = false;
        String no = "";
        String code = "";
        HashMap<String, String> tmp = new HashMap<>();

        for (String key : keys) {
            if (null == key) continue;

            String value = uri.getQueryParameter(key);

            if (null != value) {
                tmp.put(key, value);
            }

            DebugLog.show("flow " + key + " = " + value);

            if ("vnp_TransactionNo".equals(key)) {
                no = value;
            }

            if ("vnp_ResponseCode".equals(key)) {
                code = value;
            }

        }

        // 1 trường hợp lỗi
        if ("0".equals(no)) {
            return true;
        }

        // 2 trường hợp lỗi
        try {
            // A missing code stays "", which throws here and so ends as false.
            error = Integer.parseInt(code) != 0;
        } catch (NumberFormatException e) {
            error = false;
        }

        return error;
    }

    private void openWebView(String url) {
        // Open Web View
        if (0 < mTransId) initTimeOutCheckStatus();

        CustomWeb web = CustomWeb.builder()
                .setUrl(url)
                .setCallback(webSettings -> {
                    webSettings.setUserAgentString(webSettings.getUserAgentString() + ";" + "VNPAYAPP");
                })
                .build(baseContext());

        // Attaches the WebView to the layout container, then loads the page with webViewClient so
        // the URL checks above apply.
        wrapAbout.addView(web.getView());

        web.loadView(webViewClient);
    }

    private void openChrome(String url) {
        // Schedules the launch through LazyReminderTask. The listener disposes its own
        // subscription on its first call, so the browser opens only once.
        disposable = LazyReminderTask.getInstance().onStart(1000L, 1000L, launchChrome(url));
    }

    private LazyReminderTask.TaskListener launchChrome(String url) {
        return () -> {
            LazyReminderTask.getInstance().onStop(disposable);
            // A null or empty URL falls back to a default page. sendEvent always passes null here.
            String toLoad = !TextUtils.isEmpty(url) ? url : "https://google.com";

            Intent fireFoxIntent = new Intent(Intent.ACTION_VIEW);
            fireFoxIntent.setData(Uri.parse(toLoad));
            // Tries Chrome first. If that fails, clearing the package lets any app that handles
            // the URL open it.
            fireFoxIntent.setPackage("com.android.chrome");

            try {
                startActivity(fireFoxIntent);
            } catch (ActivityNotFoundException ex) {
                fireFoxIntent.setPackage(null);
                startActivity(fireFoxIntent);
            }
        };
    }

    @Override
    public void onUrlVnPay(long transId, String paymentUrl) {
        // The id is kept both here, where it is cleared when checking ends, and in the presenter,
        // where it is kept for the posted event. An empty URL records the transaction but opens no
        // page.
        mTransId = transId;

        presenter.cacheTransId(transId);

        if (!TextUtils.isEmpty(paymentUrl)) {
            openWebView(paymentUrl);
        }
    }

    @Override
    public void onVerifyVnpay(String message, int from) {
        DebugLog.show("payment --> stopCheck");
        // Clearing the id turns later socket messages and polls into no-ops. It also makes a later
        // pageFinished report directly instead of asking the server again.
        mTransId = 0;

        // Destroy active Socket
        StompSocket.getInstance().removeTopic(socketDisposable);

        //Dispose timer
        LazyReminderTask.getInstance().onStop(timerDisposable);

        // Origin 2 opens a browser and posts nothing. Origins 1 and 4 post the result event.
        // Origin 0 (from polling and the socket) and any other value only stop checking.
        switch (from) {

            case 2: // Scheme redirect
                sendEvent(message, true);
                break;
            case 1:     // Redirect
                sendEvent(message, false);
                break;

            case 4:     // Error from vnPay

                sendEvent(message, false);
                break;

        }
    }

    @Override
    public void showMessage(String message) {
        DebugLog.showToast(getContext(), message);
    }

    // Send Event back to ThirdApp
    private void sendEvent(String message, boolean openChrome) {
        // The presenter fills in the id from its cached copy, because mTransId here is already 0
        // when this runs.
        IlogicPaymentBus bus = presenter.getEntity(message);

        if (!openChrome) {
            sendEventAndFinish(bus);
        } else {
            openChrome(null);
        }

    }

    private void sendEventAndFinish(IlogicPaymentBus entity) {
        // Null entities are skipped, though presenter.getEntity always returns one.
        if (null != entity) EventBus.getDefault().post(entity);
    }

}
