/*
 * Shows the booking detail for one waybill. It reads the waybill, receiver phone and an optional
 * JSON result from its arguments, then asks a DetailPresenter for the box information. Depending
 * on what the presenter reports back through the IDetail.ItemView callbacks, it adds a receive or
 * send screen, shows a QR dialog or a message, or reveals a not-found label. When a non-empty JSON
 * result was passed in, stopping the fragment hands that result back to the hosting activity and
 * finishes it.
 */
package vn.obranix.sdk.booking.module.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseFragment;
import vn.obranix.sdk.basic.dialog.LazyCustomDialog;
import vn.obranix.sdk.basic.dialog.LazyMessageDialog;
import vn.obranix.sdk.basic.dialog.LazyProgressDialog;
import vn.obranix.sdk.basic.lazy.LazyTransit;
import vn.obranix.sdk.basic.widget.LazyTextView;

public class DetailFragment extends BaseFragment implements IDetail.ItemView {
    private LazyTextView tvNotFound;
    private String jsonResult;
    private String receiverPhone;
    private String waybill;
    private LazyProgressDialog progressDialog;
    private DetailPresenter presenter;

    /**
     * The three keys written here are the same ones onExtras reads back, so renaming a key means
     * changing both places.
     */
    public static DetailFragment newInstance(String waybill, String receiverPhone, String jsonResult) {
        Bundle args = new Bundle();
        args.putString("waybill", waybill);
        args.putString("receiver_phone", receiverPhone);
        args.putString("json_result", jsonResult);
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void beGoingFinish(String jsonResult) {
        // The caller receives the result under the extra "iLogic_booking" with RESULT_OK;
        // setResult runs before finish so the activity closes with that result set.
        Intent data = new Intent();
        data.putExtra("iLogic_booking", jsonResult);
        baseActivity().setResult(Activity.RESULT_OK, data);
        baseActivity().finish();
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        // The presenter keeps this fragment as its view and starts the box lookup at once, using
        // the waybill and phone already read in onExtras; its answers arrive through the ItemView
        // callbacks in this class.
        presenter = new DetailPresenter(this);
        presenter.getBoxInfo(waybill, receiverPhone);
        tvNotFound = (LazyTextView) findView(R.id.tv_not_found_waybill);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public int layoutResource() {
        return R.layout.ilogic_detail_fragment;
    }

    @Override
    public void onAlertQRCode(String qrCode, String name, String message) {
        QrCodeGuidance qrCodeGuidance = QrCodeGuidance.newInstance(qrCode, name, message);
        LazyCustomDialog.builder()
                .setLayoutGravity(Gravity.CENTER)
                .addContentView(qrCodeGuidance)
                .build()
                .show(childFragmentManager());
    }

    @Override
    public void onBookingReceive(String token, String prefixTouchless, String hubName, String phone, String secretCode) {
        // The new screen is added into R.id.frame through the parent's fragment manager, beside
        // this fragment rather than inside it. The waybill comes from this fragment's own field,
        // not from the presenter.
        LazyTransit.getInstance().addFragment(parentFragmentManager(), DetailReceiveFragment.newInstance(token, prefixTouchless, hubName, waybill, phone, secretCode), R.id.frame, false);
        hiddenToolBar(false, getString(R.string.il_txt_pick_up));
    }

    @Override
    public void onBookingSend(String token, String prefixTouchless, String hubName) {
        LazyTransit.getInstance().addFragment(parentFragmentManager(), DetailSendFragment.newInstance(token, prefixTouchless, hubName, waybill), R.id.frame, false);
        hiddenToolBar(false, getString(R.string.il_txt_drop_off));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tells the presenter its view is gone; the presenter checks isLife() before each view
        // call.
        if (presenter != null)
            presenter.destroyView();
    }

    @Override
    public void onError() {
        tvNotFound.setVisibility(View.VISIBLE);
    }

    @Override
    public void onExtras(Bundle args) {
        super.onExtras(args);
        if (args.containsKey("waybill")) {
            waybill = args.getString("waybill");
        }
        if (args.containsKey("receiver_phone")) {
            receiverPhone = args.getString("receiver_phone");
        }
        if (args.containsKey("json_result")) {
            jsonResult = args.getString("json_result");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Finishing is triggered only by a non-empty JSON result; with null or "" nothing happens
        // here.
        if (!TextUtils.isEmpty(jsonResult))
            beGoingFinish(jsonResult);
    }

    @Override
    public void showLoading() {
        // One progress dialog is created lazily and reused by every later showLoading call, so
        // hideLoading does nothing before the first one exists.
        if (progressDialog == null)
            progressDialog = new LazyProgressDialog();
        progressDialog.show(childFragmentManager());
    }

    @Override
    public void showMessage(String message) {
        // A plain message dialog whose only button is the close action.
        LazyMessageDialog.builder()
                .withContent(message)
                .withNegative(getString(R.string.il_close))
                .build()
                .show(childFragmentManager());
    }
}
