/*
 * Host screen of the booking flow. On creation it binds the header views, keeps the launch extras
 * and creates a MainPresenter with the fragment manager, then asks it to load the partner from
 * those extras. The presenter answers through the IMain.View callbacks: it swaps the dashboard or
 * detail fragment into R.id.wrap_content, styles the header or shows a message. Network or
 * location coming back repeats the same getPartner call with the saved extras, and payment
 * broadcasts are passed on to the presenter.
 */
package vn.obranix.sdk.booking;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import org.greenrobot.eventbus.EventBus;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseActivity;
import vn.obranix.sdk.basic.dialog.LazyMessageDialog;
import vn.obranix.sdk.basic.dialog.LazyProgressDialog;
import vn.obranix.sdk.basic.lazy.LazyTransit;
import vn.obranix.sdk.basic.other.BasicConst;
import vn.obranix.sdk.basic.widget.LazyImageButton;
import vn.obranix.sdk.basic.widget.LazyTextView;
import vn.obranix.sdk.booking.entity.CssTheme;
import vn.obranix.sdk.booking.eventbus.ForResultBus;
import vn.obranix.sdk.booking.module.dashboard.DashBoardFragment;
import vn.obranix.sdk.booking.module.detail.DetailFragment;
import vn.obranix.sdk.booking.module.search.SearchFragment;
import vn.obranix.sdk.booking.service.request.BookingRequest;

public class ILogicActivity extends BaseActivity implements IMain.View {

    private Bundle extras;
    private MainPresenter presenter;
    private FrameLayout wrapHeader;
    private LazyTextView tvTitle;
    private LazyImageButton btnBack;
    private LazyProgressDialog progressDialog;

    @Override
    public int layoutResource() {
        return R.layout.ilogic_main_activity;
    }

    @Override
    public void createView(Bundle savedState) {
        super.createView(savedState);
        // Runs before the presenter is built, so tvTitle and wrapHeader already exist when
        // customToolBar, onDashBoard or onCssLoader use them.
        initView();
        // Kept in a field so the network and location callbacks can repeat getPartner with the
        // same data; it is null when the activity was started without extras.
        extras = getIntent().getExtras();
        presenter = new MainPresenter(this, getSupportFragmentManager());
        presenter.getPartner(extras, baseContext());
    }

    @Override
    public void filterAction(IntentFilter intentFilter) {
        super.filterAction(intentFilter);
        // Adds "vn.obranix.payment" to the base filter; the handler below acts only when the name
        // equals BasicConst.BroadcastPayment.
        intentFilter.addAction("vn.obranix.payment");
    }

    @Override
    public void destroyView() {
        super.destroyView();
        // presenter is null until createView has run, hence the check.
        if (presenter != null) presenter.destroyView();
    }

    @Override
    public void broadcastReceiver(String broadcastName, Intent intent) {
        super.broadcastReceiver(broadcastName, intent);
        // Putting the constant first means a null broadcastName fails the check instead of
        // throwing. intent.getExtras() may be null and is passed on unchanged.
        if (BasicConst.BroadcastPayment.equals(broadcastName)) {
            if (presenter != null)
                presenter.broadcastPayment(intent.getExtras());
        }
    }

    @Override
    public void onLocationState(boolean isOn) {
        super.onLocationState(isOn);
        // While a SearchFragment is present, the location state goes out on the EventBus as a
        // ForResultBus instead of reloading. Otherwise only turning location on reloads the
        // partner; turning it off does nothing here.
        if (LazyTransit.getInstance().isExistedFragment(this.getSupportFragmentManager(), SearchFragment.class.getName())) {
            ForResultBus data = new ForResultBus();
            data.setLocation(isOn);
            EventBus.getDefault().post(data);
        } else if (isOn) {
            if (presenter != null) presenter.getPartner(extras, baseContext());
        }
    }

    @Override
    public void onNetworkState(boolean isOn) {
        super.onNetworkState(isOn);
        // Losing the network only dismisses the progress dialog; nothing is reloaded until it
        // returns.
        if (isOn) {
            if (presenter != null) presenter.getPartner(extras, baseContext());
        } else hideLoading();
    }

    @Override
    public void onDashBoard(int nav, double[] position, BookingRequest request, String waybill, boolean postMessage) {
        // The dashboard receives the header text shown at this moment, so it gets whatever title
        // customToolBar last set.
        LazyTransit.getInstance().replaceFragment(getSupportFragmentManager(),
                DashBoardFragment.newInstance(nav, position, request, tvTitle.getText().toString(), waybill, postMessage), R.id.wrap_content, false);
    }

    @Override
    public void onNavigationDetail(String title, String message, String waybill) {
        // Only the title and waybill reach DetailFragment; its third argument is null.
        LazyTransit.getInstance().replaceFragment(getSupportFragmentManager(),
                DetailFragment.newInstance(title, waybill, null), R.id.wrap_content, false);
    }

    @Override
    public void onNotFound(String message) {
        showMessage(message);
    }

    @Override
    public void onCssLoader(CssTheme cssTheme) {
        // Color.parseColor throws IllegalArgumentException for a color string it can't parse, e.g.
        // "#1E88E5" is accepted.
        int resColor = Color.parseColor(cssTheme.getHeaderBackground());
        wrapHeader.setBackgroundColor(resColor);
        resColor = Color.parseColor(cssTheme.getHeaderColorTitle());
        tvTitle.setTextColor(resColor);
    }

    @Override
    public void customToolBar(int visible, String title) {
        super.customToolBar(visible, title);
        wrapHeader.setVisibility(visible);
        tvTitle.setText(title);
    }

    @Override
    public void showLoading() {
        // Created on first use and reused, so every later showLoading shows the same dialog.
        if (progressDialog == null) progressDialog = new LazyProgressDialog();
        progressDialog.show(baseFragmentManager());
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        // Closing any message through its negative button runs onMessageDismissed, which leaves
        // the screen.
        LazyMessageDialog.builder().withContent(message)
                .withNegative(getResources().getString(R.string.il_close))
                .onNegative(tag -> onMessageDismissed(tag))
                .build().show(baseFragmentManager());
    }

    private void initView() {
        wrapHeader = findViewById(R.id.wrap_header);
        tvTitle = findViewById(R.id.tv_title);
        btnBack = findViewById(R.id.bt_back);
        btnBack.setOnClickListener(v -> on_BtnBack_Click(v));
    }

    /**
     * Static entry that routes a click to the private back handler of the given activity.
     */
    public static void handleBackClick(ILogicActivity activity, View v) {
        activity.on_BtnBack_Click(v);
    }

    private void on_BtnBack_Click(View v) {
        onBackPressed();
    }

    /**
     * Hides the loading dialog, sends a back press and then calls finish, so the activity closes
     * even if the back press only popped a fragment.
     */
    private void onMessageDismissed(Object tag) {
        hideLoading();
        onBackPressed();
        finish();
    }
}
