/*
 * Carries QR settings, which the reducer stores as they are in the view state.
 */
package app.state3

import vn.wellaren.paymentsdk.data.model.QrSettingResponse

class QrSettingAction(val qrSettingResponse: QrSettingResponse) : Result()
