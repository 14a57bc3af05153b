/*
 * Combines d_2 and a_2 without adding members.
 */
package yk;

public interface c_2 extends d_2, a_2 {}
