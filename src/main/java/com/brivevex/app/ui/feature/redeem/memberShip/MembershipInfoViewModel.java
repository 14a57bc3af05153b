/*
 * Adds no members and takes all its behaviour from BaseViewModel.
 */
package com.brivevex.app.ui.feature.redeem.memberShip;

import com.brivevex.app.ui.base.mvvm.BaseViewModel;

public final class MembershipInfoViewModel extends BaseViewModel {}
