/*
 * Turns a click into a call on one of FragmentBenefit's static handlers, picked by the id fixed at
 * construction: 0 goes to onBackClick, 1 to onTermsClick, and every other id to onDepartmentClick.
 */
package com.brivevex.app.ui.feature.redeem.benefitMember;

import android.view.View;

public final class BenefitClickListener implements View.OnClickListener {
  public final int clickId;
  public final FragmentBenefit fragment;

  public BenefitClickListener(FragmentBenefit fragmentBenefit, int i) {
    this.clickId = i;
    this.fragment = fragmentBenefit;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    switch (this.clickId) {
      case 0:
        FragmentBenefit.onBackClick(this.fragment, view);
        return;
      case 1:
        FragmentBenefit.onTermsClick(this.fragment, view);
        return;
      // FragmentBenefit passes 2 here, for the department button.
      default:
        FragmentBenefit.onDepartmentClick(this.fragment, view);
        return;
    }
  }
}
