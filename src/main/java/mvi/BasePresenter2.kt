package mvi

import app.payment.ErrorLogConsumer
import app.payment.callbacks.ActionHandler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import store.ActionStore
import vn.wellaren.core.ext.addTo

/**
 * Base class for every MVI presenter. Keeps a weak reference to the attached view and owns one
 * [CompositeDisposable] used for all of the presenter's reactive subscriptions.
 */
abstract class BasePresenter2 {
    /**
     * The reference is weak, so the presenter does not keep a discarded view alive.
     */
    internal var viewRef: WeakReference<BaseCallback>? = null
    var attached: Boolean = false
        private set

    lateinit var store: ActionStore

    fun stateStore(): ActionStore = store

    /**
     * LazyThreadSafetyMode.NONE means the container must be first touched from a single thread.
     */
    protected val disposables: Lazy<CompositeDisposable> =
        lazy(LazyThreadSafetyMode.NONE, CompositeDisposableFactory)

    /**
     * Drops the previous subscriptions, merges every source in [list] into one stream, runs it
     * through the presenter's action handling and delivers each emission to [onAction] on the
     * main thread.
     */
    @Suppress("UNCHECKED_CAST")
    fun subscribeAll(list: List<Observable<*>>, onAction: (Any?) -> Any?) {
        // clear() disposes earlier subscriptions but keeps the container usable for the new one.
        disposables.value.clear()
        // mergeDelayError lets the other sources keep emitting when one fails. Errors arrive once
        // all sources finish.
        Observable
            .mergeDelayError(list as List<Observable<Any>>)
            .compose(
                ObservableComposer(
                ActionHandler(
                    this,
                    12,
                ),
                ),
            ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(DialogCallbackAdapter { value: Any? -> onAction(value) }, ErrorLogConsumer(6))
            .addTo(disposables.value)
    }

    /** Hooks a view onto the presenter, replacing any earlier one. */
    open fun attachView(view: BaseCallback) {
        attached = true
        viewRef?.clear()
        viewRef = null
        viewRef = WeakReference(view)
    }

    /** Drops the view reference and the attachment flag; subscriptions are kept. */
    open fun detachView() {
        viewRef?.clear()
        viewRef = null
        attached = false
    }

    /** Attaches [view] only if no view is attached yet. */
    open fun attachViewIfNeeded(view: BaseCallback) {
        if (attached) return
        attachView(view)
    }

    /** Marks the presenter detached and disposes all of its subscriptions. */
    open fun dispose2() {
        attached = false
        // After dispose, RxJava disposes anything added to this container at once, so later
        // subscribeAll calls deliver nothing.
        disposables.value.dispose()
    }
}
