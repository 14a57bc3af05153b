/*
 * Base class for SDK services. It builds a LazyHttpClient from a base URL and API key and attaches
 * an interceptor that adds the key and device headers to every request. startService turns
 * Retrofit interfaces into callable services. The error hooks that LazyRestApi invokes map HTTP
 * and network failures to RespCode values and deliver them to the listener's onError, or show a
 * retry dialog or send a network broadcast.
 */
package vn.obranix.sdk.basic.retrofit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.BasicProvider;
import vn.obranix.sdk.basic.dialog.LazyMessageDialog;
import vn.obranix.sdk.basic.other.BasicConst;
import vn.obranix.sdk.basic.other.DebugLog;
import vn.obranix.sdk.basic.service.LazyReminderTask;

public abstract class ILogicService extends LazyRestApi {
    /**
     * Shared by startService, which builds clients from it, and by the interceptor, which reads
     * the API key from it on each request.
     */
    public LazyHttpClient httpClient;

    /**
     * Takes its context from BasicProvider at construction. The interceptor field is already set
     * here because field initializers run right after super(), before this body.
     */
    public ILogicService(String url, String apikey) {
        super(BasicProvider.getInstance().getContext());
        LazyHttpClient.Builder builder = new LazyHttpClient.Builder();
        builder.withApiKey(apikey);
        builder.withBaseUrl(url);
        builder.setInterceptor(interceptor);
        this.httpClient = builder.build();
    }

    /**
     * Adds two fixed headers to each outgoing request; version carries the JVM's os.version
     * property.
     */
    private void addHeader(final Request.Builder builder) {
        builder.addHeader("device",
                "Android");
        builder.addHeader("version",
                "Version " + System.getProperty("os.version"));
    }

