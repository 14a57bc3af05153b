/*
 * Shows one coin-priced voucher and lets the user redeem it. The voucher arrives as JSON in the
 * launching intent and is parsed and stored on the view model. That stored copy feeds the button
 * state, the texts and later clicks. The confirm button goes through login, store-readiness,
 * membership-status and KYC checks before showing a confirmation dialog, and only that dialog's
 * right button asks the view model to redeem. The view model's action events come back through
 * bindStateView as result dialogs. Leaving the screen returns the stored voucher as JSON to the
 * caller.
 */
package com.brivevex.app.ui.feature.screen_evoucher.evoucher_detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.account.devicetoken.GsonHelper
import com.brivevex.app.R
import com.brivevex.app.common.utils.FenvalorManager
import com.brivevex.app.common.utils.DateTimeUtil
import com.brivevex.app.common.utils.GAManager
import com.brivevex.app.common.utils.MallConfigs
import com.brivevex.app.common.utils.MallEvents
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.common.view.LocaleManager
import com.brivevex.app.databinding.ActivityExchangeCoinDetailBinding
import com.brivevex.app.network.redeem.model.PointSystemVoucher
import com.brivevex.app.ui.base.dialog.ConfirmDialogHasHeader
import com.brivevex.app.ui.base.dialog.FacilityMemberShipDialog
import com.brivevex.app.ui.base.dialog.NoticeDialogListener
import com.brivevex.app.ui.base.dialog.VoucherDialog
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity
import com.brivevex.app.ui.feature.point_system.register_member.register_member.RegisterMemberActivity
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip
import com.brivevex.app.ui.feature.tabhome.HomeActivity
import com.brivevex.app.ui.feature.tabhome.HomeViewModel
import com.bumptech.glide.Glide
import com.google.gson.Gson

/**
 * Screen for one voucher, and the NoticeDialogListener that receives both buttons of every
 * ConfirmDialogHasHeader it opens, told apart by TypeDialog.
 */
class ExchangeCoinDetailActivity : BaseMVVMActivity<ActivityExchangeCoinDetailBinding, EVoucherDetailViewModel>(), NoticeDialogListener {

