/*
 * Shows the bank-transfer QR payment screen and turns the presenter's actions into dialogs,
 * toasts, file saves, shares and result navigation. The presenter from createPresenter pushes each
 * new PayTransferViewState into renderState through bindState and sends one-off ActionMarker
 * values into handleAction. Taps come back out through clickEvents, which captures the QR card as
 * a bitmap, and through clickSubject. Saving the image can trigger a storage permission request;
 * onRequestPermissionsResult then either replays the save tap or walks the user toward settings.
 * When an order reaches a final status, the back-press handler installed in onResume is cleared
 * before the SDK is finished or a result screen is shown.
 */
package app.payment.transfer

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.transition.AutoTransition
import app.adapter.ItemAdapter
import app.binding.PayTransferBinding
import app.di.TransferComponent
import flow.PaymentResult
import mvi.ActionHandler
import mvi.ActionMarker
import mvi.BasePresenter2
import wellaren.navigation.TransferResultNavigator
import app.pay.ui.BackPressHandler
import app.pay.ui.PaymentAlertDialog
import app.payment.R.color as ColorResources
import app.payment.R.drawable as DrawableResources
import app.payment.R.id as IdResources
import app.payment.R.layout as LayoutResources
import app.payment.R.string as StringIds
import app.payment.R.style as StyleIds
import app.payment2.CachedBitmapResult
import app.payment2.ErrorResult
import app.payment2.FailedResult
import app.payment2.NoneResult
import app.payment2.OrderInfoState
import app.payment2.PayTransferViewState
import app.payment2.PendingResult
import app.payment2.SkippedResult
import app.payment.transfer.PaymentProgressArgs
import app.pay.ui.EmitRefreshSignal
import wellaren.paymentsdk.result.PaymentResultFragment
import app.payment.interactor.PayTransferInteractor
import app.state2.StateHandler
import app.ui.base.BaseViewModelFragment
import app.ui.widget.GridSpacingDecoration
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.concurrent.TimeUnit
import payment.ui.PaymentPresenter
import androidx.transition.TransitionManager
import vn.wellaren.core.R
import vn.wellaren.core.ext.clicks
import vn.wellaren.core.ext.gone
import vn.wellaren.core.ext.orZero
import vn.wellaren.core.ext.replaceFragment
import vn.wellaren.core.ext.visible
import vn.wellaren.core.service.FileManager
import vn.wellaren.core.util.CurrencyUtils
import vn.wellaren.core.widget.WellarenAlertDialog
import vn.wellaren.core.widget.WellarenTextView
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.OrderStatus
import vn.wellaren.paymentsdk.data.model.PayTransferType
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.ResponseData
import vn.wellaren.paymentsdk.data.model.ResponseObject
import vn.wellaren.paymentsdk.ui.transfer.PayTransferActivity

