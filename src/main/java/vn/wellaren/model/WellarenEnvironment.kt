/*
 * Server environment; WellarenMerchant defaults to PRODUCTION and treats DEVELOPMENT as dev mode.
 */
package vn.wellaren.model

enum class WellarenEnvironment {
    DEVELOPMENT,
    PRODUCTION
}
