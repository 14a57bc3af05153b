/*
 * Keeps one STOMP client that talks over an OkHttp WebSocket to BasicProvider's SocketUrl. connect
 * builds the client and watches its lifecycle; when the connection opens, it subscribes each given
 * topic and notifies the listener. A topic payload travels from addTopic's subscription into
 * updateMessage. There, empty payloads and repeated time values are dropped, and the rest is
 * handed on the main thread to a Transporter, or broadcast inside the app's own package when there
 * is none. sendMessage serialises a ClientMessage off the main thread and sends it to the same
 * "/topic/" destination. connect must run first, because addTopic and sendMessage do nothing while
 * no client exists.
 */
package vn.obranix.sdk.basic.socket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

import ua.naiksoftware.stomp.StompClient;
import ua.naiksoftware.stomp.dto.StompHeader;
import ua.naiksoftware.stomp.dto.StompMessage;
import ua.naiksoftware.stomp.provider.OkHttpConnectionProvider;

import vn.obranix.sdk.basic.BasicProvider;
import vn.obranix.sdk.basic.other.BasicConst;
import vn.obranix.sdk.basic.other.DebugLog;
import vn.obranix.sdk.basic.service.LazyAsyncTask;
import vn.obranix.sdk.basic.service.LazyTask;
import vn.obranix.sdk.basic.utils.ParserUtil;

public class StompSocket {
    /**
     * Created lazily and shared by every caller of getInstance.
     */
    private static StompSocket instance;

    /**
     * Read once when the singleton is built; sendBroadcast sends nothing while this is null.
     */
    private final Context context = BasicProvider.getInstance().getContext();
    private Disposable disposableLifeCycle;
    /**
     * The time of the last ClientMessage that was delivered; a message is skipped when its time
     * equals this one.
     */
    private long socketTime;

    /**
     * Replaced by connect and set to null by disconnect; addTopic and sendMessage check it before
     * use.
     */
    StompClient stompClient;

    private StompSocket() {
    }

    /**
     * Locking on the class means two threads calling first at the same moment still get one
     * instance.
     */
    public static StompSocket getInstance() {
        synchronized (StompSocket.class) {
            if (instance == null) {
                instance = new StompSocket();
            }
        }
        return instance;
    }

