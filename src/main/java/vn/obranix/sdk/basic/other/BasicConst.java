package vn.obranix.sdk.basic.other;

import android.os.Bundle;

import vn.obranix.sdk.basic.BasicProvider;

public class BasicConst {
	/** Activity result code for Network */
	public static final int ONRESULT_NETWORK = 9319;
	/** Activity result code for Location */
	public static final int ONRESULT_LOCATION = 3916;
	/** Broadcast & Intent action as Network service */
	public static final String BroadcastNetwork = BasicProvider.getInstance().BroadcastPrefix + ".NETWORK";
	/** Broadcast & Intent action as Location service */
	public static final String BroadcastLocation = BasicProvider.getInstance().BroadcastPrefix + ".LOCATION";
	/** Broadcast & Intent action as Socket status */
	public static final String BroadcastSocket = BasicProvider.getInstance().BroadcastPrefix + ".SOCKET";
	/**
	 * Broadcast & Intent action as Payment status
	 */
	public static final String BroadcastPayment = BasicProvider.getInstance().BroadcastPrefix + ".PAYMENT";


	public static Bundle paymentBundle(
			String momoKey,
			int momoEnv,
			Payment method,
			long orderAmount,
			String redirectUrl,
			String notifyUrl){

		Bundle bundle = new Bundle();
		bundle.putSerializable("payment_method", method);
		bundle.putLong("payment_amount", orderAmount);
		bundle.putString("payment_info", redirectUrl);
		bundle.putString("payment_guidance", notifyUrl);
		bundle.putString("momo_key", momoKey);
		bundle.putInt("momo_env", momoEnv);

		return bundle;
	}

	/**
	 * Payment methods for app, passed in the bundle as "payment_method"
	 */
	public enum Payment {
		/**
		 * Showing QR code from MOMO
		 */
		MOMO_QR,
		/**
		 * Jump to MOMO with attach request
		 */
		MOMO_INAPP,
		/**
		 * Showing QR code from VNPAY
		 */
		VNPAY_QR,
		/**
		 * Showing Web from VNPAY
		 */
		VNPAY_WEB;
	}

	/**
	 * Offer type with its string value
	 */
	public enum OfferType{
		PERCENTAGE("PERCENTAGE"),
		FIXED_AMOUNT("FIXED_AMOUNT"),
		DISCOUNT_AMOUNT("DISCOUNT_AMOUNT");


		private String stringValue;

		OfferType(String stringValue){
			this.stringValue = stringValue;
		}

		public String getVal(){
			return stringValue;
		}
	}
}
