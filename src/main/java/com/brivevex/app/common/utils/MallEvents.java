/*
 * Holds a fixed catalogue of analytics identifiers. Each public constant is an immutable
 * EventObject that pairs an eventId with a display label, is built once when the class
 * initialises, and is then read by reference. Most entries name a screen; a few name user actions
 * or shopping pages. The lower part of the class adds second names for existing entries, which are
 * plain references to the same objects, plus a few new objects whose ids differ from similarly
 * named earlier entries. EventObject keeps Object's equals, so two constants match only when they
 * are the same object.
 */
package com.brivevex.app.common.utils;

/**
 * Declared abstract with no instance members, so it serves only as a namespace and callers read
 * the static constants directly.
 */
public abstract class MallEvents {

    /**
     * Immutable pair of strings: both fields are final and set only by the constructor. Neither
     * equals nor hashCode is overridden, so comparison is by identity.
     */
    public static class EventObject {

        /**
         * Screen ids here begin with "sc_". Action ids such as "ev_event_save_image_qr_parking" or
         * "click_register_challenge" do not, and the shopping entries are upper-case.
         */
        public final String eventId;
        /**
         * Human-readable name and the only field toString uses; for several entries it simply
         * repeats the eventId.
         */
        public final String label;

        /**
         * Stores both arguments without checking them, so null or empty strings are accepted. The
         * order is id first and label second, the reverse of TrackingScreen.ScreenObject, and
         * since both are Strings a swapped call still compiles.
         */
        public EventObject(String eventId, String label) {
            this.eventId = eventId;
            this.label = label;
        }

        /**
         * Final so a subclass cannot change the text. It yields the label after a fixed prefix:
         * topScreen prints "Sent log event:Screen_Top", and the eventId never appears.
         */
        @Override
        public final String toString() {
            return "Sent log event:" + label;
        }
    }

    /**
     * Changing an id string here changes what every reference to this constant carries, including
     * every alias further down that points at the same object.
     */
    public static final EventObject topScreen = new EventObject("sc_top", "Screen_Top");

    public static final EventObject newsScreen = new EventObject("sc_news", "Screen_News");

    /**
     * eventsScreen ("sc_events") is a separate object from the lifestyle event entries further
     * down; it is also reachable as eventScreenEvents.
     */
    public static final EventObject eventsScreen = new EventObject("sc_events",
        "Screen_Events");

    public static final EventObject promotionScreen = new EventObject("sc_promotion",
        "Screen_Promotion");

    public static final EventObject gamesScreen = new EventObject("sc_games",
        "Screen_Games");

    public static final EventObject storeScreen = new EventObject("sc_store",
        "Screen_Store");

    /**
     * The store category entries use "Store_" labels rather than "Screen_", while their ids keep
     * the "sc_store_" prefix shared with storeScreen.
     */
    public static final EventObject storeServices = new EventObject("sc_store_services",
        "Store_Services");

    public static final EventObject storeFashion = new EventObject("sc_store_fashion",
        "Store_Fashion");

    public static final EventObject storeFood = new EventObject("sc_store_food",
        "Store_Food");

    public static final EventObject storeFoodCourt = new EventObject("sc_store_foodcourt",
        "Store_FoodCourt");

    public static final EventObject storeAccessories = new EventObject("sc_store_accessories",
        "Store_Accessories");

    public static final EventObject storeHousehold = new EventObject("sc_store_household",
        "Store_Household");

    public static final EventObject parkingScreen = new EventObject("sc_parking",
        "Screen_Parking");

    /**
     * The label reads "Screen_Services" while the id says "sc_mall_services", so label and id need
     * not match word for word; eventScreenServices aliases this object.
     */
    public static final EventObject mallServicesScreen = new EventObject("sc_mall_services",
        "Screen_Services");

    public static final EventObject profileScreen = new EventObject("sc_profile",
        "Screen_Profile");

    public static final EventObject notificationScreen = new EventObject("sc_notification",
        "Screen_Notification");

