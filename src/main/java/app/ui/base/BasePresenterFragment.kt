/*
 * Fragment base whose presenter lives from onStart to onStop. onStart creates one if needed and
 * attaches the view. onStop disposes it and drops it, so the next start builds a fresh one.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup


import androidx.viewbinding.ViewBinding

import mvi.BaseCallback
import mvi.BasePresenter2

abstract class BasePresenterFragment<VB : ViewBinding>(fragmentInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    BaseMviFragment<VB>(fragmentInflater) {

    var presenter: BasePresenter2? = null

    abstract fun createPresenter(): BasePresenter2

    override fun onStart() {
        super.onStart()
        if (presenter == null) {
            presenter = createPresenter()
        }

        presenter?.attachView(this@BasePresenterFragment as BaseCallback)
    }

    /**
     * super.onStop still clears the edit fields' icons after disposal.
     */
    final override fun onStop() {
        if (presenter == null) {
            presenter = createPresenter()
        }

        presenter?.dispose2()
        presenter = null
        super.onStop()
    }
}
