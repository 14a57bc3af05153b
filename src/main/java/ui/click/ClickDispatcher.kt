/*
 * Routes a click to one of many screens by an integer index fixed when the listener is built. Each
 * case casts target to the type that index expects, then either forwards to a handler on that
 * class, usually with the clicked view, or does the work inline. The index and target must be
 * created as a matching pair, because a mismatch fails with ClassCastException at click time, not
 * at construction. Any index outside 0 to 25, negative ones included, reaches the else branch.
 */
package ui.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.pay.ui.CardState
import app.paymentprocess.PaymentProcessFragment
import com.brivevex.app.ui.base.dialog.InputSendVoucherDialog
import com.brivevex.app.ui.base.dialog.SubmitInfoDialog
import com.brivevex.app.ui.feature.lifeStype.challenge.group.ListMemberMyGroupChallengeLifeStyleActivity
import com.brivevex.app.ui.feature.point_system.register_member.phone_update_and_join_member.PhoneUpdateAndJoinMemberActivity
import com.brivevex.app.ui.feature.point_system.register_member.register_member.RegisterMemberActivity
import com.brivevex.app.ui.feature.redeem.memberShip.ChooseMallDialog
import com.brivevex.app.ui.feature.redeem.memberShip.FilterTransactionDialog
import com.brivevex.app.ui.feature.redeem.memberShip.MallOptionAdapter
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountActivity
import com.brivevex.app.ui.feature.s0200_create_account.DialogAddress
import com.brivevex.app.ui.feature.screen_select_location.model.MallData
import com.brivevex.app.ui.feature.tab_enter_info_parking.TermAndConditionsSmartParkingActivity
import com.brivevex.app.ui.feature.tabhome.parking.FilterParkingViewHolder
import com.brivevex.app.ui.feature.tabhome.parking.ui.ParkingForLongBienFragment
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.subtoolkit.SubToolkitFragment
import com.skydoves.powerspinner.PowerSpinnerView
import installment.InstallmentFragment
import installment.InstallmentPanel
import payment.voucher.select.VoucherSelectDialog
import widget.ActionPanel
import vn.obranix.sdk.basic.receiver.LocationView
import vn.obranix.sdk.basic.receiver.NetworkView
import vn.obranix.sdk.basic.zxing.ILogicScanView
import vn.obranix.sdk.basic.zxing.ScanInputFragment
import vn.obranix.sdk.booking.ILogicActivity
import vn.obranix.sdk.booking.module.search.SearchFragment
import vn.obranix.sdk.payment.ui.paymentMain.PaymentActivity

/**
 * One instance serves one view: target is the object whose handler runs and index picks the case,
 * so many views share this class with different pairs.
 */
class ClickDispatcher(
    val target: Any,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> InputSendVoucherDialog.dismissOnClick(target as InputSendVoucherDialog, v);
            1 -> SubmitInfoDialog.onCancelClick(target as SubmitInfoDialog, v);
            2 -> TermAndConditionsSmartParkingActivity.onBackClick(target as TermAndConditionsSmartParkingActivity, v)
            3 -> InstallmentPanel.onPanelClick(target as InstallmentPanel, v)
            4 -> InstallmentFragment.onConfirmClick(target as InstallmentFragment, v)
            5 -> PaymentProcessFragment.onNextClick(target as PaymentProcessFragment, v)
            6-> PhoneUpdateAndJoinMemberActivity.onBackClick(target as PhoneUpdateAndJoinMemberActivity, v)
            // Hands the holder's binding-adapter position to its clickHandler; the clicked view is
            // not used.
            7-> (target as FilterParkingViewHolder).apply {
                clickHandler.invoke(bindingAdapterPosition)
            }
            8-> RegisterMemberActivity.onBackClick(target as RegisterMemberActivity, v)
            // Only the target is passed here; the clicked view is not.
            9-> PowerSpinnerView.c(target as PowerSpinnerView)
            10-> (target as CardState).dismiss()
            11-> ParkingForLongBienFragment.forwardSearchClick(target as ParkingForLongBienFragment, v)
            // The filter dialog closes through its back-press handling rather than a direct
            // dismiss.
            12-> (target as FilterTransactionDialog).apply {
                onBackPressed()
            }
            // Selects a mall row and passes the choice up two levels: the adapter first, then the
            // ChooseMallDialog behind its selectionListener, then the FilterTransactionDialog
            // behind that dialog's own listener.
            13-> (target as MallOptionAdapter.MallOptionViewHolder).apply {
                // NO_POSITION means the holder has no current adapter row, so the tap is dropped.
                // With no selectionListener the tap is dropped too, and the highlight stays where
                // it was.
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                    owner.selectionListener?.let { listener ->
                        val previousSelectedPosition = owner.selectedPosition
                        owner.selectedPosition = position
                        // Both the old and the new row are redrawn so the highlight moves: going
                        // from row 2 to row 5 refreshes 2, then 5. Tapping the row that is already
                        // selected refreshes it twice.
                        owner.notifyItemChanged(previousSelectedPosition)
                        owner.notifyItemChanged(owner.selectedPosition)
                        val mall: MallData = owner.malls[position]
                        // The listener's receiver must be a ChooseMallDialog, or this cast throws.
                        val chooseMallDialog = listener.receiver as ChooseMallDialog
                        chooseMallDialog.selectedMall = mall
                        // The mall is stored and the pending flag cleared before updateViews, so
                        // the redraw sees the new choice.
                        chooseMallDialog.pendingSelection = false
                        chooseMallDialog.updateViews()
                        // Without a mallSelectedListener the mall is still chosen in this dialog,
                        // but no filter dialog hears about it.
                        chooseMallDialog.mallSelectedListener?.let { mallListener ->
                            val id = mall.id
                            val filterDialog = mallListener.receiver as FilterTransactionDialog
                            filterDialog.selectedMallId = id
                            filterDialog.refreshSelectedMall()
                            // filterState may be null; in that case the id is kept only in
                            // selectedMallId.
                            filterDialog.filterState?.mallId = id
                        }
                        // The dialog closes only after the filter dialog has been updated.
                        chooseMallDialog.dismiss()
                    }
                }
            }
            14-> SubToolkitFragment.onBackClick(target as SubToolkitFragment, v)
            15-> ActionPanel.onActionClick(target as ActionPanel, v)
            16-> LocationView.dispatchClick(target as LocationView, v)
            17-> NetworkView.dispatchClick(target as NetworkView, v)
            18-> ILogicScanView.handleButtonClick(target as ILogicScanView, v)
            19-> ScanInputFragment.handleEnterClick(target as ScanInputFragment, v)
            20-> ILogicActivity.handleBackClick(target as ILogicActivity, v)
            21-> SearchFragment.onScanBoxClicked(target as SearchFragment, v)
            22-> PaymentActivity.handleBackClick(target as PaymentActivity, v)
            23-> VoucherSelectDialog.onCloseClick(target as VoucherSelectDialog, v)
            24-> CreateAccountActivity.forwardBackClick(target as CreateAccountActivity, v)
            25-> (target as DialogAddress).apply {
                // Ignore repeated taps within 500 ms
                if (System.currentTimeMillis() - lastClickTime > 500L) {
                    // The strict comparison also drops a tap exactly 500 ms later. With the last
                    // tap at 10000 ms, a tap at 10300 is ignored, while a tap at 10600 stamps the
                    // new time and dismisses.
                    lastClickTime = System.currentTimeMillis()
                    dismiss()
                }
            }
            else -> ListMemberMyGroupChallengeLifeStyleActivity.onBackClick(target as ListMemberMyGroupChallengeLifeStyleActivity, v)
        }
    }
}
