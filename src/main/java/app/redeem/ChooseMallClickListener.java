/*
 * Handles the two buttons of ChooseMallDialog. Index 0 switches the dialog to the all-malls state,
 * clears the adapter's row selection, reports mall id 0 to the selection listener and closes the
 * dialog. Any other index only closes the dialog.
 */
package app.redeem;

import android.view.View;

import com.brivevex.app.ui.feature.redeem.historyEarnPoint.TransactionFilterState;
import com.brivevex.app.ui.feature.redeem.memberShip.ChooseMallDialog;
import com.brivevex.app.ui.feature.redeem.memberShip.FilterTransactionDialog;
import com.brivevex.app.ui.feature.redeem.memberShip.MallOptionAdapter;

import ui.misc.DialogConfirmClickListener;

@SuppressWarnings("ALL")
public final class ChooseMallClickListener implements View.OnClickListener {
    public final int index;
    public final ChooseMallDialog dialog;


    public ChooseMallClickListener(ChooseMallDialog dialog, int id) {
        this.index = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                // "all malls" chosen: clear the single selection and reset the filter's mall
                ChooseMallDialog chooseMallDialog = this.dialog;
                // The flag and selectedMall are set before updateCheckIconVisibility so that the
                // icons are redrawn from the new state.
                chooseMallDialog.allMallsChecked = true;
                chooseMallDialog.selectedMall = null;
                this.dialog.updateCheckIconVisibility();
                MallOptionAdapter optionAdapter = this.dialog.optionAdapter;
                // The adapter and the listener may each be absent; its step is then skipped, and
                // the dialog still closes.
                if (optionAdapter != null) {
                    // The old position is saved first so that its row can be redrawn without the
                    // check mark after selectedPosition becomes -1.
                    int previousPosition = optionAdapter.selectedPosition;
                    optionAdapter.selectedPosition = -1;
                    optionAdapter.notifyItemChanged(previousPosition);
                    optionAdapter.notifyItemChanged(optionAdapter.selectedPosition);
                }
                DialogConfirmClickListener selectionListener = this.dialog.selectionListener;
                if (selectionListener != null) {
                    // Mall id 0 marks all malls, both in the dialog and in the filter it reports to.
                    selectionListener.invoke(0);
                }
                this.dialog.dismiss();
                return;
            }
            default: {
                this.dialog.dismiss();
            }
        }
    }
}
