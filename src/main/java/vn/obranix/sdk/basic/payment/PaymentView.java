/*
 * Fragment that shows one QR payment. The two factory methods store the type, amount, payment info
 * and guidance in the arguments Bundle. onExtras reads them back into fields, and createView binds
 * the widgets and creates the presenter, which calls back into this class through the
 * IPayment.View methods. onQrCode and onChecked pass progress on to the PaymentListener set by
 * setOnListener. If that listener is never set, nothing outside the screen learns of the result.
 */
package vn.obranix.sdk.basic.payment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseFragment;
import vn.obranix.sdk.basic.widget.LazyImageView;
import vn.obranix.sdk.basic.widget.LazyProgressBar;
import vn.obranix.sdk.basic.widget.LazyTextView;
import vn.obranix.sdk.basic.zxing.ILogicQRView;

public class PaymentView extends BaseFragment implements IPayment.View {

    private LazyImageView ivIcon;
    private LazyProgressBar progressBar;
    private LazyTextView tvAmount;
    private LazyTextView tvGuidance;
    private LazyTextView tvMessage;
    private LazyTextView tvTrans;
    private ILogicQRView qrCode;

    private long mBalance;
    private String mGuidance;
    private String mPaymentInfo;
    private IPayment.Type paymentType;

    private PaymentListener mListener;
    private PaymentPresenter presenter;

    /**
     * The keys written here must match the ones onExtras checks. Null paymentInfo or guidance are
     * stored as null entries, so containsKey still returns true and the fields read back as null.
     */
    private static Bundle getBundle(IPayment.Type type, long amount, @Nullable String paymentInfo, @Nullable String guidance) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("payment_type", type);
        bundle.putLong("amount", amount);
        bundle.putString("payment_info", paymentInfo);
        bundle.putString("guidance", guidance);
        return bundle;
    }

    public static PaymentView newMomoQR(long amount, @Nullable String paymentInfo, @Nullable String guidance) {
        Bundle bundle = getBundle(IPayment.Type.MOMO_QR, amount, paymentInfo, guidance);
        PaymentView instance = new PaymentView();
        instance.setArguments(bundle);
        return instance;
    }

    public static PaymentView newVnPayQR(long amount, @Nullable String paymentInfo, @Nullable String guidance) {
        Bundle bundle = getBundle(IPayment.Type.VNPAY_QR, amount, paymentInfo, guidance);
        PaymentView instance = new PaymentView();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void createView(Bundle savedInstance) {
        tvMessage = (LazyTextView) findView(R.id.lztv_message);
        tvGuidance = (LazyTextView) findView(R.id.lztv_guidance);
        tvAmount = (LazyTextView) findView(R.id.lztv_amount);
        tvTrans = (LazyTextView) findView(R.id.lztv_trans);
        ivIcon = (LazyImageView) findView(R.id.lziv_icon);
        progressBar = (LazyProgressBar) findView(R.id.lz_progressBar);
        qrCode = (ILogicQRView) findView(R.id.lz_qrCode);

        // createView depends on onExtras having filled the fields already. Otherwise the presenter
        // gets a null type and zero amount and shows only "0"-style amount text with no QR
        // request.
        presenter = new PaymentPresenter(this);
        presenter.initPayment(paymentType, mBalance, mPaymentInfo);
        // Empty or null guidance leaves the layout's own text in place.
        if (!TextUtils.isEmpty(mGuidance)) tvGuidance.setText(mGuidance);
    }

    @Override
    public void hideLoading() {
        // The null checks let the presenter call this, showLoading and showMessage before
        // createView has bound the widgets.
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }

    @Override
    public int layoutResource() {
        return R.layout.ilogic_payment_fragment;
    }

    @Override
    public void onChecked(long transId) {
        tvTrans.setText(String.valueOf(transId));
        // The listener gets the amount the screen was opened with, not an amount taken from the
        // check result.
        if (mListener != null) mListener.onSuccess(transId, mBalance, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter removes the PaymentHelper listener here, so no further check results reach
        // this fragment.
        if (presenter != null) presenter.destroyView();
    }

    @Override
    public void onExtras(Bundle extras) {
        super.onExtras(extras);
        if (extras.containsKey("payment_type"))
            paymentType = (IPayment.Type) extras.getSerializable("payment_type");
        if (extras.containsKey("amount")) mBalance = extras.getLong("amount");
        if (extras.containsKey("payment_info"))
            mPaymentInfo = extras.getString("payment_info");
        if (extras.containsKey("guidance")) mGuidance = extras.getString("guidance");
    }

    @Override
    public void onInitPayment(Drawable icon, String money) {
        tvAmount.setText(money);
        ivIcon.setImageDrawable(icon);
    }

    @Override
    public void onQrCode(long transId, String content) {
        // The raw QR string is shown as a code and also sent to the listener as the waiting
        // transaction's content.
        qrCode.bindCode(content, null);
        if (mListener != null) mListener.onWaiting(transId, content);
    }

    public void setOnListener(PaymentListener listener) {
        this.mListener = listener;
    }

    @Override
    public void showLoading() {
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String msg) {
        if (tvMessage != null) tvMessage.setText(msg);
    }
}
