/*
 * Filter state with category 16 by default and unset start and end dates.
 */
package com.brivevex.app.ui.feature.redeem.historyEarnPoint;

public final class TransactionFilterState {

  public int category = 16;
  public String endDate = null;
  public String startDate = null;
}
