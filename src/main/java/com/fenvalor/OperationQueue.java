package com.fenvalor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool that runs the SDK's background operations side by side.
 */
class OperationQueue {
    private static OperationQueue instance;
    private final ExecutorService parallel = Executors.newCachedThreadPool();

    public static synchronized OperationQueue sharedInstance() {
        if (instance == null) {
            instance = new OperationQueue();
        }
        return instance;
    }

    public void addParallelOperation(Runnable operation) {
        parallel.execute(operation);
    }
}
