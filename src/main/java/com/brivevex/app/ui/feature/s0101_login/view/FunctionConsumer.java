/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, passing each emitted value to the function.
 */
package com.brivevex.app.ui.feature.s0101_login.view;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {

    public final int kind;
    public final Function1 function;

    public FunctionConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object arg0) {
        // Kinds 0 and 1 cast the function to OtpRequestCallback first, so passing another
        // Function1 with those kinds throws ClassCastException; any other kind invokes it
        // directly.
        switch (kind) {
            case 0: {
                OtpRequestCallback callback = (OtpRequestCallback) this.function;
                callback.invoke(arg0);
                break;
            }
            case 1: {
                OtpRequestCallback callback = (OtpRequestCallback) this.function;
                callback.invoke(arg0);
                break;
            }
            default:
                this.function.invoke(arg0);
                break;
        }
    }


}
