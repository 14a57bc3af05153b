/*
 * Runs a listener's doInBackground on the RxJava io scheduler and hands the result to
 * onPostExecute on the Android main thread. Each execute call opens the shared LazyTask registry,
 * takes a fresh integer key and stores the subscription under it. The observer removes that key
 * when the run completes or fails. A failed run still calls onPostExecute, with null.
 */
package vn.obranix.sdk.basic.service;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import vn.obranix.sdk.basic.other.DebugLog;

public class LazyAsyncTask<I, R> {
    private static LazyAsyncTask instance = null;

    private LazyAsyncTask() { }

    /**
     * Builds the observer for one run; key is the registry entry that onError and onComplete
     * dispose and drop.
     */
    private DisposableObserver disposableObserver(final int key, final TaskListener<I, R> listener) {
        return new DisposableObserver<R>() {

            @Override
            public void onNext(R param) {
                DebugLog.show("lazy AsyncTask -> onNext");
                if (listener != null) {
                    listener.onPostExecute(param);
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugLog.show("lazy AsyncTask -> onError :: " + e.getMessage());
                if (listener != null) {
                    // The error path also reports to the listener, so onPostExecute fires whether
                    // doInBackground returned or threw.
                    listener.onPostExecute(null);
                }
                stopExecute(key);
            }

            @Override
            public void onComplete() {
                DebugLog.show("lazy AsyncTask -> onComplete");
                stopExecute(key);
            }
        };
    }

    public static LazyAsyncTask getInstance() {
        synchronized (LazyAsyncTask.class) {
            if (null == instance) {
                instance = new LazyAsyncTask();
            }
        }
        return instance;
    }

    /**
     * Removes the running task registered under the key.
     * @param key int
     */
    private void stopExecute(int key) {
        LazyTask.getInstance().remove(key);
    }

    public void execute(final TaskListener<I, R> listener, final I data) {
        // subscribe must come first: it creates the composite and key map, and
        // LazyTask.insert(Disposable) ignores additions while the composite is null.
        LazyTask.getInstance().subscribe();
        // Keys count up from 1 and wrap before overflow, so each run gets its own entry.
        int key = LazyTask.getInstance().updateKey();
        Disposable disposable = Observable.create(e -> {
            try {
                R param = null;
                if (listener != null) {
                    param = listener.doInBackground(data);
                }
                // RxJava 2 emitters refuse null, so a null param (no listener, or a null result)
                // reaches the observer as onError with a NullPointerException rather than onNext.
                e.onNext(param);
                e.onComplete();
            } catch (Exception er) {
                e.onError(er);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver(key, listener));
        // Stored under key so stopExecute can find and dispose this run.
        LazyTask.getInstance().insert(key, disposable);
    }

    /**
     * doInBackground runs on an io thread; onPostExecute runs on the main thread.
     */
    public interface TaskListener<I, R> {
        R doInBackground(I param);
        void onPostExecute(R param);
    }
}
