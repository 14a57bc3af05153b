/*
 * Adds flags for external, infix, inline, operator and suspend to the callable contract.
 */
package yk;

public interface e_2 extends b_2, ek.a_2 {
    boolean isExternal();

    public boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
