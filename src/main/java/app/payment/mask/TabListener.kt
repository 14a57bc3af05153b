package app.payment.mask

/**
 * Hears the tab the user picks in a TabAdapter's row (ClickDispatcher hands it the tab).
 */
interface TabListener
