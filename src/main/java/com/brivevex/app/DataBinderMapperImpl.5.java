package com.brivevex.app;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import java.util.HashMap;

/**
 * Maps between layout resource ids, the tag strings placed on bound root views, and binding
 * instances for this module's data-binding layouts. Both lookup tables are static and shared by
 * every instance.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by layout resource id. Sized for the same 146 layouts that have tag strings below. c
     * treats any id whose stored value is not positive as having no binder.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(146);
    /**
     * Holds the map in a nested class, so the map and its static block are only initialised the
     * first time getLayoutId touches InnerLayoutIdLookup.
     */
    public abstract static class InnerLayoutIdLookup {
        /**
         * There are 146 entries below. HashMap(146) rounds its table up to 256 slots with a resize
         * threshold of 192 at the default 0.75 load factor, so the static block fills the map
         * without rehashing. Adding more than 46 further entries would trigger one resize.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(146);

        static {
            // Keys follow the pattern "layout/" + resource name + "_0". For example, the tag
            // "layout/item_rating_0" resolves to R.layout.item_rating. A new layout must be added
            // in exactly this form, or getLayoutId returns 0 for its views.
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
            layoutIds.put("layout/voc_ticket_guest_info_view_0", R.layout.voc_ticket_guest_info_view);
        }
    }

    /**
     * Takes the root views of an inflated layout together with its resource id. It never inspects
     * any view after the first.
     */
    @Override
    public final ViewDataBinding c(View[] views, final int layoutId) {
        // Checked first so views[0] below cannot throw ArrayIndexOutOfBoundsException. An empty
        // array yields null, the same result as an unregistered layout, so callers cannot tell the
        // two apart from the return value.
        if (views.length == 0) {
            return null;
        }
        // check if binder exists.
        if (layoutIdLookup.get(layoutId) > 0) {
            // if yes, check whether tag exists.
            if (views[0].getTag() == null) {
                // Only the first view's tag is inspected. For a registered layout, a caller that
                // passes views whose first root lacks a tag fails fast here instead of receiving
                // null.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached both for unregistered layout ids and for registered ones whose first view
        // carries a tag, so every non-throwing path hands back null.
        return null;
    }

    /**
     * Translates a root view's tag string back into its layout resource id. It returns 0 for a
     * null or unknown tag and never throws for either.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A view without a tag maps to 0, the same answer as an unrecognised tag.
        // HashMap.get(null) would also miss here, but the explicit check keeps that rule
        // independent of the map.
        if (tag == null) {
            return 0;
        }
        // The lookup is an exact string match, so a tag that differs in case or suffix from a
        // stored key is treated as unknown.
        final Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
        // The null check comes before unboxing, so an unknown tag returns 0 instead of throwing
        // NullPointerException. 0 is never a valid Android resource id, which lets callers treat
        // it as "no binding for this tag".
        return tmpVal == null ? 0 : tmpVal;
    }

}