class PayTransferFragment : BaseViewModelFragment<PayTransferBinding>(PayTransferBinding::inflate),
    BackPressHandler, ActionHandler<PayTransferViewState> {
    /**
     * Read once, on first access, from the "py_progress_extra" argument; null when the fragment
     * was created without it, which is why every read goes through ?. and orZero().
     */
    private val preOrderState: PaymentProgressArgs? by lazy {
        arguments?.getParcelable<PaymentProgressArgs>("py_progress_extra")
    }
    /**
     * Lazily built on first use; the cast throws ClassCastException unless the host activity is a
     * PayTransferActivity, so this fragment only works inside that activity.
     */
    private val permissionState by lazy { TransferComponent(requireActivity() as PayTransferActivity, WellarenPaymentSDK.coreComponent) }
    /**
     * A PublishSubject delivers only to observers subscribed at the time of onNext, so anything
     * emitted before the presenter subscribes is lost.
     */
    internal val clickSubject: PublishSubject<Any> = PublishSubject.create()

    /**
     * Holds a dimension resource id, not pixels; showReconfirmDialog resolves it with
     * getDimensionPixelOffset against the dialog's context.
     */
    private val roundedCornerWidth =
        R.dimen.py_csRoundedWidth

    /**
     * Shared by both expand/collapse toggles; at 20 ms the change is nearly instant but still runs
     * through TransitionManager.
     */
    private val expandTransition = AutoTransition().apply {
        duration = 20L
    }

    /**
     * Underlined over the whole string so the toggle label reads as a link; built lazily because
     * getString needs an attached context.
     */
    private val collapsedText: Spanned by lazy {
        SpannableString(getString(StringIds.text_qr_pay_detail_tooltip_collapsed)).apply {
            setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    private val expandedText: Spanned by lazy {
        SpannableString(getString(StringIds.text_qr_pay_detail_tooltip_expanded)).apply {
            setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Stays null until the first state with a non-empty image list, and renderState never replaces
     * it afterwards.
     */
    private var adapter: ItemAdapter? = null

    /**
     * Three-column spacing for the bank image grid; added once, at the same moment the adapter is
     * first created.
     */
    private val itemDecoration by lazy { GridSpacingDecoration(3, resources.getDimensionPixelSize(R.dimen.py_bankItemSpacing), false) }

    /**
     * Handles the answer to the storage request made for PendingResult, choosing between replaying
     * the save, a toast, or a settings dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are left alone.
        if (requestCode != REQUEST_WRITE_STORAGE) return
        // The request can be cancelled by the system, in which case both arrays are empty and
        // there is nothing to inspect.
        if (permissions.isEmpty() || grantResults.isEmpty()) return

        // 0 is PackageManager.PERMISSION_GRANTED; only the first entry is checked because the
        // request asks for this one permission.
        if (permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE && grantResults[0] == 0) {
            // Retry the save now that the permission is granted.
            requireView().post { viewBinding().submitButton.performClick() }
            return
        }
        // The !! throws NullPointerException if the component has no preferences.
        val preferences = permissionState.paymentPreferences!!
        // Reached only on denial. No rationale plus no stored flag means the user just picked
        // "don't ask again", so the flag is recorded and only a toast is shown this time; on the
        // next denial the flag is already set and the settings dialog below appears.
        if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            && !preferences.isWriteStoragePermissionDeniedPermanently
        ) {
            preferences.isWriteStoragePermissionDeniedPermanently = true
            Toast.makeText(appContext, getString(StringIds.text_qr_pay_saved_qr_failure), Toast.LENGTH_SHORT)
                .show()
            return
        }
        // Once the flag is stored, every denial shows this dialog, since a new request can no
        // longer prompt the user.
        if (preferences.isWriteStoragePermissionDeniedPermanently) {
            WellarenAlertDialog.Builder(requireContext())
                .setConfirmMode(true)
                .setTitle(requireContext().getString(StringIds.text_payment_sdk_title))
                .setMessage(requireContext().getString(StringIds.permission_write_ext_storage_explanation))
                .setNegativeButtonTitle(requireContext().getString(R.string.py_text_close))
                .setPositiveButtonTitle(getString(StringIds.text_settings))
                .setPositiveButtonListener {
                    // Opens this app's system details page so the permission can be granted by
                    // hand; the save is not retried on return.
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", requireContext().packageName, null)
                        )
                    )
                }
                .setNegativeButtonListener {
                    Toast.makeText(
                        appContext,
                        getString(StringIds.text_qr_pay_saved_qr_failure),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                .create()
                .show()
            return
        }
        // A plain denial while a rationale may still be shown: the flag stays false and the user
        // can be asked again later.
        Toast.makeText(appContext, getString(StringIds.text_qr_pay_saved_qr_failure), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Installed on each resume; closeScreen and every final order status set it back to null, so
     * back presses are only routed here while the order is still open.
     */
    override fun onResume() {
        super.onResume()
        (activity as PayTransferActivity).backPressHandler = EmitRefreshSignal(this)
    }

    /**
     * Each branch handles one action type; a type with no branch is ignored, and state supplies
     * the latest view data for branches that need it.
     */
    override fun handleAction(action: ActionMarker, state: PayTransferViewState) {
        when {
            // Only a dialog is shown; the screen stays open.
            action is FailedResult -> {
                PaymentAlertDialog(requireActivity(), StyleIds.PYAlertDialog).show()
            }
            // Shares the QR card as a PNG. Nothing happens while the state has no QR image yet.
            action is SkippedResult -> {
                if (state.qrImage != null) {
                    try {
                        val bitmap = captureQrBitmap()
                        // findFloating is cast to TransferResultNavigator here and below; if the
                        // host does not implement it the cast throws ClassCastException, which
                        // this try does not catch.
                        val navigator = findFloating() as TransferResultNavigator
                        val uri = FileManager.saveBitmap(appContext, bitmap)
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "image/png"
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        navigator.activity.startActivity(intent)
                    } catch (e: IOException) {
                        // The image could not be saved, so there is nothing to share.
                    }
                }
            }
            // The answer arrives in onRequestPermissionsResult under REQUEST_WRITE_STORAGE.
            action is PendingResult -> {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_WRITE_STORAGE
                )
            }
            // A known paid amount means the user is asked to confirm paid versus ordered; a null
            // order amount is shown as zero.
            action is NoneResult -> {
                val paidAmount = state.paidAmount
                if (paidAmount != null) {
                    showReconfirmDialog(paidAmount, state.orderAmount.orZero())
                } else {
                    val dialog: DialogFragment = TransferConfirmDialog()
                    // Registered just before showing the dialog so that the result under this key
                    // closes the screen; the bundle's contents are ignored.
                    setFragmentResultListener("payment_transfer_confirm_key") { _, _ -> closeScreen() }
                    dialog.show(parentFragmentManager, TransferConfirmDialog::class.java.name)
                }
            }
            // The message is used as a file path; when recoverable and non-empty it is handed to
            // the media scanner so the saved image shows up in galleries.
            action is ErrorResult -> {
                if (action.recoverable && action.message.isNotEmpty()) {
                    MediaScannerConnection.scanFile(
                        requireContext(),
                        arrayOf(action.message),
                        arrayOf("image/jpg"), null
                    )
                }

                // The toast depends only on recoverable, so a recoverable action with an empty
                // message still reports success.
                Toast.makeText(
                    appContext, if (action.recoverable) getString(StringIds.text_qr_pay_saved_qr_successful)
                    else getString(StringIds.text_qr_pay_saved_qr_failure), Toast.LENGTH_SHORT
                ).show()
            }
            // Routes a polled order by status. Every final status first clears the back handler,
            // then either finishes the SDK right away when the payment method disables the result
            // screen, or picks a result screen by comparing received and expected amounts.
            action is OrderInfoState -> {
                val orderInfo = action.orderInfo
                val receivedAmount = orderInfo.receivedAmount
                // The expected amount comes from the fragment arguments, not from the view state;
                // with no arguments it is 0.
                val totalAmount = preOrderState?.originalAmount.orZero()
                val preOrder = state.preOrderResponse
                val paymentMethod = state.method
                when (orderInfo.orderStatus) {
                    OrderStatus.SUCCESS_EXTRA, OrderStatus.SUCCESS_INSUFFICIENT -> {
                        (activity as? PayTransferActivity)?.backPressHandler = null
                        // The SUCCESS code is sent back even for the Extra and Insufficient
                        // variants.
                        val extras = ResponseObject(
                            OrderStatus.SUCCESS.code,
                            ResponseData(orderId = orderInfo.orderId, totalAmount = totalAmount)
                        )

                        // A null payment method counts as not disabled, so the result screens are
                        // shown.
                        if (paymentMethod?.disabledPaymentResult == true) {
                            WellarenPaymentSDK.getInstance()
                                .finish(
                                    activity,
                                    ZERO_FLAG,
                                    extras
                                )
                            return
                        }

                        // requireNotNull throws IllegalArgumentException if the view state has no
                        // pre-order response; the payment method is always PaymentMethod.Unknown()
                        // here, unlike the Extra and Insufficient paths below.
                        val result: OrderStateHolder =
                            if (orderInfo.orderStatus == OrderStatus.SUCCESS_EXTRA) SuccessExtra(
                                ZERO_FLAG,
                                action.orderInfo,
                                extras,
                                preOrderState?.originalAmount.orZero(),
                                requireNotNull(preOrder),
                                PaymentMethod.Unknown()
                            )
                            else SuccessInsufficient(
                                ZERO_FLAG,
                                action.orderInfo,
                                extras,
                                preOrderState?.originalAmount.orZero(),
                                requireNotNull(preOrder),
                                PaymentMethod.Unknown()
                            )
                        (findFloating() as TransferResultNavigator).showTransferResult(result)
                        return
                    }
                    // When receivedAmount is null or below totalAmount, neither case matches:
                    // nothing is shown and the back handler stays cleared.
                    OrderStatus.SUCCESS -> {
                        (activity as? PayTransferActivity)?.backPressHandler = null
                        val extras = ResponseObject(
                            OrderStatus.SUCCESS.code,
                            ResponseData(orderId = orderInfo.orderId, totalAmount = totalAmount)
                        )

                        if (paymentMethod?.disabledPaymentResult == true) {
                            WellarenPaymentSDK.getInstance()
                                .finish(
                                    activity,
                                    ZERO_FLAG,
                                    extras
                                )
                            return
                        }

                        when {
                            // Overpayment compares receivedAmount with totalAmount. For example,
                            // 510000 received against 500000 shows the Extra result.
                            receivedAmount != null && receivedAmount > totalAmount -> {
                                val navigator = findFloating() as TransferResultNavigator
                                navigator.showTransferResult(
                                    Extra(
                                        ZERO_FLAG,
                                        action.orderInfo,
                                        extras,
                                        preOrderState?.originalAmount.orZero(),
                                        requireNotNull(preOrder),
                                        requireNotNull(paymentMethod)
                                    )
                                )
                                return
                            }
                            // Exact payment goes to the generic result screen; for example 500000
                            // received against 500000 replaces the current fragment with
                            // PaymentResultFragment.
                            receivedAmount != null && receivedAmount == totalAmount -> {
                                val navigator = findFloating() as TransferResultNavigator
                                val result = PaymentResult(
                                    ZERO_FLAG,
                                    totalAmount,
                                    action.orderInfo,
                                    state.preOrderResponse,
                                    extras
                                )
                                val fragment: Fragment = PaymentResultFragment()
                                val arguments = Bundle()
                                arguments.putParcelable("py_payment_process_result", result)
                                fragment.arguments = arguments
                                navigator.activity.replaceFragment(fragment, IdResources.fragment_container, false)
                                return
                            }
                        }
                    }
                    // The FAILURE code is sent back with -1 as the result code, where the success
                    // paths pass ZERO_FLAG.
                    OrderStatus.FAILURE -> {
                        (activity as? PayTransferActivity)?.backPressHandler = null
                        val extras = ResponseObject(
                            OrderStatus.FAILURE.code,
                            ResponseData(orderId = orderInfo.orderId, totalAmount = totalAmount)
                        )

                        if (paymentMethod?.disabledPaymentResult == true) {
                            WellarenPaymentSDK.getInstance()
                                .finish(
                                    activity,
                                    -1,
                                    extras
                                )
                            return
                        }

                        when {
                            // No received amount means nothing arrived, so the generic result
                            // screen is shown with the failure code.
                            receivedAmount == null -> {
                                val navigator = findFloating() as TransferResultNavigator
                                val result = PaymentResult(
                                    -1,
                                    totalAmount,
                                    action.orderInfo,
                                    state.preOrderResponse,
                                    extras
                                )
                                val fragment: Fragment = PaymentResultFragment()
                                val arguments = Bundle()
                                arguments.putParcelable("py_payment_process_result", result)
                                fragment.arguments = arguments
                                navigator.activity.replaceFragment(fragment, IdResources.fragment_container, false)
                                return
                            }
                            // Partial payment: for example 300000 received against 500000 shows
                            // Insufficient. An equal or larger amount matches neither case and
                            // nothing is shown.
                            receivedAmount < totalAmount -> {
                                val navigator = findFloating() as TransferResultNavigator
                                navigator.showTransferResult(
                                    Insufficient(
                                        -1,
                                        action.orderInfo,
                                        extras,
                                        preOrderState?.originalAmount.orZero(),
                                        requireNotNull(preOrder),
                                        requireNotNull(paymentMethod)
                                    )
                                )
                                return
                            }
                        }
                    }
                    // An unknown status always finishes the SDK with Activity.RESULT_FIRST_USER,
                    // whatever disabledPaymentResult says.
                    OrderStatus.UNKNOWN -> {
                        (activity as? PayTransferActivity)?.backPressHandler = null
                        WellarenPaymentSDK.getInstance().finish(
                            activity,
                            Activity.RESULT_FIRST_USER,
                            ResponseObject(
                                OrderStatus.UNKNOWN.code,
                                ResponseData(orderId = orderInfo.orderId, totalAmount = totalAmount)
                            )
                        )
                        return
                    }
                    else -> Unit
                }
            }
            // Shows a bitmap the presenter already has instead of re-rendering the QR.
            action is CachedBitmapResult -> {
                viewBinding().qrImage.setImageBitmap(action.bitmap)
            }
        }
    }

    /**
     * Returns the host delegate untyped; callers cast it to TransferResultNavigator themselves.
     */
    private fun findFloating(): Any = findHostDelegate()

    /**
     * Only the PAY_TRANSFER type gets the QR-pay title; any other type, or a null anywhere along
     * the chain, falls back to the bank title.
     */
    override fun getTitleResId(): Int {
        return when (preOrderState?.preOrderResponse?.infoEx?.payTransferInfo?.type) {
            PayTransferType.PAY_TRANSFER -> StringIds.text_qr_pay_title
            else -> StringIds.text_qr_bank_title
        }
    }

    /**
     * With number set, every non-digit character is dropped, so "1.250.000" is copied as
     * "1250000"; a null text still produces a clip, and the toast is shown either way.
     */
    fun copyToClipboard(text: String?, number: Boolean) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("copy", if (number) {
            text?.filter { it.isDigit() }
        } else {
            text
        }
        )
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireContext(), getString(StringIds.text_qr_pay_copy_clipboard), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Builds a custom AlertDialog showing the paid amount against the order amount, both formatted
     * as currency.
     */
    fun showReconfirmDialog(paidAmount: Double, amount: Double) {
        val builder = AlertDialog.Builder(requireContext())
        val dialogView = layoutInflater.inflate(LayoutResources.dialog_pay_transfer_re_confirm, null)
        builder.setView(dialogView)
        val btnCancel = dialogView.findViewById<WellarenTextView>(IdResources.tv_paid)
        val tvCancel = dialogView.findViewById<WellarenTextView>(IdResources.tv_cancel)
        val tvMessage = dialogView.findViewById<WellarenTextView>(IdResources.tv_message)
        tvMessage.text = getString(
            StringIds.text_qr_pay_message_dialog,
            CurrencyUtils.format(resources, paidAmount),
            CurrencyUtils.format(resources, amount)
        )

        // Here tv_paid closes the whole screen without dismissing the dialog first.
        btnCancel.setOnClickListener { closeScreen() }

        val alertDialog = builder.create()
        alertDialog.apply {
            window?.apply {
                setGravity(Gravity.CENTER)
                // A transparent background inset by the rounded-corner dimension lets the layout's
                // own corners show, with a margin, instead of the default dialog frame.
                setBackgroundDrawable(
                    InsetDrawable(
                        ColorDrawable(Color.TRANSPARENT),
                        context.resources.getDimensionPixelOffset(roundedCornerWidth)
                    )
                )
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
        // tv_cancel only dismisses, leaving the screen open.
        tvCancel.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * The handler is cleared before onBackPressed, so the EmitRefreshSignal set in onResume is no
     * longer the activity's handler when that back press is processed.
     */
    private fun closeScreen() {
        val payTransferActivity = activity as PayTransferActivity
        payTransferActivity.backPressHandler = null
        payTransferActivity.onBackPressed()
    }

    /**
     * Draws the QR card at its current laid-out size; if the card has not been measured yet, a
     * width or height of 0 makes createBitmap throw IllegalArgumentException.
     */
    private fun captureQrBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(
            viewBinding().qrCard.width,
            viewBinding().qrCard.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        viewBinding().qrCard.draw(canvas)
        return bitmap
    }

    /**
     * Sets up the static parts of the layout; data-dependent views are filled later by
     * renderState.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding()) {
            // Both sections start expanded, so both labels start with the expanded text. Only the
            // order toggle gets its listener here; the transfer section is toggled by saveButton's
            // listener in renderState.
            transferInfoToggle.text = expandedText
            orderInfoToggle.text = expandedText
            orderInfoToggle.setOnClickListener { onOrderInfoToggle() }
            // Builds the notice as the plain notice text, a space, then the checkout notice in
            // bold and the tooltip colour; setting it as SPANNABLE keeps the spans.
            noticeText.run {
                val notice = SpannableStringBuilder(getString(StringIds.text_qr_pay_transfer_notice))
                SpannableString(getString(StringIds.text_qr_pay_transfer_bank_check_out_notice)).apply {
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                ColorResources.py_color_tooltip
                            )
                        ), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }.also {
                    notice.append(" ")
                    notice.append(it)
                }
                setText(notice, TextView.BufferType.SPANNABLE)
            }
            // The !! throws if preferences are missing; the disabledCopyright preference alone
            // decides whether the notice block is shown.
            if (permissionState.paymentPreferences!!.disabledCopyright) {
                noticeContainer.gone()
            } else {
                noticeContainer.visible()
            }
        }
    }

    /**
     * Toggles on the section's current visibility: GONE expands it with the down arrow and
     * expanded text, anything else collapses it with the right arrow and collapsed text.
     */
    private fun onOrderInfoToggle() {
        with(viewBinding()) {
            if (layoutOrderInfo.visibility == View.GONE) {
                // beginDelayedTransition must run before the visibility change so the transition
                // records the starting layout and animates to the new one.
                TransitionManager.beginDelayedTransition(
                    transitionRoot,
                    expandTransition
                )
                layoutOrderInfo.visible()
                orderInfoArrow.setImageResource(DrawableResources.ic_arrow_expandable_down)
                orderInfoToggle.text = expandedText
            } else {
                TransitionManager.beginDelayedTransition(
                    transitionRoot,
                    expandTransition
                )
                layoutOrderInfo.gone()
                orderInfoArrow.setImageResource(DrawableResources.ic_arrow_expandable_right)
                orderInfoToggle.text = collapsedText
            }
        }
    }

    /**
     * Same pattern as onOrderInfoToggle, applied to the transfer-info section.
     */
    private fun onTransferInfoToggle() {
        with(viewBinding()) {
            if (layoutTransferInfo.visibility == View.GONE) {
                TransitionManager.beginDelayedTransition(
                    transitionRoot,
                    expandTransition
                )
                layoutTransferInfo.visible()
                transferInfoArrow.setImageResource(DrawableResources.ic_arrow_expandable_down)
                transferInfoToggle.text = expandedText
            } else {
                TransitionManager.beginDelayedTransition(
                    transitionRoot,
                    expandTransition
                )
                layoutTransferInfo.gone()
                transferInfoArrow.setImageResource(DrawableResources.ic_arrow_expandable_right)
                transferInfoToggle.text = collapsedText
            }
        }
    }

    /**
     * The presenter receives the same pre-order arguments this fragment reads, plus an interactor
     * built on the shared TransferComponent and the SDK's payment option.
     */
    override fun createPresenter(): BasePresenter2 {
        return PaymentPresenter(
            preOrderState,
            StateHandler(4),
            PayTransferInteractor(permissionState, WellarenPaymentSDK.getInstance().paymentOption)
        )
    }

    /** Back presses while the screen is resumed (EmitRefreshSignal pushes them into clickSubject). */
    val selectionSubject: PublishSubject<Any> get() = clickSubject

    /** Taps on the save button with the QR card drawn as an image. */
    fun retryIntent(): Observable<Bitmap> = clickEvents()

    /** Each new state of the presenter's store is shown. */
    override fun bindState(state: PayTransferViewState) = renderState(state)

    /**
     * throttleFirst passes the first tap and drops any tap within the next 1000 ms, so double taps
     * save once; the bitmap is captured at the moment each tap passes, and the permission retry in
     * onRequestPermissionsResult flows through here via performClick.
     */
    fun clickEvents(): Observable<Bitmap> {
        return viewBinding().submitButton
            .clicks()
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .map { captureQrBitmap() }
    }

    /**
     * Runs for every new state, so all click listeners are reassigned each time and capture the
     * latest viewState; missing pre-order fields show as empty text or a zero amount.
     */
    fun renderState(viewState: PayTransferViewState) {
        val preOrder = viewState.preOrderResponse
        with(viewBinding()) {
            accountOwnerText.text = preOrder?.infoEx?.payTransferInfo?.accountOwner
            // The formatted string is parsed as HTML so markup in the resource renders as styling.
            amountText.text = HtmlCompat.fromHtml(
                getString(
                    StringIds.text_qr_pay_amount,
                    CurrencyUtils.format(resources, preOrder?.cashAmount.orZero())
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            accountNoText.text =
                getString(StringIds.text_qr_title_account_number, preOrder?.infoEx?.payTransferInfo?.accountNo)
            logoImage.setImageBitmap(viewState.logo)
            orderIdText.text = String.format(
                "%s %s", getString(StringIds.text_qr_pay_order_no),
                preOrder?.orderId ?: ""
            )
            copyOrderIdButton.setOnClickListener {
                saveButton.performClick()
            }
            saveButton.setOnClickListener {
                onTransferInfoToggle()
            }
            // Copies the account number as it stands, without stripping non-digits.
            copyButton.setOnClickListener {
                copyToClipboard(viewState.preOrderResponse?.infoEx?.payTransferInfo?.accountNo, false)
            }

            amountDetail.run {
                estimatedTitle.text = getString(StringIds.text_qr_pay_detail_amount)
                estimatedAmount.text = CurrencyUtils.format(
                    resources,
                    preOrder?.cashAmount.orZero()
                )
                // Copies the formatted cash amount with number=true, so only its digits reach the
                // clipboard.
                button.setOnClickListener {
                    copyToClipboard(
                        CurrencyUtils.format(resources, viewState.preOrderResponse?.cashAmount.orZero()),
                        true
                    )
                }
            }

            contentDetail.run {
                estimatedTitle.text = getString(StringIds.text_qr_pay_content)
                estimatedAmount.text = preOrder?.payTransferRefNo ?: ""
                estimatedAmount.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorResources.py_color_tooltip
                    )
                )
                // The reference is copied verbatim; an absent reference copies an empty string.
                button.setOnClickListener {
                    copyToClipboard(viewState.preOrderResponse?.payTransferRefNo ?: "", false)
                }
            }
            qrContainer.visible()
            noteText.text = getString(StringIds.text_qr_pay_note)

            // The adapter and decoration are set up only once, from the first non-empty image
            // list; later image lists in new states are not shown.
            if (viewState.images.isNotEmpty() && adapter == null) {
                adapter = ItemAdapter(viewState.images.toList())
                imagesRecycler.apply {
                    addItemDecoration(itemDecoration)
                }.adapter = adapter
            }
        }
    }

    /**
     * ZERO_FLAG is the result code handed to the SDK and result objects on the success paths.
     */
    companion object {
        const val ZERO_FLAG = 0
        /**
         * Request code matched in onRequestPermissionsResult to recognise the storage permission
         * request.
         */
        private const val REQUEST_WRITE_STORAGE = 6123
    }
}
