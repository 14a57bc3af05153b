/*
 * Turns Retrofit's two callback paths into a single onSuccess2 or onError call, building an
 * ApiErrorObj whose message comes from string resources. Both Retrofit methods are final, so
 * subclasses supply only onSuccess2 and onError. A successful response is judged by the body's
 * code and status, not only by HTTP status. A body code of 401 triggers app-level handling instead
 * of either callback.
 */
package com.brivevex.app.network.base;

import android.content.Intent;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.tabhome.DialogUpdateProfile;
import com.brivevex.app.ui.feature.tabstores.liststores.view.DialogActionHandler;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MyCallback<T extends ApiObj> implements Callback<T> {
    public abstract void onError(Call<T> call, ApiObj apiobj);

    abstract public void onSuccess2(Call<T> call, Response<T> response);

    @Override
    public final void onFailure(Call<T> call, Throwable throwable) {
        T apiobj = (T) new ApiErrorObj();
        // Status -2 marks an IOException such as no connectivity. Any other throwable keeps -1 and
        // the generic server message.
        apiobj.setStatus(-1);
        if (throwable instanceof IOException){
            apiobj.setStatus(-2);
            apiobj.setMessage(AeonApplication.getContext().getString(R.string.network_not_connected));
        }
        else
            apiobj.setMessage(AeonApplication.getContext().getString(R.string.error_connect_server));
        onError(call, apiobj);
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        T apiErrorObj = (T) new ApiErrorObj();
        boolean successful = response.isSuccessful();
        int code = response.code();
        String url = call.request().url().toString();

        if (response.isSuccessful()) {
            final T obj = response.body();

            // A 2xx response with a null body reaches neither onSuccess2 nor onError.
            if (obj != null) {
                obj.getCode();
                obj.getStatus();
                // Checked before status, so a body with status 1 but code 401 still takes this
                // path and no callback is called.
                if (obj.getCode() == 401){
                    //Neu la update profile
                    if (SharedPreferencesUtil.getInstance().needsProfileUpdate(obj)) {
                        DialogUtils.showProgress(AeonApplication.activity, false); //Dọn dẹp dialog
                        if (AeonApplication.activity != null) {
                            Intent in = new Intent(AeonApplication.activity, DialogUpdateProfile.class);
                            AeonApplication.activity.startActivity(in);
                        }
                    }
                    //Neu khong la update profile show thong bao
                    else {
                        // Without a live activity no dialog can be shown, so the stored user is
                        // cleared and the process is ended.
                        if(AeonApplication.activity != null)
                        DialogUtils.showDialogWithTitle(
                                AeonApplication.activity,
                                AeonApplication.getContext().getString(R.string.dialog_title_error),
                                AeonApplication.getContext().getString(R.string.error_unauthoried),
                                AeonApplication.activity.getString(R.string.dialog_ok),
                                new DialogActionHandler(7));
                        else{
                            SharedPreferencesUtil.getInstance().setUser(null);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        }
                    }
                }
                else if (obj.getStatus() == 1 || obj.getCode() == 900) {
                    onSuccess2(call, response);
                }
                else {
                    apiErrorObj.setStatus(obj.getStatus());
                    apiErrorObj.setMessage(obj.getMessage());
                    apiErrorObj.setCode(obj.getCode());
                    // Code 918 hands the original body to onError, so the subclass can read its
                    // other fields. Other codes get only status, message and code copied into a
                    // new object.
                    if (obj.getCode()==918){
                        onError(call, obj);
                    }
                    else {
                        onError(call, apiErrorObj);
                    }
                }
            }
        }
        else {
            response.code();

            // Only the message is set here from the HTTP status: 404 and 500 get their own texts,
            // and every other code gets the generic one.
            switch (response.code()) {
                case 404:
                    apiErrorObj.setMessage(AeonApplication.getContext().getString(R.string.network_url_notfound));
                    break;
                case 500:
                    apiErrorObj.setMessage(AeonApplication.getContext().getString(R.string.network_serverbroken));
                    break;
                default:
                    apiErrorObj.setMessage(AeonApplication.getContext().getString(R.string.error_connect_server));

            }
            onError(call, apiErrorObj);

        }
    }
}
