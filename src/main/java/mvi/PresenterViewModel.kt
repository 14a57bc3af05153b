package mvi

import androidx.lifecycle.ViewModel

/**
 * Holds a presenter and disposes it when this ViewModel is cleared.
 */
class PresenterViewModel(val presenter: BasePresenter2) : ViewModel() {

    /**
     * This runs when the owning ViewModelStore clears this ViewModel, so the presenter's
     * subscriptions end with it.
     */
    public override fun onCleared() {
        presenter.dispose2()
    }
}
