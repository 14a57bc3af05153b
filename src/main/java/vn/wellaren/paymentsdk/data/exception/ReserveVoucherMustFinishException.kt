/*
 * Error carrying a code, message and optional ReserveVoucherResponse; code has no default and
 * follows a defaulted parameter, so callers pass it by name.
 */
package vn.wellaren.paymentsdk.data.exception

import vn.wellaren.model.WellarenException
import vn.wellaren.paymentsdk.data.model.ReserveVoucherResponse

class ReserveVoucherMustFinishException(
    val reserveVoucherResponse: ReserveVoucherResponse? = null,
    code: Int,
    message: String = ""
) : WellarenException(code = code, message = message)