    public static final EventObject searchScreen = new EventObject("sc_search",
        "Screen_Search");

    public static final EventObject mallSwitchScreen = new EventObject("sc_mall_switch",
        "Screen_Mall_Switching");

    public static final EventObject guestModeScreen = new EventObject("sc_guest",
        "Screen_Guest_Mode");

    /**
     * The five voucher entries differ only in the suffix after "sc_voucher_". Each has an
     * eventScreenVoucher* alias, and the upper-case VOUCHER_* names further down refer to three of
     * these same objects.
     */
    public static final EventObject voucherAvailableScreen = new EventObject(
        "sc_voucher_available",
        "Screen_Voucher_Available");

    public static final EventObject voucherMineScreen = new EventObject(
        "sc_voucher_mine", "Screen_Voucher_Mine");

    public static final EventObject voucherUsedScreen = new EventObject(
        "sc_voucher_used", "Screen_Voucher_Used");

    public static final EventObject voucherExpiredScreen = new EventObject(
        "sc_voucher_expired",
        "Screen_Voucher_Expired");

    public static final EventObject voucherDetailScreen = new EventObject(
        "sc_voucher_detail", "Screen_Voucher_Detail");

    /**
     * busTrackingScreen ("sc_bustracking") and eventScreenBusTracking ("sc_bus_tracking") are
     * distinct objects with different ids. Which one a screen passes decides the id it carries.
     */
    public static final EventObject busTrackingScreen = new EventObject("sc_bustracking",
        "Screen_Bustracking");

    /**
     * The VOC entries exist twice. These three use ids beginning "sc_screen_voc_", and
     * DETAIL_VOC_SCREEN, VOC_CREATE_TICKET_SCREEN and VOC_HOME_SCREEN alias them. The
     * eventScreenVoc* constants further down are separate objects with "sc_voc_" ids.
     */
    public static final EventObject vocDetailTicketScreen = new EventObject(
        "sc_screen_voc_detail_ticket", "Screen_VOC_Detail_Ticket");

    /**
     * The lifestyle event entries here use "sc_screen_life_style_" ids. Their look-alike partners
     * eventScreenLifeStyleRegisterEvent and eventScreenLifeStyleEventHome are separate objects
     * with "sc_lifestyle_" ids, so the two are not interchangeable.
     */
    public static final EventObject lifeStyleRegisterEventScreen = new EventObject(
        "sc_screen_life_style_register_event", "Screen_LifeStyle_Register_Event");

    public static final EventObject lifeStyleEventDetailsScreen = new EventObject(
        "sc_screen_life_style_event_details", "Screen_LifeStyle_Event_Details");

    /**
     * elockerScreen and gameArScreen keep the "sc_screen_" id form and are aliased one-to-one as
     * eventScreenElocker and eventScreenGameAr.
     */
    public static final EventObject elockerScreen = new EventObject("sc_screen_elocker",
        "Screen_Elocker");

    public static final EventObject gameArScreen = new EventObject("sc_screen_game_ar",
        "Screen_Game_AR");

    public static final EventObject lifeStyleEventHomeScreen = new EventObject(
        "sc_screen_life_style_event_home", "Screen_LifeStyle_Event_Home");

    public static final EventObject vocHomeScreen = new EventObject("sc_screen_voc_home",
        "Screen_VOC_Home");

    public static final EventObject vocCreateTicketScreen = new EventObject(
        "sc_screen_voc_create_ticket", "Screen_VOC_Create_Ticket");

    public static final EventObject eventBookmarkScreen = new EventObject(
        "sc_screen_event_bookmark", "Screen_Event_Bookmark");

    public static final EventObject homeFanclubScreen = new EventObject(
        "sc_screen_home_fanclub", "Screen_Home_Fanclub");

    public static final EventObject healthDetailScreen = new EventObject(
        "sc_screen_health_detail", "Screen_Health_Detail");

