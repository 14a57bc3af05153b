/*
 * Base type for BMI history screen actions, with a single completion subtype.
 */
package com.brivevex.app.ui.feature.lifeStype.health.history;

abstract  class actionHistoryBmi {
  public actionHistoryBmi(){}

  public static class ActionGetHistoryBmiComplete  extends actionHistoryBmi{
  }

}
