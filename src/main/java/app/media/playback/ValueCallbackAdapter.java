/*
 * Returns the value given at construction from onSession for every session; the second constructor
 * discards its PeriodInfo and time. invoke only casts its argument, failing on null or another
 * type.
 */
package app.media.playback;

import common.ErrorCallback;
import session.Session;
import session.SessionCallback;

public final class ValueCallbackAdapter implements ErrorCallback, SessionCallback {
    public final Object value;

    public ValueCallbackAdapter(Object value) {
        this.value = value;
    }

    public ValueCallbackAdapter(PeriodInfo periodInfo, Object value, long timeMs) {
        this.value = value;
    }

    @Override
    public Object onSession(Session session) {
        return this.value;
    }

    @Override
    public void invoke(Object obj) {
        ((BankMethodViewHolder) obj).getClass();
    }
}
