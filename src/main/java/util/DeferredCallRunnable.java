/*
 * Runnable whose only work is to hide the shared progress indicator through CommonUtils.
 */
package util;

import app.util.CommonUtils;

public final class DeferredCallRunnable implements Runnable {
    @Override
    public final void run() {
        CommonUtils.hideProgress();
    }
}
