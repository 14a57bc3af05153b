/*
 * Builds an X509TrustManager that hands every client check, server check and accepted-issuer query
 * to the platform's default trust manager, and installs it on an OkHttpClient.Builder. The default
 * manager is created lazily, on the first check or issuer query that reaches the wrapper. Each
 * call to trust builds a fresh SSLContext from this single shared wrapper.
 */
package vn.wellaren.core.service

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

object TrustManager {
    /*
     * The platform's default trust manager, backed by the system trust store
     */
    private val defaultTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // Passing a null KeyStore makes the factory load the system's default trust store.
        factory.init(null as KeyStore?)
        // first() throws NoSuchElementException if the factory offers no X509TrustManager.
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    private val trustManager: X509TrustManager =
        /*
         * Trust manager that validates certificate chains against the default trust store
         */
        object : X509TrustManager {
            @Throws(CertificateException::class)
            override fun checkClientTrusted(
                chain: Array<X509Certificate>,
                authType: String
            ) {
                defaultTrustManager.checkClientTrusted(chain, authType)
            }

            @Throws(CertificateException::class)
            override fun checkServerTrusted(
                chain: Array<X509Certificate>,
                authType: String
            ) {
                defaultTrustManager.checkServerTrusted(chain, authType)
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return defaultTrustManager.acceptedIssuers
            }

        }

    val instance: X509TrustManager
        get() = trustManager

    /**
     * OkHttp is given the same trust manager as the socket factory, so its own chain handling
     * matches what the factory checks.
     */
    fun trust(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val managers = arrayOf<javax.net.ssl.TrustManager>(instance)
        val sc: SSLContext = SSLContext.getInstance("SSL")
        sc.init(null, managers, SecureRandom())
        builder.sslSocketFactory(sc.socketFactory, instance)
        // Host names are checked with the platform's default verifier.
        builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
        return builder
    }
}
