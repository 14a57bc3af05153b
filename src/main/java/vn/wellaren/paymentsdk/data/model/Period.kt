/*
 * Holds one period with its minimum and maximum amounts, read from the Period, MinAmount and
 * MaxAmount keys; every field is nullable and defaults to null.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Period(
    @Expose
    @SerializedName("Period")
    val period: Int? = null,
    @Expose
    @SerializedName("MinAmount")
    val minAmount: Double? = null,
    @Expose
    @SerializedName("MaxAmount")
    val maxAmount: Double? = null
) : Parcelable
