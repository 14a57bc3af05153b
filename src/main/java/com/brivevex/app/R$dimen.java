/*
 * Lists dimension resource IDs as static int fields, all in the 0x7f07 range and rising down the
 * list in the ASCII order of the names, from 0x7f070354 to 0x7f070883. A field holds an ID, not a
 * size: code reads the value through Resources, where getDimension gives a float and
 * getDimensionPixelSize rounds to whole pixels. The fields are not final, so they are not
 * compile-time constants and cannot label switch cases.
 */
package com.brivevex.app;

/**
 * Being abstract only stops direct instantiation; every member is a static field read through the
 * class name.
 */
public abstract class R$dimen {
    public static int activity_horizontal_margin = 0x7f070354;
    public static int card_view_corner_radius = 0x7f070360;
    public static int challenge_image_corner_radius = 0x7f070364;
    public static int challenge_image_margin = 0x7f070365;
    public static int challenge_image_upload_margin_end = 0x7f070366;
    public static int challenge_slider_item_margin_left = 0x7f070367;
    public static int challenge_slider_item_margin_top = 0x7f070368;
    public static int challenge_target_text_size = 0x7f070369;
    public static int chart_health_date_height_view = 0x7f07036a;
    public static int circle_dot_bmi_type_radius = 0x7f07036c;
    public static int content_text_size = 0x7f070387;
    /**
     * ID order says nothing about size: dp10 is 0x7f0703bd and dp5 is 0x7f0703be because '1' sorts
     * before '5'.
     */
    public static int dp10 = 0x7f0703bd;
    public static int dp5 = 0x7f0703be;
    /**
     * The event_ IDs run with no gaps from 0x7f0703c0 to 0x7f0703e0, but that holds only for this
     * run; elsewhere in the list values skip.
     */
    public static int event_countdown_container_other_margin = 0x7f0703c0;
    public static int event_countdown_double_dot_margin = 0x7f0703c1;
    public static int event_countdown_element_padding = 0x7f0703c2;
    public static int event_detail_register_margin_medium = 0x7f0703c3;
    public static int event_detail_title_date_size = 0x7f0703c4;
    public static int event_detail_title_text_size = 0x7f0703c5;
    public static int event_home_banner_des_margin_bottom = 0x7f0703c6;
    public static int event_home_category_text_size = 0x7f0703c7;
    public static int event_home_icon_action_margin_top = 0x7f0703c8;
    public static int event_home_indicator_height = 0x7f0703c9;
    public static int event_home_item_banner_margin = 0x7f0703ca;
    public static int event_home_rv_upcoming_events_margin = 0x7f0703cb;
    public static int event_home_slider_margin = 0x7f0703cc;
    public static int event_home_tab_title_margin_horizontal = 0x7f0703cd;
    public static int event_home_tab_title_margin_vertical = 0x7f0703ce;
    public static int event_home_view_all_margin = 0x7f0703cf;
    public static int event_home_view_all_text_size = 0x7f0703d0;
    public static int event_item_card_view_corner_radius = 0x7f0703d1;
    public static int event_item_card_view_margin = 0x7f0703d2;
    public static int event_item_card_view_margin_bottom = 0x7f0703d3;
    public static int event_item_date_margin = 0x7f0703d4;
    public static int event_item_date_margin_left = 0x7f0703d5;
    public static int event_item_date_text_size = 0x7f0703d6;
    public static int event_item_description_line_spacing = 0x7f0703d7;
    public static int event_item_description_text_size = 0x7f0703d8;
    public static int event_item_icon_clock_margin_end = 0x7f0703d9;
    public static int event_item_icon_clock_margin_left = 0x7f0703da;
    public static int event_item_register_tag_margin = 0x7f0703db;
    public static int event_item_register_tag_padding_horizontal = 0x7f0703dc;
    public static int event_item_register_tag_padding_vertical = 0x7f0703dd;
    public static int event_item_register_tag_text_size = 0x7f0703de;
    public static int event_item_wrapper_card_view_margin = 0x7f0703df;
    public static int event_item_wrapper_card_view_margin_end = 0x7f0703e0;
    public static int evoucher_indicator_height = 0x7f0703e1;
    public static int evoucher_tab_title_margin_vertical = 0x7f0703e2;
    public static int fab_margin = 0x7f0703e3;
    public static int height_edit_text_challenge = 0x7f0703fe;
    public static int height_edit_text_register_event = 0x7f0703ff;
    /**
     * height_edittextProfile (0x7f070400) follows height_edit_text_register_event (0x7f0703ff)
     * because '_' sorts before 't' at the point where the names first differ.
     */
    public static int height_edittextProfile = 0x7f070400;
    public static int height_multiple_line_edit_tex_challenge = 0x7f070401;
    public static int height_of_button = 0x7f070402;
    public static int height_of_text_field = 0x7f070403;
    public static int height_text_view = 0x7f070404;
    public static int icon_redeem_voucher_state_size = 0x7f07040d;
    public static int icon_survey_size = 0x7f07040e;
    public static int item_height = 0x7f070410;
    /**
     * The camelCase margin names come before margin_12dp since uppercase 'T' (0x54) sorts before
     * '_' (0x5F), while margintopTVmiIntroduce lands after margin_survey_view because lowercase
     * 't' sorts after '_'.
     */
    public static int marginTextViewCaculateBmi = 0x7f07067e;
    public static int marginTopEdittext = 0x7f07067f;
    public static int marginTop_tvSex = 0x7f070680;
    public static int marginTop_tvname = 0x7f070681;
    /**
     * The numbered margins skip values, e.g. margin_12dp is 0x7f070683 and margin_16dp is
     * 0x7f070685, so an ID for another step can't be computed from these.
     */
    public static int margin_12dp = 0x7f070683;
    public static int margin_16dp = 0x7f070685;
    public static int margin_24dp = 0x7f070687;
    public static int margin_28dp = 0x7f070689;
    public static int margin_32dp = 0x7f07068a;
    public static int margin_34dp = 0x7f07068b;
    public static int margin_40dp = 0x7f07068d;
    public static int margin_8dp = 0x7f07068f;
    public static int margin_evoucher_view = 0x7f070690;
    public static int margin_padding_horizontal = 0x7f070691;
    public static int margin_padding_size_large = 0x7f070692;
    public static int margin_padding_size_medium = 0x7f070693;
    public static int margin_padding_size_micro = 0x7f070694;
    public static int margin_padding_size_small = 0x7f070695;
    public static int margin_padding_size_tiny = 0x7f070696;
    public static int margin_padding_size_xlarge = 0x7f070697;
    public static int margin_padding_size_xmedium = 0x7f070698;
    public static int margin_start_line = 0x7f070699;
    public static int margin_survey_view = 0x7f07069a;
    public static int margintopTVmiIntroduce = 0x7f07069b;
    public static int paddingLayoutIntroduceBmi = 0x7f0707bf;
    public static int padding_item_earn_point = 0x7f0707c1;
    public static int padding_item_redeem_voucher = 0x7f0707c2;
    /**
     * The four ruler_item IDs are consecutive, 0x7f07080f to 0x7f070812, yet each must still be
     * looked up by its own field.
     */
    public static int ruler_item_height = 0x7f07080f;
    public static int ruler_item_index_padding = 0x7f070810;
    public static int ruler_item_line_height = 0x7f070811;
    public static int ruler_item_width = 0x7f070812;
    public static int sizeContent = 0x7f070818;
    public static int sizeContentSmall = 0x7f070819;
    public static int sizeTilteProfile = 0x7f07081a;
    /**
     * space_108dp (0x7f070829) precedes space_10dp (0x7f07082a) because '8' sorts before 'd',
     * another case where ID order differs from the numeric order in the names.
     */
    public static int space_108dp = 0x7f070829;
    public static int space_10dp = 0x7f07082a;
    /**
     * space_12 and space_12dp are distinct IDs (0x7f07082b and 0x7f07082c), as are the other pairs
     * with and without the dp suffix; nothing here makes them resolve to the same size.
     */
    public static int space_12 = 0x7f07082b;
    public static int space_12dp = 0x7f07082c;
    public static int space_143dp = 0x7f07082d;
    public static int space_14dp = 0x7f07082e;
    public static int space_15 = 0x7f07082f;
    public static int space_15dp = 0x7f070830;
    public static int space_16 = 0x7f070831;
    public static int space_16dp = 0x7f070832;
    public static int space_18dp = 0x7f070833;
    public static int space_19dp = 0x7f070834;
    public static int space_20 = 0x7f070835;
    public static int space_20dp = 0x7f070836;
    public static int space_23dp = 0x7f070837;
    public static int space_24dp = 0x7f070838;
    public static int space_28dp = 0x7f070839;
    public static int space_30dp = 0x7f07083a;
    public static int space_38 = 0x7f07083b;
    public static int space_38dp = 0x7f07083c;
    public static int space_42 = 0x7f07083d;
    public static int space_42dp = 0x7f07083e;
    public static int space_4dp = 0x7f07083f;
    public static int space_52dp = 0x7f070840;
    public static int space_54dp = 0x7f070841;
    public static int space_5dp = 0x7f070842;
    public static int space_60dp = 0x7f070843;
    public static int space_6dp = 0x7f070844;
    public static int space_8 = 0x7f070845;
    public static int space_8dp = 0x7f070846;
    public static int space_9 = 0x7f070847;
    public static int space_9dp = 0x7f070848;
    public static int spacing_item_register_event = 0x7f070849;
    public static int textSizeErrorEdittext = 0x7f07084f;
    /**
     * The sp text sizes skip IDs, e.g. text_size_16sp is 0x7f070858 and text_size_17sp is
     * 0x7f07085b, so they can't be indexed by arithmetic.
     */
    public static int text_size_10sp = 0x7f070851;
    public static int text_size_12sp = 0x7f070853;
    public static int text_size_13sp = 0x7f070855;
    public static int text_size_14sp = 0x7f070856;
    public static int text_size_16sp = 0x7f070858;
    public static int text_size_17sp = 0x7f07085b;
    public static int text_size_large = 0x7f070860;
    public static int text_size_little_large = 0x7f070861;
    public static int text_size_medium = 0x7f070862;
    public static int text_size_small = 0x7f070863;
    public static int text_size_title_toolbar_lifes_style = 0x7f070864;
    /**
     * text_size_tity is used as named; its ID 0x7f070865 sits between
     * text_size_title_toolbar_lifes_style and title_text_size in sort order.
     */
    public static int text_size_tity = 0x7f070865;
    public static int title_text_size = 0x7f070867;
    public static int toolbar_cardElevation = 0x7f070868;
    public static int width_float_button = 0x7f070883;
}
