/*
 * Builds the installment bank list. Variant 0 loads one bank's logo on the io scheduler and pairs
 * it with the bank, with errors mapped to a null bitmap. Any other variant indexes the collected
 * pairs by card number prefix into a BanksLoaded state.
 */
package payment.installment

import android.graphics.Bitmap
import app.payment.state2.BanksLoaded
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Lambda
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.CardSetting

class BankListMapper(val owner: InstallmentValidator, val variant: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (variant) {
            0 -> {
                val bank = p1 as Bank
                owner.imageService.loadImage(bank.logoUrl).subscribeOn(Schedulers.io())
                    .map(BankBitmapMapper(bank, 0))
                    .onErrorReturn(BankBitmapMapper(bank, 1))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<Pair<Bank, Bitmap?>>
                // Maps each card number prefix to the bank's index and its card setting
                val map: HashMap<String, Pair<Int, CardSetting>> = HashMap()

                // The index is the bank's position in the incoming list, so map entries only line
                // up with that same list order.
                list.forEachIndexed { index, pair ->
                    val bank = pair.first

                    for (cardSetting: CardSetting in bank.cardSettings) {
                        val identificationNumber = cardSetting.identificationNumber ?: ""

                        for (prefix in identificationNumber.split(",").toTypedArray()) {
                            // A prefix shared by several settings keeps the last one written; e.g.
                            // "12,34" adds the keys "12" and "34", untrimmed.
                            map[prefix] = Pair(index, cardSetting)
                        }
                    }
                }
                BanksLoaded(list, map)
            }
        }
}
