/*
 * Shows the payment QR code for each payment system picked from a tab strip, splits that system's
 * supported apps into a scan list and a direct-open list, and lets the user save and share a
 * snapshot of the QR. A presenter built in createPresenter receives the download clicks and tab
 * selections from clickEvents and createStateEvents. It sends back full states to bindState and
 * one-off actions to handleAction. A behavior subject carries -1 on pause and 0 on resume or when
 * an order first arrives. The resultShown flag makes sure the result screen opens once. Saving may
 * first go through the storage-permission request, whose grant replays the download click.
 */
package app.qr

import mvi.BasePresenter2
import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.PaymentQrCodeBinding
import app.home.payment.DirectlyAppsItemFactory
import app.home.payment.FinishPaymentAction
import app.home.payment.PaymentGoBackDelegate
import app.home.payment.QrCodeActionHandler
import app.home.payment.ScanAppsItemFactory
import app.di.ServiceLocator
import app.home.payment.SubjectFactory
import mvi.ActionHandler
import mvi.ActionMarker
import wellaren.navigation.PaymentNavigator
import app.payment.mask.TabItem
import flow.QrPaymentInfo
import app.dispatch2.OrderRequestParams
import payment.process.PaymentProcessPresenter
import app.qr.state.CreatePreOrderState
import app.payment.state3.ImagePathState
import app.payment.state3.PaymentErrorState
import app.payment.state3.PaymentMustFinishState
import app.qr.state.QrBitmapState
import app.payment.state3.PaymentQrCodeViewState
import app.qr.state.RequestWriteExternalStorageState
import app.qr.state.ResetQrLayoutState
import app.qr.state.SaveQrImageState
import app.qr.state.ShowDefaultErrorState
import app.payment.DimenResources
import app.payment.DrawableResources
import app.payment.StringIds
import app.state2.StateHandler
import app.ui.base.BaseMviFragment
import app.ui.base.BaseViewModelFragment
import app.ui.widget.CustomToast
import app.ui.widget.GridSpacingDecoration
import com.brivevex.app.ui.feature.tabhome.games.TabSelectionOnSubscribe
import io.reactivex.Observable
import java.io.IOException
import java.util.concurrent.TimeUnit
import vn.wellaren.core.ext.clicks
import vn.wellaren.core.ext.gone
import vn.wellaren.core.ext.visible
import vn.wellaren.core.service.FileManager
import vn.wellaren.core.service.ProgressService
import vn.wellaren.core.widget.WellarenAlertDialog
import vn.wellaren.model.WellarenException
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import app.payment.apps.AppItemAdapter
import flow.PaymentResult
import vn.wellaren.core.ext.orZero
import vn.wellaren.paymentsdk.data.model.OrderStatus
import vn.wellaren.paymentsdk.data.model.ResponseData
import vn.wellaren.paymentsdk.data.model.ResponseObject
import vn.wellaren.paymentsdk.data.model.SupportedApp

