package app.payment.apps

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.payment.DrawableResources
import app.payment.IdResources
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import vn.wellaren.core.service.ImageService
import vn.wellaren.core.widget.WellarenImageView
import vn.wellaren.core.widget.WellarenTextView
import vn.wellaren.paymentsdk.data.model.SupportedApp

/**
 * The supported apps of the QR payment screen in the given item [layout]: each app's name and its
 * logo, loaded through [component]. A tap hands the app to [onClickApp].
 */
class AppItemAdapter(
    private val layout: Int,
    private val component: ImageService?,
    private val onClickApp: (SupportedApp?) -> Any?,
) : RecyclerView.Adapter<AppItemAdapter.AppHolder>() {

    val items: ArrayList<SupportedApp> = arrayListOf()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppHolder =
        AppHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    override fun onBindViewHolder(holder: AppHolder, position: Int) {
        val app = items[position]
        holder.app = app
        holder.nameText.text = app.appName
        holder.logoImage.setImageResource(DrawableResources.ic_placeholder_wrapped)
        if (app.logo.isNotEmpty() && component != null) {
            component.loadImage(app.logo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // A recycled holder that shows another app by now keeps its own logo.
                .subscribe({ if (holder.app === app) holder.logoImage.setImageBitmap(it) }, {})
        }
    }

    inner class AppHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logoImage: WellarenImageView = view.findViewById(IdResources.iv_app_logo)
        val nameText: WellarenTextView = view.findViewById(IdResources.tv_app_name)
        var app: SupportedApp? = null

        init {
            view.setOnClickListener { onClickApp(app) }
        }
    }
}
