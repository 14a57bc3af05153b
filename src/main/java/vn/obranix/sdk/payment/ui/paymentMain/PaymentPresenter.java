/*
 * Reads PaymentActivity's launch extras and decides what the screen does next. getConfig supplies
 * defaults for absent keys, and handlingFlow dispatches on the payment type. Each flow method then
 * prepares the view's arguments, formatting a description from string resources where needed.
 * Every view call is guarded by isLife.
 */
package vn.obranix.sdk.payment.ui.paymentMain;

import android.os.Bundle;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BasePresenter;
import vn.obranix.sdk.basic.other.DebugLog;
import vn.obranix.sdk.basic.utils.StringUtil;

class PaymentPresenter
  extends BasePresenter<IPayment.View>
  implements IPayment.Presenter
{
  private static final String TAG = "PaymentPresenter";
  
  public PaymentPresenter(IPayment.View view)
  {
    super(view);
  }
  
  /**
   * The parameter order differs from gotoMomo's (transId, fee, amount, description, merchantName,
   * buildType), so keep the mapping aligned when editing either. A zero or negative amount skips
   * the wallet and confirms with transId 0; for example, amount 0 with transId 42 reports 0.
   */
  private void flowMomo(long transId, String merchantName, long amount, long fee, String senderName, String buildType)
  {
    if (amount <= 0L)
    {
      if (isLife()) {
        getListener().onPaymentConfirm(0L, "MOMO");
      }
    }
    else {
      // The note template takes four values in order: sender name, merchant name, the wallet label
      // resource and the amount formatted by getCurrencyVN.
      String des = String.format(getString(R.string.il_txt_momo_note), new Object[]{senderName, merchantName, getString(R.string.il_txt_momo_wallet_pay), StringUtil.getInstance().getCurrencyVN(amount)});
      if (isLife()) {
        getListener().gotoMomo(transId, fee, amount, des, merchantName, buildType);
      }
    }
  }
  
  private void flowPaymentQR(long amount, String senderName, String guidance, String jsonData, String paymentType)
  {
    if (isLife()) {
      getListener().onPaymentQR(amount, senderName, guidance, jsonData, paymentType);
    }
  }
  
  private void flowVnpay(String merchantName, long amount, long transId, String senderName, String orderType)
  {
    // Same zero-amount rule as flowMomo, reported as "VNPAY". Note that the parameter order here
    // is merchantName, amount, transId.
    if (amount <= 0L)
    {
      if (isLife()) {
        getListener().onPaymentConfirm(0L, "VNPAY");
      }
    }
    else {
      String des = String.format(getString(R.string.il_txt_description_payment), new Object[]{senderName, merchantName, getString(R.string.il_txt_vn_pay_wallet), StringUtil.getInstance().getCurrencyVN(amount)});
      if (isLife()) {
        getListener().gotoVnpay(transId, orderType, amount, des);
      }
    }
  }
  
  /**
   * Matching is exact and case-sensitive. "ZALOPAY", "CASH", "WALLET" and "B2B" only log. An
   * unrecognised or empty type makes no view call at all.
   */
  private void handlingFlow(long transId, long amount, String senderName, String paymentType, String orderType, String merchantName, long fee, String buildType, String guidance, String jsonData)
  {
    if ("MOMO".equals(paymentType)) {
      DebugLog.show(TAG, "flowMomo");
      flowMomo(transId, merchantName, amount, fee, senderName, buildType);
    } else if ("VNPAY".equals(paymentType)) {
      DebugLog.show(TAG, "flowVnpay");
      flowVnpay(merchantName, amount, transId, senderName, orderType);
    } else if ("ZALOPAY".equals(paymentType)) {
      DebugLog.show(TAG, "ZALOPAY");
    } else if ("CASH".equals(paymentType)) {
      DebugLog.show(TAG, "CASH");
    } else if ("WALLET".equals(paymentType)) {
      DebugLog.show(TAG, "WALLET");
    } else if ("B2B".equals(paymentType)) {
      DebugLog.show(TAG, "B2B");
    } else if ("MOMOQR".equals(paymentType)) {
      DebugLog.show(TAG, "MOMOQR");
      // Both QR types pass their type string on as paymentType, together with the guidance text
      // and JSON data.
      flowPaymentQR(amount, senderName, guidance, jsonData, paymentType);
    } else if ("VNPAYQR".equals(paymentType)) {
      DebugLog.show(TAG, "VNPAYQR");
      flowPaymentQR(amount, senderName, guidance, jsonData, paymentType);
    }
  }
  
  /**
   * A key missing from the bundle yields 0 or "", or "DEV" for buildType. A key present with a
   * null value yields null.
   */
  public void getConfig(Bundle bundle)
  {
    handlingFlow(
    (bundle.containsKey("transId") ? bundle.getLong("transId") : 0L), 
      (bundle.containsKey("amount") ? bundle.getLong("amount") : 0L), 
      (bundle.containsKey("senderName") ? bundle.getString("senderName") : ""), 
      (bundle.containsKey("paymentType") ? bundle.getString("paymentType") : ""), 
    (bundle.containsKey("orderType") ? bundle.getString("orderType") : ""), 
    (bundle.containsKey("merchantName") ? bundle.getString("merchantName") : ""), 
      (bundle.containsKey("fee") ? bundle.getLong("fee") : 0L), 
      (bundle.containsKey("buildType") ? bundle.getString("buildType") : "DEV"), 
      (bundle.containsKey("guidance") ? bundle.getString("guidance") : ""), 
      (bundle.containsKey("json_data") ? bundle.getString("json_data") : ""));
  }
}
