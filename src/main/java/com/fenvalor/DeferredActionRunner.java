/*
 * Stores three arguments and a kind, then passes them to a static handler when run. Kind 0 casts
 * them to ActivityLifecycleCallbacks, Activity and Bundle for handleResumePayload. Any other kind
 * casts them to String, ImageManager and int[] for downloadImage. Arguments that don't fit the
 * kind fail with ClassCastException only when run is called, not at construction.
 */
package com.fenvalor;

import android.app.Activity;
import android.os.Bundle;

// Runnable that runs one of the captured deferred actions, chosen by kind.
public final class DeferredActionRunner implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;
    public final Cloneable extra;

    public DeferredActionRunner(Object payload, Object target, Cloneable extra, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ActivityLifecycleCallbacks.handleResumePayload((ActivityLifecycleCallbacks) payload,
                                                               (Activity) target, (Bundle) extra);
                break;
            default:
                ImageDownloader.downloadImage((String) payload, (ImageManager) target, (int[]) extra);
                break;
        }
    }
}
