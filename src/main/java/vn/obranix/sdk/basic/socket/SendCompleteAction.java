/*
 * An RxJava completion callback for STOMP sends that does nothing when a send finishes.
 */
package vn.obranix.sdk.basic.socket;

import io.reactivex.functions.Action;

public final class SendCompleteAction implements Action {
    @Override
    public final void run() {
    }
}
