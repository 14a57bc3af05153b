/*
 * A task that completes once, with a result, an error or cancellation, and then runs the
 * continuations waiting on it. Every read and write of its state goes through one lock. The
 * completed flag decides whether a new continuation is queued in the list or handed straight to an
 * executor. trySetResult, trySetCancelled and forError each mark the task completed, wake waiting
 * threads, run the queued continuations and drop the list. Static factories start work on an
 * executor or return finished tasks, sharing instances for null and Boolean results.
 */
package app.tasks;

import app.dispatch.InvalidStateException;
import app.dispatch2.TaskRunnable;
import app.versions.Loader;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class Task2 {
    public static final ExecutorService BACKGROUND_EXECUTOR = OtherMethodViewHolder.Companion.backgroundExecutor;
    public static final LazyValue IMMEDIATE_EXECUTOR = OtherMethodViewHolder.Companion.immediateExecutor;
    public static final Task2 FALSE_TASK;
    public static final Task2 NULL_TASK;
    public static final Task2 TRUE_TASK;
    public static final Task2 ZERO_TASK;
    public boolean cancelled;
    /**
     * Continuations added before completion. The list becomes null once they have run, and entries
     * are added only while completed is false under the lock.
     */
    public ArrayList continuations = new ArrayList<>();
    public boolean completed;
    public Exception error;
    public final Object lock = new Object();
    public Object result;

    public Task2() {
    }

    /**
     * Each completing method calls this from inside the lock. It runs the queued continuations in
     * order; one that throws ends the loop with a RuntimeException, so the remaining ones do not
     * run and the list stays in place.
     */
    public final void runContinuations() {
        synchronized (this.lock) {
            for (Continuation2 continuation2 : (ArrayList<Continuation2>) this.continuations) {
                try {
                    continuation2.then(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
            }
            this.continuations = null;
        }
    }

    static {
        // Read only to have the holder's instance set up; the value is not used here.
        AppMethodInstance instance = AppMethodViewHolder.Companion.instance;
        NULL_TASK = new Task2(null);
        TRUE_TASK = new Task2(Boolean.TRUE);
        FALSE_TASK = new Task2(Boolean.FALSE);
        ZERO_TASK = new Task2(0);
    }

    /**
     * Wraps the callable in a runnable tied to a new Loader and submits it. If the executor throws
     * on submission, the returned task holds that exception wrapped in InvalidStateException.
     */
    public static Task2 call(Callable callable, Executor executor) {
        Loader loader = new Loader(2);
        try {
            executor.execute(new TaskRunnable(loader, callable, 1, false));
        } catch (Exception e) {
            loader.setError(new InvalidStateException(e));
        }
        return (Task2) loader.task;
    }

    public static Task2 forError(Exception error) {
        Task2 task = new Task2();
        synchronized (task.lock) {
            if (!task.completed) {
                task.completed = true;
                task.error = error;
                task.lock.notifyAll();
                task.runContinuations();
                return task;
            }
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    /**
     * Returns a shared task for null, true and false, so callers may receive the same instance;
     * any other value gets a new task that already holds it.
     */
    public static Task2 forResult(Object obj) {
        if (obj == null) {
            return NULL_TASK;
        }
        if (!(obj instanceof Boolean)) {
            Task2 task = new Task2();
            if (task.trySetResult(obj)) {
                return task;
            }
            throw new IllegalStateException("Cannot set the result of a completed task.");
        } else if (((Boolean) obj).booleanValue()) {
            return TRUE_TASK;
        } else {
            return FALSE_TASK;
        }
    }

    public Task2(Boolean value) {
        trySetResult(value);
    }

    /**
     * Ignores its argument and produces a task that is already cancelled.
     */
    public Task2(int i) {
        trySetCancelled();
    }

    public final Task2 continueWith(Continuation2 continuation) {
        LazyValue executor = Task2.IMMEDIATE_EXECUTOR;
        Loader loader = new Loader(2);
        boolean completed2;
        // The inner synchronized on the same lock is reentrant. Checking completion and queueing
        // under one hold means no continuation is added after completion has already run the list.
        synchronized (this.lock) {
            synchronized (this.lock) {
                completed2 = this.completed;
            }
            if (!completed2) {
                this.continuations.add(new ContinuationHolder(loader, continuation, executor));
            }
        }
        // A task that has already completed runs the continuation at once through the immediate
        // executor instead of queueing it.
        if (completed2) {
            try {
                executor.execute(new androidx.browser.browseractions.a_2(loader, continuation, this, 2));
            } catch (Exception e) {
                loader.setError(new InvalidStateException(e));
            }
        }
        return (Task2) loader.task;
    }

    public final Exception getError() {
        synchronized (this.lock) {
            return this.error;
        }
    }

    public final Object getResult() {
        synchronized (this.lock) {
            return this.result;
        }
    }

    public final boolean isCancelled() {
        synchronized (this.lock) {
            return this.cancelled;
        }
    }

    /**
     * Faulted means an error was stored; a cancelled task or a task with a result reports false.
     */
    public final boolean isFaulted() {
        synchronized (this.lock) {
            if (getError() != null) {
                return true;
            }
            return false;
        }
    }

    public final boolean trySetCancelled() {
        Object obj = this.lock;
        synchronized (obj) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.cancelled = true;
            this.lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    /**
     * Only the first completion counts. A later call, including one after cancellation or an
     * error, returns false and leaves the result unchanged.
     */
    public final boolean trySetResult(Object obj) {
        Object obj2 = this.lock;
        synchronized (obj2) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.result = obj;
            this.lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    /**
     * Like continueWith, but the caller supplies the executor and a cancellation token. When the
     * task is already done, ContinuationRunnable checks that token before calling the
     * continuation.
     */
    public final Task2 continueWithToken(Continuation2 continuation, LazyValue executor, CancellationToken2 cancellationToken2) {
        Loader loader = new Loader(2);
        boolean completed2 = false;
        synchronized (this.lock) {
            synchronized (this.lock) {
                if (this.completed) {
                    completed2 = true;
                }
            }
            if (!completed2) {
                this.continuations.add(new OnTokensErrorCallback(loader, continuation, executor, cancellationToken2));
            }
        }
        if (completed2) {
            try {
                executor.execute(new ContinuationRunnable(cancellationToken2, loader, continuation, this));
            } catch (Exception e) {
                loader.setError(new InvalidStateException(e));
            }
        }
        return (Task2) loader.task;
    }
}
