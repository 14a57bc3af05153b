/*
 * Shows the member benefit screen. initView logs a screen event and, when MallConfigs reports
 * isJoinedWaon, swaps the toolbar title, hides the earn-point background, shows the point image
 * and relabels the department button. setOnClick attaches three BenefitClickListener instances,
 * which call back into the private handlers through static bridges. Back pops the activity, while
 * terms and department replace the content of R.id.layoutContainer.
 */
package com.brivevex.app.ui.feature.redeem.benefitMember;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.databinding.FragmentBenefitMemberBinding;
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;
import com.brivevex.app.ui.feature.redeem.tenant.DepartmentFragment;
import com.brivevex.app.ui.feature.tabmore.view.term_and_conditions.FragmentTermAndConditions;

public class FragmentBenefit extends BaseMVVMFragment<FragmentBenefitMemberBinding, BenefitViewModel> {

  /**
   * These static bridges let BenefitClickListener reach the private handlers through a fragment
   * reference.
   */
  public static void onBackClick(FragmentBenefit benefit, View view) {
    benefit.handleBackClick(view);
  }

  public static void onTermsClick(FragmentBenefit benefit, View view) {
    benefit.handleTermsClick(view);
  }

  public static void onDepartmentClick(FragmentBenefit benefit, View view) {
    benefit.handleDepartmentClick(view);
  }

  @Override
  public int getLayoutResID() {
    return R.layout.fragment_benefit_member;
  }

  @Override
  public Class<BenefitViewModel> modelClass() {
    return BenefitViewModel.class;
  }

  @Override
  public void initView() {
    super.initView();
    new GAManager(requireContext()).trackEvent(MallEvents.eventScreenBenefitMembership);
    if (MallConfigs.getInstance().isJoinedWaon()) {
      getBinding().toolbarLifeStyle.setTitle(R.string.tab_special_member_point);
      getBinding().bgEarnPoint.setVisibility(View.GONE);
      getBinding().ivBenefitPoint.setVisibility(View.VISIBLE);
      getBinding().buttonDepartment.setText(R.string.member_benefit_button_list_of_stalls_point);
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  public void setOnClick() {
    super.setOnClick();
    // The ids 0, 1 and 2 must match BenefitClickListener's switch, where any id besides 0 and 1
    // means the department button.
    getBinding().toolbarLifeStyle.setOnClickBackListener(new BenefitClickListener(this, 0));
    getBinding().btnPolicy.setOnClickListener(new BenefitClickListener(this, 1));
    getBinding().buttonDepartment.setOnClickListener(new BenefitClickListener(this, 2));
  }

  private void handleBackClick(View view) {
    // A tap for which isDoubleClick reports true is dropped, here and in the other two handlers.
    if (!isDoubleClick()) {
      requireActivity().onBackPressed();
    }
  }

  private void handleTermsClick(View view) {
    if (!isDoubleClick()) {
      Fragment binding = new FragmentTermAndConditions();
      Bundle bundle = new Bundle();
      // The terms screen receives check_code 4 for a joined member and 3 otherwise.
      if (MallConfigs.getInstance().isJoinedWaon()) {
        bundle.putInt("check_code", 4);
      } else {
        bundle.putInt("check_code", 3);
      }
      binding.setArguments(bundle);
      // The new fragment fills R.id.layoutContainer, and the replacement goes through the parent
      // fragment rather than this one.
      replaceFragment(R.id.layoutContainer, getParentFragment(), binding);
    }
  }

  private void handleDepartmentClick(View view) {
    if (!isDoubleClick()) {
      replaceFragment(R.id.layoutContainer, getParentFragment(), new DepartmentFragment());
    }
  }
}
