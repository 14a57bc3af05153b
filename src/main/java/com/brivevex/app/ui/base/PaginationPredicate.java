/*
 * Kotlin zero-argument function that returns the adapter's headerBinder value for kind 0 and its
 * footerBinder value for any other kind, each cast to Boolean.
 */
package com.brivevex.app.ui.base;

public final class PaginationPredicate implements kotlin.jvm.functions.Function0 {
    public final PaginationAdapter adapter;
    public final int kind;

    public PaginationPredicate(PaginationAdapter paginationAdapter, int i) {
        this.kind = i;
        this.adapter = paginationAdapter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (Boolean) this.adapter.headerBinder.get();
            default:
                return (Boolean) this.adapter.footerBinder.get();
        }
    }
}
