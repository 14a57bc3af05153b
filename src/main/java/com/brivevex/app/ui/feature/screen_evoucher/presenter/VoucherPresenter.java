/*
 * Loads, saves and exchanges vouchers through three Retrofit services and forwards each
 * asynchronous result to the screen that owns the presenter. A presenter is built for either a
 * voucher-list view or a WAON voucher fragment, and the other view field stays null. Every
 * callback therefore checks its own field before casting and delivering, and silently drops
 * results meant for the other kind of screen. Voucher calls read the user id and selected mall
 * from shared preferences at call time, while WAON calls send a device id captured once in the
 * constructor. Saving a voucher also sends a tracking event built from the assign response.
 */
package com.brivevex.app.ui.feature.screen_evoucher.presenter;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.base.RetrofitClientNotification;
import com.brivevex.app.network.base.VoucherRetrofitClient;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_evoucher.object.AssignVoucher;
import com.brivevex.app.ui.feature.screen_evoucher.object.AssignVoucherResponseObj;
import com.brivevex.app.ui.feature.screen_evoucher.object.AvailableVoucherResponseObj;
import com.brivevex.app.ui.feature.screen_evoucher.object.CampaignInfoResponseObj;
import com.brivevex.app.ui.feature.screen_evoucher.object.VoucherListResponseObj;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.ExchangeWAONVoucherRequest;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.ExchangeWAONVoucherResponseObj;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.WAONVoucher;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.WAONVoucherPagination;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.WAONVoucherRequest;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.WAONVoucherResponseObj;
import com.brivevex.app.ui.feature.screen_evoucher.service.IVoucherService;
import com.brivevex.app.ui.feature.screen_evoucher.service.IWAONVoucherService;
import com.brivevex.app.ui.feature.screen_notification.service.INotificationService;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.fenvalor.FenvalorSdk;
import com.fenvalor.FenvalorTrackEvent;

import java.text.SimpleDateFormat;

import retrofit2.Call;
import retrofit2.Response;
import app.account.devicetoken.GsonHelper;

public class VoucherPresenter {
    public final IVoucherService voucherService;
    public final IWAONVoucherService waonVoucherService;
    /**
     * Held as Object and cast back to Voucher_View inside each callback. It is null when the
     * presenter was built for a WAON view.
     */
    public final Object voucherView;
    /**
     * Cast back to WAONVoucher_View inside the WAON callbacks. It is null when the presenter was
     * built for a voucher-list view.
     */
    public final BaseFragment waonFragment;
    public final INotificationService notificationService;
    /**
     * Sent with every WAON request. Only the WAON constructor assigns it, so a voucher-list
     * presenter keeps the empty initial value.
     */
    public String deviceId = "";

    /**
     * Builds all three services even though a voucher-list screen only uses the voucher and
     * notification ones. The device id is not read here.
     */
    public VoucherPresenter(VoucherContract.Voucher_View view) {
        this.voucherService = VoucherRetrofitClient.getRetrofit().create(IVoucherService.class);
        this.waonVoucherService = RetrofitClient.getRetrofit().create(IWAONVoucherService.class);
        this.notificationService = RetrofitClientNotification.getRetrofit().create(INotificationService.class);
        this.voucherView = view;
        this.waonFragment = null;
    }

