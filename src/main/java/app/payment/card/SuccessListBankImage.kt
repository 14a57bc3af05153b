package app.payment.card

import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.CardSetting

/** The card form's banks loaded with their logos, and each card prefix's (bank index, card setting). */
fun SuccessListBankImage(banksWithLogos: List<*>, cache: HashMap<String, Pair<Int, CardSetting>>): BanksResult =
    BanksResult(banksWithLogos.map { (it as Pair<*, *>).first as Bank }, HashMap<String, Any>(cache))
