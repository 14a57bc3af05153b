/*
 * Runs one of two client actions chosen by the type code: type 0 reconnects, while any other type
 * logs the disconnect, completes the connected and closed subjects, and then emits a StompEvent of
 * kind code 2 on frames.
 */
package stomp;

import android.util.Log;

import io.reactivex.functions.Action;

import stompmodel.StompEvent;

public final class StompAction implements Action {
    public final int type;
    public final MemberRequestService client;

    public StompAction(MemberRequestService client, int type) {
        super();

        this.type = type;
        this.client = client;
    }

    public void run() {
        switch (type) {
            case 0 -> client.reconnect();
            default -> {
                Log.d("f", "Stomp disconnected");

                client.connectedSubject().onComplete();
                client.closedSubject().onComplete();
                client.frames.onNext(new StompEvent(2));
            }
        }
    }
}
