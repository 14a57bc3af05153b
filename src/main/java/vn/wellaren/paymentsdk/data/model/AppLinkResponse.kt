/*
 * Response with an app link URL and an app download URL, read from their JSON keys. Only
 * appLinkUrl can be reassigned.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import vn.wellaren.model.WellarenResponse

class AppLinkResponse(
    @Expose @SerializedName("AppLinkUrl") var appLinkUrl: String? = "",
    @Expose @SerializedName("AppDownloadUrl") val appDownloadUrl: String? = "") :
    WellarenResponse<Any>()
