/*
 * Adapts several unrelated view and voucher steps to one Function1 type, picking the work by kind.
 * The captured view object is cast to the class that kind expects, so a mismatch throws.
 */
package app.card.validation

import android.graphics.Bitmap
import app.payment.card.CardInputState
import card.form.CardInputFragment
import app.card.validation.ProcessView
import payment.voucher.select.VoucherSelectDialog
import vn.wellaren.paymentsdk.data.model.ListVoucherWrapper
import vn.wellaren.paymentsdk.data.model.VoucherInfo
import vn.wellaren.paymentsdk.data.model.VouchersResponse
import voucher2.LoadBanner
import voucher2.VoucherState
import voucher2.VouchersAction
import voucher2.VouchersEmpty

class ResultMapper(private val `$view`: Any, private val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val cardInputState = p1 as CardInputState
                (`$view` as CardInputFragment).bindState(cardInputState)
                return Unit
            }
            // No caller builds kind 1 (its view and state classes are not in the project).
            1 -> throw IllegalArgumentException("ResultMapper kind 1")
            2 -> {
                val response = p1 as VouchersResponse
                // A null voucher list gives VouchersEmpty, but an empty non-null list still builds
                // VouchersAction.
                return if (response.vouchers == null) {
                    VouchersEmpty
                } else {
                    // Entries with isEnable == false sort after the rest because false orders
                    // before true. The sort is stable, so [A(false), B(true), C(null)] becomes [B,
                    // C, A].
                    VouchersAction(
                        apiVouchers = response.vouchers!!.sortedBy { it.isEnable == false },
                        inputVouchers = (`$view` as ListVoucherWrapper).vouchers
                    )
                }
            }
            3 -> {
                val bitmap = p1 as Bitmap
                return LoadBanner(voucherInfo = `$view` as VoucherInfo, bitmap = bitmap)
            }
            else -> {
                val view = p1 as VoucherState
                (`$view` as VoucherSelectDialog).renderState(view)
                return Unit
            }
        }
    }
}
