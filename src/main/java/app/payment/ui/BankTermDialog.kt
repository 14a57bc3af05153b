/*
 * A dialog that shows terms and conditions and cannot be cancelled by the user; `termType` picks
 * which title and body text it shows. The caller sets `termType`, `termText`, the two labels and
 * the callbacks before the view is created, because `onViewCreated` looks up the views and calls
 * `bindViews`, which reads them once. Each button first dismisses the dialog and then calls its
 * own callback, if one is set.
 */
package app.payment.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import app.payment.IdResources
import app.payment.LayoutResources
import app.payment.StringArrayResources
import app.payment.StringIds
import textutil.trimText
import vn.wellaren.core.R
import vn.wellaren.core.widget.WellarenButton

class BankTermDialog : DialogFragment() {

    lateinit var tvTitle: AppCompatTextView
    lateinit var tvTermCondition: AppCompatTextView
    lateinit var btnPositive: WellarenButton
    lateinit var btnNegative: WellarenButton

    /**
     * When null, a button only closes the dialog and nothing else runs.
     */
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    /**
     * The default of -1 matches neither constant, so `bindViews` leaves the title and body as the
     * layout inflates them and sets only the buttons.
     */
    var termType = -1
    /**
     * Only the installment branch reads this; the other type ignores it.
     */
    var termText: String = ""
    /**
     * An empty label hides the positive button and its separator.
     */
    var positiveLabel: String = ""
    var negativeLabel: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside the dialog do not close it; the buttons do, through
        // `dismiss()`.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(LayoutResources.py_dialog_bank_term, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All four lateinit views must be assigned here before `bindViews`, which touches every
        // one of them.
        btnPositive = view.findViewById(IdResources.btn_positive)
        btnNegative = view.findViewById(IdResources.btn_negative)
        tvTitle = view.findViewById(IdResources.tv_title)
        tvTermCondition = view.findViewById(IdResources.tv_term_condition)

        bindViews()
    }

    fun bindViews() {
        when (termType) {
            TERM_TYPE_INSTALLMENT -> {
                tvTitle.text =
                    requireContext().getString(StringIds.text_installment_term_and_condition)
                tvTermCondition.text = termText
                // This turns web addresses in the term text into link spans; setting
                // `LinkMovementMethod` on the next line is what lets a tap on them open the link.
                Linkify.addLinks(tvTermCondition, Linkify.WEB_URLS)
                tvTermCondition.movementMethod = LinkMovementMethod.getInstance()
            }

            TERM_TYPE_WELLAREN -> {
                tvTitle.text = requireContext().getString(R.string.py_text_wellaren)
                // The body comes from a string array resource handed to `trimText`, along with a
                // lambda that calls `showLoading(true)`; when that lambda runs is up to
                // `trimText`.
                tvTermCondition.trimText(
                    StringArrayResources.text_array_confirm_term_and_conditions_continue,
                    true
                ) {
                    showLoading(true)
                }
            }
        }

        // Hide positive button and separator when there is no positive label
        if (positiveLabel.isEmpty()) {
            btnPositive.visibility = View.GONE
            // The fragment's `view` is null until `onCreateView` returns, and the separator may
            // not exist, so the `?.` calls just skip the change in either case.
            view?.findViewById<View>(IdResources.line_separator)?.visibility = View.GONE
        } else {
            btnPositive.text = positiveLabel
        }
        btnNegative.text = negativeLabel

        // `dismiss()` is called before the callback, so `onConfirm` runs while the dialog is
        // already being removed.
        btnPositive.setOnClickListener {
            dismiss()
            onConfirm?.invoke()
        }
        btnNegative.setOnClickListener {
            dismiss()
            onCancel?.invoke()
        }

    }

    companion object {
        /**
         * These are the accepted values for `termType`; any other value skips the title and body
         * setup.
         */
        const val TERM_TYPE_INSTALLMENT = 1
        const val TERM_TYPE_WELLAREN = 2
    }
}
