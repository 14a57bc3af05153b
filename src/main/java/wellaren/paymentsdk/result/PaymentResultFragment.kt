/*
 * Shows the outcome of a payment and, when an invoice exists, a collapsible invoice panel with its
 * link and QR code, and lets the user save that QR code to storage. Download taps, retry taps and
 * redirect signals are exposed as Rx streams. render draws incoming ContentState values, and
 * handleAction turns action markers into permission requests, media scans and toasts. A
 * denied-then-granted storage permission comes back through onRequestPermissionsResult, which
 * replays the download tap. Leaving the screen goes through WellarenPaymentSDK.finish, either from
 * the confirm button or from a FinishState.
 */
package wellaren.paymentsdk.result

import mvi.BasePresenter2
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import androidx.core.text.HtmlCompat
import app.ui.text.HeightAnimation
import app.ui.text.animateExpand
import media.codec.CodecHelper
import mvi.ActionMarker
import mvi.ActionHandler
import vn.wellaren.paymentsdk.databinding.FragmentPaymentResultBinding
import app.di.CoreComponent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.concurrent.TimeUnit
import flow.PaymentResult
import app.ui.base.BaseViewModelFragment
import qrcode.QrCodeSharer
import repository.PaymentResultRepository
import vn.wellaren.paymentsdk.R as SdkR
import resultview.InvoiceLoadState
import app.payment.flow.DialogActionHandler
import app.payment.flow.PaymentPresenter
import resultview.PaymentResultView
import app.payment.flow.ProcessResultHandler
import state.CountdownState
import state.DownloadQrCode
import app.state.ErrorState
import state.FinishState
import app.state.InvoiceState
import app.state.ContentState
import state.RequestStoragePermission
import app.state.RenderState
import app.state.ImageState
import app.storage.PaymentPreferences
import toast.BubbleToast
import vn.wellaren.core.R
import vn.wellaren.core.ext.clicks
import vn.wellaren.core.ext.gone
import vn.wellaren.core.ext.visible
import vn.wellaren.core.service.FileManager
import vn.wellaren.core.util.CurrencyUtils
import vn.wellaren.core.util.Ln
import vn.wellaren.core.widget.WellarenAlertDialog
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.InvoiceIssueType
import vn.wellaren.paymentsdk.data.model.InvoiceResponse

