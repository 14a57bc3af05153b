/*
 * A bottom sheet dialog that lists the payment methods carried by a PaymentState and lets the user
 * pick a method and then a bank, saved card or app inside it. It returns either the choice or a
 * cancellation to the parent fragment manager as a fragment result, and then dismisses itself.
 * bindState fills one lazily created PaymentMethodAdapter, whose callbacks push row taps and item
 * taps onto selectionSubject and card-removal requests onto changeSubject. handleAction reacts to
 * actions by ticking rows, removing saved cards, re-emitting the current selection or posting the
 * result. The show listener in onCreateDialog assigns behavior, which updateSheetLayout reads, so
 * layout updates must not run before the dialog is shown.
 */
package selectmethod.ui

import payment.method.holder.BankAdapter
import payment.method.holder.SupportedAppAdapter
import payment.method.holder.TokenAdapter
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseMviBottomSheetDialog
import app.binding.MainScreenBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.R.id as MaterialIds
import app.payment.flow2.NoOp
import app.payment.flow2.PaymentState
import app.payment.flow2.RemoveToken
import app.payment.flow2.Signal
import io.reactivex.subjects.PublishSubject
import mvi.ActionHandler
import mvi.ActionMarker
import mvi.BasePresenter2
import app.payment.flow.PaymentPresenter
import app.payment.IdResources
import app.payment.StringIds
import select.ComponentInitializer
import select.HideButtonsInitializer
import payment.select.PaymentMethodAction
import payment.select.PaymentMethodAdapter
import payment.select.PaymentMethodViewHolder
import select.SelectMethodView
import payment.select.SelectPaymentMethodBinder
import select.SheetStateCallback
import vn.wellaren.core.R
import vn.wellaren.core.ext.gone
import vn.wellaren.core.ext.visible
import vn.wellaren.core.service.ProgressService
import vn.wellaren.core.widget.WellarenImageView
import vn.wellaren.core.widget.WellarenTextView
import vn.wellaren.paymentsdk.data.model.AppWrapper
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentToken
import vn.wellaren.paymentsdk.data.model.SupportedApp
import vn.wellaren.paymentsdk.data.model.ResponseObject
import vn.wellaren.paymentsdk.data.model.SelectPaymentMethodItem
import vn.wellaren.paymentsdk.data.model.SelectPaymentMethodResponse
import vn.wellaren.paymentsdk.data.model.TokenWrapper

/**
 * bindState and handleAction both receive the state typed as Any; bindState quietly ignores
 * anything that is not a PaymentState, while handleAction casts it directly.
 */
