/*
 * One callable type serves several voucher sheet callbacks, and actionType chooses the behaviour.
 * Kinds 0 and 1 swap the list and detail sections with paired animations. Kind 2 pushes the
 * voucher to dismissSubject, kind 3 reports deselection and dismisses, and any other kind reads
 * the voucher input text. Every kind returns Unit except the last, which returns an Observable.
 */
package voucher

import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.fragment.app.setFragmentResult
import databinding.DialogSelectPromotionVouchersBinding
import io.reactivex.Notification
import io.reactivex.Observable
import vn.wellaren.core.R
import vn.wellaren.paymentsdk.data.model.VoucherInfo
import payment.voucher.select.VoucherSelectDialog

internal class VoucherDialogActions(
    val fragment: VoucherSelectDialog,
    val actionType: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        return when (actionType) {
            0 -> {
                // Only the cast is checked; the notification's content is not used.
                value as Notification<*>

                // show the voucher list again and hide the voucher detail
                val animIn = AnimationUtils.loadAnimation(fragment.context, R.anim.py_anim_pop_enter)
                fragment.binding.searchBarBinding.root.startAnimation(animIn)

                val animOut = AnimationUtils.loadAnimation(fragment.context, R.anim.py_anim_pop_exit)
                fragment.binding.optionItemBinding.root.startAnimation(animOut)
                Unit
            }
            1 -> {
                val vouchers = value as VoucherInfo

                // user-entered vouchers have no detail page
                if (vouchers.isUserInputVoucher) {
                    return Unit
                }
                // The voucher is pushed to selectSubject before the detail slides in.
                fragment.selectSubject.onNext(vouchers)
                val animIn = AnimationUtils.loadAnimation(fragment.context, R.anim.py_anim_enter)
                fragment.binding.optionItemBinding.root.startAnimation(animIn)

                val animOut = AnimationUtils.loadAnimation(fragment.context, R.anim.py_anim_exit)
                fragment.binding.searchBarBinding.root.startAnimation(animOut)
                Unit
            }
            2 -> {
                val vouchers = value as VoucherInfo

                fragment.dismissSubject.onNext(vouchers)
                Unit
            }
            3 -> {
                value as VoucherInfo
                // An empty Bundle is sent, so the result key alone signals deselection to
                // whichever listener registered it.
                fragment.setFragmentResult("select_payment_voucher_deselect_voucher_key", Bundle())
                fragment.dismiss()
                Unit
            }
            else -> {
                // The Boolean is only cast, and the input text is read once, when this runs, not
                // on subscription.
                value as Boolean
                // current text of the voucher input field
                Observable.just(
                    fragment.binding.searchBarBinding.etAddVoucher.text.toString()
                )
            }
        }
    }
}
