/*
 * Returns a new CompositeDisposable on each call, for presenters' lazy initializers.
 */
package mvi

import io.reactivex.disposables.CompositeDisposable

object CompositeDisposableFactory : () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable = CompositeDisposable()
}
