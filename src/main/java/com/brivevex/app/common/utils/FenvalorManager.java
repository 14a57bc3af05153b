/*
 * Each track method fills up to three Bundles, sets them on a new FenvalorTrackEvent with a fixed
 * props id, and hands the event to the FenvalorSdk singleton's track call. The object properties
 * carry nested ids for the mall, campaign or tenant; the customer properties carry user profile
 * fields; and the event properties carry the mall names, locale and app version plus
 * event-specific keys. The mall is resolved from the saved mall JSON first, and some helpers fall
 * back to GsonHelper's default mall. Customer properties are attached only through
 * applyCustomerProperties, which drops them when no phone is stored. All methods are static, and
 * each call builds fresh Bundles, so callers may add keys to the helpers' results before sending.
 */
package com.brivevex.app.common.utils;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.account.devicetoken.GsonHelper;

import com.brivevex.app.network.lifeStyle.model.response.ReviewResponse;
import com.brivevex.app.ui.feature.point_system.model.request.MembershipRegisterRequest;
import com.brivevex.app.ui.feature.point_system.model.request.RegisterMall;
import com.brivevex.app.ui.feature.s0101_login.objects.FirstMall;
import com.brivevex.app.ui.feature.screen_evoucher.object.VoucherDetail;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.WAONVoucher;
import com.brivevex.app.ui.feature.screen_select_location.model.MallDetailObj;
import com.fenvalor.FenvalorSdk;
import com.fenvalor.FenvalorTrackEvent;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Builds the property bundles for analytics events and sends them through the Fenvalor SDK, reading
 * user and mall state from shared preferences at call time.
 */
public abstract class FenvalorManager {
    /**
     * customer_id holds the phone after StringUtils.formatPhoneNumber, while phone holds the raw
     * stored value. A missing user_id becomes "0". opt_in is true whenever the loyalty_card_number
     * key holds any string, even an empty one, and false only when it is absent.
     */
    @NonNull
    public static Bundle getCustomerProperties() {
        Bundle bundleCus = new Bundle();
        bundleCus.putString("customer_id", StringUtils.formatPhoneNumber(SharedPreferencesUtil.getInstance().preferences.getString("phone", "")));
        bundleCus.putString("amvn_customer_id", String.valueOf(SharedPreferencesUtil.getInstance().preferences.getInt("user_id", 0)));
        bundleCus.putString("name", SharedPreferencesUtil.getInstance().preferences.getString("full_name", ""));
        bundleCus.putString("email", SharedPreferencesUtil.getInstance().preferences.getString("email", ""));
        bundleCus.putString("phone", SharedPreferencesUtil.getInstance().preferences.getString("phone", ""));
        if (SharedPreferencesUtil.getInstance().preferences.getString("loyalty_card_number", null) != null) {
            bundleCus.putBoolean("opt_in", true);
        } else {
            bundleCus.putBoolean("opt_in", false);
        }
        bundleCus.putString("cdp_source", "Production");
        return bundleCus;
    }

    /**
     * The result holds a nested "mall" Bundle with the saved mall's id. When no mall is saved,
     * that nested Bundle is empty, because unlike getCampaignObject this method has no
     * default-mall fallback.
     */
    @NonNull
    public static Bundle getMallObject() {
        Bundle bundleObjProps = new Bundle();
        Bundle bundleMall = new Bundle();
        MallDetailObj objMall = getSavedMall();
        if (objMall != null) {
            bundleMall.putString("id", String.valueOf(objMall.id));
        }
        Bundle bundleTenant = new Bundle();
        bundleTenant.putString("id", "");
        bundleObjProps.putBundle("mall", bundleMall);
        return bundleObjProps;
    }