internal class SelectPaymentMethodDialog :
    BaseMviBottomSheetDialog<MainScreenBinding>(SelectPaymentMethodBinder), SelectMethodView, ActionHandler<Any> {

    /**
     * Stays null until the first bindState call creates the adapter, then holds that same
     * instance, so the RecyclerView is wired only once.
     */
    var adapterHolder: PaymentMethodAdapter? = null

    val cancelSubject: PublishSubject<Any> = PublishSubject.create()
    /**
     * Carries RemoveToken requests produced when the remove control of a saved card is tapped.
     */
    val changeSubject: PublishSubject<Any> = PublishSubject.create()

    /**
     * Each value pairs the adapter position of the method row with the chosen sub-item, or with
     * Empty when only the row was tapped or nothing inside it is selected.
     */
    val selectionSubject: PublishSubject<Pair<Int, SelectPaymentMethodItem?>> = PublishSubject.create()

    /**
     * Integer arithmetic gives 90% of the screen height; for a 2000 px screen that is 1800, and
     * the sheet's peek is later set to half of it, 900.
     */
    private val peekHeight by lazy {
        resources.displayMetrics.heightPixels * 90 / 100
    }
    /**
     * When true, setViewVisible hides every view it is given, whatever visibility is requested.
     */
    private val hideButtons by lazy(HideButtonsInitializer)

    private val viewModel by lazy(ComponentInitializer)
    /**
     * Assigned only in the show listener; any read before the dialog is shown throws
     * UninitializedPropertyAccessException.
     */
    lateinit var behavior: BottomSheetBehavior<FrameLayout>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(resources) {
            when (configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                }
            }
        }

        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)

        binding.amountView.text = createLocalizedContext().getString(StringIds.text_method_title)
        binding.subtitleView.text = createLocalizedContext().getString(R.string.py_text_done)
        binding.titleView.text = createLocalizedContext().getString(R.string.py_text_change)
        binding.footerView.text = createLocalizedContext().getString(StringIds.text_estimated_amount)
        binding.headerBinding.actionButton.text =
            createLocalizedContext().getString(StringIds.text_action_next)
        // findViewById returns null when the inflated layout has no such view, and the text is
        // then left unset.
        view.findViewById<WellarenTextView>(IdResources.textView_pci_dss)?.run {
            this.text = createLocalizedContext().getString(R.string.py_text_pci_dss)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Posts the same cancellation payload as Signal.Cancel: code -1, no data and the localized
     * cancel message. super then finishes the normal cancel handling.
     */
    override fun onCancel(dialog: DialogInterface) {
        val data = ResponseObject(
            code = -1,
            data = null,
            message = getString(StringIds.text_payment_status_cancel)
        )
        parentFragmentManager.setFragmentResult(
            "py_payment_select_method_cancel_key",
            bundleOf(
                "py_payment_select_method_cancel_data" to data
            )

        )

        super.onCancel(dialog)
    }

    var heightAnimator: ValueAnimator? = null

    // Sizes the sheet content and keeps the scroll view above the PCI footer.
    internal fun updateSheetLayout() {
        // A fit-to-contents sheet lets the content fill its parent; otherwise the content is fixed
        // to the peek height, e.g. 900 px.
        binding.coordinatorContent.layoutParams?.height =
            if (behavior.isFitToContents) ViewGroup.LayoutParams.MATCH_PARENT else behavior.peekHeight
        binding.coordinatorContent.requestLayout()

        // The footer is hidden before its visibility is read below, so the margin is computed from
        // the outcome of this call.
        setViewVisible(binding.headerBinding.pciFooter.root, false)

        val params = binding.scrollView.layoutParams as? CoordinatorLayout.LayoutParams
        // Reserves space equal to the footer's current height while it is shown so the scroll
        // content does not end underneath it.
        params?.bottomMargin = if (binding.headerBinding.pciFooter.root.visibility == View.VISIBLE) {
            binding.headerBinding.pciFooter.root.height
        } else {
            0
        }
        binding.scrollView.layoutParams = params
    }

    /**
     * Runs updateSheetLayout 200 ms later on the content view's queue; because it reads behavior,
     * scheduling it before the dialog is shown fails when it runs.
     */
    fun scheduleLayoutUpdate() {
        binding.coordinatorContent.postDelayed({ updateSheetLayout() }, 200L)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the base class creating a BottomSheetDialog; any other dialog type
        // throws ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The bottom-sheet frame is looked up only once the dialog is showing.
        dialog.setOnShowListener { di ->
            val bsd = di as BottomSheetDialog
            val bs = bsd.findViewById<FrameLayout>(
                MaterialIds.design_bottom_sheet
            )

            // The !! throws if the dialog has no design_bottom_sheet frame.
            behavior = BottomSheetBehavior.from<FrameLayout>(bs!!)

            // Half of the 90% value, so the sheet first opens at 45% of the screen height.
            behavior.peekHeight = peekHeight / 2
            binding.coordinatorContent.layoutParams.height =
                if (behavior.isFitToContents) ViewGroup.LayoutParams.MATCH_PARENT else behavior.peekHeight

            // Lets the window draw behind the system bars instead of being inset by them.
            WindowCompat.setDecorFitsSystemWindows(dialog.window!!, false)

            behavior.addBottomSheetCallback(SheetStateCallback(this, 0))
        }
        return dialog
    }

    /**
     * Finds the method row at methodPos, sets its check icon to visible or invisible, and hands
     * the sub-item selection to that row's nested list adapter. If the row is not laid out, the
     * holder is null and nothing changes.
     */
    private fun updateBankSelection(methodPos: Int, bankPos: Int, isChecked: Boolean) {
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(
            methodPos
        )

        val view = holder?.itemView?.let { rootView ->
            rootView.findViewById<WellarenImageView>(
                IdResources.imageView_check
            )?.apply {
                visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
            }

            rootView.let {
                it.findViewById<RecyclerView>(IdResources.rv_banks)
            }?.adapter
        }

        // The nested adapter may be a BankAdapter, a TokenAdapter or a SupportedAppAdapter, and
        // each needs its own branch even though they do the same thing. Any other adapter is
        // ignored.
        when (view) {
            is BankAdapter -> {
                view.selection = bankPos to isChecked
                // A bankPos of -1 still records the selection pair but skips the item refresh,
                // since no sub-item exists at -1.
                if (bankPos != -1) {
                    view.notifyItemChanged(bankPos)
                }
            }
            is TokenAdapter -> {
                view.selection = bankPos to isChecked
                if (bankPos != -1) {
                    view.notifyItemChanged(bankPos)
                }
            }
            is SupportedAppAdapter -> {
                view.selection = bankPos to isChecked
                if (bankPos != -1) {
                    view.notifyItemChanged(bankPos)
                }
            }
        }

    }

    /**
     * Each state's methods fill the sheet's list. A tapped row or a bank, card or app in it goes out
     * on selectionSubject; a saved card the user asks to remove goes out on changeSubject.
     */
    override fun bindState(state: Any) {
        // Anything that is not a PaymentState returns without rendering, and only the
        // PaymentMethod elements of its list are kept.
        val methods = ((state as? PaymentState) ?: return).paymentMethods.filterIsInstance<PaymentMethod>()
        // The three callbacks are for a row tap, which sends Empty, a remove tap, which sends
        // RemoveToken, and a sub-item tap, which maps the item to its wrapper. Positions come from
        // holder.adapterPosition at the moment of the tap.
        val adapter = adapterHolder ?: PaymentMethodAdapter(
            arrayListOf(),
            object : PaymentMethodAction {
                override fun invoke(holder: PaymentMethodViewHolder, item: Any?) {
                    selectionSubject.onNext(holder.adapterPosition to SelectPaymentMethodItem.Empty)
                }
            },
            object : PaymentMethodAction {
                override fun invoke(holder: PaymentMethodViewHolder, item: Any?) {
                    // The cast throws ClassCastException if this callback is ever invoked with an
                    // item that is not a PaymentToken.
                    changeSubject.onNext(RemoveToken(item as PaymentToken, holder.adapterPosition))
                }
            },
            object : PaymentMethodAction {
                override fun invoke(holder: PaymentMethodViewHolder, item: Any?) {
                    // An item of any other type is reported as Empty, together with the row's
                    // position.
                    selectionSubject.onNext(holder.adapterPosition to when (item) {
                        is Bank -> SelectPaymentMethodItem.ItemBank(item)
                        is PaymentToken -> SelectPaymentMethodItem.ItemToken(item)
                        is SupportedApp -> SelectPaymentMethodItem.ItemApp(item)
                        else -> SelectPaymentMethodItem.Empty
                    })
                }
            },
        ).also {
            adapterHolder = it
            // The layout manager and adapter are attached only when the adapter is first created.
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = it
        }
        // An equal list skips the refresh. Otherwise the contents are replaced in place and the
        // whole list is redrawn, because individual changes are not computed.
        if (adapter.paymentMethods != methods) {
            adapter.paymentMethods.clear()
            adapter.paymentMethods.addAll(methods)
            adapter.notifyDataSetChanged()
        }
    }

    override fun handleAction(action: ActionMarker, state: Any) {
        // A state that is not a PaymentState throws ClassCastException here.
        val pState = state as PaymentState
        when (action) {
            is NoOp -> {
                // Waits until just before the next draw, so that the row's view holder exists
                // after a rebind, and then ticks the given sub-item.
                binding.recyclerView.doOnPreDraw {
                    updateBankSelection(
                        action.methodPosition,
                        action.itemPosition,
                        true
                    )
                }
            }

            Signal.Select -> {
                // Re-emits the selection already held in the state. For example, with
                // selectedIndex 2 and a Token method with selectedItemIndex 1, it sends (2,
                // ItemToken(paymentTokens[1])). An index of -1, or a method type not listed, sends
                // Empty.
                val m: PaymentMethod = pState.methods[pState.selectedIndex].let { it as PaymentMethod }
                selectionSubject.onNext(
                    pState.selectedIndex to when (m) {
                        is PaymentMethod.Token -> {
                            if (pState.selectedItemIndex != -1) {
                                SelectPaymentMethodItem.ItemToken(
                                    m.paymentTokens[pState.selectedItemIndex]
                                )
                            } else {
                                SelectPaymentMethodItem.Empty
                            }
                        }
                        is PaymentMethod.DomesticCard,
                        is PaymentMethod.InternationalCard,
                        is PaymentMethod.Installment -> {
                            if (pState.selectedItemIndex != -1) {
                                SelectPaymentMethodItem.ItemBank(
                                    m.banks[pState.selectedItemIndex]
                                )
                            } else {
                                SelectPaymentMethodItem.Empty
                            }
                        }
                        else -> SelectPaymentMethodItem.Empty
                    }
                )
            }

            is RemoveToken -> {
                // Formats the confirmation message with the removed card's bankNumber.
                val message = getString(
                    StringIds.text_token_removed,
                    action.token.bankNumber
                )

                Toast.makeText(
                    requireActivity(),
                    message,
                    Toast.LENGTH_SHORT
                ).show()

                // The cast assumes the row is on screen; a null holder, or a missing tokenAdapter
                // on the next line, throws.
                binding.recyclerView.findViewHolderForAdapterPosition(
                    action.position
                ).let {
                    it as PaymentMethodViewHolder
                }.also {
                    val tokenAdapter = it.tokenAdapter!!
                    val tokens = tokenAdapter.tokens
                    // Matches the removed card by paymentTokenId against the first component of
                    // each stored pair.
                    val search = tokens.find { pair ->
                        pair.first?.paymentTokenId == action.token.paymentTokenId
                    }

                    val pos = tokens.indexOf(search)
                    tokens.remove(search)

                    // Keeps the selection index pointing at the same card. Removing the selected
                    // card clears its checked flag, and removing an earlier card shifts the index
                    // down; for example, with selection 3, removing index 1 gives 2, while
                    // removing index 5 leaves 3 unchanged.
                    if (pos == tokenAdapter.selection.first) {
                        tokenAdapter.selection = pos to false
                    } else if (pos in 0 until tokenAdapter.selection.first) {
                        tokenAdapter.selection =
                            (tokenAdapter.selection.first - 1) to tokenAdapter.selection.second
                    }

                    tokenAdapter.notifyItemRemoved(pos)

                    // The row's check mark is hidden after every removal, whichever card was
                    // removed.
                    it.itemView.findViewById<WellarenImageView>(
                        IdResources.imageView_check
                    )?.apply {
                        visibility = View.INVISIBLE
                    }
                }
            }

            // Sends the same cancellation payload as onCancel and then closes the sheet.
            Signal.Cancel -> {
                val data =
                    ResponseObject(
                        -1,
                        null,
                        getString(
                            StringIds.text_payment_status_cancel
                        )
                    )

                parentFragmentManager.setFragmentResult(
                    "py_payment_select_method_cancel_key",
                    bundleOf(
                        "py_payment_select_method_cancel_data" to data
                    )

                )

                dismiss()
            }

            Signal.Confirm -> {
                // Requires selectedItemIndex to be a valid index into the sub-item list for the
                // token, bank and app types; other method types are returned without a sub-item.
                val m: PaymentMethod = pState.methods[pState.selectedIndex].let { it as PaymentMethod }

                val response = when (m) {
                    is PaymentMethod.Token -> {
                        val pt = m.paymentTokens[pState.selectedItemIndex]

                        SelectPaymentMethodResponse(
                            paymentMethod = m,
                            tokenWrapper = TokenWrapper(
                                pt.bankCode.orEmpty(),
                                pt.bankNumber.orEmpty(),
                                pt.paymentTokenId.orEmpty(),
                                pt.logoUrl
                            )
                        )
                    }

                    is PaymentMethod.DomesticCard, is PaymentMethod.InternationalCard, is PaymentMethod.Recurring,
                    is PaymentMethod.Installment -> {
                        val b = m.banks[pState.selectedItemIndex]

                        SelectPaymentMethodResponse(
                            paymentMethod = m,
                            bank = b
                        )
                    }

                    is PaymentMethod.AppToApp -> {
                        val application = m.supportedApps[pState.selectedItemIndex]

                        SelectPaymentMethodResponse(
                            paymentMethod = m,
                            appWrapper = AppWrapper
                                (application.appCode, application.appName)
                        )
                    }

                    else -> SelectPaymentMethodResponse(m)
                }

                // The result key differs from the cancel key, so a listener in the parent can tell
                // a choice from a cancellation.
                parentFragmentManager.setFragmentResult(
                    "py_payment_select_method_result_key",
                    bundleOf(
                        "py_payment_select_method_result_data" to response
                    )
                )

                dismiss()
            }
        }
    }

    override fun createPresenter(): BasePresenter2 {
        // Both values come from lazy properties of the component built by ComponentInitializer, so
        // they are created on first use here.
        val paymentSession = viewModel.lazyPaymentSession.value
        val cache = viewModel.lazyCache.value
        return PaymentPresenter(
            cache,
            paymentSession,
            ProgressService(requireActivity())
        )
    }

    /**
     * hideButtons takes priority, so a view is shown only when hideButtons is not true and
     * isVisible is true.
     */
    fun setViewVisible(view: View, isVisible: Boolean) {
        view.apply {
            when (hideButtons) {
                true -> gone()
                else -> when (isVisible) {
                    true -> visible()
                    false -> gone()
                }
            }
        }
    }

}
