/*
 * A lazily created single instance that reads the selected mall from SharedPreferences as Gson
 * JSON. It turns the mall's id into per-mall choices: the parking fragment to show, whether
 * sharing and bookmark features apply, and the banner drawable. Mall id 20 is the only id that
 * switches fragments or enables those features. Three feature flags live only in memory, start
 * false and change only through their setters.
 */
package com.brivevex.app.mallFactory;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.screen_notification.view.NotificationActivity;
import com.brivevex.app.ui.feature.screen_select_location.MallData;
import com.brivevex.app.ui.feature.screen_select_location.MallDetailObj;
import com.brivevex.app.ui.feature.tabhome.parking.ParkingHomeFragment;
import com.brivevex.app.ui.feature.tabpark.topfragment.view.ParkingFragment;
import com.google.gson.Gson;

public class MallConfigs {
    private static MallConfigs mallConfigs;
    private final Gson gson = new Gson();
    /**
     * These flags are not stored anywhere, so they start at false again whenever a new process
     * creates the instance.
     */
    private boolean isHaveLifeStyle = false;
    private boolean isHaveReview = false;
    private boolean isMemberShip = false;
    private MallConfigs() {}

    public static MallConfigs getInstance() {
        if (mallConfigs == null) {
            mallConfigs = new MallConfigs();
        }
        return mallConfigs;
    }

    public int getMallId() {
        String currentMall = SharedPreferencesUtil.getInstance().getString("selected_mall", "");
        // Gson returns null for the empty default, so an unset preference gives id 0. Malformed
        // JSON is not caught here, so fromJson throws to the caller.
        MallData malldata = gson.fromJson(currentMall, MallData.class);
        if (malldata != null) {
            return malldata.id;
        } else return 0;
    }

    public Fragment getParkingFragment() {
        // Only mall 20 gets ParkingHomeFragment; every other id, including 0 for no selection,
        // gets ParkingFragment.
        if (getMallId() == 20) {
            return  new ParkingHomeFragment();
        } else {
            return  new ParkingFragment();
        }
    }

    public Fragment getSmartParkingFragment() {
        if (getMallId() == 20) {
            Bundle bundle = new Bundle();
            // For mall 20, the CHOOSE_TAB_SMART_PARKING argument set to true is the only
            // difference from getParkingFragment; every other id gets the same plain
            // ParkingFragment.
            bundle.putBoolean("CHOOSE_TAB_SMART_PARKING", true);
            ParkingHomeFragment parkingHomeFragment = new ParkingHomeFragment();
            parkingHomeFragment.setArguments(bundle);
            return  parkingHomeFragment;
        } else {
            return  new ParkingFragment();
        }
    }

    public boolean haveShareLinkEvent() {
        if (getMallId() == 20) {
            return true;
        } else {
            return false;
        }
    }

    public boolean haveShareLinkPromotion() {
        if (getMallId() == 20) {
            return true;
        } else {
            return false;
        }
    }

    public boolean haveBookmarkEvent() {
        return getMallId() == 20;
    }

    public Class<?> getNotificationClassForMall() {
        // Returns the same activity class whichever mall is selected.
        return NotificationActivity.class;
    }

    public int getMallImageBanner() {
        // Each call reads and parses the stored mall again. Ids other than 8, 9, 15, 16 and 20,
        // including 0, fall through to the default banner.
        switch (getMallId()) {
            case 8:
                return R.drawable.aeon_bd;
            case 9:
                return R.drawable.aeon_mall_hai_phong;
            case 15:
                return R.drawable.aeon_bt;
            case 16:
                return R.drawable.aeon_mall_tan_phu;
            case 20:
                 return R.drawable.aeon_mall_long_bien;
            default:
                return R.drawable.aeon_mall_ha_dong;
        }
    }

    public MallDetailObj getMallDetail() {
        // Unlike getMallId, a missing value defaults to null and any parse error is caught.
        // Callers therefore get null both when nothing is stored and when the JSON is bad.
        String currentMall = SharedPreferencesUtil.getInstance().getString("mall_detail", null);
        try {
            Gson gson = new Gson();
            return gson.fromJson(currentMall, MallDetailObj.class);
        } catch (Exception error) {
            return null;
        }
    }

    public boolean isHaveLifeStyle() {
        return isHaveLifeStyle;
    }

    public void setHaveLifeStyle(boolean haveLifeStyle) {
        isHaveLifeStyle = haveLifeStyle;
    }

    public boolean isHaveReview() {
        return isHaveReview;
    }

    public void setHaveReview(boolean haveReview) {
        isHaveReview = haveReview;
    }

    public boolean isMemberShip() {
        return isMemberShip;
    }

    public void setMemberShip(boolean memberShip) {
        isMemberShip = memberShip;
    }
}