    /**
     * introduceBmiScreen, historyBmiScreen and calculateBmiScreen each have a separate later
     * counterpart whose id drops the "screen_" part, for example "sc_calculate_bmi" versus
     * "sc_screen_calculate_bmi".
     */
    public static final EventObject introduceBmiScreen = new EventObject(
        "sc_screen_introduce_bmi", "Screen_Introduce_BMI");

    public static final EventObject historyBmiScreen = new EventObject(
        "sc_screen_history_bmi", "Screen_History_BMI");

    public static final EventObject calculateBmiScreen = new EventObject(
        "sc_screen_calculate_bmi", "Screen_Calculate_BMI");

    public static final EventObject homeLifeStyleScreen = new EventObject(
        "sc_screen_home_life_style", "Screen_LifeStyle");

    /**
     * Holds exactly the same id and label as eventBookmarkScreen but is a different object, so an
     * identity check tells the two apart even though their fields match.
     */
    public static final EventObject eventBookmarkCopyScreen = new EventObject(
        "sc_screen_event_bookmark", "Screen_Event_Bookmark");

    /**
     * guideSyncHealthFitScreen and stepsAndCaloriesScreen also have distinct later counterparts
     * with the ids "sc_guide_sync_health_fit" and "sc_steps_and_calories".
     */
    public static final EventObject guideSyncHealthFitScreen = new EventObject(
        "sc_screen_guide_sync_health_fit", "Scree_Guide_Sync_Health_Fit");

    public static final EventObject stepsAndCaloriesScreen = new EventObject(
        "sc_screen_steps_and_calories", "Screen_Step_And_Calories");

    /**
     * None of the five challenge entries here is aliased below. The challenge constants near
     * CHALLENGES_SCREEN are unrelated objects with different ids.
     */
    public static final EventObject lifeStyleChallengeHomeScreen = new EventObject(
        "sc_screen_life_style_challenge_home", "Screen LifeStyle_Challenge_Home");

    public static final EventObject lifeStyleChallengeDetailPersonalScreen = new EventObject(
        "sc_screen_life_style_challenge_detail_pesonal",
        "Screen_LifeStyle_Challenge_Detail_Personal");

    public static final EventObject lifeStyleChallengeDetailGroupScreen = new EventObject(
        "sc_screen_life_style_challenge_detail_group",
        "Screen_LifeStyle_Challenge_Detail_Group");

    public static final EventObject lifeStyleChallengeRegisterPersonalScreen = new EventObject(
        "sc_screen_life_style_challenge_register_personal",
        "Screen_LifeStyle_Challenge_Register_Personal");

    public static final EventObject lifeStyleChallengeRegisterGroupScreen = new EventObject(
        "sc_screen_life_style_challenge_register_group",
        "Screen_LifeStyle_Challenge_Register_Group");

    /**
     * gameLuckyWheelScreen and gameLuckyWheelWebScreen differ by the "_web" suffix in both fields;
     * GAME_LUCKY_WHEEL and GAME_LUCKY_WHEEL_WEB alias them one-to-one.
     */
    public static final EventObject gameLuckyWheelScreen =
        new EventObject("sc_screen_game_lucky_wheel", "Screen_Game_Lucky_Wheel");
    public static final EventObject gameQuizScreen =
        new EventObject("sc_screen_game_quiz", "Screen_Game_Quiz");

    public static final EventObject gameLuckyWheelWebScreen =
        new EventObject("sc_screen_game_lucky_wheel_web", "Screen_Game_Lucky_Wheel_web");

    /**
     * Also reachable as GAME_HADO_GREEN_FOREST, which is the same object.
     */
    public static final EventObject gameHadoRungXanhScreen =
        new EventObject("sc_screen_game_hado_rung_xanh", "Screen_Game_Hado_Rungxanh");

    /**
     * Each of the four membership-registration steps has an eventScreenRegisterMembership* alias
     * below that points at the same object.
     */
    public static final EventObject registerMembershipEnterInfoScreen = new EventObject(
        "sc_screen_register_membership_enter_info",
        "Screen_Register_Membership_Enter_Info");

