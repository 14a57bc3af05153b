/*
 * Carries one text in Vietnamese and English, under the JSON keys Content_vi and Content_en. Only
 * the Vietnamese text can be reassigned after construction.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Content(
        @SerializedName("Content_vi")
        @Expose
        var contentVi: String? = null,

        @SerializedName("Content_en")
        @Expose
        val contentEn: String? = null
) : Parcelable
