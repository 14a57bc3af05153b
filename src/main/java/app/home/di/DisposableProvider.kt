/*
 * Each call returns a new, empty CompositeDisposable, so callers share none.
 */
package app.home.di

import io.reactivex.disposables.CompositeDisposable

object DisposableProvider : () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable {
        return CompositeDisposable()
    }
}
