package vn.wellaren.model

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * A request body with its signature: the fields of the original body plus "authorize".
 */
object AuthorizeRequest {
    @JvmStatic
    fun create(authorize: Authorize, json: String): JsonObject {
        val body = JsonParser.parseString(json).asJsonObject
        body.add("authorize", Gson().toJsonTree(authorize))
        return body
    }
}
