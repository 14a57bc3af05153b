/*
 * Shows the drop-off screen: the waybill, the hub name and a QR code for the box token, prefixed
 * with the touchless prefix when one is present. newInstance writes the arguments, onExtras reads
 * them back, and createView shows them.
 */
package vn.obranix.sdk.booking.module.detail;

import android.os.Bundle;
import android.text.TextUtils;


import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseFragment;
import vn.obranix.sdk.basic.widget.LazyTextView;
import vn.obranix.sdk.basic.zxing.ILogicQRView;

public class DetailSendFragment extends BaseFragment {
    private LazyTextView tvHubName, tvWaybill;
    private ILogicQRView qrView;
    private String hubName, waybill, code, prefixTouchless;

    /**
     * Keys follow position: the first argument becomes "code" and the second "prefixTouchless".
     * DetailFragment passes the box token first and the prefix second.
     */
    public static DetailSendFragment newInstance(String secretCode, String code, String hubName, String waybill) {
        Bundle args = new Bundle();
        args.putString("code", secretCode);
        args.putString("prefixTouchless", code);
        args.putString("hubName", hubName);
        args.putString("waybill", waybill);
        DetailSendFragment fragment = new DetailSendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        // initView must run before initData, which writes into the views that initView finds.
        this.initView();
        this.initData();
    }

    @Override
    public int layoutResource() {
        return R.layout.detail_send_fragment;
    }

    @Override
    public void onExtras(Bundle args) {
        super.onExtras(args);
        if (args.containsKey("code")) {
            code = args.getString("code");
        }
        if (args.containsKey("prefixTouchless")) {
            prefixTouchless = args.getString("prefixTouchless");
        }
        if (args.containsKey("hubName")) {
            hubName = args.getString("hubName");
        }
        if (args.containsKey("waybill")) {
            waybill = args.getString("waybill");
        }
    }

    private void initData() {
        tvWaybill.setText(waybill);
        tvHubName.setText(hubName);
        // No QR is bound when the code is empty.
        if (!TextUtils.isEmpty(code)) {
            checkPrefixTouchless(code, prefixTouchless);
        }
    }

    private void checkPrefixTouchless(String secretCode, String touchless) {
        // Without a prefix the code alone is the payload; otherwise, for example, prefix "TL" and
        // code "AB12" give "TLAB12". The plain code is passed as the second argument in both
        // cases.
        if (TextUtils.isEmpty(touchless)) {
            qrView.bindCode(secretCode, secretCode);
        } else {
            String QrCode = touchless + secretCode;
            qrView.bindCode(QrCode, secretCode);
        }
    }

    private void initView() {
        tvHubName = (LazyTextView) findView(R.id.tv_hubName);
        tvWaybill = (LazyTextView) findView(R.id.tv_waybill);
        qrView = (ILogicQRView) findView(R.id.lz_qrCode);
    }
}
