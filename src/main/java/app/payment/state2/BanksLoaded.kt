package app.payment.state2

import android.graphics.Bitmap
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.CardSetting

/**
 * The banks with their logos, and each card number prefix with its bank's index and card setting.
 */
class BanksLoaded(val banks: List<Pair<Bank, Bitmap?>>, val cache: java.util.HashMap<String, Pair<Int, CardSetting>>) :
    ExpiryResult()
