/*
 * Shows the pick-up screen for a parcel waiting at a hub: the waybill, the hub name, the trimmed
 * receiver phone, the box token as pick-up code, and a QR code built from the touchless prefix and
 * the combined phone-token code. newInstance stores the arguments, onExtras reads them back, and
 * createView puts them on screen.
 */
package vn.obranix.sdk.booking.module.detail;

import android.os.Bundle;
import android.text.TextUtils;


import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseFragment;
import vn.obranix.sdk.basic.widget.LazyTextView;
import vn.obranix.sdk.basic.zxing.ILogicQRView;

public class DetailReceiveFragment extends BaseFragment {
    private LazyTextView tvHubName, tvWaybill, tvLastPhone, tvPickUpCode;
    private ILogicQRView qrView;
    private String phone, token, hubName, waybill, code, prefixTouchless;

    /**
     * Keys follow position, not parameter names: the first argument is stored as "code", the
     * second as "prefixTouchless" and the last as "token". DetailFragment passes the combined code
     * first, the prefix second and the box token last.
     */
    public static DetailReceiveFragment newInstance(String secretCode, String token, String hubName, String waybill, String phone, String code) {
        Bundle args = new Bundle();
        args.putString("code", secretCode);
        args.putString("prefixTouchless", token);
        args.putString("hubName", hubName);
        args.putString("waybill", waybill);
        args.putString("phone", phone);
        args.putString("token", code);
        DetailReceiveFragment fragment = new DetailReceiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        // Views are looked up before initData writes into them; reversing these two calls would
        // use unset fields.
        this.initView();
        this.initData();
    }

    @Override
    public int layoutResource() {
        return R.layout.detail_receive_fragment;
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
        if (args.containsKey("phone")) {
            phone = args.getString("phone");
        }
        if (args.containsKey("token")) {
            token = args.getString("token");
        }
    }

    private void initData() {
        tvWaybill.setText(waybill);
        tvHubName.setText(hubName);
        tvLastPhone.setText(phone);
        tvPickUpCode.setText(token);
        // With an empty code no QR is bound, but the text views are still filled.
        if (!TextUtils.isEmpty(code)) {
            checkPrefixTouchless(code, prefixTouchless);
        }
    }

    private void checkPrefixTouchless(String code, String touchless) {
        // The payload is the prefix followed by the code with no separator. For example, prefix
        // "TL" and code "5678-AB12" give "TL5678-AB12", bound with an empty second argument.
        String QrCode = touchless + code;
        qrView.bindCode(QrCode, "");
    }

    private void initView() {
        tvHubName = (LazyTextView) findView(R.id.tv_hubName);
        tvWaybill = (LazyTextView) findView(R.id.tv_waybill);
        tvLastPhone = (LazyTextView) findView(R.id.tv_last_phone);
        tvPickUpCode = (LazyTextView) findView(R.id.tv_pick_up_code);
        qrView = (ILogicQRView) findView(R.id.lz_qrCode);
    }
}
