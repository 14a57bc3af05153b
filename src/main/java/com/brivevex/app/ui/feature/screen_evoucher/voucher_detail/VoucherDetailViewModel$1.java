/*
 * Callback for the voucher detail request. On either outcome it clears the view model's loading
 * flag and then posts one action event to the view model's single-fire event stream. On error,
 * that event is a failure carrying the error; on success, it is a success carrying the detail
 * taken out of the response body.
 */
package com.brivevex.app.ui.feature.screen_evoucher.voucher_detail;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.feature.screen_evoucher.object.VoucherDetailResponseObj;

import retrofit2.Call;
import retrofit2.Response;

class VoucherDetailViewModel$1 extends MyCallback<VoucherDetailResponseObj> {
    public final VoucherDetailViewModel viewModel;

    public VoucherDetailViewModel$1(VoucherDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(Call call, ApiObj error) {
        // Loading is switched off before the event is set, so observers reacting to the event
        // already see loading as finished.
        this.viewModel.loading.setValue(false);
        SingleLiveEvent actionEvent = this.viewModel.eventLiveData;
        VoucherDetailViewModel.VoucherDetailActionEvent.LoadVoucherDetailFailed failed = new VoucherDetailViewModel.VoucherDetailActionEvent.LoadVoucherDetailFailed();
        failed.error = error;
        actionEvent.setValue(failed);
    }

    @Override
    public final void onSuccess2(Call call, Response response) {
        this.viewModel.loading.setValue(false);
        SingleLiveEvent actionEvent = this.viewModel.eventLiveData;
        VoucherDetailViewModel.VoucherDetailActionEvent.LoadVoucherDetailSuccess success = new VoucherDetailViewModel.VoucherDetailActionEvent.LoadVoucherDetailSuccess();
        // The body is cast to the detail response type, and only its data part becomes the event
        // payload.
        success.detail = ((VoucherDetailResponseObj) response.body()).getData();
        actionEvent.setValue(success);
    }
}
