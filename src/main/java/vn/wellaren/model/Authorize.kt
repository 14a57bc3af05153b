package vn.wellaren.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The signature of a request body: its checksum and the merchant that signed it.
 */
class Authorize private constructor(
    @Expose @SerializedName("checksum") val checksum: String,
    @Expose @SerializedName("merchantId") val merchantId: String
) {
    companion object {
        @JvmStatic
        fun create(checksum: String, merchantId: String) = Authorize(checksum, merchantId)
    }
}
