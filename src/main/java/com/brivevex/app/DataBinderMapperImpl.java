package com.brivevex.app;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

/**
 * Maps each data-bound layout resource id to a small dense index from 1 to 146. R.layout ids are
 * assigned by the resource build and are not small consecutive numbers. They are therefore used
 * only as keys in layoutIdLookup and never as indices themselves.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

	/**
	 * The values run from 1 to 146 with no gaps. They follow the ASCII order of the layout file
	 * names, where "_" sorts before any letter. That is why frag_review (60) comes before
	 * fragment_benefit_member (61), dialog_sub_toolkit (47) before dialog_submit_info (48), and
	 * fragment_noti_voucher (81) before fragment_notify_member_card (82).
	 */
	private static final int LAYOUT_ACTIVITYADDFANCLUB = 1;
	/**
	 * Each constant name is LAYOUT_ followed by the layout file name in upper case with the
	 * underscores dropped. activity_all_events becomes LAYOUT_ACTIVITYALLEVENTS. Two file names
	 * that differ only in where their underscores fall would map to the same constant name.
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
	 * Digits in a file name are kept as they are: activity_s0200_create_account becomes
	 * LAYOUT_ACTIVITYS0200CREATEACCOUNT.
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
	private static final int LAYOUT_DIALOGVERIFICATIONACCOUNT = 50;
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
	 * The highest index equals both the number of puts below and the initial capacity given to
	 * layoutIdLookup, all 146. A 147th entry would still be stored, because SparseIntArray grows
	 * its arrays. Raising the capacity along with it avoids a reallocation during class
	 * initialization.
	 */
	private static final int LAYOUT_VOCTICKETGUESTINFOVIEW = 146;

	// Maps each layout resource id to its internal binding index.
	public static final SparseIntArray layoutIdLookup = new SparseIntArray(146);

	static {
		// SparseIntArray keeps its keys sorted and finds them by binary search, so the order of
		// these puts has no effect on lookups. For example, get(R.layout.item_rating) gives 120,
		// and get on any layout id not listed here gives 0.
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
		// Indices 33 to 56 cover the names that sort between activity_ and frag_, mostly dialogs
		// and bottom sheets.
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
		// Indices 57 to 60 are the frag_ layouts, and 61 to 95 the fragment_ layouts that follow
		// them.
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
		// generate_code_dialog_layout takes 96, between the fragment_ and item_ layouts. Indices
		// follow the alphabetical order of the names, not the kind of layout, so dialogs appear in
		// more than one range.
		layoutIdLookup.put(R.layout.generate_code_dialog_layout, LAYOUT_GENERATECODEDIALOGLAYOUT);
		// Indices 97 to 131 are the item_ layouts used for list rows.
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
		// Indices 132 to 146 are the remaining names, from layout_ through voc_; 146 is also the
		// final entry in the table.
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
		layoutIdLookup.put(R.layout.voc_ticket_guest_info_view, LAYOUT_VOCTICKETGUESTINFOVIEW);
	}

}
