/*
 * Resolves the lazy owner on every call, then returns either its ViewModelStore for case 0 or its
 * default creation extras for any other case.
 */
package mvi

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies the owner's ViewModelStore or its default creation extras, by [caseIndex]. */
class FragmentViewModelStoreLazy(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val caseIndex: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> return owner.value.viewModelStore
            else -> {
                val factory = owner.value as? HasDefaultViewModelProviderFactory
                val beforeComparison = factory?.defaultViewModelCreationExtras
                // An owner without a default factory, or with null extras, yields
                // CreationExtras.Empty.
                return beforeComparison ?: CreationExtras.Empty
            }
        }
    }
}