    public static final EventObject registerMembershipEnterPhoneScreen = new EventObject(
        "sc_screen_register_membership_enter_phone",
        "Screen_Register_Membership_Enter_Phone");

    public static final EventObject registerMembershipEnterPasscodeScreen = new EventObject(
        "sc_screen_register_membership_enter_passcode",
        "Screen_Register_Membership_Enter_Passcode");

    public static final EventObject registerMembershipSuccessScreen = new EventObject(
        "sc_screen_register_membership_success",
        "Screen_Register_Membership_Success");

    /**
     * Every entry from here to storesMembershipScreen has exactly one eventScreen* alias below.
     */
    public static final EventObject membershipTabEarnCoinScreen = new EventObject(
        "sc_screen_membership_tab_earn_coin",
        "Screen_Membership_Tab_Earn_Coin");

    public static final EventObject exchangeCoinToVoucherScreen = new EventObject(
        "sc_screen_exchange_coin_to_voucher",
        "Screen_Exchange_Coin_To_Voucher");

    public static final EventObject exchangeCoinToVoucherDetailScreen = new EventObject(
        "sc_screen_exchange_coin_to_voucher_detail",
        "Screen_Exchange_Coin_To_Voucher_Detail");

    public static final EventObject membershipTabInfomationScreen = new EventObject(
        "sc_screen_membership_tab_infomation",
        "Screen_Membership_Tab_Infomation");

    public static final EventObject historyTransactionScreen = new EventObject(
        "sc_screen_history_transaction",
        "Screen_History_Transaction");

    public static final EventObject historyCoinScreen = new EventObject(
        "sc_screen_history_coin",
        "Screen_History_Coin");

    public static final EventObject inviteFriendScreen = new EventObject(
        "sc_screen_invite_friend",
        "Screen_Invite_Friend");

    public static final EventObject notificationMembershipScreen = new EventObject(
        "sc_screen_notification_membership",
        "Screen_Notification_Membership");

    public static final EventObject benefitMembershipScreen = new EventObject(
        "sc_screen_benefit_membership",
        "Screen_Benefit_Membership");

    public static final EventObject storesMembershipScreen = new EventObject(
        "sc_screen_stores_membership",
        "Screen_Stores_Membership");

    public static final EventObject parkingGuideScreen = new EventObject(
        "sc_screen_parking_guide",
        "Screen_Parking_Guide");

    public static final EventObject registerParkingQrScreen = new EventObject(
        "sc_screen_register_parking_qr",
        "Screen_Register_Parking_Qr");

    /**
     * Reachable under three names, all the same object: this one,
     * eventScreenRegisterParkingEnterPasscode and PARKING_ENTER_CODE.
     */
    public static final EventObject registerParkingEnterPasscodeScreen = new EventObject(
        "sc_screen_register_parking_enter_passcode",
        "Screen_Register_Parking_Enter_Passcode");

    public static final EventObject qrParkingScreen = new EventObject(
        "sc_screen_qr_parking",
        "Screen_Qr_Parking");

    /**
     * An action rather than a screen. Id and label are the same "ev_"-prefixed string, so toString
     * shows the raw id; eventSaveImageQrParking aliases it.
     */
    public static final EventObject saveImageQrParkingEvent = new EventObject(
        "ev_event_save_image_qr_parking",
        "ev_event_save_image_qr_parking");

    public static final EventObject changePasscodeQrParkingScreen = new EventObject(
        "sc_screen_change_passcode_qr_parking",
        "Screen_Change_Passcode_Qr_Parking");

    /**
     * Also reachable as eventScreenSettingBiometricQrParking and
     * SETTING_BIOMETRIC_QR_PARKING_SCREEN; all three names are one object.
     */
    public static final EventObject settingBiometricQrParkingScreen = new EventObject(
        "sc_screen_setting_biometric_qr_parking",
        "Screen_Settubg_Biometric_Qr_Parking");

    /**
     * The five facility entries use "sc_facility_" ids without a "screen_" segment, and each has
     * exactly one eventScreenFacility* alias.
     */
    public static final EventObject facilityHomeScreen = new EventObject(
        "sc_facility_home",
        "Screen_Facility_Home");

