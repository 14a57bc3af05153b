package com.brivevex.app;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.brivevex.app.common.view.LifeStyleToolbar;
import com.brivevex.app.databinding.DialogVerifySuccessBindingImpl;
import com.brivevex.app.databinding.DialogVoucherBindingImpl;
import com.brivevex.app.databinding.DialogWarningHasHeaderBindingImpl;
import com.brivevex.app.databinding.DirectPlaceForTicketLayoutBindingImpl;
import com.brivevex.app.databinding.EvoucherInputDialogLayoutBindingImpl;
import com.brivevex.app.databinding.FinishChatVocDialogBindingImpl;
import com.brivevex.app.databinding.FragEventBookmarkBindingImpl;
import com.brivevex.app.databinding.FragEventLifestyleBindingImpl;
import com.brivevex.app.databinding.FragMyreviewBindingImpl;
import com.brivevex.app.databinding.FragReviewBindingImpl;
import com.brivevex.app.databinding.FragmentBenefitMemberBindingImpl;
import com.brivevex.app.databinding.FragmentChallengeAgeConfirmBindingImpl;
import com.brivevex.app.databinding.FragmentDepartmentBindingImpl;
import com.brivevex.app.databinding.FragmentDepartmentCommonBindingImpl;
import com.brivevex.app.databinding.FragmentDirectoryBindingImpl;
import com.brivevex.app.databinding.FragmentEarnPointBindingImpl;
import com.brivevex.app.databinding.FragmentEnterCodeQrBindingImpl;
import com.brivevex.app.databinding.FragmentEnterMemberCodeBindingImpl;
import com.brivevex.app.databinding.FragmentEnterMemberInfoBindingImpl;
import com.brivevex.app.databinding.FragmentEnterMemberPhoneBindingImpl;
import com.brivevex.app.databinding.FragmentEnterOtpCodeBindingImpl;
import com.brivevex.app.databinding.FragmentEnterPhoneJoinMemberBindingImpl;
import com.brivevex.app.databinding.FragmentEnterUpdateUserInfoBindingImpl;
import com.brivevex.app.databinding.FragmentEnterUserInfoBindingImpl;
import com.brivevex.app.databinding.FragmentExchangeCoinBindingImpl;
import com.brivevex.app.databinding.FragmentHistoryEarnPointBindingImpl;
import com.brivevex.app.databinding.FragmentHueGameBindingImpl;
import com.brivevex.app.databinding.FragmentInviteFriendBindingImpl;
import com.brivevex.app.databinding.FragmentLookUpParkingBindingImpl;
import com.brivevex.app.databinding.FragmentMembershipInfoBindingImpl;
import com.brivevex.app.databinding.FragmentNotiVoucherBindingImpl;
import com.brivevex.app.databinding.FragmentCalmeVikBindingImpl;
import com.brivevex.app.databinding.FragmentParkingAndMapBindingImpl;
import com.brivevex.app.databinding.FragmentParkingCodeBindingImpl;
import com.brivevex.app.databinding.FragmentParkingContainerBindingImpl;
import com.brivevex.app.databinding.FragmentParkingGuideBindingImpl;
import com.brivevex.app.databinding.FragmentParkingHomeBindingImpl;
import com.brivevex.app.databinding.FragmentParkingInfoBindingImpl;
import com.brivevex.app.databinding.FragmentParkingRegisterGuideBindingImpl;
import com.brivevex.app.databinding.FragmentParkingSettingsBindingImpl;
import com.brivevex.app.databinding.FragmentRegisterKycBindingImpl;
import com.brivevex.app.databinding.FragmentScanPersonalIdBindingImpl;
import com.brivevex.app.databinding.FragmentSmartParkingBindingImpl;
import com.brivevex.app.databinding.FragmentSubToolkitBindingImpl;
import com.brivevex.app.databinding.FragmentVoucherContainerBindingImpl;
import com.brivevex.app.databinding.GenerateCodeDialogLayoutBindingImpl;
import com.brivevex.app.databinding.ItemAddPersonToRegisterEventBindingImpl;
import com.brivevex.app.databinding.ItemAllReviewBindingImpl;
import com.brivevex.app.databinding.ItemAttachFileUserChatVocBindingImpl;
import com.brivevex.app.databinding.ItemChallengeSentImageBindingImpl;
import com.brivevex.app.databinding.LayoutHeaderTitleBinding;
import com.brivevex.app.databinding.LayoutHeaderToolbarBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringFormatUtils;

