package app.di

import io.reactivex.Single
import vn.wellaren.paymentsdk.data.model.Bank

class BankCodeFinder(
    val bankCode: String,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                val banks = o as List<Bank>
                // Mode 0 returns the first matching bank wrapped in a list, or the unchanged list
                // when none match.
                val bank = banks.find { it.bankCode.equals(bankCode, true) }
                return if (bank != null) {
                    Single.just(listOf(bank))
                } else {
                    Single.just(banks)
                }
            }
            else -> {
                // Mode 1 is a plain equality test against bankCode.
                val bankCodeStr = o as String
                return bankCodeStr == bankCode
            }
        }
    }
}
