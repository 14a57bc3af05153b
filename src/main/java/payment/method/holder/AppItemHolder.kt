/*
 * Holds one supported-app cell with its logo and name views and an app that starts null and is
 * filled in from outside. The click listener gets this holder, the adapter and the item callback,
 * so it can read app when the cell is tapped.
 */
package payment.method.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.payment.IdResources
import com.brivevex.app.ui.feature.point_system.register_member.enter_info.EnterInfoClickListener
import vn.wellaren.core.widget.WellarenImageView
import vn.wellaren.core.widget.WellarenTextView
import vn.wellaren.paymentsdk.data.model.SupportedApp

class AppItemHolder(
  adapter: SupportedAppAdapter,
  view: View,
  itemClick: (SupportedApp) -> Any?
) : RecyclerView.ViewHolder(view) {
  val logoImage = view.findViewById<WellarenImageView>(IdResources.iv_app_logo)
  val nameText = view.findViewById<WellarenTextView>(IdResources.tv_app_name)
  var app: SupportedApp? = null

  init {
    view.setOnClickListener(EnterInfoClickListener(this, adapter, itemClick, 4))
  }
}
