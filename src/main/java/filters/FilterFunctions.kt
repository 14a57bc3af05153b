package filters

/**
 * The two filters of the confirm screen's streams (MultiCallback kinds 6 and 7): the value typed in
 * the second OTP dialog goes on only when it is not empty; a confirmation goes on only when it is
 * true.
 */
object FilterFunctions {
    @JvmField
    val primaryFilter: (Any?) -> Boolean = { (it as CharSequence).isNotEmpty() }

    @JvmField
    val secondaryFilter: (Any?) -> Boolean = { it as Boolean }
}
