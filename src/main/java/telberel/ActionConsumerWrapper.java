package telberel;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Rx Consumer that hands each item (or error) to a Kotlin function. kind only tells the call
 * sites apart; every kind makes the same call.
 */
public final class ActionConsumerWrapper implements Consumer<Object> {
    public final Function1 function;
    public final int kind;

    public ActionConsumerWrapper(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void accept(Object object) {
        function.invoke(object);
    }
}
