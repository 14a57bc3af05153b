/*
 * Turns a layout id plus the root view inflated from it into the matching data-binding object for
 * 146 layouts, and answers the reverse lookups that androidx DataBinderMapper asks of a mapper. A
 * static SparseIntArray maps each R.layout value to a local index from 1 to 146. getDataBinder
 * uses that index to pick one of three switch methods. There the view's tag must equal one exact
 * layout tag string, or the call throws. getLayoutId goes the other way, from tag string to
 * R.layout value, through a HashMap built on first use. convertBrIdToString reads a two-entry
 * SparseArray, and collectDependencies returns two more mapper instances.
 */
package com.brivevex.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import com.brivevex.app.databinding.ActivityDetailEventBindingImpl;
import com.brivevex.app.databinding.ActivityDetailMelveRoLifeStyleBindingImpl;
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
import com.brivevex.app.databinding.FragmentCalmeVikBindingImpl;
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
import com.brivevex.app.databinding.ItemChallengeTeamBindingImpl;
import com.brivevex.app.databinding.ItemChooseStoreBindingImpl;
import com.brivevex.app.databinding.ItemCtBmiBindingImpl;
import com.brivevex.app.databinding.ItemDepartmentBindingImpl;
import com.brivevex.app.databinding.ItemEarnPointBindingImpl;
import com.brivevex.app.databinding.ItemExchangeCoinBindingImpl;
import com.brivevex.app.databinding.ItemExchangeCoinVoucherBindingImpl;
import com.brivevex.app.databinding.ItemFilterCoinBindingImpl;
import com.brivevex.app.databinding.ItemFloatButtonBindingImpl;
import com.brivevex.app.databinding.ItemHeaderHistoryTransactionCoinBindingImpl;
import com.brivevex.app.databinding.ItemHeaderHomeChallengeBindingImpl;
import com.brivevex.app.databinding.ItemHeaderHomeEventBindingImpl;
import com.brivevex.app.databinding.ItemHistoryChangeCoinBindingImpl;
import com.brivevex.app.databinding.ItemHistoryTransactionCoinBindingImpl;
import com.brivevex.app.databinding.ItemIconConfigHomeLifeStyleBindingImpl;
import com.brivevex.app.databinding.ItemMemberMygroupChallengeBindingImpl;
import com.brivevex.app.databinding.ItemNormalRankingChallengeBindingImpl;
import com.brivevex.app.databinding.ItemNotificationChangeCoinBindingImpl;
import com.brivevex.app.databinding.ItemNotificationUsedVoucherBindingImpl;
import com.brivevex.app.databinding.ItemRatingBindingImpl;
import com.brivevex.app.databinding.ItemRegisterPersonJoinEventBindingImpl;
import com.brivevex.app.databinding.ItemReviewStoreBindingImpl;
import com.brivevex.app.databinding.ItemSupportChatVocBindingImpl;
import com.brivevex.app.databinding.ItemSurveyBindingImpl;
import com.brivevex.app.databinding.ItemSystemChatVocBindingImpl;
import com.brivevex.app.databinding.ItemTargetBindingImpl;
import com.brivevex.app.databinding.ItemTicketVocBindingImpl;
import com.brivevex.app.databinding.ItemTopRankingChallengeBindingImpl;
import com.brivevex.app.databinding.ItemUserChatVocBindingImpl;
import com.brivevex.app.databinding.ItemVehicleColorBindingImpl;
import com.brivevex.app.databinding.ItemViewmoreBindingImpl;
import com.brivevex.app.databinding.LayoutContainerSmartParkingBindingImpl;
import com.brivevex.app.databinding.LayoutHeaderTitleBindingImpl;
import com.brivevex.app.databinding.LayoutHeaderToolbarBindingImpl;
import com.brivevex.app.databinding.LayoutItemToolHomeBindingImpl;
import com.brivevex.app.databinding.LayoutTitleEventBindingImpl;
import com.brivevex.app.databinding.LifeStyleToolbarBindingImpl;
import com.brivevex.app.databinding.LookupTicketDialogLayoutBindingImpl;
import com.brivevex.app.databinding.NotificationParkingDialogLayoutBindingImpl;
import com.brivevex.app.databinding.RedeemVoucherDialogLayoutBindingImpl;
import com.brivevex.app.databinding.RegisterSuccessDialogBindingImpl;
import com.brivevex.app.databinding.RowProgressBindingImpl;
import com.brivevex.app.databinding.SaveSuccessDialogBindingImpl;
import com.brivevex.app.databinding.ShowEvoucherBarcodeDialogLayoutBindingImpl;
import com.brivevex.app.databinding.ShowEvoucherQrcodeDialogLayoutBindingImpl;
import com.brivevex.app.databinding.VocTicketGuestInfoViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three static tables back this class, and every instance shares them: layoutIdLookup (R.layout
 * value to local index), InnerLayoutIdLookup.layoutIds (tag string to R.layout value) and
 * InnerBrLookup.sKeys (BR value to name). The instance methods only read these tables, so a layout
 * must appear consistently in its constant, its put, its switch case and its tag entry. If any one
 * of these is missing, that layout either returns null from getDataBinder or throws on a tag
 * mismatch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

	/**
	 * Local indices start at 1 because SparseIntArray.get returns 0 for a key that was never put,
	 * and getDataBinder treats 0 as a layout this mapper does not know. Index 1 gives (1 - 1) / 50
	 * = 0, so activity_add_fanclub is built in createBindingByTag.
	 */
	private static final int LAYOUT_ACTIVITYADDFANCLUB = 1;
	/**
	 * The indices follow the layout names in sorted order, e.g. activity_add_fanclub at 1 before
	 * activity_all_events at 2, and frag_ names before fragment_ names. Inserting a new layout
	 * into that order shifts every later index by one and moves entries across the 50-wide group
	 * boundaries. The constants, the switch cases and the method each case sits in then have to
	 * move together, or the dispatcher sends an index to a method that has no case for it and gets
	 * null.
	 */
	private static final int LAYOUT_ACTIVITYALLEVENTS = 2;
	private static final int LAYOUT_ACTIVITYBMIHISTORY = 3;
	private static final int LAYOUT_ACTIVITYCACULATEBMI = 4;
	private static final int LAYOUT_ACTIVITYCALORIES = 5;
	private static final int LAYOUT_ACTIVITYCHALLENGESLIFESTYLE = 6;
	private static final int LAYOUT_ACTIVITYCHOOSEGROUPCHALLENGE = 7;
	private static final int LAYOUT_ACTIVITYCONGRATULATION = 8;
	private static final int LAYOUT_ACTIVITYCREATETICKET = 9;
	private static final int LAYOUT_ACTIVITYDETAILCHALLENGE = 10;
	/**
	 * The case for this index builds ActivityDetailMelveRoLifeStyleBindingImpl, a class whose name
	 * does not follow the layout name activity_detail_challenge_group_life_style. The pairing
	 * exists only in that switch case, so a search by layout name alone will not find the binding
	 * class.
	 */
	private static final int LAYOUT_ACTIVITYDETAILCHALLENGEGROUPLIFESTYLE = 11;
	private static final int LAYOUT_ACTIVITYDETAILEVENT = 12;
	private static final int LAYOUT_ACTIVITYDETAILREVIEW = 13;
	private static final int LAYOUT_ACTIVITYDETAILVOC = 14;
	private static final int LAYOUT_ACTIVITYEVENTDETAIL = 15;
	private static final int LAYOUT_ACTIVITYEXCHANGECOINDETAIL = 16;
	private static final int LAYOUT_ACTIVITYHOMEFANCLUB = 17;
	private static final int LAYOUT_ACTIVITYHOMELIFESTYLE = 18;
	private static final int LAYOUT_ACTIVITYHOMEVOC = 19;
	private static final int LAYOUT_ACTIVITYINTRODUCEBMI = 20;
	private static final int LAYOUT_ACTIVITYKYC = 21;
	private static final int LAYOUT_ACTIVITYLISTMEMBERMYGROUPCHALLENGELIFESTYLE = 22;
	private static final int LAYOUT_ACTIVITYMEMBERSHIPUPDATEPHONE = 23;
	private static final int LAYOUT_ACTIVITYPROFILEHEALTH = 24;
	private static final int LAYOUT_ACTIVITYREGISTEREVENT = 25;
	private static final int LAYOUT_ACTIVITYREGISTERMEMBER = 26;
	/**
	 * The tag checked for this index is layout/activity_s0200_create_account_0, with the name
	 * spelled exactly as in the R.layout entry. The constant, the put, the case and the layoutIds
	 * key must agree character for character for lookups in both directions to reach this index.
	 */
	private static final int LAYOUT_ACTIVITYS0200CREATEACCOUNT = 27;
	private static final int LAYOUT_ACTIVITYSCANPERSONALID = 28;
	private static final int LAYOUT_ACTIVITYSEARCHSTORE = 29;
	private static final int LAYOUT_ACTIVITYSTEPGUIDE = 30;
	private static final int LAYOUT_ACTIVITYVOUCHERDETAIL = 31;
	private static final int LAYOUT_ACTIVITYWAONVOUCHERDETAIL = 32;
	private static final int LAYOUT_BOTTOMSHEETACTIONREVIEWDIALOG = 33;
	private static final int LAYOUT_CHALLENGECONFIRMGROUPDIALOG = 34;
	private static final int LAYOUT_CHALLENGEREFUSEGROUPDIALOG = 35;
	private static final int LAYOUT_CONGRATULATIONDIALOGLAYOUT = 36;
	private static final int LAYOUT_DIALOGCHOOSESTORE = 37;
	private static final int LAYOUT_DIALOGCONFIRMHASHEADER = 38;
	private static final int LAYOUT_DIALOGCONFIRMSTAYLOGGEDIN = 39;
	private static final int LAYOUT_DIALOGDELETEREVIEW = 40;
	private static final int LAYOUT_DIALOGFACILITYMEMBERSHIPNOTICE = 41;
	private static final int LAYOUT_DIALOGFACILITYNOTICE = 42;
	private static final int LAYOUT_DIALOGINPUTPHONENUMBER = 43;
	private static final int LAYOUT_DIALOGINPUTSENDVOUCHER = 44;
	private static final int LAYOUT_DIALOGNOTICELAYOUT = 45;
	private static final int LAYOUT_DIALOGSHOWBARCODEWAON = 46;
	private static final int LAYOUT_DIALOGSUBTOOLKIT = 47;
	private static final int LAYOUT_DIALOGSUBMITINFO = 48;
	private static final int LAYOUT_DIALOGSURVEY = 49;
	/**
	 * Highest index of the first group: (50 - 1) / 50 = 0, so dialog_verification_account is the
	 * last case that createBindingByTag must hold.
	 */
	private static final int LAYOUT_DIALOGVERIFICATIONACCOUNT = 50;
	/**
	 * Lowest index of the second group: (51 - 1) / 50 = 1, so this layout's case belongs at the
	 * head of createBindingForLayout, not at the end of the method before it.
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
	/**
	 * The case for this index builds FragmentCalmeVikBindingImpl, whose name does not follow the
	 * layout name fragment_notify_member_card. As with index 11, only the switch case ties the two
	 * together. Error messages for this index name the layout, not the class.
	 */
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
	/**
	 * (100 - 1) / 50 = 1 keeps index 100 in createBindingForLayout, where
	 * item_challenge_sent_image is that method's final case.
	 */
	private static final int LAYOUT_ITEMCHALLENGESENTIMAGE = 100;
	/**
	 * (101 - 1) / 50 = 2, so every index from 101 up to 146 is built by createBindingFromRest.
	 */
	private static final int LAYOUT_ITEMCHALLENGETEAM = 101;
	private static final int LAYOUT_ITEMCHOOSESTORE = 102;
	private static final int LAYOUT_ITEMCTBMI = 103;
	private static final int LAYOUT_ITEMDEPARTMENT = 104;
	private static final int LAYOUT_ITEMEARNPOINT = 105;
	private static final int LAYOUT_ITEMEXCHANGECOIN = 106;
	private static final int LAYOUT_ITEMEXCHANGECOINVOUCHER = 107;
	private static final int LAYOUT_ITEMFILTERCOIN = 108;
	private static final int LAYOUT_ITEMFLOATBUTTON = 109;
	private static final int LAYOUT_ITEMHEADERHISTORYTRANSACTIONCOIN = 110;
	private static final int LAYOUT_ITEMHEADERHOMECHALLENGE = 111;
	private static final int LAYOUT_ITEMHEADERHOMEEVENT = 112;
	private static final int LAYOUT_ITEMHISTORYCHANGECOIN = 113;
	private static final int LAYOUT_ITEMHISTORYTRANSACTIONCOIN = 114;
	private static final int LAYOUT_ITEMICONCONFIGHOMELIFESTYLE = 115;
	private static final int LAYOUT_ITEMMEMBERMYGROUPCHALLENGE = 116;
	private static final int LAYOUT_ITEMNORMALRANKINGCHALLENGE = 117;
	private static final int LAYOUT_ITEMNOTIFICATIONCHANGECOIN = 118;
	private static final int LAYOUT_ITEMNOTIFICATIONUSEDVOUCHER = 119;
	private static final int LAYOUT_ITEMRATING = 120;
	private static final int LAYOUT_ITEMREGISTERPERSONJOINEVENT = 121;
	private static final int LAYOUT_ITEMREVIEWSTORE = 122;
	private static final int LAYOUT_ITEMSUPPORTCHATVOC = 123;
	private static final int LAYOUT_ITEMSURVEY = 124;
	private static final int LAYOUT_ITEMSYSTEMCHATVOC = 125;
	private static final int LAYOUT_ITEMTARGET = 126;
	private static final int LAYOUT_ITEMTICKETVOC = 127;
	private static final int LAYOUT_ITEMTOPRANKINGCHALLENGE = 128;
	private static final int LAYOUT_ITEMUSERCHATVOC = 129;
	private static final int LAYOUT_ITEMVEHICLECOLOR = 130;
	private static final int LAYOUT_ITEMVIEWMORE = 131;
	private static final int LAYOUT_LAYOUTCONTAINERSMARTPARKING = 132;
	private static final int LAYOUT_LAYOUTHEADERTITLE = 133;
	private static final int LAYOUT_LAYOUTHEADERTOOLBAR = 134;
	private static final int LAYOUT_LAYOUTITEMTOOLHOME = 135;
	private static final int LAYOUT_LAYOUTTITLEEVENT = 136;
	private static final int LAYOUT_LIFESTYLETOOLBAR = 137;
	private static final int LAYOUT_LOOKUPTICKETDIALOGLAYOUT = 138;
	private static final int LAYOUT_NOTIFICATIONPARKINGDIALOGLAYOUT = 139;
	private static final int LAYOUT_REDEEMVOUCHERDIALOGLAYOUT = 140;
	private static final int LAYOUT_REGISTERSUCCESSDIALOG = 141;
	private static final int LAYOUT_ROWPROGRESS = 142;
	private static final int LAYOUT_SAVESUCCESSDIALOG = 143;
	private static final int LAYOUT_SHOWEVOUCHERBARCODEDIALOGLAYOUT = 144;
	private static final int LAYOUT_SHOWEVOUCHERQRCODEDIALOGLAYOUT = 145;
	/**
	 * 146 is also the number of puts in each of the two layout tables and the capacity passed to
	 * both of them. A 147th layout would still give (147 - 1) / 50 = 2 and land in the third
	 * method. Index 151, however, gives 150 / 50 = 3, which none of the dispatcher's switch
	 * branches handles, so getDataBinder would return null for it without throwing.
	 */
	private static final int LAYOUT_VOCTICKETGUESTINFOVIEW = 146;

	// Maps each layout resource id to its internal binding index.
	public static final SparseIntArray layoutIdLookup = new SparseIntArray(146);

	static {
		// Runs once during class initialisation, so the table is full before any getDataBinder
		// call reads it. Each put stores the R.layout value as the key and the local index as the
		// value. There is exactly one put per constant, 146 in all, so each index from 1 to 146 is
		// reachable from some layout.
		layoutIdLookup.put(R.layout.activity_add_fanclub, LAYOUT_ACTIVITYADDFANCLUB);
		layoutIdLookup.put(R.layout.activity_all_events, LAYOUT_ACTIVITYALLEVENTS);
		layoutIdLookup.put(R.layout.activity_bmi_history, LAYOUT_ACTIVITYBMIHISTORY);
		layoutIdLookup.put(R.layout.activity_caculate_bmi, LAYOUT_ACTIVITYCACULATEBMI);
		layoutIdLookup.put(R.layout.activity_calories, LAYOUT_ACTIVITYCALORIES);
		layoutIdLookup.put(R.layout.activity_challenges_life_style, LAYOUT_ACTIVITYCHALLENGESLIFESTYLE);
		layoutIdLookup.put(R.layout.activity_choose_group_challenge, LAYOUT_ACTIVITYCHOOSEGROUPCHALLENGE);
		layoutIdLookup.put(R.layout.activity_congratulation, LAYOUT_ACTIVITYCONGRATULATION);
		layoutIdLookup.put(R.layout.activity_create_ticket, LAYOUT_ACTIVITYCREATETICKET);
		layoutIdLookup.put(R.layout.activity_detail_challenge, LAYOUT_ACTIVITYDETAILCHALLENGE);
		// This entry routes R.layout.activity_detail_challenge_group_life_style to index 11, which
		// is how that layout reaches its differently named binding class.
		layoutIdLookup.put(R.layout.activity_detail_challenge_group_life_style, LAYOUT_ACTIVITYDETAILCHALLENGEGROUPLIFESTYLE);
		layoutIdLookup.put(R.layout.activity_detail_event, LAYOUT_ACTIVITYDETAILEVENT);
		layoutIdLookup.put(R.layout.activity_detail_review, LAYOUT_ACTIVITYDETAILREVIEW);
		layoutIdLookup.put(R.layout.activity_detail_voc, LAYOUT_ACTIVITYDETAILVOC);
		layoutIdLookup.put(R.layout.activity_event_detail, LAYOUT_ACTIVITYEVENTDETAIL);
		layoutIdLookup.put(R.layout.activity_exchange_coin_detail, LAYOUT_ACTIVITYEXCHANGECOINDETAIL);
		layoutIdLookup.put(R.layout.activity_home_fan_club, LAYOUT_ACTIVITYHOMEFANCLUB);
		layoutIdLookup.put(R.layout.activity_home_life_style, LAYOUT_ACTIVITYHOMELIFESTYLE);
		layoutIdLookup.put(R.layout.activity_home_voc, LAYOUT_ACTIVITYHOMEVOC);
		layoutIdLookup.put(R.layout.activity_introduce_bmi, LAYOUT_ACTIVITYINTRODUCEBMI);
		layoutIdLookup.put(R.layout.activity_kyc, LAYOUT_ACTIVITYKYC);
		layoutIdLookup.put(R.layout.activity_listmember_mygroup_challenge_life_style, LAYOUT_ACTIVITYLISTMEMBERMYGROUPCHALLENGELIFESTYLE);
		layoutIdLookup.put(R.layout.activity_membership_update_phone, LAYOUT_ACTIVITYMEMBERSHIPUPDATEPHONE);
		layoutIdLookup.put(R.layout.activity_profile_health, LAYOUT_ACTIVITYPROFILEHEALTH);
		layoutIdLookup.put(R.layout.activity_register_event, LAYOUT_ACTIVITYREGISTEREVENT);
		layoutIdLookup.put(R.layout.activity_register_member, LAYOUT_ACTIVITYREGISTERMEMBER);
		layoutIdLookup.put(R.layout.activity_s0200_create_account, LAYOUT_ACTIVITYS0200CREATEACCOUNT);
		layoutIdLookup.put(R.layout.activity_scan_personal_id, LAYOUT_ACTIVITYSCANPERSONALID);
		layoutIdLookup.put(R.layout.activity_search_store, LAYOUT_ACTIVITYSEARCHSTORE);
		layoutIdLookup.put(R.layout.activity_step_guide, LAYOUT_ACTIVITYSTEPGUIDE);
		layoutIdLookup.put(R.layout.activity_voucher_detail, LAYOUT_ACTIVITYVOUCHERDETAIL);
		layoutIdLookup.put(R.layout.activity_waon_voucher_detail, LAYOUT_ACTIVITYWAONVOUCHERDETAIL);
		layoutIdLookup.put(R.layout.bottomsheet_action_review_dialog, LAYOUT_BOTTOMSHEETACTIONREVIEWDIALOG);
		layoutIdLookup.put(R.layout.challenge_confirm_group_dialog, LAYOUT_CHALLENGECONFIRMGROUPDIALOG);
		layoutIdLookup.put(R.layout.challenge_refuse_group_dialog, LAYOUT_CHALLENGEREFUSEGROUPDIALOG);
		layoutIdLookup.put(R.layout.congratulation_dialog_layout, LAYOUT_CONGRATULATIONDIALOGLAYOUT);
		layoutIdLookup.put(R.layout.dialog_choose_store, LAYOUT_DIALOGCHOOSESTORE);
		layoutIdLookup.put(R.layout.dialog_confirm_has_header, LAYOUT_DIALOGCONFIRMHASHEADER);
		layoutIdLookup.put(R.layout.dialog_confirm_stay_logged_in, LAYOUT_DIALOGCONFIRMSTAYLOGGEDIN);
		layoutIdLookup.put(R.layout.dialog_delete_review, LAYOUT_DIALOGDELETEREVIEW);
		layoutIdLookup.put(R.layout.dialog_facility_membership_notice, LAYOUT_DIALOGFACILITYMEMBERSHIPNOTICE);
		layoutIdLookup.put(R.layout.dialog_facility_notice, LAYOUT_DIALOGFACILITYNOTICE);
		layoutIdLookup.put(R.layout.dialog_input_phone_number, LAYOUT_DIALOGINPUTPHONENUMBER);
		layoutIdLookup.put(R.layout.dialog_input_send_voucher, LAYOUT_DIALOGINPUTSENDVOUCHER);
		layoutIdLookup.put(R.layout.dialog_notice_layout, LAYOUT_DIALOGNOTICELAYOUT);
		layoutIdLookup.put(R.layout.dialog_show_barcode_waon, LAYOUT_DIALOGSHOWBARCODEWAON);
		layoutIdLookup.put(R.layout.dialog_sub_toolkit, LAYOUT_DIALOGSUBTOOLKIT);
		layoutIdLookup.put(R.layout.dialog_submit_info, LAYOUT_DIALOGSUBMITINFO);
		layoutIdLookup.put(R.layout.dialog_survey, LAYOUT_DIALOGSURVEY);
		layoutIdLookup.put(R.layout.dialog_verification_account, LAYOUT_DIALOGVERIFICATIONACCOUNT);
		layoutIdLookup.put(R.layout.dialog_verify_success, LAYOUT_DIALOGVERIFYSUCCESS);
		layoutIdLookup.put(R.layout.dialog_voucher, LAYOUT_DIALOGVOUCHER);
		layoutIdLookup.put(R.layout.dialog_warning_has_header, LAYOUT_DIALOGWARNINGHASHEADER);
		layoutIdLookup.put(R.layout.direct_place_for_ticket_layout, LAYOUT_DIRECTPLACEFORTICKETLAYOUT);
		layoutIdLookup.put(R.layout.evoucher_input_dialog_layout, LAYOUT_EVOUCHERINPUTDIALOGLAYOUT);
		layoutIdLookup.put(R.layout.finish_chat_voc_dialog, LAYOUT_FINISHCHATVOCDIALOG);
		layoutIdLookup.put(R.layout.frag_event_bookmark, LAYOUT_FRAGEVENTBOOKMARK);
		layoutIdLookup.put(R.layout.frag_event_lifestyle, LAYOUT_FRAGEVENTLIFESTYLE);
		layoutIdLookup.put(R.layout.frag_myreview, LAYOUT_FRAGMYREVIEW);
		layoutIdLookup.put(R.layout.frag_review, LAYOUT_FRAGREVIEW);
		layoutIdLookup.put(R.layout.fragment_benefit_member, LAYOUT_FRAGMENTBENEFITMEMBER);
		layoutIdLookup.put(R.layout.fragment_challenge_age_confirm, LAYOUT_FRAGMENTCHALLENGEAGECONFIRM);
		layoutIdLookup.put(R.layout.fragment_department, LAYOUT_FRAGMENTDEPARTMENT);
		layoutIdLookup.put(R.layout.fragment_department_common, LAYOUT_FRAGMENTDEPARTMENTCOMMON);
		layoutIdLookup.put(R.layout.fragment_directory, LAYOUT_FRAGMENTDIRECTORY);
		layoutIdLookup.put(R.layout.fragment_earn_point, LAYOUT_FRAGMENTEARNPOINT);
		layoutIdLookup.put(R.layout.fragment_enter_code_qr, LAYOUT_FRAGMENTENTERCODEQR);
		layoutIdLookup.put(R.layout.fragment_enter_member_code, LAYOUT_FRAGMENTENTERMEMBERCODE);
		layoutIdLookup.put(R.layout.fragment_enter_member_info, LAYOUT_FRAGMENTENTERMEMBERINFO);
		layoutIdLookup.put(R.layout.fragment_enter_member_phone, LAYOUT_FRAGMENTENTERMEMBERPHONE);
		layoutIdLookup.put(R.layout.fragment_enter_otp_code, LAYOUT_FRAGMENTENTEROTPCODE);
		layoutIdLookup.put(R.layout.fragment_enter_phone_join_member, LAYOUT_FRAGMENTENTERPHONEJOINMEMBER);
		layoutIdLookup.put(R.layout.fragment_enter_update_user_info, LAYOUT_FRAGMENTENTERUPDATEUSERINFO);
		layoutIdLookup.put(R.layout.fragment_enter_user_info, LAYOUT_FRAGMENTENTERUSERINFO);
		layoutIdLookup.put(R.layout.fragment_exchange_coin, LAYOUT_FRAGMENTEXCHANGECOIN);
		layoutIdLookup.put(R.layout.fragment_history_earn_point, LAYOUT_FRAGMENTHISTORYEARNPOINT);
		layoutIdLookup.put(R.layout.fragment_hue_game, LAYOUT_FRAGMENTHUEGAME);
		layoutIdLookup.put(R.layout.fragment_invite_friend, LAYOUT_FRAGMENTINVITEFRIEND);
		layoutIdLookup.put(R.layout.fragment_look_up_parking, LAYOUT_FRAGMENTLOOKUPPARKING);
		layoutIdLookup.put(R.layout.fragment_membership_info, LAYOUT_FRAGMENTMEMBERSHIPINFO);
		layoutIdLookup.put(R.layout.fragment_noti_voucher, LAYOUT_FRAGMENTNOTIVOUCHER);
		// fragment_noti_voucher and fragment_notify_member_card sit next to each other at 81 and
		// 82 with similar names. If their constants were swapped here, a view tagged
		// layout/fragment_noti_voucher_0 would reach case 82. That case's tag check would then
		// throw IllegalArgumentException before building anything.
		layoutIdLookup.put(R.layout.fragment_notify_member_card, LAYOUT_FRAGMENTNOTIFYMEMBERCARD);
		layoutIdLookup.put(R.layout.fragment_parking_and_map, LAYOUT_FRAGMENTPARKINGANDMAP);
		layoutIdLookup.put(R.layout.fragment_parking_code, LAYOUT_FRAGMENTPARKINGCODE);
		layoutIdLookup.put(R.layout.fragment_parking_container, LAYOUT_FRAGMENTPARKINGCONTAINER);
		layoutIdLookup.put(R.layout.fragment_parking_guide, LAYOUT_FRAGMENTPARKINGGUIDE);
		layoutIdLookup.put(R.layout.fragment_parking_home, LAYOUT_FRAGMENTPARKINGHOME);
		layoutIdLookup.put(R.layout.fragment_parking_info, LAYOUT_FRAGMENTPARKINGINFO);
		layoutIdLookup.put(R.layout.fragment_parking_register_guide, LAYOUT_FRAGMENTPARKINGREGISTERGUIDE);
		layoutIdLookup.put(R.layout.fragment_parking_settings, LAYOUT_FRAGMENTPARKINGSETTINGS);
		layoutIdLookup.put(R.layout.fragment_register_kyc, LAYOUT_FRAGMENTREGISTERKYC);
		layoutIdLookup.put(R.layout.fragment_scan_personal_id, LAYOUT_FRAGMENTSCANPERSONALID);
		layoutIdLookup.put(R.layout.fragment_smart_parking, LAYOUT_FRAGMENTSMARTPARKING);
		layoutIdLookup.put(R.layout.fragment_sub_toolkit, LAYOUT_FRAGMENTSUBTOOLKIT);
		layoutIdLookup.put(R.layout.fragment_voucher_container, LAYOUT_FRAGMENTVOUCHERCONTAINER);
		layoutIdLookup.put(R.layout.generate_code_dialog_layout, LAYOUT_GENERATECODEDIALOGLAYOUT);
		layoutIdLookup.put(R.layout.item_add_person_to_register_event, LAYOUT_ITEMADDPERSONTOREGISTEREVENT);
		layoutIdLookup.put(R.layout.item_all_review, LAYOUT_ITEMALLREVIEW);
		layoutIdLookup.put(R.layout.item_attach_file_user_chat_voc, LAYOUT_ITEMATTACHFILEUSERCHATVOC);
		layoutIdLookup.put(R.layout.item_challenge_sent_image, LAYOUT_ITEMCHALLENGESENTIMAGE);
		layoutIdLookup.put(R.layout.item_challenge_team, LAYOUT_ITEMCHALLENGETEAM);
		layoutIdLookup.put(R.layout.item_choose_store, LAYOUT_ITEMCHOOSESTORE);
		layoutIdLookup.put(R.layout.item_ct_bmi, LAYOUT_ITEMCTBMI);
		layoutIdLookup.put(R.layout.item_department, LAYOUT_ITEMDEPARTMENT);
		layoutIdLookup.put(R.layout.item_earn_point, LAYOUT_ITEMEARNPOINT);
		layoutIdLookup.put(R.layout.item_exchange_coin, LAYOUT_ITEMEXCHANGECOIN);
		layoutIdLookup.put(R.layout.item_exchange_coin_voucher, LAYOUT_ITEMEXCHANGECOINVOUCHER);
		layoutIdLookup.put(R.layout.item_filter_coin, LAYOUT_ITEMFILTERCOIN);
		layoutIdLookup.put(R.layout.item_float_button, LAYOUT_ITEMFLOATBUTTON);
		layoutIdLookup.put(R.layout.item_header_history_transaction_coin, LAYOUT_ITEMHEADERHISTORYTRANSACTIONCOIN);
		layoutIdLookup.put(R.layout.item_header_home_challenge, LAYOUT_ITEMHEADERHOMECHALLENGE);
		layoutIdLookup.put(R.layout.item_header_home_event, LAYOUT_ITEMHEADERHOMEEVENT);
		layoutIdLookup.put(R.layout.item_history_change_coin, LAYOUT_ITEMHISTORYCHANGECOIN);
		layoutIdLookup.put(R.layout.item_history_transaction_coin, LAYOUT_ITEMHISTORYTRANSACTIONCOIN);
		layoutIdLookup.put(R.layout.item_icon_config_home_life_style, LAYOUT_ITEMICONCONFIGHOMELIFESTYLE);
		layoutIdLookup.put(R.layout.item_member_mygroup_challenge, LAYOUT_ITEMMEMBERMYGROUPCHALLENGE);
		layoutIdLookup.put(R.layout.item_normal_ranking_challenge, LAYOUT_ITEMNORMALRANKINGCHALLENGE);
		layoutIdLookup.put(R.layout.item_notification_change_coin, LAYOUT_ITEMNOTIFICATIONCHANGECOIN);
		layoutIdLookup.put(R.layout.item_notification_used_voucher, LAYOUT_ITEMNOTIFICATIONUSEDVOUCHER);
		layoutIdLookup.put(R.layout.item_rating, LAYOUT_ITEMRATING);
		layoutIdLookup.put(R.layout.item_register_person_join_event, LAYOUT_ITEMREGISTERPERSONJOINEVENT);
		layoutIdLookup.put(R.layout.item_review_store, LAYOUT_ITEMREVIEWSTORE);
		layoutIdLookup.put(R.layout.item_support_chat_voc, LAYOUT_ITEMSUPPORTCHATVOC);
		layoutIdLookup.put(R.layout.item_survey, LAYOUT_ITEMSURVEY);
		layoutIdLookup.put(R.layout.item_system_chat_voc, LAYOUT_ITEMSYSTEMCHATVOC);
		layoutIdLookup.put(R.layout.item_target, LAYOUT_ITEMTARGET);
		layoutIdLookup.put(R.layout.item_ticket_voc, LAYOUT_ITEMTICKETVOC);
		layoutIdLookup.put(R.layout.item_top_ranking_challenge, LAYOUT_ITEMTOPRANKINGCHALLENGE);
		layoutIdLookup.put(R.layout.item_user_chat_voc, LAYOUT_ITEMUSERCHATVOC);
		layoutIdLookup.put(R.layout.item_vehicle_color, LAYOUT_ITEMVEHICLECOLOR);
		layoutIdLookup.put(R.layout.item_viewmore, LAYOUT_ITEMVIEWMORE);
		layoutIdLookup.put(R.layout.layout_container_smart_parking, LAYOUT_LAYOUTCONTAINERSMARTPARKING);
		layoutIdLookup.put(R.layout.layout_header_title, LAYOUT_LAYOUTHEADERTITLE);
		layoutIdLookup.put(R.layout.layout_header_toolbar, LAYOUT_LAYOUTHEADERTOOLBAR);
		layoutIdLookup.put(R.layout.layout_item_tool_home, LAYOUT_LAYOUTITEMTOOLHOME);
		layoutIdLookup.put(R.layout.layout_title_event, LAYOUT_LAYOUTTITLEEVENT);
		layoutIdLookup.put(R.layout.life_style_toolbar, LAYOUT_LIFESTYLETOOLBAR);
		layoutIdLookup.put(R.layout.lookup_ticket_dialog_layout, LAYOUT_LOOKUPTICKETDIALOGLAYOUT);
		layoutIdLookup.put(R.layout.notification_parking_dialog_layout, LAYOUT_NOTIFICATIONPARKINGDIALOGLAYOUT);
		layoutIdLookup.put(R.layout.redeem_voucher_dialog_layout, LAYOUT_REDEEMVOUCHERDIALOGLAYOUT);
		layoutIdLookup.put(R.layout.register_success_dialog, LAYOUT_REGISTERSUCCESSDIALOG);
		layoutIdLookup.put(R.layout.row_progress, LAYOUT_ROWPROGRESS);
		layoutIdLookup.put(R.layout.save_success_dialog, LAYOUT_SAVESUCCESSDIALOG);
		layoutIdLookup.put(R.layout.show_evoucher_barcode_dialog_layout, LAYOUT_SHOWEVOUCHERBARCODEDIALOGLAYOUT);
		layoutIdLookup.put(R.layout.show_evoucher_qrcode_dialog_layout, LAYOUT_SHOWEVOUCHERQRCODEDIALOGLAYOUT);
		// Last of the 146 puts. Its value, 146, is the top index, and (146 - 1) / 50 = 2 sends it
		// to createBindingFromRest.
		layoutIdLookup.put(R.layout.voc_ticket_guest_info_view, LAYOUT_VOCTICKETGUESTINFOVIEW);
	}

  /**
   * Returns the binding for a view inflated from one of the 146 data-bound layouts, null for any
   * other layout. The layouts are handled in groups of 50, one method each.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for any layoutId that the static block did not put, for example
    // a layout without data binding. Here, 0 means this mapper has no binding for the layout.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Only a known layout goes on to read the tag. For index 0 the view is never touched, so an
    // untagged view, or even a null view, passes through to the null return. For a known layout, a
    // null view throws NullPointerException from getTag.
    if (localizedLayoutId > 0) {
      // The tag comes from the root view passed in, not from the layout id. It is the value that
      // each case below compares with its expected layout tag string.
      final Object tag = view.getTag();
      if (tag == null) {
        // A known layout whose view has no tag fails here with a plain RuntimeException, before
        // any group method runs. A tag that is present but wrong fails later, inside the group
        // method, with IllegalArgumentException instead.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division maps indices 1 to 50 to 0, 51 to 100 to 1, and 101 to 146 to 2. For
      // example, index 82 gives 81 / 50 = 1, so fragment_notify_member_card is handled by
      // createBindingForLayout.
      int localizedLayoutIndex = (localizedLayoutId - 1) / 50;
      // There is no default branch. The static block puts only values from 1 to 146, so any
      // positive index from the table falls into one of the three cases below.
      switch (localizedLayoutIndex) {
        case 0:
          // Group 0, e.g. activity_kyc at index 21: 20 / 50 = 0. Each group method returns its
          // result directly, so the caller gets either the new binding or the exception thrown
          // inside the case.
          return createBindingByTag(component, view, localizedLayoutId, tag);
        case 1:
          // Group 1, e.g. fragment_parking_home at index 87: 86 / 50 = 1.
          return createBindingForLayout(component, view, localizedLayoutId, tag);
        case 2:
          // Group 2, e.g. row_progress at index 142: 141 / 50 = 2.
          return createBindingFromRest(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for every layout with index 0, and for any positive index whose group has no branch
    // above.
    return null;
  }

  /**
   * Builds the binding for indices 1 to 50. The layoutId parameter here carries the local index,
   * not an R.layout value; passing an R.layout value would match no case and return null. Every
   * case has the same shape: a matching tag returns a new binding over the given view, and any
   * other tag throws.
   */
  private static ViewDataBinding createBindingByTag(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // The switch labels are the LAYOUT_ constants, so the cases compare local indices. Each case
    // block ends in either a return or a throw, so no case falls through into the next.
    switch (layoutId) {
      case LAYOUT_ACTIVITYADDFANCLUB: {
        // The literal is on the left of equals, so the comparison also works for a tag of any
        // type. An Integer or other non-String tag is simply unequal and falls through to the
        // throw below.
        if ("layout/activity_add_fanclub_0".equals(tag)) {
          // This case forwards component to the binding's constructor, while cases whose class
          // takes only the view leave it out. The constructor form in each case must match a
          // constructor that the binding class it names actually has.
          return new ActivityAddFanclubBindingImpl(component, view);
        }
        // String concatenation renders the received tag with its toString, so the message shows
        // the value actually found. A view carrying another layout's tag, such as
        // layout/activity_all_events_0, fails here rather than being wrapped in the wrong binding
        // class.
        throw new IllegalArgumentException("The tag for activity_add_fanclub is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYALLEVENTS: {
        if ("layout/activity_all_events_0".equals(tag)) {
          // Unlike the case above, this one passes only the view, so component goes unused for
          // activity_all_events.
          return new ActivityAllEventsBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_all_events is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYBMIHISTORY: {
        if ("layout/activity_bmi_history_0".equals(tag)) {
          return new ActivityBmiHistoryBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_bmi_history is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCACULATEBMI: {
        if ("layout/activity_caculate_bmi_0".equals(tag)) {
          return new ActivityCaculateBmiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_caculate_bmi is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCALORIES: {
        if ("layout/activity_calories_0".equals(tag)) {
          return new ActivityCaloriesBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_calories is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCHALLENGESLIFESTYLE: {
        if ("layout/activity_challenges_life_style_0".equals(tag)) {
          return new ActivityChallengesLifeStyleBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_challenges_life_style is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCHOOSEGROUPCHALLENGE: {
        if ("layout/activity_choose_group_challenge_0".equals(tag)) {
          return new ActivityChooseGroupChallengeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_group_challenge is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCONGRATULATION: {
        if ("layout/activity_congratulation_0".equals(tag)) {
          return new ActivityCongratulationBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_congratulation is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCREATETICKET: {
        if ("layout/activity_create_ticket_0".equals(tag)) {
          return new ActivityCreateTicketBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_create_ticket is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDETAILCHALLENGE: {
        if ("layout/activity_detail_challenge_0".equals(tag)) {
          return new ActivityDetailChallengeBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_challenge is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDETAILCHALLENGEGROUPLIFESTYLE: {
        if ("layout/activity_detail_challenge_group_life_style_0".equals(tag)) {
          // The tag checked above and the message below both use the layout name, while the class
          // built is ActivityDetailMelveRoLifeStyleBindingImpl. Tracing a failure from its message
          // therefore needs this case to connect the two names.
          return new ActivityDetailMelveRoLifeStyleBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_challenge_group_life_style is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDETAILEVENT: {
        if ("layout/activity_detail_event_0".equals(tag)) {
          return new ActivityDetailEventBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_event is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDETAILREVIEW: {
        if ("layout/activity_detail_review_0".equals(tag)) {
          return new ActivityDetailReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_review is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDETAILVOC: {
        if ("layout/activity_detail_voc_0".equals(tag)) {
          return new ActivityDetailVocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_voc is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEVENTDETAIL: {
        if ("layout/activity_event_detail_0".equals(tag)) {
          return new ActivityEventDetailBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_event_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEXCHANGECOINDETAIL: {
        if ("layout/activity_exchange_coin_detail_0".equals(tag)) {
          return new ActivityExchangeCoinDetailBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_exchange_coin_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHOMEFANCLUB: {
        if ("layout/activity_home_fan_club_0".equals(tag)) {
          return new ActivityHomeFanClubBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_home_fan_club is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHOMELIFESTYLE: {
        if ("layout/activity_home_life_style_0".equals(tag)) {
          return new ActivityHomeLifeStyleBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_home_life_style is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHOMEVOC: {
        if ("layout/activity_home_voc_0".equals(tag)) {
          return new ActivityHomeVocBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_home_voc is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINTRODUCEBMI: {
        if ("layout/activity_introduce_bmi_0".equals(tag)) {
          return new ActivityIntroduceBmiBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_introduce_bmi is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYKYC: {
        if ("layout/activity_kyc_0".equals(tag)) {
          return new ActivityKycBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_kyc is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLISTMEMBERMYGROUPCHALLENGELIFESTYLE: {
        if ("layout/activity_listmember_mygroup_challenge_life_style_0".equals(tag)) {
          return new ActivityListmemberMygroupChallengeLifeStyleBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_listmember_mygroup_challenge_life_style is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMEMBERSHIPUPDATEPHONE: {
        if ("layout/activity_membership_update_phone_0".equals(tag)) {
          // Index 23 forwards component, while its neighbours at 22 and 24 pass only the view. The
          // two constructor forms are mixed through indices 1 to 32 of this method.
          return new ActivityMembershipUpdatePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_membership_update_phone is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPROFILEHEALTH: {
        if ("layout/activity_profile_health_0".equals(tag)) {
          return new ActivityProfileHealthBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_health is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYREGISTEREVENT: {
        if ("layout/activity_register_event_0".equals(tag)) {
          return new ActivityRegisterEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_event is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYREGISTERMEMBER: {
        if ("layout/activity_register_member_0".equals(tag)) {
          return new ActivityRegisterMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_member is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYS0200CREATEACCOUNT: {
        if ("layout/activity_s0200_create_account_0".equals(tag)) {
          // Index 27 is the third of three cases in a row, 25 to 27, that all forward component.
          return new ActivityS0200CreateAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_s0200_create_account is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSCANPERSONALID: {
        if ("layout/activity_scan_personal_id_0".equals(tag)) {
          return new ActivityScanPersonalIdBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_personal_id is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSEARCHSTORE: {
        if ("layout/activity_search_store_0".equals(tag)) {
          return new ActivitySearchStoreBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_search_store is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSTEPGUIDE: {
        if ("layout/activity_step_guide_0".equals(tag)) {
          return new ActivityStepGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_step_guide is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYVOUCHERDETAIL: {
        if ("layout/activity_voucher_detail_0".equals(tag)) {
          return new ActivityVoucherDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voucher_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWAONVOUCHERDETAIL: {
        if ("layout/activity_waon_voucher_detail_0".equals(tag)) {
          return new ActivityWaonVoucherDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_waon_voucher_detail is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMSHEETACTIONREVIEWDIALOG: {
        if ("layout/bottomsheet_action_review_dialog_0".equals(tag)) {
          // From index 33 through 50, every case in this method forwards component to its
          // constructor. Only indices 1 to 32 mix the two forms.
          return new BottomsheetActionReviewDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_action_review_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_CHALLENGECONFIRMGROUPDIALOG: {
        if ("layout/challenge_confirm_group_dialog_0".equals(tag)) {
          return new ChallengeConfirmGroupDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for challenge_confirm_group_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_CHALLENGEREFUSEGROUPDIALOG: {
        if ("layout/challenge_refuse_group_dialog_0".equals(tag)) {
          return new ChallengeRefuseGroupDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for challenge_refuse_group_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_CONGRATULATIONDIALOGLAYOUT: {
        if ("layout/congratulation_dialog_layout_0".equals(tag)) {
          return new CongratulationDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for congratulation_dialog_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCHOOSESTORE: {
        if ("layout/dialog_choose_store_0".equals(tag)) {
          return new DialogChooseStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_store is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCONFIRMHASHEADER: {
        if ("layout/dialog_confirm_has_header_0".equals(tag)) {
          return new DialogConfirmHasHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_has_header is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCONFIRMSTAYLOGGEDIN: {
        if ("layout/dialog_confirm_stay_logged_in_0".equals(tag)) {
          return new DialogConfirmStayLoggedInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_stay_logged_in is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGDELETEREVIEW: {
        if ("layout/dialog_delete_review_0".equals(tag)) {
          return new DialogDeleteReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_review is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGFACILITYMEMBERSHIPNOTICE: {
        if ("layout/dialog_facility_membership_notice_0".equals(tag)) {
          return new DialogFacilityMembershipNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_facility_membership_notice is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGFACILITYNOTICE: {
        if ("layout/dialog_facility_notice_0".equals(tag)) {
          return new DialogFacilityNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_facility_notice is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGINPUTPHONENUMBER: {
        if ("layout/dialog_input_phone_number_0".equals(tag)) {
          return new DialogInputPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input_phone_number is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGINPUTSENDVOUCHER: {
        if ("layout/dialog_input_send_voucher_0".equals(tag)) {
          return new DialogInputSendVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input_send_voucher is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGNOTICELAYOUT: {
        if ("layout/dialog_notice_layout_0".equals(tag)) {
          return new DialogNoticeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notice_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSHOWBARCODEWAON: {
        if ("layout/dialog_show_barcode_waon_0".equals(tag)) {
          return new DialogShowBarcodeWaonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_show_barcode_waon is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSUBTOOLKIT: {
        if ("layout/dialog_sub_toolkit_0".equals(tag)) {
          return new DialogSubToolkitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sub_toolkit is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSUBMITINFO: {
        if ("layout/dialog_submit_info_0".equals(tag)) {
          return new DialogSubmitInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_submit_info is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSURVEY: {
        if ("layout/dialog_survey_0".equals(tag)) {
          return new DialogSurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_survey is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGVERIFICATIONACCOUNT: {
        if ("layout/dialog_verification_account_0".equals(tag)) {
          // Last case of this method, at index 50. The next index, 51, is handled in
          // createBindingForLayout.
          return new DialogVerificationAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_verification_account is invalid. Received: " + tag);
      }
    }
    // Returned only for an index this switch lacks, that is, one outside 1 to 50, which the
    // dispatcher never sends here.
    return null;
  }

  /**
   * Builds bindings for indices 51 to 100 with the same tag check. Here too layoutId is a local
   * index. Calling this method directly with an index from another group returns null rather than
   * throwing, because no case matches it.
   */
  private static ViewDataBinding createBindingForLayout(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    switch (layoutId) {
      // Index 51. The dispatcher sends it here because (51 - 1) / 50 = 1.
      case LAYOUT_DIALOGVERIFYSUCCESS: {
        if ("layout/dialog_verify_success_0".equals(tag)) {
          // Every case from index 51 through 61 builds with the view alone. The component argument
          // is received but goes unused for those layouts.
          return new DialogVerifySuccessBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for dialog_verify_success is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGVOUCHER: {
        if ("layout/dialog_voucher_0".equals(tag)) {
          return new DialogVoucherBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for dialog_voucher is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGWARNINGHASHEADER: {
        if ("layout/dialog_warning_has_header_0".equals(tag)) {
          return new DialogWarningHasHeaderBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for dialog_warning_has_header is invalid. Received: " + tag);
      }
      case LAYOUT_DIRECTPLACEFORTICKETLAYOUT: {
        if ("layout/direct_place_for_ticket_layout_0".equals(tag)) {
          return new DirectPlaceForTicketLayoutBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for direct_place_for_ticket_layout is invalid. Received: " + tag);
      }
      case LAYOUT_EVOUCHERINPUTDIALOGLAYOUT: {
        if ("layout/evoucher_input_dialog_layout_0".equals(tag)) {
          return new EvoucherInputDialogLayoutBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for evoucher_input_dialog_layout is invalid. Received: " + tag);
      }
      case LAYOUT_FINISHCHATVOCDIALOG: {
        if ("layout/finish_chat_voc_dialog_0".equals(tag)) {
          return new FinishChatVocDialogBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for finish_chat_voc_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGEVENTBOOKMARK: {
        if ("layout/frag_event_bookmark_0".equals(tag)) {
          return new FragEventBookmarkBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for frag_event_bookmark is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGEVENTLIFESTYLE: {
        if ("layout/frag_event_lifestyle_0".equals(tag)) {
          return new FragEventLifestyleBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for frag_event_lifestyle is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMYREVIEW: {
        if ("layout/frag_myreview_0".equals(tag)) {
          return new FragMyreviewBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for frag_myreview is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGREVIEW: {
        if ("layout/frag_review_0".equals(tag)) {
          return new FragReviewBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for frag_review is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTBENEFITMEMBER: {
        if ("layout/fragment_benefit_member_0".equals(tag)) {
          return new FragmentBenefitMemberBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_benefit_member is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCHALLENGEAGECONFIRM: {
        if ("layout/fragment_challenge_age_confirm_0".equals(tag)) {
          // Index 62 is the first case in this method to forward component to the binding.
          return new FragmentChallengeAgeConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_challenge_age_confirm is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDEPARTMENT: {
        if ("layout/fragment_department_0".equals(tag)) {
          return new FragmentDepartmentBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_department is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDEPARTMENTCOMMON: {
        if ("layout/fragment_department_common_0".equals(tag)) {
          return new FragmentDepartmentCommonBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_department_common is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDIRECTORY: {
        if ("layout/fragment_directory_0".equals(tag)) {
          return new FragmentDirectoryBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_directory is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTEARNPOINT: {
        if ("layout/fragment_earn_point_0".equals(tag)) {
          return new FragmentEarnPointBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_earn_point is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTENTERCODEQR: {
        if ("layout/fragment_enter_code_qr_0".equals(tag)) {
          return new FragmentEnterCodeQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_code_qr is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTENTERMEMBERCODE: {
        if ("layout/fragment_enter_member_code_0".equals(tag)) {
          return new FragmentEnterMemberCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_member_code is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTENTERMEMBERINFO: {
        if ("layout/fragment_enter_member_info_0".equals(tag)) {
          return new FragmentEnterMemberInfoBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_member_info is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTENTERMEMBERPHONE: {
        if ("layout/fragment_enter_member_phone_0".equals(tag)) {
          // In this stretch, indices 67 to 74, the two forms mix: 67, 68, 70, 72 and 74 forward
          // component, and 69, 71 and 73 do not.
          return new FragmentEnterMemberPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_member_phone is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTENTEROTPCODE: {
        if ("layout/fragment_enter_otp_code_0".equals(tag)) {
          return new FragmentEnterOtpCodeBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_otp_code is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTENTERPHONEJOINMEMBER: {
        if ("layout/fragment_enter_phone_join_member_0".equals(tag)) {
          return new FragmentEnterPhoneJoinMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_phone_join_member is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTENTERUPDATEUSERINFO: {
        if ("layout/fragment_enter_update_user_info_0".equals(tag)) {
          return new FragmentEnterUpdateUserInfoBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_update_user_info is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTENTERUSERINFO: {
        if ("layout/fragment_enter_user_info_0".equals(tag)) {
          return new FragmentEnterUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_user_info is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTEXCHANGECOIN: {
        if ("layout/fragment_exchange_coin_0".equals(tag)) {
          return new FragmentExchangeCoinBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_exchange_coin is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHISTORYEARNPOINT: {
        if ("layout/fragment_history_earn_point_0".equals(tag)) {
          return new FragmentHistoryEarnPointBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_earn_point is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHUEGAME: {
        if ("layout/fragment_hue_game_0".equals(tag)) {
          return new FragmentHueGameBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_hue_game is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTINVITEFRIEND: {
        if ("layout/fragment_invite_friend_0".equals(tag)) {
          return new FragmentInviteFriendBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_friend is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTLOOKUPPARKING: {
        if ("layout/fragment_look_up_parking_0".equals(tag)) {
          return new FragmentLookUpParkingBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_look_up_parking is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMEMBERSHIPINFO: {
        if ("layout/fragment_membership_info_0".equals(tag)) {
          return new FragmentMembershipInfoBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_membership_info is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNOTIVOUCHER: {
        if ("layout/fragment_noti_voucher_0".equals(tag)) {
          // Index 81 forwards component, while the next case, index 82, passes only the view.
          return new FragmentNotiVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_noti_voucher is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNOTIFYMEMBERCARD: {
        if ("layout/fragment_notify_member_card_0".equals(tag)) {
          // Layout fragment_notify_member_card yields FragmentCalmeVikBindingImpl. The tag text
          // and the message use the layout name, so a failure log will not mention this class.
          return new FragmentCalmeVikBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_notify_member_card is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPARKINGANDMAP: {
        if ("layout/fragment_parking_and_map_0".equals(tag)) {
          return new FragmentParkingAndMapBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_parking_and_map is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPARKINGCODE: {
        if ("layout/fragment_parking_code_0".equals(tag)) {
          return new FragmentParkingCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parking_code is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPARKINGCONTAINER: {
        if ("layout/fragment_parking_container_0".equals(tag)) {
          return new FragmentParkingContainerBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_parking_container is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPARKINGGUIDE: {
        if ("layout/fragment_parking_guide_0".equals(tag)) {
          return new FragmentParkingGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parking_guide is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPARKINGHOME: {
        if ("layout/fragment_parking_home_0".equals(tag)) {
          return new FragmentParkingHomeBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_parking_home is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPARKINGINFO: {
        if ("layout/fragment_parking_info_0".equals(tag)) {
          // From index 88 through 100, every case in this method forwards component.
          return new FragmentParkingInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parking_info is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPARKINGREGISTERGUIDE: {
        if ("layout/fragment_parking_register_guide_0".equals(tag)) {
          return new FragmentParkingRegisterGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parking_register_guide is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPARKINGSETTINGS: {
        if ("layout/fragment_parking_settings_0".equals(tag)) {
          return new FragmentParkingSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parking_settings is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTREGISTERKYC: {
        if ("layout/fragment_register_kyc_0".equals(tag)) {
          return new FragmentRegisterKycBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_kyc is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSCANPERSONALID: {
        if ("layout/fragment_scan_personal_id_0".equals(tag)) {
          return new FragmentScanPersonalIdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_personal_id is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSMARTPARKING: {
        if ("layout/fragment_smart_parking_0".equals(tag)) {
          return new FragmentSmartParkingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_parking is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSUBTOOLKIT: {
        if ("layout/fragment_sub_toolkit_0".equals(tag)) {
          return new FragmentSubToolkitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_toolkit is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTVOUCHERCONTAINER: {
        if ("layout/fragment_voucher_container_0".equals(tag)) {
          return new FragmentVoucherContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voucher_container is invalid. Received: " + tag);
      }
      case LAYOUT_GENERATECODEDIALOGLAYOUT: {
        if ("layout/generate_code_dialog_layout_0".equals(tag)) {
          return new GenerateCodeDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for generate_code_dialog_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMADDPERSONTOREGISTEREVENT: {
        if ("layout/item_add_person_to_register_event_0".equals(tag)) {
          return new ItemAddPersonToRegisterEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_person_to_register_event is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMALLREVIEW: {
        if ("layout/item_all_review_0".equals(tag)) {
          return new ItemAllReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_review is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMATTACHFILEUSERCHATVOC: {
        if ("layout/item_attach_file_user_chat_voc_0".equals(tag)) {
          return new ItemAttachFileUserChatVocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attach_file_user_chat_voc is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCHALLENGESENTIMAGE: {
        if ("layout/item_challenge_sent_image_0".equals(tag)) {
          // Last case of this method, at index 100. Index 101 goes to createBindingFromRest.
          return new ItemChallengeSentImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_challenge_sent_image is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 51 to 100.
    return null;
  }

  /**
   * Builds bindings for indices 101 to 146, the remainder after two full groups of 50, with the
   * same shape as the two methods above. A wrong tag throws IllegalArgumentException, and an index
   * outside this range returns null.
   */
  private static ViewDataBinding createBindingFromRest(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    switch (layoutId) {
      case LAYOUT_ITEMCHALLENGETEAM: {
        if ("layout/item_challenge_team_0".equals(tag)) {
          // Indices 101 to 105 all build with the view alone.
          return new ItemChallengeTeamBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for item_challenge_team is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCHOOSESTORE: {
        if ("layout/item_choose_store_0".equals(tag)) {
          return new ItemChooseStoreBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for item_choose_store is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCTBMI: {
        if ("layout/item_ct_bmi_0".equals(tag)) {
          return new ItemCtBmiBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for item_ct_bmi is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDEPARTMENT: {
        if ("layout/item_department_0".equals(tag)) {
          return new ItemDepartmentBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for item_department is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMEARNPOINT: {
        if ("layout/item_earn_point_0".equals(tag)) {
          return new ItemEarnPointBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for item_earn_point is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMEXCHANGECOIN: {
        if ("layout/item_exchange_coin_0".equals(tag)) {
          // Indices 106 and 107 forward component, 108 does not, and 109 does again.
          return new ItemExchangeCoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exchange_coin is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMEXCHANGECOINVOUCHER: {
        if ("layout/item_exchange_coin_voucher_0".equals(tag)) {
          return new ItemExchangeCoinVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exchange_coin_voucher is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMFILTERCOIN: {
        if ("layout/item_filter_coin_0".equals(tag)) {
          return new ItemFilterCoinBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for item_filter_coin is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMFLOATBUTTON: {
        if ("layout/item_float_button_0".equals(tag)) {
          return new ItemFloatButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_float_button is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMHEADERHISTORYTRANSACTIONCOIN: {
        if ("layout/item_header_history_transaction_coin_0".equals(tag)) {
          return new ItemHeaderHistoryTransactionCoinBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for item_header_history_transaction_coin is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMHEADERHOMECHALLENGE: {
        if ("layout/item_header_home_challenge_0".equals(tag)) {
          // From index 111 through 131, every case forwards component except index 125.
          return new ItemHeaderHomeChallengeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_home_challenge is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMHEADERHOMEEVENT: {
        if ("layout/item_header_home_event_0".equals(tag)) {
          return new ItemHeaderHomeEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_home_event is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMHISTORYCHANGECOIN: {
        if ("layout/item_history_change_coin_0".equals(tag)) {
          return new ItemHistoryChangeCoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_change_coin is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMHISTORYTRANSACTIONCOIN: {
        if ("layout/item_history_transaction_coin_0".equals(tag)) {
          return new ItemHistoryTransactionCoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_transaction_coin is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMICONCONFIGHOMELIFESTYLE: {
        if ("layout/item_icon_config_home_life_style_0".equals(tag)) {
          return new ItemIconConfigHomeLifeStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon_config_home_life_style is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMEMBERMYGROUPCHALLENGE: {
        if ("layout/item_member_mygroup_challenge_0".equals(tag)) {
          return new ItemMemberMygroupChallengeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_mygroup_challenge is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMNORMALRANKINGCHALLENGE: {
        if ("layout/item_normal_ranking_challenge_0".equals(tag)) {
          return new ItemNormalRankingChallengeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_normal_ranking_challenge is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMNOTIFICATIONCHANGECOIN: {
        if ("layout/item_notification_change_coin_0".equals(tag)) {
          return new ItemNotificationChangeCoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_change_coin is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMNOTIFICATIONUSEDVOUCHER: {
        if ("layout/item_notification_used_voucher_0".equals(tag)) {
          return new ItemNotificationUsedVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_used_voucher is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMRATING: {
        if ("layout/item_rating_0".equals(tag)) {
          return new ItemRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rating is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMREGISTERPERSONJOINEVENT: {
        if ("layout/item_register_person_join_event_0".equals(tag)) {
          return new ItemRegisterPersonJoinEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_register_person_join_event is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMREVIEWSTORE: {
        if ("layout/item_review_store_0".equals(tag)) {
          return new ItemReviewStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_store is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSUPPORTCHATVOC: {
        if ("layout/item_support_chat_voc_0".equals(tag)) {
          return new ItemSupportChatVocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_support_chat_voc is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSURVEY: {
        if ("layout/item_survey_0".equals(tag)) {
          return new ItemSurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_survey is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSYSTEMCHATVOC: {
        if ("layout/item_system_chat_voc_0".equals(tag)) {
          // Index 125 is the one view-only case in the run from 111 to 131.
          return new ItemSystemChatVocBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for item_system_chat_voc is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTARGET: {
        if ("layout/item_target_0".equals(tag)) {
          return new ItemTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_target is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTICKETVOC: {
        if ("layout/item_ticket_voc_0".equals(tag)) {
          return new ItemTicketVocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_voc is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTOPRANKINGCHALLENGE: {
        if ("layout/item_top_ranking_challenge_0".equals(tag)) {
          return new ItemTopRankingChallengeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_ranking_challenge is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMUSERCHATVOC: {
        if ("layout/item_user_chat_voc_0".equals(tag)) {
          return new ItemUserChatVocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_chat_voc is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMVEHICLECOLOR: {
        if ("layout/item_vehicle_color_0".equals(tag)) {
          return new ItemVehicleColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vehicle_color is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMVIEWMORE: {
        if ("layout/item_viewmore_0".equals(tag)) {
          return new ItemViewmoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_viewmore is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTCONTAINERSMARTPARKING: {
        if ("layout/layout_container_smart_parking_0".equals(tag)) {
          // Index 132 is the last view-only case in this method. Every case from 133 to 146
          // forwards component.
          return new LayoutContainerSmartParkingBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for layout_container_smart_parking is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTHEADERTITLE: {
        if ("layout/layout_header_title_0".equals(tag)) {
          return new LayoutHeaderTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_title is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTHEADERTOOLBAR: {
        if ("layout/layout_header_toolbar_0".equals(tag)) {
          return new LayoutHeaderToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_toolbar is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTITEMTOOLHOME: {
        if ("layout/layout_item_tool_home_0".equals(tag)) {
          return new LayoutItemToolHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_tool_home is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTTITLEEVENT: {
        if ("layout/layout_title_event_0".equals(tag)) {
          return new LayoutTitleEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_event is invalid. Received: " + tag);
      }
      case LAYOUT_LIFESTYLETOOLBAR: {
        if ("layout/life_style_toolbar_0".equals(tag)) {
          return new LifeStyleToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for life_style_toolbar is invalid. Received: " + tag);
      }
      case LAYOUT_LOOKUPTICKETDIALOGLAYOUT: {
        if ("layout/lookup_ticket_dialog_layout_0".equals(tag)) {
          return new LookupTicketDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lookup_ticket_dialog_layout is invalid. Received: " + tag);
      }
      case LAYOUT_NOTIFICATIONPARKINGDIALOGLAYOUT: {
        if ("layout/notification_parking_dialog_layout_0".equals(tag)) {
          return new NotificationParkingDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_parking_dialog_layout is invalid. Received: " + tag);
      }
      case LAYOUT_REDEEMVOUCHERDIALOGLAYOUT: {
        if ("layout/redeem_voucher_dialog_layout_0".equals(tag)) {
          return new RedeemVoucherDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for redeem_voucher_dialog_layout is invalid. Received: " + tag);
      }
      case LAYOUT_REGISTERSUCCESSDIALOG: {
        if ("layout/register_success_dialog_0".equals(tag)) {
          return new RegisterSuccessDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_success_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_ROWPROGRESS: {
        if ("layout/row_progress_0".equals(tag)) {
          return new RowProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_progress is invalid. Received: " + tag);
      }
      case LAYOUT_SAVESUCCESSDIALOG: {
        if ("layout/save_success_dialog_0".equals(tag)) {
          return new SaveSuccessDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for save_success_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_SHOWEVOUCHERBARCODEDIALOGLAYOUT: {
        if ("layout/show_evoucher_barcode_dialog_layout_0".equals(tag)) {
          return new ShowEvoucherBarcodeDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_evoucher_barcode_dialog_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SHOWEVOUCHERQRCODEDIALOGLAYOUT: {
        if ("layout/show_evoucher_qrcode_dialog_layout_0".equals(tag)) {
          return new ShowEvoucherQrcodeDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_evoucher_qrcode_dialog_layout is invalid. Received: " + tag);
      }
      case LAYOUT_VOCTICKETGUESTINFOVIEW: {
        if ("layout/voc_ticket_guest_info_view_0".equals(tag)) {
          // Index 146, the highest the dispatcher can produce from the table as filled in the
          // static block.
          return new VocTicketGuestInfoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voc_ticket_guest_info_view is invalid. Received: " + tag);
      }
    }
    // Returned only for an index outside 101 to 146.
    return null;
  }

  /** None of these layouts has more than one root view, so there is no binding for a View array. */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always refers to an
    // existing element.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload, where 0 means an unknown layout.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is read. The other elements of the array are not examined.
      final Object tag = views[0].getTag();
      if (tag == null) {
        // A known layout whose first view has no tag still throws here, even though nothing would
        // be built afterwards.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for every input it
    // accepts.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so such calls do not trigger
    // InnerLayoutIdLookup's static block.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.layoutIds runs its static block and builds the
    // 146-entry map once; later calls only read it. Keys must match exactly, case included. For
    // example, layout/item_rating_0 returns R.layout.item_rating, while layout/item_rating returns
    // nothing.
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so an unknown tag is turned into 0
    // explicitly. That matches the 0 that layoutIdLookup.get uses for an absent layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that was never put, so any BR value other than the
    // two stored in InnerBrLookup gives null. The first call also loads InnerBrLookup and runs its
    // static block.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // New instances are created on every call and nothing is cached, so repeated calls return
    // distinct lists holding distinct mapper objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This mapper comes from a different package that also has a class named DataBinderMapperImpl.
    // The fully qualified name keeps it apart from this class and from the androidx one above.
    result.add(new com.torrevia.maputils.DataBinderMapperImpl());
    return result;
  }

  /**
   * This holder class's table is built when convertBrIdToString first reads sKeys, not when
   * DataBinderMapperImpl itself is initialised.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by BR value, with the field name as text. The capacity of 2 matches the two puts
     * below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // The stored text is what convertBrIdToString returns, unchanged, for this key.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.isWaon, "isWaon");
    }
  }

  /**
   * Reverses layoutIdLookup's key side: tag string to R.layout value, without the local index.
   * Worked through: tag layout/activity_kyc_0 gives R.layout.activity_kyc here. layoutIdLookup
   * turns that into 21, and (21 - 1) / 50 = 0 sends getDataBinder to createBindingByTag, whose
   * case compares the same tag string.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 146 is an initial capacity, not a limit. HashMap rounds it up internally and grows further
     * if more entries are put.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(146);

    static {
      // Each key is the exact tag text that the matching switch case compares against. Each value
      // is the R.layout value that leads to that case through layoutIdLookup. Changing a key here
      // alone breaks getLayoutId for that tag while getDataBinder still works; changing it only in
      // the case makes getDataBinder throw while getLayoutId still resolves.
      layoutIds.put("layout/activity_add_fanclub_0", R.layout.activity_add_fanclub);
      layoutIds.put("layout/activity_all_events_0", R.layout.activity_all_events);
      layoutIds.put("layout/activity_bmi_history_0", R.layout.activity_bmi_history);
      layoutIds.put("layout/activity_caculate_bmi_0", R.layout.activity_caculate_bmi);
      layoutIds.put("layout/activity_calories_0", R.layout.activity_calories);
      layoutIds.put("layout/activity_challenges_life_style_0", R.layout.activity_challenges_life_style);
      layoutIds.put("layout/activity_choose_group_challenge_0", R.layout.activity_choose_group_challenge);
      layoutIds.put("layout/activity_congratulation_0", R.layout.activity_congratulation);
      layoutIds.put("layout/activity_create_ticket_0", R.layout.activity_create_ticket);
      layoutIds.put("layout/activity_detail_challenge_0", R.layout.activity_detail_challenge);
      // The tag for the layout whose case builds ActivityDetailMelveRoLifeStyleBindingImpl. The
      // key follows the layout name, not the class name.
      layoutIds.put("layout/activity_detail_challenge_group_life_style_0", R.layout.activity_detail_challenge_group_life_style);
      layoutIds.put("layout/activity_detail_event_0", R.layout.activity_detail_event);
      layoutIds.put("layout/activity_detail_review_0", R.layout.activity_detail_review);
      layoutIds.put("layout/activity_detail_voc_0", R.layout.activity_detail_voc);
      layoutIds.put("layout/activity_event_detail_0", R.layout.activity_event_detail);
      layoutIds.put("layout/activity_exchange_coin_detail_0", R.layout.activity_exchange_coin_detail);
      layoutIds.put("layout/activity_home_fan_club_0", R.layout.activity_home_fan_club);
      layoutIds.put("layout/activity_home_life_style_0", R.layout.activity_home_life_style);
      layoutIds.put("layout/activity_home_voc_0", R.layout.activity_home_voc);
      layoutIds.put("layout/activity_introduce_bmi_0", R.layout.activity_introduce_bmi);
      layoutIds.put("layout/activity_kyc_0", R.layout.activity_kyc);
      layoutIds.put("layout/activity_listmember_mygroup_challenge_life_style_0", R.layout.activity_listmember_mygroup_challenge_life_style);
      layoutIds.put("layout/activity_membership_update_phone_0", R.layout.activity_membership_update_phone);
      layoutIds.put("layout/activity_profile_health_0", R.layout.activity_profile_health);
      layoutIds.put("layout/activity_register_event_0", R.layout.activity_register_event);
      layoutIds.put("layout/activity_register_member_0", R.layout.activity_register_member);
      layoutIds.put("layout/activity_s0200_create_account_0", R.layout.activity_s0200_create_account);
      layoutIds.put("layout/activity_scan_personal_id_0", R.layout.activity_scan_personal_id);
      layoutIds.put("layout/activity_search_store_0", R.layout.activity_search_store);
      layoutIds.put("layout/activity_step_guide_0", R.layout.activity_step_guide);
      layoutIds.put("layout/activity_voucher_detail_0", R.layout.activity_voucher_detail);
      layoutIds.put("layout/activity_waon_voucher_detail_0", R.layout.activity_waon_voucher_detail);
      layoutIds.put("layout/bottomsheet_action_review_dialog_0", R.layout.bottomsheet_action_review_dialog);
      layoutIds.put("layout/challenge_confirm_group_dialog_0", R.layout.challenge_confirm_group_dialog);
      layoutIds.put("layout/challenge_refuse_group_dialog_0", R.layout.challenge_refuse_group_dialog);
      layoutIds.put("layout/congratulation_dialog_layout_0", R.layout.congratulation_dialog_layout);
      layoutIds.put("layout/dialog_choose_store_0", R.layout.dialog_choose_store);
      layoutIds.put("layout/dialog_confirm_has_header_0", R.layout.dialog_confirm_has_header);
      layoutIds.put("layout/dialog_confirm_stay_logged_in_0", R.layout.dialog_confirm_stay_logged_in);
      layoutIds.put("layout/dialog_delete_review_0", R.layout.dialog_delete_review);
      layoutIds.put("layout/dialog_facility_membership_notice_0", R.layout.dialog_facility_membership_notice);
      layoutIds.put("layout/dialog_facility_notice_0", R.layout.dialog_facility_notice);
      layoutIds.put("layout/dialog_input_phone_number_0", R.layout.dialog_input_phone_number);
      layoutIds.put("layout/dialog_input_send_voucher_0", R.layout.dialog_input_send_voucher);
      layoutIds.put("layout/dialog_notice_layout_0", R.layout.dialog_notice_layout);
      layoutIds.put("layout/dialog_show_barcode_waon_0", R.layout.dialog_show_barcode_waon);
      layoutIds.put("layout/dialog_sub_toolkit_0", R.layout.dialog_sub_toolkit);
      layoutIds.put("layout/dialog_submit_info_0", R.layout.dialog_submit_info);
      layoutIds.put("layout/dialog_survey_0", R.layout.dialog_survey);
      layoutIds.put("layout/dialog_verification_account_0", R.layout.dialog_verification_account);
      layoutIds.put("layout/dialog_verify_success_0", R.layout.dialog_verify_success);
      layoutIds.put("layout/dialog_voucher_0", R.layout.dialog_voucher);
      layoutIds.put("layout/dialog_warning_has_header_0", R.layout.dialog_warning_has_header);
      layoutIds.put("layout/direct_place_for_ticket_layout_0", R.layout.direct_place_for_ticket_layout);
      layoutIds.put("layout/evoucher_input_dialog_layout_0", R.layout.evoucher_input_dialog_layout);
      layoutIds.put("layout/finish_chat_voc_dialog_0", R.layout.finish_chat_voc_dialog);
      layoutIds.put("layout/frag_event_bookmark_0", R.layout.frag_event_bookmark);
      layoutIds.put("layout/frag_event_lifestyle_0", R.layout.frag_event_lifestyle);
      layoutIds.put("layout/frag_myreview_0", R.layout.frag_myreview);
      layoutIds.put("layout/frag_review_0", R.layout.frag_review);
      layoutIds.put("layout/fragment_benefit_member_0", R.layout.fragment_benefit_member);
      layoutIds.put("layout/fragment_challenge_age_confirm_0", R.layout.fragment_challenge_age_confirm);
      layoutIds.put("layout/fragment_department_0", R.layout.fragment_department);
      layoutIds.put("layout/fragment_department_common_0", R.layout.fragment_department_common);
      layoutIds.put("layout/fragment_directory_0", R.layout.fragment_directory);
      layoutIds.put("layout/fragment_earn_point_0", R.layout.fragment_earn_point);
      layoutIds.put("layout/fragment_enter_code_qr_0", R.layout.fragment_enter_code_qr);
      layoutIds.put("layout/fragment_enter_member_code_0", R.layout.fragment_enter_member_code);
      layoutIds.put("layout/fragment_enter_member_info_0", R.layout.fragment_enter_member_info);
      layoutIds.put("layout/fragment_enter_member_phone_0", R.layout.fragment_enter_member_phone);
      layoutIds.put("layout/fragment_enter_otp_code_0", R.layout.fragment_enter_otp_code);
      layoutIds.put("layout/fragment_enter_phone_join_member_0", R.layout.fragment_enter_phone_join_member);
      layoutIds.put("layout/fragment_enter_update_user_info_0", R.layout.fragment_enter_update_user_info);
      layoutIds.put("layout/fragment_enter_user_info_0", R.layout.fragment_enter_user_info);
      layoutIds.put("layout/fragment_exchange_coin_0", R.layout.fragment_exchange_coin);
      layoutIds.put("layout/fragment_history_earn_point_0", R.layout.fragment_history_earn_point);
      layoutIds.put("layout/fragment_hue_game_0", R.layout.fragment_hue_game);
      layoutIds.put("layout/fragment_invite_friend_0", R.layout.fragment_invite_friend);
      layoutIds.put("layout/fragment_look_up_parking_0", R.layout.fragment_look_up_parking);
      layoutIds.put("layout/fragment_membership_info_0", R.layout.fragment_membership_info);
      layoutIds.put("layout/fragment_noti_voucher_0", R.layout.fragment_noti_voucher);
      // The tag for the layout whose case builds FragmentCalmeVikBindingImpl. As at index 82 in
      // the other tables, the layout name is what appears here.
      layoutIds.put("layout/fragment_notify_member_card_0", R.layout.fragment_notify_member_card);
      layoutIds.put("layout/fragment_parking_and_map_0", R.layout.fragment_parking_and_map);
      layoutIds.put("layout/fragment_parking_code_0", R.layout.fragment_parking_code);
      layoutIds.put("layout/fragment_parking_container_0", R.layout.fragment_parking_container);
      layoutIds.put("layout/fragment_parking_guide_0", R.layout.fragment_parking_guide);
      layoutIds.put("layout/fragment_parking_home_0", R.layout.fragment_parking_home);
      layoutIds.put("layout/fragment_parking_info_0", R.layout.fragment_parking_info);
      layoutIds.put("layout/fragment_parking_register_guide_0", R.layout.fragment_parking_register_guide);
      layoutIds.put("layout/fragment_parking_settings_0", R.layout.fragment_parking_settings);
      layoutIds.put("layout/fragment_register_kyc_0", R.layout.fragment_register_kyc);
      layoutIds.put("layout/fragment_scan_personal_id_0", R.layout.fragment_scan_personal_id);
      layoutIds.put("layout/fragment_smart_parking_0", R.layout.fragment_smart_parking);
      layoutIds.put("layout/fragment_sub_toolkit_0", R.layout.fragment_sub_toolkit);
      layoutIds.put("layout/fragment_voucher_container_0", R.layout.fragment_voucher_container);
      layoutIds.put("layout/generate_code_dialog_layout_0", R.layout.generate_code_dialog_layout);
      layoutIds.put("layout/item_add_person_to_register_event_0", R.layout.item_add_person_to_register_event);
      layoutIds.put("layout/item_all_review_0", R.layout.item_all_review);
      layoutIds.put("layout/item_attach_file_user_chat_voc_0", R.layout.item_attach_file_user_chat_voc);
      layoutIds.put("layout/item_challenge_sent_image_0", R.layout.item_challenge_sent_image);
      layoutIds.put("layout/item_challenge_team_0", R.layout.item_challenge_team);
      layoutIds.put("layout/item_choose_store_0", R.layout.item_choose_store);
      layoutIds.put("layout/item_ct_bmi_0", R.layout.item_ct_bmi);
      layoutIds.put("layout/item_department_0", R.layout.item_department);
      layoutIds.put("layout/item_earn_point_0", R.layout.item_earn_point);
      layoutIds.put("layout/item_exchange_coin_0", R.layout.item_exchange_coin);
      layoutIds.put("layout/item_exchange_coin_voucher_0", R.layout.item_exchange_coin_voucher);
      layoutIds.put("layout/item_filter_coin_0", R.layout.item_filter_coin);
      layoutIds.put("layout/item_float_button_0", R.layout.item_float_button);
      layoutIds.put("layout/item_header_history_transaction_coin_0", R.layout.item_header_history_transaction_coin);
      layoutIds.put("layout/item_header_home_challenge_0", R.layout.item_header_home_challenge);
      layoutIds.put("layout/item_header_home_event_0", R.layout.item_header_home_event);
      layoutIds.put("layout/item_history_change_coin_0", R.layout.item_history_change_coin);
      layoutIds.put("layout/item_history_transaction_coin_0", R.layout.item_history_transaction_coin);
      layoutIds.put("layout/item_icon_config_home_life_style_0", R.layout.item_icon_config_home_life_style);
      layoutIds.put("layout/item_member_mygroup_challenge_0", R.layout.item_member_mygroup_challenge);
      layoutIds.put("layout/item_normal_ranking_challenge_0", R.layout.item_normal_ranking_challenge);
      layoutIds.put("layout/item_notification_change_coin_0", R.layout.item_notification_change_coin);
      layoutIds.put("layout/item_notification_used_voucher_0", R.layout.item_notification_used_voucher);
      layoutIds.put("layout/item_rating_0", R.layout.item_rating);
      layoutIds.put("layout/item_register_person_join_event_0", R.layout.item_register_person_join_event);
      layoutIds.put("layout/item_review_store_0", R.layout.item_review_store);
      layoutIds.put("layout/item_support_chat_voc_0", R.layout.item_support_chat_voc);
      layoutIds.put("layout/item_survey_0", R.layout.item_survey);
      layoutIds.put("layout/item_system_chat_voc_0", R.layout.item_system_chat_voc);
      layoutIds.put("layout/item_target_0", R.layout.item_target);
      layoutIds.put("layout/item_ticket_voc_0", R.layout.item_ticket_voc);
      layoutIds.put("layout/item_top_ranking_challenge_0", R.layout.item_top_ranking_challenge);
      layoutIds.put("layout/item_user_chat_voc_0", R.layout.item_user_chat_voc);
      layoutIds.put("layout/item_vehicle_color_0", R.layout.item_vehicle_color);
      layoutIds.put("layout/item_viewmore_0", R.layout.item_viewmore);
      layoutIds.put("layout/layout_container_smart_parking_0", R.layout.layout_container_smart_parking);
      layoutIds.put("layout/layout_header_title_0", R.layout.layout_header_title);
      layoutIds.put("layout/layout_header_toolbar_0", R.layout.layout_header_toolbar);
      layoutIds.put("layout/layout_item_tool_home_0", R.layout.layout_item_tool_home);
      layoutIds.put("layout/layout_title_event_0", R.layout.layout_title_event);
      layoutIds.put("layout/life_style_toolbar_0", R.layout.life_style_toolbar);
      layoutIds.put("layout/lookup_ticket_dialog_layout_0", R.layout.lookup_ticket_dialog_layout);
      layoutIds.put("layout/notification_parking_dialog_layout_0", R.layout.notification_parking_dialog_layout);
      layoutIds.put("layout/redeem_voucher_dialog_layout_0", R.layout.redeem_voucher_dialog_layout);
      layoutIds.put("layout/register_success_dialog_0", R.layout.register_success_dialog);
      layoutIds.put("layout/row_progress_0", R.layout.row_progress);
      layoutIds.put("layout/save_success_dialog_0", R.layout.save_success_dialog);
      layoutIds.put("layout/show_evoucher_barcode_dialog_layout_0", R.layout.show_evoucher_barcode_dialog_layout);
      layoutIds.put("layout/show_evoucher_qrcode_dialog_layout_0", R.layout.show_evoucher_qrcode_dialog_layout);
      // Last of the 146 entries, matching the last put in layoutIdLookup and the last case of
      // createBindingFromRest.
      layoutIds.put("layout/voc_ticket_guest_info_view_0", R.layout.voc_ticket_guest_info_view);
    }
  }
}
