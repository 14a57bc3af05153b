package mvi

/**
 * A view that a presenter can attach to.
 */
interface BaseCallback
