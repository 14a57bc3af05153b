package app.pay.ui

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.DialogFragment

/**
 * The dialog a payment DialogFragment shows. Back closes it only when both the fragment and the
 * dialog are cancelable.
 */
class FragmentDialog(private val fragment: DialogFragment, context: Context, theme: Int) :
    Dialog(context, theme) {

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (fragment.isCancelable) super.onBackPressed()
    }
}
