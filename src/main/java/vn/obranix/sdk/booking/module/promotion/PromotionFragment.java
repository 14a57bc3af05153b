/*
 * Lists available promotions and lets the user apply one, either by typing a code or by tapping a
 * listed offer. createView finds the views, creates the presenter and starts loading at once, so
 * the presenter exists before any apply action can run. Loaded coupons arrive in
 * onGetPromotionSucess, which installs a new adapter and toggles the not-found text. Both ways of
 * applying hand the code to the presenter, which posts it on the event bus, and then the fragment
 * closes itself with onBackPressed.
 */
package vn.obranix.sdk.booking.module.promotion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseFragment;
import vn.obranix.sdk.basic.dialog.LazyMessageDialog;
import vn.obranix.sdk.basic.dialog.LazyProgressDialog;
import vn.obranix.sdk.basic.other.DebugLog;
import vn.obranix.sdk.basic.recyclerview.LazyAdapter;
import vn.obranix.sdk.basic.recyclerview.LazyRecyclerView;
import vn.obranix.sdk.basic.recyclerview.RvAttributes;
import vn.obranix.sdk.basic.recyclerview.ViewHolderListener;
import vn.obranix.sdk.basic.widget.LazyButton;
import vn.obranix.sdk.basic.widget.LazyEditText;
import vn.obranix.sdk.basic.widget.LazyTextView;
import vn.obranix.sdk.booking.entity.PromotionEntity;

public class PromotionFragment extends BaseFragment implements IPromotion.View {

    private LazyRecyclerView recyclerView;
    private LazyEditText edtCode;
    private LazyButton btnApply;
    private LazyTextView tvNoFound;

    private PromotionPresenter presenter;
    private LazyProgressDialog progressDialog;

    /**
     * The results are cast to these widget types, so the layout must declare these ids with these
     * types or a ClassCastException follows.
     */
    private void initView() {
        this.recyclerView = (LazyRecyclerView) findView(R.id.recycler_view);
        this.edtCode = (LazyEditText) findView(R.id.edtCode);
        this.btnApply = (LazyButton) findView(R.id.bt_apply);
        this.tvNoFound = (LazyTextView) findView(R.id.tvNotFound);
    }

    private void applyCode(View v) {
        // The text is used as typed, without trimming, so a code made only of spaces passes the
        // empty check.
        String code = edtCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            DebugLog.showToast(baseContext(), baseContext().getString(R.string.il_txt_024));
            return;
        }
        // The code is posted before the screen closes.
        presenter.itemClick(code);
        onBackPressed();
    }

    public static PromotionFragment newInstance() {
        return new PromotionFragment();
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(baseContext()));
        RvAttributes.Builder rvAttrBuilder = RvAttributes.newBuilder();
        rvAttrBuilder.withSeparator(true);
        recyclerView.setAttributes(rvAttrBuilder);
        presenter = new PromotionPresenter(this, childFragmentManager());
        presenter.getPromotion();
        btnApply.setOnClickListener(v -> PromotionFragment.this.applyCode(v));
    }

    @Override
    public int layoutResource() {
        return R.layout.ilogic_promotion_fragment;
    }

    @Override
    public void showLoading() {
        // One progress dialog is created on first use and reused for later loads.
        if (null == progressDialog) {
            progressDialog = new LazyProgressDialog();
        }
        progressDialog.show(childFragmentManager());
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never ran.
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        // Each call builds a new dialog that has only a close button.
        LazyMessageDialog.builder()
                .withContent(message)
                .withNegative(getString(R.string.il_close))
                .build().show(childFragmentManager());
    }

    @Override
    public void onGetPromotionSucess(List<PromotionEntity> promotionEntityList) {
        // Every successful load shows the not-found text only when the list is empty, and replaces the adapter.
        tvNoFound.setVisibility(promotionEntityList == null || promotionEntityList.isEmpty() ? View.VISIBLE : View.GONE);
        // Each load installs a new adapter, so the previous adapter and its list are dropped.
        LazyAdapter<PromotionHolder, PromotionEntity> adapter = new PromotionAdapter(baseContext(), promotionEntityList);
        adapter.setOnItemListener(itemListener);
        recyclerView.setAdapter(adapter);
    }

    private final ViewHolderListener<PromotionEntity> itemListener = new ViewHolderListener<PromotionEntity>() {
        @Override
        public void itemClicked(PromotionEntity data, int position) {
            // A tapped offer's code takes the same path as a typed code, and then the screen
            // closes.
            presenter.itemClick(data.getOfferCode());
            onBackPressed();
        }
    };
}
