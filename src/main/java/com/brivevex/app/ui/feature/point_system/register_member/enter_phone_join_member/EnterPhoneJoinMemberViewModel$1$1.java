/*
 * Gives Gson the full generic type List<MallData> for serializing the mall list.
 */
package com.brivevex.app.ui.feature.point_system.register_member.enter_phone_join_member;

import com.brivevex.app.ui.feature.screen_select_location.model.MallData;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class EnterPhoneJoinMemberViewModel$1$1 extends TypeToken<List<MallData>> {
    public EnterPhoneJoinMemberViewModel$1$1() {}
}
