/*
 * Two int identifiers for term-and-condition text arrays; the fields are static and reassignable.
 */
package app.payment;

public abstract class StringArrayResources {
    public static int text_array_confirm_term_and_conditions = 2130903059;
    public static int text_array_confirm_term_and_conditions_continue = 2130903060;
}
