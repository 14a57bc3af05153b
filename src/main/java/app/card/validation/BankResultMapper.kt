/*
 * Turns bank data into results for card checking, choosing its work by the kind given at
 * construction. With kind 0 it takes one Bank, loads the bank's logo on the IO scheduler and maps
 * both success and failure through BankBitmapMapper, so a failed load is turned into a value
 * instead of ending the stream. With any other kind it takes a list of pairs of a bank and a
 * bitmap. It wraps a single bitmap in BitmapResult, or builds a lookup from card bin to list
 * position and card setting.
 */
package app.card.validation

import android.graphics.Bitmap
import app.payment2.BitmapResult
import app.payment.card.SuccessListBankImage
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Lambda
import payment.installment.BankBitmapMapper
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.CardSetting

/**
 * The kind must match the input type: 0 expects a Bank, and any other value expects a List of Pair
 * whose first item is a Bank and whose second is a Bitmap. A mismatch throws ClassCastException.
 */
class BankResultMapper(
    private val interactor: PaymentCardChecker,
    private val kind: Int
) : Lambda<Any>(1), Function1<Any, Any> {

    override fun invoke(data: Any): Any {
        return when (kind) {
            0 -> {
                val bank = data as Bank
                val toBankBitmap = BankBitmapMapper(bank, 3)
                val onLoadFailed = BankBitmapMapper(bank, 4)
                interactor.imageService.loadImage(bank.logoUrl)
                    .subscribeOn(Schedulers.io())
                    .map { toBankBitmap(it) }
                    .onErrorReturn { onLoadFailed(it) }
            }
            else -> {
                val resultList = data as List<*>
                // Exactly one entry gives BitmapResult. An empty list falls through to the else
                // branch and yields SuccessListBankImage with an empty map.
                if (resultList.size == 1) {
                    BitmapResult((resultList.first() as Pair<*, *>).second as Bitmap)
                } else {
                    // Maps every card bin of every bank to the bank's position and its card setting
                    val bankMap = HashMap<String, Pair<Int, CardSetting>>()
                    resultList.withIndex().forEach {
                        val bankPair = it.value as Pair<*, *>
                        val bank = bankPair.first as Bank
                        bank.cardSettings.forEach { cardSetting ->
                            val cardBin = cardSetting.identificationNumber ?: ""
                            // Each comma-separated bin becomes its own key. For example,
                            // "970436,970437" at index 2 gives two keys that both map to (2,
                            // setting). A bin already in the map is overwritten by the later
                            // setting.
                            cardBin.split(",").toTypedArray().forEach { cut ->
                                bankMap[cut] = Pair(it.index, cardSetting)
                            }
                        }
                    }
                    SuccessListBankImage(resultList, bankMap)
                }
            }
        }
    }

}
