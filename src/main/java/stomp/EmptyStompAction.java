package stomp;

import io.reactivex.functions.Action;

/**
 * Success callback for completables whose errors go to a separate consumer.
 */
public final class EmptyStompAction implements Action {
    // Completion needs no handling.
    public void run() {}
}
