/*
 * Shows the booking home screen and connects it to HomePresenter, which decides the list contents
 * while this fragment only applies them. Arguments written by newInstance are read back in
 * onExtras, and createView passes those fields to the presenter's initData. The presenter then
 * drives the list through onInitView and the itemPush, itemReload and itemRemove calls. Row
 * clicks, EventBus messages and the submit dialog all go back to the presenter. Payment ends in
 * presenter.getSubmit, either from an EventBus message or from the result of the payment activity
 * started with request code 9000. checkCoupon is set by a promotion message and cleared on coupon
 * failure or clearPromotion; it decides which fee pricingClicked shows.
 */
package vn.obranix.sdk.booking.module.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.parceler.Parcels;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseDialog;
import vn.obranix.sdk.basic.base.BaseFragment;
import vn.obranix.sdk.basic.base.HolderItem;
import vn.obranix.sdk.basic.dialog.LazyCustomDialog;
import vn.obranix.sdk.basic.dialog.LazyMessageDialog;
import vn.obranix.sdk.basic.dialog.LazyProgressDialog;
import vn.obranix.sdk.basic.dialog.builder.ClickListener;
import vn.obranix.sdk.basic.lazy.LazyTransit;
import vn.obranix.sdk.basic.other.DateTimePicker;
import vn.obranix.sdk.basic.other.DebugLog;
import vn.obranix.sdk.basic.recyclerview.LazyRecyclerView;
import vn.obranix.sdk.basic.recyclerview.RvAttributes;
import vn.obranix.sdk.basic.recyclerview.ViewHolderListener;
import vn.obranix.sdk.basic.utils.DeviceListener;
import vn.obranix.sdk.basic.utils.DeviceUtil;
import vn.obranix.sdk.booking.entity.PricingEntity;
import vn.obranix.sdk.booking.entity.PrimaryHub;
import vn.obranix.sdk.booking.eventbus.PaymentBus;
import vn.obranix.sdk.booking.eventbus.PromotionBus;
import vn.obranix.sdk.booking.module.detail.DetailFragment;
import vn.obranix.sdk.booking.module.promotion.PromotionFragment;
import vn.obranix.sdk.booking.module.search.SearchFragment;
import vn.obranix.sdk.booking.module.views.SubmitAlert;
import vn.obranix.sdk.booking.module.views.SubmitView;
import vn.obranix.sdk.booking.module.views.TotalCallback;
import vn.obranix.sdk.booking.module.views.TotalView;
import vn.obranix.sdk.booking.service.request.BookingRequest;
import vn.obranix.sdk.payment.entity.IlogicPaymentBus;
import vn.obranix.sdk.payment.ui.paymentMain.PaymentConfig;

public class HomeFragment extends BaseFragment implements IHome.View {

    private double[] latLng;
    private PrimaryHub primaryHub;
    private BookingRequest bookingRequest;
    private boolean checkCoupon, mCheckDetail;
    private HomeAdapter adapter;
    private TotalView totalView;
    private SubmitView submitView;
    private LinearLayout wrapBottom;
    private LazyRecyclerView recyclerView;
    private TotalCallback totalCallback;
    private HomePresenter presenter;
    private LazyProgressDialog progressDialog;

    /**
     * Passes the adapter's whole current list, so the presenter can find the clicked row's
     * neighbours by position.
     */
    private final ViewHolderListener itemListener = new ViewHolderListener() {
        @Override
        public void itemClicked(Object object, int position) {
            presenter.itemClick(adapter.getList(), object, position);
        }

    };

    private void alertDateTime() {
        DateTimePicker fragment = new DateTimePicker();
        LazyCustomDialog
                .builder()
                .setLayoutGravity(Gravity.BOTTOM)
                .addContentView(fragment)
                .onNegative(new ClickListener<Void>() {
                    @Override
                    public void onClick(Void param) {
                        String date = fragment.getCallback().getData("MMM d, yyyy");
                        submitView.setDateTime(1231232L);
                        DebugLog.showToast(baseContext(), "Date: " + date);
                        DebugLog.show("Date: " + date);
                    }
                }).build().show(childFragmentManager());
    }

    /**
     * The bar's height is measured and delivered through a callback, so the footer is added only
     * after that measurement arrives.
     */
    private void calBottom() {
        DeviceUtil.getInstance().getViewSize(wrapBottom, new DeviceListener() {
            @Override
            public void onCallback(int width, int height) {
                // Footer spacer as tall as the bottom bar
                HolderItem item = new HolderItem<>();
                // Type 8 makes HomeAdapter create an EmptyHolder, which uses this height for the
                // spacer.
                item.type = 8;
                item.content = height;

                adapter.pushFooter(item);
            }
        });
    }

