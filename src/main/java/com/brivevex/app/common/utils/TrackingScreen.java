/*
 * Catalogue of screen-tracking constants. Each public constant is an immutable ScreenObject
 * pairing a readable title with a screenId, created once at class initialisation. Many titles
 * share one screenId, so the title is what tells those screens apart. The block after the last new
 * entry only adds extra names for existing objects, and ScreenObject keeps Object's equals, so
 * matches are by identity.
 */
package com.brivevex.app.common.utils;

public abstract class TrackingScreen {

    /**
     * Immutable pair set once by the constructor; neither field is checked for null.
     */
    public static class ScreenObject {
        public final String screenId;
        public final String title;

        /**
         * Takes the title first and the id second, the reverse of MallEvents.EventObject; both are
         * Strings, so swapped arguments still compile.
         */
        public ScreenObject(String title, String screenId) {
            this.title = title;
            this.screenId = screenId;
        }

        /**
         * Final, and built from the title only: signInScreen prints "Sent log screen:Sign-In".
         */
        @Override
        public final String toString() {
            return "Sent log screen:" + title;
        }
    }

    public static final ScreenObject signUpScreen = new ScreenObject(
        "Sign-Up/Register Account",
        "sign_up");

    /**
     * Title and screenId are the same string here, whereas sign-up uses the lower-case id
     * "sign_up".
     */
    public static final ScreenObject signInScreen = new ScreenObject(
        "Sign-In",
        "Sign-In");

    /**
     * Each of the seven home entries has screenId "Home"; only the title, which names a mall
     * location, differs.
     */
    public static final ScreenObject homeHaDongScreen = new ScreenObject(
        "Home - Example Plaza Ha Dong", "Home");

    public static final ScreenObject homeBinhDuongCanaryScreen = new ScreenObject(
        "Home - Example Plaza Binh Duong Canary", "Home");

    public static final ScreenObject homeHaiPhongLeChanScreen = new ScreenObject(
        "Home - Example Plaza Hai Phong Le Chan", "Home");

    public static final ScreenObject homeBinhTanScreen = new ScreenObject(
        "Home - Example Plaza Binh Tan", "Home");

    public static final ScreenObject homeTanPhuCeladonScreen = new ScreenObject(
        "Home - Example Plaza Tan Phu Celadon", "Home");

    public static final ScreenObject homeLongBienScreen = new ScreenObject(
        "Home - Example Plaza Long Bien", "Home");

    public static final ScreenObject homeHueScreen = new ScreenObject(
        "Home - Example Plaza Hue", "Home");

    /**
     * rewardJoinMembershipScreen and redeemableVoucherListScreen share screenId "reward", while
     * the public campaigns entry uses "voucher".
     */
    public static final ScreenObject rewardJoinMembershipScreen = new ScreenObject(
        "Reward - Join Membership", "reward");

    public static final ScreenObject redeemableVoucherListScreen = new ScreenObject(
        "E-Voucher / Redeemable List", "reward");

    public static final ScreenObject publicCampaignsListScreen = new ScreenObject(
        "Voucher / Public Campaigns List", "voucher");

    /**
     * The three notification entries share "notifications" and differ only in their titles.
     */
    public static final ScreenObject notificationsGeneralScreen = new ScreenObject(
        "Notifications / General", "notifications");

    public static final ScreenObject notificationsPromotionsScreen = new ScreenObject(
        "Notifications / Promotions", "notifications");

    public static final ScreenObject notificationsEVoucherScreen = new ScreenObject(
        "Notifications / E-voucher", "notifications");

    public static final ScreenObject smartLockerScreen = new ScreenObject(
        "Smart Locker", "smart_lockers");

    public static final ScreenObject mallLifestyleScreen = new ScreenObject(
        "Example Plaza Lifestyle", "aeon_mall_lifestyle");

    public static final ScreenObject lifestyleEventListScreen = new ScreenObject(
        "Livestyle Event / All Events", "lifestyle_event");

    /**
     * Shares its name with MallEvents.promotionScreen but is a ScreenObject, so static imports of
     * both would make the name ambiguous.
     */
    public static final ScreenObject promotionScreen = new ScreenObject(
        "Promotion", "promotion");

