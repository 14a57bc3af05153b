/*
 * Defines the contract between the payment web screen and its presenter: the presenter opens or
 * requests a payment page, then reports loading, messages and the final result back through the
 * view callbacks.
 */
package vn.obranix.sdk.basic.payment.vnpay;

import vn.obranix.sdk.basic.lazy.LazyIView;
import vn.obranix.sdk.basic.payment.entity.PaymentWebEntity;

class IVnPay {
  public interface View extends LazyIView {
    void onCreateNews();

    void onVnpayWeb(PaymentWebEntity entity);

    void onSuccess(long transId, long amount, boolean isScheme);
  }

  public interface Presenter {
    void initData(long amount, long transId, String paymentUrl);

    void webFinished(boolean isScheme);

    void withVnpayWeb(long amount, String paymentInfo, String orderType);
  }
}
