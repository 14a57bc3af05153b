/*
 * Routes a dialog click to a static ILogicScanFragment handler chosen by mode. Mode 0 casts the
 * clicked value to String and passes it to handleInputResult; any other mode passes the raw value
 * to restartScanner.
 */
package vn.obranix.sdk.basic.zxing;

import vn.obranix.sdk.basic.dialog.builder.ClickListener;

public final class DelegatingClickListener implements ClickListener {
    public final int mode;
    public final ILogicScanFragment target;

    public DelegatingClickListener(ILogicScanFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(Object o) {
        switch (mode) {
            case 0:
                ILogicScanFragment.handleInputResult(target, (String) o);
                return;
            default:
                ILogicScanFragment.restartScanner(target, o);
                return;
        }
    }
}
