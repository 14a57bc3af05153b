/*
 * Non-terminal UI state and action with an image path and invoice flag.
 */
package app.state

import mvi.ActionMarker

class ImageState(val imagePath: String, val supportInvoice: Boolean) : UiState(), ActionMarker {
    override val isTerminal: Boolean
        get() = false
}
