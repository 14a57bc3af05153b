/*
 * Runs a non-cancelable payment verification dialog that shows a QR code, a countdown message and
 * two buttons whose labels and click targets change with the verify state. A presenter built in
 * createPresenter drives it. The view gives the presenter subjects for user choices, start and
 * permission, plus a throttled download-click stream. The presenter sends back whole states
 * through renderState and one-off actions through handleAction. Outcomes reach the parent through
 * setFragmentResult under fixed keys: final status, opening the bank app, sharing a saved QR image
 * and requesting permission.
 */
package payment.verify

import mvi.BasePresenter2
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.os.Bundle
import android.text.Spanned
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.setFragmentResult
import app.binding.DialogPaymentVerifyBinding
import app.payment3.DialogPaymentVerifyBindingInflater
import app.media.ImageSaver
import mvi.ActionHandler
import mvi.ActionMarker
import app.payment.DrawableResources
import app.payment.StringIds
import app.payment3.PaymentVerifyPresenter
import app.state2.StateHandler
import app.paymentverify.PaymentVerifyView
import app.ui.base.BasePresenterFragment
import app.ui.widget.CustomToast
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.concurrent.TimeUnit
import payment.verifymodel.OpenBankAction
import payment.verify2.PaymentStatusVerified
import payment.verify2.PaymentVerifyViewState
import payment.verifymodel.PermissionDenied
import payment.verify2.QrCodeState
import payment.verify2.SaveImageSkipped
import payment.verifymodel.ShareQrCodeAction
import payment.verifymodel.VerifyFailed
import payment.verify2.VerifyState
import vn.wellaren.core.R
import vn.wellaren.core.ext.clicks
import vn.wellaren.core.ext.gone
import vn.wellaren.core.ext.invisible
import vn.wellaren.core.ext.visible
import vn.wellaren.core.service.FileManager
import vn.wellaren.core.service.ProgressService
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.AppAuthInfo
import vn.wellaren.paymentsdk.data.model.VerifyStatus

