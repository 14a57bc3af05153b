package payment.voucher.select

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.graphics.Insets
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.DialogSelectPromotionVouchersBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import mvi.ActionHandler
import mvi.ActionMarker
import mvi.BasePresenter2
import paymentsdk.R as PaymentR
import vn.wellaren.core.R
import vn.wellaren.core.ext.clicks
import vn.wellaren.core.ext.gone
import vn.wellaren.core.ext.orZero
import vn.wellaren.core.ext.visible
import vn.wellaren.core.service.ProgressService
import vn.wellaren.core.util.CurrencyUtils
import vn.wellaren.core.widget.WellarenAlertDialog
import vn.wellaren.model.WellarenException
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.exception.InvalidPromotionAmountException
import vn.wellaren.paymentsdk.data.model.ListVoucherWrapper
import vn.wellaren.paymentsdk.data.model.VoucherInfo
import app.ui.base.BaseMviBottomSheetDialog
import voucher.PaymentVoucherView
import voucher.VoucherAdapter
import voucher.VoucherDialogActions
import voucher.DelegatingCoreComponent
import voucher.VoucherPresenter2
import voucher.mvi.DeselectVoucherAction
import voucher2.DetailState
import voucher2.FeeUpdatedAction
import voucher2.ListState
import voucher2.VoucherState
import voucher2.VoucherVerifyErrorAction
import voucher2.VouchersAction

/**
 * Bottom sheet that shows the list of vouchers and the detail of a single voucher.
 * The list wrapper is read from the fragment arguments when the view is created.
 */
