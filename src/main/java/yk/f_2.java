/*
 * Combines g_2 and h_2 without adding members.
 */
package yk;

public interface f_2 extends g_2, h_2 {}
