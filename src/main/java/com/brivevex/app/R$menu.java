/*
 * Exposes one menu resource identifier as a mutable static int.
 */
package com.brivevex.app;

public abstract class R$menu {

  public static int time_filter_calories = 2131689477;
}
