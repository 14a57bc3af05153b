/*
 * Callback for the use-voucher request. It holds the view model plus two integers and a voucher
 * detail captured when the callback was built. On error it clears loading and posts a fail event
 * with the error. On success it clears loading, posts a success event with the raw response body,
 * and then records a tracking event.
 */
package com.brivevex.app.ui.feature.screen_evoucher.voucher_detail;

import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.feature.screen_evoucher.object.VoucherDetail;

import retrofit2.Call;
import retrofit2.Response;

class VoucherDetailViewModel$2 extends MyCallback<ApiObj> {
    public final VoucherDetail voucherDetail;
    /**
     * These two integers and the voucher detail are kept only to be passed to the tracking call
     * after a successful response.
     */
    public final int firstTrackingArg;
    public final int secondTrackingArg;
    public final VoucherDetailViewModel viewModel;

    public VoucherDetailViewModel$2(VoucherDetailViewModel viewModel, int firstTrackingArg, int secondTrackingArg, VoucherDetail voucherDetail) {
        this.viewModel = viewModel;
        this.firstTrackingArg = firstTrackingArg;
        this.secondTrackingArg = secondTrackingArg;
        this.voucherDetail = voucherDetail;
    }

    @Override
    public final void onError(Call call, ApiObj error) {
        this.viewModel.loading.setValue(false);
        SingleLiveEvent actionEvent = this.viewModel.eventLiveData;
        VoucherDetailViewModel.VoucherDetailActionEvent.UseVoucherFail fail = new VoucherDetailViewModel.VoucherDetailActionEvent.UseVoucherFail();
        fail.error = error;
        actionEvent.setValue(fail);
    }

    @Override
    public final void onSuccess2(Call call, Response response) {
        this.viewModel.loading.setValue(false);
        SingleLiveEvent actionEvent = this.viewModel.eventLiveData;
        VoucherDetailViewModel.VoucherDetailActionEvent.UseVoucherSuccess success = new VoucherDetailViewModel.VoucherDetailActionEvent.UseVoucherSuccess();
        success.response = response.body();
        actionEvent.setValue(success);
        // Tracking runs after the success event is posted and is never reached on error, so a
        // failed request records nothing.
        FenvalorManager.trackAmvVoucher("use_voucher", this.firstTrackingArg, this.secondTrackingArg, this.voucherDetail);
    }
}