    public static final EventObject facilityBookingScreen = new EventObject(
        "sc_facility_booking",
        "Screen_Facility_Booking");

    public static final EventObject facilityBookSuccessScreen = new EventObject(
        "sc_facility_book_success",
        "Screen_Facility_Book_Success");

    public static final EventObject facilityHistoryScreen = new EventObject(
        "sc_facility_history",
        "Screen_Facility_History");

    public static final EventObject facilityCancelScreen = new EventObject(
        "sc_facility_cancel",
        "Screen_Facility_Cancel");

    /**
     * The shopping entries use one upper-case string for both id and label. Each is also exposed
     * under an eventEc* name that refers to the same object.
     */
    public static final EventObject ecHome = new EventObject(
        "EC_HOME",
        "EC_HOME");

    public static final EventObject ecMall = new EventObject(
        "EC_MALL",
        "EC_MALL");

    public static final EventObject ecProductListing = new EventObject(
        "EC_PRODUCT_LISTING",
        "EC_PRODUCT_LISTING");

    public static final EventObject ecProductDetail = new EventObject(
        "EC_PRODUCT_DETAIL",
        "EC_PRODUCT_DETAIL");

    public static final EventObject ecShoppingCart = new EventObject(
        "EC_SHOPPING_CART",
        "EC_SHOPPING_CART");

    public static final EventObject ecCheckout = new EventObject(
        "EC_CHECKOUT",
        "EC_CHECKOUT");

    public static final EventObject ecOrderListing = new EventObject(
        "EC_ORDER_LISTING",
        "EC_ORDER_LISTING"
    );

    public static final EventObject ecPromotionListing = new EventObject(
        "EC_PROMOTION_LISTING",
        "EC_PROMOTION_LISTING"
    );

    public static final EventObject ecTenant = new EventObject(
        "EC_TENANT",
        "EC_TENANT"
    );

    /**
     * Lifestyle, feedback ticket and bus tracking screens and actions.
     */
    public static final EventObject CHALLENGES_SCREEN = new EventObject("sc_challenges", "Screen_Challenges");

    /**
     * User-action entries. Unlike the screen entries around them, their ids carry no "sc_" prefix.
     */
    public static final EventObject CHALLENGE_GROUP_DETAIL_OPEN = new EventObject("challenge_group_detail_open", "Challenge_Group_Detail_Open");

    public static final EventObject CHALLENGE_GROUP_JOIN_CLICK = new EventObject("challenge_group_join_click", "Challenge_Group_Join_Click");

    public static final EventObject CLICK_REGISTER_CHALLENGE = new EventObject("click_register_challenge", "Click_Register_Challenge");

    /**
     * FAN_CLUB ("sc_fan_club") and homeFanclubScreen ("sc_screen_home_fanclub") are separate
     * objects with different ids.
     */
    public static final EventObject FAN_CLUB = new EventObject("sc_fan_club", "Screen_Fan_Club");

    public static final EventObject VIEW_CHALLENGE_DETAIL = new EventObject("sc_challenge_detail", "Screen_Challenge_Detail");

    public static final EventObject VIEW_PROFILE_HEALTH = new EventObject("sc_profile_health", "Screen_Profile_Health");

    /**
     * The eventScreen* objects from here to eventScreenVocHome are new instances, not aliases.
     * Each has a differently spelled id from the earlier entry with the matching name, so moving a
     * screen from one to the other changes the id it carries.
     */
    public static final EventObject eventScreenBusTracking = new EventObject("sc_bus_tracking", "Screen_Bus_Tracking");

    public static final EventObject eventScreenCalculateBmi = new EventObject("sc_calculate_bmi", "Screen_Calculate_Bmi");

    public static final EventObject eventScreenGuideSyncHealthFit = new EventObject("sc_guide_sync_health_fit", "Screen_Guide_Sync_Health_Fit");

