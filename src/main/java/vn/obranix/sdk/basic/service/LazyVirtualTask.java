/*
 * Simulates a slow load and then reads a JSON asset. A 500 ms interval reports progress 0, 10, …
 * 80, maps the tenth tick to 100 after 5 s, disposes itself and calls onFinish. getDummies and
 * getDummy then parse the asset with Gson, into a list or a single object, and report through
 * TaskListener. The constructor opens the LazyTask composite once. The disposable field holds the
 * subscription that rxJavaInterval last started, and rxJavaUnsubscribe disposes it.
 */
package vn.obranix.sdk.basic.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LazyVirtualTask<T> {
    private static LazyVirtualTask instance = null;
    private static final String TAG = "virtual";

    /**
     * Overwritten by each rxJavaInterval call, so it only ever refers to the latest interval.
     */
    private Disposable disposable ;

    private LazyVirtualTask() {
        LazyTask.getInstance().subscribe();
    }

    private Gson getGson() {
        return new GsonBuilder().create();
    }

    public static LazyVirtualTask getInstance() {
        synchronized (LazyVirtualTask.class) {
            if (null == instance) {
                instance = new LazyVirtualTask();
            }
        }
        return instance;
    }

    /**
     * Falls back to the raw ArrayList type when building the generic TypeToken throws
     * AssertionError; null input yields an empty string.
     */
    private <T> String getJsonFromList(List<T> items) {
        if (null != items) {
            Type type = null;
            try {
                type = new TypeToken<ArrayList<T>>() {}.getType();
            } catch (AssertionError er) {
                type = TypeToken.get(new ArrayList().getClass()).getType();
            }
            if (null != type) {
                return getGson().toJson(items, type);
            }
        }
        return "";
    }

    /**
     * Returns null for empty JSON or when parsing throws JsonSyntaxException. The list is fixed-size, backed by
     * the parsed array.
     */
    private List<T> parseJsonToList(String json, Class<T[]> clazz) {
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            try {
                T[] objects = gson.fromJson(json, clazz);
                return Arrays.asList(objects);
            } catch (JsonSyntaxException er) {
                Log.e(TAG, er.getMessage());
            }
        }
        return null;
    }

    /**
     * Returns null for empty JSON or when Gson throws JsonSyntaxException.
     */
    private <T> T parseJsonToObject(String json, Class<T> clazz) {
        if (!TextUtils.isEmpty(json)) {
            try {
                return getGson().fromJson(json, clazz);
            } catch (JsonSyntaxException er) {
                Log.e(TAG, er.getMessage());
            }
        }
        return null;
    }

    /**
     * Sizes the buffer from available() and reads once; an IOException, such as a missing asset,
     * becomes a RuntimeException that the callers catch.
     */
    private String readFileFromAssets(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            return new String(buffer);
        } catch (IOException er) {
            throw new RuntimeException(er);
        }
    }

    private void rxJavaInterval(final RxJavaListener listener) {
        // A one-element array lets the subscriber reach its own Disposable, which exists only
        // after subscribe returns.
        final Disposable[] own = new Disposable[1];
        own[0] = Observable.interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Long, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(Long aLong) throws Exception {
                        int number;
                        // Ticks 0 to 8 give 0 to 80; tick 9 and later give 100, e.g. tick 3 gives
                        // 30.
                        if (9 > aLong) {
                            number = (int) (aLong * 10);
                        } else {
                            number = 100;
                        }
                        return Observable.just(number);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    if (listener != null) {
                        if (100 > integer) {
                            listener.onLoading(integer);
                        } else {
                            // Points the field back at this interval, since a later call may have
                            // replaced it.
                            disposable = own[0];
                            // Without disposing, every later tick would also map to 100 and call
                            // onFinish again.
                            rxJavaUnsubscribe();
                            listener.onFinish();
                        }
                    }
                });
        // Registered with the composite so LazyTask.unSubscribe can stop a load still in progress.
        disposable = own[0];
        LazyTask.getInstance().insert(disposable);
    }

    private void rxJavaUnsubscribe() {
        LazyTask.getInstance().remove(disposable);
    }

    /**
     * After the simulated delay, parses the asset name as a JSON array of clazz; an unreadable,
     * empty or malformed asset ends in onError.
     */
    public void getDummies(final Context context, final String name, final Class<T[]> clazz, final TaskListener listener) {
        rxJavaInterval(new RxJavaListener() {
            @Override
            public void onFinish() {
                // This runs on the main thread, so a missing asset is caught here and reported as an error.
                String json;
                try {
                    json = readFileFromAssets(context, name);
                } catch (RuntimeException er) {
                    json = null;
                }
                // Success returns early and hands the list to onSuccess.
                List<T> data = null;
                if (!TextUtils.isEmpty(json)) {
                    data = parseJsonToList(json, clazz);
                    if (listener != null && data != null) {
                        listener.onSuccess(data);
                        return;
                    }
                }
                if (listener != null) {
                    listener.onError("Dummies has found an error at json file " + name);
                }
                rxJavaUnsubscribe();
            }

            @Override
            public void onLoading(long number) {

            }
        });
    }

    /**
     * Same flow as getDummies but for a single object; the method's own T shadows the class
     * parameter.
     */
    public <T> void getDummy(final Context context, final String name, final Class<T> clazz, final TaskListener listener) {
        rxJavaInterval(new RxJavaListener() {
            @Override
            public void onFinish() {
                String json;
                try {
                    json = readFileFromAssets(context, name);
                } catch (RuntimeException er) {
                    json = null;
                }
                T data = null;
                if (!TextUtils.isEmpty(json)) {
                    data = parseJsonToObject(json, clazz);
                    if (listener != null && data != null) {
                        listener.onSuccess(data);
                        return;
                    }
                }
                if (listener != null) {
                    listener.onError("Dummy has found an error at json file " + name);
                }
                rxJavaUnsubscribe();
            }

            @Override
            public void onLoading(long number) {

            }
        });
    }

    /**
     * Used raw: onSuccess receives a List from getDummies and a single object from getDummy.
     */
    public interface TaskListener<T> {
        void onSuccess(T response);
        void onError(String message);
    }

    /**
     * Internal callback: onLoading gets progress below 100, and onFinish comes when progress
     * reaches 100.
     */
    public interface RxJavaListener {
        void onFinish();
        void onLoading(long number);
    }
}
