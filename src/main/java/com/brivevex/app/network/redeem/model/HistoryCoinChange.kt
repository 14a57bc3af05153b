package com.brivevex.app.network.redeem.model

import com.brivevex.app.ui.feature.redeem.model.HistoryCoin

import ef.c_2

/**
 * This is a plain class, so equality compares identity, unlike the HistoryTransactionCoin data
 * class. Only earningRuleName may be null, and all times stay unparsed Strings.
 */
class HistoryCoinChange(@c_2("event_type")var eventType: String,
                        @c_2("event_action")var eventAction: String,
                        @c_2("type")var type: String,
                        @c_2("value")var value: Int,
                        @c_2("comment")var comment: String,
                        @c_2("status")var status: Int ,
                        @c_2("locked_till") var lockedTill : String,
                        @c_2("created_date")var createdDate : String,
                        @c_2("expires_at")var expiresAt: String,
                        @c_2("created_at")var createAt : String,
                        @c_2("transaction_code")var transactionCode: String,
                        @c_2("name_earning_rule") var earningRuleName : String?) : HistoryCoin()