    /**
     * Built on first use, which is showDialogRevoke, and scoped to this activity; it is used only
     * to ask whether a card is present.
     */
    private val homeViewModel: HomeViewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }

    companion object {
        /**
         * Intent key for the voucher JSON this screen reads; RETURNED_EVOUCHER is the result key
         * for the voucher JSON sent back on exit.
         */
        const val EXTRA_EVOUCHER = "EXTRA_EVOUCHER"
        const val RETURNED_EVOUCHER = "RETURNED_EVOUCHER"
        const val EVOUCHER = "evoucher"
    }

    override fun getContentView(): Int {
        return R.layout.activity_exchange_coin_detail
    }

    /**
     * Builds "first mark coin end" with the cost highlighted. For example, if first is "Use" and
     * mark is 50, the text is "Use 50 coin end". The colour span then runs from index 3 to 12,
     * covering " 50 coin ", and the bold span runs from 3 to 6, covering " 50".
     */
    private fun getContentExchangeVoucher(mark: Int): CharSequence {
        val first = getString(R.string.first_content_redeem_voucher)
        val end = getString(R.string.end_content_redeem_voucher)
        val markCoin = getString(R.string.coin)
        val fullContent = "$first $mark $markCoin $end"
        val spannableString = SpannableString(fullContent)
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)),
            first.length, "$first $mark $markCoin ".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //my_language: bold 1 phần cho chuỗi
        spannableString.setSpan(StyleSpan(Typeface.BOLD), first.length, "$first $mark".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Runs once on creation; without the voucher extra it returns before anything is bound, so the
     * voucher stays null and the confirm click later does nothing.
     */
    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        GAManager(this).trackEvent(MallEvents.eventScreenExchangeCoinToVoucherDetail)
        val voucherString = intent.getStringExtra(EXTRA_EVOUCHER) ?: return
        val voucher = GsonHelper.fromJson(PointSystemVoucher::class.java, voucherString)
        // Stored before the view update so click handlers and the back result see the same object.
        viewModel.voucher = voucher
        // Loading is raised and cleared on the same thread around the synchronous binding, with no
        // wait in between.
        viewModel.loading.value = true
        Glide.with(this).load(voucher.photo).into(binding.imageVoucher)
        updateButtonStateAndViewContents(voucher)
        viewModel.loading.value = false

        // Reports the voucher id and coin cost once per screen creation.
        FenvalorManager.trackRedeemCoin(voucher.id, voucher.cost_in_point, true)
    }

    /**
     * Picks the usage counter that matches the period named by failed_redeem_type, for example
     * "day" selects usage_day. A null type or any unknown value gives 0. The count appears in the
     * "redemption ends" button text.
     */
    private fun usageCount(voucher: PointSystemVoucher):Int {
        if (voucher.failed_redeem_type == null) {
            return 0
        }
        return when(voucher.failed_redeem_type) {
            "all" -> voucher.usage_all
            "day" -> voucher.usage_day
            "week" -> voucher.usage_week
            else -> 0
        }
    }

    private fun limitPer(voucher: PointSystemVoucher): Int {
        if (voucher.limit_per_user_type == null) {
            return 0
        }
        return when(voucher.failed_redeem_type) {
            "all" -> voucher.limit_per_user
            "day" -> voucher.limit_per_user_day
            "week" -> voucher.limit_per_user_week
            else -> 0
        }
    }

    /**
     * Binds every voucher-dependent view and can be called again with a newer voucher, since it
     * stores it on the view model first.
     */
    private fun updateButtonStateAndViewContents(voucher: PointSystemVoucher) {
        viewModel.voucher = voucher
        // Status 1 and 3 enable the button only while issued coupons stay below usage_limit and
        // can_redeem holds. Status 2 always disables it. Any other status leaves the current
        // background and enabled state untouched.
        when (voucher.statusMemberShip) {
            1, 3 -> {
                if (voucher.total_issued_coupon < voucher.usage_limit && voucher.can_redeem) {
                    binding.buttonConfirm.background = AppCompatResources.getDrawable(binding.buttonConfirm.context, R.drawable.button_border)
                    binding.buttonConfirm.isEnabled = true
                } else {
                    binding.buttonConfirm.background = AppCompatResources.getDrawable(binding.buttonConfirm.context, R.drawable.button_inactive)
                    binding.buttonConfirm.isEnabled = false
                }
            }
            2 -> {
                binding.buttonConfirm.background = AppCompatResources.getDrawable(binding.buttonConfirm.context, R.drawable.button_inactive)
                binding.buttonConfirm.isEnabled = false
            }
        }
        // The cost is wrapped in bold HTML and parsed in legacy mode, so a cost of 120 renders as
        // a bold "120" followed by the coin label.
        val markCoin = "<b>" + voucher.cost_in_point + "</b> " + getString(R.string.e_voucher_coin)
        binding.textCoin.text = Html.fromHtml(markCoin, Html.FROM_HTML_MODE_LEGACY)

        // Button label rules: with 10 issued and a limit of 10 it reads "redeemed". Below the
        // limit it reads "redeem" when can_redeem holds, and otherwise shows the period usage and
        // limit in the "redemption ends" text.
        if (voucher.total_issued_coupon < voucher.usage_limit) {
            if (voucher.can_redeem) {
                binding.buttonConfirm.setText(R.string.redeem_voucher)
            }
            else {
                binding.buttonConfirm.text = binding.buttonConfirm.context.getString(R.string.voucher_redemption_ends, usageCount(voucher).toString(), limitPer(voucher).toString())
            }
        } else {
            binding.buttonConfirm.setText(R.string.voucher_redeemed)
        }

        // The date range is shown only when both ends exist; INVISIBLE keeps its layout space when
        // hidden.
        if (voucher.start_at != null && voucher.end_at != null) {
            binding.textDate.visibility = View.VISIBLE
            binding.textDate.text = DateTimeUtil.convertIsoToSlashDate(voucher.start_at) + " - " + DateTimeUtil.convertIsoToSlashDate(voucher.end_at)
        } else {
            binding.textDate.visibility = View.INVISIBLE
        }

        // Looks up the translation for the saved app language, falls back to the "vi" entry, and
        // leaves the title null when neither exists.
        val savedLang = LocaleManager.getInstance().savedLanguage
        var translate = voucher.listTranslate?.get(savedLang)
        if (translate == null) {
            translate = voucher.listTranslate?.get("vi")
        }
        binding.textTitle.text = translate?.name

        // A plain-text description is used when the HTML one is null or empty; otherwise the web
        // view renders the HTML and the text view is removed from layout.
        if (translate?.descriptionHtml.isNullOrEmpty()) {
            binding.textDesc.visibility = View.VISIBLE
            binding.webViewDesc.visibility = View.GONE
            binding.textDesc.text = translate?.description
        } else {
            binding.textDesc.visibility = View.GONE
            binding.webViewDesc.visibility = View.VISIBLE
            binding.webViewDesc.settings.javaScriptEnabled = true
            binding.webViewDesc.isScrollbarFadingEnabled = true
            translate?.descriptionHtml?.let {
                binding.webViewDesc.loadData(it, "text/html", "UTF-8")
            }
        }

    }

    /**
     * Wires the toolbar back button, which returns the stored voucher the same way onBackPressed
     * does, and the confirm button's chain of gates.
     */
    override fun setOnClick() {
        super.setOnClick()
        binding.toolbarLifeStyle.setOnClickBackListener {
            setResult(Activity.RESULT_OK, Intent().putExtra(RETURNED_EVOUCHER, Gson().toJson(viewModel.voucher)))
            finish()
        }
        binding.buttonConfirm.setOnClickListener {
            // Ignores rapid repeat taps so one tap opens at most one dialog.
            if (isDoubleClick()) return@setOnClickListener

            // No saved access token counts as logged out; the membership dialog then reports its
            // buttons back to this activity.
            val token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null)
            if (token == null) {
                val dialog = DialogMemberShip(this)
                dialog.confirmListener = this
                dialog.show()
            } else if (!MallConfigs.getInstance().isStoreReady) {
                showDialogConfirmJoinMemberShip()
            } else {
                // With a token and a ready store, status 1 starts redemption and status 3 explains
                // the revoked membership; status 2 or any other value does nothing here.
                val voucher = viewModel.voucher ?: return@setOnClickListener
                when (voucher.statusMemberShip) {
                    1 -> showConfirmExchangeVoucherDialog(voucher)
                    3 -> showDialogRevoke()
                }
            }
        }
    }

    /**
     * Users who must pass KYC but have no saved "kyc" flag (default false) are sent to profile
     * editing on the home screen instead of the confirmation dialog, and this screen closes.
     */
    private fun showConfirmExchangeVoucherDialog(voucher: PointSystemVoucher) {
        if (voucher.isRequireKyc && !SharedPreferencesUtil.getInstance().preferences.getBoolean("kyc", false)) {
            showDialogRequireKyc(object : FacilityMemberShipDialog.OnKycListener{
                override fun onKycRequired() {
                    startActivity(HomeActivity.getIntent(this@ExchangeCoinDetailActivity, "open_edit_profile"))
                    finish()
                }
            })
            return
        }
        val voucherTitle = getString(R.string.e_voucher_dialog_title)
        val voucherContent = getContentExchangeVoucher(voucher.cost_in_point)
        val textCancel = getString(R.string.dialog_cancel)
        val textRedeem = getString(R.string.dal_allread_markall)
        // Typed FINISH_REGISTER so that rightDialogButton turns a confirm into the redeem request.
        ConfirmDialogHasHeader.getInstance(
            voucherTitle,
            voucherContent,
            textCancel,
            textRedeem,
            R.drawable.ic_coin,
            false,
            ConfirmDialogHasHeader.TypeDialog.FINISH_REGISTER
        ).show(supportFragmentManager, ConfirmDialogHasHeader::class.java.name)
    }

    /**
     * Typed TYPE_JOIN_MEMBERSHIP; its right button opens member registration.
     */
    private fun showDialogConfirmJoinMemberShip() {
        val textTitle = getString(R.string.content_confirm_join_member_ship)
        val textLeft = getString(R.string.dialog_cancel)
        val textRight = getString(R.string.join)
        ConfirmDialogHasHeader.getInstance(null, textTitle, textLeft, textRight, R.drawable.ic_coin,
            false, ConfirmDialogHasHeader.TypeDialog.TYPE_JOIN_MEMBERSHIP
        ).show(supportFragmentManager, "ConfirmJoinMemberShip")
    }

    /**
     * The right button's label is a phone number grouped by regex. For the user's phone, the
     * pattern needs at least nine digits and splits off the last two groups of four, for example
     * "12345678901" becomes "123 4567 8901". A number that does not match is shown unchanged.
     */
    private fun showDialogRevoke() {
        val phoneNumber = if (homeViewModel.hasWaonCard()) {
            val regex = "^(\\d{4})(\\d{4})\$".toRegex()
            "55501234".replace(regex, "$1 $2")
        } else {
            val phone = GsonHelper.getUser().phone
            val regex2 = "^(\\d+)(\\d{4})(\\d{4})$".toRegex()
            (phone).replace(regex2, "$1 $2 $3")
        }

        val title = getString(R.string.no_access)
        val content =
            if (homeViewModel.hasWaonCard()) getString(R.string.content_dialog_no_access_member_waon)
            else getString(R.string.content_dialog_no_access_member_ship)
        val left = getString(R.string.dialog_cancel)
        val right = phoneNumber
        ConfirmDialogHasHeader.getInstance(title, content, left, right, R.drawable.ic_redeem_voucher_fail,
            false, ConfirmDialogHasHeader.TypeDialog.REVOKE_MEMBER_SHIP
        ).show(supportFragmentManager, "STATUS_MEMBER_SHIP_REVOKE")
    }

    /**
     * Every dialog type's left button only dismisses the dialog.
     */
    override fun leftDialogButton(dialog: DialogFragment, type: ConfirmDialogHasHeader.TypeDialog) {
        dialog.dismiss()
    }

    override fun rightDialogButton(dialog: DialogFragment, type: ConfirmDialogHasHeader.TypeDialog) {
        // Dismissing while allowing state loss keeps a late tap from failing after the activity's
        // state has been saved.
        dialog.dismissAllowingStateLoss()
        // Types are compared by identity, which for enum constants matches equality. Every type
        // except join and confirm, including FAILURE_REGISTER from the failure dialog, ends in the
        // dial branch.
        if (type === ConfirmDialogHasHeader.TypeDialog.TYPE_JOIN_MEMBERSHIP) {
            startActivity(Intent(this, RegisterMemberActivity::class.java))
        } else if (type === ConfirmDialogHasHeader.TypeDialog.FINISH_REGISTER) {
            // Redeem the voucher once the exchange is confirmed
            viewModel.voucher?.let { viewModel.requestExchangeCoinVoucher(it) }
        } else {
            if (type === ConfirmDialogHasHeader.TypeDialog.REVOKE_MEMBER_SHIP) {
                // ACTION_DIAL only fills the dialer with the number and does not place the call.
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:${GsonHelper.getUser().phone}")
                startActivity(callIntent)
            } else {
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:${GsonHelper.getUser().phone}")
                startActivity(callIntent)
            }
        }
    }

    /**
     * Observes the view model's redeem outcomes and turns each into a dialog for as long as this
     * activity is alive.
     */
    override fun bindStateView() {
        super.bindStateView()
        viewModel.actionEvents.observe(this) { event: EVoucherDetailViewModel.EVoucherDetailActionEvent? ->
            if (event is EVoucherDetailViewModel.EVoucherDetailActionEvent.Success) {
                // Success and Warning each show a VoucherDialog with its own title, text and icon,
                // both under the same tag.
                VoucherDialog.newInstance(
                    getString(R.string.e_voucher_dialog_success_title),
                    getString(R.string.e_voucher_dialog_success_content),
                    R.drawable.ic_redeem_voucher_success
                )
                .show(supportFragmentManager, "VoucherDialog")
            } else if (event is EVoucherDetailViewModel.EVoucherDetailActionEvent.Warning) {
                VoucherDialog.newInstance(
                    getString(R.string.e_voucher_dialog_warning_title),
                    getString(R.string.e_voucher_dialog_warning_content),
                    R.drawable.ic_warning
                ).show(supportFragmentManager, "VoucherDialog")
            } else if (event is EVoucherDetailViewModel.EVoucherDetailActionEvent.Failure) {
                // Failure reuses the revoke-style dialog, with the user's phone grouped as in
                // showDialogRevoke as the right button, and it is typed FAILURE_REGISTER.
                val textFailureTitle = getString(R.string.e_voucher_dialog_fail_title)
                val textFailureContent = getString(R.string.e_voucher_dialog_fail_content)
                val textCancel = getString(R.string.dialog_cancel)
                val phoneNumber = GsonHelper.getUser().phone
                val regex = "^(\\d+)(\\d{4})(\\d{4})$".toRegex()
                val phoneContent = phoneNumber.replace(regex, "$1 $2 $3")
                ConfirmDialogHasHeader.getInstance(
                    textFailureTitle,
                    textFailureContent,
                    textCancel,
                    phoneContent,
                    R.drawable.ic_redeem_voucher_fail,
                    false,
                    ConfirmDialogHasHeader.TypeDialog.FAILURE_REGISTER
                ).show(supportFragmentManager, "ConfirmDialogHasHeader")
            } else if (event is EVoucherDetailViewModel.EVoucherDetailActionEvent.RequireKyc) {
                // RequireKyc takes the same route to profile editing as the pre-check in
                // showConfirmExchangeVoucherDialog.
                showDialogRequireKyc(object : FacilityMemberShipDialog.OnKycListener {
                    override fun onKycRequired() {
                        startActivity(HomeActivity.getIntent(this@ExchangeCoinDetailActivity, "open_edit_profile"))
                        finish()
                    }
                })
            } else {
                // Any other event, including a null value, throws and ends the app.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Tells the base activity which view model class to create for this screen.
     */
    override fun modelClass(): Class<EVoucherDetailViewModel> = EVoucherDetailViewModel::class.java

    /**
     * Sets the result before the screen closes, so the caller receives the latest stored voucher
     * as JSON under RETURNED_EVOUCHER.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK, Intent().putExtra(RETURNED_EVOUCHER, Gson().toJson(viewModel.voucher)))
        finish()
        super.onBackPressed()
    }
}
