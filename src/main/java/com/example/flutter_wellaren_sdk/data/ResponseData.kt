package com.example.flutter_wellaren_sdk.data

import serialization.Exposed
import serialization.JsonField
import vn.wellaren.paymentsdk.data.model.ResponseObject

/**
 * Gson-serialized payload returned to Dart. data is null when the SDK supplies none.
 */
data class ResponseData(
    @Exposed
    @JsonField("GroupType")
    val groupType: Int,
    @Exposed
    @JsonField("Data")
    val data: ResponseObject?
)
