/*
 * Action run after a STOMP step completes: type 0 treats the payload as a destination string and
 * subscribes to it without handlers, while any other type logs and forwards the payload, which
 * must be a StompEvent, to frames.
 */
package stomp;

import android.util.Log;

import io.reactivex.functions.Action;

import stompmodel.StompEvent;

public final class StompTaskAction implements Action {
    public final int type;
    public final MemberRequestService client;
    public final Object payload;

    public StompTaskAction(MemberRequestService client, Object payload, int type) {
        super();

        this.type = type;
        this.client = client;
        this.payload = payload;
    }

    public void run() {
        switch (type) {
            case 0 -> client.subscribeTo((String) payload).subscribe();
            default -> {
                Log.d("f", "Publish open");

                client.frames.onNext((StompEvent) payload);
            }
        }
    }
}