    /**
     * The campaign id is nested under "amvn_campaign" and the tenant id under "tenant". The mall
     * id comes from the saved mall, else from the default mall, else it is left out. Callers
     * convert Integer ids with String.valueOf, so a null id arrives here as the text "null".
     */
    @NonNull
    public static Bundle getCampaignObject(String id, String tenantId) {
        Bundle bundleCampaign = new Bundle();
        Bundle bundleObjProps = new Bundle();
        bundleObjProps.putString("id", id);
        Bundle bundleMall = new Bundle();
        MallDetailObj objMall = getSavedMall();
        MallDetailObj mallObj = GsonHelper.getDefaultMall();
        if (objMall != null) {
            bundleMall.putString("id", String.valueOf(objMall.id));
        } else if (mallObj != null) {
            bundleMall.putString("id", String.valueOf(mallObj.id));
        }
        Bundle bundleTenant = new Bundle();
        bundleTenant.putString("id", tenantId);
        bundleCampaign.putBundle("amvn_campaign", bundleObjProps);
        bundleCampaign.putBundle("mall", bundleMall);
        bundleCampaign.putBundle("tenant", bundleTenant);
        return bundleCampaign;
    }

    /**
     * input must be non-null. Only "0" and "1" have their own labels; every other value, including
     * "", gets the third label. Callers pair it with the English Female/Male/Other mapping for
     * gender_en.
     */
    @NonNull
    public static String getGenderLabel(String input) {
        return input.equals("0") ? "Nữ" : input.equals("1") ? "Nam" : "Khác";
    }

    /**
     * The mall names come from the saved mall, else from the default mall. When neither exists,
     * the mall and mall_en keys are absent, while locale and app_version are always set.
     */
    @NonNull
    public static Bundle getCommonProperties() {
        Bundle bundleEventProps = new Bundle();
        MallDetailObj objMall = getSavedMall();
        MallDetailObj mallObj = GsonHelper.getDefaultMall();
        if (objMall != null) {
            bundleEventProps.putString("mall", objMall.name);
            bundleEventProps.putString("mall_en", objMall.nameEn);
        } else if (mallObj != null) {
            bundleEventProps.putString("mall", mallObj.name);
            bundleEventProps.putString("mall_en", mallObj.nameEn);
        }
        String locale = getLocale();
        bundleEventProps.putString("locale", locale);
        bundleEventProps.putString("app_version", "4.3.140");
        return bundleEventProps;
    }

    /**
     * Lookup order is lang_code, then language_key, then the device language from
     * Locale.getDefault(), for example "en". The result is non-null only if the stored values are.
     */
    @NonNull
    public static String getLocale() {
        if (SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null) {
            return SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
        } else {
            SharedPreferencesUtil util = SharedPreferencesUtil.getInstance();
            String defaultLanguage = Locale.getDefault().getLanguage();
            return util.preferences.getString("language_key", defaultLanguage);
        }
    }

    /**
     * articleName fills name, title and title_en alike, so both title fields hold the same text.
     */
    @NonNull
    public static Bundle getArticleProperties(String articleId, String articleName, String articleType, String articleDate) {
        Bundle bundleProps = new Bundle();
        bundleProps.putString("type", "article");
        bundleProps.putString("id", articleId);
        bundleProps.putString("name", articleName);
        bundleProps.putString("title", articleName);
        bundleProps.putString("title_en", articleName);
        bundleProps.putString("article_type", articleType);
        bundleProps.putString("date_created", articleDate);
        bundleProps.putString("cdp_source", "Production");
        return bundleProps;
    }

    /**
     * With no stored mall_detail, Gson parses the null string to null, so null is returned.
     * Malformed JSON throws and is also turned into null by the catch, so callers must handle null
     * either way.
     */
    public static MallDetailObj getSavedMall() {
        String gson = SharedPreferencesUtil.getInstance().preferences.getString("mall_detail", null);
        MallDetailObj mallDetailObj;
        try {
            mallDetailObj = new Gson().fromJson(gson, MallDetailObj.class);
        } catch (Exception e) {
            return null;
        }
        return mallDetailObj;
    }

    /**
     * Writes into the caller's bundle instead of returning a new one. An empty amvnId leaves
     * amvn_customer_id unset. amvnId and gender must be non-null, because equals is called on
     * them.
     */
    public static void putCustomerInfo(Bundle bundle, String phone, String amvnId, String name, String birthday,
                                       String gender, String city, String ward, String introduced_by, boolean opt_in) {
        bundle.putString("customer_id", phone);
        if (!amvnId.equals("")) {
            bundle.putString("amvn_customer_id", amvnId);
        }
        bundle.putString("name", name);
        bundle.putString("birthday", birthday);
        bundle.putString("gender", getGenderLabel(gender));
        bundle.putString("gender_en", gender.equals("0") ? "Female" : gender.equals("1") ? "Male" : "Other");
        bundle.putString("city", city);
        bundle.putString("ward", ward);
        bundle.putString("introduced_by", introduced_by);
        bundle.putBoolean("opt_in", opt_in);
        bundle.putString("cdp_source", "Production");
    }

