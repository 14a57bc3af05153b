/*
 * Gson and Parcelable model for an external payment app, mapping its app code to an app link
 * scheme and an Android package name.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class SupportedApp(
    @Expose
    @SerializedName("AppCode")
    val appCode: String = "",
    @Expose
    @SerializedName("ApplicationName")
    val appName: String = "",
    @Expose
    @SerializedName("Logo")
    val logo: String = "",
    @Expose
    @SerializedName("IsSupportDeeplink")
    val isSupportedDeepLink: Boolean = false
): Parcelable {

    /**
     * Only "ZALOPAY" has a fixed scheme; every other code returns the caller's defaultSchema
     * unchanged.
     */
    fun getAppSchema(defaultSchema: String): String = when (appCode) {
        "ZALOPAY" ->"zalopay://pay"
        else -> defaultSchema
    }

    /**
     * Matches the code exactly and case-sensitively; an unknown code gives "", as does the default
     * empty appCode.
     */
    val appPackageName: String
        get() = when (appCode) {
            "MOMO" -> "com.mservice.momotransfer"
            "ZALOPAY" -> "vn.com.vng.zalopay"
            "AIRPAY" -> "com.beeasy.toppay"
            "FOXA1" -> "com.ftel.foxpay"
            "VPBA1" -> "com.vnpay.vpbankonline"
            "WELLAREN" -> "vn.wellaren"
            "SMARTPAY" -> "vn.com.paysmart"
            else -> ""
        }
}
