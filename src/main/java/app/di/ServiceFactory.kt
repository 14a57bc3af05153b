/*
 * Builds one CoreComponent service per kind, reading the component's other lazy values as
 * dependencies. Encryption (1) feeds the Retrofit service (6), and that service feeds the payment
 * client (4). The client and the preferences (3) feed the interactor (0). The interactor and the
 * disposables feed the token manager (any kind above 6). Kinds 2 and 5 need only the application
 * and the merchant data.
 */
package app.di

import app.storage.PaymentPreferences
import app.storage.PaymentPreferences2
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Lambda
import payment.PaymentApi
import payment.PaymentClient
import provider.ValueProvider
import qrcode.QrCodeRenderer
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import vn.wellaren.core.service.AuthorizeInterceptor
import vn.wellaren.core.service.EncryptionService
import vn.wellaren.core.service.ImageService
import vn.wellaren.core.service.WellarenCallAdapterFactory
import vn.wellaren.core.service.ResponseInterceptor
import vn.wellaren.core.service.RetrofitService
import vn.wellaren.paymentsdk.data.model.TokenManager

class ServiceFactory(
    val component: CoreComponent,
    val kind: Int,
) : Lambda<Any?>(0), ValueProvider {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                var paymentClient: PaymentClient = component.paymentRepo.value as PaymentClient
                var paymentPreferences: PaymentPreferences =
                    component.preferences.value as PaymentPreferences
                PaymentInteractor(paymentClient, paymentPreferences)
            }

            1 -> EncryptionService(
                component.wellarenMerchant.merchantId,
                component.wellarenMerchant.secretKey
            )

            // getInstance is tried first. On any exception, the service is initialized with the
            // app context and the merchant's dev-mode flag, and then fetched again. If that second
            // fetch throws, the error propagates.
            2 -> try {
                ImageService.getInstance()
            } catch (e: Exception) {
                ImageService.initialize(
                    component.app.applicationContext,
                    component.wellarenMerchant.isDevMode
                )
                ImageService.getInstance()
            }

            // The preferences are built as PaymentPreferences2, the subtype that other classes
            // cast to when they read the promotion setting.
            3 -> PaymentPreferences2(
                component.app.applicationContext,
                component.gson.value as Gson
            )

            // Reading apiService here resolves the Retrofit service, whose build().create supplies
            // the PaymentApi implementation.
            4 -> PaymentClient(
                component.app.applicationContext,
                (component.apiService.value as RetrofitService).build()
                    .create(
                        PaymentApi::class.java
                    )
            )

            5 -> QrCodeRenderer(component.app.resources.displayMetrics)
            // Debug mode is forced off. Calls are adapted by the SDK's own factory and by an
            // RxJava2 factory that subscribes on the io scheduler. Both interceptors take the
            // component's encryption value.
            6 -> RetrofitService.Builder(component.app.applicationContext)
                .environment(component.wellarenMerchant.environment)
                .debugMode(false)
                .factories(
                    listOf(
                        WellarenCallAdapterFactory.create(),
                        RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
                    )
                )
                .interceptors(
                    listOf(
                        AuthorizeInterceptor(component.encryption.value as EncryptionService),
                        ResponseInterceptor(
                            component.encryption.value as EncryptionService
                        )
                    )
                ).create()

            else -> {
                var applicationContext = component.app.applicationContext
                var merchantId = component.wellarenMerchant.merchantId
                var paymentInteractor = component.paymentService.value as PaymentInteractor
                var disposables = component.disposables.value as CompositeDisposable

                // Reading the interactor here pulls in the payment client, the preferences and the
                // API service behind them.
                TokenManager(applicationContext, merchantId, paymentInteractor, disposables)
            }
        }
    }

}