    /**
     * Formats the review creation time for review_date in trackReviewSubmitted.
     */
    @NonNull
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    /**
     * The token goes into both the object properties, under a nested "users" Bundle next to the
     * mall, and the customer properties. The customer Bundle is built by hand rather than with
     * getCustomerProperties, so it carries only the id, token, name and cdp_source.
     */
    public static void trackSubscribeFirebase(String firebaseToken) {
        String phone = SharedPreferencesUtil.getInstance().preferences.getString("phone", "");
        FenvalorSdk tracker = FenvalorSdk.getInstance();
        Bundle bundleObjectProps = getMallObject();
        Bundle users = new Bundle();
        bundleObjectProps.putBundle("users", users);
        users.putString("firebase_token", firebaseToken);
        Bundle bundleCus = new Bundle();
        bundleCus.putString("customer_id", StringUtils.formatPhoneNumber(phone));
        bundleCus.putString("firebase_token", firebaseToken);
        bundleCus.putString("name", SharedPreferencesUtil.getInstance().preferences.getString("full_name", ""));
        bundleCus.putString("cdp_source", "Production");
        Bundle bundleEventProps = getCommonProperties();
        FenvalorTrackEvent trackEvent = new FenvalorTrackEvent("subscribe_firebase");
        trackEvent.setObjectProperties(bundleObjectProps);
        applyCustomerProperties(trackEvent, bundleCus);
        trackEvent.setEventProperties(bundleEventProps);
        trackEvent.setPropsId("565003962");
        tracker.track(trackEvent);
    }

    public static void trackPlayMiniGame(String game) {
        FenvalorSdk tracker = FenvalorSdk.getInstance();
        Bundle bundleEventProps = getCommonProperties();
        Bundle bundleObjectProps = getMallObject();
        bundleEventProps.putString("game", game);
        FenvalorTrackEvent trackEvent = new FenvalorTrackEvent("play_mini_game");
        trackEvent.setObjectProperties(bundleObjectProps);
        trackEvent.setEventProperties(bundleEventProps);
        trackEvent.setPropsId("565003962");
        tracker.track(trackEvent);
    }

    /**
     * The stored phone, not the bundle's content, decides the outcome. When the phone is empty,
     * the event is sent without customer properties at all.
     */
    public static void applyCustomerProperties(FenvalorTrackEvent event, @NonNull Bundle bundleCus) {
        if (!SharedPreferencesUtil.getInstance().preferences.getString("phone", "").isEmpty()) {
            event.setCustomerProperties(bundleCus);
        }
    }

    /**
     * voucherDetail and its campaign must be non-null. is_percent is true only when
     * campaign.isPercent equals 1. The object properties take the campaign and tenant ids, while
     * the event properties reuse getVoucherProperties and add the code and voucher types and the
     * discount amount.
     */
    public static void trackAmvVoucher(String eventName, Integer campaignId, Integer tenantId, VoucherDetail voucherDetail) {
        FenvalorSdk tracker = FenvalorSdk.getInstance();
        Bundle bundleEventProps = getVoucherProperties(voucherDetail.voucherCode, voucherDetail.expiredDate,
                voucherDetail.campaign.isPercent == 1);
        Bundle bundleObjectProps = getCampaignObject(String.valueOf(campaignId), String.valueOf(tenantId));
        bundleEventProps.putString("code_type", "E-Voucher");
        bundleEventProps.putString("voucher_type", "AMV voucher");
        bundleEventProps.putInt("discount_amount", voucherDetail.campaign.amount);
        FenvalorTrackEvent event = new FenvalorTrackEvent(eventName);
        event.setObjectProperties(bundleObjectProps);
        event.setEventProperties(bundleEventProps);
        event.setPropsId("565003962");
        tracker.track(event);
    }

