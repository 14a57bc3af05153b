/*
 * Thread subclass with static helpers that run tasks on one shared single-thread executor, created
 * lazily from a named thread factory. a runs a task inline when called on the thread stored in c
 * and otherwise hands it to b.
 */
package yj;

import cb.RunnableWrapper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

import rj.NamedThreadFactory;

public final class a_2 extends Thread {
    public static final Logger a = Logger.getLogger(a_2.class.getName());
    public static final NamedThreadFactory b = new NamedThreadFactory(1);
    public static a_2 c;

    public static ExecutorService d;
    public static int e = 0;

    public static void a(Runnable r) {
        if (Thread.currentThread() != c) {
            b(r);
            return;
        }

        r.run();
    }

    public static void b(Runnable r) {
        Executor exec;
        synchronized(a_2.class) {
            e++;
            // Created under the class lock, so concurrent first calls share one executor; e counts
            // every submission.
            if (d == null) d = Executors.newSingleThreadExecutor(b);
            exec = d;
        }

        exec.execute(new RunnableWrapper(r, 2));
    }

    public a_2(Runnable r) { super(r); }
}
