package mvi

/**
 * Presenter typed by its view [V] and its state [S]; the state lives in the untyped store of
 * [BasePresenter2].
 */
abstract class BasePresenter<V, S> : BasePresenter2() {
    open fun attachView(view: V) {
        super.attachView(view as BaseCallback)
    }

    /** The screens attach as a BaseCallback: that reaches the presenter's typed attach. */
    @Suppress("UNCHECKED_CAST")
    override fun attachView(view: BaseCallback) = attachView(view as V)
}
