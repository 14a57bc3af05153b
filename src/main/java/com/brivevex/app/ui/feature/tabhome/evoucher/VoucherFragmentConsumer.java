/*
 * Passes each accepted object to VoucherFragment.notifyWaonMember as a Fragment; any other type
 * throws ClassCastException.
 */
package com.brivevex.app.ui.feature.tabhome.evoucher;

import androidx.fragment.app.Fragment;

import java.util.function.Consumer;

public final class VoucherFragmentConsumer implements Consumer {
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        VoucherFragment.notifyWaonMember((Fragment) obj);
    }
}
