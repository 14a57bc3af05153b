/*
 * Non-terminal action pairing a supported app with an optional package name.
 */
package app.state3

import mvi.ActionMarker

import vn.wellaren.paymentsdk.data.model.SupportedApp

class SupportedAppAction(val app: SupportedApp, val packageName: String?) : Result(), ActionMarker {
    override val isTerminal: Boolean get() = false
}
