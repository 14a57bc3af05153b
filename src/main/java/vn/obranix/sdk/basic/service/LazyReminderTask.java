/*
 * Produces timed ticks with Observable.interval on the io scheduler, calling onBackground on the
 * io thread and onForeground or onFinished on the main thread. onStart chooses an endless interval
 * when step is 0, or a countdown of ceil(delta / step) ticks otherwise. Each subscription is added
 * to the LazyTask composite and also returned, so the caller can pass it to onStop.
 */
package vn.obranix.sdk.basic.service;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Lazy, use when we want to receive a signal on interval of delta time
 */
public class LazyReminderTask {
    private static LazyReminderTask instance = null;

    private LazyReminderTask() { }

    public static LazyReminderTask getInstance() {
        synchronized (LazyReminderTask.class) {
            if (null == instance) {
                instance = new LazyReminderTask();
            }
        }
        return instance;
    }

    /**
     * @param delta delta time in sleep period
     * @param step step time in continue interval
     * @return Disposable for stop subscribe
     */
    public Disposable onStart(long delta, long step, TaskListener listener) {
        // Opens the shared composite so the insert inside rxInterval is kept.
        LazyTask.getInstance().subscribe();
        // With step 0, delta is the tick period and ticks continue until disposed.
        if (0 == step) {
            return rxInterval(delta, listener);
        } else {
            // Example: delta 1000, step 300 gives ceil(3.33) = 4, so onForeground receives 4, 3,
            // 2, 1 at 300, 600, 900 and 1200 ms, then onFinished at 1500 ms. With delta 500, step
            // 1000, ceil(0.5) = 1 sets times to 0, and the first tick goes straight to onFinished.
            long repeatFor = (long) Math.ceil((double) delta / step);
            long times;
            if (1 >= repeatFor) {
                times = 0;
            } else {
                times = repeatFor;
            }
            return rxInterval(step, times, listener);
        }
    }

    /**
     * Disposes the subscription and drops it from the composite; null or already-disposed values
     * are ignored.
     */
    public void onStop(Disposable disposable) {
        LazyTask.getInstance().remove(disposable);
    }

    private Disposable rxInterval(long delta, long times, final TaskListener listener) {
        // Counted mode: onBackground receives every raw tick index, including the last, before the
        // index is capped.
        Disposable disposable =  Observable.interval(delta, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .flatMap(aLong -> {
                    if (listener != null) {
                        listener.onBackground(aLong);
                    }

                    long count;
                    // The index is capped at times. The interval stops after the times-th tick,
                    // so onFinished is reached once.
                    if (times > aLong) {
                        count = aLong;
                    } else {
                        count = times;
                    }
                    return Observable.just(count);
                })
                .takeUntil(count -> count >= times)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> notifyRemaining(times, listener, aLong));
        // Added to the composite so LazyTask.unSubscribe also stops it.
        LazyTask.getInstance().insert(disposable);
        return disposable;
    }

    /**
     * Reports the remaining ticks, or completion once the count has been reached.
     */
    public static void notifyRemaining(long delta, TaskListener listener, Long aLong) {
        // delta here carries the tick total from rxInterval, not a time; remaining is delta -
        // aLong, e.g. 4 - 1 = 3.
        if (delta >  aLong) {
            if (listener != null) {
                listener.onForeground(delta - aLong);
            }
        } else {
            if (listener != null) {
                listener.onFinished();
            }
        }
    }


    /**
     * Calls onBackground on the io thread and passes the index through unchanged.
     */
    public static ObservableSource<Long> emitBackground(TaskListener listener, Long aLong) {
        if (listener != null) {
            listener.onBackground(aLong);
        }
        return Observable.just(aLong);
    }

    /**
     * In endless mode onForeground receives the raw index counting up from 0, not a remaining
     * count.
     */
    private static void notifyForeground(TaskListener listener, Long aLong) {
        if (listener != null) {
            listener.onForeground(aLong);
        }

    }

    /**
     * Endless mode: a tick every delta ms until the returned Disposable is disposed; onFinished is
     * never called here.
     */
    private Disposable rxInterval(long delta, final TaskListener listener) {
        Disposable disposable =  Observable.interval(delta, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .repeat()
                .flatMap(aLong -> emitBackground(listener, aLong))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> notifyForeground(listener, aLong));
        LazyTask.getInstance().insert(disposable);
        return disposable;
    }

    /**
     * onFinished is reached only in counted mode; the other two callbacks are optional.
     */
    public interface TaskListener {
        default void onBackground(long number) { }
        default void onForeground(long number) { }
        void onFinished();
    }
}
