/*
 * RxJava consumer that hands each emitted value unchanged to a Kotlin one-argument function. The
 * kind is stored, but every kind reaches the same callback.invoke call.
 */
package com.brivevex.app.ui.feature.tabhome;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumer
implements Consumer {
    public final int kind;
    public final Function1 callback;

    public CallbackConsumer(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                this.callback.invoke(object);
                return;
            }
            case 0: 
        }
        this.callback.invoke(object);
    }
}
