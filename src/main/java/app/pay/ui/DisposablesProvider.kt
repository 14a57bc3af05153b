/*
 * A factory whose every call returns a new CompositeDisposable; the shared DISPOSABLES instance
 * keeps no state.
 */
package app.pay.ui

import io.reactivex.disposables.CompositeDisposable

class DisposablesProvider : () -> CompositeDisposable {

    override fun invoke(): CompositeDisposable {
        return CompositeDisposable()
    }

    companion object {
        val DISPOSABLES: DisposablesProvider = DisposablesProvider()
    }
}
