/*
 * Kotlin one-argument function that casts its argument to Boolean, passes it to the adapter's
 * addLoadingItem, then calls get on the adapter's localeProvider and returns Unit; a null argument
 * throws at the unboxing.
 */
package com.brivevex.app.ui.base;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class PaginationCallbackHandler implements Function1 {
    public final PaginationAdapter adapter;

    public PaginationCallbackHandler(PaginationAdapter paginationAdapter) {
        this.adapter = paginationAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int i = PaginationAdapter.DEFAULT_VALUE;
        this.adapter.addLoadingItem(booleanValue);
        this.adapter.localeProvider.get();
        return Unit.INSTANCE;
    }
}
