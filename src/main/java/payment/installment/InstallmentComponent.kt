/*
 * Provides the installment screen's dependencies. Screen-level objects are created lazily, and
 * each shared-service getter forwards to the core locator passed in. ComponentProvider creates one
 * of these per call, from the fragment and the SDK's core component.
 */
package payment.installment

import callbacks.FragmentCallback
import payment.PaymentClient
import app.di.ServiceLocator
import app.payment.state2.InstallmentReducer
import app.ui.widget.PageScaleHolder
import app.storage.PaymentPreferences
import qrcode.QrCodeRenderer
import installment.InstallmentFragment
import vn.wellaren.core.service.EncryptionService
import vn.wellaren.core.service.ImageService
import vn.wellaren.paymentsdk.data.model.PaymentOption
import vn.wellaren.paymentsdk.data.model.TokenManager

public class InstallmentComponent : ServiceLocator {
  public val coreComponent: ServiceLocator

  public val reducer: Lazy<InstallmentReducer>

  /**
   * The interactor, progressService and presenter are typed Any, so readers must cast them to the
   * concrete type they expect.
   */
  public val interactor: Lazy<Any>

  public val paymentOption: Lazy<PaymentOption>

  public val progressService: Lazy<Any>

  public val presenter: Lazy<Any>

  /**
   * Every lazy runs on first access, so the constructor builds nothing. The presenter and
   * interactor come from StateFactory only when read.
   */
  public constructor(fragment: InstallmentFragment, coreComponent: ServiceLocator) {
    this.coreComponent = coreComponent
    // The reducer and payment option come from singleton initializers. ReducerProvider still makes
    // a separate InstallmentReducer for each component, and the option is read from the SDK
    // instance at first access.
    this.reducer = lazy(ReducerProvider)
    // StateFactory receives this component itself, with selector 0 for the interactor and 1 for
    // the presenter.
    this.interactor = lazy(StateFactory(this, 0))
    this.paymentOption = lazy(PaymentOptionProvider2)
    // Among the lazies, only the progress service's initializer holds the fragment.
    // FragmentCallback is given selector 13.
    this.progressService = lazy(FragmentCallback(fragment, 13))
    this.presenter = lazy(StateFactory(this, 1))
  }

  /**
   * Each override forwards to the core locator on every call, with no caching in this class.
   */
  public override fun getPaymentPreferences(): PaymentPreferences =
        coreComponent.paymentPreferences

  public override fun getEncryptionService(): EncryptionService =
        coreComponent.encryptionService

  public override fun getImageService(): ImageService =
        coreComponent.imageService

  public override fun getQrCodeRenderer(): QrCodeRenderer =
        coreComponent.qrCodeRenderer

  public override fun getTokenManager(): TokenManager =
        coreComponent.tokenManager

  public override fun getPageScaleHolder(): PageScaleHolder =
        coreComponent.pageScaleHolder

  public override fun getPaymentClient(): PaymentClient =
        coreComponent.paymentClient
}
