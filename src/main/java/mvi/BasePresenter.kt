package mvi

/**
 * Presenter typed by its view [V] and its state [S]; the state lives in the untyped store of
 * [BasePresenter2].
 */
abstract class BasePresenter<V, S> : BasePresenter2() {
    open fun attachView(view: V) {
        super.attachView(view as BaseCallback)
    }
}
