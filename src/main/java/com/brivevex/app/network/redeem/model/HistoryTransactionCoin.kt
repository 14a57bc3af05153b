/*
 * Gson model for one coin transaction record that extends HistoryCoin like HistoryCoinChange. It
 * keeps the amount as a Double and its times as unparsed strings.
 */
package com.brivevex.app.network.redeem.model

import com.brivevex.app.ui.feature.redeem.model.HistoryCoin

import com.google.gson.annotations.SerializedName

/**
 * point, mall_id, tenant_id, amount and status have no annotation, so Gson matches keys equal to
 * those names; tenantTitle and mallMame are TemplateLocalize objects.
 */
data class HistoryTransactionCoin(var point: Int,
                                  var mall_id: Int,
                                  var tenant_id: Int,
                                  var amount: Double,
                                  var status: Int,
                                  @SerializedName("transaction_code")var transactionCode: String,
                                  @SerializedName("purchase_at") var purchaseAt: String,
                                  @SerializedName("created_at")var createdAt: String,
                                  @SerializedName("purchase_type") var purchaseType: String,
                                  @SerializedName("transaction_time") var transactionTime: String,
                                  @SerializedName("tenant_title")var tenantTitle: TemplateLocalize,
                                  @SerializedName("mall_name")var mallMame: TemplateLocalize)  : HistoryCoin()
