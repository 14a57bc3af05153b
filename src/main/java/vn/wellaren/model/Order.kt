package vn.wellaren.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The order the host app asks the SDK to pay: its signed order info and the amount.
 */
@Parcelize
data class Order(
    val checksum: String,
    val orderInfo: String,
    val cashAmount: Double
) : Parcelable
