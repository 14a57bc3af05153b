/*
 * A Result that carries a single int, fixed at construction.
 */
package app.state3;

public final class IntResult extends Result {
    public final int value;

    public IntResult(int value) {
        this.value = value;
    }
}
