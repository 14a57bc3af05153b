package state

import app.payment.state3.QrScreenResult

/** A check of the QR payment screen answered yes; the screen state stays as it is. */
object SuccessState : QrScreenResult()
