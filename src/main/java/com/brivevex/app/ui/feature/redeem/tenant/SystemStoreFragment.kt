/*
 * Shows a web page inside the shared department layout in place of the tenant list. It hides the
 * search box and the swipe list, then loads a string-resource URL in wvSystemStores with
 * JavaScript enabled. Back presses step through the web view history before leaving the screen,
 * and CustomWebViewClient keeps followed links inside the same view.
 */
package com.brivevex.app.ui.feature.redeem.tenant

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brivevex.app.R
import com.brivevex.app.common.utils.GAManager
import com.brivevex.app.common.utils.MallEvents
import com.brivevex.app.databinding.FragmentDepartmentCommonBinding
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment

class SystemStoreFragment : BaseMVVMFragment<FragmentDepartmentCommonBinding, DepartmentViewModel>(),
    View.OnFocusChangeListener {

    override fun getLayoutResID(): Int {
        return R.layout.fragment_department_common
    }

    override fun modelClass(): Class<DepartmentViewModel> {
        return DepartmentViewModel::class.java
    }

    override fun initView() {
        super.initView()
        GAManager(requireContext()).trackEvent(MallEvents.eventScreenStoresMembership)

        binding.wvSystemStores.visibility = View.VISIBLE
        binding.etSearch.visibility = View.GONE
        binding.swipeRefresh.visibility = View.GONE
        // Goes back in the page history while there is one; only after that does the activity
        // handle back.
        setOnBackPressListener {
            if (binding.wvSystemStores.canGoBack()) {
                binding.wvSystemStores.goBack()
            } else {
                requireActivity().onBackPressed()
            }
            false
        }
        // The current time in milliseconds is added as the t parameter, so each load requests a
        // different URL.
        val url = getString(R.string.waon_member_shopping) + "?t=" + System.currentTimeMillis()
        binding.wvSystemStores.loadUrl(url)
        binding.wvSystemStores.webViewClient = CustomWebViewClient()
        val webSettings: WebSettings = binding.wvSystemStores.settings
        webSettings.javaScriptEnabled = true
        webSettings.setDisplayZoomControls(true)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            hideKeyboard(v)
        }
    }

    class CustomWebViewClient : WebViewClient() {
        /**
         * Loads every followed link in this WebView and returns true so the system does not handle
         * it elsewhere.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }
}
