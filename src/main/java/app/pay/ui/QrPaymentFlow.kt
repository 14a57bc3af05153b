/*
 * Runs one of three QR transfer steps chosen by kind. Each step takes its input as Any and returns
 * an Rx source whose type depends on the step: an Observable for polling and saving, a Single for
 * the image. Polling starts from a pre-order response and is ended through ReceivedAmountChecker,
 * the image step prefers the bitmap cached in the view state, and saving writes a bitmap to the
 * public Pictures location. The presenter's state must be the pay-transfer session and its store
 * state a PayTransferViewState, or the casts throw.
 */
package app.pay.ui

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import app.di.TransferComponent
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import adapter.FunctionAdapter
import app.payment.flow3.ResultMapper
import payment.PaymentClient
import predicate.PredicateAdapter
import payment.ui.PaymentPresenter
import app.payment.interactor.PayTransferInteractor as PaymentSession
import app.payment2.CachedBitmapResult
import app.payment2.ErrorResult
import app.payment2.PayTransferViewState
import app.payment2.PendingResult
import vn.wellaren.core.ext.orZero
import vn.wellaren.core.util.RxUtils
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.QRTransferRequest

/**
 * 转账二维码流程：轮询订单状态、获取二维码图片、保存二维码图片。
 */
class QrPaymentFlow(
    private val viewModel: PaymentPresenter,
    private val kind: Int
) : (Any) -> Any {

    override fun invoke(any: Any): Any {
        return when (kind) {
            GET_QR_CODE -> {
                val response = any as CreatePreOrderResponse
                val orderId = response.orderId ?: ""
                // Only the first supported QR's provider code is used; with no QRs or no code, the
                // empty string is sent.
                val code = response.supportedQRs.orEmpty().firstOrNull()?.providerCode
                    ?: ""
                val presenter = viewModel
                val session = presenter.state as PaymentSession
                val refNo = response.payTransferRefNo ?: ""
                val paidAmount = (presenter.store.state as PayTransferViewState).paidAmount
                val expect = response.cashAmount
                // interval emits 0, 1, 2 and so on every 3 s, the first after 3 s, and
                // flatMapSingle does not wait for a query to finish, so slow queries can overlap.
                // takeUntil emits the response that meets its check and then completes. Example
                // with paidAmount 100.0: a PROCESSING response keeps polling; a finished one with
                // 100.0 received keeps polling and is re-marked PROCESSING by the second map; a
                // finished one with 50.0 received ends polling.
                val observable = Observable.interval(3L, TimeUnit.SECONDS)

                // 每 3 秒查询一次订单，直到订单结束处理
                observable.flatMapSingle(
                    FunctionAdapter(OrderStatusPoller(session, orderId, code, refNo, expect), 17)
                ).takeUntil(
                    PredicateAdapter(ReceivedAmountChecker(paidAmount, ReceivedAmountChecker.AMOUNT_ONLY), 18)
                ).map(
                    FunctionAdapter(ReceivedAmountChecker(paidAmount, ReceivedAmountChecker.FREEZE_ORDER_STATUS), 18)
                ).map(
                    ResultMapper(10)
                ).compose(RxUtils.applyObservableIoTransformer())
            }
            GET_QR_IMAGE -> {
                val response = any as CreatePreOrderResponse
                val presenter = viewModel
                val store = (presenter.store.state as PayTransferViewState).qrImage
                // A bitmap already held in the view state is reused, and no request is made.
                if (store != null) {
                    Single.just(CachedBitmapResult(store))
                } else {
                    val viewState = presenter.store.state as PayTransferViewState
                    if (viewState.paidAmount != null) {
                        val refNo = response.payTransferRefNo ?: ""
                        val cashAmount = response.cashAmount.orZero()
                        val orderId = response.orderId ?: ""
                        val component = (presenter.state as PaymentSession).component as TransferComponent
                            as TransferComponent
                        val client = (component.paymentRepo.value as PaymentClient)
                        val request = QRTransferRequest(refNo, cashAmount, orderId)
                        client.prepareServices(request)
                        // The QR image is fetched from the server when an amount has been paid;
                        // the response is mapped by ResultMapper(13) and delivered on the main
                        // thread.
                        client.apiService.qrTransfer(request).compose(RxUtils.applySingleIoTransformer())
                            .subscribeOn(Schedulers.io())
                            .map(
                                ResultMapper(13)
                            )
                            .observeOn(AndroidSchedulers.mainThread())
                    } else {
                        val data = response.supportedQRs?.firstOrNull()?.data
                        // With no supported QR, an empty string is decoded, decodeByteArray has no
                        // image to read and returns null, so the result may hold no bitmap.
                        val bytes = Base64.decode(data.orEmpty(), Base64.DEFAULT)
                        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        Single.just(CachedBitmapResult(bitmap))
                    }
                }
            }
            else -> { // SAVE_QR_IMAGE
                // The Boolean gates the save: when false, a PendingResult is emitted instead. A
                // null bitmap yields an Observable that completes with no item.
                val (grantResults, bitmap) = any as Pair<Boolean, Bitmap?>
                if (grantResults) {
                    val p = (viewModel.state as PaymentSession)
                    if (bitmap == null) {
                        Observable.empty<Any>()
                    } else {
                        // The name is the current time in milliseconds plus .jpg, so two saves in
                        // the same millisecond get the same name.
                        val fileName = System.currentTimeMillis().toString() + ".jpg"
                        val stream: OutputStream?
                        val path: String
                        // From Android Q, the image goes through MediaStore into the Pictures
                        // collection and the reported path stays empty. Before Q, it is written
                        // straight into the public Pictures directory and the path is the file's.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val values = ContentValues().apply {
                                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                                put(
                                    MediaStore.MediaColumns.RELATIVE_PATH,
                                    Environment.DIRECTORY_PICTURES
                                )
                            }
                            val resolver = (p.component as TransferComponent).contentResolver.value
                                as ContentResolver
                            val imageUri = resolver.insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                values
                            )
                            path = ""
                            // insert can return null. In that case no stream opens and nothing is
                            // written, and the result below carries false.
                            stream = imageUri?.let { resolver.openOutputStream(it) }
                        } else {
                            val filePath = File(
                                Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES
                                ),
                                fileName
                            )
                            path = filePath.path
                            // Opening the file can throw; that exception escapes from invoke
                            // itself rather than arriving as an Rx error.
                            stream = FileOutputStream(filePath)
                        }
                        // The bitmap is written as JPEG at quality 100, and use closes the stream
                        // even if compression throws.
                        stream?.use {
                            bitmap.compress(
                                Bitmap.CompressFormat.JPEG,
                                100,
                                it
                            )
                        }
                        // This is the same result type the error mapper builds, here holding the
                        // saved path and whether a stream was opened for writing.
                        val result = ErrorResult(path, stream != null)
                        Observable.just(result)
                    }
                } else {
                    Observable.just(PendingResult.instance)
                }
            }
        }
    }
}

/**
 * Any kind other than 0 and 1 runs the save branch, so SAVE_QR_IMAGE is matched only through else.
 */
private const val GET_QR_CODE = 0
private const val GET_QR_IMAGE = 1
private const val SAVE_QR_IMAGE = 2
