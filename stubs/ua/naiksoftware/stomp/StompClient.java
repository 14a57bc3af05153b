// Stand-in for StompProtocolAndroid (ua.naiksoftware.stomp), which no served registry holds: a
// STOMP 1.2 client over the provider's WebSocket. connect sends CONNECT once the socket opens,
// topic subscribes a destination and hands on its MESSAGE frames, send writes a frame.
package ua.naiksoftware.stomp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import ua.naiksoftware.stomp.dto.LifecycleEvent;
import ua.naiksoftware.stomp.dto.StompHeader;
import ua.naiksoftware.stomp.dto.StompMessage;
import ua.naiksoftware.stomp.provider.OkHttpConnectionProvider;

/**
 * Wraps the connection provider as a STOMP client. connect sends CONNECT once the provider's
 * socket reports OPENED, and reports its own OPENED event only after a CONNECTED frame arrives.
 * All other incoming frames go to one shared stream. topic filters that stream down to MESSAGE
 * frames for one destination and caches the filtered stream per path. It sends SUBSCRIBE when the
 * stream is first subscribed, and UNSUBSCRIBE and drops the cache entry when the shared stream
 * ends.
 */
public class StompClient {
    private final OkHttpConnectionProvider connectionProvider;
    private final PublishSubject<LifecycleEvent> lifecyclePublishSubject = PublishSubject.create();
    private final PublishSubject<StompMessage> messageStream = PublishSubject.create();
    private final Map<String, Flowable<StompMessage>> streamMap = new ConcurrentHashMap<>();
    private final Map<String, String> topics = new ConcurrentHashMap<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private volatile boolean connected;

    public StompClient(OkHttpConnectionProvider connectionProvider) {
        this.connectionProvider = connectionProvider;
    }

    public Flowable<LifecycleEvent> lifecycle() {
        return lifecyclePublishSubject.toFlowable(BackpressureStrategy.BUFFER);
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        disposables.add(connectionProvider.lifecycle().subscribe(event -> {
            switch (event.getType()) {
                case OPENED:
                    List<StompHeader> headers = new ArrayList<>();
                    headers.add(new StompHeader("accept-version", "1.1,1.2"));
                    headers.add(new StompHeader("heart-beat", "0,0"));
                    connectionProvider.send(new StompMessage("CONNECT", headers, null).compile());
                    break;
                case CLOSED:
                    connected = false;
                    lifecyclePublishSubject.onNext(event);
                    break;
                default:
                    lifecyclePublishSubject.onNext(event);
                    break;
            }
        }));
        disposables.add(connectionProvider.messages().map(StompMessage::from).subscribe(message -> {
            if ("CONNECTED".equals(message.getStompCommand())) {
                connected = true;
                lifecyclePublishSubject.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED));
            } else {
                messageStream.onNext(message);
            }
        }));
        connectionProvider.open();
    }

    public Completable send(StompMessage stompMessage) {
        return Completable.fromAction(() -> {
            if (!connectionProvider.send(stompMessage.compile())) {
                throw new IllegalStateException("Not connected");
            }
        });
    }

    public Flowable<StompMessage> topic(String destinationPath) {
        if (destinationPath == null) {
            return Flowable.error(new IllegalArgumentException("Topic path cannot be null"));
        }
        Flowable<StompMessage> stream = streamMap.get(destinationPath);
        if (stream == null) {
            stream = Completable.fromAction(() -> subscribePath(destinationPath))
                    .andThen(messageStream
                            .filter(message -> "MESSAGE".equals(message.getStompCommand())
                                    && destinationPath.equals(message.findHeader("destination")))
                            .toFlowable(BackpressureStrategy.BUFFER))
                    .doFinally(() -> unsubscribePath(destinationPath))
                    .share();
            streamMap.put(destinationPath, stream);
        }
        return stream;
    }

    private void subscribePath(String destinationPath) {
        String id = UUID.randomUUID().toString();
        topics.put(destinationPath, id);
        List<StompHeader> headers = new ArrayList<>();
        headers.add(new StompHeader("id", id));
        headers.add(new StompHeader("destination", destinationPath));
        headers.add(new StompHeader("ack", "auto"));
        connectionProvider.send(new StompMessage("SUBSCRIBE", headers, null).compile());
    }

    private void unsubscribePath(String destinationPath) {
        streamMap.remove(destinationPath);
        String id = topics.remove(destinationPath);
        if (id != null) {
            List<StompHeader> headers = new ArrayList<>();
            headers.add(new StompHeader("id", id));
            connectionProvider.send(new StompMessage("UNSUBSCRIBE", headers, null).compile());
        }
    }

    public Completable disconnectCompletable() {
        return Completable.fromAction(() -> {
            connected = false;
            disposables.clear();
            connectionProvider.close();
            lifecyclePublishSubject.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED));
        });
    }

    public void disconnect() {
        disposables.add(disconnectCompletable().subscribe(() -> {
        }, throwable -> android.util.Log.e("StompClient", "Disconnect error", throwable)));
    }
}
