/*
 * Fragment base that keeps its presenter in a PresenterViewModel, so the presenter outlives
 * configuration changes instead of being rebuilt with each view. The view is attached in onStart,
 * attached again if needed in onResume, and detached in onPause and onDestroyView.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import androidx.viewbinding.ViewBinding

import mvi.BaseCallback
import mvi.BasePresenter2
import mvi.PresenterViewModel

abstract class BaseViewModelFragment<VB : ViewBinding>(inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    BaseMviFragment<VB>(inflater) {


    /**
     * createPresenter is called only when the ViewModel is first created for this fragment, not on
     * every access.
     */
    private val viewModel: Lazy<PresenterViewModel> = viewModels<PresenterViewModel>(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PresenterViewModel(createPresenter()) as T
            }
        }
    )

    abstract fun createPresenter(): BasePresenter2

    /** The presenter kept in the ViewModel. */
    fun currentPresenter(): BasePresenter2 = viewModel.value.presenter

    override fun onDestroyView() {
        viewModel.value.presenter.detachView()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.value.presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.value.presenter.attachViewIfNeeded(this@BaseViewModelFragment as BaseCallback)
    }

    override fun onStart() {
        super.onStart()
        viewModel.value.presenter.attachView(this@BaseViewModelFragment as BaseCallback)
    }
}
