/*
 * Hosts one payment flow: it reads the extras built by BasicConst.paymentBundle, then shows a QR
 * or web fragment or hands off to the MoMo app, and reports the outcome as a package-scoped
 * payment broadcast before closing. Fragments report through the listener field, which only
 * records the transaction id and paid total. The MoMo path returns through onActivityResult, or
 * through a scheme URI handled in initScheme. initData must finish before dispatching, because
 * momoInApp reads the MoMo key and environment that it stores.
 */
package vn.obranix.sdk.basic.payment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseActivity;
import vn.obranix.sdk.basic.dialog.LazyMessageDialog;
import vn.obranix.sdk.basic.dialog.LazyProgressDialog;
import vn.obranix.sdk.basic.lazy.LazyIView;
import vn.obranix.sdk.basic.lazy.LazyTransit;
import vn.obranix.sdk.basic.other.BasicConst;
import vn.obranix.sdk.basic.other.BasicConst.Payment;
import vn.obranix.sdk.basic.other.DebugLog;
import vn.obranix.sdk.basic.payment.momo.MomoConfig;
import vn.obranix.sdk.basic.payment.momo.MomoHelper;
import vn.obranix.sdk.basic.payment.vnpay.VnPayWeb;

public class PaymentActivity
		extends BaseActivity
		implements LazyIView {

	private LazyProgressDialog progressDialog;
	/**
	 * Last transaction id and paid total reported by a fragment; initScheme sends them, and
	 * onError resets both to 0.
	 */
	private long mTransId;
	private long mBalance;
	private String momoKey;
	private int momoEnv;
	
	/**
	 * Passed to every shown fragment; onSuccess closes the screen unless keepOpen is true, and
	 * sends no broadcast itself.
	 */
	private PaymentListener listener = new PaymentListener() {
		
		@Override
		public void onWaiting(long transactionId, String jsonChecked) {
			DebugLog.show("flow Clicked onWaiting: " + transactionId);
			mTransId = transactionId;
		}
		
		@Override
		public void onSuccess(long transactionId, long totalPaid, boolean keepOpen) {
			DebugLog.show("flow Clicked onSuccess: " + transactionId + " - balance: " + totalPaid);
			mTransId = transactionId;
			mBalance = totalPaid;
			if(!keepOpen) onBackPressed();
		}
		
		@Override
		public void onError(String localizeSms) {
			mTransId = 0;
			mBalance = 0;
		}
	};
	
	private void appendView(Fragment fragment){
		LazyTransit.getInstance().replaceFragment(getSupportFragmentManager(), fragment, R.id.payment_content, false);
	}
	
	/**
	 * Chooses the screen by method; a null method, as when the bundle lacks payment_method,
	 * matches no branch and the activity shows no payment content.
	 */
	private void filterData(Payment method, long amount, String redirect, String guidance){
		
		if(Payment.MOMO_QR.equals(method)){
			PaymentView paymentView = PaymentView.newMomoQR(amount, "Demo Payment", "Momo Guidance");
			paymentView.setOnListener(listener);
			appendView(paymentView);
			
		}else if(Payment.MOMO_INAPP.equals(method)){
			// MoMo in-app shows no fragment; its result comes back through onActivityResult.
			momoInApp(amount);
			
		}else if(Payment.VNPAY_QR.equals(method)){
			PaymentView paymentView = PaymentView.newVnPayQR(amount, "Demo Payment", "VnPay Guidance");
			paymentView.setOnListener(listener);
			appendView(paymentView);
			
		}else if(Payment.VNPAY_WEB.equals(method)){
			VnPayWeb paymentView = VnPayWeb.newInstance(amount, "Demo Payment", "");
			paymentView.setOnListener(listener);
			appendView(paymentView);
		}
	}
	
	/**
	 * Every key is optional: a missing amount stays 0, missing strings stay null, and momoKey and
	 * momoEnv keep their current values.
	 */
	private void initData(Bundle bundle){
		Payment paymentMethod = null;
		if(bundle.containsKey("payment_method")){
			paymentMethod = (Payment) bundle.getSerializable("payment_method");
		}
		long amount = 0;
		if(bundle.containsKey("payment_amount")){
			amount = bundle.getLong("payment_amount");
		}
		String paymentInfo = null;
		if(bundle.containsKey("payment_info")){
			paymentInfo = bundle.getString("payment_info");
		}
		String paymentGuidance = null;
		if(bundle.containsKey("payment_guidance")){
			paymentGuidance = bundle.getString("payment_guidance");
		}
		if(bundle.containsKey("momo_key")){
			momoKey = bundle.getString("momo_key");
		}
		if(bundle.containsKey("momo_env")){
			momoEnv = bundle.getInt("momo_env");
		}
		
		// Dispatch runs last so that momoInApp sees the MoMo settings read above.
		filterData(paymentMethod, amount, paymentInfo, paymentGuidance);
	}
	
	/**
	 * Get back from scheme url
	 */
	private void initScheme() {
        Uri intentData = getIntent().getData();
        DebugLog.show("flow -> " + intentData);
        // Only an intent carrying a data URI, such as a return through the app's scheme, produces
        // a result; it sends whatever mTransId and mBalance hold, which are 0 if no fragment has
        // reported yet.
        if(intentData != null){
        	onPaymentResult(mTransId, mBalance, null);
        }
	}
	
	private void momoInApp(long amount) {
		MomoConfig.Builder builder = MomoConfig.newBuilder();
		builder.withMerchantCode(momoKey);
		// momoEnv 1 selects production; any other value, including the default 0 when momo_env is
		// absent, selects the development environment.
		if(1 == momoEnv){
			builder.envPro();
		}else{
			builder.envDev();
		}
		builder.withMerchantName("Sample Merchant");
		builder.withMerchantLabel("booking_box");
		builder.withAmount(amount);
		builder.withDescription("Demo testing");
		MomoHelper.getInstance().doRequest(this, builder.build());
	}
	
	/**
	 * Builds the payment broadcast with the keys trans_id, balance and error_sms, then closes the
	 * screen whether or not the broadcast was sent.
	 */
	private void onPaymentResult(long transId, long amount, String errorSms){
		Bundle bundle = new Bundle();
        bundle.putLong("trans_id", transId);
        bundle.putLong("balance", amount);
        bundle.putString("error_sms", errorSms);
        Intent intentBroadcast = new Intent();
        intentBroadcast.setAction(BasicConst.BroadcastPayment);
        intentBroadcast.putExtras(bundle);
		Context context = baseContext();
        if(context != null){
        	// Restricting the intent to this app's package keeps the result inside the app; with
        	// no context the broadcast is skipped but the screen still closes.
        	intentBroadcast.setPackage(context.getPackageName());
        	context.sendBroadcast(intentBroadcast);
        }
        onBackPressed();
	}
	
	
	@Override
	public void createView(Bundle savedInstanceState) {
        
		// Extras are null when the activity is launched without a bundle; no method screen is
		// shown then, but initScheme still runs.
		Bundle bundle = getIntent().getExtras();
        if(bundle != null){
        	initData(bundle);
        }
        
        initScheme();
	}

	@Override
	public void destroyView() {
		
	}
	
	@Override
	public void showLoading() {
		if(progressDialog == null){
			progressDialog = new LazyProgressDialog();
		}
		// The dialog is created once and reused by later calls.
		progressDialog.show(baseFragmentManager());
	}

	@Override
	public void hideLoading() {
		if(progressDialog != null){
			progressDialog.dismiss();	
		}
	}

	@Override
	public int layoutResource() {
		
		return R.layout.ilogic_payment_activity;
	}

	@Override
	public void showMessage(String localize) {
		LazyMessageDialog.builder()
			.withContent(localize)
			.withNegative(getString(R.string.il_close))
			.build().show(baseFragmentManager());
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DebugLog.show("flow here " + requestCode);
		// MoMo request code
		if(1000 == requestCode){
			// Request code 1000 marks the MoMo hand-off; MomoHelper parses the result, and the
			// listener here handles only onSuccess, forwarding it to onPaymentResult.
			MomoHelper.getInstance().onResult(resultCode, data, new MomoHelper.MyListener() {
				@Override
				public void onSuccess(long transId, long total, String msg) {
					onPaymentResult(transId, total, msg);
				}
			}, this);
		}
	}
}
