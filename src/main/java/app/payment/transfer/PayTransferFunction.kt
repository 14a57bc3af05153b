package app.payment.transfer

import android.Manifest
import android.content.ContentResolver
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.di.TransferComponent
import app.pay.ui.OrderStatusPoller
import app.payment.flow3.ResultMapper
import app.payment.interactor.PayTransferInteractor
import app.payment2.ErrorResult
import app.payment2.PendingResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import payment.ui.PaymentPresenter
import preorder.QrImageLoaded
import vn.wellaren.core.ext.saveImage
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse
import vn.wellaren.paymentsdk.data.model.OrderStatus

/**
 * The bank transfer presenter's steps; kind selects the step: 0 polls the order until it is no
 * longer processing, 1 draws the transfer's QR code, 2 saves the QR card image.
 */
class PayTransferFunction(private val presenter: PaymentPresenter, private val kind: Int) : Function<Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any {
        val session = presenter.state as PayTransferInteractor
        val component = session.component as TransferComponent
        return when (kind) {
            // Every 3 s the order is asked again; each answer goes to the screen, the last one is
            // the first that is no longer processing.
            0 -> {
                val preOrder = value as CreatePreOrderResponse
                val poller = OrderStatusPoller(
                    session,
                    preOrder.orderId.orEmpty(),
                    preOrder.infoEx?.payTransferInfo?.bankCode.orEmpty(),
                    preOrder.payTransferRefNo.orEmpty(),
                    preOrder.cashAmount
                )
                Observable.interval(3L, TimeUnit.SECONDS)
                    .flatMapSingle(poller as (Long) -> SingleSource<GetOrderInfoResponse>)
                    .takeUntil { it.orderStatus != OrderStatus.PROCESSING }
                    .map(ResultMapper(10))
            }
            // The first QR of the pre-order, drawn by the renderer (no QR gives no image).
            1 -> {
                val preOrder = value as CreatePreOrderResponse
                Single.fromCallable {
                    QrImageLoaded(component.getQrCodeRenderer()?.createQrCode(preOrder.supportedQRs?.firstOrNull()?.qrValue))
                }.subscribeOn(Schedulers.computation())
            }
            // Below Android 10 saving needs the write permission: without it the screen asks for
            // it. A saved image gives its uri and true, a failed save an empty path and false.
            else -> {
                val bitmap = value as Bitmap
                val context = (presenter.viewRef?.get() as Fragment).requireContext()
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ) {
                    Observable.just(PendingResult.instance)
                } else {
                    val preOrder = (presenter.store.state as app.payment2.PayTransferViewState).preOrderResponse
                    val name = "${preOrder?.orderId.orEmpty()}_${preOrder?.payTransferRefNo.orEmpty()}.jpg"
                    val saved = (component.contentResolver.value as ContentResolver).saveImage(bitmap, name)
                    Observable.just(ErrorResult(saved.second, saved.first))
                }
            }
        }
    }
}
