package com.fenvalor;

import io.reactivex.functions.Consumer;

// Consumer that hands an error to one of the use cases, chosen by kind.
public final class ErrorConsumer implements Consumer {
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object object) {
        int kind = this.kind;
        Throwable throwable = (Throwable) object;
        // Only kind 0 goes to PushEventUseCase. Every other value, negatives included, goes to
        // SaveTokenUseCase.
        switch (kind) {
            case 0:
                PushEventUseCase.logError(throwable);
                break;
            default:
                SaveTokenUseCase.onIdentifyError(throwable);
                break;
        }
    }
}
