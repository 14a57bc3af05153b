/*
 * States the invite screen renders: Success carries a coin amount and rule text, NotActive carries
 * nothing.
 */
package com.brivevex.app.ui.feature.redeem.inviteFriend;

public interface InviteActionState {
  class Success implements InviteActionState {
    public final int coinAmount;
    public final String ruleText;
    public Success(int coinAmount, String description) {
      this.coinAmount = coinAmount;
      this.ruleText = description;
    }
  }
  class  NotActive implements InviteActionState {
  }
}
