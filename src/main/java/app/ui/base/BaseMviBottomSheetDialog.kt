/*
 * Base bottom sheet that inflates its binding through a constructor factory, resolves a display
 * language and ties a presenter to its lifecycle. The language comes from the SDK's payment
 * option, else from saved state, else Vietnamese. It is saved again in onSaveInstanceState so a
 * recreated sheet can read it back. A presenter is made by createPresenter on the first lifecycle
 * callback that needs one. onStart attaches the view, onResume attaches it if needed, onPause
 * detaches it and onDestroy disposes and drops it. Subclasses must implement BaseCallback, since
 * the fragment casts itself to it.
 */
package app.ui.base

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import app.payment.ColorResources

import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import mvi.BaseCallback
import mvi.BasePresenter2

import com.google.android.material.bottomsheet.BottomSheetDialog

import vn.wellaren.core.ext.wrap
import vn.wellaren.model.Language
import vn.wellaren.paymentsdk.WellarenPaymentSDK

abstract class BaseMviBottomSheetDialog<VB : ViewBinding>(
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BottomSheetDialogFragment() {

    private var viewBinding: VB? = null

    /** The binding of the view; only valid while the view exists. */
    val binding: VB
        get() = viewBinding!!

    private var presenter: BasePresenter2? = null

    private var language: Language = Language.VIETNAMESE

    /**
     * Wraps the fragment's context with the resolved language; requireContext throws if the
     * fragment is not attached.
     */
    fun createLocalizedContext(): Context {
        return ContextWrapper(this.requireContext()).wrap(language)
    }

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val s = bundle?.getString("py_state_lang")
        // An unknown saved name gives null instead of failing, so the fallback chain still
        // applies.
        val language = if (s == null) null else try {
            Language.valueOf(s)
        } catch (th: Throwable) {
            null
        }
        val language2 = try {
            WellarenPaymentSDK.getInstance().getPaymentOption().language
        } catch (th2: Throwable) {
            null
        }
        // The SDK setting wins over the saved value; if both are missing, Vietnamese is used.
        this.language = language2 ?: language ?: Language.VIETNAMESE
        setStyle(STYLE_NORMAL, WellarenPaymentSDK.getInstance().getPaymentOption().styleResId)
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), getTheme())
        // The dim color is read through the localized context, so it comes from that language's
        // resources.
        val color = ContextCompat.getColor(createLocalizedContext(), ColorResources.py_colorDim)
        val window = dialog.window
        if (window != null) {
            window.statusBarColor = color
        }
        val window2 = dialog.window
        if (window2 != null) {
            // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
            window2.setLayout(-1, -1)
        }
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val inflated = this.inflater(inflater, group, false)
        viewBinding = inflated
        return inflated.root
    }

    final override fun onDestroy() {
        if (presenter == null) {
            presenter = createPresenter()
        }
        presenter?.dispose2()
        presenter = null
        super.onDestroy()
    }

    final override fun onPause() {
        super.onPause()
        if (presenter == null) {
            presenter = createPresenter()
        }
        presenter?.detachView()
    }

    final override fun onResume() {
        super.onResume()
        if (presenter == null) {
            presenter = createPresenter()
        }
        // Pairs with the detach in onPause; the plain attach happens in onStart.
        presenter?.attachViewIfNeeded(this@BaseMviBottomSheetDialog as BaseCallback)
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back by onCreate under the same key.
        outState.putString("py_state_lang", language.name)
    }

    final override fun onStart() {
        super.onStart()
        if (presenter == null) {
            presenter = createPresenter()
        }

        presenter?.attachView(this@BaseMviBottomSheetDialog as BaseCallback)
    }

    abstract fun createPresenter(): BasePresenter2
}
