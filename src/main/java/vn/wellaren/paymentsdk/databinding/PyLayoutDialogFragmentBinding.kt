/*
 * Exposes the dialog layout's title, message, container and both buttons, typed as the SDK's own
 * widget classes.
 */
package vn.wellaren.paymentsdk.databinding

import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import vn.wellaren.core.widget.WellarenButton
import vn.wellaren.core.widget.WellarenTextView

/**
 * View binding of py_layout_dialog_fragment, the SDK's alert dialog.
 */
class PyLayoutDialogFragmentBinding(
    private val rootView: RelativeLayout,
    val negativeButton: WellarenButton,
    val positiveButton: WellarenButton,
    val container: LinearLayout,
    val messageView: WellarenTextView,
    val titleView: WellarenTextView
) : ViewBinding {
    /**
     * Returns the root passed in; the binding inflates nothing itself, so its builder must pass
     * views from one layout.
     */
    override fun getRoot(): RelativeLayout = rootView
}
