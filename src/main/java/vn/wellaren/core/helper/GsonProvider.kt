package vn.wellaren.core.helper

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Gson of the payment server's bodies: every field goes under its SerializedName, since most
 * request classes (CreatePreOrderRequest, ActiveRequest ...) carry no @Expose.
 */
object GsonProvider {
    private val gson: Gson by lazy { GsonBuilder().create() }

    @JvmStatic
    fun getInstance(): Gson = gson
}
