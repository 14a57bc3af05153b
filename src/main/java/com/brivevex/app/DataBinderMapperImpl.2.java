package com.brivevex.app;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.common.view.LifeStyleToolbar;
import com.brivevex.app.databinding.ActivityAddFanclubBindingImpl;
import com.brivevex.app.databinding.ActivityAllEventsBindingImpl;
import com.brivevex.app.databinding.ActivityBmiHistoryBindingImpl;
import com.brivevex.app.databinding.ActivityCaculateBmiBindingImpl;
import com.brivevex.app.databinding.ActivityCaloriesBindingImpl;
import com.brivevex.app.databinding.ActivityChallengesLifeStyleBindingImpl;
import com.brivevex.app.databinding.ActivityChooseGroupChallengeBindingImpl;
import com.brivevex.app.databinding.ActivityCongratulationBindingImpl;
import com.brivevex.app.databinding.ActivityCreateTicketBindingImpl;
import com.brivevex.app.databinding.ActivityDetailChallengeBindingImpl;
import com.brivevex.app.databinding.ActivityDetailMelveRoLifeStyleBindingImpl;
import com.brivevex.app.databinding.ActivityDetailEventBindingImpl;
import com.brivevex.app.databinding.ActivityDetailReviewBindingImpl;
import com.brivevex.app.databinding.ActivityDetailVocBindingImpl;
import com.brivevex.app.databinding.ActivityEventDetailBindingImpl;
import com.brivevex.app.databinding.ActivityExchangeCoinDetailBindingImpl;
import com.brivevex.app.databinding.ActivityHomeFanClubBindingImpl;
import com.brivevex.app.databinding.ActivityHomeLifeStyleBindingImpl;
import com.brivevex.app.databinding.ActivityHomeVocBindingImpl;
import com.brivevex.app.databinding.ActivityIntroduceBmiBindingImpl;
import com.brivevex.app.databinding.ActivityKycBindingImpl;
import com.brivevex.app.databinding.ActivityListmemberMygroupChallengeLifeStyleBindingImpl;
import com.brivevex.app.databinding.ActivityMembershipUpdatePhoneBindingImpl;
import com.brivevex.app.databinding.ActivityProfileHealthBindingImpl;
import com.brivevex.app.databinding.ActivityRegisterEventBindingImpl;
import com.brivevex.app.databinding.ActivityRegisterMemberBindingImpl;
import com.brivevex.app.databinding.ActivityS0200CreateAccountBindingImpl;
import com.brivevex.app.databinding.ActivityScanPersonalIdBindingImpl;
import com.brivevex.app.databinding.ActivitySearchStoreBindingImpl;
import com.brivevex.app.databinding.ActivityStepGuideBindingImpl;
import com.brivevex.app.databinding.ActivityVoucherDetailBindingImpl;
import com.brivevex.app.databinding.ActivityWaonVoucherDetailBindingImpl;
import com.brivevex.app.databinding.BottomsheetActionReviewDialogBindingImpl;
import com.brivevex.app.databinding.ChallengeConfirmGroupDialogBindingImpl;
import com.brivevex.app.databinding.ChallengeRefuseGroupDialogBindingImpl;
import com.brivevex.app.databinding.CongratulationDialogLayoutBindingImpl;
import com.brivevex.app.databinding.DialogChooseStoreBindingImpl;
import com.brivevex.app.databinding.DialogConfirmHasHeaderBindingImpl;
import com.brivevex.app.databinding.DialogConfirmStayLoggedInBindingImpl;
import com.brivevex.app.databinding.DialogDeleteReviewBindingImpl;
import com.brivevex.app.databinding.DialogFacilityMembershipNoticeBindingImpl;
import com.brivevex.app.databinding.DialogFacilityNoticeBindingImpl;
import com.brivevex.app.databinding.DialogInputPhoneNumberBindingImpl;
import com.brivevex.app.databinding.DialogInputSendVoucherBindingImpl;
import com.brivevex.app.databinding.DialogNoticeLayoutBindingImpl;
import com.brivevex.app.databinding.DialogShowBarcodeWaonBindingImpl;
import com.brivevex.app.databinding.DialogSubToolkitBindingImpl;
import com.brivevex.app.databinding.DialogSubmitInfoBindingImpl;
import com.brivevex.app.databinding.DialogSurveyBindingImpl;
import com.brivevex.app.databinding.DialogVerificationAccountBindingImpl;
import com.brivevex.app.ui.feature.lifeStype.custom.bmi.CustomBmiResultST;
import com.brivevex.app.ui.feature.lifeStype.custom.bmi.CustomCategoryBMI;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.StringFormatUtils;

