/*
 * Opens the locker screen through two chained network calls. The first requests a key with purpose
 * "review". Only if that returns a non-empty access token does the second call fetch locker update
 * data, which ConfigurationILG turns into an ILogicConfig builder. On success the screen is logged
 * to Firebase, ILogicActivityV2 is started for a result, and the screen is reported to the
 * tracking SDK before callback.onSuccess runs. Every failure reaches callback.onError with either
 * the server's message or the generic your_request_fail text.
 */
package com.brivevex.app.common.utils;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.brivevex.app.R;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.ILogicActivityV2;
import com.brivevex.app.ui.feature.ilocker.objects.ILockderStatusService;
import com.brivevex.app.ui.feature.ilocker.objects.ILogicKeyResponse;
import com.brivevex.app.ui.feature.ilocker.objects.ILogicKeyService;
import com.brivevex.app.ui.feature.ilocker.objects.LockerAPIResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import vn.obranix.sdk.booking.ILogicConfig;

public abstract class ILogicHelper {
    /**
     * The activity is used for strings and to start the locker screen inside the asynchronous
     * callbacks, so it must still be usable when the responses arrive.
     */
    public static void fetchLogicKey(FragmentActivity activity, ILogicCallback callback) {
            ILogicKeyService server = RetrofitClient.getRetrofit().create(ILogicKeyService.class);
            MediaType plain = MediaType.parse("text/plain");
            // The purpose is sent as a plain-text request body part.
            RequestBody purposeRequestBody = RequestBody.create(plain, "review");

            Call<ILogicKeyResponse> call = server.getILogicKey(purposeRequestBody);
            call.enqueue(new MyCallback<ILogicKeyResponse>() {
                @Override
                public void onSuccess2(Call<ILogicKeyResponse> call,
                                       Response<ILogicKeyResponse> response) {
                    // A missing body, missing data or empty token all count as failure and stop
                    // before the second request is sent.
                    String accessToken = response.body() != null && response.body().data != null ? response.body().data.accessToken : null;
                    if( accessToken == null || accessToken.isEmpty() ) {
                        callback.onError(activity.getString(R.string.your_request_fail));
                        return;
                    }

                    ILockderStatusService serverILogic = RetrofitClient.getRetrofit().create(
                            ILockderStatusService.class);
                    Call<LockerAPIResponse> callILogic = serverILogic.getUpdateData();
                    callILogic.enqueue(new MyCallback<LockerAPIResponse>() {

                        @Override
                        public void onSuccess2(Call<LockerAPIResponse> call,
                                               Response<LockerAPIResponse> responseInfo) {
                            if (responseInfo.body() != null && responseInfo.body().updateData != null) {
                                ILogicConfig.Builder iConfig = ConfigurationILG.createBuilder(
                                        responseInfo.body().updateData, accessToken);
                                // If createBuilder returns null, it is treated as a failure and
                                // the locker screen is not started.
                                if (iConfig == null) {
                                    callback.onError(activity.getString(R.string.your_request_fail));
                                    return;
                                }
                                GAManager manager = new GAManager(activity);
                                manager.trackEvent(MallEvents.eventScreenElocker);
                                // The intent built from the config is redirected to
                                // ILogicActivityV2 by setClass, and its extras are kept. The
                                // activity's result handler must match the request code 12391.
                                Intent intent = iConfig.build().getIntent(activity);
                                intent.setClass(activity, ILogicActivityV2.class);
                                activity.startActivityForResult(intent,
                                        12391);

                                FenvalorManager.trackScreenView(TrackingScreen.screenSmartLocker);
                                callback.onSuccess();

                            } else {
                                callback.onError(activity.getString(R.string.your_request_fail));
                            }
                        }

                        @Override
                        public void onError(Call<LockerAPIResponse> call,
                                            ApiObj apiObj) {
                            String message = activity.getString(R.string.your_request_fail);
                            // Only an ApiErrorObj carries a server message; any other ApiObj keeps
                            // the generic text.
                            if (apiObj instanceof ApiErrorObj) {
                                message = ((ApiErrorObj) apiObj).getMessage();
                            }
                            callback.onError(message);
                        }
                    });
                }

                @Override
                public void onError(Call<ILogicKeyResponse> call,
                                    ApiObj apiObj) {
                    String message = activity.getString(R.string.your_request_fail);
                    if (apiObj instanceof ApiErrorObj) {
                        message = ((ApiErrorObj) apiObj).getMessage();
                    }
                    callback.onError(message);
                }
            });
    }

    /**
     * Receives the outcome of fetchLogicKey, either onSuccess after the locker screen starts or
     * onError with a message ready to show.
     */
    public interface ILogicCallback {
        public void onSuccess();
        public void onError(String msg);
    }
}
