/*
 * Lazily reads one piece of view-model plumbing from the fragment's host activity, chosen once per
 * instance by its kind.
 */
package app.handler

import flow.SelectPaymentMethodFragment

internal class ActivityViewModelSource(
    private val f: SelectPaymentMethodFragment,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Kind 0 yields the store, 1 the default creation extras, and any other value the default
        // factory; requireActivity throws if the fragment is not attached to an activity.
        return when (kind) {
            0 -> f.requireActivity().viewModelStore
            1 -> f.requireActivity().defaultViewModelCreationExtras
            else -> f.requireActivity().defaultViewModelProviderFactory
        }
    }
}
