package common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Dialog fragment whose content view is inflated through its binding.
 */
abstract class BaseBindingDialogFragment<VB : ViewBinding>(
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : DialogFragment() {

    private var viewBinding: VB? = null

    /** The binding of the dialog's view; only valid while the view exists. */
    val binding: VB
        get() = viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = this.inflater(inflater, container, false)
        viewBinding = inflated
        return inflated.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
