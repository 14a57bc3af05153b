/*
 * Plain mutable holder pairing an Int resString with a String filterKey.
 */
package com.brivevex.app.network.redeem.model

class FilterCoin(
    var resString : Int,
    var filterKey : String
)
