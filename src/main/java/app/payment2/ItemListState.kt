/*
 * Wraps a generic list of items as one transfer-screen entry.
 */
package app.payment2

class ItemListState<T>(val items: List<T>) : TransferScreenItem()
