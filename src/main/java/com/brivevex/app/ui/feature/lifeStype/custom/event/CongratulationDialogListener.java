/*
 * Package-private callback with a single onConfirm method, visible only inside this package.
 */
package com.brivevex.app.ui.feature.lifeStype.custom.event;

interface CongratulationDialogListener {
    void onConfirm();
}
