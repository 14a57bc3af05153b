/*
 * Base payload for payment requests that Gson turns into JSON under the names given in each
 * annotation. The constructor pulls the language and the consumer package name from the SDK
 * singleton, so that singleton has to be reachable whenever a request is built. The trace, request
 * and user IDs stay null until their setters are called.
 */
package vn.wellaren.paymentsdk.data.model;

import android.os.Build;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import vn.wellaren.model.WellarenRequest;
import vn.wellaren.paymentsdk.WellarenPaymentSDK;

public class BasePaymentRequest extends WellarenRequest {

    /**
     * Device API level as a decimal string, for example API 34 gives "34".
     */
    @SerializedName("OsVersion")
    @Expose
    private final String osVersion = String.valueOf(Build.VERSION.SDK_INT);

    @SerializedName("PartnerReferer")
    @Expose
    private final String partnerReferer;

    @Expose
    @SerializedName("SDKUserID")
    private String sdkUserID;

    @Expose
    @SerializedName("TraceId")
    private String traceId;

    @Expose
    @SerializedName("RequestId")
    private String requestId;

    public BasePaymentRequest() {
        super(WellarenPaymentSDK.Companion.getInstance().getPaymentOption().getLanguage(), "3.0.0-RC48");
        partnerReferer = WellarenPaymentSDK.Companion.getInstance().getConsumerPackageName();
    }

    public final String getRequestId() {
        return requestId;
    }

    public final String getSdkUserID() {
        return sdkUserID;
    }

    public final String getTraceId() {
        return traceId;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final void setSdkUserId(String sdkUserID) {
        this.sdkUserID = sdkUserID;
    }

    public final void setTraceId(String traceId) {
        this.traceId = traceId;
    }
}
