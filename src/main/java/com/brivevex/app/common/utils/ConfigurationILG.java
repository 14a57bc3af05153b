/*
 * Builds the locker SDK configuration from a locker status response and the user data stored in
 * shared preferences. It returns null when the API key is null or empty, and otherwise a builder
 * still to be built by the caller. The response's status picks between two navigation sets, and
 * its message becomes the warning text.
 */
package com.brivevex.app.common.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.ilocker.objects.LockerStatusData;


import vn.obranix.sdk.booking.ILogicConfig;

public abstract class ConfigurationILG {

    @Nullable
    public static ILogicConfig.Builder createBuilder(@NonNull LockerStatusData response, String ilgApiKey) {
        ILogicConfig.Builder builder;
        if (ilgApiKey != null && !ilgApiKey.isEmpty()) {
            builder = ILogicConfig.newBuilder();
            builder.withApiKey(ilgApiKey);
            builder.withAlphaEnvironment(false);
            builder.withCurrentLocation(20.8320399, 106.6826434);
            builder.withReceiverEmail(SharedPreferencesUtil.getInstance().preferences.getString("email", ""));
            String user_id_initial = "" + SharedPreferencesUtil.getInstance().preferences.getInt("user_id", 0);
            // Left-pad the user id with zeros to 10 characters
            int pre_zero = 10 - user_id_initial.length();
            // For example, user_id 123 gives "123", then seven zeros are prepended to reach
            // "0000000123", so the extra params become "AMHP0000000123"; an id already 10 or more
            // characters long leaves the loop unrun and the id is used as is.
            for (int i = 0; i < pre_zero; i++) {
                user_id_initial = "0" + user_id_initial;
            }
            builder.withReceiverPhone(SharedPreferencesUtil.getInstance().preferences.getString("phone", ""));
            builder.withReceiverName(SharedPreferencesUtil.getInstance().preferences.getString("full_name", ""));
            builder.withExtraParams("AMHP" + user_id_initial);
            String CURRENT_LANGUAGE = SharedPreferencesUtil.getString(AeonApplication.getContext(), "CURRENT_LANGUAGE", "");
            // language_key wins when stored, otherwise CURRENT_LANGUAGE is the fallback; only a
            // case-insensitive "vi" maps to "vn", and every other value, including "", maps to
            // "en".
            if (SharedPreferencesUtil.getString(AeonApplication.getContext(), "language_key", CURRENT_LANGUAGE).equalsIgnoreCase(
                    "vi")) {
                builder.withLanguage("vn");
            } else {
                builder.withLanguage("en");
            }
            if (response.status) {
                builder.withNavigation(2, 4, 8, 16, 1);
            } else {
                builder.withNavigation(4, 8, 16, 1);
            }
            builder.withWarningMessage(response.message);
            return builder;
        } else {
            return null;
        }
    }
}
