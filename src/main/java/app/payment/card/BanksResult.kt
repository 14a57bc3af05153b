/*
 * Carries a bank list and an optional cache map as a result.
 */
package app.payment.card

import vn.wellaren.paymentsdk.data.model.Bank

class BanksResult(val banks: List<Bank>, val cache: HashMap<String, Any>?) : BankResult()