    /**
     * Reads httpClient only when a request runs, by which time the constructor has assigned it.
     */
    private final Interceptor interceptor = new Interceptor() {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();
            requestBuilder.addHeader("ilogic-api-key", httpClient.getApiKey());
            addHeader(requestBuilder);

            requestBuilder.method(original.method(), original.body());
            Request request = requestBuilder.build();
            Response response = chain.proceed(request);
            // Logged only after proceed returns, so a request that fails with IOException leaves
            // no URL in the log.
            DebugLog.show("retrofit URL: " + request.url().toString());
            return response;
        }
    };

    /**
     * Normalizes text for comparison, for example " User is disabled" becomes "user_is_disabled";
     * null or empty input is returned unchanged.
     */
    private String messageConvert(final String response) {
        return !TextUtils.isEmpty(response) ? response.trim().toLowerCase().replaceAll(" ", "_") : response;
    }

    /**
     * Sends nothing when the action is empty or there is no context.
     */
    private void sendBroadcast(final String action, final Bundle bundle) {
        if (!TextUtils.isEmpty(action)) {
            Intent intent = new Intent();
            intent.setAction(action);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            if (context != null) {
                context.sendBroadcast(intent);
            }
        }
    }

    /**
     * Drops the error when there is no listener; shouldRetry is always false on this path.
     */
    private void sendError(RestApiListener listener, String code, String msg) {
        if (listener != null) {
            listener.onError(false, code, msg);
        }
    }

    /**
     * Shows a timeout dialog whose positive button calls listener.onRetry(true), and starts a task
     * that closes the dialog on its own.
     */
    private void sendRetry(RestApiListener listener, FragmentManager fragmentManager) {
        // A one-slot holder lets the onDismissed lambda reach the task disposable, which is only
        // created after the dialog is built and shown.
        final Disposable[] task = new Disposable[1];
        LazyMessageDialog dialog = LazyMessageDialog.builder()
                .withContent(context.getResources().getString(R.string.ECI_002))
                .withPositive(context.getResources().getString(R.string.il_txt_try_again))
                .onPositive(data -> {
                    if (listener != null) {
                        listener.onRetry(true);
                    }
                })
                .withNegative(context.getResources().getString(R.string.il_close))
                .onDismissed(() -> LazyReminderTask.getInstance().onStop(task[0])).build();
        dialog.show(fragmentManager);
        // Dismissing the dialog by any path stops this task through onDismissed; an
        // IllegalStateException thrown by dismiss is ignored.
        task[0] = LazyReminderTask.getInstance().onStart(10000, 10000, () -> {
            if (dialog != null) {
                try {
                    dialog.dismiss();
                } catch (IllegalStateException e) {
                }
            }
        });
    }

    @Override
    public void errHttp(int errCode, ResponseBody errorBody, RestApiListener listener) {
        DebugLog.showError("retrofit error: http code " + errCode);
        if (errCode >= 500) {
            RespCode respCode = RespCode.SERVER_MAINTANCE;
            sendError(listener, respCode.getCode(), respCode.getMsg());
            return;
        }
        if (errCode >= 400 && errCode < 500) {
            // A body that cannot be converted gives null and falls through to the ERR_ fallback.
            ErrorEntity entity = convertErrorBody(ErrorEntity.class, errorBody);
            if (entity != null) {
                String error = entity.getError();
                if (!TextUtils.isEmpty(error)) {
                    if ("invalid_grant".equals(error)) {
                        String errorDescription = entity.getErrorDescription();
                        errorDescription = messageConvert(errorDescription);
                        if (!TextUtils.isEmpty(errorDescription)) {
                            if ("bad_credentials".equals(errorDescription)) {
                                RespCode respCode = RespCode.BAD_CREDENTIALS;
                                sendError(listener, respCode.getCode(), respCode.getMsg());
                                return;
                            } else if ("user_is_disabled".equals(errorDescription)) {
                                RespCode respCode = RespCode.USER_IS_DISABLED;
                                sendError(listener, respCode.getCode(), respCode.getMsg());
                                return;
                            } else if ("user_account_is_locked".equals(errorDescription)) {
                                RespCode respCode = RespCode.USER_ACCOUNT_IS_LOCKED;
                                sendError(listener, respCode.getCode(), respCode.getMsg());
                                return;
                            }
                        }
                    } else if ("unauthorized".equals(error)) {
                        RespCode respCode = RespCode.UNAUTHORIZED;
                        sendError(listener, respCode.getCode(), respCode.getMsg());
                        return;
                    } else if ("access_denied".equals(error)) {
                        RespCode respCode = RespCode.ACCESS_DENIED;
                        sendError(listener, respCode.getCode(), respCode.getMsg());
                        return;
                    } else {
                        // For other error values the normalized exception is logged, and only
                        // "bad_request" is mapped, to ECI_004.
                        String exception = entity.getException();
                        exception = messageConvert(exception);
                        DebugLog.showError("retrofit error: " + exception + "\n" + entity.getMessage());
                        if (!TextUtils.isEmpty(exception) && "bad_request".equals(exception)) {
                            RespCode respCode = RespCode.BAD_REQUEST;
                            sendError(listener, respCode.getCode(), respCode.getMsg());
                            return;
                        }
                    }
                }
            }
        }
        // Reached by every unmatched case, including codes below 400 and an invalid_grant with an
        // unknown description; for example, 404 gives code and message "ERR_404".
        String error = "ERR_" + errCode;
        sendError(listener, error, error);
    }

    @Override
    public void errNetwork(final boolean isExpire, final RestApiListener listener) {
        boolean isSkip = false;
        if (isExpire) {
            DebugLog.showError("retrofit error: network timeout");
            FragmentManager manager = listener != null ? listener.onRetry(false) : null;
            if (manager != null) {
                sendRetry(listener, manager);
            } else {
                RespCode respCode = RespCode.NETWORK_TIMEOUT;
                sendError(listener, respCode.getCode(), respCode.getMsg());
            }
        } else {
            // With no listener the offline case is only logged. skipNetwork suppresses only the
            // broadcast, and onError still fires, with its flag set to true unlike the other
            // errors sent here.
            if (listener != null) {
                isSkip = listener.skipNetwork();
                if (!isSkip) {
                    sendBroadcastNetwork();
                }
                RespCode respCode = RespCode.NETWORK_UNCONNECT;
                listener.onError(true, respCode.getCode(), respCode.getMsg());
            }
            DebugLog.showError("retrofit error: network un-connect -> isSkip: " + isSkip);
        }
    }

    @Override
    public void errUnknow(RestApiListener listener) {
        // Covers any Throwable that is neither HttpException nor IOException.
        DebugLog.showError("retrofit error Unknow");
        RespCode respCode = RespCode.UNKNOW_ERROR;
        sendError(listener, respCode.getCode(), respCode.getMsg());
    }

    public void sendBroadcastNetwork() {
        // Broadcasts BasicConst.BroadcastNetwork with extra network_alert set to true.
        Bundle data = new Bundle();
        data.putBoolean("network_alert", true);
        sendBroadcast(BasicConst.BroadcastNetwork, data);
    }

    /**
     * Each call builds a new Retrofit and OkHttpClient through createService and replaces the
     * Retrofit that convertErrorBody uses.
     */
    public <C> C startService(Class<C> service) {
        return this.createService(this.httpClient).create(service);
    }
}
