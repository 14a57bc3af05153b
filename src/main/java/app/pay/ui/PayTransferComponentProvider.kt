/*
 * Supplies a new TransferComponent on each call, built from the pay-transfer activity and the
 * SDK's shared core component.
 */
package app.pay.ui

import app.di.TransferComponent
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.ui.transfer.PayTransferActivity

/**
 * 为 [PayTransferActivity] 创建依赖组件。
 */
class PayTransferComponentProvider(
    private val activity: PayTransferActivity
) : () -> TransferComponent {

    override fun invoke(): TransferComponent =
        TransferComponent(activity, WellarenPaymentSDK.getCoreComponent())
}
