/*
 * Builder picks the base URL from the environment and collects call adapter factories and
 * interceptors; build then assembles a new OkHttpClient and Retrofit from them on every call.
 */
package vn.wellaren.core.service

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import vn.wellaren.core.helper.GsonProvider
import vn.wellaren.core.util.Ln
import vn.wellaren.model.WellarenEnvironment

/**
 * Builds the Retrofit instance of the payment server of the chosen environment.
 */
class RetrofitService private constructor(
    private val baseUrl: String,
    private val debugMode: Boolean,
    private val factories: List<CallAdapter.Factory>,
    private val interceptors: List<Interceptor>
) {

    fun build(): Retrofit {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
        // Interceptors run in list order; the debug logger is added after them, so it sits nearest
        // the network and logs the status before the earlier interceptors see the response.
        interceptors.forEach { client.addInterceptor(it) }
        if (debugMode) {
            client.addInterceptor { chain ->
                chain.proceed(chain.request()).also { Ln.d("${it.request.url} -> ${it.code}") }
            }
        }
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.getInstance()))
        // Retrofit asks the call adapter factories in the order they were added and uses the first
        // one that handles a method's return type.
        factories.forEach { builder.addCallAdapterFactory(it) }
        return builder.build()
    }

    class Builder(private val context: Context) {
        private var environment = WellarenEnvironment.PRODUCTION
        private var debugMode = false
        private var factories: List<CallAdapter.Factory> = emptyList()
        private var interceptors: List<Interceptor> = emptyList()

        fun environment(environment: WellarenEnvironment) = apply { this.environment = environment }
        fun debugMode(debugMode: Boolean) = apply { this.debugMode = debugMode }
        fun factories(factories: List<CallAdapter.Factory>) = apply { this.factories = factories }
        fun interceptors(interceptors: List<Interceptor>) = apply { this.interceptors = interceptors }

        /**
         * when is used as an expression here, so it must cover every WellarenEnvironment value,
         * and a new value needs its own URL branch.
         */
        fun create() = RetrofitService(
            when (environment) {
                WellarenEnvironment.DEVELOPMENT -> DEVELOPMENT_URL
                WellarenEnvironment.PRODUCTION -> PRODUCTION_URL
            },
            debugMode, factories, interceptors
        )
    }

    companion object {
        /**
         * Retrofit requires a base URL ending in a slash, which both constants keep.
         */
        const val DEVELOPMENT_URL = "https://sandbox.wellaren.vn/"
        const val PRODUCTION_URL = "https://api.wellaren.vn/"
    }
}