    public static final EventObject eventScreenHistoryBmi = new EventObject("sc_history_bmi", "Screen_History_Bmi");

    public static final EventObject eventScreenHomeLifeStyle = new EventObject("sc_home_lifestyle", "Screen_Home_Lifestyle");

    public static final EventObject eventScreenIntroduceBmi = new EventObject("sc_introduce_bmi", "Screen_Introduce_Bmi");

    public static final EventObject eventScreenLifeStyleEventHome = new EventObject("sc_lifestyle_event_home", "Screen_Lifestyle_Event_Home");

    public static final EventObject eventScreenLifeStyleRegisterEvent = new EventObject("sc_lifestyle_register_event", "Screen_Lifestyle_Register_Event");

    public static final EventObject eventScreenStepsAndCalories = new EventObject("sc_steps_and_calories", "Screen_Steps_And_Calories");

    public static final EventObject eventScreenVocCreateTicket = new EventObject("sc_voc_create_ticket", "Screen_Voc_Create_Ticket");

    public static final EventObject eventScreenVocDetailTicket = new EventObject("sc_voc_detail_ticket", "Screen_Voc_Detail_Ticket");

    public static final EventObject eventScreenVocHome = new EventObject("sc_voc_home", "Screen_Voc_Home");

    // The same entries under the names the screens use.
    public static final EventObject GAME_LUCKY_WHEEL = gameLuckyWheelScreen;
    /**
     * Each alias is a plain reference assigned during class initialisation in source order, so it
     * must stay below its target; a qualified forward reference would compile yet read null.
     */
    public static final EventObject GAME_LUCKY_WHEEL_WEB = gameLuckyWheelWebScreen;
    public static final EventObject eventEcCheckout = ecCheckout;
    public static final EventObject eventEcHome = ecHome;
    public static final EventObject eventEcMall = ecMall;
    public static final EventObject eventEcOrderListing = ecOrderListing;
    public static final EventObject eventEcProductDetail = ecProductDetail;
    public static final EventObject eventEcProductListing = ecProductListing;
    public static final EventObject eventEcPromotionListing = ecPromotionListing;
    public static final EventObject eventEcShoppingCart = ecShoppingCart;
    public static final EventObject eventEcTenant = ecTenant;
    public static final EventObject eventScreenBenefitMembership = benefitMembershipScreen;
    public static final EventObject eventScreenElocker = elockerScreen;
    public static final EventObject eventScreenExchangeCoinToVoucher = exchangeCoinToVoucherScreen;
    public static final EventObject eventScreenExchangeCoinToVoucherDetail = exchangeCoinToVoucherDetailScreen;
    public static final EventObject eventScreenFacilityBookSuccess = facilityBookSuccessScreen;
    public static final EventObject eventScreenFacilityBooking = facilityBookingScreen;
    public static final EventObject eventScreenFacilityCancel = facilityCancelScreen;
    public static final EventObject eventScreenFacilityHistory = facilityHistoryScreen;
    public static final EventObject eventScreenFacilityHome = facilityHomeScreen;
    public static final EventObject eventScreenGameAr = gameArScreen;
    public static final EventObject eventScreenHistoryCoin = historyCoinScreen;
    public static final EventObject eventScreenHistoryTransaction = historyTransactionScreen;
    public static final EventObject eventScreenInviteFriend = inviteFriendScreen;
    public static final EventObject eventScreenMallSwitch = mallSwitchScreen;
    public static final EventObject eventScreenMembershipTabEarnCoin = membershipTabEarnCoinScreen;
    public static final EventObject eventScreenMembershipTabInfomation = membershipTabInfomationScreen;
    public static final EventObject eventScreenNews = newsScreen;
    public static final EventObject eventScreenNotification = notificationScreen;
    public static final EventObject eventScreenNotificationMembership = notificationMembershipScreen;
    public static final EventObject eventScreenParking = parkingScreen;
    public static final EventObject eventScreenParkingGuide = parkingGuideScreen;
    public static final EventObject eventScreenProfile = profileScreen;
    public static final EventObject eventScreenPromotion = promotionScreen;
    public static final EventObject eventScreenQrParking = qrParkingScreen;
    public static final EventObject eventScreenRegisterMembershipEnterInfo = registerMembershipEnterInfoScreen;
    public static final EventObject eventScreenRegisterMembershipEnterPasscode = registerMembershipEnterPasscodeScreen;
    public static final EventObject eventScreenRegisterMembershipEnterPhone = registerMembershipEnterPhoneScreen;
    public static final EventObject eventScreenRegisterMembershipSuccess = registerMembershipSuccessScreen;
    public static final EventObject eventScreenRegisterParkingEnterPasscode = registerParkingEnterPasscodeScreen;
    public static final EventObject eventScreenRegisterParkingQr = registerParkingQrScreen;
    public static final EventObject eventScreenSearch = searchScreen;
    public static final EventObject eventScreenSettingBiometricQrParking = settingBiometricQrParkingScreen;
    public static final EventObject eventScreenStore = storeScreen;
    public static final EventObject eventScreenStoresMembership = storesMembershipScreen;
    public static final EventObject eventScreenTop = topScreen;
    public static final EventObject eventScreenVoucherAvailable = voucherAvailableScreen;
    public static final EventObject eventScreenVoucherDetail = voucherDetailScreen;
    public static final EventObject eventScreenVoucherExpired = voucherExpiredScreen;
    public static final EventObject eventScreenVoucherMine = voucherMineScreen;
    public static final EventObject eventScreenVoucherUsed = voucherUsedScreen;
    public static final EventObject eventStoreAccessories = storeAccessories;
    public static final EventObject eventStoreFashion = storeFashion;
    public static final EventObject eventStoreFood = storeFood;
    public static final EventObject eventStoreFoodCourt = storeFoodCourt;
    public static final EventObject eventStoreHousehold = storeHousehold;
    public static final EventObject eventStoreServices = storeServices;
    public static final EventObject GAMES_SCREEN = gamesScreen;
    /**
     * PARKING_SCREEN and eventScreenParking both point at parkingScreen, so either name yields the
     * same object and id.
     */
    public static final EventObject PARKING_SCREEN = parkingScreen;
    public static final EventObject DETAIL_VOC_SCREEN = vocDetailTicketScreen;
    public static final EventObject VOC_CREATE_TICKET_SCREEN = vocCreateTicketScreen;
    public static final EventObject VOC_HOME_SCREEN = vocHomeScreen;
    public static final EventObject VOUCHER_EXPIRED_SCREEN = voucherExpiredScreen;
    public static final EventObject VOUCHER_MINE_SCREEN = voucherMineScreen;
    public static final EventObject VOUCHER_USED_SCREEN = voucherUsedScreen;
    public static final EventObject SETTING_BIOMETRIC_QR_PARKING_SCREEN = settingBiometricQrParkingScreen;
    public static final EventObject GAME_HADO_GREEN_FOREST = gameHadoRungXanhScreen;
    public static final EventObject PARKING_ENTER_CODE = registerParkingEnterPasscodeScreen;
    public static final EventObject eventSaveImageQrParking = saveImageQrParkingEvent;
    public static final EventObject eventScreenEventBookmark = eventBookmarkScreen;
    /**
     * Refers to eventBookmarkCopyScreen, not eventBookmarkScreen; the two match by fields but not
     * by identity.
     */
    public static final EventObject eventScreenEventBookmarkSecond = eventBookmarkCopyScreen;
    public static final EventObject eventScreenEvents = eventsScreen;
    public static final EventObject eventScreenGuest = guestModeScreen;
    /**
     * Aliases mallServicesScreen ("sc_mall_services"), not storeServices ("sc_store_services").
     */
    public static final EventObject eventScreenServices = mallServicesScreen;

    /**
     * A new object rather than an alias, and the only entry after the alias block's comment that
     * creates its own EventObject.
     */
    public static final EventObject eventScreenMemberCard = new EventObject("sc_member_card", "Screen_Member_Card");
}
