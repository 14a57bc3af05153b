/*
 * Routes one-argument callbacks to one of fourteen numbered handlers, or to a no-argument
 * fallback, chosen by the delegate code fixed at construction. Each branch casts the stored
 * implementation and the argument to the types its target expects. A mismatched pairing of code
 * and objects therefore fails with ClassCastException. Most branches forward to a static-style
 * handler on a fragment or activity, passing that screen as the receiver together with the emitted
 * state or event.
 */
package app.brivevex.handlers

import collections.CollectionBase
import com.brivevex.app.network.redeem.model.CustomerInformation
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment
import com.brivevex.app.ui.feature.point_system.register_member.verify_phone_number.VerifyActionState
import com.brivevex.app.ui.feature.point_system.register_member.verify_phone_number.VerifyPhoneNumberActivity
import com.brivevex.app.ui.feature.redeem.earnPoint.EarnPointFragment
import com.brivevex.app.ui.feature.redeem.memberShip.MembershipInfoFragment
import com.brivevex.app.ui.feature.redeem.tenant.AMVStoreFragment
import com.brivevex.app.ui.feature.redeem.tenant.DepartmentViewModel
import com.brivevex.app.ui.feature.s0200_create_account.enter_code.EnterCodeFragment
import com.brivevex.app.ui.feature.s0200_create_account.enter_code.EnterCodeViewModel
import com.brivevex.app.ui.feature.s0200_create_account.scan_personal.ScanPersonalIdFragment
import com.brivevex.app.ui.feature.s0200_create_account.scan_personal.ScanPersonalIdViewModel
import com.brivevex.app.ui.feature.screen_evoucher.evoucher_detail.EVoucherDetailViewModel
import com.brivevex.app.ui.feature.screen_evoucher.evoucher_detail.ExchangeCoinDetailActivity
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.subtoolkit.SubToolkitFragment
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.otp.view.EnterOtpFragment
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.otp.viewmodel.EnterOtpViewModel
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.register.view.RegisterKYCFragment
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.register.viewmodel.RegisterKycViewModel
import app.regex.IntHandler

/*
 Represents a functional bridge between several types of implementations
 */
class CallbackDispatcher(private val implementation: Any, private val delegate: Int) : (Any?) -> Any? {

    /**
     * Returns the target's result, or Unit for branch 3; any code outside 0 to 13 treats
     * implementation itself as a no-argument function, invokes it and ignores p1.
     */
    override fun invoke(p1: Any?): Any? {
        return when (delegate) {
            0 -> ScanPersonalIdFragment.onScanPersonalState(implementation as ScanPersonalIdFragment, p1 as ScanPersonalIdViewModel.ScanPersonalState)
            1 -> RegisterKYCFragment.onStateChanged(implementation as RegisterKYCFragment, p1 as RegisterKycViewModel.KycState)
            2 -> (implementation as IntHandler).handle(p1 as Int)
            // The argument is ignored here; the call only switches the view model's loading flag
            // on, so any emitted value triggers it.
            3 -> {
                (implementation as EVoucherDetailViewModel).loading.value = true
                // Yields Unit explicitly so this branch produces a value like the others.
                Unit
            }
            4 -> ExchangeCoinDetailActivity.handleStateEvent(implementation as ExchangeCoinDetailActivity, p1 as EVoucherDetailViewModel.EVoucherDetailActionEvent)
            5 -> BaseMVVMFragment.onLoadingChanged(implementation as BaseMVVMFragment, p1 as Boolean)
            // Renders one element of a collection: the collection itself prints as "(this
            // Collection)" instead of recursing into its own toString, and a null element prints
            // as "null".
            6 -> if (p1 === implementation as CollectionBase<*>) "(this Collection)" else p1.toString()
            7 -> VerifyPhoneNumberActivity.handleActionState(implementation as VerifyPhoneNumberActivity, p1 as VerifyActionState)
            8 -> EarnPointFragment.bindCustomerInfo(implementation as EarnPointFragment, p1 as CustomerInformation)
            9 -> MembershipInfoFragment.onCustomerInformationChanged(implementation as MembershipInfoFragment, p1 as CustomerInformation)
            // Only the list type is checked at runtime; its element type is not.
            10 -> SubToolkitFragment.onBannersLoaded(implementation as SubToolkitFragment, p1 as ArrayList<*>)
            11 -> AMVStoreFragment.onStateEvent(implementation as AMVStoreFragment, p1 as DepartmentViewModel.DepartmentEvent)
            12 -> EnterCodeFragment.onStateEvent(implementation as EnterCodeFragment, p1 as EnterCodeViewModel.EnterCodeEvent)
            13 -> EnterOtpFragment.onEnterCodeEvent(implementation as EnterOtpFragment, p1 as EnterOtpViewModel.EnterCodeEvent)
            else -> (implementation as () -> Any?).invoke()
        }
    }
}
