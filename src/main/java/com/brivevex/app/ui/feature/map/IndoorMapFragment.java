/*
 * Hosts an indoor map in this fragment's layoutContainer. onCreate reads the two destination
 * arguments, and onViewCreated picks the mode from them. With neither argument it loads the map of
 * the mall saved in shared preferences. Otherwise it waits one second and shows the MallConfigs
 * mall with directions between the two points.
 */
package com.brivevex.app.ui.feature.map;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;

import app.account.devicetoken.GsonHelper;

import place.where.common.view.fragment.TorreviaFragment;

public class IndoorMapFragment extends BaseFragment {

    public static final String PARAM_START_DESTINATION = "PARAM_START_DESTINATION";
    public static final String PARAM_END_DESTINATION = "PARAM_END_DESTINATION";

    private String startDestination;
    private String endDestination;

    @Override
    public void iniView(View view) {
    }

    @Override
    public int getLayoutResID() {
        return R.layout.map_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys leave the field null, which onViewCreated treats like an empty value.
            startDestination = getArguments().getString(PARAM_START_DESTINATION, null);
            endDestination = getArguments().getString(PARAM_END_DESTINATION, null);
        }
    }

    /**
     * Static, but it reads the destinations from the given fragment, so it works on whichever
     * instance the delayed call passes.
     */
    public static void showMapFragment(IndoorMapFragment mapFragment) {
        // Any exception is swallowed and the remaining setup calls are skipped, so the container
        // may stay empty.
        try {
            TorreviaFragment torreviaFragment = new TorreviaFragment(mapFragment.getActivity());

            torreviaFragment.loadMapView(MallConfigs.getInstance().getMallId(), mapFragment.getActivity());
            mapFragment.replaceFragment(R.id.layoutContainer, torreviaFragment, false, null);
            torreviaFragment.isFragmentShown(true);
            // The directions are set after the map fragment is placed in the container.
            torreviaFragment.setDirection(mapFragment.startDestination, mapFragment.endDestination);
            torreviaFragment.setTransparentMap(0.0F, mapFragment.getActivity());
            torreviaFragment.setFilterParking(false);

        } catch (Exception ignored) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTextHeader(getString(R.string.map));

        // Browse mode needs both values empty, so a single set destination still takes the
        // directions path below.
        if (TextUtils.isEmpty(startDestination) && TextUtils.isEmpty(endDestination)) {
            TorreviaFragment torreviaFragment = new TorreviaFragment(getActivity());
            // Relies on a mall already stored as JSON under "selected_mall".
            MallData selectedMall = GsonHelper.fromJson(MallData.class,
                    SharedPreferencesUtil.getInstance().sharedPreferences.getString("selected_mall", ""));

            torreviaFragment.loadMapView(selectedMall.id, getActivity());
            torreviaFragment.isFragmentShown(true);

            replaceFragment(R.id.layoutContainer, torreviaFragment, false, null);
            torreviaFragment.setTransparentMap(0.0F, getActivity());
            torreviaFragment.setFilterParking(false);
        } else {// find direction
            // The no-argument Handler posts to the current thread's looper, so the directions
            // setup runs on this thread one second later.
            new Handler().postDelayed(() -> showMapFragment(this), 1000);
        }

    }
}
