package vn.wellaren.core.util

/**
 * Carries a value that may be null through streams that do not accept null.
 */
data class Optional<T>(val value: T)
