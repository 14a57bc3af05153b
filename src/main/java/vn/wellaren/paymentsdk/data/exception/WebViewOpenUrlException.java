package vn.wellaren.paymentsdk.data.exception;

import vn.wellaren.model.WellarenException;
import vn.wellaren.paymentsdk.data.model.PaymentResponse;

/**
 * Made fresh each time with 9027 and message id 0, holding the PaymentResponse supplied. Code
 * catching it fetches the response through getPaymentResponse to open the web page it needs.
 */
public final class WebViewOpenUrlException extends WellarenException {
    private final PaymentResponse paymentResponse;

    public WebViewOpenUrlException(PaymentResponse paymentResponse) {
        super(9027, null, 0);
        this.paymentResponse = paymentResponse;
    }

    public final PaymentResponse getPaymentResponse() {
        return paymentResponse;
    }
}
