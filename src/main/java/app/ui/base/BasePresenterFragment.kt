package app.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup

import app.payment.ui.BaseFragment

import androidx.viewbinding.ViewBinding

import mvi.BaseCallback
import mvi.BasePresenter2

/**
 * The presenter lives from onStart to onStop. onStop disposes it, and the next onStart builds a
 * new one through createPresenter.
 */
internal abstract class BasePresenterFragment(fragmentInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding) :
    BaseFragment(fragmentInflater) {

    protected var presenter: BasePresenter2? = null

    abstract fun createPresenter(): BasePresenter2

    override fun onStart() {
        super.onStart()
        if (presenter == null) {
            presenter = createPresenter()
        }

        presenter?.attachView(this@BasePresenterFragment as BaseCallback)
    }

    final override fun onStop() {
        if (presenter == null) {
            presenter = createPresenter()
        }

        presenter?.dispose2()
        presenter = null
        super.onStop()
    }
}