class PaymentVerifyDialog :
    BasePresenterFragment<DialogPaymentVerifyBinding>(
        DialogPaymentVerifyBindingInflater.INSTANCE
    ), PaymentVerifyView, ActionHandler<PaymentVerifyViewState> {

    /**
     * Hot stream of state changes the user picks: ABORT_STATE from close while ticking,
     * TICKING_STATE from continue waiting. Nothing is replayed, so values sent before a subscriber
     * attaches are lost.
     */
    val actionSubject by lazy { PublishSubject.create<VerifyState>() }
    /**
     * Being a BehaviorSubject, it replays the latest true from onStart to a subscriber that
     * attaches later.
     */
    val startSubject by lazy { BehaviorSubject.create<Boolean>() }
    /**
     * Carries true from the submit button in the timeout state and false when a PermissionDenied
     * action arrives.
     */
    val permissionSubject by lazy { BehaviorSubject.create<Boolean>() }

    /**
     * Whether the information section is open; starts closed and is flipped only by
     * onToggleSeeMore.
     */
    private var expanded: Boolean = false
    var bubbleView: CustomToast? = null
    /**
     * Null before the first onStart, false after each onStart, true once renderState has posted a
     * final status; the != true check treats null and false alike.
     */
    private var verifiedHandled: Boolean? = null

    /**
     * Wires the interactor with the SDK's payment client and QR renderer, an image saver over this
     * context's content resolver and a fresh success subject; requireContext and requireActivity
     * throw if the fragment is not attached.
     */
    override fun createPresenter(): BasePresenter2 {
        val stateFactory = StateHandler(0)
        val component = WellarenPaymentSDK.coreComponent
        val paymentRepo = component.getPaymentClient()
        val imageSaver = ImageSaver(requireContext().contentResolver)
        val qrCodeUseCase = component.getQrCodeRenderer()
        val interactor = PaymentVerifyInteractor()
        interactor.paymentClient = paymentRepo
        interactor.imageSaver = imageSaver
        interactor.qrCodeRenderer = qrCodeUseCase
        interactor.successSubject = lazy { PublishSubject.create<Any>() }
        return PaymentVerifyPresenter(
            stateFactory,
            interactor,
            ProgressService(requireActivity())
        )
    }

    /**
     * throttleFirst lets the first tap through and drops taps for the next 1000 ms; taps at 0, 400
     * and 1200 ms emit at 0 and 1200. The empty map turns each click into Unit.
     */
    fun clickStream(): Observable<Any> {
        return binding.btnDownloadQrCode.clicks()
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .map { }
    }

    /**
     * Handles final statuses first; after dismiss the rest of the method still writes to the
     * binding for this state.
     */
    fun renderState(state: PaymentVerifyViewState) {
        val response = state.response
        if (response != null) {
            when (response.status) {
                VerifyStatus.SUCCESS,
                VerifyStatus.CANCELED,
                VerifyStatus.FAILURE,
                VerifyStatus.REJECTED -> {
                    // A final status is reported only once
                    if (verifiedHandled != true) {
                        verifiedHandled = true
                        // Status and bank data go to the parent under the verified key; a later
                        // onStart resets the guard so the result can be sent again.
                        setFragmentResult(
                            "payment_verify_dialog_verified_key",
                            bundleOf(
                                "payment_verify_dialog_verified_status" to response.status,
                                "payment_verify_dialog_verified_data" to response.bankResponseData
                            )
                        )
                        dismiss()
                    }
                }
                else -> {
                }
            }
        }

        // A null app name becomes empty, which makes formatHtmlMessage format both strings without
        // an argument.
        val appName = getAuthInfo().appName.orEmpty()
        binding.tvGuide.text =
            formatHtmlMessage(appName, StringIds.text_payment_verify_dialog_guide)
        binding.tvScanByBank.text =
            formatHtmlMessage(appName, StringIds.text_payment_verify_dialog_scan_by_bank)

        if (state.qrBitmap != null) {
            binding.layoutQrCodeImage.visible()
            binding.imgQrCode.setImageBitmap(state.qrBitmap)
        } else {
            // invisible rather than gone keeps the QR area's space so the layout does not shift.
            binding.layoutQrCodeImage.invisible()
        }

        when (state.verifyState) {
            VerifyState.TICKING_STATE -> {
                // The remaining seconds fill the updating message, so 45 inserts "45"; 0 still
                // inserts "0" because its string is not empty.
                binding.tvMessage.text = formatHtmlMessage(
                    state.remainSecond.toString(),
                    StringIds.text_payment_verify_dialog_result_updating
                )

                with(binding.btnCancel) {
                    text = requireContext().getString(R.string.py_text_close)
                    // Close while ticking asks for confirmation through ABORT_STATE instead of
                    // dismissing.
                    setOnClickListener { actionSubject.onNext(VerifyState.ABORT_STATE) }
                }
                with(binding.btnSubmit) {
                    text = requireContext().getString(StringIds.text_payment_verify_dialog_verified)
                    // Submit stays disabled while the countdown runs.
                    isEnabled = false
                }
                Unit
            }
            VerifyState.TIMEOUT_STATE -> {
                binding.tvMessage.text =
                    formatHtmlMessage(null, StringIds.text_payment_verify_dialog_timeout)
                with(binding.btnCancel) {
                    text = requireContext().getString(R.string.py_text_close)
                    // After timeout, close dismisses at once with no confirmation step.
                    setOnClickListener { dismiss() }
                }
                with(binding.btnSubmit) {
                    text = requireContext().getString(StringIds.text_payment_verify_dialog_verified)
                    isEnabled = true
                    // Submit here sends true on permissionSubject for the presenter to act on.
                    setOnClickListener { permissionSubject.onNext(true) }
                }
                Unit
            }
            VerifyState.ABORT_STATE -> {
                binding.tvMessage.text =
                    requireContext().getString(StringIds.text_payment_verify_dialog_dismiss_confirm)
                with(binding.btnCancel) {
                    text = requireContext().getString(StringIds.text_payment_verify_dialog_continue_waiting)
                    // Continue waiting returns to the countdown through actionSubject.
                    setOnClickListener { actionSubject.onNext(VerifyState.TICKING_STATE) }
                }
                with(binding.btnSubmit) {
                    text = requireContext().getString(R.string.py_text_ok)
                    isEnabled = true
                    setOnClickListener { dismiss() }
                }
                Unit
            }
            else -> {
            }
        }
    }

    /**
     * Reacts to one-off actions; each branch either notifies the parent, shows a bubble or feeds a
     * subject back to the presenter.
     */
    override fun handleAction(action: ActionMarker, state: PaymentVerifyViewState) {
        when (action) {
            is OpenBankAction -> {
                // A missing authInfo or deeplink is sent as an empty string, not left out.
                setFragmentResult(
                    "payment_verify_dialog_open_bank_key",
                    bundleOf(
                        "payment_verify_dialog_open_bank_data" to state.authInfo?.authDeeplink.orEmpty()
                    )
                )
            }
            is QrCodeState -> {
                // expired picks the success bubble; a non-empty path is first media-scanned as
                // image/jpg so the saved file shows up in galleries.
                if (action.expired) {
                    if (action.imagePath.isNotEmpty()) {
                        MediaScannerConnection.scanFile(
                            context,
                            arrayOf(action.imagePath),
                            arrayOf("image/jpg"),
                            null
                        )
                    }

                    bubbleView?.show(
                        DrawableResources.ic_success_bubble,
                        requireContext().getString(StringIds.text_qr_code_downloaded)
                    )
                } else {
                    bubbleView?.show(
                        DrawableResources.ic_warning_bubble,
                        requireContext().getString(StringIds.text_qr_code_download_failure)
                    )
                }
            }
            is ShareQrCodeAction -> {
                // The bitmap takes layoutQrCode's measured size, so the layout must already be
                // laid out with nonzero width and height, which Bitmap.createBitmap requires.
                val bitmap = Bitmap.createBitmap(
                    binding.layoutQrCode.width,
                    binding.layoutQrCode.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                // draw renders the whole layout with its children, not just the QR image view.
                binding.layoutQrCode.draw(canvas)
                try {
                    val uri = FileManager.saveBitmap(requireContext(), bitmap)
                    setFragmentResult(
                        "payment_verify_dialog_share_qr_code_key",
                        bundleOf(
                            "payment_verify_dialog_share_qr_code_data" to uri.toString()
                        )
                    )
                } catch (e: IOException) {
                    // Nothing is shared when the image cannot be saved
                    bubbleView?.show(
                        DrawableResources.ic_warning_bubble,
                        requireContext().getString(StringIds.text_qr_code_download_failure)
                    )
                }
            }
            is PermissionDenied -> {
                // A denial is turned into false on permissionSubject so the presenter can react.
                permissionSubject.onNext(false)
            }
            is SaveImageSkipped -> {
                // The parent only needs the key here, so the bundle is empty.
                setFragmentResult("payment_verify_dialog_request_permission_key", Bundle())
            }
            is PaymentStatusVerified -> {
                // A null status is sent as UNKNOWN; unlike renderState, this path is not guarded
                // by verifiedHandled.
                setFragmentResult(
                    "payment_verify_dialog_verified_key",
                    bundleOf(
                        "payment_verify_dialog_verified_status" to (action.response.status ?: VerifyStatus.UNKNOWN),
                        "payment_verify_dialog_verified_data" to action.response.bankResponseData
                    )
                )
                dismiss()
            }
            is VerifyFailed -> {
                // A failed verification reports FAILURE with null bank data.
                setFragmentResult(
                    "payment_verify_dialog_verified_key",
                    bundleOf(
                        "payment_verify_dialog_verified_status" to VerifyStatus.FAILURE,
                        "payment_verify_dialog_verified_data" to null
                    )
                )
                dismiss()
            }
        }
    }

    /**
     * Throws IllegalArgumentException when arguments are missing or hold no AppAuthInfo under the
     * key.
     */
    fun getAuthInfo(): AppAuthInfo {
        return requireNotNull(
            arguments?.let {
                BundleCompat.getParcelable(it, "payment_verify_auth_info", AppAuthInfo::class.java)
            }
        )
    }

    private fun updateAccessButton() {
        // The access row appears only for a non-empty deeplink.
        if (!getAuthInfo().authDeeplink.isNullOrEmpty()) {
            binding.relativeAccessTheApp.visible()
        } else {
            binding.relativeAccessTheApp.gone()
        }
        // The information section is closed here, matching expanded starting false.
        binding.layoutInformation.visibility = View.GONE
    }

    private fun onToggleSeeMore(view: View) {
        // The label shows what the next tap does: closing sets "see more", opening sets "see
        // less".
        binding.btnSeeDetail.text = if (expanded) {
            requireContext().getString(StringIds.text_see_more)
        } else {
            requireContext().getString(StringIds.text_see_less)
        }
        expanded = !expanded
        binding.layoutInformation.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    /**
     * With a value, the resource is a format taking one argument; with null or empty it is
     * formatted with no arguments, so it must then hold no argument specifiers. Compact mode
     * parses the result as HTML.
     */
    private fun formatHtmlMessage(value: String?, resId: Int): Spanned {
        val content =
            if (!value.isNullOrEmpty()) {
                String.format(requireContext().getString(resId), value)
            } else {
                String.format(requireContext().getString(resId))
            }
        return HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot dismiss; only the buttons or a result close the
        // dialog.
        setCancelable(false)

        // Posting defers the access-button update until the container's message queue runs it.
        binding.container.post {
            updateAccessButton()
        }
        bubbleView = CustomToast(binding.container)

        binding.layoutToggle.setOnClickListener(::onToggleSeeMore)
    }

    override fun onStart() {
        super.onStart()
        startSubject.onNext(true)
        // Resetting after each start lets renderState post a final status again.
        verifiedHandled = false
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
