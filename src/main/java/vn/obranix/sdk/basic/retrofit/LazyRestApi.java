/*
 * Runs Retrofit calls as RxJava observables. createService builds Retrofit with a lenient Gson
 * converter and the RxJava2 call adapter. execute subscribes on the io scheduler, delivers on the
 * Android main thread and tracks each call in LazyTask under an integer key. Emitted items go to
 * listener.onSuccess. Errors are sorted into errHttp, errNetwork or errUnknow, which subclasses
 * implement, and either terminal event removes the key.
 */
package vn.obranix.sdk.basic.retrofit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import vn.obranix.sdk.basic.other.DebugLog;
import vn.obranix.sdk.basic.service.LazyTask;

abstract class LazyRestApi {
    /**
     * Set by createService; convertErrorBody needs it, so createService must run first.
     */
    private Retrofit retrofit;
    /**
     * Used for the connectivity check here and by subclasses for resources and broadcasts.
     */
    public final Context context;
    private static final String TAG = "retrofit";

    public LazyRestApi(Context context) {
        this.context = context;
    }

    /**
     * onNext can run once per emitted item, while onComplete or onError ends the call and removes
     * its key from LazyTask.
     */
    private <T> DisposableObserver disposableObserver(final int key, final RestApiListener listener) {
        return new DisposableObserver<T>() {
            @Override
            public void onComplete() {
                DebugLog.show(TAG + " -> onComplete :: " + key);
                LazyRestApi.this.stopExecute(key);
            }

            @Override
            public void onError(Throwable e) {
                if (e != null) {
                    DebugLog.showError(TAG + " -> onError("+key+"): " + e.getMessage());
                }
                getExceptions(e, listener);
                LazyRestApi.this.stopExecute(key);
            }

            @Override
            public void onNext(T response) {
                DebugLog.show(TAG + " -> onNext :: " + key);
                getResponse(response, listener);
            }
        };
    }

    public abstract void errHttp(int errCode, ResponseBody errorBody, RestApiListener listener);

    public abstract void errNetwork(boolean isExpire, RestApiListener listener);

    public abstract void errUnknow(RestApiListener listener);

    private void getExceptions(Throwable e, RestApiListener listener) {
        Log.d(TAG, "Throwable --> " + e + " => " + e.getMessage());
        // For example, a 404 response arrives as HttpException and goes to errHttp(404, errorBody,
        // listener).
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            int errCode = exception.code();
            Log.e(TAG, "Http Code: " + errCode);
            errHttp(errCode, exception.response().errorBody(), listener);

        } else if (e instanceof IOException) {
            // An IOException while the device reports a connection is treated as a timeout,
            // whatever its actual cause.
            if (!networkConnected()) {
                Log.e(TAG, "Network Unconnect");
                errNetwork(false, listener);
            } else {
                Log.e(TAG, "Network Timeout");
                errNetwork(true, listener);
            }
        } else {
            errUnknow(listener);
        }
    }

    private Gson getGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient mode lets Gson accept loosely formed JSON, such as unquoted names, instead of
        // failing.
        gsonBuilder.setLenient();
        return gsonBuilder.create();
    }

    private <T> void getResponse(T object, RestApiListener listener) {
        if (listener != null) {
            listener.onSuccess(object);
        }
    }

    /**
     * Returns false when there is no ConnectivityManager or no active network.
     */
    private boolean networkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * Only an IOException is turned into null; errHttp treats a null result as an unreadable body.
     */
    public <C> C convertErrorBody(final Class<C> clazz, ResponseBody response) {
        Converter<ResponseBody, C> converter = retrofit.responseBodyConverter(clazz, new Annotation[0]);
        try {
            return converter.convert(response);
        } catch (IOException e) {
            return null;
        }
    }

    public Retrofit createService(LazyHttpClient httpClient) {
        // Calls LazyTask.subscribe on every call, then replaces the stored Retrofit.
        LazyTask.getInstance().subscribe();
        Gson gson = getGson();
        retrofit = new Retrofit.Builder()
                .baseUrl(httpClient.getBaseUrl())
                .client(httpClient.getOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit;
    }

    /**
     * The key comes from LazyTask.updateKey and identifies the call in logs and in LazyTask.
     * subscribeOn applies to the upstream wherever it sits in the chain. The returned disposable
     * can be passed to stopExecute to remove the call.
     */
    public Disposable execute(Observable observable, RestApiListener listener) {
        int key = LazyTask.getInstance().updateKey();
        DebugLog.show(TAG + " -> BEGIN :: " + key);
        Disposable disposable = (Disposable) observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(disposableObserver(key, listener));
        LazyTask.getInstance().insert(key, disposable);
        return disposable;
    }

    public void stopExecute(Disposable disposable) {
        LazyTask.getInstance().remove(disposable);
    }

    private void stopExecute(final int key) {
        LazyTask.getInstance().remove(key);
    }
}
