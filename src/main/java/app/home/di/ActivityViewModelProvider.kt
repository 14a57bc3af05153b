/*
 * Returns one of five activity-scoped objects, chosen by kind. Kind 0 builds a new HomeComponent
 * on each call from the activity's core component. Kind 1 gives the invoice presenter, 2 and 3 the
 * default factory and store, and any other kind the creation extras.
 */
package app.home.di

import app.di.ServiceLocator
import wellaren.navigation.InvoicePresenter
import vn.wellaren.paymentsdk.ui.home.WellarenPaymentSDKActivity

class ActivityViewModelProvider(
    private val activity: WellarenPaymentSDKActivity,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val coreComponent = activity.coreComponent.value as ServiceLocator
                HomeComponent(activity, coreComponent)
            }
            1 -> activity.homeComponent.invoicePresenter.value as InvoicePresenter
            2 -> activity.defaultViewModelProviderFactory
            3 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
