/*
 * Shared loading state: a synchronized map from view id to the cache key that view awaits, which
 * DisplayTask checks and clears, plus pause and network flags, a pause lock, a per-URI lock map
 * and the configuration's executors.
 */
package app.imageloader;

import java.util.Collections;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ImageLoaderEngine {

    public Object cacheKeysByView;

    public Object uriLocks;

    public Object paused;

    public Object networkDenied;

    public Object slowNetwork;

    public Object pauseLock;

    public Object configuration;

    public Object taskExecutor;

    public Object taskExecutorForCached;

    public Object taskDistributor;

    public ImageLoaderEngine(ImageLoaderConfiguration imageLoaderConfiguration) {
        this.cacheKeysByView = Collections.synchronizedMap(new HashMap());
        // Weak keys let a lock entry disappear once its key is no longer referenced elsewhere.
        this.uriLocks = new WeakHashMap();
        this.paused = new AtomicBoolean(false);
        this.networkDenied = new AtomicBoolean(false);
        this.slowNetwork = new AtomicBoolean(false);
        this.pauseLock = new Object();
        this.configuration = imageLoaderConfiguration;
        this.taskExecutor = imageLoaderConfiguration.taskExecutor;
        this.taskExecutorForCached = imageLoaderConfiguration.taskExecutorForCached;
        // Distributor threads get priority 5 and names like uil-pool-d-N-thread-M from
        // NamedThreadFactory.
        this.taskDistributor = Executors.newCachedThreadPool(new NamedThreadFactory(5, "uil-pool-d-"));
    }

    /**
     * Leaves every field null; the maps and executors are created only by the configuring
     * constructor.
     */
    public ImageLoaderEngine() {
    }
}
