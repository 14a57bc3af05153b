/*
 * Presenter serving two screens: the constructor used sets the mode, decides what helper and
 * service hold, and gives the store its reducer and starting state. attachView must get a view
 * that matches that mode. It casts the view to its fragment and merges that screen's input streams
 * into one subscription delivered to a ResultCallback. Result screen streams run
 * PaymentActionFunction steps, and method selection streams run BankTokenFilter, ErrorMapper and
 * TokenRemover objects. onQrCodeSaved hands a saved QR image to the system share chooser.
 */
package app.payment.flow

import android.content.ContentResolver
import androidx.core.os.BundleCompat
import mvi.BasePresenter2
import mvi.BaseCallback
import app.binding.MainScreenBinding
import callbacks.ResultCallback
import app.payment.callbacks.RxErrorMapper
import invoice.InvoiceService
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import store.ActionStore
import flow.PaymentResult
import media.codec.CodecHelper
import qrcode.QrCodeSharer
import resultview.PaymentResultView
import android.content.Intent
import android.net.Uri
import wellaren.paymentsdk.result.PaymentResultFragment
import payment.select.BankTokenFilter
import payment.select.ErrorMapper
import select.SelectMethodInteractor
import select.SelectMethodView
import payment.select.TokenRemover
import app.payment.flow2.PaymentMethodReducer
import app.payment.flow2.PaymentMethodShowing
import selectmethod.ui.SelectPaymentMethodDialog
import app.state.UiState
import vn.wellaren.core.ext.clicks
import vn.wellaren.core.service.ProgressService
import vn.wellaren.core.widget.WellarenButton
import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.PaymentMethod

class PaymentPresenter : BasePresenter2, QrCodeSharer {

    val mode: Int
    /**
     * Typed Any? because each mode stores a different object here; readers cast it, so a cast made
     * under the other mode throws.
     */
    val helper: Any? // SelectMethodInteractor or ContentResolver
    val service: Any? // ProgressService or InvoiceService

    /**
     * Constructor for Payment Method Selection View
     */
    constructor(
        reducer: PaymentMethodReducer,
        interactor: SelectMethodInteractor,
        service: ProgressService?
    ) {
        // The mode only picks the branch in attachView, and any mode other than 0 takes the method
        // selection branch.
        this.mode = 1
        this.helper = interactor
        this.service = service
        // The selection store starts in PaymentMethodShowing, while the result store below starts
        // at UiState.initial.
        this.store = ActionStore(reducer, PaymentMethodShowing())
    }

    /**
     * Constructor for Payment Result View
     */
    constructor(
        codec: CodecHelper,
        contentResolver: ContentResolver,
        service: InvoiceService
    ) {
        this.mode = 0
        this.helper = contentResolver
        this.service = service
        this.store = ActionStore(codec, UiState.initial)
    }

