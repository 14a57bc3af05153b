/*
 * Runs one continuation for a task that has already finished and reports the outcome to a Loader.
 * If a cancellation token is present and cancelled, the continuation is skipped and the loader is
 * cancelled. Otherwise a null return from the continuation gives the loader a null result. A
 * returned task gets a further continuation built from this runnable. A thrown exception either
 * cancels or fails the loader.
 */
package app.tasks;

import app.versions.Loader;

import java.util.concurrent.CancellationException;

public final class ContinuationRunnable implements Runnable {
    public final CancellationToken2 cancellationToken;
    public final Loader completionSource;
    public final Continuation2 continuation;
    public final Task2 task;

    public ContinuationRunnable(CancellationToken2 cancellationToken2, Loader loader, Continuation2 continuation2, Task2 task2) {
        this.cancellationToken = cancellationToken2;
        this.completionSource = loader;
        this.continuation = continuation2;
        this.task = task2;
    }

    @Override
    public final void run() {
        CancellationToken2 cancellationToken2 = this.cancellationToken;
        Loader loader = this.completionSource;
        // A null token means the work is never treated as cancelled.
        if (cancellationToken2 == null || !((CancellationTokenImpl) cancellationToken2.impl).isCancellationRequested()) {
            try {
                Task2 task2 = (Task2) this.continuation.then(this.task);
                if (task2 == null) {
                    loader.setResult(null);
                } else {
                    task2.continueWith(new FieldWatcherCoroutine(this, 1));
                }
            } catch (CancellationException unused) {
                loader.cancel();
            } catch (Exception e) {
                loader.setError(e);
            }
        } else {
            loader.cancel();
        }
    }
}