    /**
     * setStar must carry a store with an English title, because that title is read through a chain
     * of getters with no null checks. The creation time is rendered with the shared dateFormat
     * pattern.
     */
    public static void trackReviewSubmitted(String eventName, ReviewResponse setStar) {
        FenvalorSdk tracker = FenvalorSdk.getInstance();
        Bundle bundleEventProps = getCommonProperties();
        Bundle bundleObjectProps = getMallObject();
        bundleEventProps.putString("review_store", setStar.getStore().getEn().getTitle());
        bundleEventProps.putString("review_author", setStar.getFull_name());
        bundleEventProps.putString("review_date", dateFormat.format(setStar.getCreated_at()));
        bundleEventProps.putInt("review_score", setStar.getRating());
        bundleEventProps.putString("review_content", setStar.getContent());
        FenvalorTrackEvent event = new FenvalorTrackEvent(eventName);
        event.setObjectProperties(bundleObjectProps);
        event.setEventProperties(bundleEventProps);
        event.setPropsId("565003962");
        tracker.track(event);
    }

    /**
     * The stored WAON common code, or "" when none is stored, is added to the customer properties.
     * openFromDeeplink is reported as is_guest_sign_in.
     */
    public static void trackSignIn(boolean openFromDeeplink) {
        FenvalorSdk tracker = FenvalorSdk.getInstance();
        String common_code = SharedPreferencesUtil.getInstance().preferences.getString("waon_common_code", "");
        Bundle bundleObjectProps = getMallObject();
        Bundle bundleCus = getCustomerProperties();
        bundleCus.putString("waon_common_code", common_code);
        Bundle bundleEventProps = getCommonProperties();
        bundleEventProps.putBoolean("is_guest_sign_in", openFromDeeplink);
        FenvalorTrackEvent event = new FenvalorTrackEvent("sign_in_user");
        event.setObjectProperties(bundleObjectProps);
        applyCustomerProperties(event, bundleCus);
        event.setEventProperties(bundleEventProps);
        event.setPropsId("565003962");
        tracker.track(event);
    }

    public static void trackSearchStore(String keyWord) {
        FenvalorSdk tracker = FenvalorSdk.getInstance();
        Bundle bundleEventProps = getCommonProperties();
        Bundle bundleObjectProps = getMallObject();
        bundleEventProps.putString("search_keyword", keyWord);
        FenvalorTrackEvent event = new FenvalorTrackEvent("search_store");
        event.setObjectProperties(bundleObjectProps);
        event.setEventProperties(bundleEventProps);
        event.setPropsId("565003962");
        tracker.track(event);
    }

    public static void trackSpinLuckyWheel() {
        FenvalorSdk tracker = FenvalorSdk.getInstance();
        Bundle bundleEventProps = getCommonProperties();
        Bundle bundleObjectProps = getMallObject();
        FenvalorTrackEvent event = new FenvalorTrackEvent("spin_lucky_wheel");
        event.setObjectProperties(bundleObjectProps);
        event.setEventProperties(bundleEventProps);
        event.setPropsId("565003962");
        tracker.track(event);
    }

    /**
     * Passes "" as the tenant id, and is_percent is always false for WAON vouchers. The voucher's
     * id becomes the campaign id in the object properties.
     */
    public static void trackWaonVoucher(String eventName, WAONVoucher wAONVoucher) {
        FenvalorSdk tracker = FenvalorSdk.getInstance();
        Bundle bundleObjectProps = getCampaignObject(wAONVoucher.getId(), "");
        Bundle bundleEventProps = getVoucherProperties(wAONVoucher.getCouponNo(), wAONVoucher.getRedeemEndDate(), false);
        bundleEventProps.putString("voucher_type", "waon");

        FenvalorTrackEvent event = new FenvalorTrackEvent(eventName);
        event.setObjectProperties(bundleObjectProps);
        event.setEventProperties(bundleEventProps);
        event.setPropsId("565003962");
        tracker.track(event);
    }

