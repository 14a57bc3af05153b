/*
 * Drives the payment screen's logic behind IVnPay.View. initData either opens a payment page the
 * caller already has or asks the view to request a new one through withVnpayWeb. Once a page is
 * shown, onChecking starts PaymentHelper polling the transaction, and webFinished runs one direct
 * status check after the page returns. Both paths share currentEntity and isScheme. Both report
 * success only while PaymentHelper is not stopped, and each stops it before reporting.
 */
package vn.obranix.sdk.basic.payment.vnpay;

import android.text.TextUtils;

import vn.obranix.sdk.basic.base.BasePresenter;
import vn.obranix.sdk.basic.base.BaseService;
import vn.obranix.sdk.basic.other.DebugLog;
import vn.obranix.sdk.basic.payment.PaymentHelper;
import vn.obranix.sdk.basic.payment.PaymentListener;
import vn.obranix.sdk.basic.payment.entity.PaymentWebEntity;
import vn.obranix.sdk.basic.retrofit.ILogicListener;

class VnPayPresenter extends BasePresenter<IVnPay.View> implements IVnPay.Presenter {
  // - Data -
  private PaymentWebEntity currentEntity;
  /**
   * Set by webFinished and read later by both the status-check callback and the polling listener,
   * so the most recent value passed in is the one reported.
   */
  private boolean isScheme;

  @Override
  @SuppressWarnings("WeakerAccess")
  public void destroyView() {
    super.destroyView();
    // Clearing the entity makes any later webFinished call skip the status check, and
    // removeListener detaches this presenter from the shared PaymentHelper.
    currentEntity = null;
    PaymentHelper.getInstance().removeListener();
  }

  @Override
  public void initData(long amount, long transId, String payUrl) {
    // A positive transId with a non-empty URL means the transaction already exists. Otherwise, for
    // example with transId 0, the view is asked to create one.
    if (0 < transId && !TextUtils.isEmpty(payUrl)) {
      currentEntity = new PaymentWebEntity();
      currentEntity.setTransId(transId);
      currentEntity.setPayUrl(payUrl);
      currentEntity.setAmount(amount);
      if (isLife()) getListener().onVnpayWeb(currentEntity);
      // Polling starts even when the view is gone, because only the view callbacks are guarded by
      // isLife.
      onChecking(transId, amount);
    } else if (isLife())
      getListener().onCreateNews();
  }

  @Override
  public void webFinished(boolean isScheme) {
    this.isScheme = isScheme;
    // Does nothing without a known transaction, or once the helper has been stopped by an earlier
    // success or error.
    if (currentEntity != null && !PaymentHelper.getInstance().isStopped()) {
      if (isLife()) getListener().showLoading();
      final long transId = currentEntity.getTransId();
      BaseService.getInstance().paymentStatus(transId, new ILogicListener<Object>(Object.class) {
        @Override
        public void onError(boolean isNetwork, String code, String message) {
          DebugLog.show("Clicked " + code);
          // A network error, or the code ECS_PAYMENT_01, leaves polling running. Any other server
          // code stops it and sends the raw key ECS_PAYMENT_02 to the view as the message.
          if (!"ECS_PAYMENT_01".equals(code) && !isNetwork) {
            PaymentHelper.getInstance().stopCheck();
            if (isLife()) {
              getListener().showMessage("ECS_PAYMENT_02");
              getListener().hideLoading();
            }
          }
        }

        @Override
        public void success(Object result) {
          DebugLog.show("Clicked --> Success");
          // Reports only if the helper has not been stopped in the meantime, then stops it so the
          // polling path cannot report the same payment again.
          if (!PaymentHelper.getInstance().isStopped()) {
            PaymentHelper.getInstance().stopCheck();
            if (isLife()) {
              getListener().onSuccess(transId, currentEntity.getAmount(), isScheme);
              getListener().hideLoading();
            }
          }
        }
      });
    }
  }

  @Override
  public void withVnpayWeb(long amount, String paymentInfo, String orderType) {
    if (isLife()) getListener().showLoading();
    BaseService.getInstance().vnpayWebRequest(amount, paymentInfo, orderType, new ILogicListener<PaymentWebEntity>(PaymentWebEntity.class) {
      @Override
      public void onError(boolean isNetwork, String code, String message) {
        if (isLife()) {
          getListener().showMessage(getString(code));
          getListener().hideLoading();
        }
      }

      @Override
      public void success(PaymentWebEntity entity) {
        // A null response only hides loading and leaves currentEntity unchanged.
        if (entity != null) {
          currentEntity = entity;
          // The requested amount is stored on the entity so that webFinished can report it later.
          currentEntity.setAmount(amount);
          if (isLife()) getListener().onVnpayWeb(entity);
          onChecking(entity.getTransId(), amount);
        }
        if (isLife()) getListener().hideLoading();
      }
    });
  }

  // - Default -
  public VnPayPresenter(IVnPay.View view) {
    super(view);
  }

  /**
   * Registers the transaction with the shared PaymentHelper. Its errors become view messages, and
   * its successes are forwarded with the current isScheme flag.
   */
  private void onChecking(long transId, long amount) {
    PaymentHelper.getInstance().startCheck(transId, amount, new PaymentListener.Helper() {
      @Override
      public void onError(String message) {
        if (isLife()) {
          getListener().showMessage(message);
          getListener().hideLoading();
        }
      }

      @Override
      public void onSuccess(long transId, long amount) {
        if (isLife()) getListener().onSuccess(transId, amount, isScheme);
      }
    });
  }
}
