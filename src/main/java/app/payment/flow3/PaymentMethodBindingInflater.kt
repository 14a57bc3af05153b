/*
 * Inflates the payment-method fragment layout and wraps it in a FragmentPaymentMethodBinding after
 * checking that the footer and the payment-method RecyclerView exist. It takes the (inflater,
 * parent, attach) arguments. The constructor is private, so the single shared instance is reached
 * through FACTORY.
 */
package app.payment.flow3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentPaymentMethodBinding
import app.binding.PciFooterBinding
import app.payment.IdResources
import app.payment.LayoutResources

public class PaymentMethodBindingInflater private constructor() :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentMethodBinding {
  public override fun invoke(
    inflater: LayoutInflater,
    root: ViewGroup?,
    attachToRoot: Boolean,
  ): FragmentPaymentMethodBinding {
    // The view is inflated with attach set to false and added to root by hand, so the returned
    // view stays the layout root. When attachToRoot is true, root must be non-null or !! throws.
    val view = inflater.inflate(LayoutResources.fragment_payment_method, root, false)
    if (attachToRoot) {
        root!!.addView(view)
    }
    val id0 = IdResources.layout_copyright
    val layout_copyright = view.findViewById<View?>(id0)
    // A missing required view throws NullPointerException naming its resource, so the layout and
    // these ids must stay in step.
    if (layout_copyright != null) {
      PciFooterBinding.bind(layout_copyright)
      } else{
      val resourceName = view.getResources().getResourceName(id0)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    val id1 = IdResources.recyclerView_payment_method
    val recyclerViewPaymentMethod = view.findViewById<RecyclerView?>(id1)
    val binding1: FragmentPaymentMethodBinding
    if (recyclerViewPaymentMethod != null) {
      // The layout's root view must be a RelativeLayout or the cast throws ClassCastException.
      binding1 = FragmentPaymentMethodBinding(view as RelativeLayout, recyclerViewPaymentMethod)
      } else{
      val resourceName = view.getResources().getResourceName(id1)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    return binding1
  }

  internal companion object {
    @JvmField
    public val FACTORY: PaymentMethodBindingInflater = PaymentMethodBindingInflater()
  }
}
