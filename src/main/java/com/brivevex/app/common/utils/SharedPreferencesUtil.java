package com.brivevex.app.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.network.lifeStyle.base.BaseApiModel;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.s0101_login.objects.UserProfile;
import com.google.gson.Gson;

/**
 * The app's one preference file: session (access token), chosen mall, language, counters and the
 * cached profile of the signed-in customer. preferences, sharedPreferences and prefs are the same
 * file under the names the callers use.
 */
public class SharedPreferencesUtil {

    public static final String PREFS_NAME = "CURRENT_LANGUAGE";

    /** A response code or flag the servers send when the customer must verify the phone first. */
    public static final int CODE_PHONE_NOT_VERIFIED = 918;

    private static final String KEY_PROFILE = "user_profile";

    private static SharedPreferencesUtil instance;

    public final SharedPreferences preferences;

    public final SharedPreferences sharedPreferences;

    public final SharedPreferences prefs;

    public SharedPreferencesUtil() {
        this(AeonApplication.getContext());
    }

    public SharedPreferencesUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        sharedPreferences = preferences;
        prefs = preferences;
    }

    public static synchronized SharedPreferencesUtil getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesUtil(AeonApplication.getContext());
        }
        return instance;
    }

    private static SharedPreferences of(Context context) {
        // The application's own base context (LocaleManager.wrapContext in attachBaseContext) has
        // no application context yet; it reads the same file.
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // ---- static helpers taking a context

    public static String getString(Context context, String key, String defValue) {
        return of(context).getString(key, defValue);
    }

    public static String readString(Context context, String key, String defValue) {
        return getString(context, key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        of(context).edit().putString(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        saveString(context, key, value);
    }

    public static void setString(Context context, String key, String value) {
        saveString(context, key, value);
    }

    // ---- instance getters and setters

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void saveString(String key, String value) {
        putString(key, value);
    }

    public void save(String key, Object value) {
        putString(key, value == null ? null : String.valueOf(value));
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void put(String key, int value) {
        putInt(value, key);
    }

    /** Value first, then key, as every caller passes them. */
    public void putInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    public void saveInt(int value, String key) {
        putInt(value, key);
    }

    public void setIntValue(int value, String key) {
        putInt(value, key);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void removeKey(String key) {
        remove(key);
    }

    public void setAccessToken(String token) {
        if (token == null) {
            remove("access_token");
        } else {
            putString("access_token", token);
        }
    }

    /** The mall the user chose, or 0 when none is chosen yet. */
    public int getMallId() {
        return preferences.getInt("mall_id", 0);
    }

    public String getWaonCard() {
        return preferences.getString("waon_common_code", null);
    }

    // ---- the signed-in customer

    /** Stores the profile, or with null forgets the stored one. */
    public void setUser(UserProfile profile) {
        if (profile == null) {
            SharedPreferences.Editor editor = preferences.edit();
            for (String key : new String[] {KEY_PROFILE, "user_id", "full_name", "email", "phone", "avatar",
                    "gender", "birthday", "province_id", "ward_id", "address", "identification_number",
                    "loyalty_card_number", "phone_verified_at", "view_popup_join_waon", "waon_common_code",
                    "gift_code", "is_gift_code_used"}) {
                editor.remove(key);
            }
            editor.apply();
        } else {
            saveUserProfile(profile, false);
        }
    }

    public void setUserInfo(UserProfile profile) {
        setUser(profile);
    }

    public void setUserObj(UserProfile profile) {
        setUser(profile);
    }

    /** Ends the session: the access token and the stored customer are removed. */
    public void clearSession(Object unused) {
        setAccessToken(null);
        setUser(null);
    }

    public void clear(Object unused) {
        clearSession(unused);
    }

    /**
     * Caches the customer's profile, as JSON and under the single keys the screens read. The flag
     * tells whether the profile came from the profile screen; it does not change what is stored.
     */
    public static void saveUserProfile(UserProfile profile, boolean fromProfile) {
        if (profile == null) {
            return;
        }
        SharedPreferences.Editor e = getInstance().preferences.edit();
        e.putString(KEY_PROFILE, new Gson().toJson(profile));
        e.putInt("user_id", profile.getId());
        e.putInt("mall_id", profile.getMallId());
        e.putString("full_name", profile.getFullName());
        e.putString("email", profile.getEmail());
        e.putString("phone", profile.getPhone());
        if (profile.getAvatar() != null) {
            e.putString("avatar", profile.getAvatar());
        }
        e.putString("gender", profile.getGender());
        e.putString("birthday", profile.getBirthday());
        e.putString("province_id", profile.getProvince_id());
        e.putString("ward_id", profile.getWard_id());
        e.putString("address", profile.getAddress());
        e.putString("identification_number", profile.getIdentificationNumber());
        if (profile.getLoyaltyCardNumber() != null) {
            e.putString("loyalty_card_number", profile.getLoyaltyCardNumber());
        }
        if (profile.getPhoneVerifiedAt() != null) {
            e.putString("phone_verified_at", profile.getPhoneVerifiedAt());
        }
        e.putInt("view_popup_join_waon", profile.getViewPopupJoinWaon());
        if (profile.getWaonCommonCode() != null) {
            e.putString("waon_common_code", profile.getWaonCommonCode());
        }
        // The gift code row of the profile tab and the gift button of home read these two.
        e.putString("gift_code", profile.getGiftCode());
        e.putInt("is_gift_code_used", profile.getIsGiftCodeUsed());
        e.apply();
    }

    public static void saveProfile(UserProfile profile, boolean fromProfile) {
        saveUserProfile(profile, fromProfile);
    }

    /** The cached profile, or an empty one when no customer is signed in. */
    public static DefaultPreferences getDefaultPreferences() {
        String json = getInstance().preferences.getString(KEY_PROFILE, null);
        UserProfile profile = json == null ? null : new Gson().fromJson(json, UserProfile.class);
        return new DefaultPreferences(profile == null ? new UserProfile() : profile);
    }

    public boolean isPhoneConfirmed() {
        return !TextUtils.isEmpty(preferences.getString("phone_verified_at", null));
    }

    /** A signed-in customer whose profile lacks the name or the phone must complete it first. */
    public boolean isRequireUpdateProfile() {
        if (preferences.getString("access_token", null) == null) {
            return false;
        }
        return TextUtils.isEmpty(preferences.getString("full_name", null))
                || TextUtils.isEmpty(preferences.getString("phone", null));
    }

    public boolean isUpdateProfileRequired() {
        return isRequireUpdateProfile();
    }

    public boolean needUpdateProfile() {
        return isRequireUpdateProfile();
    }

    public boolean needsProfileUpdate() {
        return isRequireUpdateProfile();
    }

    /** Whether an unauthorised answer comes from a profile that must be completed first. */
    public boolean needsProfileUpdate(ApiObj answer) {
        return isRequireUpdateProfile();
    }

    /** True when an API answer says the customer's phone must be verified first (code 918). */
    public static boolean isPhoneVerificationRequired(Object response) {
        if (response instanceof retrofit2.Response) {
            response = ((retrofit2.Response<?>) response).body();
        }
        if (response instanceof BaseApiModel) {
            return ((BaseApiModel) response).getCode() == CODE_PHONE_NOT_VERIFIED;
        }
        if (response instanceof ApiObj) {
            return ((ApiObj) response).code == CODE_PHONE_NOT_VERIFIED;
        }
        return false;
    }

    public static boolean requiresPhoneVerification(Object response) {
        return isPhoneVerificationRequired(response);
    }

    /** The cached profile with the typed values the forms fall back to. */
    public static class DefaultPreferences {
        private final UserProfile profile;

        DefaultPreferences(UserProfile profile) {
            this.profile = profile;
        }

        public String getFullName() { return profile.getFullName(); }
        /** The "phone" key, which a verified phone change (EnterOtpViewModel) updates on its own. */
        public String getPhone() { return getInstance().preferences.getString("phone", profile.getPhone()); }
        public String getEmail() { return profile.getEmail(); }
        public int getOccupationTitle() { return profile.getOccupationTitle(); }
        public String getBirthday() { return profile.getBirthday(); }
        public String getIdentificationNumber() { return profile.getIdentificationNumber(); }
        public String getAddress() { return profile.getAddress(); }
        public int getGender() { return toInt(profile.getGender()); }
        public int getProvinceID() { return toInt(profile.getProvince_id()); }
        public int getWardID() { return toInt(profile.getWard_id()); }
        public int getMallID() { return profile.getMallId(); }

        private static int toInt(String s) {
            try {
                return s == null ? 0 : Integer.parseInt(s.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
