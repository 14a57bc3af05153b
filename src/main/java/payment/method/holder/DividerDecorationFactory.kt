/*
 * Makes a DividerDecoration from the view's context and 50f passed through dpToPx; holders create
 * it lazily, once each.
 */
package payment.method.holder

import android.view.View
import app.ui.widget.DividerDecoration
import vn.wellaren.core.util.dpToPx

class DividerDecorationFactory(val view: View) : () -> DividerDecoration {
  override fun invoke(): DividerDecoration {
    return DividerDecoration(
      view.context, 50f.dpToPx().toFloat()
    )
  }
}
