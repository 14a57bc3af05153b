/*
 * Holds each step of the payment result screen's Rx pipelines as one function object, and its type
 * number selects the step. Steps read the presenter's store state and cast its service and helper
 * to InvoiceService and ContentResolver, so they work only with a presenter built for the result
 * view. The return value is untyped: callers cast it to a Boolean, a UiState, a Single or an
 * Observable to match the step they built.
 */
package app.payment.flow

import android.content.ContentResolver
import android.graphics.Bitmap
import vn.wellaren.core.ext.saveImage
import app.payment.callbacks.RxErrorMapper
import invoice.InvoiceService
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import flow.PaymentResult
import app.state.ContentState
import app.state.ImageState
import app.state.InvoiceState
import app.state.ResultReady
import app.state.RenderState
import app.state.UiState
import timer.CountdownFilter

/**
 * Steps of the payment result flow, picked by [type].
 */
class PaymentActionFunction(
    val owner: PaymentPresenter,
    val type: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (type) {
            0 -> { // Reload
                // Ignores its input and returns the store's current state, which the retry stream
                // then passes to type 1.
                owner.store.state as UiState
            }
            1 -> { // Check Invoice State
                val state = value as UiState
                val result = (state as? InvoiceState)?.result
                val invoiceInfo = result?.preOrderResponse?.infoEx?.invoiceInfo

                // A missing result also fails the groupType check, because null never equals 0.
                if (invoiceInfo != null && result?.groupType == 0) {
                    (owner.service as InvoiceService).fetchInvoice(invoiceInfo)
                } else {
                    Single.just(ContentState.noInvoice)
                }
            }
            // True when the store holds no RenderState with a result.
            2 -> { // No result state yet
                ((owner.store.state as? RenderState)?.result) == null
            }
            3 -> { // No invoice state yet
                ((owner.store.state as? InvoiceState)?.result) == null
            }
            4 -> { // Invoice Fetching Logic
                val result = value as PaymentResult
                val invoiceInfo = result.preOrderResponse?.infoEx?.invoiceInfo
                val hasInvoice = invoiceInfo != null

                val invoiceCheck = InvoiceCheckFunction(hasInvoice, result, owner, invoiceInfo)
                // ResultReady is emitted first, then the invoice outcome once the Single succeeds;
                // switchMapSingle would drop a pending fetch for a newer result, though just()
                // supplies only one.
                Observable.just(result)
                    .switchMapSingle { invoiceCheck(it) as Single<Any> }
                    .startWith(ResultReady(result, hasInvoice))
                    .observeOn(AndroidSchedulers.mainThread())
            }
            5 -> { // Save Image Logic
                val (download, bitmap) = value as Pair<Boolean, Bitmap>
                if (download) {
                    val currentState = (owner.store.state as? InvoiceState)
                    val invoiceNo = currentState?.result?.preOrderResponse?.infoEx?.invoiceInfo?.invoiceNo
                        ?: System.currentTimeMillis().toString()

                    val fileName = "$invoiceNo.jpg"
                    val contentResolver = owner.helper as ContentResolver
                    val (success, path) = try {
                        contentResolver.saveImage(bitmap, fileName)
                    } catch (e: Exception) {
                        // A failed save still emits an ImageState, with success false and an empty
                        // path.
                        Pair(false, "")
                    }
                    Observable.just(ImageState(path, success))
                } else {
                    Observable.just(ContentState.empty)
                }
            }
            else -> { // Timer
                // The first tick comes at once and then one arrives each second, until the filter
                // rejects a tick.
                Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .takeWhile(CountdownFilter(27))
                    .map(RxErrorMapper(23))
            }
        }
    }
}
