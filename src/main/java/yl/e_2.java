/*
 * Sub-interface of g_2 that adds no members.
 */
package yl;

public interface e_2 extends g_2 {}
