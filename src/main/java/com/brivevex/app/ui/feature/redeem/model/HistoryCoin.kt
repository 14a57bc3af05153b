package com.brivevex.app.ui.feature.redeem.model

/**
 * Common base of the rows in the point history list: viewType 1 is a purchase transaction,
 * 2 a point change, 3 a month header. Rows are cloned before they are handed to the list differ.
 */
open class HistoryCoin : Cloneable {
    var id: Int = 0
    var viewType: Int = 0

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
