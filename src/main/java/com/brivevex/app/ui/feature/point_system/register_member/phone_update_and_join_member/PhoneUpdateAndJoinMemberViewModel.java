/*
 * Keeps the in-progress membership registration request for the phone-update flow, where fragments
 * swapping in and out can reach it.
 */
package com.brivevex.app.ui.feature.point_system.register_member.phone_update_and_join_member;

import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.feature.point_system.model.request.MembershipRegisterRequest;

public class PhoneUpdateAndJoinMemberViewModel extends BaseViewModel {
    public MembershipRegisterRequest myInfo;
}
