/*
 * Keeps a registry of RxJava subscriptions: a CompositeDisposable holds every inserted Disposable,
 * and a SparseArray maps integer keys to the keyed ones. subscribe must run before insert, because
 * a Disposable inserted while the composite is null is not tracked. unSubscribe disposes
 * everything and resets the keys. updateKey hands out increasing keys that wrap before overflow.
 */
package vn.obranix.sdk.basic.service;

import android.util.SparseArray;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;


import vn.obranix.sdk.basic.other.DebugLog;

public class LazyTask {
    private static LazyTask instance = null;

    /**
     * Null until subscribe; replaced with a new one once disposed.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Holds only entries inserted with a key; unkeyed disposables live only in the composite.
     */
    private SparseArray<Disposable> sparseArray;
    private int mKey;
    /**
     * Wrap threshold: keys run from 1 to Integer.MAX_VALUE - 1 and never overflow.
     */
    private static final int MAX_KEY = Integer.MAX_VALUE - 2;

    private LazyTask() { }

    public static LazyTask getInstance() {
        synchronized (LazyTask.class) {
            if (instance == null) {
                instance = new LazyTask();
            }
        }
        return instance;
    }

    private void printLog(String title, int key) {
        String log = "Disposable: ";
        if (compositeDisposable != null) {
            log = "Disposable: [Composite: " + compositeDisposable.size() + "], ";
        }
        if (sparseArray != null) {
            log = new StringBuilder(log).append("[Sparse: ").append(sparseArray.size()).append("], ").toString();
        }
        DebugLog.show(log + title + " -> " + key);
    }

    /**
     * Resets the counter only when the map is first created, so repeated subscribe calls keep
     * counting from the current key.
     */
    private void startKey() {
        if (sparseArray == null) {
            sparseArray = new SparseArray<>();
            mKey = 0;
        }
    }

    /**
     * Only forgets keys; disposing the entries is left to the composite.
     */
    private void stopKey() {
        if (sparseArray != null) {
            sparseArray.clear();
        }
        mKey = 0;
    }



    /**
     * SparseArray.append is fast for increasing keys and acts as put otherwise, so a duplicate key
     * replaces the older entry. The map entry is kept even when the composite is null.
     */
    public void insert(int key, Disposable disposable) {
        if (sparseArray == null) {
            sparseArray = new SparseArray<>();
        }
        sparseArray.append(key, disposable);
        insert(disposable);
        printLog("Insert", key);
    }

    public void remove(int key) {
        if (sparseArray == null) {
            sparseArray = new SparseArray<>();
        }
        // With an empty map, removing any key only resets the keys; the composite, with its
        // reminder and virtual intervals, is left alone. An unknown key yields null, which the
        // remove below ignores.
        if (sparseArray.size() > 0) {
            remove(sparseArray.get(key));
            sparseArray.remove(key);
        } else {
            stopKey();
        }
        printLog("Remove", key);
    }

    public CompositeDisposable subscribe() {
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            DebugLog.show("Disposable subscribe");
            compositeDisposable = new CompositeDisposable();
        }
        startKey();
        return compositeDisposable;
    }

    public void unSubscribe() {
        if (compositeDisposable != null) {
            DebugLog.show("Disposable unSubscribe");
            // clear disposes every member; dispose then marks the composite dead, and nulling it
            // lets the next subscribe build a fresh one.
            compositeDisposable.clear();
            if (!compositeDisposable.isDisposed()) {
                compositeDisposable.dispose();
            }
        }
        compositeDisposable = null;
        stopKey();
    }

    /**
     * Example: when mKey is MAX_KEY the call returns Integer.MAX_VALUE - 1; the next call sees
     * MAX_KEY < mKey, resets to 0 and returns 1.
     */
    public int updateKey() {
        if (MAX_KEY < mKey) {
            mKey = 0;
        }
        ++mKey;
        return mKey;
    }


    public void insert(Disposable disposable) {
        if (compositeDisposable != null && disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Disposes first; null or already-disposed values are skipped.
     */
    public void remove(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            if (compositeDisposable != null) {
                compositeDisposable.remove(disposable);
            }
        }
    }

}
