/*
 * Hosts the KYC flow in a single container and picks which fragment to show from a screen extra.
 * newIntent (or its Java-facing alias getIntent) packs the screen, phone number and update flag
 * into the launch intent. Both initView and onNewIntent route through openScreen, which reads
 * those extras from the activity's current intent and swaps a fragment into R.id.container through
 * replaceFragment. A screen value that is missing or unknown leaves the container untouched.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.brivevex.app.R
import com.brivevex.app.databinding.ActivityKycBinding
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.otp.view.EnterOtpFragment
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.register.view.RegisterKYCFragment

class KYCActivity: BaseMVVMActivity<ActivityKycBinding, KYCViewModel>() {

    companion object {
        // region KEY
        private const val KEY_SCREEN = "screen"
        /**
         * Besides naming intent extras, this key and IS_PHONE_UPDATE are reused as keys in the OTP
         * fragment's arguments bundle.
         */
        const val KEY_PHONE_NUMBER = "phone_number"
        const val SCREEN_OTP = "otp"
        const val SCREEN_REGISTER_KYC = "kyc"
        const val IS_PHONE_UPDATE = "is_phone_update"
        // endregion

        fun newIntent(
            context: Context,
            screen: String,
            phoneNumber: String?,
            isPhoneUpdate: Boolean
        ): Intent {
            return Intent(context, KYCActivity::class.java).apply {
                putExtra(KEY_SCREEN, screen)
                putExtra(KEY_PHONE_NUMBER, phoneNumber)
                putExtra(IS_PHONE_UPDATE, isPhoneUpdate)
            }
        }

        @JvmStatic
        fun getIntent(
            context: Context,
            screen: String,
            phoneNumber: String?,
            isPhoneUpdate: Boolean
        ): Intent {
            return newIntent(context, screen, phoneNumber, isPhoneUpdate)
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_kyc
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        openScreen(intent.getStringExtra(KEY_SCREEN))
    }

    override fun modelClass(): Class<KYCViewModel> {
        return KYCViewModel::class.java
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // openScreen reads the phone and the update flag from the activity's intent.
        setIntent(intent)
        openScreen(intent.getStringExtra(KEY_SCREEN))
    }

    private fun openScreen(screen: String?) {
        when (screen) {
            SCREEN_OTP -> {
                // The phone and flag come from the activity's intent, not from a parameter, so
                // they reflect whatever intent was last set; a missing flag reads as false.
                val phoneNumber = intent.getStringExtra(KEY_PHONE_NUMBER)
                val isPhoneUpdate = intent.getBooleanExtra(IS_PHONE_UPDATE, false)

                // When the OTP screen is requested without a phone extra, no fragment is placed at
                // all.
                if (phoneNumber != null) {
                    val bundle = bundleOf(
                        KEY_PHONE_NUMBER to phoneNumber,
                        IS_PHONE_UPDATE to isPhoneUpdate
                    )
                    val fragment = EnterOtpFragment()
                    fragment.arguments = bundle
                    // Passing false means the fragment is not added to the back stack, so Back
                    // leaves the activity. The "OTP" tag identifies it in the fragment manager,
                    // and the null bundle keeps the arguments set just above.
                    replaceFragment(fragment, false, "OTP",null)
                }
            }
            SCREEN_REGISTER_KYC -> {
                val fragment = RegisterKYCFragment()
                fragment.arguments = Bundle()
                replaceFragment(fragment, false,"kyc", null)
            }
        }
    }

    /**
     * replace removes whatever fragment the container held. A non-null bundle overwrites any
     * arguments the caller already set. commit schedules the transaction rather than running it
     * immediately.
     */
    fun replaceFragment(fragment: Fragment,  addToBackStack: Boolean, name: String?, bundle: Bundle?) {
        val transaction = supportFragmentManager.beginTransaction()
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        if (bundle != null) fragment.arguments = bundle
        transaction.replace(R.id.container, fragment, name)
        transaction.commit()
    }
}
