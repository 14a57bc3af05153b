package com.brivevex.app.ui.base.mvvm;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData for one-off events (a message, a navigation): each value set is delivered to the
 * observer once, and not again after a configuration change.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /** Set when a value is set, cleared when it is delivered. */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    public SingleLiveEvent() {
        super();
    }

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, new MultiCaseObserver(0, this, observer));
    }

    @MainThread
    @Override
    public void setValue(@Nullable T value) {
        pending.set(true);
        super.setValue(value);
    }

    /** For events that carry no value. */
    @MainThread
    public void call() {
        setValue(null);
    }
}
