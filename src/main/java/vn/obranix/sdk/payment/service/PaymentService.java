/*
 * Wraps PaymentApi for callers. Each public method builds the Retrofit call and passes the
 * resulting Observable and the caller's listener to the inherited execute. getInstance hands out
 * one shared instance, which reads its base URL and partner key from BasicProvider when it is
 * first made, so BasicProvider must hold them before that first call. Primitive long arguments are
 * boxed into the Long parameters that PaymentApi declares.
 */
package vn.obranix.sdk.payment.service;

import io.reactivex.Observable;

import java.util.HashMap;

import vn.obranix.sdk.basic.BasicProvider;
import vn.obranix.sdk.basic.payment.entity.MomoQRRequest;
import vn.obranix.sdk.basic.payment.entity.PaymentQREntity;
import vn.obranix.sdk.basic.payment.entity.PaymentWebEntity;
import vn.obranix.sdk.basic.retrofit.ILogicListener;
import vn.obranix.sdk.basic.retrofit.ILogicResponse;
import vn.obranix.sdk.basic.retrofit.ILogicService;
import vn.obranix.sdk.payment.entity.VerifyMoMo;
import vn.obranix.sdk.payment.entity.VnPayResult;

public class PaymentService extends ILogicService {

    /**
     * Created lazily by getInstance and never reset in this class, so later changes to
     * BasicProvider's URL or key don't reach it.
     */
    private static PaymentService sInstance;
    private final PaymentApi restApi;


    public PaymentService() {
        super(BasicProvider.getInstance().ServiceUrl, BasicProvider.getInstance().PartnerKey);
        // startService receives the interface class and returns the implementation that every
        // method below calls.
        this.restApi = this.startService(PaymentApi.class);
    }

    public static PaymentService getInstance() {
        // Locking on the class makes concurrent first calls create only one instance. The null
        // check runs inside the lock on every call.
        synchronized (PaymentService.class) {
            if (sInstance == null) {
                sInstance = new PaymentService();
            }
        }
        return sInstance;
    }

    /**
     * Kiem tra trạng thái thanh toán của 1 trans
     */
    public void checkPaymentById(long transId, ILogicListener<Object> listener) {
        // Reaches the same endpoint as paymentStatus; only the method name differs.
        Observable<ILogicResponse> response = this.restApi.checkPaymentById(transId);
        this.execute(response, listener);
    }

    public void getPaymentUrlVnPay(long amount, String orderInfo, String orderType, ILogicListener<VnPayResult> listener) {
        Observable<ILogicResponse> response = this.restApi.getPaymentUrlVnPay(amount, orderInfo, orderType);
        this.execute(response, listener);
    }

    public void momoQRRequest(long amount, String orderInfo, ILogicListener<PaymentQREntity> listener) {
        MomoQRRequest momoQRRequest = new MomoQRRequest();
        // The amount goes into the body as its decimal string, so 150000 becomes "150000", while
        // the VNPay calls send it as a number in the query.
        momoQRRequest.setAmount(String.valueOf(amount));
        momoQRRequest.setOrderInfo(orderInfo);
        momoQRRequest.setExtraData("");

        Observable<ILogicResponse> response = this.restApi.momoQRRequest(momoQRRequest);
        this.execute(response, listener);
    }

    public void paymentStatus(long transId, ILogicListener<Object> listener) {
        Observable<ILogicResponse> response = this.restApi.paymentStatus(transId);
        this.execute(response, listener);
    }

    /**
     * transId fills the path and the params map is sent as the JSON request body.
     */
    public void renewPaymentApp(long transId, HashMap<String, String> params, ILogicListener<VerifyMoMo> listener) {
        Observable<ILogicResponse> response = this.restApi.renewPaymentApp(transId, params);
        this.execute(response, listener);
    }

    public void renewPaymentVNPay(long transId, long amount, String orderInfo, String orderType, ILogicListener<VnPayResult> listener) {
        Observable<ILogicResponse> response = this.restApi.renewPaymentVnPay(transId, amount, orderInfo, orderType);
        this.execute(response, listener);
    }

    public void verifyMoMoToken(HashMap<String, String> params, ILogicListener<VerifyMoMo> listener) {
        Observable<ILogicResponse> response = this.restApi.verifyMoMoToken(params);
        this.execute(response, listener);
    }

    public void vnpayQRRequest(long amount, String orderInfo, ILogicListener<PaymentQREntity> listener) {
        Observable<ILogicResponse> response = this.restApi.vnpayQRRequest(amount, orderInfo);
        this.execute(response, listener);
    }

    public void vnpayWebRequest(long amount, String orderInfo, String orderType, ILogicListener<PaymentWebEntity> listener) {
        Observable<ILogicResponse> response = this.restApi.vnpayWebRequest(amount, orderInfo, orderType);
        this.execute(response, listener);
    }
}
