/*
 * View state carrying the loaded app auth info with its extra enrollment map.
 */
package payment.verify2

import vn.wellaren.paymentsdk.data.model.AppAuthInfo

class AuthInfoLoaded(val authInfo: AppAuthInfo, val enrollInfoEx: Map<*, *>) : ViewStateBase()
