package app.payment.mask

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import androidx.swiperefreshlayout.widget.f_2
import app.ui.text.HeightAnimation
import app.ui.text.animateExpand
import app.ui.text.TabEmitter
import payment.flow.PaymentProcessFragment
import com.brivevex.app.common.view.LocaleManager
import com.brivevex.app.databinding.DialogInputSendVoucherBinding
import com.brivevex.app.databinding.DialogSubmitInfoBinding
import com.brivevex.app.network.redeem.model.Notifications
import com.brivevex.app.ui.base.dialog.InputSendVoucherDialog
import com.brivevex.app.ui.base.dialog.SubmitInfoDialog
import com.brivevex.app.ui.feature.lifeStype.event.HomeLifeStyleActivity
import com.brivevex.app.ui.feature.lifeStype.fanclub.fragment.ReviewFragment
import com.brivevex.app.ui.feature.point_system.register_member.enter_info.EnterMemberInfoFragment
import com.brivevex.app.ui.feature.point_system.register_member.verify_phone_number.VerifyPhoneNumberActivity
import com.brivevex.app.ui.feature.redeem.adapter.DepartmentAdapter
import com.brivevex.app.ui.feature.redeem.model.TenantPointSystem
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity
import com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin.adapter.FilterCoinAdapter
import com.brivevex.app.ui.feature.screen_evoucher.`object`.VoucherDetail
import com.brivevex.app.ui.feature.screen_evoucher.`object`.waon.WAONVoucher
import com.brivevex.app.ui.feature.screen_evoucher.view.CampaignInfoActivity
import com.brivevex.app.ui.feature.screen_evoucher.view.VoucherCurrentlyHaveFragment
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.WAONVoucherCurrentlyHaveFragment
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.WAONVoucherInfoActivity
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.dialog.ShowBarcodeDialog
import com.brivevex.app.ui.feature.screen_evoucher.voucher_detail.VoucherDetailActivity
import com.brivevex.app.ui.feature.screen_notification.notiMember.NotificationMemberAdapter
import com.brivevex.app.ui.feature.tabhome.directory.view.HorizontalListPromoAdapter
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.`object`.PromotionObj
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.enter_code.EnterMemberProfileCodeFragment
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.update_information.EnterUpdateUserInfoFragment
import com.brivevex.app.ui.feature.tabstores.liststores.view.StoreDetailActivity
import wellaren.paymentsdk.result.PaymentResultFragment
import flow.PaymentResult
import payment.select.PaymentMethodAdapter
import payment.select.PaymentMethodViewHolder
import payment.select.ViewAction
import payment.select.ClearSelectionAction
import payment.method.holder.MethodClickListener
import payment.method.holder.PaymentMethodHolder
import payment.method.holder.BankAdapter
import payment.method.holder.BankViewHolder
import payment.method.holder.TokenViewHolder
import payment.method.holder.TokenAdapter
import apps.AppItemAdapter
import apps.AppItemViewHolder
import tracking.ViewClickTracker
import ui.misc.ReviewData
import view.spinner.SpinnerViewHolder
import view.spinner.SpinnerListener
import vn.wellaren.core.ext.invisible
import vn.wellaren.core.ext.visible
import vn.wellaren.model.WellarenException
import vn.wellaren.paymentsdk.data.exception.EmptyAppListException
import vn.wellaren.paymentsdk.data.exception.EmptyBankListException
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.SelectPaymentMethodItem

/**
 * Shared click listener; [action] selects the handler, [target] and [argument] are its inputs.
 */
