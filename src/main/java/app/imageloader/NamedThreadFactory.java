/*
 * Thread factory that gives each factory a numbered name prefix and each thread a numbered suffix,
 * a fixed priority and non-daemon status. For example, the first factory made with prefix p- names
 * its threads p-1-thread-1, p-1-thread-2, and so on.
 */
package app.imageloader;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import text.TextBuilder;

public final class NamedThreadFactory implements ThreadFactory {

    /**
     * Static and shared by all instances, so each new factory takes the next pool number.
     */
    public static final AtomicInteger poolCounter = new AtomicInteger(1);

    public final AtomicInteger threadCounter = new AtomicInteger(1);

    public final ThreadGroup group;

    public final String namePrefix;
    public final int priority;

    public NamedThreadFactory(int priority, String prefix) {
        this.priority = priority;
        this.group = Thread.currentThread().getThreadGroup();
        this.namePrefix = TextBuilder.builderOf(prefix).append(poolCounter.getAndIncrement()).append("-thread-").toString();
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(this.group, runnable, this.namePrefix + this.threadCounter.getAndIncrement(), 0L);
        // Clears any daemon status inherited from the creating thread, so every thread returned is
        // non-daemon.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        thread.setPriority(this.priority);
        return thread;
    }
}
