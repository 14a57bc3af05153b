/*
 * Fetches one service from a ServiceLocator, chosen by kind. Kinds 1 and 3 both give the
 * preferences, kind 0 the image service, and kind 2 or any unlisted kind the payment client.
 */
package app.di

import kotlin.jvm.internal.Lambda
import provider.ValueProvider

class CoreComponentProvider(
    val component: ServiceLocator,
    val kind: Int,
) : Lambda<Any?>(0), ValueProvider {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> component.getImageService()
            1 -> component.getPaymentPreferences()
            2 -> component.getPaymentClient()
            3 -> component.getPaymentPreferences()
            else -> component.getPaymentClient()
        }
    }

}
