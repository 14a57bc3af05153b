/*
 * Lets one wrapped object serve many callback interfaces: bundle events, pinch zoom, load results,
 * a one-cue text timeline, a token Task continuation and window insets for a bottom sheet dialog.
 * Each method assumes obj has the type its interface needs, so an adapter only works through the
 * interfaces that match what it wraps.
 */
package ui.misc;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.List;

import analytics.EventLogger;
import analytics.EventLoggerImpl;
import bundles.BundleEventListener;
import check.PreconditionUtil;
import crash.CrashEventSource;
import gestures.ScaleGestureListener;
import loadaction.ErrorAction;
import loader.LoadEventCallback;
import loader.OnTokensErrorCallback;
import loader.PageWidthInitializer;
import photo.ZoomController;
import playback.LoadNotifier;
import recaptcha.TokenContinuation;
import sync.LoadGate;
import text.CueTimeline;

/*
 * Single wrapper object; each callback casts the wrapped object to the type it needs.
 */
public final class MultiInterfaceCallbackAdapter implements OnApplyWindowInsetsListener, Continuation, ScaleGestureListener, LoadEventCallback, BundleEventListener, CueTimeline, CrashEventSource {

    /**
     * The type obj must have depends on which method is called; a mismatch throws
     * ClassCastException.
     */
    public final Object obj;

    public MultiInterfaceCallbackAdapter(Object obj) {
        this.obj = obj;
    }

    @Override
    public void onEvent(Bundle bundle) {
        ((EventLoggerImpl) (EventLogger) obj).log("clx", "_ae", bundle);
    }

    public void applyZoomScale(float zoomScale, float pivotX, float pivotY){
        ZoomController photoViewAttacher = ((ZoomController) obj);
        // Zooms in only below maxScale and out only above minScale: at maxScale 3, a factor of 1.2
        // is skipped but 0.8 is applied.
        if((photoViewAttacher.getScale() < photoViewAttacher.maxScale || zoomScale < 1) && (photoViewAttacher.getScale() > photoViewAttacher.minScale || zoomScale > 1)){
            photoViewAttacher.matrix.postScale(zoomScale, zoomScale, pivotX, pivotY);
            photoViewAttacher.applyMatrix();
        }
    }

    @Override
    public void onLoadCanceled(OnTokensErrorCallback loadable, long j10, long j11, boolean z3) {}
    @Override
    public void onLoadCompleted(OnTokensErrorCallback loadable, long j10, long j11) {
        LoadNotifier notifier = (LoadNotifier) this.obj;
        boolean ready;
        // The ready flag is read under LoadGate.lock, and the branch below acts on that copy.
        synchronized (LoadGate.lock) {
            ready = LoadGate.ready;
        }
        if (ready) {
            notifier.complete();
            return;
        }
        // When not ready, the load is failed with an IOException wrapping a
        // ConcurrentModificationException.
        ConcurrentModificationException concurrentModificationException = new ConcurrentModificationException();
        IOException iOException = new IOException(concurrentModificationException);
        notifier.target.fail(iOException);
    }
    /**
     * Every load error is passed to the target and FAIL_ACTION is returned, whatever the other
     * arguments.
     */
    @Override
    public ErrorAction onLoadError(OnTokensErrorCallback loadable, long j10, long j11, IOException iOException, int i10) {
        ((LoadNotifier) this.obj).target.fail(iOException);
        return PageWidthInitializer.FAIL_ACTION;
    }

    /**
     * The timeline holds one event at time 0. Before it, getNextEventIndex gives 0 and getCues an
     * empty list; from 0 on, the index is -1 and the cues are obj.
     */
    @Override
    public int getEventCount(){
        return 1;
    }
    @Override
    public int getNextEventIndex(long positionsUsUs) {
        return positionsUsUs < 0 ? 0 : -1;
    }
    @Override
    public List getCues(long timeUs) {
        return timeUs >= 0 ? (List) this.obj : (List)Collections.emptyList();
    }
    @Override
    public long getEventTime(int n10) {
        // Index 0 is the only valid one.
        PreconditionUtil.checkArgument(n10==0);
        return 0L;
    }

    @Override
    public Object then(Task task) {
        // A failed task does not stop the chain: the error is logged and a placeholder token
        // string is passed on.
        if (!task.isSuccessful()) {
            // checkNotNull throws if the failed task carries no exception, so the placeholder is
            // only reached when one exists.
            Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - "
                    + Preconditions.checkNotNull(task.getException()).getMessage()
                    + "\n\n Failing open with a fake token.");
            TokenContinuation continuation = (TokenContinuation) this.obj;
            return continuation.withToken("NO_RECAPTCHA");
        } else {
            String result = (String) task.getResult();
            TokenContinuation continuation = (TokenContinuation) this.obj;
            return continuation.withToken(result);
        }
    }
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The earlier insetsCallback is removed from behavior.z0 before a replacement is built.
        final CancellationTokenImpl cancellationTokenImpl = (CancellationTokenImpl) this.obj;
        final InsetsEdgeCallback insetsCallback = cancellationTokenImpl.insetsCallback;
        if (insetsCallback != null) {
            cancellationTokenImpl.behavior.z0.remove(insetsCallback);
        }
        // Null insets only remove the old callback; otherwise a new one is built for the sheet
        // view, applied to the window, then passed to behavior.e.
        if (windowInsetsCompat != null) {
            cancellationTokenImpl.insetsCallback = new InsetsEdgeCallback(cancellationTokenImpl.sheetView, windowInsetsCompat);
            cancellationTokenImpl.insetsCallback.applyTo(cancellationTokenImpl.getWindow());
            cancellationTokenImpl.behavior.e(cancellationTokenImpl.insetsCallback);
        }
        return windowInsetsCompat;
    }
}