class ClickDispatcher(
    val action: Int,
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {

    /**
     * Each branch casts target and argument to its own types, so a dispatcher built with a pair
     * that does not match its action throws ClassCastException on click, not when it is created.
     */
    override fun onClick(view: View) {
        when (action) {
            0x00 -> {
                val adapter = target as TabAdapter
                val holder = argument as TabViewHolder
                val selected = adapter.tabs[holder.adapterPosition]
                val listener = adapter.listener
                if (listener != null) {
                    val emitter = (listener as TabEmitter).emitter
                    // Clicks after the emitter is disposed still move the selection below; they
                    // just emit nothing.
                    if (!emitter.isDisposed) {
                        emitter.onNext(selected)
                    }
                }
                adapter.selectedIndex = holder.adapterPosition
                // Every row is rebound so the old tab drops its highlight;
                // TabAdapter.onBindViewHolder compares each row against selectedIndex.
                adapter.notifyDataSetChanged()
            }
            0x01 -> PaymentResultFragment.onFinishClicked(
                target as PaymentResultFragment,
                argument as PaymentResult,
                view
            )
            0x02 -> EnterUpdateUserInfoFragment.onVerifyDialogButtonClick(
                target as EnterUpdateUserInfoFragment,
                argument as AlertDialog,
                view
            )
            0x03 -> HomeLifeStyleActivity.onPrivacyClick(
                target as HomeLifeStyleActivity,
                argument as String,
                view
            )
            0x04 -> ReviewFragment.bridgeAddReview(
                target as ReviewFragment,
                argument as ReviewData,
                view
            )
            0x05 -> EnterMemberInfoFragment.onDialogButtonClick(
                target as EnterMemberInfoFragment,
                argument as AlertDialog,
                view
            )
            0x06 -> LoginActivity.onSendOtpFailedDialogClick(
                target as LoginActivity,
                argument as AlertDialog,
                view
            )
            0x07 -> CampaignInfoActivity.retryAssignVoucher(
                target as CampaignInfoActivity,
                argument as AlertDialog,
                view
            )
            0x08 -> VoucherCurrentlyHaveFragment.onAssignFailedRetryClick(
                target as VoucherCurrentlyHaveFragment,
                argument as AlertDialog,
                view
            )
            0x09 -> WAONVoucherCurrentlyHaveFragment.onVoucherDialogDoneClicked(
                target as WAONVoucherCurrentlyHaveFragment,
                argument as AlertDialog,
                view
            )
            0x0a -> WAONVoucherInfoActivity.onShowBarcodeClick(
                target as WAONVoucherInfoActivity,
                argument as WAONVoucher,
                view
            )
            0x0b -> {
                val adapter = target as HorizontalListPromoAdapter
                val promo = argument as PromotionObj
                adapter.directoryFragment.recyclerViewPromoListClicked(view, promo)
            }
            0x0c -> {
                val defaultValue = FilterCoinAdapter.FilterCoinHolder.defaultFlag
                val adapter = target as FilterCoinAdapter
                val listener = adapter.clickListener
                // With no click listener set, the tap does nothing.
                listener?.onItemClick((argument as FilterCoinAdapter.FilterCoinHolder).bindingAdapterPosition)
            }
            0x0d -> {
                val adapter = target as PaymentMethodAdapter
                val holder = argument as PaymentMethodViewHolder
                val position = holder.adapterPosition
                val method = adapter.paymentMethods[position]
                // These types open a nested list of banks, tokens or apps on tap. Any other method
                // is handled in the outer else branch further down.
                val isMethod = method is PaymentMethod.DomesticCard ||
                        method is PaymentMethod.InternationalCard ||
                        method is PaymentMethod.Recurring ||
                        method is PaymentMethod.Installment ||
                        method is PaymentMethod.Token ||
                        method is PaymentMethod.AppToApp
                if (isMethod) {
                    if (PaymentMethodViewHolder.hasSelectableOptions(method)) {
                        val selectedMethod = adapter.selectedMethod
                        val layout = holder.bankLayout
                        val collapse = holder.collapseIcon
                        val dropdown = holder.dropDownIcon
                        // The open row is tracked by adapter.selectedMethod. If nothing is open,
                        // this row opens. If this row is open, it closes. If another row is open,
                        // that row is closed first.
                        when {
                            selectedMethod == null -> {
                                layout.animateExpand()
                                dropdown.invisible()
                                collapse.visible()
                                // Recording the method here is what lets a second tap on the same
                                // row take the collapse case.
                                adapter.selectedMethod = adapter.paymentMethods[holder.adapterPosition]
                            }
                            selectedMethod == method -> {
                                val height = layout.measuredHeight
                                val anim = HeightAnimation(layout, height, 0)
                                // All three collapse animations in this branch run for 200 ms.
                                anim.duration = 200L
                                anim.setAnimationListener(f_2(null))
                                layout.startAnimation(anim)
                                dropdown.visible()
                                collapse.invisible()
                                adapter.selectedMethod = null
                            }
                            else -> {
                                val selectedHolder = holder.findSelectedHolder()
                                dropdown.invisible()
                                collapse.visible()
                                // If no open holder is found or it has no bank layout, no
                                // animation starts, but the icons have already been switched.
                                if (selectedHolder != null) {
                                    val selectedLayout = selectedHolder.bankLayout
                                    if (selectedLayout != null) {
                                        val action = ViewAction(holder, selectedHolder, adapter, 0)
                                        val height = selectedLayout.measuredHeight
                                        val anim = HeightAnimation(selectedLayout, height, 0)
                                        anim.duration = 200L
                                        anim.setAnimationListener(f_2(action))
                                        selectedLayout.startAnimation(anim)
                                    }
                                }
                            }
                        }
                    } else {
                        // A method of these types with nothing to choose from is reported through
                        // onChangeAction, not expanded. Card and token types report an empty bank
                        // list, and app-to-app reports an empty app list.
                        val exception = if (method is PaymentMethod.DomesticCard ||
                            method is PaymentMethod.Token ||
                            method is PaymentMethod.InternationalCard ||
                            method is PaymentMethod.Recurring ||
                            method is PaymentMethod.Installment
                        ) {
                            EmptyBankListException.INSTANCE
                        } else if (method is PaymentMethod.AppToApp) {
                            EmptyAppListException.INSTANCE
                        } else {
                            WellarenException()
                        }
                        adapter.onChangeAction.invoke(exception)
                    }
                } else {
                    // A method without nested options is selected straight away with an Empty
                    // item, but only when no other row is open.
                    if (adapter.selectedMethod == null) {
                        val pos = holder.adapterPosition
                        adapter.onSelectAction.invoke(Pair(pos, SelectPaymentMethodItem.Empty))
                    } else {
                        // If another row is open, nothing is selected here. That row is collapsed,
                        // and ClearSelectionAction is attached to its animation.
                        val selectedHolder = holder.findSelectedHolder()
                        if (selectedHolder != null) {
                            val selectedLayout = selectedHolder.bankLayout
                            if (selectedLayout != null) {
                                val action = ClearSelectionAction(selectedHolder, holder, adapter)
                                val height = selectedLayout.measuredHeight
                                val anim = HeightAnimation(selectedLayout, height, 0)
                                anim.duration = 200L
                                anim.setAnimationListener(f_2(action))
                                selectedLayout.startAnimation(anim)
                            }
                        }
                    }
                }
            }
            0x0e -> ShowBarcodeDialog.onMembershipCodeCopy(
                target as ShowBarcodeDialog,
                argument as String,
                view
            )
            0x0f -> ShowBarcodeDialog.onVoucherCodeCopy(
                target as ShowBarcodeDialog,
                argument as WAONVoucher,
                view
            )
            0x10 -> VoucherDetailActivity.onUseVoucherButtonClick(
                target as VoucherDetailActivity,
                argument as VoucherDetail,
                view
            )
            // The notification is passed to the adapter's listener without checking the holder
            // position.
            0x11 -> {
                val adapter = target as NotificationMemberAdapter
                val item = argument as Notifications
                adapter.clickListener.invoke(item)
            }
            0x12 -> InputSendVoucherDialog.sendVoucherOnClick(
                target as InputSendVoucherDialog,
                argument as DialogInputSendVoucherBinding,
                view
            )
            0x13 -> SubmitInfoDialog.onSelectMallClick(
                target as SubmitInfoDialog,
                argument as String,
                view
            )
            0x14 -> SubmitInfoDialog.onSubmitClick(
                target as SubmitInfoDialog,
                argument as DialogSubmitInfoBinding,
                view
            )
            0x15 -> {
                val holder = target as SpinnerViewHolder
                val listener = argument as SpinnerListener
                val position = holder.bindingAdapterPosition
                // -1 is RecyclerView.NO_POSITION, which a holder reports once it is no longer
                // bound, so such clicks are ignored.
                if (position != -1) {
                    listener.onItemSelected(position)
                }
            }
            0x16 -> {
                val listener = target as MethodClickListener
                val holder = argument as PaymentMethodHolder
                // Fails if the holder was never bound to a payment method
                holder.paymentMethod
                // The position is pushed to the fragment's action subject. This cast throws unless
                // the listener is a PaymentProcessFragment.
                val position = holder.adapterPosition
                (listener as PaymentProcessFragment).actionSubject.onNext(position)
            }
            0x17 -> {
                val adapter = target as BankAdapter
                val holder = argument as BankViewHolder
                val position = holder.adapterPosition
                // The bank is looked up only for a position inside the list. Out-of-range or -1
                // positions give null, and the click is dropped.
                val bank = if (adapter.banks.isNotEmpty() && position >= 0 && position < adapter.banks.size) {
                    adapter.banks[position]
                } else {
                    null
                }
                // adapterPosition is read a second time here, so the list size is checked again
                // before the callback runs.
                if (bank != null && holder.adapterPosition < adapter.banks.size) {
                    val listener = adapter.onBankClick
                    listener?.invoke(bank)
                }
            }
            0x18 -> {
                val holder = target as TokenViewHolder
                val adapter = argument as TokenAdapter
                val token = holder.token
                // A holder without a bound token ignores the tap.
                if (token != null) {
                    adapter.onTokenClick.invoke(token)
                }
            }
            // The order here is reversed from the other dialog branches: the dialog is the target
            // and the activity is the argument.
            0x19 -> VerifyPhoneNumberActivity.onVerifySuccessConfirm(
                target as AlertDialog,
                argument as VerifyPhoneNumberActivity,
                view
            )
            0x1a -> {
                val defaultValue = DepartmentAdapter.DepartmentViewHolder.defaultValue
                // Only a saved language of exactly "vi" picks the Vietnamese tenant id. Every
                // other language, including an unset one, uses the English id.
                val isVietnamese = LocaleManager.getInstance().savedLanguage == "vi"
                val adapter = target as DepartmentAdapter
                val holder = argument as DepartmentAdapter.DepartmentViewHolder
                val tenantId = adapter.getItem(holder.bindingAdapterPosition).let {
                    if (isVietnamese) {
                        (it as TenantPointSystem).tenantViId
                    } else {
                        (it as TenantPointSystem).tenantEnID
                    }
                }
                // A null id for the chosen language means no navigation happens. The row's context
                // must be an Activity, or the cast throws.
                if (tenantId != null) {
                    StoreDetailActivity.startStoreDetailActivity(
                        holder.binding.root.context as Activity,
                        tenantId
                    )
                }
            }
            0x1b -> {
                val tracker = target as ViewClickTracker
                val listener = argument as android.view.View.OnClickListener
                // The wrapped listener runs first, and the click is recorded only after it
                // returns. If it throws, nothing is recorded.
                listener.onClick(view)
                tracker.record(1)
            }
            0x1c -> {
                val adapter = target as AppItemAdapter
                val item = argument as AppItemViewHolder
                // This passes the holder's item as it is, with no position check.
                adapter.onItemClick.invoke(item.item)
            }
            else -> EnterMemberProfileCodeFragment.dismissWarningDialog(
                target as EnterMemberProfileCodeFragment,
                argument as androidx.appcompat.app.AlertDialog,
                view
            )
        }
    }
}
