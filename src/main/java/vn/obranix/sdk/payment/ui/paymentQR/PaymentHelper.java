/*
 * Tracks one QR payment at a time until it succeeds, fails or times out, and reports the outcome.
 * startCheck records the transaction, subscribes to a socket topic and starts a reminder task. The
 * reminder polls the payment-status service on each tick and reports a timeout when it ends, while
 * socket messages are parsed off the main thread and matched against the current transaction id.
 * currentTransId is the shared state: zero means stopped, and each path that settles the payment
 * clears it through stopCheck under the instance lock, so late or stale results are dropped.
 * Outcomes go to the Helper listener, or to a package-restricted broadcast when none is set.
 */
package vn.obranix.sdk.payment.ui.paymentQR;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import vn.obranix.sdk.basic.BasicProvider;
import vn.obranix.sdk.basic.payment.entity.PaymentSocket;
import vn.obranix.sdk.basic.payment.entity.PaymentSocketData;
import vn.obranix.sdk.basic.retrofit.ILogicListener;
import vn.obranix.sdk.basic.service.LazyAsyncTask;
import vn.obranix.sdk.basic.service.LazyReminderTask;
import vn.obranix.sdk.basic.socket.ClientMessage;
import vn.obranix.sdk.basic.socket.StompListener;
import vn.obranix.sdk.basic.socket.StompSocket;
import vn.obranix.sdk.basic.utils.ParserUtil;
import vn.obranix.sdk.payment.service.PaymentService;

public class PaymentHelper {

    /**
     * Message type a socket message must carry to count as a payment update; socketReceive ignores
     * every other type.
     */
    private static final String TOPIC_MSG_PAYMENT = "MSG_PAYMENT";

    /**
     * Socket topic subscribed in addTopic.
     */
    private static final String TOPIC_PAYMENT = "payment";
    /**
     * Status meaning the payment is still pending: it is never reported to the listener as an
     * error and never broadcast.
     */
    public static final String PAYMENT_WAITING = "ECS_PAYMENT_01";

    /**
     * Reported when the status service returns a failure that is neither pending nor a network
     * error.
     */
    public static final String PAYMENT_ERROR = "ECS_PAYMENT_02";

    /**
     * Reported when the reminder task finishes before any final result.
     */
    private static final String PAYMENT_TIMEOUT = "ECS_PAYMENT_TIMEOUT";

    private static PaymentHelper instance;

    private final Context context;

    /**
     * Subscription handles that stopCheck hands back to stop the reminder and drop the topic.
     */
    private Disposable taskDisposable;

    private Disposable socketDisposable;

    /**
     * Optional receiver of outcomes; when it is null, outcomes are broadcast instead.
     */
    private PaymentQrListener.Helper listener;

    /**
     * Transaction being tracked, zero when no check runs; it is read and written under the
     * instance lock.
     */
    private long currentTransId;

    /**
     * Value reported together with a success, both to the listener and in broadcasts.
     */
    private long mBalance;

    /**
     * Payload added to every broadcast when it is non-empty.
     */
    private String mJsonData;

    private PaymentHelper(Context context) {
        this.context = context;
    }

    private void addTimer(long transId) {
        // The reminder calls onForeground repeatedly and onFinished once when it ends; the handle
        // is kept so stopCheck can cancel it.
        this.taskDisposable = LazyReminderTask.getInstance().onStart(225000, 45000, new LazyReminderTask.TaskListener() {
            @Override
            public void onForeground(long second) {
                paymentStatus(transId);
            }

            @Override
            public void onFinished() {
                // stopCheck clears currentTransId, so isStopped() is true here and the timeout
                // goes to the listener when one is set, otherwise it is broadcast.
                stopCheck();
                if (isStopped() && listener != null) {
                    listener.onError(PAYMENT_TIMEOUT);
                } else {
                    sendBroadcast(transId, PAYMENT_TIMEOUT, mJsonData);
                }
            }
        });
    }

    private void addTopic(long transId) {
        // Every message on the topic goes to socketReceive, which filters it by type and
        // transaction id.
        this.socketDisposable = StompSocket.getInstance().addTopic(TOPIC_PAYMENT, new StompListener.Transporter() {
            @Override
            public void onMessage(String message) {
                socketReceive(message);
            }
        });
    }

    public static PaymentHelper getInstance() {
        // Lazily creates the single instance under the class lock, using the context from
        // BasicProvider.
        synchronized (PaymentHelper.class) {
            if (instance == null) instance = new PaymentHelper(BasicProvider.getInstance().getContext());
            return instance;
        }
    }

    private boolean isWaiting(String status) {
        return PAYMENT_WAITING.equals(status);
    }