    /**
     * Repeats getCommonProperties' mall fallback, locale and app_version, then adds coupon_code,
     * expired_date and is_percent, so voucher events carry the common keys as well.
     */
    @NonNull
    public static Bundle getVoucherProperties(String id, String expDate, boolean isPercent) {
        Bundle bundleProps = new Bundle();
        MallDetailObj objMall = getSavedMall();
        MallDetailObj mallObj = GsonHelper.getDefaultMall();
        if (objMall != null) {
            bundleProps.putString("mall", objMall.name);
            bundleProps.putString("mall_en", objMall.nameEn);
        } else if (mallObj != null) {
            bundleProps.putString("mall", mallObj.name);
            bundleProps.putString("mall_en", mallObj.nameEn);
        }
        String locale = getLocale();
        bundleProps.putString("locale", locale);
        bundleProps.putString("coupon_code", id);
        bundleProps.putString("expired_date", expDate);
        bundleProps.putBoolean("is_percent", isPercent);
        bundleProps.putString("app_version", "4.3.140");
        return bundleProps;
    }

    /**
     * The first-login mall is parsed from PREFERENCE_LOGIN_FIRST_MALL_NAME. Gson returns null for
     * its empty default, and then the first_mall keys are skipped. The gender from registerRequest
     * must be non-null. Profile fields from the request are layered onto getCustomerProperties
     * before the event is built.
     */
    public static void trackJoinMembership(MembershipRegisterRequest registerRequest) {
        FenvalorSdk tracker = FenvalorSdk.getInstance();
        RegisterMall registerMall = RegisterMall.getInstance();
        Gson gson = new Gson();
        FirstMall firstMall =
                gson.fromJson(SharedPreferencesUtil.getInstance().preferences.getString("PREFERENCE_LOGIN_FIRST_MALL_NAME", ""), FirstMall.class);
        MallDetailObj mallDetailObj = getSavedMall();
        Bundle bundleProps = getMallObject();
        Bundle bundleCus = getCustomerProperties();
        bundleCus.putString("birthday", registerRequest.getBirthday());
        bundleCus.putString("gender", getGenderLabel(registerRequest.getGender()));
        bundleCus.putString("gender_en",
                registerRequest.getGender().equals("0") ? "Female" : registerRequest.getGender().equals("1") ? "Male" : "Other");
        bundleCus.putString("city", registerRequest.getProvince());
        bundleCus.putString("ward", registerRequest.getWard());
        if (mallDetailObj != null) {
            bundleCus.putString("mall", mallDetailObj.name);
            bundleCus.putString("mall_en", mallDetailObj.nameEn);
        }
        if (firstMall != null) {
            bundleCus.putString("first_mall", firstMall.getName());
            bundleCus.putString("first_mall_en", firstMall.getNameEn());
        }
        bundleCus.putString("introduced_by", registerRequest.getIntroductionStore());

        // A RegisterMall value is used only when both names are set. Otherwise the saved mall's
        // names are used, when a mall is saved.
        if (registerMall.getName() != null && registerMall.getNameEn() != null) {
            bundleCus.putString("register_mall", registerMall.getName());
            bundleCus.putString("register_mall_en", registerMall.getNameEn());
        } else if (mallDetailObj != null) {
            bundleCus.putString("register_mall", mallDetailObj.name);
            bundleCus.putString("register_mall_en", mallDetailObj.nameEn);
        }

        Bundle bundleEventProps = getCommonProperties();
        FenvalorTrackEvent event = new FenvalorTrackEvent("join_membership");
        event.setObjectProperties(bundleProps);
        applyCustomerProperties(event, bundleCus);
        event.setEventProperties(bundleEventProps);
        event.setPropsId("565003962");
        tracker.track(event);
    }

    /**
     * No object or event properties are set, so the event carries only its name, props id and,
     * when a phone is stored, the customer properties with gender and common code.
     */
    public static void trackJoinWaonMembership(String gender, String common_code) {
        FenvalorSdk tracker = FenvalorSdk.getInstance();
        Bundle bundleCus = getCustomerProperties();
        bundleCus.putString("gender", getGenderLabel(gender));
        bundleCus.putString("waon_common_code", common_code);
        FenvalorTrackEvent event = new FenvalorTrackEvent("join_membership_waon");
        applyCustomerProperties(event, bundleCus);
        event.setPropsId("565003962");
        tracker.track(event);
    }

