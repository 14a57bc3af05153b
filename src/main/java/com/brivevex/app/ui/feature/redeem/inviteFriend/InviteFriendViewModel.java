/*
 * Holds invite-screen state: the stored phone number, a single-event InviteActionState stream, and
 * its own PointSystemApiManager built from the application context, whose apiInterface the
 * fragment calls directly.
 */
package com.brivevex.app.ui.feature.redeem.inviteFriend;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.network.redeem.PointSystemApiManager;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;

public class InviteFriendViewModel extends BaseViewModel {

  public final MutableLiveData<String> phoneNumber = new MutableLiveData<>();
  public final SingleLiveEvent<InviteActionState> actionState = new SingleLiveEvent<>();
  public final PointSystemApiManager pointSystemApi = new PointSystemApiManager(AeonApplication.getContext());

}
