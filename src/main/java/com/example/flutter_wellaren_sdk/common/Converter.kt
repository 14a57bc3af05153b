/*
 * Maps the plugin's OrderData to the SDK's Order, passing checksum, orderInfo and cashAmount in
 * that order. The cast throws for any other source type.
 */
package com.example.flutter_wellaren_sdk.common

import com.example.flutter_wellaren_sdk.data.OrderData
import vn.wellaren.model.Order
import vn.wellaren.model.OrderConverter

class Converter : OrderConverter {
    override fun <T : Any?> convert(source: T): Order {
        return (source as OrderData).let {
            Order(
                it.checksum,
                it.orderInfo,
                it.cashAmount
            )
        }
    }

    companion object {

        fun create(): Converter {
            return Converter()
        }
    }
}
