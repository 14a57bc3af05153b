/*
 * Provides mall-level settings read from shared preferences. The selected-mall JSON, parsed as
 * MallData, supplies the mall id and phone number. The mall-detail JSON, parsed as MallDetailObj,
 * supplies feature flags and is also used to choose the home fragment. Both are parsed again on
 * every call, so results always follow the latest stored preferences. The instance is created
 * lazily on the first getInstance call.
 */
package com.brivevex.app.common.utils;

import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.floormap.view.FloorMapFragment;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.screen_select_location.model.MallDetailObj;
import com.brivevex.app.ui.feature.tabhome.parking.ParkingAndMapFragment;
import com.google.gson.Gson;

public class MallConfigs {
    public static MallConfigs instance;
    public final Gson gson = new Gson();
    public boolean isMallDataLoaded = false;
    public boolean isMallConfigLoaded = false;
    public boolean isStoreReady = false;
    // forces hasLaunchedEc() to return true
    public boolean hasLaunchedEcOverride = false;

    private MallConfigs() {

    }

    public static MallConfigs getInstance() {
        if (instance == null) {
            instance = new MallConfigs();
        }
        return instance;
    }

    /**
     * A missing preference makes Gson return null, and malformed JSON is caught and also gives
     * null, so every caller must handle null.
     */
    public static MallDetailObj getMallDetail() {
        String detailJson = SharedPreferencesUtil.getInstance().preferences.getString("mall_detail", null);
        try {
            return new Gson().fromJson(detailJson, MallDetailObj.class);
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Mall ids 21 and 22 get the floor map fragment; any other id, including 0 when no mall is
     * selected, gets ParkingAndMapFragment.
     */
    public static BaseFragment createHomeFragment() {
        if (getInstance().getMallId() == 21) {
            return FloorMapFragment.newInstance();
        } else if (getInstance().getMallId() == 22) {
            return FloorMapFragment.newInstance();
        }
          return new ParkingAndMapFragment();
    }

    /**
     * is_ecommerce is nullable, so a missing value counts as false, just like a missing detail
     * object.
     */
    public static boolean isEcommerce() {
        MallDetailObj mallDetailObj = MallConfigs.getMallDetail();
        return mallDetailObj != null
                && mallDetailObj.is_ecommerce != null
                && mallDetailObj.is_ecommerce == 1;
    }


    public static boolean isJoinedWaon() {
        MallDetailObj mallDetailObj = MallConfigs.getMallDetail();
        return mallDetailObj != null
                && mallDetailObj.isJoinWaon == 1;
    }

    /**
     * The empty default makes Gson return null when no mall is stored, so the result is "" in that
     * case.
     */
    public final String getMallPhone() {
        String key = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", "");
        MallData mallData = gson.fromJson(key, MallData.class);
        if (mallData == null) {
            return "";
        }
        return mallData.phone;
    }

    /**
     * Returns 0 when no mall is stored. The preference JSON is parsed again on every call,
     * including the repeated calls in createHomeFragment.
     */
    public final int getMallId() {
        String key = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", "");
        MallData mallData = gson.fromJson(key, MallData.class);
        if (mallData != null) {
            return mallData.id;
        } else {
            return 0;
        }
    }

    /**
     * The override is checked first, so true is returned without regard to the stored detail.
     */
    public final boolean hasLaunchedEc() {
        MallDetailObj mallDetailObj = MallConfigs.getMallDetail();
        return hasLaunchedEcOverride || (mallDetailObj != null && mallDetailObj.has_launched_ec == 1);
    }
}
