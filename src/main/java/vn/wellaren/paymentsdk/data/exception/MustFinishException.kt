/*
 * Error that hands its code, a group type and the full ResponseObject to whoever catches it.
 */
package vn.wellaren.paymentsdk.data.exception

import vn.wellaren.model.WellarenException
import vn.wellaren.paymentsdk.data.model.ResponseObject

class MustFinishException(code: Int, val groupType: Int, val responseObject: ResponseObject) :
    WellarenException(code = code)