    private void initView() {
        this.recyclerView = (LazyRecyclerView) findView(R.id.recycler_view);
        this.totalView = (TotalView) findView(R.id.wrap_total);
        this.submitView = (SubmitView) findView(R.id.wrap_submit);
        this.wrapBottom = (LinearLayout) findView(R.id.wrap_bottom);

        hiddenToolBar(false, getString(R.string.il_txt_007));
    }

    /**
     * The bundle keys must match those in onExtras; a key left out there leaves its field null or
     * false.
     */
    public static HomeFragment newInstance(BookingRequest request, PrimaryHub hub, boolean checkDetail, double[] latLng) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("booking_request", Parcels.wrap(request));
        bundle.putParcelable("primary_hub", Parcels.wrap(hub));
        bundle.putBoolean("checkDetail", checkDetail);
        bundle.putDoubleArray("lat_lng", latLng);

        HomeFragment append = new HomeFragment();
        append.setArguments(bundle);
        return append;
    }

    /**
     * The chosen time is captured in the click handler, so confirming sends the same value the
     * submit view reported.
     */
    private void submitConfirm(final long dateTime) {
        //Set content view for dialog
        BaseDialog fragment = SubmitAlert.newInstance();

        LazyCustomDialog customDialog = LazyCustomDialog
                .builder()
                .setLayoutGravity(Gravity.CENTER)
                .addContentView(fragment)
                .onPositive(new ClickListener<Object>() {
                    @Override
                    public void onClick(Object object) {
                        if (presenter != null) presenter.getSubmit(dateTime);
                    }
                }).build();

        customDialog.show(childFragmentManager());
        // The alert content gets its dialog reference only after show has been called.
        fragment.setOnDialog(customDialog);
    }

    @Override
    public void beGoingDetail(String bookingId, String hubCode, String hubName) {
        Fragment append = DetailFragment.newInstance(bookingId, hubCode, hubName);
        LazyTransit.getInstance().replaceFragment(parentFragmentManager(), append, R.id.wrap_content, true);
    }

    @Override
    public void beGoingFinish(String data) {
        // Hands the booking data back to the calling activity under the key iLogic_booking with
        // RESULT_OK, then closes that activity.
        Intent intent = new Intent();
        intent.putExtra("iLogic_booking", data);
        baseActivity().setResult(Activity.RESULT_OK, intent);
        baseActivity().finish();
    }

    @Override
    public void clearPromotion() {
        this.checkCoupon = false;
    }

    @Override
    public void createView(Bundle state) {
        initView();

        this.recyclerView.setLayoutManager(new LinearLayoutManager(baseContext()));

        RvAttributes.Builder builder = RvAttributes.newBuilder();
        builder.withSeparator(true);
        this.recyclerView.setAttributes(builder);

        this.adapter = new HomeAdapter(baseContext());
        this.recyclerView.setAdapter(adapter);

        // The presenter needs the adapter to exist first, because its first data comes back
        // through onInitView, which reloads this adapter.
        this.presenter = new HomePresenter(this, childFragmentManager());
        this.presenter.initData(bookingRequest, primaryHub, mCheckDetail);

        this.adapter.setOnItemListener(itemListener);
        this.totalCallback = totalView.getCallback();

        this.submitView.setOnListener(new SubmitView.MyListener() {
            @Override
            public void onSubmit(long dateTime) {
                submitConfirm(dateTime);
            }

            @Override
            public void onPicker() {
            }
        });
    }

    @Override
    public void destroyView() {
        super.destroyView();
        if (presenter != null) presenter.destroyView();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void hubInfoClicked(String hubId) {
        Fragment append = SearchFragment.newInstance(hubId, this.latLng);
        LazyTransit.getInstance().addFragment(parentFragmentManager(), append, R.id.wrap_content, true);
    }

    @Override
    public void itemPaymentMethod() {
        // Scrolls to the end of the list, where the payment method row is expected.
        this.recyclerView.getRecyclerView().smoothScrollToPosition(adapter.getItemCount());
    }

    @Override
    public void itemPush(HolderItem item, int position) {
        if (this.adapter != null) {
            this.adapter.pushItem(item, position);
        }
    }

    @Override
    public void itemReload(HolderItem item, int position) {
        if (this.adapter != null) {
            this.adapter.refreshItem(item, position);
        }
    }

    @Override
    public void itemRemove(int position) {
        if (this.adapter != null) {
            this.adapter.removeItem(position);
        }
    }

    @Override
    public int layoutResource() {
        return R.layout.ilogic_home_fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9000 is the request code used in onPayment(String, long, String, String), so only
        // results from that payment screen are handled here.
        if (9000 == requestCode && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                IlogicPaymentBus result = bundle.getParcelable("data");
                if (result != null) {
                    // One payment type counts as successful only when it has a nonzero transaction
                    // id. Any other type counts as successful when its error is empty. Either
                    // success submits the transaction id and amount; otherwise a toast is shown.
                    if (result.getPaymentType().equals("MOMO")) {
                        if (result.getTransId() != 0) {
                            if (presenter != null) {
                                presenter.getSubmit(result.getTransId(), result.getAmount());
                            }
                        } else {
                            DebugLog.showToast(getContext(), baseContext().getString(R.string.il_txt_payment_method_error));
                        }
                    } else {
                        if (TextUtils.isEmpty(result.getError())) {
                            if (presenter != null) {
                                presenter.getSubmit(result.getTransId(), result.getAmount());
                            }
                        } else {
                            DebugLog.showToast(getContext(), result.getError());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onExtras(Bundle extras) {
        super.onExtras(extras);
        // Each field changes only when its key is present, so a bundle missing a key leaves the
        // old value in place.
        if (extras.containsKey("booking_request")) {
            this.bookingRequest = Parcels.unwrap(extras.getParcelable("booking_request"));
        }

        if (extras.containsKey("primary_hub")) {
            this.primaryHub = Parcels.unwrap(extras.getParcelable("primary_hub"));
        }

        if (extras.containsKey("checkDetail")) {
            this.mCheckDetail = extras.getBoolean("checkDetail");
        }

        if (extras.containsKey("lat_lng")) {
            this.latLng = extras.getDoubleArray("lat_lng");
        }
    }

    @Override
    public void onFailCoupon() {
        DebugLog.showToast(getContext(), getContext().getString(R.string.il_txt_promotion_fail));
        this.checkCoupon = false;
    }

    @Override
    public void onInitView(List<HolderItem> list) {
        // The whole list is replaced first, then the footer spacer is queued so it lands after the
        // new rows.
        this.adapter.reloadItem(list);
        calBottom();
    }

    /**
     * Delivered by EventBus only between onStart and onStop, while this fragment is registered.
     */
    @Subscribe
    public void onMessage(PrimaryHub item) {
        this.presenter.refreshView(item);
    }

    @Override
    public void onPayment(Fragment fragment) {
        LazyTransit.getInstance().addFragment(parentFragmentManager(), fragment, R.id.wrap_content, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lets all three onMessage overloads receive events, and EventBus picks the
        // overload by event class (PrimaryHub, PaymentBus or PromotionBus). The unregister in
        // onStop keeps delivery limited to the started state.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void pricingClicked(PricingEntity entity) {
        // Example: with a coupon applied, checkCoupon is true and the balance shows getTotalFee();
        // without one it shows getFee(). The discount is set in both cases.
        long fee = checkCoupon ? entity.getTotalFee() : entity.getFee();
        if (totalCallback != null) {
            this.totalCallback.setBalance(fee);
            this.totalCallback.setDiscount(entity.getDiscount());
        }
    }

    @Override
    public void promotionClicked() {
        Fragment append = PromotionFragment.newInstance();
        LazyTransit.getInstance().addFragment(parentFragmentManager(), append, R.id.wrap_content, true);
    }

    @Override
    public void showLoading() {
        // Creates the progress dialog once and reuses it on later calls, so hideLoading dismisses
        // the same instance.
        if (progressDialog == null) {
            this.progressDialog = new LazyProgressDialog();
        }

        progressDialog.show(childFragmentManager());
    }

    @Override
    public void showMessage(String message) {
        LazyMessageDialog
                .builder()
                .withContent(message)
                .withNegative(getString(R.string.il_close))
                .build().show(childFragmentManager());
    }

    @Subscribe
    public void onMessage(PaymentBus item) {
        if (presenter != null) {
            // A payment reported over EventBus submits the same way as one returned through
            // onActivityResult.
            presenter.getSubmit(item.getTransId(), item.getAmount());
        }
    }

    @Override
    public void onPayment(boolean state) {
        DebugLog.show("payment -> " + state);
        // Only a true state leaves this screen.
        if (state) onBackPressed();
    }

    @Subscribe
    public void onMessage(PromotionBus item) {
        // Sets checkCoupon as soon as the code is sent; it goes back to false only through
        // onFailCoupon or clearPromotion.
        this.presenter.onPromotion(item.getCode());
        this.checkCoupon = true;
    }

    @Override
    public void onPayment(String paymentType, long fee, String merchant, String merchantName) {
        PaymentConfig.Builder builder = PaymentConfig.newBuilder();
        builder.setAmount(fee);
        builder.setMerchantName(merchant);
        builder.setMerchantName("Example-Merchant");
        builder.setPaymentType(paymentType);
        builder.setOrderType("delivery_service");
        // The fee argument becomes the payment amount, while the config's own fee is set to zero.
        builder.setFee(0L);
        builder.setBuildType("release");

        PaymentConfig config = builder.build();
        // The result returns to onActivityResult under request code 9000.
        startActivityForResult(config.getIntent(getActivity()), 9000);
    }

}
