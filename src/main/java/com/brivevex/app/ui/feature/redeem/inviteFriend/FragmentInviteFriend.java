/*
 * Shows the user's invite code and the invite coin amount. initView logs the screen, loads the
 * stored phone number and requests the estimated points on an IO thread. Results are delivered on
 * the main thread through InviteFriendConsumer callbacks, with ResetLoadingAction run at the end.
 * bindStateView observes the view model: a Success state shows the reward sentence with the coin
 * amount in pink plus the rule text, and NotActive shows a fixed message and hides the rule.
 */
package com.brivevex.app.ui.feature.redeem.inviteFriend;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.databinding.FragmentInviteFriendBinding;
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;

import app.callbacks.ResetLoadingAction;

import invitefriend.listeners.InviteFriendClickListener;
import invitefriend.listeners.InviteFriendConsumer;
import invitefriend.listeners.InviteFriendObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;


public class FragmentInviteFriend extends BaseMVVMFragment<FragmentInviteFriendBinding, InviteFriendViewModel> {

  /**
   * Public static bridges take the fragment as their first argument, so listener classes outside
   * this package can forward events to it.
   */
  public static void onBackClick(FragmentInviteFriend friend, View view) {
    friend.handleBackClick(view);
  }

  public static void onInviteCodeChanged(FragmentInviteFriend friend, String inviteCode) {
    friend.handleInviteCode(inviteCode);
  }

  public static void onCopyClick(FragmentInviteFriend friend, View view) {
    friend.handleCopyClick(view);
  }

  @Override
  public int getLayoutResID() {
    return R.layout.fragment_invite_friend;
  }

  @Override
  public Class<InviteFriendViewModel> modelClass() {
    return InviteFriendViewModel.class;
  }

  @Override
  public void initView() {
    super.initView();
    new GAManager(requireContext()).trackEvent(MallEvents.eventScreenInviteFriend);
    // getString returns null when no "phone" entry is stored, so phoneNumber may hold null.
    viewModel.phoneNumber.setValue(SharedPreferencesUtil.getInstance().preferences.getString("phone", null));
    // Fetch the estimated invite reward points
    Disposable disposable = viewModel.pointSystemApi.apiInterface.getEstimatedPoint().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new InviteFriendConsumer(viewModel, 0))
            .doFinally(new ResetLoadingAction(viewModel, 14))
            .subscribe(new InviteFriendConsumer(viewModel, 1), new InviteFriendConsumer(viewModel, 2));
    // Kept with the view model's disposables so the request can be disposed along with them.
    viewModel.disposables.add(disposable);
  }

  @Override
  public void setOnClick() {
    getBinding().btnCopyCode.setOnClickListener(new InviteFriendClickListener(this, 0));
    getBinding().toolbarLifeStyle.setOnClickBackListener(new InviteFriendClickListener(this, 1));
  }

  public void handleInviteCode(String inviteCode) {
    if (inviteCode != null) {
      getBinding().tvMyCode.setText(inviteCode);
    }
  }

  public void handleBackClick(View view) {
    if (!isDoubleClick()) {
      requireActivity().onBackPressed();
    }
  }


  public void handleCopyClick(View view) {
    if (!isDoubleClick()) {
      saveCodeToClipboard();
    }
  }

  private void saveCodeToClipboard() {
    ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
    // The copied text is what tvMyCode shows at tap time, labelled with the invite_code string.
    String inviteCode = getBinding().tvMyCode.getText().toString();
    clipboardManager.setPrimaryClip(ClipData.newPlainText(getString(R.string.invite_code), inviteCode));
    android.widget.Toast.makeText(requireContext(), getString(R.string.copied), Toast.LENGTH_SHORT).show();
  }


  @Override
  public void bindStateView() {
    super.bindStateView();
    // Observing with the view lifecycle owner drops these observers when the view is destroyed, so
    // a recreated view does not stack duplicates.
    viewModel.phoneNumber.observe(getViewLifecycleOwner(), new InviteFriendObserver(this, 0));
    viewModel.loading.observe(getViewLifecycleOwner(), new InviteFriendObserver(this, 1));

    viewModel.actionState.observe(getViewLifecycleOwner(), state -> {
      if (state instanceof InviteActionState.Success) {
        getBinding().tvRule.setVisibility(View.VISIBLE);
        InviteActionState.Success success = (InviteActionState.Success) state;
        // With coinAmount 50 and a coin string of "Coin" this gives "50 coin"; the full text is
        // the first sentence part, a space, the coin text, a space and the closing part.
        String coinText = success.coinAmount + " " + getString(R.string.coin).toLowerCase();
        String prefixText = getString(R.string.content_receiver_coin_first) + " ";
        String fullText = prefixText + coinText + " "
                + getString(R.string.content_receiver_coin_end);

        SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                ContextCompat.getColor(requireContext(), R.color.color_deep_pink)
        );

        // start counts the prefix including its trailing space; with prefix "Earn " (5 chars) and
        // "50 coin" (7 chars) the pink span covers 5 to 12, exactly the coin text.
        int start = prefixText.length();
        int end = start + coinText.length();
        spannable.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        getBinding().textContent.setText(spannable);

        String ruleText = getString(R.string.invite_rule, success.ruleText);
        getBinding().tvRule.setText(ruleText);
      }

      // The two checks are independent; a null or other state leaves the views as they are.
      if (state instanceof InviteActionState.NotActive) {
        getBinding().textContent.setText(R.string.program_not_active);
        getBinding().tvRule.setVisibility(View.GONE);
      }
    });
  }
}