    /**
     * Puts the payload under the "message" extra; setPackage limits delivery to receivers in this
     * app's package.
     */
    private void sendBroadcast(String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("message", msg);

        Intent intent = new Intent();
        intent.setAction(BasicConst.BroadcastSocket);
        intent.putExtras(bundle);

        if (context != null) {
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    /**
     * Builds the destination, e.g. "chat" becomes "/topic/chat"; subscribe and send both use it so
     * their destinations match.
     */
    final String socketTopic(String topic) {
        return "/topic/" + topic;
    }

    private void updateMessage(final String message, final StompListener.Transporter onEntry) {
        if (TextUtils.isEmpty(message)) {
            DebugLog.show("stomp SMS -> EMPTY");
            return;
        }

        DebugLog.show("stomp SMS: " + message);
        ClientMessage clientMessage = ParserUtil.getInstance().parseJsonToObject(message, ClientMessage.class);
        // A payload that does not parse into a ClientMessage skips the duplicate check and is
        // delivered.
        if (clientMessage != null) {
            long time = clientMessage.getTime();
            // Only the last time is compared, so the times 1, 1, 2, 1 deliver the first, third and
            // fourth messages.
            if (socketTime == time) {
                return;
            }
            socketTime = time;
        }

        // Posted to the main looper, so the listener or the broadcast runs on the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A listener wins; a broadcast goes out only when the topic was added with a null
                // listener, as connect does.
                if (onEntry != null) {
                    onEntry.onMessage(message);
                    return;
                }

                sendBroadcast(message);
            }
        });
    }

    /**
     * Returns null without subscribing when connect has not yet built a client; pass the returned
     * Disposable to removeTopic to stop receiving.
     */
    public Disposable addTopic(String topic, final StompListener.Transporter onEntry) {
        Disposable dis = null;
        if (stompClient != null) {
            final String destination = socketTopic(topic);
            DebugLog.show("stomp Add Topic: " + destination);

            Flowable<StompMessage> flowable = stompClient.topic(destination);

            dis = flowable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StompMessage>() {
                        @Override
                        public void accept(StompMessage event) throws Exception {
                            updateMessage(event.getPayload(), onEntry);
                        }
                    });
        }

        LazyTask.getInstance().insert(dis);
        return dis;
    }

    /**
     * Returns at once when the current client is connected. Otherwise a new client is
     * created for BasicProvider's SocketUrl and replaces the old reference.
     */
    public void connect(final StompListener.Connection listener, final String... topics) {
        // An already connected client returns here, so onSuccess is not called again and no topic
        // is subscribed again.
        if (stompClient != null && stompClient.isConnected()) {
            return;
        }

        // A client that exists but is not connected has its lifecycle subscription given to
        // LazyTask.remove before it is disconnected.
        if (stompClient != null) {
            LazyTask.getInstance().remove(disposableLifeCycle);
            stompClient.disconnect();
        }

        BasicProvider basicProvider = BasicProvider.getInstance();
        String socketUrl = basicProvider.SocketUrl;

        // Each connect passes null headers and builds its own OkHttpClient.
        OkHttpConnectionProvider transport = new OkHttpConnectionProvider(socketUrl, null, new OkHttpClient());
        // The final local lets the closed case disconnect the client that sent the event, even
        // after stompClient points to a newer one.
        final StompClient client = new StompClient(transport);
        stompClient = client;

        LazyTask.getInstance().subscribe();

        disposableLifeCycle = stompClient.lifecycle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lifecycleEvent -> {
                    // 0 opened, 1 closed, 2 error, 3 failed server heartbeat
                    switch (lifecycleEvent.getType().ordinal()) {
                        case 0:
                            DebugLog.show("stomp Opened");
                            // Topics are added with a null listener, so their payloads arrive as
                            // broadcasts; this repeats on every opened event.
                            if (topics != null) {
                                for (String topic : topics) {
                                    addTopic(topic, null);
                                }
                            }

                            if (listener != null) {
                                listener.onSuccess();
                            }
                            break;

                        case 1:
                            DebugLog.show("stomp Closed");
                            client.disconnect();
                            break;

                        case 2:
                            DebugLog.show("stomp Error: " + lifecycleEvent.getException());
                            // An error only notifies the listener; nothing here disconnects or
                            // retries.
                            if (listener != null) {
                                listener.onError();
                            }
                            break;

                        case 3:
                            DebugLog.show("stomp Failed server heartbeat");
                            break;
                    }
                });

        LazyTask.getInstance().insert(disposableLifeCycle);
        // The lifecycle subscription is made before connecting, so the opened event reaches the
        // handler.
        stompClient.connect();
    }

    /**
     * Drops the client reference even when it is not connected and releases only the lifecycle
     * subscription. Topic subscriptions from addTopic stay registered until removeTopic is called.
     */
    public void disconnect() {
        if (stompClient != null) {
            stompClient.disconnect();

            // Once this is null, the next connect builds a fresh client and pending sendMessage
            // calls send nothing.
            stompClient = null;
        }

        LazyTask.getInstance().remove(disposableLifeCycle);
        DebugLog.show("stomp Disconnect");
    }

    public void removeTopic(Disposable dis) {
        LazyTask.getInstance().remove(dis);
    }

    /**
     * The data is turned into JSON text and stored in the message's data field, and then the whole
     * message is serialised.
     */
    public <T> void sendMessage(final String topic, final String from, final String type, final T data) {
        LazyAsyncTask.getInstance().execute(new LazyAsyncTask.TaskListener<Object, String>() {
            @Override
            public String doInBackground(Object reference) {
                ClientMessage message = new ClientMessage();
                message.setTopic(topic);
                message.setFrom(from);
                message.setType(type);
                message.setData(ParserUtil.getInstance().getJsonFromObject(data));

                String info = ParserUtil.getInstance().getJsonFromObject(message);
                // A failed serialisation becomes an empty body; updateMessage on a receiving
                // client drops empty payloads.
                if (info == null) {
                    info = "";
                }
                return info;
            }

            @Override
            public void onPostExecute(String info) {
                String destination = socketTopic(topic);
                DebugLog.show("stomp SEND: " + destination + " => " + info);

                // The client is checked when the background work ends, not when sendMessage was
                // called; a client dropped in between means the message is not sent.
                if (stompClient != null) {
                    // Sends a SEND frame with a single destination header; both the completion and
                    // the error go to handlers that do nothing.
                    stompClient.send(new StompMessage("SEND", Collections.singletonList(new StompHeader("destination", destination)), info))
                            .subscribe(new SendCompleteAction(), new SendErrorConsumer());
                }
            }
        }, data);
    }
}
