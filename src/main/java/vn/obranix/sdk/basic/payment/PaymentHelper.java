/*
 * Tracks one pending payment at a time from two sources: a STOMP topic that pushes status
 * messages, and a reminder timer that polls the payment status service on each tick. startCheck
 * clears any previous check, records the transaction id, balance and optional listener, then
 * starts both sources. stopCheck zeroes currentTransId and cancels both. Outcomes go to the
 * listener if one is set, otherwise to a package-scoped broadcast. The waiting code ECS_PAYMENT_01
 * never ends a check and never produces a report.
 */
package vn.obranix.sdk.basic.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import vn.obranix.sdk.basic.BasicProvider;
import vn.obranix.sdk.basic.base.BaseService;
import vn.obranix.sdk.basic.other.BasicConst;
import vn.obranix.sdk.basic.payment.entity.PaymentSocket;
import vn.obranix.sdk.basic.payment.entity.PaymentSocketData;
import vn.obranix.sdk.basic.retrofit.ILogicListener;
import vn.obranix.sdk.basic.service.LazyAsyncTask;
import vn.obranix.sdk.basic.service.LazyReminderTask;
import vn.obranix.sdk.basic.socket.ClientMessage;
import vn.obranix.sdk.basic.socket.StompListener;
import vn.obranix.sdk.basic.socket.StompSocket;
import vn.obranix.sdk.basic.utils.ParserUtil;

public class PaymentHelper{
	public static final String PAYMENT_WAITING = "ECS_PAYMENT_01";
	public static final String PAYMENT_ERROR = "ECS_PAYMENT_02";
	private static final String TOPIC_PAYMENT = "payment";
	private static final String TOPIC_MSG_PAYMENT = "MSG_PAYMENT";
	private static final String PAYMENT_TIMEOUT = "ECS_PAYMENT_TIMEOUT";
	
	private static PaymentHelper instance;
	private final Context context;
	private PaymentListener.Helper listener;
	/**
	 * 0 means no check is running; isStopped relies on this, so transaction id 0 cannot be
	 * tracked.
	 */
	private long currentTransId;
	private long mBalance;
	private Disposable taskDisposable, socketDisposable;

	private PaymentHelper(Context context) {
		this.context = context;
	}
	
	/**
	 * Each timer tick polls the server; if the timer runs out with no result, the check ends with
	 * PAYMENT_TIMEOUT.
	 */
	private void addTimer(final long transId){
		taskDisposable = LazyReminderTask.getInstance().onStart(225000, 45000, new LazyReminderTask.TaskListener() {

			@Override
			public void onForeground(long remainTime) {
				paymentStatus(transId);
			}
			
			@Override
			public void onFinished() {
				
				stopCheck();
				
				// stopCheck has just zeroed currentTransId, so isStopped() is true here and the
				// branch depends only on whether a listener is set.
				if(isStopped() && listener != null){
					
					listener.onError(PAYMENT_TIMEOUT);
					
				}else{
					sendBroadcast(transId, PAYMENT_TIMEOUT);
				}
				
			}
		});
	}
	
	private void addTopic(final long transId){
		
		// Socket messages arrive as raw JSON and are filtered and parsed in socketReceive's
		// background step.
		socketDisposable = StompSocket.getInstance().addTopic(TOPIC_PAYMENT, new StompListener.Transporter() {
			
			@Override
			public void onMessage(String msg) {
				
				socketReceive(msg);
			}
		});
	}

	public static PaymentHelper getInstance(){
		synchronized (PaymentHelper.class) {
			if(instance == null){
				instance = new PaymentHelper(BasicProvider.getInstance().getContext());
			}
			return instance;
		}
	}
	
	private boolean isWaiting(String errorCode){
		return PAYMENT_WAITING.equals(errorCode);
	}
	
	public boolean isStopped(){
		return 0 == currentTransId;
	}
	
	public void removeListener(){
		
		listener = null;
	}
	
	private void paymentStatus(final long transId){
		
		BaseService.getInstance().paymentStatus(transId, new ILogicListener<Object>(Object.class) {

			@Override
			public void success(Object data) {
				
				// A reply that arrives after stopCheck, with no new check started, is dropped.
				if(isStopped()){
					return;
				}
				
				stopCheck();
				
				if(listener != null){
					
					listener.onSuccess(transId, mBalance);
					
				}else{
					sendBroadcast(transId, null);
				}
			}

			@Override
			public void onError(boolean isNetwork, String errorCode, String errorSms) {
				// The waiting code and network failures leave the check running, so the next tick
				// polls again; any other error ends it with PAYMENT_ERROR.
				if(!isWaiting(errorCode) && !isNetwork){
					
					stopCheck();
					
					if(listener != null){
						
						listener.onError(PAYMENT_ERROR);
						
					}else{
						
						sendBroadcast(transId, PAYMENT_ERROR);
					}
				}
			}
			
			@Override
			public boolean skipNetwork() {
				return true;
			}
		});
	}
	
