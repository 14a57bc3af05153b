/*
 * Runs one of four jobs picked by the constructor's int, with target cast to what that job needs.
 * Type 0 steps a settling bottom sheet, and type 1 executes a FieldWatcherCoroutine. Type 2 shows
 * a fresh loading dialog for an Activity, kept in CommonUtils static fields. Any other type runs a
 * ConstraintTrackingWorker's delegation: find the delegate class, create it and check its work
 * spec's constraints. It then starts the delegate, or reports failure or retry through i.i.
 */
package ui.misc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Collection;
import java.util.Collections;

import app.task.CancellationToken2;
import app.util.CommonUtils;
import constraints.ConstraintTracker;
import futures.ResultFuture;
import loader.FieldWatcherCoroutine;
import processing.Anims;
import processing.Ids;
import processing.Layouts;
import processing.Styles;
import sheet.SettleTracker;
import spec.WorkSpecRecord;
import tasks.CallbackRunnable;
import unnamed.StringFormatUtils;
import work.OnTokensErrorCallback;
import workcore.AuthenticationTypeMapping;
import workcore.FailureResult;
import workcore.RetryResult;
import workcore.WorkerCreator;

public final class MultiTaskRunnable implements Runnable {

    public final int type;
    public final Object target;

    public MultiTaskRunnable(Object obj, int i) {
        type = i;
        target = obj;
    }

