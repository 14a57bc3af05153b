package com.fenvalor;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int fade_in = 2130771999;
        public static int fade_out = 2130772000;
        public static int slide_in_left = 2130772044;
        public static int slide_in_right = 2130772045;
        public static int slide_out_left = 2130772046;
        public static int slide_out_right = 2130772047;
        public static int slide_up = 2130772048;

        private anim() {
        }
    }


    public static final class color {
        public static int black = 2131099691;
        public static int colorAccent = 2131099722;
        public static int colorPrimary = 2131099725;
        public static int colorPrimaryDark = 2131099726;
        public static int gray = 2131099858;
        public static int purple_200 = 2131100797;
        public static int purple_500 = 2131100798;
        public static int purple_700 = 2131100799;
        public static int teal_200 = 2131100860;
        public static int teal_700 = 2131100861;
        public static int white = 2131100892;

        private color() {
        }
    }

    public static final class dimen {
        public static int auto_carousel_padding_horizontal = 2131166040;
        public static int auto_carousel_padding_vertical = 2131166041;
        public static int big_img_height = 2131166042;
        public static int big_img_marginTop = 2131166043;
        public static int chronometer_font_size = 2131166059;
        public static int five_cta_icon_margin = 2131166189;
        public static int flipper_height = 2131166190;
        public static int large_icon = 2131166229;
        public static int manual_carousel_arrow = 2131166845;
        public static int metadata_font_size = 2131166948;
        public static int metadata_margin_x = 2131166949;
        public static int metadata_small_icon_x = 2131166950;
        public static int metadata_small_icon_y = 2131166951;
        public static int metadata_title_margin_horizontal = 2131166952;
        public static int metadata_title_margin_vertical = 2131166953;
        public static int msg_font_size = 2131166954;
        public static int padding_horizontal = 2131167168;
        public static int padding_micro = 2131167171;
        public static int padding_negative = 2131167172;
        public static int padding_vertical = 2131167173;
        public static int product_display_button_height = 2131167182;
        public static int rating_big_img = 2131167244;
        public static int rating_star = 2131167245;
        public static int rating_text = 2131167246;
        public static int small_layout_margin = 2131167271;
        public static int title_font_size = 2131167334;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int btn_ripple_background = 2131231117;
        public static int divider20p = 2131231215;
        public static int divider8p = 2131231216;
        public static int dot_active = 2131231218;
        public static int dot_inactive = 2131231219;
        public static int favorite_border_selected = 2131231254;
        public static int favorite_border_unselected = 2131231255;
        public static int favorite_selected = 2131231256;
        public static int favorite_unselected = 2131231257;
        public static int ic_bell_white_24dp = 2131231322;
        public static int ic_grey_circle = 2131231461;
        public static int ic_launcher_background = 2131231482;
        public static int ic_launcher_foreground = 2131231483;
        public static int indicator_background = 2131231823;
        public static int placeholder_carousal = 2131231994;
        public static int pt_arrow_back = 2131232081;
        public static int pt_arrow_forward = 2131232082;
        public static int pt_close = 2131232083;
        public static int pt_dot_sep = 2131232084;
        public static int pt_image = 2131232085;
        public static int pt_star_filled = 2131232086;
        public static int pt_star_outline = 2131232087;
        public static int ripple_circuler_shape = 2131232162;
        public static int rounded_shape = 2131232166;
        public static int scrim = 2131232172;
        public static int star_border_selected = 2131232194;
        public static int star_border_unselected = 2131232195;
        public static int star_selected = 2131232196;
        public static int star_unselected = 2131232197;

        private drawable() {
        }
    }

    public static final class id {
        public static int actionButton = 2131361849;
        public static int actionButton1 = 2131361850;
        public static int actionButton2 = 2131361851;
        public static int fenvalorDialogWebView = 2131361899;
        public static int app_name = 2131361907;
        public static int bigContent = 2131361959;
        public static int big_image = 2131361960;
        public static int buy_price = 2131362143;
        public static int card21 = 2131362149;
        public static int card22 = 2131362150;
        public static int card31 = 2131362151;
        public static int card32 = 2131362152;
        public static int card33 = 2131362153;
        public static int card41 = 2131362154;
        public static int card42 = 2131362155;
        public static int card43 = 2131362156;
        public static int card44 = 2131362157;
        public static int card51 = 2131362158;
        public static int card52 = 2131362159;
        public static int card53 = 2131362160;
        public static int card54 = 2131362161;
        public static int card55 = 2131362162;
        public static int carousel_image = 2131362166;
        public static int carousel_image_left = 2131362167;
        public static int carousel_image_right = 2131362168;
        public static int carousel_relative_layout = 2131362169;
        public static int chronometer = 2131362206;
        public static int close = 2131362228;
        public static int content_view_big = 2131362281;
        public static int content_view_small = 2131362282;
        public static int cta1 = 2131362295;
        public static int cta2 = 2131362296;
        public static int cta3 = 2131362297;
        public static int cta4 = 2131362298;
        public static int cta5 = 2131362299;
        public static int flipper_img = 2131362591;
        public static int image21 = 2131362754;
        public static int image22 = 2131362755;
        public static int image31 = 2131362756;
        public static int image32 = 2131362757;
        public static int image33 = 2131362758;
        public static int image41 = 2131362759;
        public static int image42 = 2131362760;
        public static int image43 = 2131362761;
        public static int image44 = 2131362762;
        public static int image51 = 2131362763;
        public static int image52 = 2131362764;
        public static int image53 = 2131362765;
        public static int image54 = 2131362766;
        public static int image55 = 2131362767;
        public static int large_icon = 2131363054;
        public static int leftArrowPos0 = 2131363182;
        public static int metadata = 2131363322;
        public static int msg = 2131363339;
        public static int overlay_layout = 2131363449;
        public static int product_action = 2131363527;
        public static int product_name = 2131363528;
        public static int product_price = 2131363529;
        public static int rating_lyt_image = 2131363557;
        public static int rating_lyt_text = 2131363558;
        public static int rel_lyt = 2131363581;
        public static int rightArrowPos0 = 2131363595;
        public static int sep = 2131363807;
        public static int sep_subtitle = 2131363808;
        public static int small_icon = 2131363848;
        public static int small_image1 = 2131363849;
        public static int small_image2 = 2131363850;
        public static int small_image3 = 2131363851;
        public static int star1 = 2131363905;
        public static int star2 = 2131363906;
        public static int star3 = 2131363907;
        public static int star4 = 2131363908;
        public static int star5 = 2131363909;
        public static int subtitle = 2131363935;
        public static int tVRatingConfirmation = 2131363954;
        public static int text1 = 2131363982;
        public static int text2 = 2131363983;
        public static int text3 = 2131363984;
        public static int text4 = 2131363985;
        public static int text5 = 2131363986;
        public static int timestamp = 2131364060;
        public static int title = 2131364063;
        public static int view_flipper = 2131364783;

        private id() {
        }
    }

    public static final class layout {
        public static int action_button = 2131558428;
        public static int activity_main = 2131558472;
        public static int auto_carousel_five = 2131558521;
        public static int auto_carousel_four = 2131558522;
        public static int auto_carousel_three = 2131558523;
        public static int auto_carousel_two = 2131558524;
        public static int content_view_small_multi_line_msg = 2131558561;
        public static int content_view_small_single_line_msg = 2131558562;
        public static int cv_small_text_only = 2131558570;
        public static int cv_small_zero_bezel = 2131558571;
        public static int dialog_webview = 2131558654;
        public static int five_cta_collapsed = 2131558666;
        public static int five_cta_expanded = 2131558667;
        public static int image_only_big = 2131558816;
        public static int image_view_rounded = 2131558819;
        public static int indicator_five_five = 2131558822;
        public static int indicator_five_four = 2131558823;
        public static int indicator_five_one = 2131558824;
        public static int indicator_five_three = 2131558825;
        public static int indicator_five_two = 2131558826;
        public static int indicator_four_four = 2131558827;
        public static int indicator_four_one = 2131558828;
        public static int indicator_four_three = 2131558829;
        public static int indicator_four_two = 2131558830;
        public static int indicator_three_one = 2131558831;
        public static int indicator_three_three = 2131558832;
        public static int indicator_three_two = 2131558833;
        public static int indicator_two_one = 2131558834;
        public static int indicator_two_two = 2131558835;
        public static int layout_small_image_left = 2131558990;
        public static int layout_small_image_right = 2131558991;
        public static int manual_carousel = 2131559018;
        public static int metadata = 2131559062;
        public static int overlay = 2131559120;
        public static int product_display_linear_expanded = 2131559151;
        public static int product_display_template = 2131559152;
        public static int rating = 2131559175;
        public static int style_basic = 2131559210;
        public static int timer = 2131559216;
        public static int timer_collapsed = 2131559217;
        public static int zero_bezel = 2131559232;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2132017339;
        public static int hello_blank_fragment = 2132018022;

        private string() {
        }
    }

    public static final class style {
        public static int FenvalorAlertDialogTheme = 2132082702;
        public static int Dialog = 2132082997;
        public static int ManualCarouselArrowFwd = 2132083014;
        public static int ManualCarouselArrowRev = 2132083015;
        public static int MetaData = 2132083050;
        public static int PushMessage = 2132083159;
        public static int PushMessageMultiLine = 2132083160;
        public static int PushTitle = 2132083161;
        public static int Theme_FenvalorSDK = 2132083427;

        private style() {
        }
    }

    public static final class xml {
        public static int file_paths = 2132213761;

        private xml() {
        }
    }
}
