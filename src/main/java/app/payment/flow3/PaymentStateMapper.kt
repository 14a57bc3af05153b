/*
 * Converts values emitted by reactive streams into state results and actions, with the conversion
 * chosen by an index fixed at construction. The companion holds one shared instance per index, so
 * callers reuse these rather than building new ones. Several branches only type-check their
 * argument and emit a constant, so a wrong argument type still throws ClassCastException.
 */
package app.payment.flow3

import android.graphics.Bitmap
import app.state3.AlwaysTrue
import app.state3.BankFeesAction
import app.state3.IntResult
import app.state3.ItemList
import app.state3.QrSettingAction
import app.state3.Stage
import app.state3.TokenSelectedAction
import vn.wellaren.core.ext.asOptional
import vn.wellaren.core.util.Optional
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentToken
import vn.wellaren.paymentsdk.data.model.QrSettingResponse

class PaymentStateMapper(private val mapperIndex: Int): (Any?) -> Any {

    /**
     * Each preset passes its own index from 0 to 12; index 12, and any index above 11, takes the
     * else branch.
     */
    companion object {
        @JvmField
        val integerMapper = PaymentStateMapper(0)

        @JvmField
        val onFirstToggle = PaymentStateMapper(1)

        @JvmField
        val onSecondToggle = PaymentStateMapper(2)

        @JvmField
        val onThirdToggle = PaymentStateMapper(3)

        @JvmField
        val onFourthToggle = PaymentStateMapper(4)

        @JvmField
        val onFifthToggle = PaymentStateMapper(5)

        @JvmField
        val tokenPairMapper = PaymentStateMapper(6)

        @JvmField
        val banksEmptyCheck = PaymentStateMapper(7)

        @JvmField
        val feesMapper = PaymentStateMapper(8)

        @JvmField
        val qrSettingMapper = PaymentStateMapper(9)

        @JvmField
        val bitmapOptionalMapper = PaymentStateMapper(10)

        @JvmField
        val throwableEmptyOptional = PaymentStateMapper(11)

        @JvmField
        val bitmapListMapper = PaymentStateMapper(12)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(a1: Any?): Any {
        return when (mapperIndex) {
            0 -> IntResult(a1 as Int)
            1 -> {
                // The Boolean is checked by the cast but not read, so true and false both give
                // Stage.ACTIVE; the next three branches work the same way.
                a1 as Boolean
                Stage.ACTIVE
            }
            2 -> {
                a1 as Boolean
                Stage.PAUSED
            }
            3 -> {
                a1 as Boolean
                Stage.STOPPING
            }
            4 -> {
                a1 as Boolean
                Stage.STOPPED
            }
            5 -> {
                a1 as Boolean
                AlwaysTrue.ALWAYS
            }
            6 -> {
                val pair = a1 as Pair<PaymentMethod, PaymentToken>
                TokenSelectedAction(pair.first, pair.second)
            }
            7 -> {
                val paymentMethod = a1 as PaymentMethod
                // The result is a Boolean that is true when the method has no banks, not a state
                // action.
                paymentMethod.banks.isEmpty()
            }
            8 -> {
                val bankFees = a1 as List<*>
                BankFeesAction(bankFees)
            }
            9 -> {
                val qrSetting = a1 as QrSettingResponse
                QrSettingAction(qrSetting)
            }
            10 -> {
                val bitmap = a1 as Bitmap
                bitmap.asOptional()
            }
            11 -> {
                a1 as Throwable
                // An error is replaced by an empty Optional, so a failed bitmap load does not end
                // the stream.
                Optional(null)
            }
            else -> {
                val bitmapList = a1 as List<Optional<Bitmap>>
                // Each Optional is unwrapped and empty ones stay as null entries: [Optional(b1),
                // Optional(null)] gives ItemList([b1, null]).
                ItemList(ArrayList(bitmapList.map(Optional<Bitmap>::value)))
            }
        }
    }
}
