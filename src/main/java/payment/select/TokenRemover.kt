package payment.select

import mvi.BasePresenter2

/**
 * The select-method dialog's step for a changed token (changeSubject). Nothing in the project
 * publishes to that subject and the interactor that would remove the token is not held, so the
 * step is not known; it fails when reached.
 */
class TokenRemover(private val presenter: BasePresenter2) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = throw IllegalStateException("no token removal step for $value")
}
