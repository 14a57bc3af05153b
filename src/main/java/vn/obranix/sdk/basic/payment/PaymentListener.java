package vn.obranix.sdk.basic.payment;

public interface PaymentListener {

	public interface Helper{
		void onError(String errorCode);

		void onSuccess(long transId, long total);
	}

	/**
	 * Called while the payment is still waiting.
	 */
	void onWaiting(long transId, String jsonChecked);

	/**
	 *
	 * @param isNotShown TRUE to stay at this screen and showing result
	 * 					FALSE to collapse this screen and return to previous one
	 */
	void onSuccess(long transId, long totalPaid, boolean isNotShown);

	void onError(String localizeSms);
}
