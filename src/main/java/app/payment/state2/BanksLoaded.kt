package app.payment.state2

import vn.wellaren.paymentsdk.data.model.Bank

/**
 * Applying it replaces both the bank list and the cache.
 */
class BanksLoaded(val banks: List<Bank>, val cache: java.util.HashMap<String, List<Double>>?) :
    ExpiryResult()
