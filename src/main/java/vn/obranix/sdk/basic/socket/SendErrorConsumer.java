/*
 * An RxJava error callback for STOMP sends that discards any error it is given.
 */
package vn.obranix.sdk.basic.socket;

import io.reactivex.functions.Consumer;

public final class SendErrorConsumer implements Consumer {
    @Override
    public final void accept(Object error) {
    }
}
