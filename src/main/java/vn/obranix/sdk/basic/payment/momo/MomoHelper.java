/*
 * Singleton that runs a MoMo in-app payment. doRequest keeps the config and starts the MoMo app
 * through AppMoMoLib. The caller then forwards the activity result to onResult, which reads the
 * returned Intent. A status 0 result with a token is sent to the backend by verifyToken, whose
 * success reports the transaction id through MyListener. Problems found in the Intent reach the
 * listener as transaction id 0 with a message, while a failed verification is shown only on the
 * view.
 */
package vn.obranix.sdk.basic.payment.momo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import vn.momo.momo_partner.AppMoMoLib;

import java.util.HashMap;

import vn.obranix.sdk.basic.base.BaseService;
import vn.obranix.sdk.basic.lazy.LazyIView;
import vn.obranix.sdk.basic.other.DebugLog;
import vn.obranix.sdk.basic.payment.entity.MomoVerified;
import vn.obranix.sdk.basic.retrofit.ILogicListener;

public class MomoHelper {

    private static MomoHelper instance;

    private MomoConfig momoConfig;

    private MomoHelper() {
    }

    public static MomoHelper getInstance() {
        // Locking on the class keeps first-time calls from different threads from creating two
        // instances.
        synchronized (MomoHelper.class) {
            if (instance == null) {
                instance = new MomoHelper();
            }
        }
        return instance;
    }

    private void verifyToken(String appData, String phone, String description, long amount, MyListener listener, LazyIView view) {
        if (view != null) view.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("appData", appData);
        map.put("customerNumber", phone);
        map.put("description", description);
        // Every map value is a String, so the amount is converted, for example 50000 becomes
        // "50000".
        map.put("amount", String.valueOf(amount));
        BaseService.getInstance().verifyMomoToken(map, new ILogicListener<MomoVerified>(MomoVerified.class) {

            @Override
            public void onError(boolean isEncode, String code, String msg) {
                // Shows the server's msg rather than the code, and the listener is not called on
                // this path.
                if (view != null) {
                    view.showMessage(msg);
                    view.hideLoading();
                }
            }

            @Override
            public void success(MomoVerified data) {
                // A null message tells the listener the payment succeeded.
                if (listener != null) listener.onSuccess(data.getTransId(), amount, null);
                if (view != null) view.hideLoading();
            }
        });
    }

    public void doRequest(Activity activity, MomoConfig config) {
        this.momoConfig = config;
        AppMoMoLib.getInstance().requestMoMoCallBack(activity, config.getData());
    }

    public void onResult(int resultCode, Intent data, MyListener listener, LazyIView view) {
        String msg = null;
        // momoConfig is set only by doRequest, so doRequest must have been called before this.
        long amount = momoConfig.getAmount();
        if (Activity.RESULT_OK != resultCode) {
            msg = "Result code is CANCEL";
        } else if (data == null) {
            msg = "Intent is NULL";
        } else {
            // A missing status reads as -1 and falls to the default branch, just like any value
            // other than 0 or 1.
            int status = data.getIntExtra("status", -1);
            DebugLog.show("Momo result status: " + status);
            switch (status) {
                case 0:
                    String token = data.getStringExtra("data");
                    if (!TextUtils.isEmpty(token)) {
                        String phoneNumber = data.getStringExtra("phonenumber");
                        String description = data.getStringExtra("description");
                        verifyToken(token, phoneNumber, description, amount, listener, view);
                        // Returns early so the failure report below is skipped while verification
                        // is in progress.
                        return;
                    } else msg = "Token is empty";
                    break;
                case 1:
                    msg = data.getStringExtra("message");
                    break;
                default:
                    msg = "Unknow error";
                    break;
            }
        }
        // Reports failure as transaction id 0. If status 1 came with no message, msg is empty and
        // the listener is not called at all.
        if (!TextUtils.isEmpty(msg) && listener != null) listener.onSuccess(0L, amount, msg);
    }

    /**
     * msg is null when verification succeeded and holds the reason otherwise.
     */
    public interface MyListener {
        void onSuccess(long transId, long amount, String msg);
    }
}
