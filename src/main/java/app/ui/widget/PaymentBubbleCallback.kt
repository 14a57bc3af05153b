package app.ui.widget

import com.google.android.material.snackbar.Snackbar

/**
 * The callback the payment bubble adds each time it shows; it keeps Snackbar.Callback's own
 * handling of shown and dismissed.
 */
class PaymentBubbleCallback : Snackbar.Callback()
