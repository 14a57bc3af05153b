package provider

/**
 * Builds one value of a component on first use.
 */
interface ValueProvider : () -> Any?
