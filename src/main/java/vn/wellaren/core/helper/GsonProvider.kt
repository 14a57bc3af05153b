package vn.wellaren.core.helper

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider {
    private val gson: Gson by lazy { GsonBuilder().excludeFieldsWithoutExposeAnnotation().create() }

    @JvmStatic
    fun getInstance(): Gson = gson
}
