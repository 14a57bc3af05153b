/*
 * Runs the QR payment flow for a view. initPayment stores the amount, picks the provider logo,
 * sends the matching QR request through BaseService, and passes the formatted amount to the view.
 * When a request succeeds, the view gets the transaction id and QR data, and onChecking passes
 * that id and the stored amount to the PaymentHelper singleton, whose callbacks send back a
 * checked transaction or an error. Each view call is wrapped in isLife(), so replies that arrive
 * after the view has gone are dropped. destroyView detaches the helper's listener.
 */
package vn.obranix.sdk.basic.payment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import io.reactivex.disposables.Disposable;


import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BasePresenter;
import vn.obranix.sdk.basic.base.BaseService;
import vn.obranix.sdk.basic.payment.entity.PaymentQREntity;
import vn.obranix.sdk.basic.retrofit.ILogicListener;
import vn.obranix.sdk.basic.utils.StringUtil;

class PaymentPresenter extends BasePresenter<IPayment.View> implements IPayment.Presenter {

    private static final String TOPIC_MSG_PAYMENT = "MSG_PAYMENT";
    private static final String TOPIC_PAYMENT = "payment";

    private Disposable socketDisposable;
    private Disposable taskDisposable;

    private long currentTransId;
    private long mBalance;

    public PaymentPresenter(IPayment.View v) {
        super(v);
    }

    /**
     * Uses mBalance as it stands when the QR request succeeds, so initPayment must have set it
     * first. On success only the transaction id reaches the view; the helper's money argument is
     * ignored.
     */
    private void onChecking(long transId) {
        PaymentHelper.getInstance().startCheck(transId, mBalance, new PaymentListener.Helper() {
            @Override
            public void onError(String msg) {
                if (isLife()) getListener().showMessage(getString(msg));
            }

            @Override
            public void onSuccess(long transId, long money) {
                if (isLife()) getListener().onChecked(transId);
            }
        });
    }


    @Override
    public void destroyView() {
        super.destroyView();
        PaymentHelper.getInstance().removeListener();
    }

    @Override
    public void initPayment(IPayment.Type type, long amount, String paymentInfo) {
        mBalance = amount;
        Drawable icon = null;
        // Both checks call equals on the constant, so a null type causes no exception. A type that
        // matches neither leaves the icon null and sends no request, and the view still gets the
        // amount.
        if (IPayment.Type.MOMO_QR.equals(type)) {
            icon = ContextCompat.getDrawable(baseContext(), R.drawable.logo_momo);
            withMomoQR(amount, paymentInfo);
        }
        if (IPayment.Type.VNPAY_QR.equals(type)) {
            icon = ContextCompat.getDrawable(baseContext(), R.drawable.logo_vnpay);
            withVnpayQR(amount, paymentInfo);
        }
        String money = StringUtil.getInstance().getCurrencyVN(amount);
        if (isLife()) getListener().onInitPayment(icon, money);
    }

    @Override
    public void withMomoQR(long amount, String content) {
        if (isLife()) getListener().showLoading();
        // A missing description becomes a generated one, for example amount 50000 gives "Momo
        // payment 50000".
        if (TextUtils.isEmpty(content)) {
            content = "Momo payment " + amount;
        }
        //Request payment
        BaseService.getInstance().momoQRRequest(amount, content, new ILogicListener<PaymentQREntity>(PaymentQREntity.class) {

            @Override
            public void onError(boolean isEncode, String code, String msg) {
                if (isLife()) {
                    getListener().hideLoading();
                    // The error code is resolved through getString, and msg is not shown.
                    getListener().showMessage(getString(code));
                }
            }

            @Override
            public void success(PaymentQREntity data) {
                if (isLife()) {
                    getListener().onQrCode(data.getTransId(), data.getQrData());
                    getListener().hideLoading();
                }
                // This runs outside the isLife() guard, so the status check starts even when no
                // view is attached.
                long transId = data.getTransId();
                onChecking(transId);
            }
        });
    }

    @Override
    public void withVnpayQR(long amount, String content) {
        // Unlike withMomoQR, this shows no loading indicator and passes the content through
        // unchanged, even when it is empty.
        BaseService.getInstance().vnpayQRRequest(amount, content, new ILogicListener<PaymentQREntity>(PaymentQREntity.class) {

            @Override
            public void onError(boolean isEncode, String code, String msg) {
                if (isLife()) {
                    getListener().hideLoading();
                    getListener().showMessage(getString(code));
                }
            }

            @Override
            public void success(PaymentQREntity data) {
                if (isLife()) {
                    getListener().onQrCode(data.getTransId(), data.getQrData());
                    getListener().hideLoading();
                }
                long transId = data.getTransId();
                onChecking(transId);
            }
        });
    }
}