    private void paymentStatus(final long transId) {
        PaymentService.getInstance().paymentStatus(transId, new ILogicListener<Object>(Object.class) {
            @Override
            public boolean skipNetwork() {
                return true;
            }

            @Override
            public void success(Object result) {
                // This check keeps a success from being reported after the socket, the timeout or
                // another poll has already ended the check.
                synchronized (PaymentHelper.this) {
                    if (isStopped()) return;

                    stopCheck();
                }
                if (listener != null) listener.onSuccess(transId, mBalance);
                else sendBroadcast(transId, null, mJsonData);
            }

            @Override
            public void onError(boolean isNetwork, String status, String message) {
                // Pending and network failures are ignored, so the reminder keeps polling.
                if (isWaiting(status) || isNetwork) return;

                synchronized (PaymentHelper.this) {
                    // A result for an older transaction, or one arriving after stopping, is
                    // dropped.
                    if (currentTransId != transId) return;

                    stopCheck();
                }
                if (listener != null) listener.onError(PAYMENT_ERROR);
                else sendBroadcast(transId, PAYMENT_ERROR, mJsonData);
            }
        });
    }

    private void sendBroadcast(long transId, String errorCode, String jsonData) {
        // Pending states are not broadcast; a null error code, as sent from the status success
        // path, marks a success.
        if (isWaiting(errorCode)) return;

        Intent intent = new Intent();
        intent.setAction("payment_jsonData.DEMO");

        Bundle bundle = new Bundle();
        bundle.putLong("payment_transId", transId);
        bundle.putLong("payment_balance", mBalance);
        bundle.putString("payment_errorCode", errorCode);
        if (!TextUtils.isEmpty(jsonData)) {
            bundle.putString("payment_jsonData", jsonData);
        }

        intent.putExtras(bundle);

        if (this.context != null) {
            // Limiting the intent to this app's package keeps the broadcast inside the app.
            intent.setPackage(this.context.getPackageName());
            this.context.sendBroadcast(intent);
        }
    }

    private void socketReceive(String json) {
        // Parsing runs in doInBackground, and the two fields below carry the outcome to
        // onPostExecute.
        LazyAsyncTask.getInstance().execute(new LazyAsyncTask.TaskListener<String, Boolean>() {

            // Set only on success and zero otherwise, which onPostExecute uses to tell success
            // from error.
            long mTransId;

            String mErrorCode;

            @Override
            public Boolean doInBackground(String body) {
                ClientMessage message = ParserUtil.getInstance().parseJsonToObject(body, ClientMessage.class);
                // Each step returns false on missing or malformed data, so a bad message is
                // dropped without any report.
                if (message == null) return false;

                if (!TOPIC_MSG_PAYMENT.equals(message.getType())) return false;

                String data = message.getData();
                if (TextUtils.isEmpty(data)) return false;

                PaymentSocket respPayment = ParserUtil.getInstance().parseJsonToObject(data, PaymentSocket.class);
                if (respPayment == null) return false;

                PaymentSocketData respData = respPayment.getData();
                if (respData == null) return false;

                long transId = respData.getTransId();
                // Matching happens under the lock; with currentTransId 42, a message for 41
                // returns false and nothing is reported.
                synchronized (PaymentHelper.this) {
                    if (currentTransId == transId) {
                        if (respPayment.isSuccess()) {
                            // Stopping under the same lock keeps a concurrent poll from reporting
                            // the same success.
                            stopCheck();
                            mTransId = transId;
                        } else {
                            mErrorCode = respData.getErrorCode();
                        }

                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onPostExecute(Boolean valid) {
                // A null result counts as invalid.
                if (valid != null ? valid : false) {
                    if (listener != null) {
                        if (0 < mTransId) listener.onSuccess(mTransId, mBalance);
                        else if (!isWaiting(mErrorCode)) listener.onError(mErrorCode);
                    } else {
                        sendBroadcast(mTransId, mErrorCode, mJsonData);
                    }

                    // Any outcome other than pending ends the check; after a success this repeats
                    // the earlier stop.
                    if (!isWaiting(mErrorCode)) stopCheck();
                }
            }
        }, json);
    }

    /**
     * Locks on the instance like the synchronized blocks elsewhere, so it sees the current state.
     */
    public synchronized boolean isStopped() {
        return 0 == currentTransId;
    }

    /**
     * Once the listener is removed, later outcomes fall back to broadcasts.
     */
    public void removeListener() {
        this.listener = null;
    }

    /**
     * Calls stopCheck first to drop the previous transaction's timer and subscription, and sets
     * the state before subscribing so callbacks see the new transaction.
     */
    public synchronized void startCheck(long transId, long balance, String jsonData, PaymentQrListener.Helper listener) {
        stopCheck();
        this.listener = listener;
        this.currentTransId = transId;
        this.mBalance = balance;
        this.mJsonData = jsonData;
        addTopic(transId);
        addTimer(transId);
    }

    public synchronized void stopCheck() {
        // Zeroing the id makes in-flight callbacks for the old transaction discard their results.
        this.currentTransId = 0;
        LazyReminderTask.getInstance().onStop(this.taskDisposable);
        StompSocket.getInstance().removeTopic(this.socketDisposable);
    }

}