    public VoucherPresenter(VoucherContract.WAONVoucher_View view) {
        this.voucherService = VoucherRetrofitClient.getRetrofit().create(IVoucherService.class);
        this.waonVoucherService = RetrofitClient.getRetrofit().create(IWAONVoucherService.class);
        this.notificationService = RetrofitClientNotification.getRetrofit().create(INotificationService.class);
        // The view must be both a BaseFragment and a Fragment, or these casts throw
        // ClassCastException before any request is made.
        this.waonFragment = (BaseFragment) view;
        this.voucherView = null;
        // getContext returns null while the fragment is not attached to a host. In that case the
        // device id keeps its initial value.
        Context context = ((Fragment) view).getContext();
        if (context != null) {
            this.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // When the view is itself a Context, this second lookup runs after the first and its
        // result is the one kept.
        if (view instanceof Context) {
            this.deviceId = Settings.Secure.getString(((Context) view).getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }

    public final void loadVoucherList(int mall_id, String keyword) {
        // The user id falls back to 0 when none has been saved. The selected mall is decoded from
        // stored JSON on every call, not cached.
        int user_id = SharedPreferencesUtil.getInstance().sharedPreferences.getInt("user_id", 0);
        MallData selectedMall = GsonHelper.fromJson(MallData.class, SharedPreferencesUtil.getInstance().sharedPreferences.getString("selected_mall", ""));
        // Page size is fixed at 10. The caller's mall_id and the stored mall's id are both sent as
        // separate arguments.
        voucherService.getListVoucher(keyword, user_id, 10, mall_id, selectedMall.id).enqueue(new MyCallback<VoucherListResponseObj>() {
            @Override
            public void onSuccess2(Call<VoucherListResponseObj> call, Response<VoucherListResponseObj> response) {
                // A null body produces neither the success nor the failure callback from this
                // branch, so the view gets no signal for that case.
                if (voucherView != null && response.body() != null) {
                    final VoucherListResponseObj resultObj = response.body();
                    ((VoucherContract.Voucher_View) voucherView).onLoadVoucherSuccess(resultObj.getData());
                }
            }

            @Override
            public void onError(Call<VoucherListResponseObj> call, ApiObj errorObj) {
                if (voucherView != null) {
                    ((VoucherContract.Voucher_View) voucherView).onLoadVoucherFailed(errorObj);
                }
            }
        });
    }

    public final void loadAvailableVoucher(int tenantID, boolean isLoadMore) {
        int user_id = SharedPreferencesUtil.getInstance().sharedPreferences.getInt("user_id", 0);
        MallData selectedMall = GsonHelper.fromJson(MallData.class, SharedPreferencesUtil.getInstance().sharedPreferences.getString("selected_mall", ""));
        // isLoadMore is passed straight through to the service. Paging state is not kept in the
        // presenter.
        voucherService.getAvailableVoucher(user_id, 10, tenantID, selectedMall.id, isLoadMore).enqueue(new MyCallback<AvailableVoucherResponseObj>() {
            @Override
            public void onSuccess2(Call<AvailableVoucherResponseObj> call, Response<AvailableVoucherResponseObj> response) {
                if (response.body() != null && voucherView != null) {
                    final AvailableVoucherResponseObj resultObj = response.body();
                    ((VoucherContract.Voucher_View) voucherView).onLoadAvailableVoucherSuccess(resultObj.getData());
                }
            }

            @Override
            public void onError(Call<AvailableVoucherResponseObj> call, ApiObj errorObj) {
                if (voucherView != null) {
                    ((VoucherContract.Voucher_View) voucherView).onLoadAvailableVoucherFailed(errorObj);
                }
            }
        });
    }

    /**
     * The parameters are final so the callback can fall back on the request's own paging values
     * when the response omits them.
     */
    public final void loadWaonVoucher(String keyword, final int offset, final int skip, final boolean otherRequest) {
        WAONVoucherRequest obj = new WAONVoucherRequest(deviceId, keyword, offset, skip, otherRequest);
        waonVoucherService.getWAONVoucher(obj).enqueue(new MyCallback<WAONVoucherResponseObj>() {
            @Override
            public void onSuccess2(Call<WAONVoucherResponseObj> call, Response<WAONVoucherResponseObj> response) {
                if (response.body() != null && waonFragment != null) {
                    final WAONVoucherResponseObj resultObj = response.body();
                    WAONVoucherPagination pagination = resultObj.getPagination();
                    // Each pagination field that comes back null falls back to the value that was
                    // requested, except next, which defaults to false. For example, a request with
                    // offset 20 and skip 5 whose response has offset null, next true and skip 8
                    // reports offset 20, next true, skip 8 and the original otherRequest. A
                    // missing pagination object reports the request values with next false, which
                    // stops further paging.
                    if (pagination != null) {
                        int currentOffset = pagination.getOffset() != null ? pagination.getOffset() : offset;
                        boolean nextPage = pagination.getNext() != null ? pagination.getNext() : false;
                        int newSkip = pagination.getSkip() != null ? pagination.getSkip() : skip;
                        boolean other = pagination.getOtherRequest() != null ? pagination.getOtherRequest() : otherRequest;

                        ((VoucherContract.WAONVoucher_View) waonFragment).onLoadWAONVoucherSuccess(resultObj.getData(), currentOffset, nextPage, newSkip, other);
                    } else {
                        ((VoucherContract.WAONVoucher_View) waonFragment).onLoadWAONVoucherSuccess(resultObj.getData(), offset, false, skip, otherRequest);
                    }
                }
            }

            @Override
            public void onError(Call<WAONVoucherResponseObj> call, ApiObj errorObj) {
                if (waonFragment != null) {
                    ((VoucherContract.WAONVoucher_View) waonFragment).onLoadWAONVoucherFailed(errorObj);
                }
            }
        });
    }

    /**
     * On success the view receives the voucher that was passed in, not anything parsed from the
     * response. The response body is never read.
     */
    public final void exchangeWaonVoucher(final WAONVoucher voucher) {
        ExchangeWAONVoucherRequest obj = new ExchangeWAONVoucherRequest(deviceId, voucher);
        waonVoucherService.exchangeWAONVoucher(obj).enqueue(new MyCallback<ExchangeWAONVoucherResponseObj>() {
            @Override
            public void onSuccess2(Call<ExchangeWAONVoucherResponseObj> call, Response<ExchangeWAONVoucherResponseObj> response) {
                if (waonFragment != null) {
                    ((VoucherContract.WAONVoucher_View) waonFragment).onExchangeWAONVoucherSuccess(voucher);
                }
            }

            @Override
            public void onError(Call<ExchangeWAONVoucherResponseObj> call, ApiObj errorObj) {
                if (waonFragment != null) {
                    ((VoucherContract.WAONVoucher_View) waonFragment).onExchangeWAONVoucherFailed(errorObj);
                }
            }
        });
    }

    /**
     * appSource is forwarded unchanged along with the stored user and mall ids.
     */
    public final void assignVoucher(int campaign_id, int appSource) {
        int user_id = SharedPreferencesUtil.getInstance().sharedPreferences.getInt("user_id", 0);
        MallData selectedMall = GsonHelper.fromJson(MallData.class, SharedPreferencesUtil.getInstance().sharedPreferences.getString("selected_mall", ""));
        voucherService.assignMyVoucher(campaign_id, appSource, user_id, selectedMall.id).enqueue(new MyCallback<AssignVoucherResponseObj>() {
            @Override
            public void onSuccess2(Call<AssignVoucherResponseObj> call, Response<AssignVoucherResponseObj> response) {
                // This success is forwarded even when the body is null, so the view's
                // onAssignSuccess must handle a null argument.
                if (voucherView != null) {
                    ((VoucherContract.Voucher_View) voucherView).onAssignSuccess(response.body());
                }
                // Tracking runs only when a body is present. It does not depend on which view the
                // presenter holds.
                if (response.body() != null) {
                    AssignVoucher data = response.body().getData();

                    SimpleDateFormat formatter = FenvalorManager.dateFormat;
                    FenvalorSdk fenvalorSdk = FenvalorSdk.getInstance();

                    com.fenvalor.FenvalorTrackEvent event = new FenvalorTrackEvent("save_voucher");
                    // Campaign and tenant ids are converted to strings to build the object
                    // properties.
                    Bundle objBundle = FenvalorManager.getCampaignObject(String.valueOf(data.campaignId), String.valueOf(data.tenantId));
                    event.setObjectProperties(objBundle);
                    // Only an isPercent value of exactly 1 counts as a percentage voucher. Any
                    // other value is treated as a fixed amount.
                    Bundle eventBundle = FenvalorManager.getVoucherProperties(data.code, data.expired, data.isPercent == 1);
                    // The amount is added to the voucher properties as a double, next to a fixed
                    // voucher_type label.
                    eventBundle.putDouble("discount_amount", data.amount);
                    eventBundle.putString("voucher_type", "AMV voucher");
                    event.setEventProperties(eventBundle);
                    event.setPropsId("565003962");
                    // Called only after both the object and event properties have been attached to
                    // the event.
                    fenvalorSdk.track(event);
                }
            }

            @Override
            public void onError(Call<AssignVoucherResponseObj> call, ApiObj errorObj) {
                if (voucherView != null) {
                    ((VoucherContract.Voucher_View) voucherView).onAssignFailed(errorObj);
                }
            }
        });
    }

    /**
     * Campaign info is requested with the user id alone. No mall is sent, unlike the other voucher
     * calls.
     */
    public final void loadCampaignInfo(int campaign_id) {
        int user_id = SharedPreferencesUtil.getInstance().sharedPreferences.getInt("user_id", 0);
        voucherService.getCampaignInfo(campaign_id, user_id).enqueue(new MyCallback<CampaignInfoResponseObj>() {
            @Override
            public void onSuccess2(Call<CampaignInfoResponseObj> call, Response<CampaignInfoResponseObj> response) {
                if (voucherView != null && response.body() != null) {
                    ((VoucherContract.Voucher_View) voucherView).onLoadCampaignInfoSuccess(response.body().getData());
                }
            }

            @Override
            public void onError(Call<CampaignInfoResponseObj> call, ApiObj errorObj) {
                if (voucherView != null) {
                    ((VoucherContract.Voucher_View) voucherView).onLoadCampaignInfoFailed(errorObj);
                }
            }
        });
    }

    public final void updateReadNotification(int notification_id) {
        // The mall id here comes from MallConfigs rather than the saved selected_mall JSON. The
        // language comes from the locale manager's saved setting.
        int mall_id = MallConfigs.getInstance().getMallId();
        String lang = LocaleManager.getInstance().getSavedLanguage();
        // On success the body is ignored, and the view is only told that the update finished.
        notificationService.update_read_notification_voucher(mall_id, notification_id, lang).enqueue(new MyCallback<ApiObj>() {
            @Override
            public void onError(Call<ApiObj> call, ApiObj errorObj) {
                if (voucherView != null) {
                    ((VoucherContract.Voucher_View) voucherView).onUpdateReadFailed(errorObj);
                }
            }

            @Override
            public void onSuccess2(Call<ApiObj> call, Response<ApiObj> response) {
                if (voucherView != null) {
                    ((VoucherContract.Voucher_View) voucherView).onUpdaeReadSuccess();
                }
            }
        });
    }
}
