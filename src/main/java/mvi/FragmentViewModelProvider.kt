package mvi

import app.ui.base.PresenterHost

/**
 * Supplies, by [caseIndex], the host's new presenter, a factory for a ViewModel holding it,
 * or the host itself.
 */
class FragmentViewModelProvider(
    val host: PresenterHost,
    private val caseIndex: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (caseIndex) {
            // Every call creates a new presenter.
            0 -> return host.createPresenter()
            // This wraps a case-0 provider, so each ViewModel the factory creates holds its own
            // new presenter.
            1 -> return PresenterViewModelFactory(FragmentViewModelProvider(host, 0))
            else -> return host
        }
    }
}
