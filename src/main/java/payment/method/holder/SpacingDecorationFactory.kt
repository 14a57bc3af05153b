/*
 * Makes a four-column GridSpacingDecoration, with edges included and spacing from a dimension
 * resource; each holder's spanCount must stay 4 to match it.
 */
package payment.method.holder

import android.view.View
import app.payment.DimenResources
import app.ui.widget.GridSpacingDecoration

class SpacingDecorationFactory(val view: View) : () -> GridSpacingDecoration {
  override fun invoke(): GridSpacingDecoration {
    return GridSpacingDecoration(
      spanCount = 4,
      spacing = view.resources.getDimensionPixelSize(DimenResources.py_spacing_8),
      includeEdge = true
    )
  }
}
