// Stand-in for StompProtocolAndroid (ua.naiksoftware.stomp), which no served registry holds: the
// WebSocket the STOMP frames travel on, opened through OkHttp.
package ua.naiksoftware.stomp.provider;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import ua.naiksoftware.stomp.dto.LifecycleEvent;

public class OkHttpConnectionProvider {
    private final String uri;
    private final Map<String, String> headers;
    private final OkHttpClient okHttpClient;
    private final PublishSubject<LifecycleEvent> lifecycle = PublishSubject.create();
    private final PublishSubject<String> messages = PublishSubject.create();
    private WebSocket webSocket;

    public OkHttpConnectionProvider(String uri, Map<String, String> connectHttpHeaders, OkHttpClient okHttpClient) {
        this.uri = uri;
        this.headers = connectHttpHeaders;
        this.okHttpClient = okHttpClient;
    }

    public Observable<LifecycleEvent> lifecycle() {
        return lifecycle;
    }

    public Observable<String> messages() {
        return messages;
    }

    public void open() {
        Request.Builder request = new Request.Builder().url(uri.replaceFirst("^ws", "http"));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.addHeader(header.getKey(), header.getValue());
            }
        }
        webSocket = okHttpClient.newWebSocket(request.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED));
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                messages.onNext(text);
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED));
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, new Exception(t)));
            }
        });
    }

    /**
     * Before open() or after close() nothing is sent and false is returned; the library's provider
     * reports a send through a Completable rather than a boolean.
     */
    public boolean send(String text) {
        return webSocket != null && webSocket.send(text);
    }

    public void close() {
        if (webSocket != null) {
            webSocket.close(1000, null);
            webSocket = null;
        }
    }
}