/**
 * Maps this module's internal layout constants, 51 to 100, to binding instances once the tag
 * matches, and lists the library mappers it depends on. For a given id, only one tag string is
 * accepted.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * The fifty constants run from 51 to 100 with no gaps. They must stay distinct, because
   * duplicate case labels in the switch below do not compile.
   */
  private static final int LAYOUT_DIALOGVERIFYSUCCESS = 51;

  private static final int LAYOUT_DIALOGVOUCHER = 52;

  private static final int LAYOUT_DIALOGWARNINGHASHEADER = 53;

  private static final int LAYOUT_DIRECTPLACEFORTICKETLAYOUT = 54;

  private static final int LAYOUT_EVOUCHERINPUTDIALOGLAYOUT = 55;

  private static final int LAYOUT_FINISHCHATVOCDIALOG = 56;

  private static final int LAYOUT_FRAGEVENTBOOKMARK = 57;

  private static final int LAYOUT_FRAGEVENTLIFESTYLE = 58;

  private static final int LAYOUT_FRAGMYREVIEW = 59;

  private static final int LAYOUT_FRAGREVIEW = 60;

  private static final int LAYOUT_FRAGMENTBENEFITMEMBER = 61;

  private static final int LAYOUT_FRAGMENTCHALLENGEAGECONFIRM = 62;

  private static final int LAYOUT_FRAGMENTDEPARTMENT = 63;

  private static final int LAYOUT_FRAGMENTDEPARTMENTCOMMON = 64;

  private static final int LAYOUT_FRAGMENTDIRECTORY = 65;

  private static final int LAYOUT_FRAGMENTEARNPOINT = 66;

  private static final int LAYOUT_FRAGMENTENTERCODEQR = 67;

  private static final int LAYOUT_FRAGMENTENTERMEMBERCODE = 68;

  private static final int LAYOUT_FRAGMENTENTERMEMBERINFO = 69;

  private static final int LAYOUT_FRAGMENTENTERMEMBERPHONE = 70;

  private static final int LAYOUT_FRAGMENTENTEROTPCODE = 71;

  private static final int LAYOUT_FRAGMENTENTERPHONEJOINMEMBER = 72;

  private static final int LAYOUT_FRAGMENTENTERUPDATEUSERINFO = 73;

  private static final int LAYOUT_FRAGMENTENTERUSERINFO = 74;

  private static final int LAYOUT_FRAGMENTEXCHANGECOIN = 75;

  private static final int LAYOUT_FRAGMENTHISTORYEARNPOINT = 76;

  private static final int LAYOUT_FRAGMENTHUEGAME = 77;

  private static final int LAYOUT_FRAGMENTINVITEFRIEND = 78;

  private static final int LAYOUT_FRAGMENTLOOKUPPARKING = 79;

  private static final int LAYOUT_FRAGMENTMEMBERSHIPINFO = 80;

  private static final int LAYOUT_FRAGMENTNOTIVOUCHER = 81;

  private static final int LAYOUT_FRAGMENTNOTIFYMEMBERCARD = 82;

  private static final int LAYOUT_FRAGMENTPARKINGANDMAP = 83;

  private static final int LAYOUT_FRAGMENTPARKINGCODE = 84;

  private static final int LAYOUT_FRAGMENTPARKINGCONTAINER = 85;

  private static final int LAYOUT_FRAGMENTPARKINGGUIDE = 86;

  private static final int LAYOUT_FRAGMENTPARKINGHOME = 87;

  private static final int LAYOUT_FRAGMENTPARKINGINFO = 88;

  private static final int LAYOUT_FRAGMENTPARKINGREGISTERGUIDE = 89;

  private static final int LAYOUT_FRAGMENTPARKINGSETTINGS = 90;

  private static final int LAYOUT_FRAGMENTREGISTERKYC = 91;

  private static final int LAYOUT_FRAGMENTSCANPERSONALID = 92;

  private static final int LAYOUT_FRAGMENTSMARTPARKING = 93;

  private static final int LAYOUT_FRAGMENTSUBTOOLKIT = 94;

  private static final int LAYOUT_FRAGMENTVOUCHERCONTAINER = 95;

  private static final int LAYOUT_GENERATECODEDIALOGLAYOUT = 96;

  private static final int LAYOUT_ITEMADDPERSONTOREGISTEREVENT = 97;

  private static final int LAYOUT_ITEMALLREVIEW = 98;

  private static final int LAYOUT_ITEMATTACHFILEUSERCHATVOC = 99;

  private static final int LAYOUT_ITEMCHALLENGESENTIMAGE = 100;

  /**
   * 146 is only the initial capacity. SparseIntArray grows past it as keys are put, so it does not
   * limit how many ids can be stored.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(146);

  // Some bindings are built here directly: the tagged views are mapped, the dirty flags are
  // reset, the tags are cleared and the root is bound before everything is invalidated.
  public static ViewDataBinding createBindingForLayout(final View view,
      final int layoutId, final Object tag) {
    // The case labels are the LAYOUT_ constants, 51 through 100. A known id with the wrong tag
    // throws, while any other id skips the switch and gets null.
    switch(layoutId){
      case  LAYOUT_DIALOGVERIFYSUCCESS: {
        // The literal is on the left of equals, so a null tag gives false and reaches the
        // IllegalArgumentException instead of a NullPointerException. Only this exact string
        // matches: a tag such as "layout/dialog_verify_success_1" also throws.
        if ("layout/dialog_verify_success_0".equals(tag)) {
          // Cases that return directly leave all setup to the binding class's own constructor.
          // This method only checks the tag for them.
          return new DialogVerifySuccessBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for dialog_verify_success is invalid. Received: "));
      }
      case  LAYOUT_DIALOGVOUCHER: {
        if ("layout/dialog_voucher_0".equals(tag)) {
          return new DialogVoucherBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for dialog_voucher is invalid. Received: "));
      }
      case  LAYOUT_DIALOGWARNINGHASHEADER: {
        if ("layout/dialog_warning_has_header_0".equals(tag)) {
          return new DialogWarningHasHeaderBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for dialog_warning_has_header is invalid. Received: "));
      }
      case  LAYOUT_DIRECTPLACEFORTICKETLAYOUT: {
        if ("layout/direct_place_for_ticket_layout_0".equals(tag)) {
          return new DirectPlaceForTicketLayoutBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for direct_place_for_ticket_layout is invalid. Received: "));
      }
      case  LAYOUT_EVOUCHERINPUTDIALOGLAYOUT: {
        if ("layout/evoucher_input_dialog_layout_0".equals(tag)) {
          return new EvoucherInputDialogLayoutBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for evoucher_input_dialog_layout is invalid. Received: "));
      }
      case  LAYOUT_FINISHCHATVOCDIALOG: {
        if ("layout/finish_chat_voc_dialog_0".equals(tag)) {
          return new FinishChatVocDialogBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for finish_chat_voc_dialog is invalid. Received: "));
      }
      case  LAYOUT_FRAGEVENTBOOKMARK: {
        if ("layout/frag_event_bookmark_0".equals(tag)) {
          return new FragEventBookmarkBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for frag_event_bookmark is invalid. Received: "));
      }
      case  LAYOUT_FRAGEVENTLIFESTYLE: {
        if ("layout/frag_event_lifestyle_0".equals(tag)) {
          return new FragEventLifestyleBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for frag_event_lifestyle is invalid. Received: "));
      }
      case  LAYOUT_FRAGMYREVIEW: {
        if ("layout/frag_myreview_0".equals(tag)) {
          return new FragMyreviewBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for frag_myreview is invalid. Received: "));
      }
      case  LAYOUT_FRAGREVIEW: {
        if ("layout/frag_review_0".equals(tag)) {
          return new FragReviewBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for frag_review is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTBENEFITMEMBER: {
        if ("layout/fragment_benefit_member_0".equals(tag)) {
          return new FragmentBenefitMemberBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_benefit_member is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCHALLENGEAGECONFIRM: {
        if ("layout/fragment_challenge_age_confirm_0".equals(tag)) {
          // The count, 7, is one past the highest slot read below (6); every hand-built case keeps
          // this relation between count and slots. Each cast assumes the widget class at that
          // slot, and a mismatch throws ClassCastException here, before the binding exists.
          Object[] bindings = ViewDataBinding.Z0(view, 7, null, FragmentChallengeAgeConfirmBindingImpl.sViewsWithIds);
          ImageView imageView2 = (ImageView) bindings[2];
          AppCompatTextView appCompatTextView5 = (AppCompatTextView) bindings[5];
          AppCompatTextView appCompatTextView6 = (AppCompatTextView) bindings[6];
          ImageView imageView3 = (ImageView) bindings[3];
          FrameLayout frameLayout0 = (FrameLayout) bindings[0];
          AppCompatTextView appCompatTextView4 = (AppCompatTextView) bindings[4];
          AppCompatTextView appCompatTextView1 = (AppCompatTextView) bindings[1];
          FragmentChallengeAgeConfirmBindingImpl binding = new FragmentChallengeAgeConfirmBindingImpl(null, view,
              frameLayout0);
          // -1L has all 64 bits set, so every dirty flag is raised before the X0 call. Every
          // hand-built case in this method uses the same value at the same point.
          binding.mDirtyFlags = -1L;
          // rootLayout is the FrameLayout from slot 0, passed to the constructor above, so
          // clearing it here clears the root's tag.
          binding.rootLayout.setTag(null);
          binding.c1(view);
          binding.X0();
          return binding;
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_challenge_age_confirm is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDEPARTMENT: {
        if ("layout/fragment_department_0".equals(tag)) {
          return new FragmentDepartmentBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_department is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDEPARTMENTCOMMON: {
        if ("layout/fragment_department_common_0".equals(tag)) {
          return new FragmentDepartmentCommonBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_department_common is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDIRECTORY: {
        if ("layout/fragment_directory_0".equals(tag)) {
          return new FragmentDirectoryBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_directory is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTEARNPOINT: {
        if ("layout/fragment_earn_point_0".equals(tag)) {
          return new FragmentEarnPointBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_earn_point is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTENTERCODEQR: {
        if ("layout/fragment_enter_code_qr_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.Z0(view, 9, null, FragmentEnterCodeQrBindingImpl.sViewsWithIds);
          EditText editText3 = (EditText) bindings[3];
          EditText editText6 = (EditText) bindings[6];
          EditText editText4 = (EditText) bindings[4];
          EditText editText5 = (EditText) bindings[5];
          Guideline guideline8 = (Guideline) bindings[8];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          ScrollView scrollView0 = (ScrollView) bindings[0];
          TextView textView7 = (TextView) bindings[7];
          TextView textView2 = (TextView) bindings[2];
          FragmentEnterCodeQrBindingImpl binding = new FragmentEnterCodeQrBindingImpl(null, view, editText3,
              editText6, editText4, editText5, scrollView0, textView7, textView2);
          binding.mDirtyFlags = -1L;
          // scrollView is the ScrollView from slot 0, so this clears the root's tag.
          binding.scrollView.setTag(null);
          binding.c1(view);
          binding.X0();
          return binding;
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_enter_code_qr is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTENTERMEMBERCODE: {
        if ("layout/fragment_enter_member_code_0".equals(tag)) {
          // Only the three layouts with an included header pass their sIncludes here; every other
          // case passes null in this argument. The count, 17, is one past the highest slot read
          // below (16).
          Object[] bindings = ViewDataBinding.Z0(view, 17, FragmentEnterMemberCodeBindingImpl.sIncludes,
              FragmentEnterMemberCodeBindingImpl.sViewsWithIds);
          ImageView imageView5 = (ImageView) bindings[5];
          Button button16 = (Button) bindings[16];
          Button button15 = (Button) bindings[15];
          CardView cardView1 = (CardView) bindings[1];
          EditText editText11 = (EditText) bindings[11];
          EditText editText7 = (EditText) bindings[7];
          EditText editText10 = (EditText) bindings[10];
          EditText editText8 = (EditText) bindings[8];
          EditText editText12 = (EditText) bindings[12];
          EditText editText9 = (EditText) bindings[9];
          Guideline guideline14 = (Guideline) bindings[14];
          ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
          LinearLayout linearLayout4 = (LinearLayout) bindings[4];
          ScrollView scrollView0 = (ScrollView) bindings[0];
          TextView textView6 = (TextView) bindings[6];
          // Slot 2 holds the included header's binding object, not a View, which is why the slots
          // come back as Object[]. The cast throws ClassCastException if anything other than a
          // LayoutHeaderToolbarBinding sits there, though a null slot casts without error.
          LayoutHeaderToolbarBinding layoutHeaderToolbar2 = (LayoutHeaderToolbarBinding) bindings[2];
          TextView textView13 = (TextView) bindings[13];
          FragmentEnterMemberCodeBindingImpl binding = new FragmentEnterMemberCodeBindingImpl(null, view,
              imageView5, button16, button15, cardView1, editText11, editText7, editText10, editText8, editText12,
              editText9, linearLayout4, scrollView0, textView6, layoutHeaderToolbar2, textView13);
          binding.mDirtyFlags = -1L;
          // Two tags are cleared here: the CardView at slot 1 and the ScrollView at slot 0.
          binding.cardView.setTag(null);
          binding.scrollView.setTag(null);
          // Link the included header binding to this one
          ViewDataBinding included = binding.headerToolbar;
          // The header field can be null. The guard then skips only the assignment, so setup
          // continues to c1 and X0 instead of stopping with a NullPointerException.
          if (included != null) {
            included.j = binding;
          }
          binding.c1(view);
          binding.X0();
          return binding;
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_enter_member_code is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTENTERMEMBERINFO: {
        if ("layout/fragment_enter_member_info_0".equals(tag)) {
          return new FragmentEnterMemberInfoBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_enter_member_info is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTENTERMEMBERPHONE: {
        if ("layout/fragment_enter_member_phone_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.Z0(view, 8, null, FragmentEnterMemberPhoneBindingImpl.sViewsWithIds);
          TextView textView4 = (TextView) bindings[4];
          Button button7 = (Button) bindings[7];
          EditText editText3 = (EditText) bindings[3];
          FrameLayout frameLayout5 = (FrameLayout) bindings[5];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          ScrollView scrollView0 = (ScrollView) bindings[0];
          TextView textView2 = (TextView) bindings[2];
          TextView textView6 = (TextView) bindings[6];
          FragmentEnterMemberPhoneBindingImpl binding = new FragmentEnterMemberPhoneBindingImpl(null, view,
              textView4, button7, editText3, frameLayout5, scrollView0, textView6);
          binding.mDirtyFlags = -1L;
          binding.scrollView.setTag(null);
          binding.c1(view);
          binding.X0();
          return binding;
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_enter_member_phone is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTENTEROTPCODE: {
        if ("layout/fragment_enter_otp_code_0".equals(tag)) {
          return new FragmentEnterOtpCodeBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_enter_otp_code is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTENTERPHONEJOINMEMBER: {
        if ("layout/fragment_enter_phone_join_member_0".equals(tag)) {
          // 51 slots, 0 through 50. Slot 0 is the ScrollView whose tag is cleared below, and slot
          // 50 is the last one read.
          Object[] bindings = ViewDataBinding.Z0(view, 51, null, FragmentEnterPhoneJoinMemberBindingImpl.sViewsWithIds);
          Button button50 = (Button) bindings[50];
          CheckBox checkBox48 = (CheckBox) bindings[48];
          CheckBox checkBox5 = (CheckBox) bindings[5];
          EditText editText35 = (EditText) bindings[35];
          TextView textView11 = (TextView) bindings[11];
          EditText editText14 = (EditText) bindings[14];
          TextView textView20 = (TextView) bindings[20];
          EditText editText23 = (EditText) bindings[23];
          EditText editText44 = (EditText) bindings[44];
          TextView textView38 = (TextView) bindings[38];
          EditText editText8 = (EditText) bindings[8];
          EditText editText2 = (EditText) bindings[2];
          EditText editText17 = (EditText) bindings[17];
          EditText editText41 = (EditText) bindings[41];
          ImageButton imageButton45 = (ImageButton) bindings[45];
          LinearLayout linearLayout6 = (LinearLayout) bindings[6];
          LinearLayout linearLayout4 = (LinearLayout) bindings[4];
          LinearLayout linearLayout47 = (LinearLayout) bindings[47];
          ScrollView scrollView0 = (ScrollView) bindings[0];
          TextView textView10 = (TextView) bindings[10];
          TextView textView13 = (TextView) bindings[13];
          TextView textView19 = (TextView) bindings[19];
          TextView textView22 = (TextView) bindings[22];
          TextView textView43 = (TextView) bindings[43];
          TextView textView37 = (TextView) bindings[37];
          TextView textView7 = (TextView) bindings[7];
          TextView textView1 = (TextView) bindings[1];
          TextView textView16 = (TextView) bindings[16];
          TextView textView40 = (TextView) bindings[40];
          TextView textView32 = (TextView) bindings[32];
          TextView textView29 = (TextView) bindings[29];
          TextView textView36 = (TextView) bindings[36];
          TextView textView12 = (TextView) bindings[12];
          TextView textView33 = (TextView) bindings[33];
          TextView textView30 = (TextView) bindings[30];
          TextView textView15 = (TextView) bindings[15];
          TextView textView21 = (TextView) bindings[21];
          TextView textView24 = (TextView) bindings[24];
          TextView textView46 = (TextView) bindings[46];
          TextView textView39 = (TextView) bindings[39];
          TextView textView9 = (TextView) bindings[9];
          TextView textView3 = (TextView) bindings[3];
          TextView textView18 = (TextView) bindings[18];
          TextView textView27 = (TextView) bindings[27];
          TextView textView42 = (TextView) bindings[42];
          TextView textView26 = (TextView) bindings[26];
          TextView textView49 = (TextView) bindings[49];
          TextView textView34 = (TextView) bindings[34];
          TextView textView31 = (TextView) bindings[31];
          TextView textView28 = (TextView) bindings[28];
          TextView textView25 = (TextView) bindings[25];
          FragmentEnterPhoneJoinMemberBindingImpl binding = new FragmentEnterPhoneJoinMemberBindingImpl(null,
              view, button50, checkBox48, checkBox5, editText35, textView11, editText14, textView20, editText23,
              editText44, textView38, editText8, editText2, editText17, editText41, imageButton45, linearLayout6,
              linearLayout47, scrollView0, textView32, textView36, textView12, textView33, textView15, textView21,
              textView24, textView46, textView39, textView9, textView3, textView18, textView27, textView42,
              textView26, textView49);
          binding.mDirtyFlags = -1L;
          binding.scrollView.setTag(null);
          binding.c1(view);
          binding.X0();
          return binding;
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_enter_phone_join_member is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTENTERUPDATEUSERINFO: {
        if ("layout/fragment_enter_update_user_info_0".equals(tag)) {
          return new FragmentEnterUpdateUserInfoBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_enter_update_user_info is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTENTERUSERINFO: {
        if ("layout/fragment_enter_user_info_0".equals(tag)) {
          // 61 slots, 0 through 60. Slot 28 is a TextInputLayout and slot 29 a TextInputEditText,
          // the only Material text fields handled in this method.
          Object[] bindings = ViewDataBinding.Z0(view, 61, null, FragmentEnterUserInfoBindingImpl.sViewsWithIds);
          Button button60 = (Button) bindings[60];
          CheckBox checkBox58 = (CheckBox) bindings[58];
          CheckBox checkBox11 = (CheckBox) bindings[11];
          EditText editText44 = (EditText) bindings[44];
          TextView textView5 = (TextView) bindings[5];
          EditText editText25 = (EditText) bindings[25];
          TextView textView8 = (TextView) bindings[8];
          EditText editText19 = (EditText) bindings[19];
          EditText editText54 = (EditText) bindings[54];
          TextView textView48 = (TextView) bindings[48];
          EditText editText2 = (EditText) bindings[2];
          TextView textView13 = (TextView) bindings[13];
          TextView textView32 = (TextView) bindings[32];
          TextInputEditText textInputEditText29 = (TextInputEditText) bindings[29];
          TextView textView16 = (TextView) bindings[16];
          EditText editText22 = (EditText) bindings[22];
          EditText editText51 = (EditText) bindings[51];
          TextInputLayout textInputLayout28 = (TextInputLayout) bindings[28];
          ImageButton imageButton55 = (ImageButton) bindings[55];
          LinearLayout linearLayout46 = (LinearLayout) bindings[46];
          LinearLayout linearLayout10 = (LinearLayout) bindings[10];
          LinearLayout linearLayout57 = (LinearLayout) bindings[57];
          ScrollView scrollView0 = (ScrollView) bindings[0];
          TextView textView4 = (TextView) bindings[4];
          TextView textView24 = (TextView) bindings[24];
          TextView textView7 = (TextView) bindings[7];
          TextView textView18 = (TextView) bindings[18];
          TextView textView53 = (TextView) bindings[53];
          TextView textView47 = (TextView) bindings[47];
          TextView textView1 = (TextView) bindings[1];
          TextView textView12 = (TextView) bindings[12];
          TextView textView15 = (TextView) bindings[15];
          TextView textView21 = (TextView) bindings[21];
          TextView textView50 = (TextView) bindings[50];
          TextView textView41 = (TextView) bindings[41];
          TextView textView38 = (TextView) bindings[38];
          TextView textView45 = (TextView) bindings[45];
          TextView textView6 = (TextView) bindings[6];
          TextView textView42 = (TextView) bindings[42];
          TextView textView39 = (TextView) bindings[39];
          TextView textView26 = (TextView) bindings[26];
          TextView textView9 = (TextView) bindings[9];
          TextView textView20 = (TextView) bindings[20];
          TextView textView56 = (TextView) bindings[56];
          TextView textView49 = (TextView) bindings[49];
          TextView textView3 = (TextView) bindings[3];
          TextView textView14 = (TextView) bindings[14];
          TextView textView33 = (TextView) bindings[33];
          TextView textView17 = (TextView) bindings[17];
          TextView textView23 = (TextView) bindings[23];
          TextView textView36 = (TextView) bindings[36];
          TextView textView52 = (TextView) bindings[52];
          TextView textView30 = (TextView) bindings[30];
          TextView textView31 = (TextView) bindings[31];
          TextView textView27 = (TextView) bindings[27];
          TextView textView35 = (TextView) bindings[35];
          TextView textView59 = (TextView) bindings[59];
          TextView textView43 = (TextView) bindings[43];
          TextView textView40 = (TextView) bindings[40];
          TextView textView37 = (TextView) bindings[37];
          TextView textView34 = (TextView) bindings[34];
          FragmentEnterUserInfoBindingImpl binding = new FragmentEnterUserInfoBindingImpl(null, view, button60,
              checkBox58, checkBox11, editText44, textView5, editText25, textView8, editText19, editText54,
              textView48, editText2, textView13, textView32, textInputEditText29, textView16, editText22,
              editText51, imageButton55, linearLayout10, linearLayout57, scrollView0, textView4, textView7,
              textView18, textView15, textView50, textView41, textView45, textView6, textView42, textView39,
              textView26, textView9, textView20, textView56, textView49, textView3, textView33, textView17,
              textView23, textView36, textView52, textView30, textView31, textView35, textView59, textView43);
          binding.mDirtyFlags = -1L;
          binding.scrollView.setTag(null);
          binding.c1(view);
          binding.X0();
          return binding;
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_enter_user_info is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTEXCHANGECOIN: {
        if ("layout/fragment_exchange_coin_0".equals(tag)) {
          return new FragmentExchangeCoinBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_exchange_coin is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTHISTORYEARNPOINT: {
        if ("layout/fragment_history_earn_point_0".equals(tag)) {
          return new FragmentHistoryEarnPointBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_history_earn_point is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTHUEGAME: {
        if ("layout/fragment_hue_game_0".equals(tag)) {
          return new FragmentHueGameBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_hue_game is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTINVITEFRIEND: {
        if ("layout/fragment_invite_friend_0".equals(tag)) {
          return new FragmentInviteFriendBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_invite_friend is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTLOOKUPPARKING: {
        if ("layout/fragment_look_up_parking_0".equals(tag)) {
          return new FragmentLookUpParkingBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_look_up_parking is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTMEMBERSHIPINFO: {
        if ("layout/fragment_membership_info_0".equals(tag)) {
          return new FragmentMembershipInfoBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_membership_info is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTNOTIVOUCHER: {
        if ("layout/fragment_noti_voucher_0".equals(tag)) {
          // Two slots. The SwipeRefreshLayout at slot 0 is the root, and its tag is cleared
          // through the swipeRefreshLayout field.
          Object[] bindings = ViewDataBinding.Z0(view, 2, null, FragmentNotiVoucherBindingImpl.sViewsWithIds);
          SwipeRefreshLayout swipeRefreshLayout0 = (SwipeRefreshLayout) bindings[0];
          RecyclerView recyclerView1 = (RecyclerView) bindings[1];
          FragmentNotiVoucherBindingImpl binding = new FragmentNotiVoucherBindingImpl(null, view,
              swipeRefreshLayout0);
          binding.mDirtyFlags = -1L;
          binding.swipeRefreshLayout.setTag(null);
          binding.c1(view);
          binding.X0();
          return binding;
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_noti_voucher is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTNOTIFYMEMBERCARD: {
        if ("layout/fragment_notify_member_card_0".equals(tag)) {
          return new FragmentCalmeVikBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_notify_member_card is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPARKINGANDMAP: {
        if ("layout/fragment_parking_and_map_0".equals(tag)) {
          return new FragmentParkingAndMapBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_parking_and_map is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPARKINGCODE: {
        if ("layout/fragment_parking_code_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.Z0(view, 9, null, FragmentParkingCodeBindingImpl.sViewsWithIds);
          EditText editText4 = (EditText) bindings[4];
          EditText editText7 = (EditText) bindings[7];
          EditText editText5 = (EditText) bindings[5];
          EditText editText6 = (EditText) bindings[6];
          Guideline guideline8 = (Guideline) bindings[8];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          ScrollView scrollView0 = (ScrollView) bindings[0];
          TextView textView2 = (TextView) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          FragmentParkingCodeBindingImpl binding = new FragmentParkingCodeBindingImpl(null, view, editText4,
              editText7, editText5, editText6, scrollView0, textView3);
          binding.mDirtyFlags = -1L;
          binding.scrollView.setTag(null);
          binding.c1(view);
          binding.X0();
          return binding;
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_parking_code is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPARKINGCONTAINER: {
        if ("layout/fragment_parking_container_0".equals(tag)) {
          return new FragmentParkingContainerBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_parking_container is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPARKINGGUIDE: {
        if ("layout/fragment_parking_guide_0".equals(tag)) {
          // Three slots, 0 through 2. Slot 1 is a WebView and slot 2 a TextView, and both are
          // passed to the constructor.
          Object[] bindings = ViewDataBinding.Z0(view, 3, null, FragmentParkingGuideBindingImpl.sViewsWithIds);
          TextView textView2 = (TextView) bindings[2];
          WebView webView1 = (WebView) bindings[1];
          FragmentParkingGuideBindingImpl binding = new FragmentParkingGuideBindingImpl(null, view, textView2,
              webView1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.c1(view);
          binding.X0();
          return binding;
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_parking_guide is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPARKINGHOME: {
        if ("layout/fragment_parking_home_0".equals(tag)) {
          return new FragmentParkingHomeBindingImpl(view);
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_parking_home is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPARKINGINFO: {
        if ("layout/fragment_parking_info_0".equals(tag)) {
          // 56 slots, 0 through 55. This layout mixes AppCompat and plain widgets, and each cast
          // must name the slot's class or a superclass: an AppCompatTextView slot could be read as
          // a TextView, but a plain TextView slot cannot be read as an AppCompatTextView.
          Object[] bindings = ViewDataBinding.Z0(view, 56, null, FragmentParkingInfoBindingImpl.sViewsWithIds);
          AppCompatImageButton appCompatImageButton52 = (AppCompatImageButton) bindings[52];
          AppCompatImageButton appCompatImageButton37 = (AppCompatImageButton) bindings[37];
          AppCompatImageButton appCompatImageButton45 = (AppCompatImageButton) bindings[45];
          Button button55 = (Button) bindings[55];
          CheckBox checkBox53 = (CheckBox) bindings[53];
          AppCompatEditText appCompatEditText8 = (AppCompatEditText) bindings[8];
          AppCompatEditText appCompatEditText32 = (AppCompatEditText) bindings[32];
          AppCompatEditText appCompatEditText4 = (AppCompatEditText) bindings[4];
          AppCompatEditText appCompatEditText6 = (AppCompatEditText) bindings[6];
          AppCompatEditText appCompatEditText36 = (AppCompatEditText) bindings[36];
          AppCompatEditText appCompatEditText44 = (AppCompatEditText) bindings[44];
          AppCompatImageView appCompatImageView51 = (AppCompatImageView) bindings[51];
          AppCompatImageView appCompatImageView24 = (AppCompatImageView) bindings[24];
          AppCompatImageView appCompatImageView19 = (AppCompatImageView) bindings[19];
          AppCompatImageView appCompatImageView29 = (AppCompatImageView) bindings[29];
          AppCompatImageView appCompatImageView39 = (AppCompatImageView) bindings[39];
          AppCompatImageView appCompatImageView47 = (AppCompatImageView) bindings[47];
          ConstraintLayout constraintLayout33 = (ConstraintLayout) bindings[33];
          ConstraintLayout constraintLayout41 = (ConstraintLayout) bindings[41];
          ConstraintLayout constraintLayout9 = (ConstraintLayout) bindings[9];
          RadioGroup radioGroup10 = (RadioGroup) bindings[10];
          AppCompatRadioButton appCompatRadioButton11 = (AppCompatRadioButton) bindings[11];
          AppCompatRadioButton appCompatRadioButton12 = (AppCompatRadioButton) bindings[12];
          LinearLayout linearLayout22 = (LinearLayout) bindings[22];
          LinearLayout linearLayout17 = (LinearLayout) bindings[17];
          LinearLayout linearLayout27 = (LinearLayout) bindings[27];
          ScrollView scrollView0 = (ScrollView) bindings[0];
          AppCompatTextView appCompatTextView50 = (AppCompatTextView) bindings[50];
          AppCompatImageView appCompatImageView35 = (AppCompatImageView) bindings[35];
          AppCompatImageView appCompatImageView43 = (AppCompatImageView) bindings[43];
          TextView textView1 = (TextView) bindings[1];
          AppCompatTextView appCompatTextView14 = (AppCompatTextView) bindings[14];
          TextView textView7 = (TextView) bindings[7];
          AppCompatTextView appCompatTextView13 = (AppCompatTextView) bindings[13];
          AppCompatTextView appCompatTextView31 = (AppCompatTextView) bindings[31];
          TextView textView3 = (TextView) bindings[3];
          TextView textView5 = (TextView) bindings[5];
          AppCompatTextView appCompatTextView34 = (AppCompatTextView) bindings[34];
          AppCompatTextView appCompatTextView42 = (AppCompatTextView) bindings[42];
          AppCompatTextView appCompatTextView15 = (AppCompatTextView) bindings[15];
          AppCompatTextView appCompatTextView49 = (AppCompatTextView) bindings[49];
          TextView textView54 = (TextView) bindings[54];
          AppCompatTextView appCompatTextView25 = (AppCompatTextView) bindings[25];
          AppCompatTextView appCompatTextView20 = (AppCompatTextView) bindings[20];
          AppCompatTextView appCompatTextView30 = (AppCompatTextView) bindings[30];
          AppCompatTextView appCompatTextView40 = (AppCompatTextView) bindings[40];
          AppCompatTextView appCompatTextView48 = (AppCompatTextView) bindings[48];
          TextView textView2 = (TextView) bindings[2];
          RelativeLayout relativeLayout21 = (RelativeLayout) bindings[21];
          RelativeLayout relativeLayout16 = (RelativeLayout) bindings[16];
          RelativeLayout relativeLayout23 = (RelativeLayout) bindings[23];
          RelativeLayout relativeLayout18 = (RelativeLayout) bindings[18];
          RelativeLayout relativeLayout28 = (RelativeLayout) bindings[28];
          CardView cardView38 = (CardView) bindings[38];
          CardView cardView46 = (CardView) bindings[46];
          RelativeLayout relativeLayout26 = (RelativeLayout) bindings[26];
          FragmentParkingInfoBindingImpl binding = new FragmentParkingInfoBindingImpl(null, view,
              appCompatImageButton52, appCompatImageButton37, appCompatImageButton45, button55, checkBox53,
              appCompatEditText8, appCompatEditText32, appCompatEditText4, appCompatEditText6,
              appCompatEditText36, appCompatEditText44, appCompatImageView51, appCompatImageView24,
              appCompatImageView19, appCompatImageView29, appCompatImageView39, appCompatImageView47,
              appCompatRadioButton11, appCompatRadioButton12, scrollView0, appCompatTextView50,
              appCompatImageView35, appCompatImageView43, textView1, appCompatTextView14, appCompatTextView13,
              appCompatTextView15, textView54, appCompatTextView25, appCompatTextView20, appCompatTextView30,
              appCompatTextView40, appCompatTextView48, textView2, relativeLayout21, relativeLayout16,
              relativeLayout23, relativeLayout18, relativeLayout28, cardView38, cardView46, relativeLayout26);
          binding.mDirtyFlags = -1L;
          // scrollView is slot 0, the root of this layout.
          binding.scrollView.setTag(null);
          binding.c1(view);
          binding.X0();
          return binding;
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_parking_info is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPARKINGREGISTERGUIDE: {
        if ("layout/fragment_parking_register_guide_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.Z0(view, 3, null, FragmentParkingRegisterGuideBindingImpl.sViewsWithIds);
          ImageView imageView2 = (ImageView) bindings[2];
          FrameLayout frameLayout0 = (FrameLayout) bindings[0];
          WebView webView1 = (WebView) bindings[1];
          FragmentParkingRegisterGuideBindingImpl binding = new FragmentParkingRegisterGuideBindingImpl(null,
              view, frameLayout0);
          binding.mDirtyFlags = -1L;
          // rootLayout is the FrameLayout at slot 0.
          binding.rootLayout.setTag(null);
          binding.c1(view);
          binding.X0();
          return binding;
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_parking_register_guide is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPARKINGSETTINGS: {
        if ("layout/fragment_parking_settings_0".equals(tag)) {
          // Nine slots, 0 through 8. Slots 2 and 5 are SwitchCompat, so they must not be cast to
          // CheckBox or another compound button.
          Object[] bindings = ViewDataBinding.Z0(view, 9, null, FragmentParkingSettingsBindingImpl.sViewsWithIds);
          Button button7 = (Button) bindings[7];
          TextView textView8 = (TextView) bindings[8];
          SwitchCompat switchCompat2 = (SwitchCompat) bindings[2];
          SwitchCompat switchCompat5 = (SwitchCompat) bindings[5];
          TextView textView3 = (TextView) bindings[3];
          TextView textView6 = (TextView) bindings[6];
          TextView textView1 = (TextView) bindings[1];
          TextView textView4 = (TextView) bindings[4];
          FragmentParkingSettingsBindingImpl binding = new FragmentParkingSettingsBindingImpl(null, view,
              button7, textView8, switchCompat2, switchCompat5);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.c1(view);
          binding.X0();
          return binding;
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_parking_settings is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTREGISTERKYC: {
        if ("layout/fragment_register_kyc_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.Z0(view, 25, FragmentRegisterKycBindingImpl.sIncludes,
              FragmentRegisterKycBindingImpl.sViewsWithIds);
          Button button24 = (Button) bindings[24];
          CardView cardView1 = (CardView) bindings[1];
          EditText editText15 = (EditText) bindings[15];
          TextView textView13 = (TextView) bindings[13];
          EditText editText23 = (EditText) bindings[23];
          EditText editText8 = (EditText) bindings[8];
          EditText editText10 = (EditText) bindings[10];
          View view4 = (View) bindings[4];
          View view3 = (View) bindings[3];
          RadioGroup radioGroup16 = (RadioGroup) bindings[16];
          AppCompatRadioButton appCompatRadioButton17 = (AppCompatRadioButton) bindings[17];
          ScrollView scrollView6 = (ScrollView) bindings[6];
          TextView textView12 = (TextView) bindings[12];
          TextView textView22 = (TextView) bindings[22];
          TextView textView7 = (TextView) bindings[7];
          TextView textView9 = (TextView) bindings[9];
          // Like slot 2 in the member-code case, slot 5 here is a binding object rather than a
          // View. The count, 25, is one past the highest slot read (24).
          LayoutHeaderToolbarBinding layoutHeaderToolbar5 = (LayoutHeaderToolbarBinding) bindings[5];
          TextView textView20 = (TextView) bindings[20];
          TextView textView11 = (TextView) bindings[11];
          TextView textView19 = (TextView) bindings[19];
          TextView textView18 = (TextView) bindings[18];
          TextView textView14 = (TextView) bindings[14];
          AppCompatTextView appCompatTextView21 = (AppCompatTextView) bindings[21];
          FragmentRegisterKycBindingImpl binding = new FragmentRegisterKycBindingImpl(null, view, button24,
              cardView1, editText15, textView13, editText23, editText8, editText10, view4, view3,
              layoutHeaderToolbar5, appCompatTextView21);
          binding.mDirtyFlags = -1L;
          // Besides cardView, the LinearLayout at slot 0 and the ConstraintLayout at slot 2 also
          // have their tags cleared. Neither is passed to the constructor, so their slots are cast
          // directly.
          binding.cardView.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[2]).setTag(null);
          // Link the included header binding to this one
          ViewDataBinding included = binding.headerToolbar;
          // Same guard as the member-code case: a null headerToolbar leaves j untouched and the
          // binding is still returned.
          if (included != null) {
            included.j = binding;
          }
          binding.c1(view);
          binding.X0();
          return binding;
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_register_kyc is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSCANPERSONALID: {
        if ("layout/fragment_scan_personal_id_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.Z0(view, 10, FragmentScanPersonalIdBindingImpl.sIncludes,
              FragmentScanPersonalIdBindingImpl.sViewsWithIds);
          Button button9 = (Button) bindings[9];
          CardView cardView1 = (CardView) bindings[1];
          View view4 = (View) bindings[4];
          View view3 = (View) bindings[3];
          // Slot 5 is a LayoutHeaderTitleBinding, not the LayoutHeaderToolbarBinding used by the
          // other two included-header cases, so the field linked below is headerTitle.
          LayoutHeaderTitleBinding layoutHeaderTitle5 = (LayoutHeaderTitleBinding) bindings[5];
          TextView textView7 = (TextView) bindings[7];
          TextView textView6 = (TextView) bindings[6];
          AppCompatTextView appCompatTextView8 = (AppCompatTextView) bindings[8];
          FragmentScanPersonalIdBindingImpl binding = new FragmentScanPersonalIdBindingImpl(null, view, button9,
              cardView1, view4, view3, layoutHeaderTitle5, textView7, textView6, appCompatTextView8);
          binding.mDirtyFlags = -1L;
          // Slots 0 and 2 are both LinearLayouts here. As in the KYC case, they are not
          // constructor arguments, so they are cleared by casting the slot.
          binding.cardView.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          ((LinearLayout) bindings[2]).setTag(null);
          // Link the included header binding to this one
          ViewDataBinding included = binding.headerTitle;
          // A null headerTitle skips only this assignment; the tag clearing above and the two
          // calls below still run.
          if (included != null) {
            included.j = binding;
          }
          binding.c1(view);
          binding.X0();
          return binding;
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_scan_personal_id is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSMARTPARKING: {
        if ("layout/fragment_smart_parking_0".equals(tag)) {
          // Thirteen slots, 0 through 12. Slot 9 is typed as a plain View, so any widget there
          // passes the cast.
          Object[] bindings = ViewDataBinding.Z0(view, 13, null, FragmentSmartParkingBindingImpl.sViewsWithIds);
          Button button11 = (Button) bindings[11];
          TextView textView12 = (TextView) bindings[12];
          ImageView imageView2 = (ImageView) bindings[2];
          View view9 = (View) bindings[9];
          TextView textView3 = (TextView) bindings[3];
          TextView textView5 = (TextView) bindings[5];
          TextView textView6 = (TextView) bindings[6];
          TextView textView10 = (TextView) bindings[10];
          TextView textView1 = (TextView) bindings[1];
          TextView textView8 = (TextView) bindings[8];
          LinearLayout linearLayout4 = (LinearLayout) bindings[4];
          LinearLayout linearLayout7 = (LinearLayout) bindings[7];
          FragmentSmartParkingBindingImpl binding = new FragmentSmartParkingBindingImpl(null, view, button11,
              textView12, imageView2, view9, textView3, textView6, textView10, linearLayout4);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.c1(view);
          binding.X0();
          return binding;
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_smart_parking is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSUBTOOLKIT: {
        if ("layout/fragment_sub_toolkit_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.Z0(view, 7, null, FragmentSubToolkitBindingImpl.sViewsWithIds);
          Guideline guideline2 = (Guideline) bindings[2];
          LinearLayout linearLayout5 = (LinearLayout) bindings[5];
          RecyclerView recyclerView6 = (RecyclerView) bindings[6];
          // Slot 3 must be a LifeStyleToolbar or a subclass of it; a plain toolbar in that
          // position fails the cast.
          LifeStyleToolbar lifeStyleToolbar3 = (LifeStyleToolbar) bindings[3];
          View view1 = (View) bindings[1];
          ViewPager2 viewPager4 = (ViewPager2) bindings[4];
          FragmentSubToolkitBindingImpl binding = new FragmentSubToolkitBindingImpl(null, view, linearLayout5,
              recyclerView6, lifeStyleToolbar3, view1, viewPager4);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.c1(view);
          binding.X0();
          return binding;
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_sub_toolkit is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTVOUCHERCONTAINER: {
        if ("layout/fragment_voucher_container_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.Z0(view, 5, null, FragmentVoucherContainerBindingImpl.sViewsWithIds);
          LinearLayout linearLayout1 = (LinearLayout) bindings[1];
          TextView textView2 = (TextView) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          ViewPager2 viewPager4 = (ViewPager2) bindings[4];
          FragmentVoucherContainerBindingImpl binding = new FragmentVoucherContainerBindingImpl(null, view,
              linearLayout1, textView2, textView3, viewPager4);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.c1(view);
          binding.X0();
          return binding;
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for fragment_voucher_container is invalid. Received: "));
      }
      case  LAYOUT_GENERATECODEDIALOGLAYOUT: {
        if ("layout/generate_code_dialog_layout_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.Z0(view, 6, null, GenerateCodeDialogLayoutBindingImpl.sViewsWithIds);
          TextView textView5 = (TextView) bindings[5];
          ImageView imageView1 = (ImageView) bindings[1];
          ImageView imageView2 = (ImageView) bindings[2];
          TextView textView4 = (TextView) bindings[4];
          TextView textView3 = (TextView) bindings[3];
          // This constructor takes (view, 0, null), not the null-first argument list the other
          // hand-built cases use.
          GenerateCodeDialogLayoutBindingImpl binding = new GenerateCodeDialogLayoutBindingImpl(view, 0, null);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.c1(view);
          binding.X0();
          return binding;
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for generate_code_dialog_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMADDPERSONTOREGISTEREVENT: {
        if ("layout/item_add_person_to_register_event_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.Z0(view, 3, null, ItemAddPersonToRegisterEventBindingImpl.sViewsWithIds);
          AppCompatTextView appCompatTextView2 = (AppCompatTextView) bindings[2];
          AppCompatImageView appCompatImageView1 = (AppCompatImageView) bindings[1];
          // Like the code-dialog case, this constructor takes (view, 0, null) instead of the views
          // read above.
          ItemAddPersonToRegisterEventBindingImpl binding = new ItemAddPersonToRegisterEventBindingImpl(view, 0,
              null);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.c1(view);
          binding.X0();
          return binding;
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for item_add_person_to_register_event is invalid. Received: "));
      }
      case  LAYOUT_ITEMALLREVIEW: {
        if ("layout/item_all_review_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.Z0(view, 3, null, ItemAllReviewBindingImpl.sViewsWithIds);
          TextView textView1 = (TextView) bindings[1];
          TextView textView2 = (TextView) bindings[2];
          ItemAllReviewBindingImpl binding = new ItemAllReviewBindingImpl(null, view, textView1, textView2);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.c1(view);
          binding.X0();
          return binding;
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for item_all_review is invalid. Received: "));
      }
      case  LAYOUT_ITEMATTACHFILEUSERCHATVOC: {
        if ("layout/item_attach_file_user_chat_voc_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.Z0(view, 4, null, ItemAttachFileUserChatVocBindingImpl.sViewsWithIds);
          ImageView imageView1 = (ImageView) bindings[1];
          ImageView imageView2 = (ImageView) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          ItemAttachFileUserChatVocBindingImpl binding = new ItemAttachFileUserChatVocBindingImpl(null, view,
              imageView1, textView3);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.c1(view);
          binding.X0();
          return binding;
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for item_attach_file_user_chat_voc is invalid. Received: "));
      }
      case  LAYOUT_ITEMCHALLENGESENTIMAGE: {
        if ("layout/item_challenge_sent_image_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.Z0(view, 4, null, ItemChallengeSentImageBindingImpl.sViewsWithIds);
          ShapeableImageView shapeableImageView1 = (ShapeableImageView) bindings[1];
          ImageView imageView2 = (ImageView) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          ItemChallengeSentImageBindingImpl binding = new ItemChallengeSentImageBindingImpl(null, view,
              shapeableImageView1, imageView2, textView3);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.c1(view);
          binding.X0();
          return binding;
        }
        throw new IllegalArgumentException(StringFormatUtils.concat(tag, "The tag for item_challenge_sent_image is invalid. Received: "));
      }
    }
    // Reached only when layoutId lies outside 51–100, for example 50 or 101. Those ids yield null
    // rather than an exception, so callers must handle a null result.
    return null;
  }

  /**
   * Every call builds a new list, so a caller that changes it does not affect later calls.
   */
  @Override
  public final List<androidx.databinding.DataBinderMapper> collectDependencies(
      ) {
    // Capacity 2 matches the two mappers added below.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(2);
    // The base-adapters mapper is added first and the maputils mapper second, so the list keeps
    // that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torrevia.maputils.DataBinderMapperImpl());
    return result;
  }
}