    public static final ScreenObject storesScreen = new ScreenObject(
        "Stores", "store");

    public static final ScreenObject bookingFacilityScreen = new ScreenObject(
        "Booking facility", "booking_facility");

    public static final ScreenObject parkingMapScreen = new ScreenObject(
        "Parking - Map / Parking Instruction", "parking_map");

    public static final ScreenObject miniGameScreen = new ScreenObject(
        "Mini Game", "mini_game");

    public static final ScreenObject servicesScreen = new ScreenObject(
        "Services", "services");

    //WAON
    public static final ScreenObject waonRegisterScreen = new ScreenObject(
        "WAON Register", "WAON");

    /**
     * The six entries from waonRegisterScreen to waonPolicyScreen share one screenId and are told
     * apart by title alone.
     */
    public static final ScreenObject waonProfileScreen = new ScreenObject(
        "WAON Profile", "WAON");

    public static final ScreenObject waonVoucherListScreen = new ScreenObject(
        "Voucher List", "WAON");

    public static final ScreenObject waonTransactionHistoryScreen = new ScreenObject(
        "Transaction History", "WAON");

    public static final ScreenObject waonTenantListScreen = new ScreenObject(
        "Tenant List", "WAON");

    public static final ScreenObject waonPolicyScreen = new ScreenObject(
        "WAON Policy", "WAON");

    // The same entries under the names the screens use.
    public static final ScreenObject screenBookingFacility = bookingFacilityScreen;
    /**
     * Aliases are references to the objects above and must stay below them, since static fields
     * initialise in source order.
     */
    public static final ScreenObject screenHomeBinhDuongCanary = homeBinhDuongCanaryScreen;
    public static final ScreenObject screenHomeBinhTan = homeBinhTanScreen;
    public static final ScreenObject screenHomeHaDong = homeHaDongScreen;
    public static final ScreenObject screenHomeHaiPhongLeChan = homeHaiPhongLeChanScreen;
    public static final ScreenObject screenHomeHue = homeHueScreen;
    public static final ScreenObject screenHomeLongBien = homeLongBienScreen;
    public static final ScreenObject screenHomeTanPhuCeladon = homeTanPhuCeladonScreen;
    public static final ScreenObject screenNotificationsEVoucher = notificationsEVoucherScreen;
    public static final ScreenObject screenNotificationsGeneral = notificationsGeneralScreen;
    public static final ScreenObject screenNotificationsPromotions = notificationsPromotionsScreen;
    public static final ScreenObject screenParkingMap = parkingMapScreen;
    public static final ScreenObject screenPromotion = promotionScreen;
    public static final ScreenObject screenServices = servicesScreen;
    public static final ScreenObject screenSignUp = signUpScreen;
    public static final ScreenObject screenSmartLocker = smartLockerScreen;
    public static final ScreenObject screenStores = storesScreen;
    public static final ScreenObject screenWaonPolicy = waonPolicyScreen;
    public static final ScreenObject screenWaonProfile = waonProfileScreen;
    public static final ScreenObject screenWaonTransactionHistory = waonTransactionHistoryScreen;
    public static final ScreenObject screenWaonVoucherList = waonVoucherListScreen;
    /**
     * Unlike its neighbours this alias has no "screen" prefix; it is the same object as
     * waonTenantListScreen.
     */
    public static final ScreenObject waonTenantList = waonTenantListScreen;
    public static final ScreenObject screenBriveVexLifestyle = mallLifestyleScreen;
    public static final ScreenObject screenEVoucherList = redeemableVoucherListScreen;
    /**
     * screenVoucher and screenEVoucherList are both the redeemable list object. The public
     * campaigns list is reached through screenVoucherPublicCampaigns.
     */
    public static final ScreenObject screenVoucher = redeemableVoucherListScreen;
    public static final ScreenObject screenVoucherPublicCampaigns = publicCampaignsListScreen;
    /**
     * Same object as screenWaonVoucherList.
     */
    public static final ScreenObject screenWaonVoucher = waonVoucherListScreen;
}
