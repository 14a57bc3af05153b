/*
 * Holds the merchant's credentials, its target environment and an optional order converter, all
 * fixed once built. Instances come only from the Builder that newBuilder() returns. Its setters
 * overwrite fields, and build() passes them on without checks.
 */
package vn.wellaren.model

/**
 * The merchant the SDK pays for, the server environment and the converter of the host's orders.
 */
class WellarenMerchant private constructor(
    val merchantId: String,
    val secretKey: String,
    val environment: WellarenEnvironment,
    val converter: OrderConverter?
) {
    val isDevMode: Boolean
        get() = environment == WellarenEnvironment.DEVELOPMENT

    class Builder {
        private var merchantId: String = ""
        private var secretKey: String = ""
        /**
         * Left unset, the environment is PRODUCTION, so isDevMode is false unless DEVELOPMENT is
         * chosen.
         */
        private var environment: WellarenEnvironment = WellarenEnvironment.PRODUCTION
        /**
         * Stays null unless converter() is called, so readers of the built merchant must handle
         * null.
         */
        private var converter: OrderConverter? = null

        fun merchantId(merchantId: String) = apply { this.merchantId = merchantId }
        fun secretKey(secretKey: String) = apply { this.secretKey = secretKey }
        fun environment(environment: WellarenEnvironment) = apply { this.environment = environment }
        fun converter(converter: OrderConverter) = apply { this.converter = converter }
        fun build() = WellarenMerchant(merchantId, secretKey, environment, converter)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
