/*
 * Records whether the user is a guest: true when shared preferences hold no string under
 * access_token, read once when the view model is built.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.home;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;

public class HomeViewmodel extends BaseViewModel {
    public final boolean isGuest = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) == null;
}
