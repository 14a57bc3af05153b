package com.brivevex.app.network.redeem.model

import com.brivevex.app.ui.feature.redeem.model.HistoryCoin

import ef.c_2

/**
 * Both this and HistoryCoinChange extend HistoryCoin, so they can share one list. The unannotated
 * fields keep snake_case names, and amount is a Double, unlike the Int point.
 */
data class HistoryTransactionCoin(var point: Int,
                                  var mall_id: Int,
                                  var tenant_id: Int,
                                  var amount: Double,
                                  var status: Int,
                                  @c_2("transaction_code")var transactionCode: String,
                                  @c_2("purchase_at") var purchaseAt: String,
                                  @c_2("created_at")var createdAt: String,
                                  @c_2("purchase_type") var purchaseType: String,
                                  @c_2("transaction_time") var transactionTime: String,
                                  @c_2("tenant_title")var tenantTitle: TemplateLocalize,
                                  @c_2("mall_name")var mallMame: TemplateLocalize)  : HistoryCoin()
