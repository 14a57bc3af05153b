package app.account.devicetoken;

import android.util.Log;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.lifeStyle.base.BaseApiModel;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.screen_select_location.model.MallDetailObj;
import com.google.gson.Gson;

/**
 * JSON helpers shared by the screens: parsing with one Gson, and the mall the user chose, read
 * back from the preferences where the mall picker stored it.
 */
public final class GsonHelper {

    private static final Gson GSON = new Gson();

    private GsonHelper() {
    }

    /** Parses json into the given class; null for null, empty or malformed json. */
    public static <T> T fromJson(Class<T> type, String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The chosen mall ("selected_mall"), or null before one is chosen. */
    public static MallData getSelectedMall() {
        return fromJson(MallData.class, SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null));
    }

    /** The chosen mall, whose phone is the hotline customers are told to call. */
    public static MallData getContactInfo() {
        return getSelectedMall();
    }

    public static MallData getCustomer() {
        return getSelectedMall();
    }

    public static MallData getUser() {
        return getSelectedMall();
    }

    public static MallData getUserInfo() {
        return getSelectedMall();
    }

    /** The detail of the chosen mall ("mall_detail"), or null before one is loaded. */
    public static MallDetailObj getDefaultMall() {
        return fromJson(MallDetailObj.class, SharedPreferencesUtil.getInstance().preferences.getString("mall_detail", null));
    }

    /** The code of an API answer; the label names the value for the log only. */
    public static int getErrorCode(BaseApiModel model, String label) {
        return model.getCode();
    }

    public static void logValue(int value, String prefix, String tag) {
        Log.d(tag, prefix + value);
    }
}
