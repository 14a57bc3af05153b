package com.brivevex.app;

/** Ids of the app's data-binding variables, as the data-binding compiler numbers them. */
public class BR {
  public static final int _all = 0;

  public static final int isWaon = 1;
}
