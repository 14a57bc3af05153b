/*
 * Builds a greeting and weather banner for the selected mall and fills it from stored preferences
 * and a weather request. iniView reads the mall, language, user name and login token from
 * SharedPreferencesUtil, picks day or night colours, then starts loadWeather. loadWeather fills
 * the temperature, the icon and a random message when the response arrives. A local broadcast
 * receiver, registered in iniView and unregistered in onDestroy, refreshes the greeting when the
 * user name changes. mallName and mallDomain are set in iniView before loadWeather reads them.
 */
package com.brivevex.app.aeon_haiphong.tabhome.directory.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.Logger;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.mallFactory.MallConfigs;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_select_location.MallData;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.home_fragment.IWeatherService;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.home_fragment.WeatherData;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.home_fragment.WeatherResponseObj;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Response;

public class BannerDirectoryWeatherFragment extends BaseFragment {

    public final static String TAG = "BannerDirectoryWeatherFragment";
    TextView tvWeather, tvFromBriveVexTeam,
            tvWeatherAtEAONMALL, tvHelloUser;
    ImageView imgDayNight, imgWeather, imgMainLogo;

    private String fullName, mallName;
    /**
     * Shows the new name only while an access token is stored. It also checks isAdded, because
     * getString needs an attached fragment and the broadcast can arrive after the view is gone.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String access_token = SharedPreferencesUtil
                    .getInstance()
                    .getString("access_token", null);
            if (access_token != null) {

                fullName = SharedPreferencesUtil.getInstance().getString("full_name", "");
                if (tvHelloUser != null && isAdded()){
                    tvHelloUser.setText(String.format(getString(R.string.hello_user), fullName));
                }
            }
        }
    };

    /**
     * Builds the service on every call and sends the mall_url value read in iniView as the domain.
     * Both callbacks hide the progress dialog.
     */
    private void loadWeather() {
        iWeatherService = RetrofitClient.getInstance().create(IWeatherService.class);
        iWeatherService.loadWeather(mallDomain).enqueue(new MyCallback<WeatherResponseObj>() {
            @Override
            protected void onSuccess(Call<WeatherResponseObj> call, Response<WeatherResponseObj> response) {
                DialogUtils.showHideProgressDialog(getActivity(), false);
                try {
                    // Every parsing or view step sits in this try. A null body, a missing field or
                    // a bad icon code only logs an error and leaves the views partly filled.
                    WeatherData dt = response.body().weatherData;
                    // The icon field is a comma-separated list of codes. split does not trim, so
                    // "1, 2" gives "1" and " 2", and updateWeather then sees " 2" rather than "2".
                    String[] sa = dt.icon.split(",");
                    todayWeather = new ArrayList<>(Arrays.asList(sa));
                    tvWeather.setText(dt.celsius + "℃");
                    updateWeather(todayWeather);
                    // nextInt throws on an empty message list, and the catch below absorbs that,
                    // so no message text is set.
                    int randomInt = new Random().nextInt(dt.message.size());
                    String messageFormat = dt.message.get(randomInt).content;
                    // {mall_name} is replaced in both branches. The temperature is highlighted
                    // only when the message has a {temperature} placeholder.
                    if (messageFormat.contains("{temperature}")) {
                        String temperatureString = dt.celsius + "℃";
                        messageFormat =
                                messageFormat.replace("{mall_name}", mallName)
                                        .replace("{temperature}", temperatureString);
                        // All three spans cover the first place the temperature text appears. For
                        // celsius 30 that text is "30℃", and the range runs from its index to
                        // index + 3.
                        SpannableString spannableString = new SpannableString(messageFormat);
                        spannableString.setSpan(
                                new RelativeSizeSpan(1.5f),
                                messageFormat.indexOf(temperatureString),
                                messageFormat.indexOf(temperatureString) + temperatureString.length(),
                                0);
                        spannableString.setSpan(
                                new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)),
                                messageFormat.indexOf(temperatureString),
                                messageFormat.indexOf(temperatureString) + temperatureString.length(),
                                0);
                        spannableString.setSpan(
                                new StyleSpan(Typeface.BOLD),
                                messageFormat.indexOf(temperatureString),
                                messageFormat.indexOf(temperatureString) + temperatureString.length(),
                                0);
                        tvWeatherAtEAONMALL.setText(spannableString);
                    } else {
                        messageFormat = messageFormat.replace("{mall_name}", mallName);
                        tvWeatherAtEAONMALL.setText(messageFormat);
                    }
                } catch (Exception ex) {
                    Logger.e("----------> Parse weather error");
                }
            }

            // On failure only the dialog is hidden. The temperature, icon and message keep their
            // layout defaults.
            @Override
            protected void onError(Call<WeatherResponseObj> call, Object t) {
                DialogUtils.showHideProgressDialog(getActivity(), false);
            }
        });
    }

    private String mallDomain;
    private IWeatherService iWeatherService;

    /**
     * Icon codes from the last successful response, passed to updateWeather.
     */
    private List<String> todayWeather;

    @Override
    protected void iniView(View v) {
        Logger.e("load WeatherBannerDirectory");
        tvWeather = (TextView) v.findViewById(R.id.tvWeather);
        tvFromBriveVexTeam = (TextView) v.findViewById(R.id.tvFromBriveVexTeam);

        tvWeatherAtEAONMALL = (TextView) v.findViewById(R.id.tvWeatherAtEAONMALL);
        tvHelloUser = (TextView) v.findViewById(R.id.tvHelloUser);
        imgDayNight = (ImageView) v.findViewById(R.id.imgDay_Night);
        imgWeather = (ImageView) v.findViewById(R.id.imgWeather);
        imgMainLogo = (ImageView) v.findViewById(R.id.imgMainLogo);
        // The selected mall is stored as JSON. If it is missing or has no name fields,
        // current_mallData or mallName can be null, and the code that follows does not check for
        // that.
        String mall_string = SharedPreferencesUtil
                .getInstance()
                .getString("selected_mall", null);
        MallData current_mallData = new Gson().fromJson(mall_string, MallData.class);
        String langCode = SharedPreferencesUtil
                .getInstance()
                .getString("lang_code", null);
        // Language falls back from lang_code to language_key, then to the device language. Only
        // "vi" in any case picks the local mall name; every other language uses nameEn.
        if (langCode == null) {
            langCode = SharedPreferencesUtil
                    .getInstance()
                    .getString("language_key",
                            Locale.getDefault().getLanguage());
        }
        if (langCode.equalsIgnoreCase("vi")) {
            mallName = current_mallData.name;
        } else {
            mallName = current_mallData.nameEn;
        }

        // A stored name without an access token leaves tvHelloUser with its layout text. No stored
        // name shows the plain hello string.
        fullName = SharedPreferencesUtil.getInstance().getString("full_name", null);
        if (fullName != null) {
            String access_token = SharedPreferencesUtil.getInstance().getString("access_token", null);
            if (access_token != null) {
                tvHelloUser.setText(String.format(getString(R.string.hello_user), fullName));
            }
        } else tvHelloUser.setText(getResources().getString(R.string.hello));
        tvFromBriveVexTeam.setText(String.format(getResources().getString(R.string.from_mall_team), mallName));
        mallDomain = SharedPreferencesUtil.getInstance().getString("mall_url", "");

        // The day/night choice is made once per iniView, so the colours do not change while the
        // view stays open.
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

        // This registration is paired with unregisterReceiver in onDestroy. Only this exact action
        // string reaches the receiver.
        LocalBroadcastManager.getInstance(requireActivity())
                .registerReceiver(broadcastReceiver, new IntentFilter("BROADCASD_UPDATE_USERNAME"));
        Glide.with(requireContext()).load(Integer.valueOf(MallConfigs.getInstance().getMallImageBanner())).into(imgMainLogo);
    }

    @Override
    public void onDestroy() {
        // requireActivity throws when the fragment is no longer attached. The catch keeps
        // onDestroy going so that super.onDestroy still runs.
        try {
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Counts as day for hours 7 through 17. Hours 6 and 18 count as night, because both
     * comparisons are strict.
     */
    private boolean isMorning() {
        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        return hourOfDay > 6 && hourOfDay < 18;
    }

    /**
     * A single code picks the icon from the switch. Codes it does not list leave the image
     * unchanged, and a code that is not a number throws, which loadWeather's catch absorbs.
     */
    void updateWeather(List<String> weatherList) {
        if (weatherList.size() == 1) {
            int weatherCode = Integer.parseInt(weatherList.get(0));
            switch (weatherCode) {
                case 2:
                    if (isMorning())
                        imgWeather.setBackgroundResource(R.drawable.rainy);//rainy
                    else imgWeather.setBackgroundResource(R.drawable.partly_rainy);//partly_rainy
                    break;
                case 3:
                    imgWeather.setBackgroundResource(R.drawable.showers);//showers
                    break;
                case 5:
                    imgWeather.setBackgroundResource(R.drawable.fog);//fog
                    break;
                case 8:
                    if (isMorning())
                        imgWeather.setBackgroundResource(R.drawable.thunder);//thunder
                    else imgWeather.setBackgroundResource(R.drawable.partly_thunder);//partly_thunder
                    break;
            }
        } else if (weatherList.contains("1")) {
            if (isMorning())
                imgWeather.setBackgroundResource(R.drawable.sunny);//sunny
            else imgWeather.setBackgroundResource(R.drawable.clear);//clear
        } else {
            if (isMorning()) imgWeather.setBackgroundResource(R.drawable.cloundy);//cloundy
            else imgWeather.setBackgroundResource(R.drawable.partlycloudy);//partlycloudy
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_banner_directory_weather;
    }

}
