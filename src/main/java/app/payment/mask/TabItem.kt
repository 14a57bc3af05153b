/*
 * Holds a tab's name, and toString renders it as "Tab(tabName=…)".
 */
package app.payment.mask

data class TabItem(
    val tabName: String
) {
    override fun toString(): String = "Tab(tabName=$tabName)"
}
