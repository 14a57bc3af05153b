/*
 * Provides EMPTY, a shared Result instance with no fields of its own.
 */
package app.state3;

public final class EmptyResult extends Result {
    public static final EmptyResult EMPTY = new EmptyResult();
}
