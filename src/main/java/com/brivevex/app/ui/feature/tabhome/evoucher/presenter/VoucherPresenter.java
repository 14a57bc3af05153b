/*
 * Checks a voucher code against the remote voucher service, reports the outcome to the owning
 * fragment, and tracks an analytics event when a voucher comes back. The constructor builds the
 * service from the shared Retrofit client. checkVoucher reads the stored user id and selected
 * mall, then enqueues the request and handles the result asynchronously. Network or API errors and
 * any non-200 response go to checkVoucherCodeFail. A 200 response goes to checkVoucherCodeSuccess
 * before tracking.
 */
package com.brivevex.app.ui.feature.tabhome.evoucher.presenter;

import android.os.Bundle;

import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.VoucherRetrofitClient;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.screen_evoucher.service.IVoucherService;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.tabhome.directory.object.CheckVoucherCodeResponse;
import com.brivevex.app.ui.feature.tabhome.directory.object.Voucher;
import com.brivevex.app.ui.feature.tabhome.evoucher.VoucherFragment;
import com.fenvalor.FenvalorSdk;
import com.fenvalor.FenvalorTrackEvent;

import app.account.devicetoken.GsonHelper;

import java.text.SimpleDateFormat;

import retrofit2.Call;
import retrofit2.Response;

public class VoucherPresenter {
    public final VoucherFragment fragment;
    public final IVoucherService voucherService;

    public VoucherPresenter(VoucherFragment voucherFragment) {
        this.fragment = voucherFragment;
        this.voucherService = VoucherRetrofitClient.getRetrofit().create(IVoucherService.class);
    }

    public final void checkVoucher(final int voucherType, final String voucherCode) {
        SharedPreferencesUtil userPrefs = SharedPreferencesUtil.getInstance();
        // A user id that was never stored is sent as 0 rather than stopping the request.
        final int userId = userPrefs.preferences.getInt("user_id", 0);
        SharedPreferencesUtil mallPrefs = SharedPreferencesUtil.getInstance();
        // The mall id comes from the selected mall, which preferences keep as JSON and which is
        // parsed into MallData here.
        final int mallId = (GsonHelper.fromJson(MallData.class, mallPrefs.preferences.getString("selected_mall", ""))).id;
        this.voucherService.checkVoucherCode(userId, voucherCode, voucherType, mallId).enqueue(new MyCallback<CheckVoucherCodeResponse>() {

            @Override // com.brivevex.app.network.base.MyCallback
            public void onError(Call call, ApiObj apiObj) {
                // The error object MyCallback provides is passed to the fragment unchanged.
                VoucherPresenter.this.fragment.checkVoucherCodeFail(apiObj);
            }

            @Override // com.brivevex.app.network.base.MyCallback
            public void onSuccess2(Call call, Response response) {
                // Only HTTP 200 counts as success; any other code that reaches here goes to the
                // failure call below, with the raw Response.
                if (response.code() == 200) {
                    // The fragment is told about success before tracking, so it gets the body even
                    // when that body holds no voucher.
                    VoucherPresenter.this.fragment.checkVoucherCodeSuccess(response.body());
                    if (((CheckVoucherCodeResponse) response.body()).getVoucher() != null) {
                        Voucher voucher = ((CheckVoucherCodeResponse) response.body()).getVoucher();
                        SimpleDateFormat simpleDateFormat = FenvalorManager.dateFormat;
                        FenvalorSdk instance = FenvalorSdk.getInstance();
                        Bundle objectProperties = FenvalorManager.getCampaignObject(String.valueOf(voucher.getCampaign_id()), String.valueOf(voucher.getTenant_id()));
                        // isPercent is an int flag, and only the value 1 marks the discount as a
                        // percentage.
                        Bundle voucherProperties = FenvalorManager.getVoucherProperties(voucher.code, voucher.expired, voucher.isPercent == 1);
                        voucherProperties.putDouble("discount_amount", voucher.amount);
                        // Type 2 is labelled Voucher, and every other type, for example 1, is
                        // labelled Campaign.
                        voucherProperties.putString("coupon_type", voucherType == 2 ? "Voucher" : "Campaign");
                        voucherProperties.putString("coupon_name", voucher.getCampaignName());
                        voucherProperties.putString("coupon_name_en", voucher.getCampaignNameEn());
                        FenvalorTrackEvent fenvalorTrackEvent = new FenvalorTrackEvent("get_voucher_by_code");
                        fenvalorTrackEvent.setObjectProperties(objectProperties);
                        fenvalorTrackEvent.setEventProperties(voucherProperties);
                        fenvalorTrackEvent.setPropsId("FENVALOR_PROPS_ID");
                        instance.track(fenvalorTrackEvent);
                    }
                    return;
                }
                VoucherPresenter.this.fragment.checkVoucherCodeFail(response);
            }
        });
    }
}
