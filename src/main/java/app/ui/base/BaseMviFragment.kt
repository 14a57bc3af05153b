/*
 * Base for the SDK's screens that run in a container or as a dialog. It inflates a view binding
 * through the constructor factory and keeps lazily resolved links to the context, the host
 * activity and a permission helper. On resume it writes the host's title and subtitle. Host
 * features are reached through headerView, which is null unless the activity is a
 * PaymentBaseActivity, so title updates and error dialogs do nothing under other hosts. The
 * companion holds helpers for error and confirm dialogs and for hiding the clear icons of edit
 * fields, which onStop runs over the whole view tree.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import app.payment.IdResources
import app.payment.StringIds
import app.payment.base.PaymentBaseActivity
import app.ui.widget.PermissionRequest

import androidx.viewbinding.ViewBinding

import mvi.DialogCallbackAdapter

import vn.wellaren.core.R
import vn.wellaren.core.ext.gone
import vn.wellaren.core.ext.visible
import vn.wellaren.core.widget.ClearableEditText
import vn.wellaren.core.widget.WellarenAlertDialog
import vn.wellaren.core.widget.WellarenTextView
import vn.wellaren.paymentsdk.ui.home.WellarenPaymentSDKActivity
import vn.wellaren.paymentsdk.ui.transfer.PayTransferActivity

/**
 * Fragment base (in a container, or shown as a dialog) that inflates its binding through the
 * constructor's factory and fills the host activity's title and subtitle views on resume.
 */
