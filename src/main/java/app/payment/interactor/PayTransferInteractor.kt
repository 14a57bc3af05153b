package app.payment.interactor

/**
 * What the bank transfer screen's presenter and its steps work with: the screen's component (a
 * TransferComponent: payment client, image service, content resolver) and the SDK's payment option.
 * The steps cast each to its type.
 */
class PayTransferInteractor(val component: Any?, val option: Any?)
