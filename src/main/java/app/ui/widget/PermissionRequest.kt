package app.ui.widget

import androidx.fragment.app.Fragment

/**
 * The runtime permission a payment screen is asking for: which permission under which request
 * code, and what to run when it is granted or denied (denied gets whether the user chose not to
 * be asked again).
 */
class PermissionRequest(val fragment: Fragment) {
    var permission: String = ""
    var requestCode: Int = -1
    var onGranted: Function0<*>? = null
    var onDenied: Function1<Boolean, *>? = null
}
