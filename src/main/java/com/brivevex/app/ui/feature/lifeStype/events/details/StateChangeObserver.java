/*
 * Adapts the activity's static handlers to LiveData observers, with the int kind picking the
 * handler so one class serves both the action stream and the tag stream.
 */
package com.brivevex.app.ui.feature.lifeStype.events.details;

import androidx.lifecycle.Observer;

public final class StateChangeObserver implements Observer {
    public final int kind;
    public final DetailEventLifeStyleActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 casts the value to an action; any other kind casts it to a TagEvent, so passing
        // the wrong kind for a stream fails with a ClassCastException.
        switch (this.kind) {
            case 0:
                DetailEventLifeStyleActivity.onActionStateChanged(this.activity, (DetailEventActionState) obj);
                return;
            default:
                DetailEventLifeStyleActivity.onTagChanged(this.activity, (TagEvent) obj);
                return;
        }
    }

    public StateChangeObserver(DetailEventLifeStyleActivity detailEventLifeStyleActivity, int i) {
        this.kind = i;
        this.activity = detailEventLifeStyleActivity;
    }
}
