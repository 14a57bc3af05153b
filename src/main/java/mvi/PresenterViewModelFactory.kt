/*
 * Builds a PresenterViewModel around a freshly created host presenter, whatever model class is
 * requested.
 */
package mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PresenterViewModelFactory(
    private val presenterProvider: FragmentViewModelProvider
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PresenterViewModel(presenterProvider.host.createPresenter()) as T
}