    @Override
    public final void run() {
        int i1 = type;
        if(i1 ==0) {
            // keep settling the bottom sheet until the drag helper is done
            SettleTracker tracker = (SettleTracker) target;
            // posted is cleared on each run, before settleTo may be called again.
            tracker.posted = false;
            BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.behavior;
            CancellationToken2 dragHelper = behavior.n0;
            // While the drag helper n0 still reports settling, settleTo is called again toward
            // targetState; once it stops, u is called only when m0 is 2.
            if (dragHelper != null && dragHelper.continueSettling()) {
                tracker.settleTo(tracker.targetState);
            } else if (behavior.m0 == 2) {
                behavior.u(tracker.targetState);
            }
        } else if(i1==1){
            ((FieldWatcherCoroutine) target).execute();
        }else if(i1 ==2){
            Context context = (Context) ((Activity) target);
            try {
                // Any dialog still showing from an earlier call is dismissed before the shared
                // field is replaced.
                if (CommonUtils.loadingDialog != null && CommonUtils.loadingDialog.isShowing()) {
                    CommonUtils.loadingDialog.dismiss();
                }
                // Each call builds a new cancelable Dialog with the myDialog_2 style and stores it
                // in CommonUtils.loadingDialog.
                CommonUtils.loadingDialog = new Dialog(context, Styles.myDialog_2);
                CommonUtils.loadingDialog.requestWindowFeature(1);
                CommonUtils.loadingDialog.setCancelable(true);
                CommonUtils.loadingDialog.setContentView(Layouts.popup_processing_bar);

                // messageView and progressBar are also kept in CommonUtils static fields,
                // overwriting the previous dialog's views.
                CommonUtils.messageView = (TextView) CommonUtils.loadingDialog.findViewById(Ids.popup_processing_bar_tv);

                if (TextUtils.isEmpty(null)) {
                    CommonUtils.messageView.setVisibility(View.INVISIBLE);
                } else {
                    CommonUtils.messageView.setVisibility(View.VISIBLE);
                    CommonUtils.messageView.setText(null);
                }

                CommonUtils.progressBar = (ProgressBar) CommonUtils.loadingDialog.findViewById(Ids.circular_progress_bar);
                // The rotator animation is loaded with the application context and started on the
                // progress bar before the dialog shows.
                Animation circulation_anim = AnimationUtils.loadAnimation(context.getApplicationContext(), Anims.rotator);
                CommonUtils.progressBar.startAnimation(circulation_anim);
                if (CommonUtils.loadingDialog != null && !CommonUtils.loadingDialog.isShowing()) {
                    CommonUtils.loadingDialog.show();
                }
            } catch (Exception exception) {
            }
        }
        else {
            ConstraintTrackingWorker constraintTrackingWorker  = (ConstraintTrackingWorker) target;

            // The delegate class name is read from b.b.a under the ARGUMENT_CLASS_NAME key; a
            // missing or non-String value becomes null.
            Object workerClassName = constraintTrackingWorker.b.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
            String workerClassName2 = workerClassName instanceof String ? (String) workerClassName : null;
            // A null or empty name is logged as an error and ends the job with a FailureResult.
            if (TextUtils.isEmpty(workerClassName2)) {
                AuthenticationTypeMapping.getInstance().error(ConstraintTrackingWorker.k, "No worker to delegate to.");
                constraintTrackingWorker.i.i(new FailureResult());
                return;
            }
            Context context = constraintTrackingWorker.a;
            WorkerParameters workerParameters = constraintTrackingWorker.f;
            constraintTrackingWorker.j = WorkerCreator.create(context, workerClassName2, workerParameters);
            // If WorkerCreator gives no worker, the job fails the same way but logs at debug
            // level.
            if (constraintTrackingWorker.j == null) {
                AuthenticationTypeMapping.getInstance().debug(ConstraintTrackingWorker.k, "No worker to delegate to.");
                constraintTrackingWorker.i.i(new FailureResult());
                return;
            }
            // The work spec is looked up by the string form of b.a; without one the job fails
            // without logging.
            WorkSpecRecord workSpec = OnTokensErrorCallback.getInstance(constraintTrackingWorker.a).database.workSpecDao().getWorkSpec(constraintTrackingWorker.b.a.toString());
            if (workSpec == null) {
                constraintTrackingWorker.i.i(new FailureResult());
                return;
            }
            Context context2 = constraintTrackingWorker.a;
            ConstraintTracker constraintTracker = new ConstraintTracker(context2, OnTokensErrorCallback.getInstance(context2).taskExecutor, constraintTrackingWorker);
            // The tracker is loaded with just this one spec, so allConstraintsMet checks only that
            // spec's constraints.
            constraintTracker.replace((Collection) Collections.singletonList(workSpec));
            // Unmet constraints end with a RetryResult rather than a failure, and the delegate is
            // not started.
            if (!constraintTracker.allConstraintsMet(constraintTrackingWorker.b.a.toString())) {
                AuthenticationTypeMapping.getInstance().debug(ConstraintTrackingWorker.k,
                        StringFormatUtils.concatThree("Constraints not met for delegate ", workerClassName2, ". Requesting retry."));
                constraintTrackingWorker.i.i(new RetryResult());
                return;
            }
            AuthenticationTypeMapping.getInstance().debug(ConstraintTrackingWorker.k,
                    StringFormatUtils.concat("Constraints met for delegate ", workerClassName2));
            try {
                // The future returned by the delegate's c() gets a CallbackRunnable listener
                // running on b.c.
                ResultFuture startWork = constraintTrackingWorker.j.c();
                startWork.addListener(new CallbackRunnable(12, constraintTrackingWorker, startWork), constraintTrackingWorker.b.c);
            } catch (Throwable th) {
                Throwable[] causes = new Throwable[]{th};
                AuthenticationTypeMapping logger = AuthenticationTypeMapping.getInstance();
                String tag = ConstraintTrackingWorker.k;
                logger.debugWithCauses(tag,
                        StringFormatUtils.concatThree("Delegated worker ", workerClassName2, " threw exception in startWork."),
                        causes);
                // If starting the delegate throws, the outcome is chosen under lock g: a set h
                // gives RetryResult, otherwise FailureResult.
                Object lock = constraintTrackingWorker.g;
                synchronized (lock) {
                    if (constraintTrackingWorker.h) {
                        AuthenticationTypeMapping.getInstance().debug(tag, "Constraints were unmet, Retrying.");
                        constraintTrackingWorker.i.i(new RetryResult());
                    } else {
                        constraintTrackingWorker.i.i(new FailureResult());
                    }
                }
            }
        }
    }
}
