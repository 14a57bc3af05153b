/*
 * RxJava consumer that passes each emitted value to a stored Kotlin function, first casting the
 * function to the type its kind implies. One class serves many subscriptions by storing an int
 * kind next to the callback, so whoever creates it must pair each kind with a callback of the
 * matching type. The value is handed over unchanged and nothing is returned.
 */
package com.brivevex.app.ui.feature.tabhome;

import app.callbacks.ApiResponseHandler;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class HomeEventConsumer
implements Consumer {
    /**
     * Fixed at construction. Unknown values behave like kinds 1 to 18, 20 and 21.
     */
    public final int kind;
    /**
     * Must implement HomeViewModelCallback for every kind except 0 and 19, or accept throws
     * ClassCastException before anything is invoked.
     */
    public final Function1 callback;

    public HomeEventConsumer(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object object) {
        // The kind decides the callback cast. Kind 0 calls the callback as it is, kind 19 needs an
        // ApiResponseHandler. Every other kind, including unknown values, needs a
        // HomeViewModelCallback.
        switch (this.kind) {
            // A mismatched callback fails here with ClassCastException rather than in the
            // constructor, so a wrong pairing only shows up when the first value is emitted.
            default: {
                ((HomeViewModelCallback)this.callback).invoke(object);
                return;
            }
            case 21: {
                ((HomeViewModelCallback)this.callback).invoke(object);
                return;
            }
            case 20: {
                ((HomeViewModelCallback)this.callback).invoke(object);
                return;
            }
            // Only kind 19 casts to ApiResponseHandler. Pairing kind 19 with a callback that is
            // not an ApiResponseHandler throws.
            case 19: {
                ((ApiResponseHandler)this.callback).invoke(object);
                return;
            }
            case 18: {
                ((HomeViewModelCallback)this.callback).invoke(object);
                return;
            }
            case 17: {
                ((HomeViewModelCallback)this.callback).invoke(object);
                return;
            }
            case 16: {
                ((HomeViewModelCallback)this.callback).invoke(object);
                return;
            }
            case 15: {
                ((HomeViewModelCallback)this.callback).invoke(object);
                return;
            }
            case 14: {
                ((HomeViewModelCallback)this.callback).invoke(object);
                return;
            }
            case 13: {
                ((HomeViewModelCallback)this.callback).invoke(object);
                return;
            }
            case 12: {
                ((HomeViewModelCallback)this.callback).invoke(object);
                return;
            }
            case 11: {
                ((HomeViewModelCallback)this.callback).invoke(object);
                return;
            }
            case 10: {
                ((HomeViewModelCallback)this.callback).invoke(object);
                return;
            }
            case 9: {
                ((HomeViewModelCallback)this.callback).invoke(object);
                return;
            }
            case 8: {
                ((HomeViewModelCallback)this.callback).invoke(object);
                return;
            }
            case 7: {
                ((HomeViewModelCallback)this.callback).invoke(object);
                return;
            }
            case 6: {
                ((HomeViewModelCallback)this.callback).invoke(object);
                return;
            }
            case 5: {
                ((HomeViewModelCallback)this.callback).invoke(object);
                return;
            }
            case 4: {
                ((HomeViewModelCallback)this.callback).invoke(object);
                return;
            }
            case 3: {
                ((HomeViewModelCallback)this.callback).invoke(object);
                return;
            }
            case 2: {
                ((HomeViewModelCallback)this.callback).invoke(object);
                return;
            }
            case 1: {
                ((HomeViewModelCallback)this.callback).invoke(object);
                return;
            }
            // Kind 0 breaks out of the switch and calls the callback through Function1 without a
            // cast, so any Function1 works for it.
            case 0: 
        }
        this.callback.invoke(object);
    }
}
