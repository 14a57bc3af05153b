package ui

/**
 * Marks the SDK screens that are shown from a pre-order the host hands them; it has no members.
 */
interface PreOrderScreen
