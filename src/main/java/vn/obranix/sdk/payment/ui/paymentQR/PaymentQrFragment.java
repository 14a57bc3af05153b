/*
 * Screen that shows a QR code for a payment and relays its result to the host. Arguments read in
 * onExtras fill the fields that createView hands to a PaymentQrPresenter, which requests the code
 * and calls back through the IPaymentQr.View methods to show the amount, icon, code, loading state
 * and messages. The optional PaymentQrListener is told when a code is ready and when the payment
 * is confirmed.
 */
package vn.obranix.sdk.payment.ui.paymentQR;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseFragment;
import vn.obranix.sdk.basic.widget.LazyImageView;
import vn.obranix.sdk.basic.widget.LazyProgressBar;
import vn.obranix.sdk.basic.widget.LazyTextView;
import vn.obranix.sdk.basic.zxing.ILogicQRView;

public class PaymentQrFragment extends BaseFragment implements IPaymentQr.View {

    /**
     * These defaults stay in place for any key missing from the arguments bundle.
     */
    private String paymentType = "";

    private long mAmount = 0;

    private String mPaymentInfo = "";

    private String mGuidance = "";

    private String mJsonData = "";

    private LazyTextView tvMessage;

    private LazyTextView tvGuidance;

    private LazyTextView tvAmount;

    private LazyTextView tvTrans;

    private LazyImageView ivIcon;

    private LazyProgressBar progressBar;

    private ILogicQRView qrCode;

    private PaymentQrPresenter presenter;

    private PaymentQrListener mListener;

    @Override
    public void createView(Bundle savedInstanceState) {
        this.tvMessage = findView(R.id.lztv_message);
        this.tvGuidance = findView(R.id.lztv_guidance);
        this.tvAmount = findView(R.id.lztv_amount);
        this.tvTrans = findView(R.id.lztv_trans);
        this.ivIcon = findView(R.id.lziv_icon);
        this.progressBar = findView(R.id.lz_progressBar);
        this.qrCode = findView(R.id.lz_qrCode);

        this.presenter = new PaymentQrPresenter(this);
        // The payload is stored before initPayment, so it is available when a QR response starts
        // status tracking, which is skipped for an empty payload.
        this.presenter.transferData(this.mJsonData);
        this.presenter.initPayment(this.paymentType, mAmount, this.mPaymentInfo);

        // The layout's guidance text is kept unless a non-empty one was passed.
        if (!TextUtils.isEmpty(this.mGuidance)) {
            this.tvGuidance.setText(this.mGuidance);
        }
    }

    @Override
    public void hideLoading() {
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public int layoutResource() {
        return R.layout.ilogic_payment_fragment;
    }

    @Override
    public void onChecked(long transId) {
        this.tvTrans.setText(String.valueOf(transId));

        if (this.mListener != null) {
            // Reports the amount given at start, not a value taken from the tracking result.
            this.mListener.onSuccess(this.mAmount, transId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches the presenter's PaymentHelper listener, so later outcomes are broadcast instead
        // of reaching this destroyed view.
        if (this.presenter != null) this.presenter.destroyView();
    }

    @Override
    public void onExtras(Bundle bundle) {
        super.onExtras(bundle);
        // senderName is kept as mPaymentInfo and later passed as the sender name to initPayment.
        if (bundle != null) {
            if (bundle.containsKey("payment_type")) {
                this.paymentType = bundle.getString("payment_type");
            }

            if (bundle.containsKey("amount")) {
                this.mAmount = bundle.getLong("amount");
            }

            if (bundle.containsKey("senderName")) {
                this.mPaymentInfo = bundle.getString("senderName");
            }

            if (bundle.containsKey("guidance")) {
                this.mGuidance = bundle.getString("guidance");
            }

            if (bundle.containsKey("json_data")) {
                this.mJsonData = bundle.getString("json_data");
            }
        }
    }

    @Override
    public void onInitPayment(Drawable icon, String amount) {
        this.tvAmount.setText(amount);
        this.ivIcon.setImageDrawable(icon);
    }

    @Override
    public void onQrCode(long transId, String code) {
        // The host receives the transaction id and code as soon as the code is shown.
        this.qrCode.bindCode(code, null);

        if (this.mListener != null) {
            this.mListener.onWaiting(transId, code);
        }
    }

    /**
     * Optional; without a listener the screen still works, but the host gets no callbacks.
     */
    public void setOnListener(PaymentQrListener itemListener) {
        this.mListener = itemListener;
    }

    @Override
    public void showLoading() {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String status) {
       this.tvMessage.setText(status);
    }

}
