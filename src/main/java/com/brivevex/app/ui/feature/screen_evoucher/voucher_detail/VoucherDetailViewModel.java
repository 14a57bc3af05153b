/*
 * View model for the voucher detail screen. It holds the current voucher, builds a voucher service
 * from the voucher Retrofit client and takes the shared-preferences and point-system singletons.
 * It also defines the action events it emits through one single-fire event stream. The load and
 * use callbacks set these events on that stream, and the screen observes them.
 */
package com.brivevex.app.ui.feature.screen_evoucher.voucher_detail;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.VoucherRetrofitClient;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.network.redeem.PointSystemApiManager;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.feature.screen_evoucher.object.VoucherDetail;
import com.brivevex.app.ui.feature.screen_evoucher.service.IVoucherService;

public class VoucherDetailViewModel extends BaseViewModel {
    public VoucherDetail voucherDetail;

    /**
     * The request callbacks set values on this stream directly, so it must stay reachable from
     * them.
     */
    public final SingleLiveEvent eventLiveData = new SingleLiveEvent<>();
    /**
     * Created once per view model from the voucher Retrofit client's shared instance.
     */
    public final IVoucherService voucherService = VoucherRetrofitClient.getRetrofit().create(IVoucherService.class);
    public final SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance();
    public final PointSystemApiManager pointSystemApiManager = PointSystemApiManager.getInstance(AeonApplication.getContext());

    /**
     * Marker type for each event the screen can receive; each variant carries only the payload its
     * outcome needs, or none.
     */
    public interface VoucherDetailActionEvent {
        class LoadVoucherDetailSuccess implements VoucherDetailActionEvent {
            public VoucherDetail detail;
        }

        class LoadVoucherDetailFailed implements VoucherDetailActionEvent {
            public ApiObj error;
        }

        class GiveVoucherSuccess implements VoucherDetailActionEvent {
            public String code;

            public GiveVoucherSuccess() {
            }

            public GiveVoucherSuccess(String code) {
                this.code = code;
            }
        }

        class GiveVoucherFailed implements VoucherDetailActionEvent {
        }

        class UseVoucherSuccess implements VoucherDetailActionEvent {
            /**
             * Left untyped because it holds the raw response body of the use request.
             */
            public Object response;
        }

        class UseVoucherFail implements VoucherDetailActionEvent {
            public ApiObj error;
        }

        class PhoneVerificationRequired implements VoucherDetailActionEvent {

        }
    }

}
