/*
 * Callbacks for the socket: Transporter receives raw topic payloads, and Connection reports
 * whether a connection opened or failed.
 */
package vn.obranix.sdk.basic.socket;

public interface StompListener {
    interface Transporter {
        void onMessage(String message);
    }

    interface Connection {
        void onSuccess();

        void onError();
    }
}
