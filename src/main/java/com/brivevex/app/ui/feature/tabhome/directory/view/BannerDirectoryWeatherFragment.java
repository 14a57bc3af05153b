/*
 * Greeting and weather banner for the selected mall. iniView reads the saved mall, language and
 * user name from shared preferences, colours the text for day or night, starts the weather
 * request, registers a receiver that refreshes the greeting, and loads a logo chosen by mall id. A
 * successful response flows through setDataWeather, which sets the weather text by language and
 * calls updateWeather to pick the icon. onDestroy unregisters the receiver.
 */
package com.brivevex.app.ui.feature.tabhome.directory.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.home_fragment.IWeatherService;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.home_fragment.WeatherData;
import com.bumptech.glide.Glide;

import app.account.devicetoken.GsonHelper;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class BannerDirectoryWeatherFragment extends BaseFragment {

    public static final String TAG = "BannerDirectoryWeatherFragment";
    ImageView imgDayNight;
    TextView tvWeather;
    TextView tvFromBriveVexTeam;
    TextView tvWeatherAtEAONMALL;
    TextView tvHelloUser;
    ImageView imgWeather;
    ImageView imgMainLogo;
    private String fullName;
    private String mallDomain;
    private String mallName;
    /**
     * Weather keys for the first day in the response, kept from the last successful load.
     */
    private List<String> todayWeather;

    private IWeatherService iWeatherService;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_banner_directory_weather;
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void iniView(View view) {
        tvWeather = view.findViewById(R.id.tvWeather);
        tvFromBriveVexTeam = view.findViewById(R.id.tvFromBriveVexTeam);
        tvWeatherAtEAONMALL = view.findViewById(R.id.tvWeatherAtEAONMALL);
        tvHelloUser = view.findViewById(R.id.tvHelloUser);
        imgDayNight = view.findViewById(R.id.imgDay_Night);
        imgWeather = view.findViewById(R.id.imgWeather);
        imgMainLogo = view.findViewById(R.id.imgMainLogo);
        // The selected mall is stored as JSON under selected_mall and is parsed again each time
        // the view is built.
        MallData mallDataJson = GsonHelper.fromJson(MallData.class, SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null));

        // Without a saved mall nothing below runs: no greeting, colours, weather request, receiver
        // or logo.
        if (mallDataJson == null) return;

        // Saved language code, else the stored language key with the device language as default
        String lang;
        if (SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null) {
            lang = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
        } else {
            lang = SharedPreferencesUtil.getInstance().preferences.getString("language_key", Locale.getDefault().getLanguage());
        }
        // Only a vi code, in any letter case, picks the Vietnamese mall name; every other language
        // uses the English one.
        if (lang.equalsIgnoreCase("vi")) mallName = mallDataJson.name;
        else mallName = mallDataJson.nameEn;

        fullName = SharedPreferencesUtil.getInstance().preferences.getString("full_name", null);
        // With a name but no access token the greeting keeps its layout text; the personal
        // greeting needs both.
        if (fullName != null) {
            if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null)
                tvHelloUser.setText(String.format(getString(R.string.hello_user), fullName));
        } else {
            tvHelloUser.setText((String) getResources().getString(R.string.hello));
        }

        tvFromBriveVexTeam.setText(String.format(getResources().getString(R.string.from_mall_team), mallName));
        // The mall URL is the argument of the weather request, so it must be read before
        // loadWeather runs.
        mallDomain = SharedPreferencesUtil.getInstance().preferences.getString("mall_url", "");

        // Text colours follow the background so they stay readable: black on the day image, white
        // on the night one.
        if (isMorning()) {
            imgDayNight.setBackgroundResource(R.drawable.bg_weather);
            tvHelloUser.setTextColor(getResources().getColor(R.color.black));
            tvWeatherAtEAONMALL.setTextColor(getResources().getColor(R.color.black));
            tvFromBriveVexTeam.setTextColor(getResources().getColor(R.color.black));

        } else {
            imgDayNight.setBackgroundResource(R.drawable.bg_weather_night);
            tvHelloUser.setTextColor(getResources().getColor(R.color.white));
            tvWeatherAtEAONMALL.setTextColor(getResources().getColor(R.color.white));
            tvFromBriveVexTeam.setTextColor(getResources().getColor(R.color.white));
        }

        loadWeather();

        // This registration is paired with the unregister in onDestroy.
        IntentFilter filter = new IntentFilter("BROADCASD_UPDATE_USERNAME");
        // From API 33 an export flag is passed at registration; older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(broadcastReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            requireContext().registerReceiver(broadcastReceiver, filter);
        }

        // The logo depends only on the mall id from MallConfigs, not on the saved mall JSON.
        Glide.with(requireContext())
                .load(getImageMainLogo(MallConfigs.getInstance().getMallId()))
                .into(imgMainLogo);

    }


    private boolean isMorning() {
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);

        // Day means hours 7 through 17: at 06:30 the hour is 6 and at 18:00 it is 18, so both
        // count as night.
        if (currentHour > 6 && currentHour < 18) {
            return true;
        } else {
            return false;
        }

    }

    private void loadWeather() {
        iWeatherService = RetrofitClient.getRetrofit().create(IWeatherService.class);
        iWeatherService.loadWeather(mallDomain).enqueue(new MyCallback<Object>() {
            @Override
            public void onError(Call call, ApiObj responseRoot) {
                // Both outcomes hide the progress dialog; on error the weather views are left as
                // laid out.
                DialogUtils.showProgress(getActivity(), false);
            }

            @Override
            public void onSuccess(Call call, Response response) {
                DialogUtils.showProgress(getActivity(), false);
                WeatherData weatherData;
                // A null body makes requireNonNull throw and a body of another type fails the
                // cast; either way the catch returns without touching the views.
                try {
                    weatherData = (WeatherData) Objects.requireNonNull(response.body());
                } catch (Exception e) {
                    return;
                }

                setDataWeather(weatherData);
            }
        });
    }

    private void setDataWeather(WeatherData weatherData) {
        // Only the first entry of the data list is used; an empty or missing list, or missing
        // weather keys, leave the text and icon unchanged.
        if (weatherData.getData() == null || weatherData.getData().isEmpty()) {
            return;
        }
        todayWeather = weatherData.getData().get(0).getWeathersShort();
        if (todayWeather == null) {
            return;
        }
        updateWeather(todayWeather);
        String lang;
        // The language is read again from preferences rather than reused from iniView, so the
        // currently saved value decides the text.
        if (SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null) {
            lang = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
        } else {
            lang = SharedPreferencesUtil.getInstance().preferences.getString("language_key", Locale.getDefault().getLanguage());
        }
        if (lang.equalsIgnoreCase("vi"))
            tvWeatherAtEAONMALL.setText(weatherData.getData().get(0).getContentVi());
        else
            tvWeatherAtEAONMALL.setText(weatherData.getData().get(0).getContentEn());

    }

    /**
     * Runs on the update-username broadcast; it rereads the name only when an access token is
     * stored, otherwise the greeting is left as is.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null) {
                fullName = SharedPreferencesUtil.getInstance().preferences.getString("full_name", "");
                // The view may be gone or the fragment detached when the broadcast arrives, and
                // getString needs the fragment attached.
                if (tvHelloUser != null && isAdded()) {
                    tvHelloUser.setText(String.format(getString(R.string.hello_user), fullName));
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregistering throws when iniView returned early and never registered, so the failure is
        // caught and logged.
        try {
            requireContext().unregisterReceiver(broadcastReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        super.onDestroy();
    }

    public void updateWeather(List<String> todayWeather) {
        // A single key selects one icon by switch; the entry must be numeric text because parseInt
        // is applied. Keys outside the cases leave the icon as it was.
        if (todayWeather.size() == 1) {
            int key = Integer.parseInt(todayWeather.get(0));
            switch (key) {
                case 2:
                    if (isMorning()) imgWeather.setBackgroundResource(R.drawable.rainy);
                    else imgWeather.setBackgroundResource(R.drawable.partly_rainy);
                    break;
                case 3:
                    imgWeather.setBackgroundResource(R.drawable.showers);
                    break;
                case 5:
                    imgWeather.setBackgroundResource(R.drawable.fog);
                    break;
                case 8:
                    if (isMorning()) imgWeather.setBackgroundResource(R.drawable.thunder);
                    else imgWeather.setBackgroundResource(R.drawable.partly_thunder);
                    break;
                default:
                    break;
            }
        } else {
            // Several keys, or none, choose between two pairs: a list containing "1", e.g. ["1",
            // "3"] by day, gives sunny, otherwise the cloudy pair; an empty list also ends here
            // and gets cloudy.
            if (todayWeather.contains("1") == true) {
                if (isMorning()) imgWeather.setBackgroundResource(R.drawable.sunny);
                else imgWeather.setBackgroundResource(R.drawable.clear);
            } else {
                if (isMorning()) imgWeather.setBackgroundResource(R.drawable.cloundy);
                else imgWeather.setBackgroundResource(R.drawable.partlycloudy);
            }
        }
    }

    /**
     * Maps a mall id to its logo drawable; ids 21 and 22 share one, and any id not listed gets the
     * default.
     */
    private int getImageMainLogo(int mallId) {
        int imageMainLogoId;

        switch (mallId) {
            case 8:
                imageMainLogoId = R.drawable.aeon_bd;
                break;
            case 9:
                imageMainLogoId = R.drawable.aeon_mall_hai_phong;
                break;
            case 15:
                imageMainLogoId = R.drawable.aeon_bt;
                break;
            case 16:
                imageMainLogoId = R.drawable.aeon_mall_tan_phu;
                break;
            case 20:
                imageMainLogoId = R.drawable.aeon_mall_long_bien;
                break;
            case 21:
            case 22:
                imageMainLogoId = R.drawable.aeon_mall_hue;
                break;
            default:
                imageMainLogoId = R.drawable.aeon_mall_ha_dong;
        }

        return imageMainLogoId;
    }
}
