/*
 * Drives the QR payment screen: it picks the provider from the payment type, asks PaymentService
 * for a QR code, shows it, then hands the transaction to PaymentHelper for status tracking. Helper
 * results reach the view only while isLife() holds, and destroyView detaches the helper's
 * listener. transferData must run before a QR response arrives, because tracking is skipped while
 * the stored payload is empty.
 */
package vn.obranix.sdk.payment.ui.paymentQR;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;


import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.BasicProvider;
import vn.obranix.sdk.basic.lazy.LazyPresenter;
import vn.obranix.sdk.basic.payment.entity.PaymentQREntity;
import vn.obranix.sdk.basic.retrofit.ILogicListener;
import vn.obranix.sdk.basic.utils.StringUtil;
import vn.obranix.sdk.payment.service.PaymentService;

class PaymentQrPresenter extends LazyPresenter<IPaymentQr.View> implements IPaymentQr.Presenter {

    /**
     * Amount from initPayment, passed to PaymentHelper as the balance reported on success.
     */
    private long mBalance = 0;

    /**
     * Empty by default, which turns off tracking in onChecking.
     */
    private String mJsonData = "";

    public PaymentQrPresenter(IPaymentQr.View view) {
        super(view);
    }

    @Override
    public Context baseContext() {
        return BasicProvider.getInstance().getContext();
    }

    @Override
    public void destroyView() {
        super.destroyView();

        PaymentHelper.getInstance().removeListener();
    }

    private void onChecking(long transId) {
        // Without a payload nothing is tracked, so neither a success nor a timeout is reported for
        // this transaction.
        if (TextUtils.isEmpty(this.mJsonData)) {
            return;
        }

        // startCheck replaces any transaction PaymentHelper was tracking before.
        PaymentHelper.getInstance().startCheck(transId, this.mBalance, this.mJsonData, new PaymentQrListener.Helper() {
            @Override
            public void onSuccess(long transId, long balance) {
                if (isLife()) getListener().onChecked(transId);
            }

            @Override
            public void onError(String errorCode) {
                // The helper's error code, such as the timeout code, goes through getString before
                // it is shown.
                if (isLife()) getListener().showMessage(getString(errorCode));
            }
        });
    }

    @Override
    public void initPayment(String paymentType, long amount, String senderName) {
        this.mBalance = amount;

        // Only MOMOQR and VNPAYQR start a request; any other type leaves the icon null and still
        // shows the formatted amount.
        Drawable icon = null;
        if ("MOMOQR".equals(paymentType)) {
            icon = ContextCompat.getDrawable(baseContext(), R.drawable.logo_momo);
            withMomoQR(amount, senderName);
        }

        if ("VNPAYQR".equals(paymentType)) {
            icon = ContextCompat.getDrawable(baseContext(), R.drawable.logo_vnpay);
            withVnpayQR(amount, senderName);
        }

        String amountF = StringUtil.getInstance().getCurrencyVN(amount);

        if (isLife()) getListener().onInitPayment(icon, amountF);
    }

    @Override
    public void transferData(String jsonData) {
        this.mJsonData = jsonData;
    }

    @Override
    public void withMomoQR(long amount, String senderName) {
        if (isLife()) getListener().showLoading();

        // An empty sender name is replaced; amount 50000 gives "Momo payment 50000".
        if (TextUtils.isEmpty(senderName)) {
            senderName = "Momo payment " + amount;
        }

        PaymentService.getInstance().momoQRRequest(amount, senderName, new ILogicListener<PaymentQREntity>(PaymentQREntity.class) {

            @Override
            public void success(PaymentQREntity response) {
                if (isLife()) {
                    getListener().onQrCode(response.getTransId(), response.getQrData());
                    getListener().hideLoading();
                }

                // Tracking starts even when the view is gone, since the helper callbacks check
                // isLife() themselves.
                long transId = response.getTransId();
                onChecking(transId);
            }

            @Override
            public void onError(boolean isNetwork, String status, String message) {
                if (isLife()) {
                    getListener().hideLoading();
                    getListener().showMessage(getString(status));
                }
            }
        });
    }

    @Override
    public void withVnpayQR(long amount, String senderName) {

        // Unlike withMomoQR, this neither shows the loading indicator nor replaces an empty sender
        // name.
        PaymentService.getInstance().vnpayQRRequest(amount, senderName, new ILogicListener<PaymentQREntity>(PaymentQREntity.class) {

            @Override
            public void success(PaymentQREntity response) {
                if (isLife()) {
                    getListener().onQrCode(response.getTransId(), response.getQrData());
                    getListener().hideLoading();
                }

                long transId = response.getTransId();
                onChecking(transId);
            }

            @Override
            public void onError(boolean isNetwork, String status, String message) {
                if (isLife()) {
                    getListener().hideLoading();
                    getListener().showMessage(getString(status));
                }
            }
        });
    }

}