abstract class BaseMviFragment<VB : ViewBinding>(
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroy; binding throws while it is null.
     */
    private var viewBinding: VB? = null

    /** The binding of the view; only valid between onCreateView and onDestroy. */
    val binding: VB
        get() = viewBinding!!

    fun viewBinding(): VB = binding

    /** The context, resolved once on first use. */
    val contextLazy: Lazy<Context> = lazy { requireContext() }

    /** The host activity, resolved once on first use; null while detached. */
    val activityLazy: Lazy<androidx.fragment.app.FragmentActivity?> = lazy { activity }

    /**
     * requireContext throws when the fragment is not attached.
     */
    val appContext: Context
        get() = requireContext().applicationContext

    /**
     * Created on first use with this fragment as its owner; onRequestPermissionsResult reads its
     * request code, permission and callbacks.
     */
    val permissionRequest: Lazy<PermissionRequest> = lazy {
        PermissionRequest(this@BaseMviFragment)
    }

    private val actionHandler: Lazy<NetworkActionHandler?> = lazy {
        NetworkActionHandler(this@BaseMviFragment.getContext())
    }

    /**
     * Cached after the first read, so a null from an unattached or foreign host stays null for the
     * fragment's life.
     */
    val headerView: Lazy<PaymentBaseActivity<*>?> = lazy {
        this@BaseMviFragment.getActivity() as? PaymentBaseActivity<*>
    }

    /** The SDK activity that hosts this screen. */
    val baseActivity: PaymentBaseActivity<*>
        get() = requireActivity() as PaymentBaseActivity<*>

    /**
     * -1 means the screen sets no title; onResume then leaves the title view untouched.
     */
    open fun getTitleResId(): Int = -1

    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val inflated = this.inflater(inflater, group, false)
        this.viewBinding = inflated
        return inflated.root
    }

    override fun onDestroy() {
        super.onDestroy()
        this.viewBinding = null
    }

    override fun onPause() {
        super.onPause()
        val view = headerView.value
        if (view != null) {
            view.callbacks = null
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val requester = permissionRequest.value
        if (requestCode == requester.requestCode) {
            // Only the first permission and first grant result are checked, as for a
            // single-permission request; empty arrays give null.
            val permission = if (permissions.size == 0) null else permissions[0]
            if (permission == requester.permission) {
                val result = if (grantResults.size == 0) null else grantResults[0]
                // 0 is PackageManager.PERMISSION_GRANTED; a missing result falls through to the
                // denied branch.
                if (result != null && result == 0) {
                    val action = requester.onGranted
                    if (action != null) {
                        action.invoke()
                        return
                    }
                    return
                }
                // True when the system would not show a rationale, which after a denial usually
                // means the user chose not to be asked again.
                val shouldNotAsk = !requester.fragment.shouldShowRequestPermissionRationale(requester.permission)
                val denied = requester.onDenied
                if (denied != null) {
                    denied.invoke(shouldNotAsk)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (this.getActivity() != null) {
            val activity = this.getActivity()
            if (activity != null && !activity.isFinishing()) {
                val headerView = headerView.value
                if (headerView != null) {
                    val titleResId = getTitleResId()
                    val subTitleResId = this.subTitleResId
                    if (titleResId != -1) {
                        // The host's title and subtitle views are looked up once and cached on the
                        // host, so later screens reuse them.
                        if (headerView.titleView == null) {
                            headerView.titleView = headerView.findViewById(IdResources.textView_title) as WellarenTextView?
                        }
                        val titleView = headerView.titleView
                        titleView?.text = headerView.getString(titleResId)
                    }
                    // With subTitleResId of -1 the subtitle view is hidden; otherwise it is
                    // filled, shown, and the method returns early.
                    if (subTitleResId != -1) {
                        if (headerView.messageView == null) {
                            headerView.messageView = headerView.findViewById(IdResources.textView_subtitle) as WellarenTextView?
                        }
                        val messageView = headerView.messageView
                        messageView?.text = headerView.getString(subTitleResId)
                        if (headerView.messageView == null) {
                            headerView.messageView = headerView.findViewById(IdResources.textView_subtitle) as WellarenTextView?
                        }
                        val messageView2 = headerView.messageView
                        messageView2?.visible()
                        return
                    }
                    if (headerView.messageView == null) {
                        headerView.messageView = headerView.findViewById(IdResources.textView_subtitle) as WellarenTextView?
                    }
                    val messageView3 = headerView.messageView
                    messageView3?.gone()
                }
            }
        }
    }

    override fun onStop() {
        // Walks the whole view tree so every ClearableEditText hides its clear icon when the
        // screen stops.
        Companion.clearEditTextIcons(getView())
        super.onStop()
    }

    /**
     * Does nothing if the host is not a PaymentBaseActivity. The listener is tied to this
     * fragment's lifecycle and keyed by the alert dialog's positive-button key, so the callback
     * receives the same throwable once that result arrives.
     */
    internal fun handleError(throwable: Throwable, callback: ((Throwable) -> Unit)? = null) {
        val activity = headerView.value
        if (activity != null) {
            activity.showPaymentError(throwable)
            // The callback runs when the error dialog is closed with its button.
            if (callback != null) {
                activity.supportFragmentManager.setFragmentResultListener(
                    vn.wellaren.paymentsdk.widget.WellarenAlertDialogFragment.WELLAREN_ALERT_DIALOG_FRAGMENT_POSITIVE_KEY, this
                ) { _, _ -> callback(throwable) }
            }
        }
    }

    internal val subTitleResId: Int = -1

    companion object {
        /**
         * Shows the error over the fragment's activity; the callback gets the error dialog when the
         * user closes it with its button.
         */
        fun handleError(fragment: BaseMviFragment<*>, throwable: Throwable, callback: ((android.app.Dialog) -> Unit)? = null) {
            // Adapts the dialog callback: when the positive result fires, it finds the alert by
            // its "WellarenAlertDialogFragment" tag and passes that fragment's dialog, or does
            // nothing if it is gone or has no dialog.
            fragment.handleError(throwable, callback?.let { onClose ->
                { _: Throwable ->
                    val alert = fragment.headerView.value?.supportFragmentManager?.findFragmentByTag("WellarenAlertDialogFragment")
                    (alert as? DialogFragment)?.dialog?.let(onClose)
                }
            })
        }

        /**
         * Builds a confirm-mode alert titled with text_payment_sdk_title; only the positive button
         * runs the listener, while the negative one is labeled with py_text_close.
         */
        fun showConfirmDialog(
            fragment: BaseViewModelFragment<*>,
            context: Context,
            messageRes: Int,
            positiveButtonTitleRes: Int,
            positiveButtonListener: () -> Unit
        ) {
            WellarenAlertDialog.Builder(context)
                .setConfirmMode(true)
                .setTitle(context.getString(StringIds.text_payment_sdk_title))
                .setMessage(context.getString(messageRes))
                .setPositiveButtonTitle(positiveButtonTitleRes)
                .setPositiveButtonListener(DialogCallbackAdapter(positiveButtonListener))
                .setNegativeButtonTitle(R.string.py_text_close)
                .create()
                .show()
        }

        /**
         * Recurses depth-first into every child of each ViewGroup; a null view ends that branch.
         */
        fun clearEditTextIcons(view: View?) {
            if (view != null) {
                if (view is ClearableEditText) {
                    view.showClearIcon(false)
                }
                if (view is ViewGroup) {
                    val group = view
                    var i = 0
                    val childCount = group.childCount
                    while (i < childCount) {
                        clearEditTextIcons(group.getChildAt(i))
                        i++
                    }
                }
            }
        }
    }

    /**
     * Returns the navigator of a WellarenPaymentSDKActivity or PayTransferActivity host; any other
     * host, or none, throws ClassCastException, so callers must know their host type.
     */
    internal fun findHostDelegate(): Any {
        if (this.activity is WellarenPaymentSDKActivity) {
            return (getActivity() as WellarenPaymentSDKActivity).navigator
        }
        if (this.activity is PayTransferActivity) {
            return (getActivity() as PayTransferActivity).navigator
        } else {
            throw ClassCastException()
        }
    }
}
