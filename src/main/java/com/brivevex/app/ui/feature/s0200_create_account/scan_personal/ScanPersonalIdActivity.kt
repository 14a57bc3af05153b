/*
 * Hosts ScanPersonalIdFragment, forwarding the customer request and the onboarding, edit-profile
 * and social-login flags from the launching intent as fragment arguments. The extra keys double as
 * the argument keys, so the fragment reads them under the same names.
 */
package com.brivevex.app.ui.feature.s0200_create_account.scan_personal

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.brivevex.app.R
import com.brivevex.app.databinding.ActivityScanPersonalIdBinding
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity

class ScanPersonalIdActivity : BaseMVVMActivity<ActivityScanPersonalIdBinding, ScanPersonalIdViewModel>() {

    companion object {
        const val EXTRA_CUSTOMER_REQUEST = "EXTRA_CUSTOMER_REQUEST"
        const val EXTRA_ONBOARDING = "EXTRA_ONBOARDING"
        const val EXTRA_EDIT_PROFILE = "EXTRA_EDIT_PROFILE"
        const val EXTRA_LOGIN_SOCIAL = "EXTRA_LOGIN_SOCIAL"
    }

    override fun modelClass(): Class<ScanPersonalIdViewModel> {
        return ScanPersonalIdViewModel::class.java
    }

    override fun getContentView(): Int {
        return R.layout.activity_scan_personal_id
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Missing boolean extras default to false; a missing customer request stays null in the
        // bundle.
        val customerRequest = intent.getStringExtra(EXTRA_CUSTOMER_REQUEST)
        val onboarding = intent.getBooleanExtra(EXTRA_ONBOARDING, false)
        val editProfile = intent.getBooleanExtra(EXTRA_EDIT_PROFILE, false)
        val loginViaSocial = intent.getBooleanExtra(EXTRA_LOGIN_SOCIAL, false)

        val bundle : Bundle = Bundle()
        bundle.putString(EXTRA_CUSTOMER_REQUEST, customerRequest)
        bundle.putBoolean(EXTRA_ONBOARDING, onboarding)
        bundle.putBoolean(EXTRA_EDIT_PROFILE, editProfile)
        bundle.putBoolean(EXTRA_LOGIN_SOCIAL, loginViaSocial)

        // The empty Bundle set here is replaced inside replaceFragment because the bundle passed
        // is non-null; with addToBackStack false the fragment is not put on the back stack.
        replaceFragment(ScanPersonalIdFragment().apply { arguments = Bundle() }, false, "scan_personal_id", bundle)
    }

    /**
     * Swaps whatever fragment sits in R.id.container for the given one; a non-null bundle
     * overwrites the fragment's existing arguments, while null leaves them as they are.
     */
    fun replaceFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        tag: String?,
        bundle: Bundle?
    ) {
        val fragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        if (addToBackStack){
            transaction.addToBackStack(null)
        }
        if (bundle != null){
           fragment.arguments = bundle
        }
        transaction.replace(R.id.container, fragment,tag)
        // commit() schedules the transaction rather than running it at once.
        transaction.commit()
    }
}
