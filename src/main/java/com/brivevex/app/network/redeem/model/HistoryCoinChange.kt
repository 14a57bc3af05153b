/*
 * Gson model for one coin change record that maps snake_case JSON keys onto camelCase properties.
 * It extends HistoryCoin, as HistoryTransactionCoin does, so both can be used wherever a
 * HistoryCoin is expected. All dates are kept as unparsed strings.
 */
package com.brivevex.app.network.redeem.model

import com.brivevex.app.ui.feature.redeem.model.HistoryCoin

import com.google.gson.annotations.SerializedName

/**
 * earningRuleName is the only nullable property, so a null "name_earning_rule" value is allowed;
 * note that "created_at" lands in createAt.
 */
class HistoryCoinChange(@SerializedName("event_type")var eventType: String,
                        @SerializedName("event_action")var eventAction: String,
                        @SerializedName("type")var type: String,
                        @SerializedName("value")var value: Int,
                        @SerializedName("comment")var comment: String,
                        @SerializedName("status")var status: Int ,
                        @SerializedName("locked_till") var lockedTill : String,
                        @SerializedName("created_date")var createdDate : String,
                        @SerializedName("expires_at")var expiresAt: String,
                        @SerializedName("created_at")var createAt : String,
                        @SerializedName("transaction_code")var transactionCode: String,
                        @SerializedName("name_earning_rule") var earningRuleName : String?) : HistoryCoin()