/**
 * Maps a layout id and the tag read from that layout's root view to the generated binding for that
 * layout. Each case accepts exactly one tag string of the form "layout/<name>_0", and the case
 * numbers 1 to 50 run in alphabetical order of the layout names (activity_* first, then
 * bottomsheet_*, challenge_*, congratulation_*, dialog_*). Each number must stay paired with the
 * tag string and binding class inside its own case; moving one without the others sends a view to
 * the wrong binding or to the exception path.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Three outcomes: a binding when layoutId is known and tag matches, IllegalArgumentException
   * when layoutId is known but tag does not match, and null when layoutId is outside 1 to 50. A
   * null tag never causes a NullPointerException here, because equals is always called on the
   * string literal, so a null tag takes the IllegalArgumentException path like any other mismatch.
   */
  public static ViewDataBinding createBindingByTag(View view, int layoutId, Object tag) {
    switch(layoutId) {
      case 1: {
        // The comparison is exact and case-sensitive, suffix included, so a tag ending in "_1" or
        // written in other letter case is rejected.
        if ("layout/activity_add_fanclub_0".equals(tag)) {
          Object viewsWithIds = ActivityAddFanclubBindingImpl.viewsWithIds;
          // The count 15 is one more than the highest index read below (14), so indices 0 to 14
          // are all in range. If the layout gains or loses views, this count and every index below
          // must change together.
          Object[] bindings = ViewDataBinding.Z0(view, 15, null, ActivityAddFanclubBindingImpl.viewsWithIds);
          // Every cast runs even where the local is not passed to the constructor, so a view of a
          // different type at any of these indices throws ClassCastException before a binding is
          // created.
          TextView view1 = (TextView) bindings[12];
          Button button = (Button) bindings[13];
          // Index 0 holds the root and must be a ConstraintLayout in this layout.
          ConstraintLayout layout1 = (ConstraintLayout) bindings[0];
          AppCompatEditText text = (AppCompatEditText) bindings[7];
          Guideline guideline = (Guideline) bindings[14];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[11];
          RatingBar bar = (RatingBar) bindings[5];
          RecyclerView view2 = (RecyclerView) bindings[10];
          // Index 1 is the toolbar and must be the app's LifeStyleToolbar, not the plain androidx
          // Toolbar used by some other layouts here.
          LifeStyleToolbar toolbar = (LifeStyleToolbar) bindings[1];
          AppCompatTextView view3 = (AppCompatTextView) bindings[9];
          TextView view4 = (TextView) bindings[3];
          AppCompatTextView view5 = (AppCompatTextView) bindings[6];
          TextView view6 = (TextView) bindings[4];
          TextView view7 = (TextView) bindings[8];
          AppCompatTextView view8 = (AppCompatTextView) bindings[2];
          // Arguments are matched to constructor parameters by position only. Locals of the same
          // type, such as the TextViews view4, view6 and view7, can be swapped without a compile
          // error and would then be bound to the wrong views.
          ActivityAddFanclubBindingImpl binding = new ActivityAddFanclubBindingImpl(null, view, view1, button,
              layout1, text, bar, view2, toolbar, view4, view6, view7);
          // -1L has all 64 bits set (0xFFFFFFFFFFFFFFFF), so every flag the binding tracks starts
          // out dirty and the first rebind writes every bound value.
          binding.dirtyFlags = -1L;
          // This runs after the tag comparison, which is the only place this method reads the tag,
          // so clearing it cannot affect the check above.
          binding.rootLayout.setTag(null);
          // Attaches the binding to the root view that was passed in. invalidateAll comes last so
          // it acts on a binding whose views, flags and root are already in place.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        // The message is built from the received tag and this prefix, so a wrong or null tag is
        // reported with its value rather than being skipped.
        String message = StringFormatUtils.format(tag, "The tag for activity_add_fanclub is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 2: {
        if ("layout/activity_all_events_0".equals(tag)) {
          // The single-argument constructor does all view lookup and setup itself. No casts, flag
          // setting or tag clearing happen in this method for this layout.
          return new ActivityAllEventsBindingImpl(view);
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_all_events is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 3: {
        if ("layout/activity_bmi_history_0".equals(tag)) {
          return new ActivityBmiHistoryBindingImpl(view);
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_bmi_history is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 4: {
        if ("layout/activity_caculate_bmi_0".equals(tag)) {
          Object viewsWithIds = ActivityCaculateBmiBindingImpl.viewsWithIds;
          // 21 slots, indices 0 to 20. Index 0 is the ConstraintLayout root.
          Object[] bindings = ViewDataBinding.Z0(view, 21, null, ActivityCaculateBmiBindingImpl.viewsWithIds);
          AppCompatTextView view1 = (AppCompatTextView) bindings[19];
          Button button = (Button) bindings[20];
          AppCompatButton button1 = (AppCompatButton) bindings[18];
          // Indices 17 and 16 must hold the app's custom BMI views (CustomCategoryBMI and
          // CustomBmiResultST). Any other view type at these positions throws ClassCastException.
          CustomCategoryBMI bmi = (CustomCategoryBMI) bindings[17];
          CustomBmiResultST st = (CustomBmiResultST) bindings[16];
          EditText text = (EditText) bindings[14];
          EditText text1 = (EditText) bindings[13];
          Guideline guideline = (Guideline) bindings[11];
          ImageView view2 = (ImageView) bindings[7];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[0];
          AppCompatTextView view3 = (AppCompatTextView) bindings[8];
          AppCompatTextView view4 = (AppCompatTextView) bindings[12];
          AppCompatTextView view5 = (AppCompatTextView) bindings[15];
          LifeStyleToolbar toolbar = (LifeStyleToolbar) bindings[1];
          AppCompatTextView view6 = (AppCompatTextView) bindings[2];
          TextView view7 = (TextView) bindings[5];
          TextView view8 = (TextView) bindings[3];
          TextView view9 = (TextView) bindings[4];
          AppCompatTextView view10 = (AppCompatTextView) bindings[10];
          TextView view11 = (TextView) bindings[6];
          AppCompatTextView view12 = (AppCompatTextView) bindings[9];
          // Sixteen views are passed here out of the twenty-one slots read above. Their order must
          // match the constructor, and the two EditTexts (text, text1) have the same type and can
          // be swapped silently.
          ActivityCaculateBmiBindingImpl binding = new ActivityCaculateBmiBindingImpl(null, view, view1, button,
              button1, bmi, st, text, text1, view2, layout1, toolbar, view7, view8, view9, view11);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_caculate_bmi is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 5: {
        if ("layout/activity_calories_0".equals(tag)) {
          return new ActivityCaloriesBindingImpl(view);
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_calories is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 6: {
        if ("layout/activity_challenges_life_style_0".equals(tag)) {
          return new ActivityChallengesLifeStyleBindingImpl(view);
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_challenges_life_style is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 7: {
        if ("layout/activity_choose_group_challenge_0".equals(tag)) {
          Object viewsWithIds = ActivityChooseGroupChallengeBindingImpl.viewsWithIds;
          // 39 slots, indices 0 to 38. This is the largest layout in this mapper, so a change to
          // its view count touches the most indices.
          Object[] bindings = ViewDataBinding.Z0(view, 39, null, ActivityChooseGroupChallengeBindingImpl.viewsWithIds);
          TextView view1 = (TextView) bindings[37];
          TextView view2 = (TextView) bindings[38];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[26];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          AppCompatEditText text = (AppCompatEditText) bindings[23];
          AppCompatEditText text1 = (AppCompatEditText) bindings[20];
          Group group = (Group) bindings[33];
          Group group1 = (Group) bindings[18];
          ImageView view3 = (ImageView) bindings[27];
          AppCompatImageView view4 = (AppCompatImageView) bindings[3];
          AppCompatImageView view5 = (AppCompatImageView) bindings[5];
          ImageView view6 = (ImageView) bindings[32];
          ImageView view7 = (ImageView) bindings[10];
          ImageView view8 = (ImageView) bindings[31];
          ImageView view9 = (ImageView) bindings[12];
          ImageView view10 = (ImageView) bindings[7];
          // Unlike most activity layouts here, the root at index 0 is a FrameLayout, not a
          // ConstraintLayout.
          FrameLayout layout3 = (FrameLayout) bindings[0];
          RadioButton button = (RadioButton) bindings[17];
          RadioButton button1 = (RadioButton) bindings[16];
          // The RadioGroup at 15 sits next to its two RadioButtons at 16 and 17. All three casts
          // must keep matching the layout.
          RadioGroup group2 = (RadioGroup) bindings[15];
          RecyclerView view11 = (RecyclerView) bindings[35];
          LifeStyleToolbar toolbar = (LifeStyleToolbar) bindings[1];
          AppCompatTextView view12 = (AppCompatTextView) bindings[28];
          AppCompatTextView view13 = (AppCompatTextView) bindings[8];
          AppCompatTextView view14 = (AppCompatTextView) bindings[14];
          AppCompatTextView view15 = (AppCompatTextView) bindings[6];
          AppCompatTextView view16 = (AppCompatTextView) bindings[22];
          TextView view17 = (TextView) bindings[29];
          TextView view18 = (TextView) bindings[24];
          TextView view19 = (TextView) bindings[21];
          TextView view20 = (TextView) bindings[36];
          AppCompatTextView view21 = (AppCompatTextView) bindings[11];
          AppCompatTextView view22 = (AppCompatTextView) bindings[25];
          AppCompatTextView view23 = (AppCompatTextView) bindings[13];
          AppCompatTextView view24 = (AppCompatTextView) bindings[4];
          AppCompatTextView view25 = (AppCompatTextView) bindings[34];
          AppCompatTextView view26 = (AppCompatTextView) bindings[19];
          // A cast to View never fails for a view, so indices 30 and 9 place no type rule on the
          // layout.
          View view27 = (View) bindings[30];
          View view28 = (View) bindings[9];
          // Thirty-three views are passed in constructor order. Many share a type
          // (AppCompatTextView, TextView, ImageView), so a wrong position compiles but binds the
          // wrong view.
          ActivityChooseGroupChallengeBindingImpl binding = new ActivityChooseGroupChallengeBindingImpl(null,
              view, view1, view2, layout1, layout2, text, text1, group, group1, view4, view6, view7,
              view8, view10, layout3, group2, view11, toolbar, view13, view15, view16, view17, view18,
              view19, view20, view21, view22, view23, view24, view26, view27, view28);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_choose_group_challenge is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 8: {
        if ("layout/activity_congratulation_0".equals(tag)) {
          return new ActivityCongratulationBindingImpl(view);
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_congratulation is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 9: {
        if ("layout/activity_create_ticket_0".equals(tag)) {
          return new ActivityCreateTicketBindingImpl(view);
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_create_ticket is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 10: {
        if ("layout/activity_detail_challenge_0".equals(tag)) {
          return new ActivityDetailChallengeBindingImpl(view);
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_detail_challenge is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 11: {
        if ("layout/activity_detail_challenge_group_life_style_0".equals(tag)) {
          return new ActivityDetailMelveRoLifeStyleBindingImpl(view);
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_detail_challenge_group_life_style is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 12: {
        if ("layout/activity_detail_event_0".equals(tag)) {
          return new ActivityDetailEventBindingImpl(view);
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_detail_event is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 13: {
        if ("layout/activity_detail_review_0".equals(tag)) {
          Object viewsWithIds = ActivityDetailReviewBindingImpl.viewsWithIds;
          // 25 slots, indices 0 to 24. The root ConstraintLayout is at 0.
          Object[] bindings = ViewDataBinding.Z0(view, 25, null, ActivityDetailReviewBindingImpl.viewsWithIds);
          TextView view1 = (TextView) bindings[20];
          Button button = (Button) bindings[21];
          Button button1 = (Button) bindings[23];
          ImageView view2 = (ImageView) bindings[24];
          Guideline guideline = (Guideline) bindings[22];
          // Index 7 must be a CircleImageView from the de.hdodenhof library. A plain ImageView
          // there fails the cast.
          CircleImageView view3 = (CircleImageView) bindings[7];
          ImageView view4 = (ImageView) bindings[16];
          ImageView view5 = (ImageView) bindings[10];
          ImageView view6 = (ImageView) bindings[2];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[19];
          LinearLayout layout2 = (LinearLayout) bindings[13];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[0];
          RecyclerView view7 = (RecyclerView) bindings[15];
          // The ScrollView at 12 and the LinearLayout at 13 are type-checked here even though
          // neither is passed to the constructor.
          ScrollView view8 = (ScrollView) bindings[12];
          LifeStyleToolbar toolbar = (LifeStyleToolbar) bindings[1];
          TextView view9 = (TextView) bindings[4];
          TextView view10 = (TextView) bindings[6];
          TextView view11 = (TextView) bindings[8];
          TextView view12 = (TextView) bindings[17];
          TextView view13 = (TextView) bindings[11];
          TextView view14 = (TextView) bindings[18];
          TextView view15 = (TextView) bindings[14];
          TextView view16 = (TextView) bindings[5];
          TextView view17 = (TextView) bindings[3];
          TextView view18 = (TextView) bindings[9];
          ActivityDetailReviewBindingImpl binding = new ActivityDetailReviewBindingImpl(null, view, view1,
              button, button1, view2, view3, view4, view5, view6, layout1, layout3, view7, toolbar, view9,
              view10, view11, view12, view13, view14, view15, view16, view17, view18);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_detail_review is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 14: {
        if ("layout/activity_detail_voc_0".equals(tag)) {
          Object viewsWithIds = ActivityDetailVocBindingImpl.viewsWithIds;
          // 9 slots, indices 0 to 8. The root at index 0 is a RelativeLayout in this layout.
          Object[] bindings = ViewDataBinding.Z0(view, 9, null, ActivityDetailVocBindingImpl.viewsWithIds);
          ConstraintLayout layout1 = (ConstraintLayout) bindings[6];
          AppCompatEditText text = (AppCompatEditText) bindings[7];
          RelativeLayout layout2 = (RelativeLayout) bindings[0];
          LinearLayout layout3 = (LinearLayout) bindings[4];
          // Index 3 must be a DilatingDotsProgressBar, not an android ProgressBar.
          DilatingDotsProgressBar bar = (DilatingDotsProgressBar) bindings[3];
          RecyclerView view1 = (RecyclerView) bindings[2];
          LifeStyleToolbar toolbar = (LifeStyleToolbar) bindings[1];
          AppCompatTextView view2 = (AppCompatTextView) bindings[5];
          AppCompatTextView view3 = (AppCompatTextView) bindings[8];
          ActivityDetailVocBindingImpl binding = new ActivityDetailVocBindingImpl(null, view, layout1, text,
              layout2, layout3, bar, view1, toolbar, view2, view3);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_detail_voc is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 15: {
        if ("layout/activity_event_detail_0".equals(tag)) {
          return new ActivityEventDetailBindingImpl(view);
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_event_detail is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 16: {
        if ("layout/activity_exchange_coin_detail_0".equals(tag)) {
          return new ActivityExchangeCoinDetailBindingImpl(view);
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_exchange_coin_detail is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 17: {
        if ("layout/activity_home_fan_club_0".equals(tag)) {
          return new ActivityHomeFanClubBindingImpl(view);
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_home_fan_club is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 18: {
        if ("layout/activity_home_life_style_0".equals(tag)) {
          return new ActivityHomeLifeStyleBindingImpl(view);
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_home_life_style is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 19: {
        if ("layout/activity_home_voc_0".equals(tag)) {
          return new ActivityHomeVocBindingImpl(view);
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_home_voc is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 20: {
        if ("layout/activity_introduce_bmi_0".equals(tag)) {
          return new ActivityIntroduceBmiBindingImpl(view);
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_introduce_bmi is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 21: {
        if ("layout/activity_kyc_0".equals(tag)) {
          // Requests one slot and passes no array of extra views, so only index 0, the root, is
          // read, and it must be a ConstraintLayout.
          ConstraintLayout layout1 = (ConstraintLayout) ViewDataBinding.Z0(view, 1, null, null)[0];
          ActivityKycBindingImpl binding = new ActivityKycBindingImpl(null, view, layout1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_kyc is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 22: {
        if ("layout/activity_listmember_mygroup_challenge_life_style_0".equals(tag)) {
          return new ActivityListmemberMygroupChallengeLifeStyleBindingImpl(view);
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_listmember_mygroup_challenge_life_style is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 23: {
        if ("layout/activity_membership_update_phone_0".equals(tag)) {
          Object viewsWithIds = ActivityMembershipUpdatePhoneBindingImpl.viewsWithIds;
          // 7 slots, indices 0 to 6. The root at 0 is a FrameLayout, and index 2 uses the androidx
          // Toolbar rather than LifeStyleToolbar.
          Object[] bindings = ViewDataBinding.Z0(view, 7, null, ActivityMembershipUpdatePhoneBindingImpl.viewsWithIds);
          ImageButton button = (ImageButton) bindings[3];
          FrameLayout layout1 = (FrameLayout) bindings[6];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[1];
          FrameLayout layout3 = (FrameLayout) bindings[0];
          Toolbar toolbar = (Toolbar) bindings[2];
          TextView view1 = (TextView) bindings[4];
          TextView view2 = (TextView) bindings[5];
          // Only three of the seven views read above are passed in. The remaining casts still
          // enforce their types.
          ActivityMembershipUpdatePhoneBindingImpl binding = new ActivityMembershipUpdatePhoneBindingImpl(null,
              view, button, layout3, view2);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_membership_update_phone is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 24: {
        if ("layout/activity_profile_health_0".equals(tag)) {
          return new ActivityProfileHealthBindingImpl(view);
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_profile_health is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 25: {
        if ("layout/activity_register_event_0".equals(tag)) {
          Object viewsWithIds = ActivityRegisterEventBindingImpl.viewsWithIds;
          // 4 slots, indices 0 to 3. The root at 0 is a RelativeLayout.
          Object[] bindings = ViewDataBinding.Z0(view, 4, null, ActivityRegisterEventBindingImpl.viewsWithIds);
          TextView view1 = (TextView) bindings[3];
          RelativeLayout layout1 = (RelativeLayout) bindings[0];
          RecyclerView view2 = (RecyclerView) bindings[2];
          LifeStyleToolbar toolbar = (LifeStyleToolbar) bindings[1];
          ActivityRegisterEventBindingImpl binding = new ActivityRegisterEventBindingImpl(null, view, view1,
              layout1, view2, toolbar);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_register_event is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 26: {
        if ("layout/activity_register_member_0".equals(tag)) {
          Object viewsWithIds = ActivityRegisterMemberBindingImpl.viewsWithIds;
          // 13 slots, indices 0 to 12. The root at 0 is a ConstraintLayout, and index 2 is the
          // androidx Toolbar.
          Object[] bindings = ViewDataBinding.Z0(view, 13, null, ActivityRegisterMemberBindingImpl.viewsWithIds);
          AppCompatImageView view1 = (AppCompatImageView) bindings[1];
          ImageButton button = (ImageButton) bindings[3];
          FrameLayout layout1 = (FrameLayout) bindings[12];
          FrameLayout layout2 = (FrameLayout) bindings[8];
          FrameLayout layout3 = (FrameLayout) bindings[10];
          FrameLayout layout4 = (FrameLayout) bindings[6];
          ConstraintLayout layout5 = (ConstraintLayout) bindings[0];
          ProgressBar bar = (ProgressBar) bindings[7];
          Toolbar toolbar = (Toolbar) bindings[2];
          TextView view2 = (TextView) bindings[4];
          TextView view3 = (TextView) bindings[9];
          TextView view4 = (TextView) bindings[11];
          // The View cast at 5 accepts any view type.
          View view5 = (View) bindings[5];
          ActivityRegisterMemberBindingImpl binding = new ActivityRegisterMemberBindingImpl(null, view, button,
              layout4, layout5, bar, view2, view3, view4, view5);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_register_member is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 27: {
        if ("layout/activity_s0200_create_account_0".equals(tag)) {
          Object viewsWithIds = ActivityS0200CreateAccountBindingImpl.viewsWithIds;
          // 11 slots, indices 0 to 10. The root at 0 is a FrameLayout here, unlike
          // register_member.
          Object[] bindings = ViewDataBinding.Z0(view, 11, null, ActivityS0200CreateAccountBindingImpl.viewsWithIds);
          ImageButton button = (ImageButton) bindings[2];
          FrameLayout layout1 = (FrameLayout) bindings[6];
          FrameLayout layout2 = (FrameLayout) bindings[8];
          FrameLayout layout3 = (FrameLayout) bindings[4];
          FrameLayout layout4 = (FrameLayout) bindings[10];
          ProgressBar bar = (ProgressBar) bindings[5];
          FrameLayout layout5 = (FrameLayout) bindings[0];
          Toolbar toolbar = (Toolbar) bindings[1];
          TextView view1 = (TextView) bindings[3];
          TextView view2 = (TextView) bindings[7];
          TextView view3 = (TextView) bindings[9];
          ActivityS0200CreateAccountBindingImpl binding = new ActivityS0200CreateAccountBindingImpl(null, view,
              button, bar, layout5, view1, view2, view3);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_s0200_create_account is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 28: {
        if ("layout/activity_scan_personal_id_0".equals(tag)) {
          // Same shape as activity_kyc: one slot, no extra views, and index 0 must be a
          // ConstraintLayout.
          ConstraintLayout layout1 = (ConstraintLayout) ViewDataBinding.Z0(view, 1, null, null)[0];
          ActivityScanPersonalIdBindingImpl binding = new ActivityScanPersonalIdBindingImpl(null, view, layout1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_scan_personal_id is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 29: {
        if ("layout/activity_search_store_0".equals(tag)) {
          return new ActivitySearchStoreBindingImpl(view);
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_search_store is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 30: {
        if ("layout/activity_step_guide_0".equals(tag)) {
          Object viewsWithIds = ActivityStepGuideBindingImpl.viewsWithIds;
          // 12 slots, indices 0 to 11. Index 0 is read only when the root tag is cleared below.
          Object[] bindings = ViewDataBinding.Z0(view, 12, null, ActivityStepGuideBindingImpl.viewsWithIds);
          AppCompatTextView view1 = (AppCompatTextView) bindings[7];
          AppCompatTextView view2 = (AppCompatTextView) bindings[8];
          AppCompatTextView view3 = (AppCompatTextView) bindings[9];
          AppCompatButton button = (AppCompatButton) bindings[2];
          AppCompatImageView view4 = (AppCompatImageView) bindings[11];
          LifeStyleToolbar toolbar = (LifeStyleToolbar) bindings[1];
          AppCompatTextView view5 = (AppCompatTextView) bindings[3];
          AppCompatTextView view6 = (AppCompatTextView) bindings[6];
          AppCompatTextView view7 = (AppCompatTextView) bindings[5];
          AppCompatTextView view8 = (AppCompatTextView) bindings[4];
          AppCompatTextView view9 = (AppCompatTextView) bindings[10];
          ActivityStepGuideBindingImpl binding = new ActivityStepGuideBindingImpl(null, view, view1, view2,
              view3, button, view4, toolbar, view6, view7, view8);
          // From this case on, the root's tag is cleared through bindings[0] cast to the layout's
          // root type rather than through a binding field. That cast must match the root element,
          // here a ConstraintLayout.
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_step_guide is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 31: {
        if ("layout/activity_voucher_detail_0".equals(tag)) {
          Object viewsWithIds = ActivityVoucherDetailBindingImpl.viewsWithIds;
          // 19 slots, indices 0 to 18. The root ConstraintLayout at 0 is read only for tag
          // clearing.
          Object[] bindings = ViewDataBinding.Z0(view, 19, null, ActivityVoucherDetailBindingImpl.viewsWithIds);
          Button button = (Button) bindings[18];
          Button button1 = (Button) bindings[17];
          View view1 = (View) bindings[7];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[10];
          Guideline guideline = (Guideline) bindings[16];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[3];
          ImageView view2 = (ImageView) bindings[5];
          ImageView view3 = (ImageView) bindings[2];
          LifeStyleToolbar toolbar = (LifeStyleToolbar) bindings[1];
          TextView view4 = (TextView) bindings[11];
          TextView view5 = (TextView) bindings[13];
          TextView view6 = (TextView) bindings[6];
          TextView view7 = (TextView) bindings[12];
          TextView view8 = (TextView) bindings[9];
          TextView view9 = (TextView) bindings[14];
          TextView view10 = (TextView) bindings[4];
          TextView view11 = (TextView) bindings[8];
          // Index 15 must be a WebView.
          WebView view12 = (WebView) bindings[15];
          ActivityVoucherDetailBindingImpl binding = new ActivityVoucherDetailBindingImpl(null, view, button,
              button1, view1, view3, toolbar, view6, view7, view8, view9, view10, view11, view12);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_voucher_detail is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 32: {
        if ("layout/activity_waon_voucher_detail_0".equals(tag)) {
          Object viewsWithIds = ActivityWaonVoucherDetailBindingImpl.viewsWithIds;
          // 7 slots, indices 0 to 6. The root at 0 is a ConstraintLayout.
          Object[] bindings = ViewDataBinding.Z0(view, 7, null, ActivityWaonVoucherDetailBindingImpl.viewsWithIds);
          Button button = (Button) bindings[6];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[3];
          AppCompatImageView view1 = (AppCompatImageView) bindings[2];
          LifeStyleToolbar toolbar = (LifeStyleToolbar) bindings[1];
          TextView view2 = (TextView) bindings[4];
          TextView view3 = (TextView) bindings[5];
          // This constructor takes the root view, 0 and null, so none of the locals cast above
          // reach the binding. The casts still enforce the view types at indices 1 to 6.
          ActivityWaonVoucherDetailBindingImpl binding = new ActivityWaonVoucherDetailBindingImpl(view, 0, null);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for activity_waon_voucher_detail is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 33: {
        if ("layout/bottomsheet_action_review_dialog_0".equals(tag)) {
          Object viewsWithIds = BottomsheetActionReviewDialogBindingImpl.viewsWithIds;
          // 9 slots, indices 0 to 8. This is the only layout here whose root at index 0 is a
          // LinearLayout.
          Object[] bindings = ViewDataBinding.Z0(view, 9, null, BottomsheetActionReviewDialogBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) bindings[2];
          ImageView view2 = (ImageView) bindings[5];
          ImageView view3 = (ImageView) bindings[7];
          LinearLayout layout1 = (LinearLayout) bindings[1];
          LinearLayout layout2 = (LinearLayout) bindings[4];
          LinearLayout layout3 = (LinearLayout) bindings[6];
          TextView view4 = (TextView) bindings[3];
          TextView view5 = (TextView) bindings[8];
          // Only five of the eight views read above are passed in, and the order must match the
          // constructor.
          BottomsheetActionReviewDialogBindingImpl binding = new BottomsheetActionReviewDialogBindingImpl(null,
              view, view3, layout1, layout2, layout3, view5);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for bottomsheet_action_review_dialog is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 34: {
        if ("layout/challenge_confirm_group_dialog_0".equals(tag)) {
          Object viewsWithIds = ChallengeConfirmGroupDialogBindingImpl.viewsWithIds;
          // 7 slots, indices 0 to 6. The root at 0 is a FrameLayout.
          Object[] bindings = ViewDataBinding.Z0(view, 7, null, ChallengeConfirmGroupDialogBindingImpl.viewsWithIds);
          TextView view1 = (TextView) bindings[5];
          ImageView view2 = (ImageView) bindings[2];
          TextView view3 = (TextView) bindings[6];
          ImageView view4 = (ImageView) bindings[3];
          TextView view5 = (TextView) bindings[4];
          TextView view6 = (TextView) bindings[1];
          ChallengeConfirmGroupDialogBindingImpl binding = new ChallengeConfirmGroupDialogBindingImpl(null, view,
              view1, view2, view3, view4, view5, view6);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for challenge_confirm_group_dialog is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 35: {
        if ("layout/challenge_refuse_group_dialog_0".equals(tag)) {
          Object viewsWithIds = ChallengeRefuseGroupDialogBindingImpl.viewsWithIds;
          // 7 slots, indices 0 to 6. The root at 0 is a FrameLayout.
          Object[] bindings = ViewDataBinding.Z0(view, 7, null, ChallengeRefuseGroupDialogBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) bindings[1];
          TextView view2 = (TextView) bindings[6];
          ImageView view3 = (ImageView) bindings[3];
          TextView view4 = (TextView) bindings[4];
          TextView view5 = (TextView) bindings[5];
          TextView view6 = (TextView) bindings[2];
          // Three views are passed here out of the six cast above.
          ChallengeRefuseGroupDialogBindingImpl binding = new ChallengeRefuseGroupDialogBindingImpl(null, view,
              view1, view2, view5);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for challenge_refuse_group_dialog is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 36: {
        if ("layout/congratulation_dialog_layout_0".equals(tag)) {
          Object viewsWithIds = CongratulationDialogLayoutBindingImpl.viewsWithIds;
          // 6 slots, indices 0 to 5. The root at 0 is a FrameLayout.
          Object[] bindings = ViewDataBinding.Z0(view, 6, null, CongratulationDialogLayoutBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) bindings[1];
          TextView view2 = (TextView) bindings[5];
          ImageView view3 = (ImageView) bindings[3];
          TextView view4 = (TextView) bindings[4];
          TextView view5 = (TextView) bindings[2];
          // This constructor takes the root view first and null last, unlike the null-first order
          // used elsewhere in this method. The views are also passed out of slot order (1, 3, 5,
          // 4, 2).
          CongratulationDialogLayoutBindingImpl binding = new CongratulationDialogLayoutBindingImpl(view, view1,
              view3, view2, view4, view5, null);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for congratulation_dialog_layout is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 37: {
        if ("layout/dialog_choose_store_0".equals(tag)) {
          Object viewsWithIds = DialogChooseStoreBindingImpl.viewsWithIds;
          // 5 slots, indices 0 to 4. The root at 0 is a FrameLayout.
          Object[] bindings = ViewDataBinding.Z0(view, 5, null, DialogChooseStoreBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) bindings[2];
          EditText text = (EditText) bindings[3];
          RecyclerView view2 = (RecyclerView) bindings[4];
          TextView view3 = (TextView) bindings[1];
          DialogChooseStoreBindingImpl binding = new DialogChooseStoreBindingImpl(null, view, view1, text, view2,
              view3);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for dialog_choose_store is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 38: {
        if ("layout/dialog_confirm_has_header_0".equals(tag)) {
          Object viewsWithIds = DialogConfirmHasHeaderBindingImpl.viewsWithIds;
          // 10 slots, indices 0 to 9. The root at 0 is a FrameLayout.
          Object[] bindings = ViewDataBinding.Z0(view, 10, null, DialogConfirmHasHeaderBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) bindings[1];
          LinearLayout layout1 = (LinearLayout) bindings[6];
          TextView view2 = (TextView) bindings[7];
          Button button = (Button) bindings[5];
          TextView view3 = (TextView) bindings[8];
          ImageView view4 = (ImageView) bindings[9];
          TextView view5 = (TextView) bindings[4];
          TextView view6 = (TextView) bindings[3];
          // The View cast at 2 accepts any view type.
          View view7 = (View) bindings[2];
          DialogConfirmHasHeaderBindingImpl binding = new DialogConfirmHasHeaderBindingImpl(null, view, view1,
              view2, view3, view4, view5, view6, view7);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for dialog_confirm_has_header is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 39: {
        if ("layout/dialog_confirm_stay_logged_in_0".equals(tag)) {
          Object viewsWithIds = DialogConfirmStayLoggedInBindingImpl.viewsWithIds;
          // 5 slots, indices 0 to 4. The root at 0 is a FrameLayout.
          Object[] bindings = ViewDataBinding.Z0(view, 5, null, DialogConfirmStayLoggedInBindingImpl.viewsWithIds);
          Button button = (Button) bindings[3];
          Button button1 = (Button) bindings[2];
          ImageView view1 = (ImageView) bindings[4];
          TextView view2 = (TextView) bindings[1];
          // The two Buttons go in as (bindings[3], bindings[2]). Both have the same type, so
          // reversing them compiles but swaps their roles.
          DialogConfirmStayLoggedInBindingImpl binding = new DialogConfirmStayLoggedInBindingImpl(null, view,
              button, button1);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for dialog_confirm_stay_logged_in is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 40: {
        if ("layout/dialog_delete_review_0".equals(tag)) {
          Object viewsWithIds = DialogDeleteReviewBindingImpl.viewsWithIds;
          // 8 slots, indices 0 to 7. The root at 0 is a FrameLayout, and the ConstraintLayout at 3
          // is an inner container.
          Object[] bindings = ViewDataBinding.Z0(view, 8, null, DialogDeleteReviewBindingImpl.viewsWithIds);
          TextView view1 = (TextView) bindings[4];
          Button button = (Button) bindings[5];
          Guideline guideline = (Guideline) bindings[6];
          ImageView view2 = (ImageView) bindings[7];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[3];
          TextView view3 = (TextView) bindings[2];
          TextView view4 = (TextView) bindings[1];
          DialogDeleteReviewBindingImpl binding = new DialogDeleteReviewBindingImpl(null, view, view1, button,
              view2, view3, view4);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for dialog_delete_review is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 41: {
        if ("layout/dialog_facility_membership_notice_0".equals(tag)) {
          Object viewsWithIds = DialogFacilityMembershipNoticeBindingImpl.viewsWithIds;
          // 5 slots, indices 0 to 4. The root at 0 is a FrameLayout.
          Object[] bindings = ViewDataBinding.Z0(view, 5, null, DialogFacilityMembershipNoticeBindingImpl.viewsWithIds);
          Button button = (Button) bindings[4];
          Button button1 = (Button) bindings[3];
          TextView view1 = (TextView) bindings[2];
          TextView view2 = (TextView) bindings[1];
          // The Buttons go in as (bindings[4], bindings[3]) and the TextViews as (bindings[2],
          // bindings[1]), both in descending index order.
          DialogFacilityMembershipNoticeBindingImpl binding = new DialogFacilityMembershipNoticeBindingImpl(null,
              view, button, button1, view1, view2);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for dialog_facility_membership_notice is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 42: {
        if ("layout/dialog_facility_notice_0".equals(tag)) {
          Object viewsWithIds = DialogFacilityNoticeBindingImpl.viewsWithIds;
          // 6 slots, indices 0 to 5. The root at 0 is a FrameLayout.
          Object[] bindings = ViewDataBinding.Z0(view, 6, null, DialogFacilityNoticeBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) bindings[1];
          Button button = (Button) bindings[5];
          ImageView view2 = (ImageView) bindings[2];
          TextView view3 = (TextView) bindings[4];
          TextView view4 = (TextView) bindings[3];
          DialogFacilityNoticeBindingImpl binding = new DialogFacilityNoticeBindingImpl(null, view, view1,
              button, view2, view3, view4);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for dialog_facility_notice is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 43: {
        if ("layout/dialog_input_phone_number_0".equals(tag)) {
          Object viewsWithIds = DialogInputPhoneNumberBindingImpl.viewsWithIds;
          // 7 slots, indices 0 to 6. The root at 0 is a FrameLayout.
          Object[] bindings = ViewDataBinding.Z0(view, 7, null, DialogInputPhoneNumberBindingImpl.viewsWithIds);
          Button button = (Button) bindings[6];
          EditText text = (EditText) bindings[4];
          ImageView view1 = (ImageView) bindings[1];
          TextView view2 = (TextView) bindings[5];
          TextView view3 = (TextView) bindings[3];
          TextView view4 = (TextView) bindings[2];
          DialogInputPhoneNumberBindingImpl binding = new DialogInputPhoneNumberBindingImpl(null, view, button,
              text, view2);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for dialog_input_phone_number is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 44: {
        if ("layout/dialog_input_send_voucher_0".equals(tag)) {
          Object viewsWithIds = DialogInputSendVoucherBindingImpl.viewsWithIds;
          // 8 slots, indices 0 to 7. The root at 0 is a ConstraintLayout, unlike most dialog
          // layouts here.
          Object[] bindings = ViewDataBinding.Z0(view, 8, null, DialogInputSendVoucherBindingImpl.viewsWithIds);
          Button button = (Button) bindings[6];
          Button button1 = (Button) bindings[7];
          EditText text = (EditText) bindings[4];
          Guideline guideline = (Guideline) bindings[5];
          TextView view1 = (TextView) bindings[2];
          TextView view2 = (TextView) bindings[1];
          TextView view3 = (TextView) bindings[3];
          DialogInputSendVoucherBindingImpl binding = new DialogInputSendVoucherBindingImpl(null, view, button,
              button1, text);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for dialog_input_send_voucher is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 45: {
        if ("layout/dialog_notice_layout_0".equals(tag)) {
          Object viewsWithIds = DialogNoticeLayoutBindingImpl.viewsWithIds;
          // 5 slots, indices 0 to 4. The root at 0 is a FrameLayout.
          Object[] bindings = ViewDataBinding.Z0(view, 5, null, DialogNoticeLayoutBindingImpl.viewsWithIds);
          Button button = (Button) bindings[2];
          ImageView view1 = (ImageView) bindings[4];
          ImageView view2 = (ImageView) bindings[3];
          TextView view3 = (TextView) bindings[1];
          DialogNoticeLayoutBindingImpl binding = new DialogNoticeLayoutBindingImpl(null, view, button, view1,
              view3);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for dialog_notice_layout is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 46: {
        if ("layout/dialog_show_barcode_waon_0".equals(tag)) {
          Object viewsWithIds = DialogShowBarcodeWaonBindingImpl.viewsWithIds;
          // 7 slots, indices 0 to 6. The root at 0 is a FrameLayout.
          Object[] bindings = ViewDataBinding.Z0(view, 7, null, DialogShowBarcodeWaonBindingImpl.viewsWithIds);
          AppCompatImageView view1 = (AppCompatImageView) bindings[6];
          TextView view2 = (TextView) bindings[2];
          TextView view3 = (TextView) bindings[3];
          AppCompatImageView view4 = (AppCompatImageView) bindings[4];
          TextView view5 = (TextView) bindings[5];
          TextView view6 = (TextView) bindings[1];
          DialogShowBarcodeWaonBindingImpl binding = new DialogShowBarcodeWaonBindingImpl(null, view, view1,
              view2, view3, view4, view5);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for dialog_show_barcode_waon is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 47: {
        if ("layout/dialog_sub_toolkit_0".equals(tag)) {
          Object viewsWithIds = DialogSubToolkitBindingImpl.viewsWithIds;
          // 2 slots: the root FrameLayout at 0 and the RecyclerView at 1.
          Object[] bindings = ViewDataBinding.Z0(view, 2, null, DialogSubToolkitBindingImpl.viewsWithIds);
          RecyclerView view1 = (RecyclerView) bindings[1];
          DialogSubToolkitBindingImpl binding = new DialogSubToolkitBindingImpl(null, view, view1);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for dialog_sub_toolkit is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 48: {
        if ("layout/dialog_submit_info_0".equals(tag)) {
          Object viewsWithIds = DialogSubmitInfoBindingImpl.viewsWithIds;
          // 18 slots, indices 0 to 17. This is the only layout here whose root at index 0 is a
          // ScrollView.
          Object[] bindings = ViewDataBinding.Z0(view, 18, null, DialogSubmitInfoBindingImpl.viewsWithIds);
          TextView view1 = (TextView) bindings[16];
          TextView view2 = (TextView) bindings[15];
          EditText text = (EditText) bindings[13];
          EditText text1 = (EditText) bindings[7];
          EditText text2 = (EditText) bindings[4];
          EditText text3 = (EditText) bindings[10];
          ImageView view3 = (ImageView) bindings[17];
          TextView view4 = (TextView) bindings[12];
          TextView view5 = (TextView) bindings[2];
          TextView view6 = (TextView) bindings[6];
          TextView view7 = (TextView) bindings[8];
          TextView view8 = (TextView) bindings[14];
          TextView view9 = (TextView) bindings[5];
          TextView view10 = (TextView) bindings[11];
          TextView view11 = (TextView) bindings[3];
          TextView view12 = (TextView) bindings[9];
          TextView view13 = (TextView) bindings[1];
          // The four EditTexts are passed in the order 13, 7, 4, 10. They share a type, so this
          // order is the only thing tying each one to its constructor parameter.
          DialogSubmitInfoBindingImpl binding = new DialogSubmitInfoBindingImpl(null, view, view1, view2, text,
              text1, text2, text3, view3, view7, view8, view9, view10);
          binding.dirtyFlags = -1L;
          ((ScrollView) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for dialog_submit_info is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 49: {
        if ("layout/dialog_survey_0".equals(tag)) {
          Object viewsWithIds = DialogSurveyBindingImpl.viewsWithIds;
          // 3 slots, indices 0 to 2. The root at 0 is a FrameLayout.
          Object[] bindings = ViewDataBinding.Z0(view, 3, null, DialogSurveyBindingImpl.viewsWithIds);
          RecyclerView view1 = (RecyclerView) bindings[2];
          TextView view2 = (TextView) bindings[1];
          DialogSurveyBindingImpl binding = new DialogSurveyBindingImpl(null, view, view1);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for dialog_survey is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case 50: {
        if ("layout/dialog_verification_account_0".equals(tag)) {
          Object viewsWithIds = DialogVerificationAccountBindingImpl.viewsWithIds;
          // 7 slots, indices 0 to 6. The root at 0 is a ConstraintLayout.
          Object[] bindings = ViewDataBinding.Z0(view, 7, null, DialogVerificationAccountBindingImpl.viewsWithIds);
          TextView view1 = (TextView) bindings[6];
          EditText text = (EditText) bindings[4];
          ImageView view2 = (ImageView) bindings[1];
          TextView view3 = (TextView) bindings[5];
          TextView view4 = (TextView) bindings[3];
          TextView view5 = (TextView) bindings[2];
          // As with activity_waon_voucher_detail, the constructor takes the root view, 0 and null,
          // and none of the locals cast above are passed in. The casts still enforce the types at
          // indices 1 to 6.
          DialogVerificationAccountBindingImpl binding = new DialogVerificationAccountBindingImpl(view, 0, null);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        String message = StringFormatUtils.format(tag, "The tag for dialog_verification_account is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
    }
    // Reached only when layoutId matches no case. Returning null here is distinct from a tag
    // mismatch, which always throws, so callers must handle null for unknown ids.
    return null;
  }

}
