package app.wellaren.ui

import app.payment.base.PaymentBaseActivity
import vn.wellaren.core.service.ProgressService

/*
 Creates the layout visibility callbacks (type 0) or a progress service (any other type)
 */
internal class ComponentFactory(private val sdkContainer: PaymentBaseActivity<*>, private val type: Int) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            // Only 0 gives the callbacks; every other value, negatives included, gives a
            // ProgressService.
            0 -> LayoutVisibilityCallbacks(sdkContainer)
            else -> {
                ProgressService(sdkContainer)
            }
        }
    }
}
