package app.ui.widget

/**
 * Shared state of the payment web pages: the initial scale measured on the first page, so later
 * pages open at the same zoom, and the toast view that is showing.
 */
class PageScaleHolder {
    var scale: Float? = null

    var toastView: CustomToast? = null
}
