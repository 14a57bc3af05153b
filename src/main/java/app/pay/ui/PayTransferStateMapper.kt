/*
 * Turns values emitted by the payment streams into view states or results, with the branch chosen
 * by a kind fixed at construction. The companion holds one shared instance per kind. Each branch
 * casts its input, so a value of the wrong type throws ClassCastException, even in branches that
 * ignore the value.
 */
package app.pay.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import app.payment2.BitmapResult
import app.payment2.CachedBitmapResult
import viewstate.DismissResult
import app.payment2.ErrorResult
import app.payment2.ItemListState
import viewstate.LoadingState
import app.payment2.OrderInfoState
import viewstate.SuccessState
import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse
import vn.wellaren.paymentsdk.data.model.QRPay

/**
 * 按 [kind] 把上游发出的值映射为对应的状态或结果对象。
 */
class PayTransferStateMapper(private val kind: Int) : (Any) -> Any {
    override fun invoke(o: Any): Any = when (kind) {
        0 -> {
            val s = o as List<*>
            ItemListState(s)
        }
        1 -> {
            val b = o as Bitmap
            BitmapResult(b)
        }
        2 -> {
            // The error itself is dropped, and the result holds no bitmap.
            o as Throwable
            BitmapResult(null)
        }
        3 -> {
            val i = o as GetOrderInfoResponse
            OrderInfoState(i)
        }
        4 -> {
            // 二维码数据为 Base64 编码的图片
            val q = o as QRPay
            val d = Base64.decode(q.data, Base64.DEFAULT)
            // Base64.decode throws IllegalArgumentException on malformed input, and
            // decodeByteArray returns null for bytes that are not an image.
            val b = BitmapFactory.decodeByteArray(d, 0, d.size)
            CachedBitmapResult(b)
        }
        5 -> {
            o as Boolean
            LoadingState
        }
        6 -> {
            o as Throwable
            // The error is discarded; the result carries an empty message and false.
            ErrorResult("", false)
        }
        7 -> {
            o as Boolean
            SuccessState
        }
        else -> { // 8
            o as Boolean
            DismissResult
        }
    }

    companion object {
        val QR_LIST_MAPPER = PayTransferStateMapper(0)
        val BITMAP_MAPPER = PayTransferStateMapper(1)
        val IMAGE_ERROR_MAPPER = PayTransferStateMapper(2)
        val ORDER_INFO_MAPPER = PayTransferStateMapper(3)
        val QR_DECODE_MAPPER = PayTransferStateMapper(4)
        val LOADING_MAPPER = PayTransferStateMapper(5)
        val ERROR_MAPPER = PayTransferStateMapper(6)
        val SUCCESS_MAPPER = PayTransferStateMapper(7)
        val DISMISS_MAPPER = PayTransferStateMapper(8)
    }
}
