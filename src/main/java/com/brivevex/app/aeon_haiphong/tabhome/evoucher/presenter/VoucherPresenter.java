/*
 * Runs the voucher code check for a view. It reads the stored user id and the selected mall's id
 * from shared preferences and sends them with the code and voucher group to the voucher service.
 * HTTP 200 passes the parsed body to the success callback. Any other status passes the whole
 * Response to the failure callback, as does the error object from the callback's onError.
 */
package com.brivevex.app.aeon_haiphong.tabhome.evoucher.presenter;

import com.brivevex.app.aeon_haiphong.tabhome.directory.object.CheckVoucherCodeResponse;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.VoucherRetrofitClient;
import com.brivevex.app.ui.feature.screen_evoucher.service.IVoucherService;
import com.brivevex.app.ui.feature.screen_select_location.MallData;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;

public class VoucherPresenter implements VoucherContract.Voucher_Presenter {

    private final VoucherContract.Voucher_View mView;
    private final IVoucherService mVoucherService;

    public VoucherPresenter(VoucherContract.Voucher_View mView) {
        this.mView = mView;
        // The service is created once per presenter from the client returned by
        // VoucherRetrofitClient.getInstance().
        mVoucherService = VoucherRetrofitClient.getInstance().create(IVoucherService.class);
    }

    @Override
    public void checkVoucherCode(String voucherCode, int voucherGroupId) {
        // Falls back to 0 when no user id has been stored.
        int userId = SharedPreferencesUtil.getInstance().getInt("user_id", 0);

        String sharedPref = SharedPreferencesUtil.getInstance().getString("selected_mall", "");
        MallData selectedMall = new Gson().fromJson(sharedPref, MallData.class);
        // The selected mall's id goes out as the group id, separate from the voucher group id
        // passed in.
        int groupId = selectedMall.id;

        mVoucherService.checkVoucherCode("YOUR_APP_SECRET_KEY", userId, voucherCode, voucherGroupId, groupId)
                .enqueue(new MyCallback<CheckVoucherCodeResponse>() {
                    @Override
                    protected void onSuccess(Call<CheckVoucherCodeResponse> call, Response<CheckVoucherCodeResponse> response) {
                        // A null response is dropped without notifying the view.
                        if(response == null) {
                            return;
                        }
                        //response success
                        if (response.code() == 200) {
                            mView.checkVoucherCodeSuccess(response.body());
                        } else {
                            mView.checkVoucherCodeFail(response);
                        }
                    }

                    @Override
                    protected void onError(Call<CheckVoucherCodeResponse> call, Object response) {
                        mView.checkVoucherCodeFail(response);
                    }
                });
    }
}
