/*
 * Receives the adapter position of the earn-point row the user tapped.
 */
package com.brivevex.app.ui.feature.redeem.earnPoint;

public interface ChooseItemListener {
  void chooseItem(int position);
}
