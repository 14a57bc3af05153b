/*
 * Lazily created singleton that sends payment requests through the BaseApi endpoints. Its
 * constructor reads ServiceUrl and PartnerKey from the BasicProvider instance once, so the
 * provider must exist and those fields must be set before the first getInstance call. Each request
 * method builds its call on restApi and passes it, with the caller's listener, to the inherited
 * execute.
 */
package vn.obranix.sdk.basic.base;

import java.util.HashMap;

import vn.obranix.sdk.basic.BasicProvider;
import vn.obranix.sdk.basic.payment.entity.MomoQRRequest;
import vn.obranix.sdk.basic.payment.entity.MomoVerified;
import vn.obranix.sdk.basic.payment.entity.PaymentQREntity;
import vn.obranix.sdk.basic.payment.entity.PaymentWebEntity;
import vn.obranix.sdk.basic.retrofit.ILogicListener;
import vn.obranix.sdk.basic.retrofit.ILogicService;

public class BaseService extends ILogicService {

    private static BaseService instance;

    private final BaseApi restApi;

    public static BaseService getInstance() {
        // Creation runs under the class lock, so concurrent first calls build only one instance.
        synchronized (BaseService.class) {
            if (instance == null) {
                instance = new BaseService();
            }
        }
        return instance;
    }

    private BaseService() {
        super(BasicProvider.getInstance().ServiceUrl, BasicProvider.getInstance().PartnerKey);
        restApi = startService(BaseApi.class);
    }

    public void verifyMomoToken(HashMap<String, String> params, ILogicListener<MomoVerified> listener) {
        execute(restApi.verifyMomoToken(params), listener);
    }

    public void momoQRRequest(long amount, String orderInfo, ILogicListener<PaymentQREntity> listener) {
        MomoQRRequest plainText = new MomoQRRequest();
        // The amount is sent as its decimal string, so 150000 becomes "150000", and the extra data
        // is always an empty string.
        plainText.setAmount(String.valueOf(amount));
        plainText.setOrderInfo(orderInfo);
        plainText.setExtraData("");
        execute(restApi.momoQRRequest(plainText), listener);
    }

    public void vnpayWebRequest(long amount, String orderInfo, String orderType, ILogicListener<PaymentWebEntity> listener) {
        // The long amount is boxed to Long for the query parameter.
        execute(restApi.vnpayWebRequest(amount, orderInfo, orderType), listener);
    }

    public void vnpayQRRequest(long amount, String orderInfo, ILogicListener<PaymentQREntity> listener) {
        execute(restApi.vnpayQRRequest(amount, orderInfo), listener);
    }

    public void paymentStatus(long paymentId, ILogicListener<Object> listener) {
        execute(restApi.paymentStatus(paymentId), listener);
    }
}
