// Stand-in for thindownloadmanager (com.thin.downloadmanager), which the registry does not serve:
// timeout and retry count of a download, the timeout growing by the backoff multiplier per retry.
package com.thin.downloadmanager;

public class DefaultRetryPolicy {
    private int currentTimeout;
    private int currentRetryCount;
    private final int maxNumRetries;
    private final float backoffMultiplier;

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.currentTimeout = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    public int getCurrentTimeout() {
        return currentTimeout;
    }

    /** Counts one retry; false when none is left. */
    boolean retry() {
        currentRetryCount++;
        currentTimeout += (int) (currentTimeout * backoffMultiplier);
        return currentRetryCount <= maxNumRetries;
    }
}
