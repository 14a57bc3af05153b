/*
 * Runs one AppMoMoLib wallet payment inside PaymentActivity. onExtras fills the fields, and
 * createView builds the presenter. When mainLauch is false, createView also configures AppMoMoLib
 * and starts its token request. The wallet's reply arrives in onActivityResult. That method
 * finishes the activity on a non-OK code, or hands the data to MomoPresenter for server
 * verification. The presenter answers through onVerifyMomo or verifyCancelled, and both post an
 * IlogicPaymentBus on the default EventBus for PaymentActivity to return.
 */
package vn.obranix.sdk.payment.ui.momo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import vn.momo.momo_partner.AppMoMoLib;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseFragment;
import vn.obranix.sdk.basic.other.DebugLog;
import vn.obranix.sdk.payment.entity.IlogicPaymentBus;

public class MomoFragment
  extends BaseFragment
  implements IMomo.View
{
  private long amount = 0L;
  /**
   * An empty or null value leaves the AppMoMoLib environment untouched and merchantCode empty.
   */
  private String buildType = "";
  private String description = "";
  private long fee = 0L;
  /**
   * Defaults to true, which makes initMomo do nothing; PaymentActivity.gotoMomo passes mainLauch
   * false so the request is started.
   */
  private boolean iskMainLauch = true;
  private String merchantCode = "";
  private String merchantName = "";
  private MomoPresenter presenter;
  private long transId = 0L;
  
  
  private void finishActivity()
  {
    if (getActivity() != null) {
      getActivity().finish();
    }
  }
  
  private void initMomo()
  {
    if (!this.iskMainLauch)
    {
      // The merchant code and environment are set only when a build type is given. "PROD" in any
      // letter case selects production, and any other non-empty value selects development.
      if (!TextUtils.isEmpty(this.buildType))
      {
        this.merchantCode = getString(R.string.ILG_MOMO_KEY);

        if (this.buildType.equalsIgnoreCase("PROD"))
        {
          AppMoMoLib.getInstance().setEnvironment(AppMoMoLib.ENVIRONMENT.PRODUCTION);
        }
        else
        {
          AppMoMoLib.getInstance().setEnvironment(AppMoMoLib.ENVIRONMENT.DEVELOPMENT);

        }
      }

      // The request is a PAYMENT of type GET_TOKEN. The map below carries its fields, and it is
      // sent with the hosting activity, so the wallet's reply lands in that activity's
      // onActivityResult.
      AppMoMoLib.getInstance().setAction(AppMoMoLib.ACTION.PAYMENT);
      AppMoMoLib.getInstance().setActionType(AppMoMoLib.ACTION_TYPE.GET_TOKEN);
      HashMap<String, Object> map = new HashMap<>();
      map.put("merchantname", this.merchantName);
      map.put("merchantcode", this.merchantCode);
      map.put("amount", this.amount);
      map.put("description", this.description);
      map.put("fee", this.fee);
      map.put("merchantnamelabel", getString(R.string.il_txt_momo_merchant_name));

      AppMoMoLib.getInstance().requestMoMoCallBack(getActivity(), map);
    }
  }
  
  /**
   * transId 0 with success false marks a cancelled verification. The payment type is always "MOMO"
   * and the method a fixed constant.
   */
  private void setResultMomo(long transId, boolean success)
  {
    IlogicPaymentBus bus = new IlogicPaymentBus();
    bus.setTransId(transId);
    bus.setSuccess(success);
    bus.setPaymentType("MOMO");
    bus.setMethod(9111);
    EventBus.getDefault().post(bus);
  }
  
  public void createView(Bundle bundle)
  {
    // The presenter is created before initMomo starts the request, so onActivityResult finds it
    // set.
    this.presenter = new MomoPresenter(this);
    initMomo();
  }
  
  public int layoutResource()
  {
    return R.layout.ilogic_momo;
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);

    // PaymentActivity.onActivityResult forwards every result to each fragment in its nav host, so
    // results with other request codes are ignored here.
    if (AppMoMoLib.getInstance().REQUEST_CODE_MOMO == requestCode) {
    // -1 is Activity.RESULT_OK. Any other code finishes the activity without setting a result or
    // posting a bus.
    if (-1 != resultCode)
      {
        finishActivity();
        return;
      }

      if (this.presenter != null) {

        // The transId stored from the arguments, not anything in data, decides which server call
        // the presenter makes.
        this.presenter.verifyMomo(this.transId, this.amount, data);
      }
    }
  }

  public void onExtras(Bundle extras)
  {
    super.onExtras(extras);

    // Each key is read only when present, so missing keys keep the defaults above. A key present
    // with a null string still stores null.
    if (extras.containsKey("fee")) {
      this.fee = extras.getLong("fee");
    }
    if (extras.containsKey("transId")) {
      this.transId = extras.getLong("transId");
    }
    if (extras.containsKey("amount")) {
      this.amount = extras.getLong("amount");
    }
    if (extras.containsKey("description")) {
      this.description = extras.getString("description");
    }
    if (extras.containsKey("merchantName")) {
      this.merchantName = extras.getString("merchantName");
    }
    if (extras.containsKey("buildType")) {
      this.buildType = extras.getString("buildType");
    }
    if (extras.containsKey("mainLauch")) {
      this.iskMainLauch = extras.getBoolean("mainLauch");
    }
  }
  
  public void onVerifyMomo(long transId)
  {
    setResultMomo(transId, true);
  }
  
  public void showMessage(String message)
  {
    DebugLog.showToast(getContext(), message);
  }
  
  /**
   * Reached when the wallet reply is null, has a status other than 0, or carries empty data.
   */
  public void verifyCancelled()
  {
    setResultMomo(0L, false);
  }
}