	private void sendBroadcast(final long transId, String errorCode){
		
		// A null errorCode means success, and the waiting code sends nothing; for example,
		// sendBroadcast(42, null) delivers trans_id 42, the stored balance and a null error_code.
		if(!isWaiting(errorCode)){
			
			Intent intent = new Intent();
			intent.setAction(BasicConst.BroadcastPayment);
			Bundle bundle = new Bundle();
			bundle.putLong("trans_id", transId);
			bundle.putLong("balance", mBalance);
			bundle.putString("error_code", errorCode);
			intent.putExtras(bundle);
			Context ctx = this.context;
			if(ctx != null){
				intent.setPackage(ctx.getPackageName());
				ctx.sendBroadcast(intent);
			}
		}
	}
	
	private void socketReceive(final String jsonData){
		
		LazyAsyncTask.getInstance()
			.execute(new LazyAsyncTask.TaskListener<String, Boolean>() {
				
				String mErrorCode;
				long mTransId;
				long mReceivedTransId;

				@Override
				public Boolean doInBackground(String param) {
					// Filters in order: the message must parse, have type MSG_PAYMENT, carry
					// non-empty data that parses to a PaymentSocket with inner data, and match
					// currentTransId; any miss returns false and nothing is reported.
					ClientMessage message = ParserUtil.getInstance().parseJsonToObject(param, ClientMessage.class);
					if (message == null) {
						return false;
					}
					if (!TOPIC_MSG_PAYMENT.equals(message.getType())) {
						return false;
					}
					String jsonData = message.getData();
					if (TextUtils.isEmpty(jsonData)) {
						return false;
					}
					PaymentSocket data = ParserUtil.getInstance().parseJsonToObject(jsonData, PaymentSocket.class);
					if (data == null) {
						return false;
					}
					PaymentSocketData dataReceived = data.getData();
					if (dataReceived == null) return false;
					long transId = dataReceived.getTransId();
					if (currentTransId == transId) {
						mReceivedTransId = transId;
						if(data.isSuccess()){
							// Stopping here, before onPostExecute runs, makes a poll success that
							// arrives in between see isStopped() and be dropped.
							stopCheck();
							mTransId = transId;
							
						}else{
							mErrorCode = dataReceived.getErrorCode();
						}
						return true;
					}
					return false;
				}
				
				@Override
				public void onPostExecute(Boolean isSuccess) {
					
					// A null result counts as false.
					if(isSuccess != null? isSuccess: false){
						
						if(listener != null){
							
							// mTransId stays 0 on a failure message; for example, a failure for
							// transaction 42 with code ECS_PAYMENT_01 reaches neither the listener
							// nor a broadcast and the check keeps running, while any other code is
							// reported as an error.
							if(0 < mTransId){
								listener.onSuccess(mTransId, mBalance);
							}else if(!isWaiting(mErrorCode)){
								listener.onError(mErrorCode);
							}
							
						}else{
							sendBroadcast(mReceivedTransId, mErrorCode);
						}
						
						// On success mErrorCode is null, so this branch also runs and calls
						// stopCheck a second time.
						if(!isWaiting(mErrorCode)) stopCheck();
					}
				}
			}, jsonData);
	}
	
	public void startCheck(final long transId, long balance, final PaymentListener.Helper hp){
		
		// Clearing first cancels the previous timer and subscription, so only one transaction is
		// tracked at a time.
		stopCheck();
		
		listener = hp;
		currentTransId = transId;
		mBalance = balance;
		
		// Both sources start only after the fields are set, because their callbacks compare
		// against currentTransId and read listener and mBalance.
		addTopic(transId);
		addTimer(transId);
	}
	
	public void stopCheck(){
		
		// Zeroing the id first makes callbacks still in flight that check isStopped or compare
		// currentTransId treat the check as ended.
		currentTransId = 0;
		
		LazyReminderTask.getInstance().onStop(taskDisposable);
		
		StompSocket.getInstance().removeTopic(socketDisposable);
	}
}
