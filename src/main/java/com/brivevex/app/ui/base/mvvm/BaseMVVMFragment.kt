/*
 * Base fragment that adds data binding to the view BaseFragment inflates, creates the view model
 * of modelClass, and sends its loading and message LiveData to the host activity and to toasts.
 * The steps run in order: onCreate makes the view model, onCreateView binds the view,
 * onViewCreated runs initView(view), initView(), setOnClick and bindStateView, and onDestroyView
 * drops the binding.
 */
package com.brivevex.app.ui.base.mvvm

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.brivevex.app.ui.base.BaseFragment

abstract class BaseMVVMFragment<BD : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {

    private var lastTimeClick: Long = 0
    protected var _binding: BD? = null
    val binding: BD
        get() = _binding ?: throw IllegalStateException("Cannot access view after view destroyed or before view creation")

    lateinit var viewModel: VM

    abstract fun modelClass(): Class<VM>

    // Treats a click within 500 ms of the previous accepted one as a double click
    override fun isDoubleClick(): Boolean {
        // Example: a click at 10,000 ms is accepted. One at 10,300 returns true without moving
        // lastTimeClick, so one at 10,600 is accepted.
        return if (SystemClock.elapsedRealtime() - lastTimeClick > 500L) {
            lastTimeClick = SystemClock.elapsedRealtime()
            false
        } else {
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so viewModel is ready
        // only after super.onCreate.
        viewModel = ViewModelProvider(this).get(modelClass())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        _binding = DataBindingUtil.bind(view)
        // The view lifecycle makes LiveData bound in the layout stop updating once the view is
        // destroyed.
        _binding?.lifecycleOwner = viewLifecycleOwner

        return view
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initView()
        setOnClick()
        bindStateView()
    }

    open fun initView(view: View) {
    }

    override fun iniView(view: View) {
    }

    open fun bindStateView() {
        viewModel.messageEvent.observe(viewLifecycleOwner) { message ->
            showError(message)
        }
    }

    open fun setOnClick() {
    }

    fun showError(message: Any?){
        // An Int is read as a string resource id, and a bad id is caught and gives an empty
        // string. Types other than Int or String also give an empty string, and an empty message
        // shows no toast.
        val mMessage = when (message) {
            is Int ->{
                try {
                    getString(message)
                }catch (ex: Exception){
                    ""
                }
            }
            is String ->{
                message
            }
            else ->   ""
        }
        if (!TextUtils.isEmpty(mMessage)) Toast.makeText(requireContext(), mMessage, Toast.LENGTH_SHORT).show()

    }

    open fun initView(){
        // The loading state is passed on only when the host activity is a BaseMVVMActivity.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (activity != null && activity is BaseMVVMActivity<*, *>) {
                (activity!! as BaseMVVMActivity<*, *>).showLoading(loading as Boolean)
            }
        }
    }
}
