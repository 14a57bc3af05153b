package atstore

import mvi.ActionMarker

/** The find-store button: the map of the stores opens. */
object ShowStoreMapAction : ActionMarker {
    override val isTerminal: Boolean
        get() = false
}
