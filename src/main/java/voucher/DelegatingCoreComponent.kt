/*
 * Wraps a ServiceLocator and forwards all of its members to it by delegation. It adds two lazily
 * built voucher objects, a reducer and a VoucherBannerLoader, and each is created once on first
 * read.
 */
package voucher

import app.di.ServiceLocator
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import voucher2.VoucherReducer

class DelegatingCoreComponent(val coreComponent: ServiceLocator) :
    ServiceLocator by coreComponent {

    val reducer: VoucherReducer by lazy(StateFactory.FACTORY)

    val viewModel: VoucherBannerLoader by lazy {
        val paymentService = coreComponent.imageService
        val paymentSdk = WellarenPaymentSDK
        // The payment client comes from the SDK's core component, not from the wrapped one, and a
        // null client throws here.
        val paymentRepo = paymentSdk.coreComponent.paymentClient!!
        VoucherBannerLoader(
            paymentRepo,
            paymentService,
            paymentSdk.instance.getPaymentOption()
        )
    }

    /** Wraps the SDK's core component, as [CoreComponentProvider] does. */
    constructor() : this(WellarenPaymentSDK.coreComponent)

    val bannerLoader: VoucherBannerLoader
        get() = viewModel

    val voucherReducer: VoucherReducer
        get() = reducer
}
