/*
 * Fails OkHttp calls early when the device has no usable network. Before each request it reads the
 * active network's capabilities from ConnectivityManager. It throws NetworkUnavailableException
 * when none are found, and otherwise lets the chain proceed.
 */
package vn.wellaren.core.service

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import okhttp3.Interceptor
import okhttp3.Response
import vn.wellaren.model.NetworkUnavailableException

internal class ConnectivityInterceptor(private val context: Context) : Interceptor {

    /**
     * Checks cellular first, then Wi-Fi, then VPN, so a network reporting several transports gets
     * the first match. Capabilities matching none of these count as other. A missing service or
     * null capabilities give TYPE_NOT_CONNECTED.
     */
    private fun getConnectionType(context: Context): Int {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork = connectivityManager?.activeNetwork
        val networkCapabilities = connectivityManager?.getNetworkCapabilities(activeNetwork)
        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return TYPE_CELLULAR_NETWORK
            }

            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return TYPE_WIFI_NETWORK
            }

            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return TYPE_VPN_NETWORK
            }

            return TYPE_OTHER_NETWORK
        }

        return TYPE_NOT_CONNECTED
    }

    /**
     * Only the not-connected code matters here; every other type code counts as online.
     */
    private val isOnline: Boolean
        get() = getConnectionType(context) != TYPE_NOT_CONNECTED

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isOnline) {
            // Throwing here ends the call before chain.proceed, so no request is sent.
            throw NetworkUnavailableException
        }
        return chain.proceed(chain.request())
    }

    companion object {
        private const val TYPE_NOT_CONNECTED = 0
        private const val TYPE_CELLULAR_NETWORK = 1
        private const val TYPE_WIFI_NETWORK = 2
        private const val TYPE_VPN_NETWORK = 3
        private const val TYPE_OTHER_NETWORK = 4
    }
}
