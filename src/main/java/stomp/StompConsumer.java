/*
 * Reacts to socket lifecycle events for the STOMP client, or marks the client connected, depending
 * on the type code given at construction.
 */
package stomp;

import android.util.Log;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.payment.ErrorLogConsumer;
import solver.TextBuilder;
import stompmodel.ChatMessageEvent;
import stompmodel.StompEvent;
import stompmodel.StompHeader;
import transport.Connection;

public final class StompConsumer implements Consumer {
    public final int type;
    public final MemberRequestService client;

    public StompConsumer(MemberRequestService client, int type) {
        super();

        this.type = type;
        this.client = client;
    }

    @Override
    public void accept(Object o) {
        // Type 0 expects a StompEvent; any other type ignores its input and emits true on the
        // connected subject.
        switch (type) {
            case 0 -> {
                StompEvent event = (StompEvent) o;

                switch (TextBuilder.ordinal(event.kind)) {
                    case 0 -> {
                        // Kind ordinal 0: send a STOMP CONNECT frame with no body, offering
                        // protocol versions 1.1 and 1.2 and a heart-beat of 0,0, which in STOMP
                        // turns heart-beating off.
                        List<StompHeader> headers = new ArrayList<>();

                        headers.add(new StompHeader("accept-version", "1.1,1.2"));
                        headers.add(new StompHeader("heart-beat", "0,0"));

                        String frame = new ChatMessageEvent(
                                "CONNECT",
                                headers,
                                null
                        ).serialize();
                        // The connection is read once here, so the deferred publish uses whichever
                        // connection the client held when the event arrived.
                        Connection connection = client.connection;

                        // fromCallable runs the publish only on subscription; when it completes,
                        // StompTaskAction type 1 forwards the original event to frames.
                        Completable.fromCallable(() -> connection.publish(frame))
                                .subscribe(new StompTaskAction(client, event, 1));
                    }
                    case 1 -> {
                        Log.d("f", "Socket closed");

                        // Completion needs no work here; errors from the disconnect go to
                        // ErrorLogConsumer with code 9.
                        client.disconnectCompletable().subscribe(new EmptyStompAction(), new ErrorLogConsumer(9));
                    }
                    case 2 -> {
                        Log.d("f", "Socket closed with error");

                        // The error event itself is passed on to frame listeners; kinds with no
                        // case here are dropped.
                        client.frames.onNext(event);
                    }
                }
            }
            default -> client.connectedSubject().onNext(true);
        }
    }
}