class VoucherSelectDialog :
    BaseMviBottomSheetDialog<DialogSelectPromotionVouchersBinding>(DialogSelectPromotionVouchersBinding::inflate),
    PaymentVoucherView,
    ActionHandler<VoucherState> {

    /**
     * Created on first access; createPresenter reads both bannerLoader and voucherReducer from
     * this one instance, so the presenter's reducer and loader come from the same object.
     */
    val viewModel = lazy { DelegatingCoreComponent() }
    /**
     * The adapter built in onViewCreated pushes into this subject through its third callback; it
     * stays silent until that adapter exists.
     */
    val dismissSubject: PublishSubject<Any> = PublishSubject.create()
    /**
     * Fed by the adapter's first callback with the VoucherInfo it passes.
     */
    val selectSubject: PublishSubject<VoucherInfo> = PublishSubject.create()
    /**
     * Fed by the adapter's second callback; confirmSubject exposes this same subject rather than a
     * separate stream.
     */
    val actionSubject: PublishSubject<VoucherInfo> = PublishSubject.create()
    /**
     * Read lazily because resources needs the fragment attached to a context; the first read
     * happens in the show listener, after attachment.
     */
    val screenHeight = lazy { resources.displayMetrics.heightPixels }

    /**
     * Built at most once in onViewCreated and reused afterwards; handleAction fills it and
     * attaches it to the list on the first VouchersAction.
     */
    internal var voucherAdapter: VoucherAdapter? = null

    /**
     * Handles one-off effects from the presenter; the current state arrives alongside the action
     * so effects can read values such as the verified voucher.
     */
    override fun handleAction(
        action: ActionMarker,
        state: VoucherState
    ) {
        when (action) {
            is VoucherVerifyErrorAction -> {
                // An InvalidPromotionAmountException supplies its own string resource with the
                // formatted minimum amount filled in; every other error is turned into text by
                // WellarenException.getMessage.
                val message = when (val error = action.throwable) {
                    is InvalidPromotionAmountException -> {
                        getString(
                            error.messageResId, CurrencyUtils.format(
                                resources, error.minAmount
                            )
                        )
                    }

                    else -> WellarenException.getMessage(error, requireContext())
                }
                // Errors are shown in an alert with one close button and do not dismiss the sheet.
                WellarenAlertDialog.Builder(requireContext())
                    .setTitle(getString(PaymentR.string.text_payment_sdk_title))
                    .setMessage(message)
                    .setSingleButtonTitle(R.string.py_text_close)
                    .create().show()
            }

            is FeeUpdatedAction -> {
                // This branch depends on the state already holding a verified voucher; the !!
                // throws NullPointerException if it is null.
                val data = state.selectedVoucherVerified!!
                // The result is set before dismiss so the caller's listener receives the verified
                // voucher and the bank fee under these two keys.
                setFragmentResult(
                    "select_payment_voucher_verified_voucher_key", Bundle().apply {
                        putParcelable("select_payment_voucher_verified_voucher_data_verify", data)
                        putParcelable("select_payment_voucher_verified_voucher_data_fee", action.bankFee)
                    }
                )
                dismiss()
            }

            // Matched by equality rather than with is, so the action is compared as a single
            // object value.
            DeselectVoucherAction -> {
                // The bundle is empty; the result key alone tells the caller the voucher was
                // deselected.
                setFragmentResult(
                    "select_payment_voucher_deselect_voucher_key", Bundle()
                )
                dismiss()
            }

            is VouchersAction -> {
                val listVouchersView: RecyclerView = binding.layoutVoucherList.rvVouchers
                // A null adapter means the list was never filled, so only the first VouchersAction
                // publishes the API vouchers and fills the list; later ones leave this view
                // unchanged.
                if (listVouchersView.adapter == null) {
                    setFragmentResult(
                        "select_payment_voucher_update_vouchers_key", Bundle().apply {
                            putParcelableArrayList(
                                "select_payment_voucher_update_vouchers_data", ArrayList(
                                    action.apiVouchers
                                )
                            )
                        }
                    )
                    // Input vouchers come first and API vouchers are appended; toMutableSet keeps
                    // insertion order and drops equal items, e.g. input [A, B] with API [B, C]
                    // gives [A, B, C].
                    val mergedVouchers =
                        action.inputVouchers.toMutableSet().apply {
                            addAll(
                                action.apiVouchers
                            )
                        }.toList()
                    // If the adapter was never built, this is skipped and the list is given a null
                    // adapter, so the check above passes again next time.
                    voucherAdapter?.let { adapter ->
                        adapter.items.clear()
                        adapter.items.addAll(mergedVouchers)
                        adapter.notifyDataSetChanged()
                    }
                    // Attaching the adapter is what marks the list as initialised for the null
                    // check above.
                    listVouchersView.adapter = voucherAdapter
                }
            }
        }
    }

    /**
     * Back-arrow taps closer than one second after an accepted tap are dropped; doOnEach also runs
     * on completion or error, refreshing the adapter each time.
     */
    override fun confirmClicks(): Observable<Any> {
        return binding.ivPromotionDialogBack.clicks().map<Any> { it }.throttleFirst(1000, TimeUnit.MILLISECONDS)
            .doOnEach { voucherAdapter?.notifyDataSetChanged() }
    }

    /**
     * Each tap on the unselect button is turned into an Observable by VoucherDialogActions and
     * flattened; the throttle then applies to the flattened items, not to the raw clicks.
     */
    override fun applyClicks(): Observable<Any> {
        return binding.layoutVoucherList.btnUnselectVoucher.clicks().flatMap<Any> {
            VoucherDialogActions(this, 4)(it) as Observable<Any>
        }.throttleFirst(1000, TimeUnit.MILLISECONDS)
    }

    /**
     * Sizing and the slide-in run in a show listener because the sheet's container view exists
     * only once the dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs each time the dialog is shown, so the sizing and the animation repeat on every
        // show.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)

            // Fall back to no insets when the sheet is not attached to a window yet
            val systemInsets =
                ViewCompat.getRootWindowInsets(bottomSheet)
                    ?.getInsets(WindowInsetsCompat.Type.systemBars()) ?: Insets.NONE

            // Peek height is the screen height minus the top and bottom system bars, clamped at
            // zero; a 2400 px screen with 100 px and 50 px bars gives 2250 px.
            behavior.setPeekHeight(
                (screenHeight.value - systemInsets.top - systemInsets.bottom)
                    .takeIf { it >= 0 } ?: 0
            )
            // A fit-to-contents sheet lets the content fill its parent; otherwise the content is
            // fixed to the peek height computed above.
            binding.contentContainer.layoutParams.height =
                if (behavior.isFitToContents) ViewGroup.LayoutParams.MATCH_PARENT
                else behavior.peekHeight

            // The sheet starts one screen height below its place and slides up over 300 ms with
            // deceleration; setListener(null) clears any listener left on the view's animator.
            bottomSheet.translationY = screenHeight.value.toFloat()
            bottomSheet.animate()
                .translationY(0f)
                .setDuration(DIALOG_CONFIG_DURATION_TIME)
                .setInterpolator(DecelerateInterpolator())
                .setListener(null)
                .start()
        }
        return dialog
    }

    /**
     * requireNotNull throws IllegalArgumentException when the arguments or the wrapper parcelable
     * are missing; the adapter receives the wrapper's selectedVoucher.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (voucherAdapter == null)
            voucherAdapter = VoucherAdapter(
                requireNotNull(arguments?.let {
                    BundleCompat.getParcelable(
                        it,
                        "py_payment_list_voucher_wrapper",
                        ListVoucherWrapper::class.java
                    )
                }).selectedVoucher,
                { selectSubject.onNext(it) },
                { actionSubject.onNext(it) },
                { dismissSubject.onNext(it) }
            )
        // The close icon dismisses without setting any fragment result, unlike the deselect and
        // fee paths in handleAction.
        binding.ivPromotionDialogClose.setOnClickListener { dismiss() }
    }

    /**
     * Builds a new presenter each call; the SDK payment option is read at this moment, not later.
     */
    override fun createPresenter(): BasePresenter2 {
        val bannerLoader = viewModel.value.bannerLoader
        val voucherReducer = viewModel.value.voucherReducer
        val progressService = ProgressService(requireActivity())
        val paymentOption = WellarenPaymentSDK.getInstance().getPaymentOption()
        return VoucherPresenter2(
            voucherReducer,
            bannerLoader,
            paymentOption,
            progressService
        )
    }

    /**
     * ListState and DetailState toggle the same views in opposite directions, so only one of the
     * list and detail layouts is visible at a time.
     */
    override fun renderState(state: VoucherState) {
        when (state) {
            is ListState -> {
                binding.tvPromotionDialogTitle.setText(getString(PaymentR.string.text_promotion))
                binding.layoutVoucherList.root.visible()
                binding.layoutVoucherDetail.root.gone()
                binding.ivPromotionDialogBack.gone()
                // A null voucher list counts as empty and shows the empty layout instead of the
                // list.
                if (state.vouchers.isNullOrEmpty()) {
                    binding.layoutVoucherList.layoutPromotionEmpty.visible()
                    binding.layoutVoucherList.rvVouchers.gone()
                } else {
                    binding.layoutVoucherList.layoutPromotionEmpty.gone()
                    binding.layoutVoucherList.rvVouchers.visible()
                }
            }

            is DetailState -> {
                binding.tvPromotionDialogTitle.setText(getString(PaymentR.string.text_promotion_detail_voucher))
                binding.layoutVoucherList.root.gone()
                binding.layoutVoucherDetail.root.visible()
                binding.ivPromotionDialogBack.visible()
                // The amount falls back to zero when the detail voucher or its amount is null.
                binding.layoutVoucherDetail.tvVoucherDetailDiscount.text = "${getString(PaymentR.string.text_promotion_voucher_discount)} ${
                    CurrencyUtils.format(
                        requireContext().resources, state.detailVoucher?.amount.orZero()
                    )
                }"
                // let on a nullable code still runs when the code is null; the map lookup then
                // uses a null key, and any missing bitmap falls back to the default banner
                // drawable.
                state.detailVoucher?.code.let { code ->
                    state.banners[code]?.let {
                        binding.layoutVoucherDetail.ivVoucherDetailBanner.setImageBitmap(
                            it
                        )
                    } ?: binding.layoutVoucherDetail.ivVoucherDetailBanner.setImageResource(
                        PaymentR.drawable.ic_py_payment_voucher_banner
                    )
                }
                binding.layoutVoucherDetail.tvVoucherDetailName.setText(state.detailVoucher?.fullName)
                // A null or empty description hides the view; otherwise the text is parsed as HTML
                // in compact mode.
                if (state.detailVoucher?.description.isNullOrEmpty()) {
                    binding.layoutVoucherDetail.tvVoucherDetailDescription.gone()
                } else {
                    binding.layoutVoucherDetail.tvVoucherDetailDescription.visible()
                    binding.layoutVoucherDetail.tvVoucherDetailDescription.setText(
                        Html.fromHtml(
                            state.detailVoucher?.description,
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    )
                }
                // The button offers unselecting when the detail voucher's code equals the selected
                // voucher, and applying otherwise.
                if (state.selectedVoucher == state.detailVoucher?.code) {
                    binding.layoutVoucherDetail.btnVoucherDetailApply.setText(getString(PaymentR.string.text_action_unselected))
                } else {
                    binding.layoutVoucherDetail.btnVoucherDetailApply.setText(getString(PaymentR.string.text_action_apply))
                }
                // Only an explicit true enables the button; a null voucher or flag leaves it
                // disabled.
                if (state.detailVoucher?.isEnable == true) {
                    binding.layoutVoucherDetail.btnVoucherDetailApply.isEnabled = true
                } else {
                    binding.layoutVoucherDetail.btnVoucherDetailApply.isEnabled = false
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Slide-in duration in milliseconds for the show animation.
         */
        private const val DIALOG_CONFIG_DURATION_TIME = 300L
    }


    /** Refreshes the detail of a voucher (its banner). */
    val refreshSubject: PublishSubject<VoucherInfo> = PublishSubject.create()

    /** A voucher applied from the list. */
    val confirmSubject: PublishSubject<VoucherInfo>
        get() = actionSubject

    /**
     * Builds a fresh stream from confirmClicks on each call, so back taps get the same throttle
     * and adapter refresh.
     */
    fun backClicks(): Observable<Any> = confirmClicks()

    /** Draws each state the presenter's store reaches. */
    fun render(state: Any?) = renderState(state as VoucherState)
}
