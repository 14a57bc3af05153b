/*
 * Turns the wallet's result Intent into a server verification. The public verifyMomo parses the
 * Intent through LazyAsyncTask. It then picks one of two PaymentService calls, depending on
 * whether a positive transaction id was given. Both calls report to the same IMomo.View callbacks,
 * each guarded by isLife. An empty parse result skips the server and is reported as cancellation.
 */
package vn.obranix.sdk.payment.ui.momo;

import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

import vn.obranix.sdk.basic.base.BasePresenter;
import vn.obranix.sdk.basic.other.DebugLog;
import vn.obranix.sdk.basic.retrofit.ILogicListener;
import vn.obranix.sdk.basic.service.LazyAsyncTask;
import vn.obranix.sdk.payment.entity.VerifyMoMo;
import vn.obranix.sdk.payment.service.PaymentService;

class MomoPresenter
  extends BasePresenter<IMomo.View>
  implements IMomo.Presenter
{
  public MomoPresenter(IMomo.View view)
  {
    super(view);
  }
  
  /**
   * Used when transId is positive: PaymentService.renewPaymentApp settles that existing
   * transaction with the wallet parameters.
   */
  private void verifyMomo(long transId, HashMap<String, String> params)
  {
    PaymentService.getInstance().renewPaymentApp(transId, params, new ILogicListener<VerifyMoMo>(VerifyMoMo.class)
    {
      public void onError(boolean silent, String error, String detail)
      {
        // Silent errors are dropped, and other errors only become a toast. No bus is posted on
        // error, so the payment screen stays open.
        if ((MomoPresenter.this.isLife()) && (!silent)) {
          MomoPresenter.this.getListener().showMessage(MomoPresenter.this.getMessage(error));
        }
      }
      
      public void success(VerifyMoMo result)
      {
        // The id passed to the view comes from the server response, not from the transId sent.
        if (MomoPresenter.this.isLife()) {
          MomoPresenter.this.getListener().onVerifyMomo(result.getTransId());
        }
      }
    });
  }
  
  /**
   * Used when transId is 0 or negative: verifyMoMoToken checks the wallet token, and the server
   * supplies the transaction id.
   */
  private void verifyMomo(final HashMap<String, String> params)
  {
    PaymentService.getInstance().verifyMoMoToken(params, new ILogicListener<VerifyMoMo>(VerifyMoMo.class)
    {
      public void onError(boolean silent, String error, String detail)
      {
        if ((MomoPresenter.this.isLife()) && (!silent)) {
          MomoPresenter.this.getListener().showMessage(MomoPresenter.this.getMessage(error));
        }
      }
      
      public void success(VerifyMoMo result)
      {
        if (MomoPresenter.this.isLife()) {
          MomoPresenter.this.getListener().onVerifyMomo(result.getTransId());
        }
      }
    });
  }
  
  public void verifyMomo(final long transId, final long amount, Intent intent)
  {
    LazyAsyncTask.getInstance().execute(new LazyAsyncTask.TaskListener<Intent, HashMap<String,String>>()
    {
      public HashMap<String, String> doInBackground(Intent resultIntent)
      {
        HashMap<String, String> map = new HashMap<String, String>();
        if (resultIntent != null)
        {
          // A missing status reads as -1, and only 0 counts as success; for example, status 5
          // returns an empty map.
          int status = resultIntent.getIntExtra("status", -1);
          DebugLog.show("flow --> "+status);
          if (status == 0) {
            String data = resultIntent.getStringExtra("data");
            // Status 0 with empty data also returns an empty map. phonenumber and description may
            // be null and are stored as null.
            if (!TextUtils.isEmpty(data))
            {
              String customerNumber = resultIntent.getStringExtra("phonenumber");
              String description = resultIntent.getStringExtra("description");

              // The amount comes from the caller, not the Intent, and is sent as its decimal
              // string, e.g. 50000 becomes "50000".
              map.put("amount", String.valueOf(amount));
              map.put("appData", data);
              map.put("customerNumber", customerNumber);
              map.put("description", description);
            }
          }
        }
        return map;
      }
      
      public void onPostExecute(HashMap<String, String> map)
      {
        // An empty map, from a null Intent or a non-success reply, ends the flow as cancelled with
        // no server call.
        if (map.size() == 0)
        {
          if (MomoPresenter.this.isLife()) {
            MomoPresenter.this.getListener().verifyCancelled();
          }
          return;
        }
        // For example, transId 42 goes to renewPaymentApp, while 0 goes to verifyMoMoToken.
        if (0L < transId) {
          MomoPresenter.this.verifyMomo(transId, map);
          return;
        }
        MomoPresenter.this.verifyMomo(map);
      }
    }, intent);
  }
}