class PaymentResultFragment : BaseViewModelFragment<FragmentPaymentResultBinding>(FragmentPaymentResultBinding::inflate),
	PaymentResultView, ActionHandler<ContentState> {

	/**
	 * Created in onViewCreated and null before then, so every toast call checks it first.
	 */
	var customToast: BubbleToast? = null

	/**
	 * Emits true on each retry tap, after the invoice panel has been switched to its loading look.
	 */
	val retrySubject: PublishSubject<Boolean> = PublishSubject.create()
	/**
	 * Emits true whenever the redirect countdown line is shown by countDownPopupConfirm.
	 */
	val redirectSubject: PublishSubject<Boolean> = PublishSubject.create()

	@StringRes
	val titleRes = SdkR.string.text_payment_result

	/**
	 * Fetched on first use only; just the permission-result path reads it, to reach the payment
	 * preferences.
	 */
	val permissionManager: Lazy<CoreComponent> = lazy { WellarenPaymentSDK.getCoreComponent() }

	fun downloadQrCodeIntent(): Observable<DownloadQrCode> {
		// Only the first tap in each 1000 ms window passes, so a double tap yields one
		// DownloadQrCode; the click replayed after a permission grant also goes through here.
		return binding.panel.layoutDownload.clicks()
				.throttleFirst(1000L, TimeUnit.MILLISECONDS)
				.map { DownloadQrCode }
	}

	/** Each accepted download tap: whether the QR code may be written, and its picture. */
	@Suppress("UNCHECKED_CAST")
	fun observeInvoiceClicks(): Observable<Pair<Boolean, Bitmap>> =
		downloadQrCodeIntent().map { DialogActionHandler(this, 2)(it) as Pair<Boolean, Bitmap> }

	/**
	 * The repository is built from the core component's payment client and QR renderer; `!!`
	 * throws if either is missing.
	 */
	override fun createPresenter(): BasePresenter2 {
		val contentResolver = requireContext().contentResolver
		val codecHelper = CodecHelper(9)
		val client = WellarenPaymentSDK.getCoreComponent().paymentClient!!
		val qrRenderer = WellarenPaymentSDK.getCoreComponent().qrCodeRenderer!!
		val repository = PaymentResultRepository(client, qrRenderer)
		return PaymentPresenter(codecHelper, contentResolver, repository)
	}

	override fun onResume() {
		super.onResume()

		// Rebuilt on every resume and bound to this fragment, so header taps always reach a
		// handler for the current instance; nothing is attached if headerView has no value.
		val handler = ProcessResultHandler(this)
		headerView.value?.callbacks = { handler() }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		customToast = BubbleToast(view)

		// Set on every view creation, before any result is shown.
		WellarenPaymentSDK.getCoreComponent().paymentPreferences!!.shouldFinishSdk = true

		binding.panel.tvRetry.setOnClickListener { onRetryClicked() }
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// 2204 is the same request code that handleAction passes to requestPermissions.
		if (requestCode == 2204) {
			// Android delivers empty arrays when the request is interrupted, so there is nothing
			// to judge.
			if (permissions.isEmpty() || grantResults.isEmpty()) {
				return
			}
			// 0 is PackageManager.PERMISSION_GRANTED.
			if (permissions[0] == "android.permission.WRITE_EXTERNAL_STORAGE" && grantResults[0] == 0) {
				// Permission granted: repeat the download click
				requireView().post { binding.panel.layoutDownload.performClick() }
				return
			}
			// Three outcomes on denial. If no rationale is due and the flag is unset, this is
			// taken as a first "don't ask again", so the flag is recorded and a failure toast
			// shown. Once the flag is set, later denials open a dialog pointing to settings.
			// Otherwise, meaning a rationale is still allowed, only the toast is shown.
			if (!shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE") && !(permissionManager.value.getPaymentPreferences() as PaymentPreferences).isWriteStoragePermissionDeniedPermanently) {
				(permissionManager.value.getPaymentPreferences() as PaymentPreferences).isWriteStoragePermissionDeniedPermanently = true
				if (customToast != null) {
					BubbleToast.show(customToast!!, SdkR.drawable.ic_warning_bubble, getString(SdkR.string.text_qr_code_download_failure))
				}
			} else if ((permissionManager.value.getPaymentPreferences() as PaymentPreferences).isWriteStoragePermissionDeniedPermanently) {
				// Permission denied permanently: offer to open the app settings
				WellarenAlertDialog.Builder(requireContext()).setConfirmMode(true)
						.setTitle(requireContext().getString(SdkR.string.text_payment_sdk_title))
						.setMessage(requireContext().getString(SdkR.string.permission_write_ext_storage_explanation))
						.setNegativeButtonTitle(requireContext().getString(R.string.py_text_close))
						.setPositiveButtonTitle(getString(SdkR.string.text_settings))
						.setPositiveButtonListener {
							// Opens this app's system details page, built from a package: URI.
							startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
									Uri.fromParts("package", requireContext().packageName, null)))
						}
						.setNegativeButtonListener {
							if (customToast != null) {
								BubbleToast.show(customToast!!, SdkR.drawable.ic_warning_bubble, getString(SdkR.string.text_qr_code_download_failure))
							}
						}
						.create().show()
			} else {
				if (customToast != null) {
					BubbleToast.show(customToast!!, SdkR.drawable.ic_warning_bubble, getString(SdkR.string.text_qr_code_download_failure))
				}
			}
		}
	}

	/**
	 * Listeners are set again on each call, replacing earlier ones, so they always use the latest
	 * response.
	 */
	fun showInvoice(response: InvoiceResponse, bitmap: Bitmap?) {
		binding.panel.layoutInvoiceTitle.setOnClickListener { this.toggleInvoiceInfo() }
		binding.panel.btnCopyLink.setOnClickListener { this.copyInvoiceUrl(response) }
		binding.panel.btnOpenLink.setOnClickListener { this.openInvoiceUrl(response) }
		binding.panel.layoutShare.setOnClickListener { this.saveQrCode() }
		showLoadingState(InvoiceLoadState.DATA)
		binding.panel.tvInvoiceUrl.text = response.updateUrl
		// A null bitmap clears the QR image.
		binding.panel.ivQrCode.setImageBitmap(bitmap)
		if (response.type == InvoiceIssueType.BUYER) {
			// Buyer invoices start expanded; the simulated tap runs toggleInvoiceInfo.
			binding.panel.layoutInvoiceTitle.performClick()
		}
	}

	fun toggleInvoiceInfo() {
		val layoutInvoiceInfo = binding.panel.layoutInvoiceInfo
		// A visible panel collapses from its measured height to 0 over 200 ms, and the arrow
		// points right. A hidden panel is expanded and the arrow points down.
		if (layoutInvoiceInfo.visibility == View.VISIBLE) {
			val measuredHeight = layoutInvoiceInfo.measuredHeight
			val animation: Animation = HeightAnimation(layoutInvoiceInfo, measuredHeight, 0)
			animation.duration = 200L
			animation.setAnimationListener(app.ui.text.ExpandAnimationListener())
			layoutInvoiceInfo.startAnimation(animation)
			binding.panel.ivArrow.setImageResource(SdkR.drawable.ic_payment_right_arrow)
			return
		}
		animateExpand(layoutInvoiceInfo)
		binding.panel.ivArrow.setImageResource(SdkR.drawable.ic_payment_down_arrow)
	}

	fun saveQrCode() {
		val qrCodeView = binding.panel.layoutQrCode
		// Captures the QR layout as currently drawn. The view must be laid out with a nonzero
		// size, since createBitmap rejects zero dimensions.
		val bitmap = Bitmap.createBitmap(qrCodeView.width, qrCodeView.height, Bitmap.Config.ARGB_8888)
		qrCodeView.draw(Canvas(bitmap))
		try {
			(currentPresenter() as QrCodeSharer).onQrCodeSaved(FileManager.saveBitmap(appContext, bitmap))
		} catch (e: IOException) {
			Ln.e(e)
			if (customToast != null) {
				BubbleToast.show(customToast!!, SdkR.drawable.ic_warning_bubble, getString(SdkR.string.text_qr_code_download_failure))
			}
		}
	}

	fun onRetryClicked() {
		showLoadingState(InvoiceLoadState.LOADING)
		retrySubject.onNext(true)
	}

	fun copyInvoiceUrl(invoice: InvoiceResponse) {
		// Copies the invoice's updateUrl under the SDK title as clip label, then confirms with a
		// success toast.
		val systemService = activity?.getSystemService(Context.CLIPBOARD_SERVICE)
		(systemService as ClipboardManager)
				.setPrimaryClip(ClipData.newPlainText(appContext.resources.getString(SdkR.string.text_payment_sdk_title), invoice.updateUrl))
		if (customToast != null) {
			BubbleToast.show(customToast!!, SdkR.drawable.ic_success_bubble, getString(SdkR.string.text_copied))
		}
	}

	fun openInvoiceUrl(invoice: InvoiceResponse) {
		// Hands the update URL to whichever app handles ACTION_VIEW.
		startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(invoice.updateUrl)))
	}

	fun finishClicked(result: PaymentResult) {
		// Passes this result's code and response to the SDK's finish call.
		WellarenPaymentSDK.getInstance().finish(activity, result.resultCode, result.response)
	}

	fun showPaymentResult(result: PaymentResult, showSubtitle: Boolean) {
		// -1 shows failure with the response message and always shows the countdown. 0 shows
		// success, hides the title and leaves the countdown to showSubtitle. 1 shows an unknown
		// status with a contact line and always shows the countdown. Any other code changes no
		// views, but the confirm button is still wired.
		when (result.resultCode) {
			-1 -> {
				binding.logoView.setImageResource(SdkR.drawable.ic_payment_failed)
				binding.amountView.setText(SdkR.string.text_payment_failed)
				binding.titleView.text = result.response.message
				binding.titleView.visible()
				countDownPopupConfirm(result, true)
			}
			0 -> {
				binding.logoView.setImageResource(SdkR.drawable.ic_payment_success)
				binding.amountView.setText(SdkR.string.text_payment_success)
				binding.titleView.gone()
				countDownPopupConfirm(result, showSubtitle)
			}
			1 -> {
				binding.logoView.setImageResource(SdkR.drawable.ic_payment_unknown)
				binding.amountView.setText(SdkR.string.text_payment_unknown)
				binding.titleView.setText(SdkR.string.text_payment_contact_with_cs)
				binding.titleView.visible()
				countDownPopupConfirm(result, true)
			}
		}
		binding.confirmButton.setOnClickListener { finishClicked(result) }
	}

	override fun handleAction(action: ActionMarker, state: ContentState) {
		if (action == RequestStoragePermission) {
			// The reply arrives in onRequestPermissionsResult under code 2204.
			requestPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 2204)
		} else if (action is ImageState) {
			// supportInvoice is read as the save's success flag.
			val success = action.supportInvoice
			if (success) {
				if (action.imagePath.length > 0) {
					// Scanned only when a path exists, so the saved picture shows up in media
					// listings.
					MediaScannerConnection.scanFile(requireContext(), arrayOf(action.imagePath), arrayOf("image/jpg"), null)
				}
			}
			if (success) {
				if (customToast != null) {
					BubbleToast.show(customToast!!, SdkR.drawable.ic_success_bubble, getString(SdkR.string.text_qr_code_downloaded))
				}
			} else {
				if (customToast != null) {
					BubbleToast.show(customToast!!, SdkR.drawable.ic_warning_bubble, getString(SdkR.string.text_qr_code_download_failure))
				}
			}
		} else if (action is ErrorState) {
			// Switches the panel to show the retry link, then passes the error to the base
			// handling.
			showLoadingState(InvoiceLoadState.ERROR)
			handleError(action.throwable)
		}
	}

	override fun getTitleResId(): Int {
		return titleRes
	}

	fun render(state: ContentState) {
		if (state is RenderState) {
			val result = state.result
			// A RenderState or InvoiceState with a null result draws nothing.
			result?.let { showPaymentResult(it, true) }
		} else if (state is InvoiceState) {
			val result = state.result
			result?.let {
				// The invoice case never starts the countdown; the panel is revealed even when the
				// invoice itself is null.
				showPaymentResult(it, false)
				binding.panel.root.visible()
				state.invoice?.let { invoice ->
					this.showInvoice(invoice, state.qrBitmap)
				}
			}
		} else if (state is CountdownState) {
			// Replaces the countdown line with the remaining seconds, parsed as HTML.
			val text = String.format(getString(SdkR.string.text_payment_time_remaining, state.remainingSeconds))
			binding.tvRedirect.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
		} else if (state is FinishState) {
			val arguments = arguments
			val parcelableResult = if (arguments != null) {
				// The result must be in the arguments under "py_payment_process_result"; if it is
				// absent, no finish call is made.
				BundleCompat.getParcelable(arguments, "py_payment_process_result", PaymentResult::class.java)
			} else {
				null
			}

			parcelableResult?.let { WellarenPaymentSDK.getInstance().finish(activity, it.resultCode, it.response) }
		}
	}

	fun countDownPopupConfirm(result: PaymentResult, showSubtitle: Boolean) {
		// When shown, the redirect signal fires and the line starts at 5 seconds, and later
		// CountdownState values overwrite it. Otherwise the line is hidden.
		if (showSubtitle) {
			redirectSubject.onNext(true)
			val text = String.format(getString(SdkR.string.text_payment_time_remaining, 5))
			binding.tvRedirect.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
		} else {
			binding.tvRedirect.gone()
		}
		// Order cash first, then the response total, then the result's own amount
		val data = result.response.data
		// E.g. with no orderInfo and response data whose totalAmount is 50000, 50000 is formatted;
		// with neither orderInfo nor data, result.amount is formatted.
		val cash = result.orderInfo?.orderCash ?: if (data != null) data.totalAmount else result.amount
		binding.noteView.text = CurrencyUtils.format(resources, cash)
	}

	fun showLoadingState(state: InvoiceLoadState) {
		// Each state leaves exactly one of the spinner, the arrow and the retry link visible.
		when (state) {
			InvoiceLoadState.LOADING -> {
				binding.panel.progressCircular.visible()
				binding.panel.ivArrow.gone()
				binding.panel.tvRetry.gone()
			}
			InvoiceLoadState.DATA -> {
				binding.panel.progressCircular.gone()
				binding.panel.ivArrow.visible()
				binding.panel.tvRetry.gone()
			}
			InvoiceLoadState.ERROR -> {
				binding.panel.progressCircular.gone()
				binding.panel.ivArrow.gone()
				binding.panel.tvRetry.visible()
			}
		}
	}

	companion object {
		const val INITIAL_STATE = 0

		/** The download tap's mapping step (PaymentMapper kind 18). */
		fun mapResult(handler: DialogActionHandler, value: Any): Any = handler(value)
	}
}
