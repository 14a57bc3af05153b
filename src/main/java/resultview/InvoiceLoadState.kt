package resultview

/** What the invoice row of the result screen shows: a spinner, the arrow, or the retry text. */
enum class InvoiceLoadState {
    LOADING,
    DATA,
    ERROR
}
