/*
 * Maps single values to UI states or flags, chosen by caseIndex; the companion holds one shared
 * instance for each case. Errors become empty results: ImagePathState("", false) or
 * QrBitmapState(null). Any Boolean becomes SuccessState whatever its value. A Bitmap is wrapped in
 * QrBitmapState, and an order-info response becomes either a flag or OrderInfoState.
 */
package app.home.payment

import android.graphics.Bitmap
import app.payment.state3.ImagePathState
import app.payment.state3.OrderInfoState
import app.qr.state.QrBitmapState
import state.SuccessState
import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse
import vn.wellaren.paymentsdk.data.model.OrderStatus
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * The arity goes to Lambda, and every companion instance passes 1.
 */
class ResultMapper(arity: Int, private val caseIndex: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val o = p1
        when (caseIndex) {
            0 -> {
                val it = o as Throwable

                return ImagePathState(
                    "",
                    false
                )
            }
            1 -> {
                val it = o as Boolean

                return SuccessState
            }
            2 -> {
                val bitmap = o as Bitmap

                return QrBitmapState(bitmap)
            }
            3 -> {
                val it = o as Throwable

                return QrBitmapState(null)
            }
            4 -> {
                val it = o as GetOrderInfoResponse

                // True for any status other than PROCESSING, including a null status.
                return it.orderStatus != OrderStatus.PROCESSING
            }
            else -> {
                // Every caseIndex above 4 treats the input as GetOrderInfoResponse and wraps it.
                val it = o as GetOrderInfoResponse

                return OrderInfoState(
                    it
                )
            }
        }
    }

    companion object {
        /**
         * Despite the name, this maps any error to an empty ImagePathState with an empty path and
         * false.
         */
        val ERROR_TO_FAILURE = ResultMapper(1, 0)

        val BOOLEAN_TO_SUCCESS = ResultMapper(1, 1)

        val BITMAP_TO_RESULT = ResultMapper(1, 2)

        val ERROR_TO_EMPTY_RESULT = ResultMapper(1, 3)

        val NOT_PROCESSING_CHECK = ResultMapper(1, 4)

        val ORDER_TO_STATUS = ResultMapper(1, 5)
    }
}
