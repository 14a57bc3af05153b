/*
 * Bundles many unrelated deferred actions into one Runnable so any of them can be posted to a
 * handler or executor. The type chosen at construction picks the action, and the target is cast to
 * whatever that action needs when run executes, not earlier. Most cases pass the target to a
 * static method on a library or screen class, while a few do the work inline, such as persisting a
 * queue, checking a timeout or logging a slow intent.
 */
package app.payment.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import app.audio.DelayedFocusRunner;
import app.audio.TimerState;
import app.audio.TimerTask2;
import app.payment.confirm.ConfirmWebFragment;
import app.dispatch2.OrderRequestParams;
import app.media.playback.EventListenerSet;
import app.media.playback.PromotionMethodMerger;
import presentation.Presenter;
import wellaren.paymentsdk.result.PaymentResultFragment;
import app.versions.Loader;

import com.brivevex.app.ui.feature.lifeStype.event.HomeLifeStyleActivity;
import com.brivevex.app.ui.feature.point_system.congratulation.CongratulationActivity;
import com.brivevex.app.ui.feature.tabpark.search.view.SearchParkingFragment;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests;
import com.facebook.appevents.codeless.CodelessMatcher;
import com.facebook.appevents.suggestedevents.ViewObserver;
import com.facebook.bolts.CancellationTokenSource;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.internal.FacebookWebFallbackDialog;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.FileLruCache;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.widget.ToolTipPopup;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;

import vn.wellaren.paymentsdk.WellarenPaymentSDK;

/** Runs one of several actions on the target, chosen by type. */
public final class DispatchRunnable implements Runnable {
    /**
     * Fixed at construction; run reads it once to choose a case.
     */
    public final int type;
    /**
     * Its real class must match the one the chosen case casts to, or run throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * The owner argument is ignored; only the intent is kept, and the type is forced to 25.
     */
    public DispatchRunnable(com.google.firebase.messaging.i_2 owner, Intent intent) {
        this.type = 25;
        this.target = intent;
    }

    /**
     * Target first, type second; a type with no case of its own falls to the Loader action.
     */
    public DispatchRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Values above 28 and negative values all reach the default branch.
        switch (this.type) {
            case 0:
                ConfirmWebFragment.returnResult((ConfirmWebFragment) this.target);
                return;
            case 1:
                WellarenPaymentSDK.Companion.m((Activity) this.target);
                return;
            case 2:
                EventListenerSet eventListenerSet = (EventListenerSet) this.target;
                // The event with id 1028 is sent before the listeners are released; in the reverse
                // order the listeners would be released before the event reached them.
                eventListenerSet.sendEvent(eventListenerSet.currentEventTime(), 1028, new PromotionMethodMerger(14));
                eventListenerSet.listeners.release();
                return;
            case 3:
                PaymentResultFragment.triggerInvoiceToggle((PaymentResultFragment) this.target);
                return;
            case 4:
                TimerTask2 timerTask2 = (TimerTask2) this.target;
                // 300000 ms is five minutes. At 300000 or more, the owner's state is marked
                // expired and the counter is reset to 0 so that the next interval starts fresh;
                // below that, nothing happens.
                if (timerTask2.elapsedMs >= 300000L) {
                    ((TimerState) timerTask2.owner.state).expired = true;
                    timerTask2.elapsedMs = 0L;
                    return;
                }
                return;
            case 5:
                HomeLifeStyleActivity.advanceBanner((HomeLifeStyleActivity) this.target);
                return;
            case 6:
                CongratulationActivity.onJoinBroadcastSent((CongratulationActivity) this.target);
                return;
            case 7:
                SearchParkingFragment.showKeyboardIfAttached((SearchParkingFragment) this.target);
                return;
            case 8:
                // Cases 8 through 20, 22 and 28 only hand the target to a static method of the
                // named class; that method holds the action's logic.
                AppEventQueue.b((FlushReason) this.target);
                return;
            case 9:
                UserDataStore.a((Bundle) this.target);
                return;
            case 10:
                AppEventsConversionsAPITransformerWebRequests.a((GraphRequest) this.target);
                return;
            case 11:
                CodelessMatcher.a((CodelessMatcher) this.target);
                return;
            case 12:
                CancellationTokenSource.a((CancellationTokenSource) this.target);
                return;
            case 13:
                Task.Companion.f((TaskCompletionSource) this.target);
                return;
            case 14:
                FacebookWebFallbackDialog.d((FacebookWebFallbackDialog) this.target);
                return;
            case 15:
                FetchedAppGateKeepersManager.b((FetchedAppGateKeepersManager.Callback) this.target);
                return;
            case 16:
                FetchedAppSettingsManager.b((FetchedAppSettingsManager.FetchedAppSettingsCallback) this.target);
                return;
            case 17:
                FileLruCache.a((File[]) this.target);
                return;
            case 18:
                FileLruCache.b((FileLruCache) this.target);
                return;
            case 19:
                DeviceAuthDialog.f((DeviceAuthDialog) this.target);
                return;
            case 20:
                ToolTipPopup.a((ToolTipPopup) this.target);
                return;
            case 21:
                int y = BottomAppBar.y;
                ((View) this.target).requestLayout();
                return;
            case 22:
                MaterialButton.a((MaterialButton) this.target);
                return;
            case 23:
                EditText editText = (EditText) this.target;
                // Focus is taken now, and a DelayedFocusRunner is posted to the view's message
                // queue, so its follow-up runs after the current pass of the UI thread.
                editText.requestFocus();
                editText.post(new DelayedFocusRunner(editText, false, 1));
                return;
            case 24:
                ((Presenter) this.target).refresh(true);
                return;
            case 25:
                com.google.firebase.messaging.i_2.a((Intent) this.target);
                return;
            case 26:
                OrderRequestParams orderRequestParams = (OrderRequestParams) this.target;
                // Holding the items lock while joining and writing stops another thread from
                // changing the queue in the middle, so the saved string matches one consistent
                // state.
                synchronized (orderRequestParams.items) {
                    StringBuilder sb = new StringBuilder();
                    Iterator it = ((ArrayDeque) orderRequestParams.items).iterator();
                    while (it.hasNext()) {
                        // Each item is followed by the separator, so a trailing separator is kept:
                        // items "a" and "b" with "," are saved as "a,b,". An empty queue saves "".
                        sb.append((String) it.next()).append((String) orderRequestParams.separator);
                    }
                    ((SharedPreferences) orderRequestParams.preferences).edit().putString((String) orderRequestParams.key, sb.toString()).commit();
                }
                return;
            case 27:
                com.google.firebase.messaging.z_2 pending = (com.google.firebase.messaging.z_2) this.target;
                // The warning, with the intent's action, is logged before trySetResult(null) is
                // called on the pending entry's b field, so the log line is written before
                // whatever waits on that result resumes.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + pending.a.getAction() + " Releasing WakeLock.");
                pending.b.trySetResult(null);
                return;
            case 28:
                ViewObserver.a((ViewObserver) this.target);
                return;
            default:
                ((Loader) this.target).load();
                return;
        }
    }
}
