/*
 * Throttles clicks. A touch listener turns a release inside the view into one performClick and
 * then swallows touches until a timer callback unlocks them. The single instance is shared by
 * every view that uses it, so the lock and the pending task are global: a click on one view blocks
 * all the others until the callback runs.
 */
package vn.obranix.sdk.basic.widget;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import io.reactivex.disposables.Disposable;

import vn.obranix.sdk.basic.service.LazyReminderTask;

class WidgetButton {
    static final int defaultTimePerform = 400;

    private static WidgetButton instance;
    private boolean isDisable;
    private Disposable disposable;

    private WidgetButton() {
    }

    @SuppressLint("ClickableViewAccessibility")
    public void handlePerformClick(final View view, final int timePerform) {

        // A time of 0 installs no listener and leaves the view's current touch handling untouched.
        if (timePerform == 0) {
            return;
        }

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_UP:
                        if (motionEvent.getX() >= 0 && motionEvent.getX() < view.getWidth()
                                && motionEvent.getY() >= 0 && motionEvent.getY() < view.getHeight()) {
                            calculatorTouch(view, timePerform);
                        }
                        // ACTION_CANCEL clears the pressed state without letting the view fire its
                        // own click, because performClick was already called directly; returning
                        // true then consumes the event. While locked, down and move events are
                        // consumed too.
                        if (isDisable) {
                            MotionEvent cancel = MotionEvent.obtain(motionEvent);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            view.onTouchEvent(cancel);
                            cancel.recycle();
                        }
                        break;
                }

                return isDisable;
            }
        });

    }

    private void calculatorTouch(final View view, final int timePerform) {

        isDisable = true;  // Disable Button

        // A pending task means a click is still inside its window, so performClick is skipped
        // while the lock stays on.
        if (disposable != null) {
            return;
        }

        view.performClick();

        // The callback stops the task and clears both fields, which unlocks clicks for every view.
        disposable = LazyReminderTask.getInstance().onStart(timePerform, timePerform, () -> {
            LazyReminderTask.getInstance().onStop(disposable);

            isDisable = false;
            disposable = null;
        });

    }

    public static WidgetButton getInstance() {
        synchronized (WidgetButton.class) {
            if (instance == null) {
                instance = new WidgetButton();
            }
        }

        return instance;
    }

}
