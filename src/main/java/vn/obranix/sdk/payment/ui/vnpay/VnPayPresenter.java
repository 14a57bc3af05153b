/*
 * Sends the payment requests through PaymentService and forwards results to the view only while
 * isLife() reports true. Both getUrlVnPay overloads pass a result to onUrlVnPay and turn a null
 * body into the ECI_004 message. They differ only in requesting a new payment or renewing a given
 * transaction. verifyVnpay checks a transaction's status and reports through onVerifyVnpay.
 * getEntity builds the outgoing event from the id stored by cacheTransId.
 */
package vn.obranix.sdk.payment.ui.vnpay;

import androidx.fragment.app.FragmentManager;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BasePresenter;
import vn.obranix.sdk.basic.retrofit.ILogicListener;
import vn.obranix.sdk.booking.Const;
import vn.obranix.sdk.payment.entity.IlogicPaymentBus;
import vn.obranix.sdk.payment.entity.VnPayResult;
import vn.obranix.sdk.payment.service.PaymentService;

class VnPayPresenter extends BasePresenter<IVnPay.View> implements IVnPay.Presenter {

    /**
     * The view's copy of the transaction id. Unlike the fragment's field, it is not cleared when
     * checking ends.
     */
    private long mTransId = 0;

    public VnPayPresenter(IVnPay.View view) {
        super(view);
    }

    public void cacheTransId(long transId) {
        this.mTransId = transId;
    }

    @Override
    public void getUrlVnPay(String orderType, long amount, String description) {
        PaymentService.getInstance().getPaymentUrlVnPay(amount, description, orderType, new ILogicListener<VnPayResult>(VnPayResult.class) {
            @Override
            public void success(VnPayResult object) {
                if (isLife()) {
                    if (object != null)
                        getListener().onUrlVnPay(object.getTransId(), object.getPayUrl());
                    else
                        getListener().showMessage(getString(R.string.ECI_004));
                }
            }

            @Override
            public void onError(boolean fatal, String code, String message) {
                // Fatal errors show nothing here; non-fatal ones show the text getMessage maps
                // from the code.
                if (isLife() && !fatal) {
                    getListener().showMessage(getMessage(code));
                }
            }
        });
    }

    @Override
    public void getUrlVnPay(long transId, String orderType, long amount, String description) {
        // Same callbacks as the first overload, but the request names the existing transaction.
        PaymentService.getInstance().renewPaymentVNPay(transId, amount, description, orderType, new ILogicListener<VnPayResult>(VnPayResult.class) {
            @Override
            public void success(VnPayResult object) {
                if (isLife()) {
                    if (object != null)
                        getListener().onUrlVnPay(object.getTransId(), object.getPayUrl());
                    else
                        getListener().showMessage(getString(R.string.ECI_004));
                }
            }

            @Override
            public void onError(boolean fatal, String code, String message) {
                if (isLife() && !fatal) {
                    getListener().showMessage(getMessage(code));
                }
            }
        });
    }

    @Override
    public void verifyVnpay(long transId, int from) {
        // Zero means no transaction or checking already ended, so no request is sent.
        if (0 == transId) return;

        PaymentService.getInstance().checkPaymentById(transId, new ILogicListener<Object>(Object.class) {
            @Override
            public void success(Object object) {
                // Any successful response counts as verified, and the body is ignored.
                if (isLife()) getListener().onVerifyVnpay(null, from);
            }

            @Override
            public void onError(boolean fatal, String code, String message) {
                if (isLife() && !fatal) {
                    // Code ECS_PAYMENT_01 gets no callback, so the socket and polling stay active
                    // and a later check can still succeed. Other non-fatal codes end checking with
                    // the mapped message.
                    if (!code.equals(Const.ECS_PAYMENT_01))
                        getListener().onVerifyVnpay(getMessage(code), from);
                }
            }

            @Override
            public FragmentManager onRetry(boolean next) {
                super.onRetry(next);
                // When next is true, the same check is sent again and null is returned. Otherwise
                // the base presenter's fragment manager is returned.
                if (next) {
                    verifyVnpay(transId, from);
                    return null;
                }
                return baseFragmentManager();
            }
        });
    }

    public IlogicPaymentBus getEntity(String message) {
        // The error is null on success. The method code 9110 and the type "VNPAY" are fixed for
        // every event from this screen.
        IlogicPaymentBus bus = new IlogicPaymentBus();
        bus.setTransId(mTransId);
        bus.setError(message);
        bus.setMethod(9110);
        bus.setPaymentType("VNPAY");
        return bus;
    }

}
