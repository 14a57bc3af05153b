package vn.wellaren.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields every SDK request carries: the user's language, the SDK version, the platform and the
 * time the request was built.
 */
open class WellarenRequest @JvmOverloads constructor(
    @Expose @SerializedName("Language") val language: Language,
    @Expose @SerializedName("Version") val version: String,
    @Expose @SerializedName("Platform") val platform: Int = PLATFORM_ANDROID,
    @Expose @SerializedName("Timestamp") val timestamp: Long = System.currentTimeMillis()
) {
    companion object {
        const val PLATFORM_ANDROID = 1
    }
}