    /**
     * The object mall id and the customer mall names come from the arguments. The event's
     * mall/mall_en still come from getCommonProperties, that is, whatever mall is saved at call
     * time, while new_mall and new_mall_en carry the arguments.
     */
    public static void trackChangeMall(int mallId, String mallNameVi, String mallNameEn) {
        FenvalorSdk tracker = FenvalorSdk.getInstance();
        Bundle bundleProps = new Bundle();
        Bundle bundleMall = new Bundle();
        bundleMall.putString("id", String.valueOf(mallId));
        bundleProps.putBundle("mall", bundleMall);
        Bundle bundleCus = getCustomerProperties();
        bundleCus.putString("mall", mallNameVi);
        bundleCus.putString("mall_en", mallNameEn);
        Bundle bundleEventProps = getCommonProperties();
        bundleEventProps.putString("new_mall", mallNameVi);
        bundleEventProps.putString("new_mall_en", mallNameEn);
        FenvalorTrackEvent event = new FenvalorTrackEvent("change_mall");
        event.setObjectProperties(bundleProps);
        applyCustomerProperties(event, bundleCus);
        event.setEventProperties(bundleEventProps);
        event.setPropsId("565003962");
        tracker.track(event);
    }

    /**
     * The screenId becomes screen_type and the title becomes screen_name, added to the common
     * properties alongside the saved-mall object.
     */
    public static void trackScreenView(TrackingScreen.ScreenObject screenObj) {
        FenvalorSdk tracker = FenvalorSdk.getInstance();
        Bundle bundleEventProps = getCommonProperties();
        Bundle bundleObjectProps = getMallObject();
        FenvalorTrackEvent screenViewEvent = new FenvalorTrackEvent("view_screenview");
        bundleEventProps.putString("screen_type", screenObj.screenId);
        bundleEventProps.putString("screen_name", screenObj.title);
        screenViewEvent.setObjectProperties(bundleObjectProps);
        screenViewEvent.setEventProperties(bundleEventProps);
        screenViewEvent.setPropsId("565003962");
        tracker.track(screenViewEvent);
    }

    /** A return to the home tab: the home screen view of the current mall. */
    public static void trackHomeView() {
        trackCurrentScreen();
    }

    // Tracks the home screen view of the currently configured mall
    public static void trackCurrentScreen() {
        // Mall ids with no case fall through the switch, and no event is tracked for them. Ids 21
        // and 22 both send screenHomeLongBien.
        switch (MallConfigs.getInstance().getMallId()) {
            case 6:
                trackScreenView(TrackingScreen.screenHomeHue);
                break;
            case 8:
                trackScreenView(TrackingScreen.screenHomeHaDong);
                break;
            case 9:
                trackScreenView(TrackingScreen.screenHomeBinhDuongCanary);
                break;
            case 15:
                trackScreenView(TrackingScreen.screenHomeHaiPhongLeChan);
                break;
            case 16:
                trackScreenView(TrackingScreen.screenHomeTanPhuCeladon);
                break;
            case 20:
                trackScreenView(TrackingScreen.screenHomeBinhTan);
                break;
            case 21:
                trackScreenView(TrackingScreen.screenHomeLongBien);
                break;
            case 22:
                trackScreenView(TrackingScreen.screenHomeLongBien);
                break;

        }
    }

    /**
     * is_amv picks both the key for coinAmount ("coins" or "points") and the voucher_type label.
     * The campaign object gets an empty tenant id.
     */
    public static void trackRedeemCoin(Integer id, int coinAmount, boolean is_amv) {
        FenvalorSdk tracker = FenvalorSdk.getInstance();
        Bundle bundleObjectProps = getCampaignObject(String.valueOf(id), "");
        Bundle bundleEventProps = getCommonProperties();
        if (is_amv) {
            bundleEventProps.putInt("coins", coinAmount);
        } else {
            bundleEventProps.putInt("points", coinAmount);
        }
        bundleEventProps.putString("voucher_type", is_amv ? "AMV voucher" : "waon");
        FenvalorTrackEvent event = new FenvalorTrackEvent("view_campaign_redeem_coin");
        event.setObjectProperties(bundleObjectProps);
        event.setEventProperties(bundleEventProps);
        event.setPropsId("565003962");
        tracker.track(event);
    }
}
