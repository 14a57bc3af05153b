/*
 * Wraps the QR payment info as one QR screen result.
 */
package app.payment.state3

import flow.QrPaymentInfo

class QrWrapperState(val wrapper: QrPaymentInfo) : QrScreenResult()
