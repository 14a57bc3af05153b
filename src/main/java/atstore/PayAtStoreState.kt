package atstore

/**
 * The pay-at-store screen's state: it shows the pre-order it was opened with and keeps nothing
 * else, so one state serves the whole screen.
 */
class PayAtStoreState {
    companion object {
        @JvmField
        val DEFAULT = PayAtStoreState()
    }
}
