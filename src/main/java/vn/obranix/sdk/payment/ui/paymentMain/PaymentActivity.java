/*
 * Hosts the payment flow and hands its outcome back to the launching caller. createView registers
 * on EventBus, builds PaymentPresenter and passes it the launch extras. The presenter answers in
 * one of two ways. A go-to callback restarts the nav graph at the matching fragment with a bundle
 * of arguments. onPaymentConfirm returns at once. Activity results are forwarded to the nav host's
 * child fragments. The final IlogicPaymentBus, whether posted by a fragment or built here, is
 * parcelled into the result Intent before the activity finishes.
 */
package vn.obranix.sdk.payment.ui.paymentMain;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.lazy.LazyActivity;
import vn.obranix.sdk.basic.lazy.LazyPresenter;
import vn.obranix.sdk.basic.other.DebugLog;
import vn.obranix.sdk.basic.widget.LazyImageButton;
import vn.obranix.sdk.payment.entity.IlogicPaymentBus;

public class PaymentActivity
  extends LazyActivity
  implements IPayment.View
{
  /**
   * Inflated once in init and reused. Each go-to callback changes its start destination and
   * installs it again.
   */
  private NavGraph graph;
  private NavController navController;
  private NavHostFragment navHost;
  private PaymentPresenter presenter;
  
  private void init()
  {
    NavHostFragment navHostFragment = (NavHostFragment)getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    this.navHost = navHostFragment;
    if (navHostFragment != null)
    {
      this.navController = navHostFragment.getNavController();
      this.graph = this.navController.getNavInflater().inflate(R.xml.nav_graph);
    }

    Bundle bundle = getIntent().getExtras();
    // Without extras the presenter is never consulted and the activity only shows its layout.
    if (bundle != null) {
      this.presenter.getConfig(bundle);
    }
  }
  
  private void setResult(IlogicPaymentBus bus)
  {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putParcelable("data", bus);
    intent.putExtras(bundle);
    // Every outcome, failures included, comes back this way, with the details inside the bus.
    setResult(RESULT_OK, intent);
    finish();
  }
  
  @Override
  public void createView(Bundle bundle)
  {
    // Paired with the unregister in onDestroy; while registered, onMessage receives every
    // IlogicPaymentBus posted on the default bus.
    EventBus.getDefault().register(this);
    this.presenter = new PaymentPresenter(this);
    // init calls the presenter, so the presenter must be created first.
    init();
    ((LazyImageButton)findViewById(R.id.bt_back)).setOnClickListener(view -> onBackPressed());
  }
  
  public static void handleBackClick(PaymentActivity activity, android.view.View v)
  {
    activity.onBackPressed();
  }

  @Override
  public void destroyView()
  {
    // Teardown is handed to the presenter when one exists.
    LazyPresenter presenter = this.presenter;
    if (presenter != null) {
      presenter.destroyView();
    }
  }
  
  @Override
  public void gotoMomo(long transId, long fee, long amount, String description, String merchantName, String buildType)
  {
    Bundle bundle = new Bundle();
    bundle.putLong("fee", fee);
    bundle.putLong("transId", transId);
    bundle.putLong("amount", amount);
    bundle.putString("description", description);
    bundle.putString("merchantName", merchantName);
    bundle.putString("buildType", buildType);
    bundle.putBoolean("mainLauch", false);
    // The go-to callbacks need graph and navController from init. Setting the start destination
    // and calling setGraph replaces the current screen, with this bundle as the fragment's
    // arguments. mainLauch false is what lets MomoFragment start the wallet request.
    this.graph.setStartDestination(R.id.momoFragment);
    this.navController.setGraph(this.graph, bundle);
  }
  
  @Override
  public void gotoVnpay(long transId, String orderType, long amount, String description)
  {
    Bundle bundle = new Bundle();
    bundle.putLong("transId", transId);
    bundle.putLong("amount", amount);
    bundle.putString("orderType", orderType);
    bundle.putString("description", description);
    this.graph.setStartDestination(R.id.vnPayFragment);
    this.navController.setGraph(this.graph, bundle);
  }
  
  @Override
  public int layoutResource()
  {
    return R.layout.ilogic_payment;
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);

    // AppMoMoLib is started with this activity, so its result lands here. Each child fragment of
    // the nav host receives the result and checks the request code itself.
    Fragment fg = this.navHost;
    if (fg != null)
    {
       for (Fragment fragment : fg.getChildFragmentManager().getFragments()) {
         fragment.onActivityResult(requestCode, resultCode, data);
       }
    }
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
  
  @Subscribe
  public void onMessage(IlogicPaymentBus bus)
  {
    setResult(bus);
  }
  
  @Override
  public void onPaymentConfirm(long transId, String paymentType)
  {
    // Built here rather than posted. transId is 0 from the zero-amount flows, and success is left
    // unset.
    IlogicPaymentBus bus = new IlogicPaymentBus();
    bus.setTransId(transId);
    bus.setPaymentType(paymentType);
    setResult(bus);
  }
  
  @Override
  public void onPaymentQR(long amount, String senderName, String guidance, String jsonData, String paymentType)
  {
    // The keys here are json_data and payment_type, which differ from the paymentType key in the
    // launch extras.
    Bundle bundle = new Bundle();
    bundle.putLong("amount", amount);
    bundle.putString("senderName", senderName);
    bundle.putString("guidance", guidance);
    bundle.putString("json_data", jsonData);
    bundle.putString("payment_type", paymentType);
    this.graph.setStartDestination(R.id.paymentQrFragment);
    this.navController.setGraph(this.graph, bundle);
  }
  
  @Override
  public void showMessage(String message)
  {
    DebugLog.showToast(this, message);
  }
}
