/*
 * Holds the server endpoint paths as string constants. As interface fields they are implicitly
 * public, static and final, and because they are compile-time constants their values are copied
 * into the code that uses them, so a change takes effect only once that code is recompiled. A
 * braced segment such as {id} or {mall_domain} is a placeholder that must be replaced with a value
 * before a request is made. Some paths begin with a slash and some do not. Under RFC 3986
 * resolution against a base URL that has its own path, the two forms resolve to different
 * addresses, so keep each constant's form when editing it.
 */
package com.brivevex.app.network.base;

/**
 * <p>Interface contains API paths.</p>
 */
public interface HttpApi {
    String API_ADDRESS = "/api/province";
    String API_LOGIN = "/api/login";
    String API_REGISTER = "/api/register";
    String API_LOGIN_GMAIL = "/api/login-social";
    /**
     * Notifications come in three families: general, e-locker and treegame. Each family has a path
     * to mark one item read, keyed by its notification id, plus a per-mall list path and a
     * per-mall read_all path.
     */
    String API_UPDATE_READ_NOTIFICATION = "/api/notifications/{id}/customer";
    String API_UPDATE_READ_NOTIFICATION_ELOCKER = "/api/e-locker-notifications/{notification_id}/customer";
    /**
     * This voucher path has no placeholder. Its text equals API_GET_VOUCHER_NOTIFICATION apart
     * from the leading slash.
     */
    String API_UPDATE_READ_NOTIFICATION_VOUCHER = "api/voucher-notifications";
    String API_UPDATE_READ_NOTIFICATION_GAME = "api/treegame-notifications/{notification_id}/customer";
    String API_MISSION_COMPLETE_GAME = "/api/treegame/receive-mission-complete";
    String API_AUTO_LOGIN_BY_ID = "api/login-by-id";
    String API_GET_ALL_NOTIFICATION_GAME = "api/treegame-notifications/malls/{mall_domain}/customer";
    String API_GET_ALL_NOTIFICATION_ELOCKER = "/api/e-locker-notifications/malls/{mall_domain}/customer";
    String API_GET_ALL_NOTIFICATION = "/api/notifications/malls/{mall_domain}/customer";
    String API_UPDATE_READ_ALL_NOTIFICATION_GAME = "/api/treegame-notifications/malls/{mall_domain}/read_all";
    String API_UPDATE_READ_ALL_NOTIFICATION_ELOCKER = "/api/e-locker-notifications/malls/{mall_domain}/read_all";
    String API_UPDATE_READ_ALL_NOTIFICATION = "/api/notifications/malls/{mall_domain}/read_all";
    String API_GET_USER_PROFILE = "/api/customers/details";
    String API_PROFILE_EDIT = "api/customers/update";
    String API_CUSTOMER_CONFIRM_OTP = "/api/loyalty/app/customers/otp-confirm";
    String API_GET_MALL_DETAIL = "/api/malls/{mall_id}";
    String API_GET_ESTIMATED_POINT = "/api/loyalty/app/estimate-referral-points";
    String API_MALL_GET_ALL = "api/malls";
    /**
     * Voucher paths carry an explicit version segment: v2 for using and checking a code, and v1
     * for list, total, detail and assign. The {status} placeholder in the v1 paths takes a status
     * value.
     */
    String API_POST_USE_CODE = "/api/v2/vouchers/use-code";
    String API_POST_CHECK_CODE = "/api/v2/vouchers/check-code";
    String API_MALL_GET_POINT_SYS = "/api/loyalty/malls/apply-point";
    String API_CHECK_GIFT_CODE_USED = "/api/customers/check-gift-code/{code}";
    String API_RESET_PASSCODE = "api/lifestyles/reset-passcode";
    String API_CHECK_EMAIL_PASSCODE = "api/lifestyles/check-passcode-reset";
    String API_GET_LIST_VOUCHER = "/api/v1/vouchers/condition/{status}";
    String API_GET_TOTAL_VOUCHER = "/api/v1/vouchers/{status}/total";
    String API_GET_AVAILABLE_VOUCHER = "/api/v1/campaigns/get-available";
    String API_GET_VOUCHER_DETAIL = "/api/v1/vouchers/detail";
    String API_ASSIGN_MY_VOUCHER = "/api/v1/vouchers/assign";
    String API_GET_VOUCHER_NOTIFICATION = "/api/voucher-notifications";
    String API_GET_SPOTIMAL_USER_DATA = "api/sportivemall/status";
    String API_MIGRATE_USER = "api/sportivemall/create";
    String API_CHECK_UPDATE = "/api/app/version";
    String API_UPDATE_FCM = "/api/notifications/update-fcm-token";
    /**
     * API_ALL_SCHEDULE and API_BUS_SCHEDULE hold the same string, as do API_POINTS_BY_ID and
     * API_BUS_POINTS further down. Each constant has its own literal, so editing one leaves the
     * other unchanged.
     */
    String API_ALL_SCHEDULE = "/api/bus_tracking/schedule";
    String API_BUS_SCHEDULE = "/api/bus_tracking/schedule";
    String API_POINTS_BY_ID = "/api/bus_tracking/points";
    String API_BUS_LOCATION = "/api/bus_tracking/locations";
    String API_ROUTE_SCHEDULE = "/api/bus_tracking/schedules";
    String API_ROUTE_BUY_POINTS = "/api/bus_tracking/routes-by-point";
    String API_NOTIFICATIONS_REGISTER_TOPTIC = "/api/notifications/register-topic";
    String API_SUB_ROUTE_NOTIFICATION = "/api/bus_tracking/sub-receive";
    String API_BUS_POINTS = "/api/bus_tracking/points";
    String API_GET_NOTIFICATION = "api/loyalty/app/notifications";
    String API_MARK_READ_NOTIFICATION = "/api/loyalty/app/notifications/{notification_id}/read";
    String API_REGISTER_ACCOUNT = "/api/loyalty/app/customers/register";
    String API_REGISTER_REQUEST = "/api/loyalty/app/account-request";
    String API_CUSTOMER_UPDATE = "/api/loyalty/app/customers/update";
    String API_GET_CUSTOMER_INFORMATION = "api/loyalty/app/customers/me";
    String API_REQUEST_VERIFY_PHONE_NUMBER = "/api/loyalty/app/customers/verify-phone";
    String API_CONFIRM_VERIFY_PHONE_NUMBER = "/api/loyalty/app/customers/verify-phone/confirm";
    String API_MEMBERSHIP_REGISTER = "/api/loyalty/app/membership/register";
    String API_MEMBERSHIP_REGISTER_OTP_CONFIRM = "/api/loyalty/app/membership/otp-confirm";
    String API_MEMBERSHIP_REGISTER_OTP = "/api/loyalty/app/membership/register-otp";
    String API_TENANT_POINT_SYSTEM = "/api/loyalty/app/tenants/loyal-customer";
    String API_GET_MEMBERSHIP_STATUS = "/api/loyalty/app/membership/point-information";
    String API_LOGOUT = "/api/customers/logout";
    String API_GET_PARKING_LIST = "api/parking";
    String API_GET_PARKING_INFO_BY_TICKET = "api/parking/ticket/{id}";
    String API_GET_VOC_TICKET = "api/tickets/{ticket}";
    /**
     * The GET and POST ticket-message names share one path. So do several other pairs here, such
     * as customer QR information, event detail, step history, targets and challenge check. The
     * path alone does not tell such a pair apart.
     */
    String API_GET_VOC_TICKET_CHAT = "api/tickets/{id}/messages";
    String API_POST_TICKET_VOC_CHAT = "api/tickets/{id}/messages";
    String API_GET_CUSTOMER_QR = "api/lifestyles/get-customer-qr";
    String API_POST_CUSTOMER_INFORMATION = "api/lifestyles/customer-qr-information";
    String API_UPDATE_CUSTOMER_QR_INFO = "api/lifestyles/customer-qr-information";
    String API_GET_CHECK_CUSTOMER_QR = "api/lifestyles/check-customer-qr";
    String API_REDEEM_GET_LIST_VOUCHER = "api/loyalty/app/redeem-campaigns";
    /**
     * {redeem_campaign_id} is filled with the id of the redeem campaign the request is made
     * against.
     */
    String API_EXCHANGE_COIN_VOUCHER = "/api/loyalty/app/redeem-campaigns/{redeem_campaign_id}/request";
    String API_GET_HOME_BANNERS = "api/lifestyles/banners";
    String API_GET_EVENT_LIST = "api/lifestyles/events";
    String API_GET_DETAIL_EVENT = "api/lifestyles/events";
    String API_REGISTER_EVENT = "api/lifestyles/events/register";
    String API_GET_STEP_HISTORY = "api/lifestyles/step-histories";
    String API_POST_HISTORY_BMI = "api/lifestyles/bmi-histories";
    String API_STEP_TODAY = "api/lifestyles/step-histories/today";
    String API_UPDATE_STEP_CURRENT_DAY = "api/lifestyles/step-histories";
    String API_PROFILE_PUT_UPDATE_LANG = "api/customers/lang";
    String API_CREATE_CUSTOMER_QR = "api/lifestyles/customer-qr";
    String API_CHANGE_PASSCODE = "api/lifestyles/change-passcode";
    String API_GET_TARGET = "api/lifestyles/targets";
    String API_POST_TARGET = "api/lifestyles/targets";
    String API_CHANGE_PASSWORD = "api/customers/change-password";
    String API_LNF_CATEGORY = "/api/lost-found/category";
    String API_LOST_AND_FOUND = "api/customers/lost-found";
    String API_REMOVE_ACCOUNT = "/api/customers/account-deactivate";
    String API_GET_GAMES = "/api/games/malls/{mall_domain}/list";
    /**
     * Mall content follows one pattern: first-page lists under /api/malls/{mall_domain}/ plus the
     * kind, single items under /api-app/ plus the kind and {id}, and further list pages under
     * /api-app/ plus the kind and /list. The store detail uses the segment shop rather than store.
     */
    String API_GET_NEWS = "/api/malls/{mall_domain}/news";
    String API_GET_NEWS_DETAILS = "/api-app/news/{id}";
    String API_GET_EVENTS = "/api/malls/{mall_domain}/event";
    String API_GET_EVENTS_DETAIL = "/api-app/event/{id}";
    String API_GET_PROMO = "/api/malls/{mall_domain}/promotion";
    String API_GET_PROMO_DETAIL = "/api-app/promotion/{id}";
    String API_GET_SERVICES = "/api/malls/{mall_domain}/service";
    String API_GET_SERVICE_DETAIL = "/api-app/service/{id}";
    String API_GET_STORES = "/api/malls/{mall_domain}/store";
    String API_GET_STORE_DETAIL = "/api-app/shop/{id}";
    String API_GET_TOUR_GUIDE = "/api/malls/{mall_domain}/tour-guide";
    String API_GET_TOUR_GUIDE_DETAIL = "/api-app/tour-guide/{id}";
    String API_GET_WEATHER = "/api/malls/{mall_domain}/weather";
    String API_GET_INTRODUCTION = "/api/malls/{mall_domain}/popup";
    /**
     * These further-page list paths carry no mall placeholder, unlike the first-page lists above.
     */
    String API_GET_MORE_PROMO = "/api-app/promotion/list";
    String API_GET_MORE_EVENTS = "/api-app/event/list";
    String API_GET_MORE_NEWS = "/api-app/news/list";
    String API_GET_MORE_TOUR_GUIDE = "/api-app/tour-guide/list";
    String API_GET_DIRECTORY = "/api/malls/{mall_domain}/top-screen";
    /**
     * {customer_email} puts the address itself into the path, so it must be encoded as a path
     * segment. An unescaped slash or other reserved character would change which path is
     * requested.
     */
    String API_RESET_PASS = "api/customers/restore-password/{customer_email}";
    String API_PUT_MALL_DEFAULT = "/api/customers/mall";
    String API_GET_REVIEW_CLUB = "api/lifestyles/fanclub";
    String API_GET_RATING_STORE = "api/lifestyles/fanclub/rating";
    String API_POST_FAVORITE_REVIEW_CLUB = "api/lifestyles/fanclub/favorite";
    String API_GET_DETAIL_REVIEW_CLUB = "api/lifestyles/fanclub/{id}";
    String API_GET_MY_REVIEW_CLUB = "api/lifestyles/fanclub/my";
    String API_PUT_DELETE_FAVOURITE_STORES = "/api/customers/stores/{store_id}";
    String API_POST_CHALLENGE_TEAM_CREATE = "api/lifestyles/challenge/team/create";
    String API_POST_CHALLENGE_TEAM_JOIN = "api/lifestyles/challenge/team/join";
    String API_POST_CHALLENGE_CHECK = "api/lifestyles/challenge/check";
    String API_GET_CHALLENGE_CHECK_TARGET = "api/lifestyles/challenge/check";
    String API_GET_CHALLENGE_LIST = "api/lifestyles/challenge";
    /**
     * Challenge paths use two placeholder names, {id} and {challenge_id}; each must be filled
     * under the exact name it carries here.
     */
    String API_GET_CHALLENGE_RANKING = "api/lifestyles/challenge/{id}/ranking";
    String API_GET_CHALLENGE_TEAM = "api/lifestyles/challenge/team";
    String API_GET_CHALLENGE = "api/lifestyles/challenge/{challenge_id}";
    String API_GET_CHALLENGE_UPLOAD = "api/lifestyles/challenge/upload-images";
    String API_GET_CHALLENGE_JOIN = "api/lifestyles/challenge/join";
    String API_GET_BOOKMARK = "api/general-events/saved";
    String API_POST_BOOKMARK = "api/general-events/bookmarks";
    String API_POST_CLOSE_TICKET = "api/tickets/status";
    String API_VOC_TICKET = "api/tickets";
    /**
     * {voucher_code} places the voucher's code directly in the path, so it follows the same
     * encoding rule as any other path segment.
     */
    String API_VOUCHER_SEND_TO_FRIEND = "/api/loyalty/app/vouchers/{voucher_code}/give";
    String API_REDEEM_GET_LIST_POINT_TRANSFERS = "api/loyalty/app/membership/point-transfers";
    String API_REDEEM_GET_LIST_PURCHASE_TRANSACTIONS = "api/loyalty/app/membership/purchase-transactions";
    String API_GET_ILOCKER_STATUS = "/api/elocker/booking-status";
    /**
     * {campaign_id} is filled with the campaign whose information is requested. This is a v1
     * campaign path, like API_GET_AVAILABLE_VOUCHER.
     */
    String API_GET_CAMPAIGN_INFO = "/api/v1/campaigns/info/{campaign_id}";


}
