/*
 * Holds the payload the plugin serializes to JSON for Dart, under the keys GroupType and Data.
 */
package com.example.flutter_wellaren_sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import vn.wellaren.paymentsdk.data.model.ResponseObject

data class ResponseData(
    @Expose
    @SerializedName("GroupType")
    val groupType: Int,
    @Expose
    @SerializedName("Data")
    val data: ResponseObject?
)
