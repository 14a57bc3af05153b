package state

import app.payment.state3.QrScreenResult

/** No QR image save was asked for: the QR payment screen stays as it is. */
object ImageIdleState : QrScreenResult()