internal class QrCodeFragment :
    BaseViewModelFragment<PaymentQrCodeBinding>(PaymentQrCodeBinding::inflate),
    PaymentGoBackDelegate, ActionHandler<PaymentQrCodeViewState> {
    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Created in onViewCreated, so before the view exists every snackBar?.show call does nothing.
     */
    var snackBar: CustomToast? = null

    val lazyDispatcher: Lazy<io.reactivex.subjects.PublishSubject<Any>> = lazy { SubjectFactory.publishFactory() as io.reactivex.subjects.PublishSubject<Any> }

    private val permissionStoreLazy by lazy { WellarenPaymentSDK.coreComponent }

    /**
     * Each adapter is built once by its factory and emptied in onDestroy; the direct-apps factory
     * receives this fragment.
     */
    private val tabsAdapterLazy by lazy(ScanAppsItemFactory)

    private val paymentsAdapterLazy by lazy(DirectlyAppsItemFactory(this))

    /**
     * As a BehaviorSubject it replays its latest value, -1 or 0, to any later subscriber.
     */
    private val visibilitySubjectLazy by lazy { SubjectFactory.behaviorFactory() as io.reactivex.subjects.BehaviorSubject<Any> }

    /** The QR whose order the presenter polls: -1 (none) while paused, 0 (the first) once resumed. */
    val getOrderInfoSubject: io.reactivex.subjects.BehaviorSubject<Any> get() = visibilitySubjectLazy

    override fun getTitleResId(): Int = StringIds.text_qr_code_title

    /**
     * The payment option is read twice from the SDK instance, once for its transaction type and
     * once whole; the `!!` throws if the core component has no payment client.
     */
    override fun createPresenter(): BasePresenter2 {
        val stateHandler = StateHandler(6)
        val progressService = ProgressService(requireActivity())
        val contentResolver = requireContext().contentResolver
        val paymentRepo = WellarenPaymentSDK.coreComponent.paymentClient!!
        val transactionType = WellarenPaymentSDK.instance.getPaymentOption().transactionType
        val paymentOption = WellarenPaymentSDK.instance.getPaymentOption()
        val qrCodeUseCase = WellarenPaymentSDK.coreComponent.qrCodeUseCase()
        val imageService = WellarenPaymentSDK.coreComponent.getImageService()
        val orderRequestParams =
            OrderRequestParams(paymentRepo, transactionType, paymentOption, qrCodeUseCase, imageService)
        return PaymentProcessPresenter(stateHandler, progressService, contentResolver, orderRequestParams)
    }

    override fun clickEvents(): Observable<Pair<Any, Any>> {
        // Taps within one second after a passed tap are dropped, so taps at 0 ms and 400 ms give
        // one event; the performClick replayed after a permission grant also enters here.
        val shareClicks = binding.downloadButton.clicks().throttleFirst(1000L, TimeUnit.MILLISECONDS)
        @Suppress("UNCHECKED_CAST") return shareClicks.map(QrCodeActionHandler(this, 3)) as Observable<Pair<Any, Any>>
    }

    override fun createStateEvents(): Observable<Any> {
        // Each tab selection first passes through the action handler as a side effect, then goes
        // on to the presenter unchanged.
        val tabSelections = Observable.create<Any>(TabSelectionOnSubscribe(binding.tabs, 25))
        return tabSelections.doOnNext { QrCodeActionHandler(this, 4)(it) }
    }

    override fun onDestroy() {
        // Emptied before super.onDestroy so the lazily held adapters keep no app items past the
        // fragment's life.
        tabsAdapterLazy.items.clear()
        paymentsAdapterLazy.items.clear()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        visibilitySubjectLazy.onNext(-1)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Matches the request code passed to requestPermissions in handleAction.
        when (requestCode) {
            // Write external storage request
            2204 -> {
                // An interrupted request delivers empty results
                if (permissions.isEmpty() || grantResults.isEmpty()) {
                    return
                }
                // Only the first entry is checked because a single permission is requested; on
                // grant the re-click is posted so it runs after this callback returns and goes
                // through the throttled click stream again.
                if (permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requireView().post { binding.downloadButton?.performClick() }
                } else if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) && !permissionStoreLazy.settings.isWriteStoragePermissionDeniedPermanently) {
                    permissionStoreLazy.settings.isWriteStoragePermissionDeniedPermanently = true

                    // Failure
                    snackBar?.show(
                        DrawableResources.ic_warning_bubble, getString(StringIds.text_qr_code_download_failure)
                    )
                } else {
                    // This branch is also reached when a rationale should be shown; then, with the
                    // flag unset, only the failure message appears.
                    if (permissionStoreLazy.settings.isWriteStoragePermissionDeniedPermanently) {
                        WellarenAlertDialog.Builder(requireContext()).setConfirmMode(true)
                            .setTitle(requireContext().getString(StringIds.text_payment_sdk_title))
                            .setMessage(requireContext().getString(StringIds.permission_write_ext_storage_explanation))
                            .setNegativeButtonTitle(requireContext().getString(vn.wellaren.core.R.string.py_text_close))
                            .setPositiveButtonTitle(getString(StringIds.text_settings))
                            .setPositiveButtonListener(QrCodeActionHandler(this, 1))
                            .setNegativeButtonListener(QrCodeActionHandler(this, 2)).create()
                            .show()
                    } else {
                        // Failure
                        snackBar?.show(
                            DrawableResources.ic_warning_bubble, getString(StringIds.text_qr_code_download_failure)
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        visibilitySubjectLazy.onNext(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments may be missing; then qrPaymentInfo is null and the tab strip gets an empty
        // list.
        val qrPaymentInfo = arguments?.let {
            BundleCompat.getParcelable(it, "py_payment_process_payment_info", QrPaymentInfo::class.java)
        }
        val paymentSystems = qrPaymentInfo?.qrSettingResponse?.paymentSystems ?: emptyList()
        val tabs = paymentSystems.map { TabItem(it.paymentSourceTypeName.orEmpty()) }
        binding.tabs.setTabs(ArrayList(tabs))
        binding.scanAppsList.adapter = tabsAdapterLazy
        // Scan apps sit in a three-column vertical grid with the py_spacing_8 dimension between
        // cells.
        binding.scanAppsList.layoutManager = GridLayoutManager(contextLazy.value, 3)
        binding.scanAppsList.addItemDecoration(
            GridSpacingDecoration(3, resources.getDimensionPixelSize(DimenResources.py_spacing_8), false)
        )
        binding.directAppsList.adapter = paymentsAdapterLazy
        // With HORIZONTAL orientation the span count of 2 is the number of rows, so direct apps
        // scroll sideways.
        binding.directAppsList.layoutManager = GridLayoutManager(contextLazy.value, 2, GridLayoutManager.HORIZONTAL, false)
        snackBar = CustomToast(view)
        if (permissionStoreLazy.settings.disabledCopyright) {
            binding.copyrightView.gone()
        } else {
            binding.copyrightView.visible()
        }
    }

    /** The supported app could not be opened: the user can still scan the QR code. */
    private fun cancel() {
        snackBar?.show(DrawableResources.ic_warning_bubble, getString(StringIds.text_app2app_not_installed))
    }

    /** True once the final order status has opened the result screen. */
    private var resultShown = false

    /** True once the order of the shown QR code is polled. */
    private var pollingStarted = false

    /**
     * Shows the selected payment system's QR code and the apps that pay it: those that open by a
     * link in the direct list, the others in the scan list. A polled order that is no longer
     * processing opens the result screen once.
     */
    override fun bindState(state: PaymentQrCodeViewState) {
        // With no selected system the lookup key is the empty string; a missing bitmap clears the
        // image, but the frame and share layout are only ever shown here, never hidden.
        val bitmap = state.qrBitmapMap[state.selectedSystem?.systemCode ?: ""]
        binding.qrCodeImage.setImageBitmap(bitmap)
        if (bitmap != null) {
            binding.qrCodeFrame.visible()
            binding.layoutShareDownload.visible()
        }
        // Each state rebinds both app lists; showApps skips the adapter update when the list is
        // unchanged.
        binding.tvOrderNo.text = state.selectedSupportedQr?.orderNo.orEmpty()
        val apps = state.selectedSupportedQr?.supportedApps.orEmpty()
        showApps(tabsAdapterLazy, apps.filter { !it.isSupportedDeepLink }, binding.scanAppsLabel, binding.scanAppsList)
        showApps(paymentsAdapterLazy, apps.filter { it.isSupportedDeepLink }, binding.directAppsLabel, binding.directAppsList)

        // The order to poll may arrive after the screen resumed: its polling starts then.
        if (state.selectedOrder != null && !pollingStarted && isResumed) {
            pollingStarted = true
            visibilitySubjectLazy.onNext(0)
        }

        val orderInfo = state.orderInfoResponse ?: return
        // A null status is not PROCESSING, so it also ends here with result code -1 and the
        // FAILURE code in the response.
        if (resultShown || orderInfo.orderStatus == OrderStatus.PROCESSING) return
        resultShown = true
        val preOrder = state.selectedOrder
        // SUCCESS gives 0; any other final status, for example FAILURE, gives -1.
        val resultCode = if (orderInfo.orderStatus == OrderStatus.SUCCESS) 0 else -1
        val response = ResponseObject(
            orderInfo.orderStatus?.code ?: OrderStatus.FAILURE.code,
            data = ResponseData.create(
                orderId = preOrder?.orderId,
                paymentCode = preOrder?.paymentCode,
                totalAmount = preOrder?.cashAmount.orZero(),
                paymentExpired = preOrder?.paymentExpired,
                paymentMethod = state.wrapper?.method?.value ?: 0
            ),
            message = ""
        )
        (findHostDelegate() as PaymentNavigator).showPaymentResult(
            PaymentResult(resultCode, preOrder?.cashAmount.orZero(), orderInfo, preOrder, response)
        )
    }

    private fun showApps(adapter: AppItemAdapter, apps: List<SupportedApp>, label: View, list: View) {
        // List equality compares items, so an unchanged list causes no notifyDataSetChanged.
        if (adapter.items != apps) {
            adapter.items.clear()
            adapter.items.addAll(apps)
            adapter.notifyDataSetChanged()
        }
        // An empty list hides its label as well, so no header shows without apps.
        if (apps.isEmpty()) {
            label.gone()
            list.gone()
        } else {
            label.visible()
            list.visible()
        }
    }

    override fun handleAction(action: ActionMarker, state: PaymentQrCodeViewState) {
        when (action) {
            is RequestWriteExternalStorageState -> {
                // The result comes back to onRequestPermissionsResult under request code 2204.
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 2204)
            }
            is ImagePathState -> {
                val imagePath = action.imagePath
                val saveToGallery = action.saveToGallery

                // The media scan runs only for a non-empty path, so the gallery indexes the saved
                // file; the success message depends only on saveToGallery.
                if (saveToGallery && imagePath.isNotEmpty()) {
                    MediaScannerConnection.scanFile(requireContext(), arrayOf(imagePath), arrayOf("image/jpg"), null)
                }

                if (saveToGallery) {
                    // Success
                    snackBar?.show(
                        DrawableResources.ic_success_bubble, getString(StringIds.text_qr_code_downloaded)
                    )
                } else {
                    // Failure
                    snackBar?.show(
                        DrawableResources.ic_warning_bubble, getString(StringIds.text_qr_code_download_failure)
                    )
                }

            }
            is SaveQrImageState -> {
                // Snapshots the container as it is currently laid out, at its measured pixel size.
                val bmp =
                    Bitmap.createBitmap(binding.qrCodeContainer.width, binding.qrCodeContainer.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bmp)
                binding.qrCodeContainer.draw(canvas)

                // Only IOException is caught. If saving fails, nothing is shared and a failure
                // message is shown.
                try {
                    val navigator = findHostDelegate() as PaymentNavigator
                    // The URI returned by the save is the one handed to the host's share.
                    val imageUri = FileManager.saveBitmap(contextLazy.value, bmp)

                    navigator.shareImage(imageUri)
                } catch (e: IOException) {
                    // Saving failed, so there is nothing to share
                    snackBar?.show(
                        DrawableResources.ic_warning_bubble, getString(StringIds.text_qr_code_download_failure)
                    )
                }
            }

            is CreatePreOrderState -> {
                // The pair's second element is passed as openPaymentApp's first argument and the
                // first element as its second.
                val first = action.pair.first
                val second = action.pair.second
                val navigator = findHostDelegate() as PaymentNavigator
                // Both throw IllegalArgumentException when the state has no selected order or
                // method.
                val selectedOrder = requireNotNull(state.selectedOrder)
                val paymentMethod = requireNotNull(state.wrapper?.method)
                navigator.openPaymentApp(
                    second,
                    first,
                    paymentMethod,
                    selectedOrder,
                    isFinish = false,
                    isShow = false,
                    action = { cancel() },
                )
            }

            is ShowDefaultErrorState -> {
                // Shows the default error with the hotline message, without the presenter's
                // throwable.
                BaseMviFragment.handleError(
                    this, WellarenException(messageId = StringIds.text_message_error_default_with_hotline)
                )
            }
            is PaymentErrorState -> {
                // The QR image and both app sections are cleared before the error is handled; the
                // QR frame itself stays visible.
                binding.qrCodeImage.setImageBitmap(null)
                binding.scanAppsLabel.gone()
                binding.scanAppsList.gone()
                binding.directAppsLabel.gone()
                binding.directAppsList.gone()

                BaseMviFragment.handleError(this, action.throwable)
            }
            is PaymentMustFinishState -> {
                // FinishPaymentAction is passed along as the action tied to this must-finish
                // error.
                BaseMviFragment.handleError(
                    this,
                    action.mustFinishException,
                    FinishPaymentAction(this, action)
                )
            }
            is QrBitmapState -> {
                // The bitmap in this action fills the partner logo view, not the QR image.
                binding.partnerInfoLayout.visible()

                val set = ConstraintSet()
                set.clone(binding.contentLayout)

                // Detach the top of the QR frame
                set.run {
                    // The value -1 is ConstraintSet.UNSET, so both top anchors and the margin are
                    // dropped and the frame's top is left unconstrained.
                    if (getConstraint(binding.qrCodeFrame.id) != null) {
                        getConstraint(binding.qrCodeFrame.id)?.layout?.apply {
                            topToBottom = -1
                            topToTop = -1
                            topMargin = 0
                            goneTopMargin = Integer.MIN_VALUE
                        }
                    }
                }

                // Edits to the cloned set take effect only once applied back to the same layout.
                set.applyTo(binding.contentLayout)

                // Without a logo bitmap the partner name shows instead, empty if the response has
                // none.
                action.qrBitmap?.let { bitmap ->
                    binding.partnerLogoImage.visible()
                    binding.partnerNameText.gone()
                    binding.partnerLogoImage.setImageBitmap(bitmap)
                } ?: run {
                    binding.partnerLogoImage.gone()
                    binding.partnerNameText.visible()
                    binding.partnerNameText.text = state.run { wrapper?.qrSettingResponse?.partnerName.orEmpty() }
                }
            }
            // Matched by equality, not by type, so this branch takes the single ResetQrLayoutState
            // value.
            ResetQrLayoutState -> {
                val set = ConstraintSet()
                set.clone(binding.contentLayout)

                // Attach the top of the QR frame to the parent's top
                set.run {
                    // connect creates the frame's constraint when the clone holds none, so the
                    // edits below always have a target.
                    if (getConstraint(binding.qrCodeFrame.id) == null) {
                        connect(binding.qrCodeFrame.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    }

                    getConstraint(binding.qrCodeFrame.id)?.layout?.apply {
                        // 0 is ConstraintSet.PARENT_ID, which pins the frame's top to the parent
                        // and undoes the detach done for QrBitmapState.
                        topToTop = 0
                        topToBottom = -1
                    }
                }

                set.applyTo(binding.contentLayout)

                // All partner views are hidden so nothing set by QrBitmapState stays visible.
                binding.partnerInfoLayout.gone()
                binding.partnerLogoImage.gone()
                binding.partnerNameText.gone()
            }
        }
    }
}
