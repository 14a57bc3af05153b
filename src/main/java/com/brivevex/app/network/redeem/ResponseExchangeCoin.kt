/*
 * Holds an exchange type with its per-user total, weekly and daily limits.
 */
package com.brivevex.app.network.redeem

data class ResponseExchangeCoin(
        val type: String,
        var limit_per_user: Int,
        var limit_per_user_week: Int,
        var limit_per_user_day: Int,
)
