package vn.obranix.sdk.basic.payment;

import android.graphics.drawable.Drawable;

import vn.obranix.sdk.basic.lazy.LazyIView;

interface IPayment {

	enum Type {
		MOMO_QR,
		VNPAY_QR;
	}

	interface View extends LazyIView {

		void onInitPayment(Drawable location, String appName);

		void onQrCode(long transactionId, String jsonChecked);

		void onChecked(long transactionId);
	}


	interface Presenter {

		/**
		 * Build a new request for customer payment
		 * @param payment Payment Methods {@link Type}
		 * @param amount Money wants to transfer
		 */
		void initPayment(Type payment,
						 long amount,
						 String info);


		/**
		 * Using MomoQR
		 * @param amount Money wants to transfer
		 */
		void withMomoQR(long amount,
						String info);


		/**
		 * Using VnPayQR
		 * @param amount Money wants to transfer
		 */
		void withVnpayQR(long amount,
						 String info);
	}
}
