/*
 * Deferred provider that returns resolveHomeViewModel(fragment) for mode 0 and
 * readTypeTab(fragment) for any other mode. It keeps no result, so every invoke calls through
 * again.
 */
package com.brivevex.app.ui.feature.tabhome.evoucher;

import kotlin.jvm.functions.Function0;

public final class VoucherContainerSupplier implements Function0 {
    private final VoucherContainerFragment fragment;
    private final int mode;
    public VoucherContainerSupplier(VoucherContainerFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return VoucherContainerFragment.resolveHomeViewModel(fragment);
            default:
                return VoucherContainerFragment.readTypeTab(fragment);
        }
    }
}
