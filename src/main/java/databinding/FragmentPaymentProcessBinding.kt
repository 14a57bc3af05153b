/*
 * Binds the payment method screen by hand: inflate builds the layout, adds it to the parent on
 * request and finds the method list by its id.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import vn.wellaren.paymentsdk.R

/**
 * View binding of fragment_payment_process, the payment method screen: the list of methods.
 */
class FragmentPaymentProcessBinding(
    private val root: FrameLayout,
    val paymentProcessRecyclerView: RecyclerView
) : ViewBinding {
    override fun getRoot(): FrameLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPaymentProcessBinding {
            // Inflating with attach false returns the layout's own root rather than the parent.
            val root = inflater.inflate(R.layout.fragment_payment_process, parent, false)
            // attachToParent true needs a non-null parent.
            if (attachToParent) parent!!.addView(root)
            return FragmentPaymentProcessBinding(root as FrameLayout, root.findViewById(R.id.payment_process_recycler_view))
        }
    }
}
