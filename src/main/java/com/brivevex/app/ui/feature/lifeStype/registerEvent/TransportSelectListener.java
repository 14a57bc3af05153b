/*
 * Applies a transport choice made in the picker of the row at position: index i selects a key and
 * a label from the view model's parallel lists, the key is kept on the view model, the label is
 * written to that row's user request, and only that row is refreshed.
 */
package com.brivevex.app.ui.feature.lifeStype.registerEvent;

import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.feature.lifeStype.registerEvent.model.AttachUserForView;

public final class TransportSelectListener {
    public final int position;
    public final RegisterEventActivity owner;

    public TransportSelectListener(RegisterEventActivity owner, int position) {
        this.owner = owner;
        this.position = position;

    }

    public final void onTransportSelected(int i) {
        final RegisterEventViewModel viewModel = owner.viewModel;
        // Rows other than user forms ignore the choice.
        if (viewModel.attachedItems.get(position) instanceof AttachUserForView) {
            viewModel.selectedTransportKey = (String) viewModel.transportTypeKeys.get(i);
            ((AttachUserForView) viewModel.attachedItems.get(position)).getUserRequest().setTransportationType(viewModel.transportTypeValues.get(i) + "");
            viewModel.notifyLiveEvent.setValue(new TypeNotifyDataSetChange.NotifyItemChanged(position));
        }
    }
}
