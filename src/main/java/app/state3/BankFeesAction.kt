package app.state3

/**
 * Terminal; the reducer clears the selection and pre-order response.
 */
class BankFeesAction(val bankFees: List<List<BankFeeTable>>) : Result(), ActionMarker {
    override val isTerminal: Boolean get() = true
}
