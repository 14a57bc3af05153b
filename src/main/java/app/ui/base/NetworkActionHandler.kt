package app.ui.base

import android.content.Context

/**
 * Network helper a payment screen keeps for its context; created on first use.
 */
class NetworkActionHandler(private val context: Context?)
