package com.fenvalor;

import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

// Consumer that hands a response to one of the use cases, chosen by kind.
public final class UseCaseConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public UseCaseConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        // The target type depends on kind: 0 needs a String, 1 a PushEventUseCase, and any other
        // value a SaveTokenUseCase. Every branch casts the response to JsonObject.
        switch (kind) {
            case 0:
                CustomEventUseCase.handleResponse((String) target, (JsonObject) object);
                break;
            case 1:
                PushEventUseCase.logResponse((PushEventUseCase) target, (JsonObject) object);
                break;
            default:
                SaveTokenUseCase.onIdentifySuccess((SaveTokenUseCase) target, (JsonObject) object);
                break;
        }
    }
}
