/*
 * Looks up the public addSuppressed method on Throwable once, when the object is first accessed,
 * and exposes it as addSuppressedMethod, or null when no matching method exists.
 */
package compat

import java.lang.reflect.Method

object SuppressedAccess {

    val addSuppressedMethod: Method? = findAddSuppressed()

    init {
        // getSuppressed is looked up, but the result is not kept
        for (method in Throwable::class.java.methods) {
            if (method.name == "getSuppressed") {
                break
            }
        }
    }

    private fun findAddSuppressed(): Method? {
        for (method in Throwable::class.java.methods) {
            // Requiring exactly one Throwable parameter selects that exact overload rather than
            // any method that merely shares the name.
            if (method.name == "addSuppressed" &&
                method.parameterTypes.size == 1 &&
                method.parameterTypes[0] == Throwable::class.java
            ) {
                return method
            }
        }
        return null
    }
}
