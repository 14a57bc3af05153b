/*
 * Carries a bank list that the reducer puts into the selected payment method.
 */
package app.state3

import vn.wellaren.paymentsdk.data.model.Bank

class BanksAction(val banks: List<Bank>) : Result()