    override fun attachView(view: BaseCallback) {
        when (mode) {
            0 -> { // Result View Logic
                val resultView = view as PaymentResultView
                super.attachView(resultView)
                val dialog = resultView as PaymentResultFragment
                // Without arguments, result is null, and the first stream then emits nothing.
                val result = dialog.arguments?.let {
                    BundleCompat.getParcelable(it, "py_payment_process_result", PaymentResult::class.java)
                }

                // Each function object fixes one step by its type number, and 6 falls into the
                // timer's else branch.
                val noResultCheck = PaymentActionFunction(this, 2)
                val noInvoiceCheck = PaymentActionFunction(this, 3)
                val invoiceFlow = PaymentActionFunction(this, 4)
                val timer = PaymentActionFunction(this, 6)
                val reload = PaymentActionFunction(this, 0)
                val invoiceFetch = PaymentActionFunction(this, 1)
                val imageSave = PaymentActionFunction(this, 5)

                // The load stream emits at most one result and reaches the invoice flow only while
                // the store holds neither a RenderState nor an InvoiceState with a result, so
                // restored state is not fetched again. Each redirect restarts the timer because
                // switchMap disposes the running interval. Each retry reads the current state and
                // replaces any fetch still pending. onErrorReturn turns an error in the save
                // stream into one final item, after which that stream completes and later invoice
                // clicks are not handled.
                this.subscribeAll(
                    listOf(
                        (result?.let { Observable.just(it) } ?: Observable.empty())
                            .filter { noResultCheck(it) as Boolean } // No result state yet
                            .filter { noInvoiceCheck(it) as Boolean } // No invoice state yet
                            .switchMap { invoiceFlow(it) as Observable<Any> }, // Invoice Fetching Logic

                        dialog.redirectSubject.hide()
                            .switchMap { timer(it) as Observable<Any> } // Timer
                            .observeOn(AndroidSchedulers.mainThread()),

                        dialog.retrySubject.hide()
                            .map { reload(it) } // Current state
                            .switchMapSingle { invoiceFetch(it) as Single<Any> } // Fetch Invoice
                            .observeOn(AndroidSchedulers.mainThread()),

                        dialog.observeInvoiceClicks()
                            .subscribeOn(Schedulers.io())
                            .flatMap { imageSave(it) as Observable<Any> } // Save Image Logic
                            .onErrorReturn(RxErrorMapper(25))
                            .observeOn(AndroidSchedulers.mainThread())
                    ),
                    ResultCallback(resultView, 3)
                )
            }

            else -> { // Method Selection View Logic
                val selectView = view as SelectMethodView
                super.attachView(selectView)
                val dialog = selectView as SelectPaymentMethodDialog
                // Missing arguments or a missing key give an empty method list, while the order
                // may stay null.
                val methods = dialog.arguments?.let {
                    BundleCompat.getParcelableArrayList(it, "py_payment_select_method_methods", PaymentMethod::class.java)
                } ?: emptyList()

                val order = dialog.arguments?.let {
                    BundleCompat.getParcelable(it, "py_payment_select_method_order", Order::class.java)
                }

                // Type numbers pick each object's step, and the load stream pushes a single Pair
                // of methods and order through filter, map and flatMap.
                val methodFilter = BankTokenFilter(this, 1)
                val methodMapper = BankTokenFilter(this, 2)
                val methodFlow = BankTokenFilter(this, 3)
                val logoMapper = BankTokenFilter(this, 0)
                val tokenRemover = TokenRemover(this)

                // Button, icon and footer clicks are debounced by 250 ms, so only the last click
                // of a burst passes, 250 ms after it. The dialog's subjects are exposed read-only
                // through hide().
                this.subscribeAll(
                    listOf(
                        Observable.just(Pair(methods, order))
                            .filter { methodFilter(it) as Boolean }
                            .map { methodMapper(it) }
                            .flatMap { methodFlow(it) as Observable<Any> },

                        dialog.binding.headerBinding.actionButton.clicks()
                            .debounce(250L, TimeUnit.MILLISECONDS)
                            .map(ErrorMapper(0)),

                        dialog.binding.iconView.clicks()
                            .debounce(250L, TimeUnit.MILLISECONDS)
                            .map { logoMapper(it)!! }
                            .map(ErrorMapper(1)),

                        dialog.selectionSubject.hide().map(ErrorMapper(2)),
                        dialog.cancelSubject.hide().map(ErrorMapper(3)),
                        dialog.changeSubject.hide().flatMap { tokenRemover(it) as Observable<Any> },

                        dialog.binding.footerView.clicks()
                            .debounce(250L, TimeUnit.MILLISECONDS)
                            .map(ErrorMapper(4))
                    ),
                    ResultCallback(selectView, 6)
                )
            }
        }
    }

    /** The result screen saved the invoice's QR code: it is offered to the apps that can share an image. */
    override fun onQrCodeSaved(uri: Uri) {
        // Returns silently when no view is held or the view is not the result fragment, as in
        // method selection mode.
        val fragment = viewRef?.get() as? PaymentResultFragment ?: return
        // The read grant lets the chosen app open the content URI it receives.
        val send = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A null title leaves the chooser's heading to the system.
        fragment.startActivity(Intent.createChooser(send, null))
    }
}
