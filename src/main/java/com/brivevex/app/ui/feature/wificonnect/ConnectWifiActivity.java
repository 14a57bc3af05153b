/*
 * Guides the user onto the Wi-Fi network named in string resources, then logs in through that
 * network's captive portal. onCreate fills the texts from the mall saved in shared preferences,
 * and the button runs checkAndConnect. That method checks location permissions and GPS, then
 * connectToWifi either goes straight to checkResult when already on the target SSID or joins
 * through WifiUtils and calls checkResult five seconds after success. checkResult sends one
 * request and always starts TaskConnect, which probes a plain HTTP page and, when not already
 * online, chains three Retrofit requests, each parsing the next URL from the previous body. Each
 * outcome these steps handle ends in showDialogSuccessful.
 */
package com.brivevex.app.ui.feature.wificonnect;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import de.hdodenhof.circleimageview.CircleImageView;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.s0000_splash.SplashActivity;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.wificonnect.service.IConnectWifiService;
import com.thanosfisherman.wifiutils.wifiState.WifiStateReceiver;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import app.account.devicetoken.GsonHelper;

import com.thanosfisherman.wifiutils.ConnectorUtils;
import com.thanosfisherman.wifiutils.WifiUtils;

import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConnectWifiActivity extends BaseActivity {
    /**
     * Request code shared by the permission requests in onCreate and checkAndConnect.
     */
    public static final int REQUEST_PERMISSION_LOCATION = 1;
    public static final String TAG = "ConnectWifiActivity";
    /**
     * Markers used with lastIndexOf to cut substrings out of portal responses: the login URL, the
     * login results URL, the head section and the redirect target after ";url=".
     */
    private final String tagStep1_Open;
    private final String tagStep1_Close;
    private final String tagStep2_Open;
    private final String tagStep2_Close;
    private final String tag_Head;
    private final String tag_Head_Close;
    private final String tagUrl;
    /**
     * Query suffix appended to the extracted login URL, so the first portal request carries the
     * username and password parameters.
     */
    private final String authen;
    TextView mTvWifi;
    TextView tv_notice;
    Button mBtWifi;
    /**
     * url3 and url4 hold the second and third portal request URLs, parsed inside TaskConnect's
     * callbacks.
     */
    private String url3;
    private String url4;
    private String mallName;
    /**
     * Taken from the launching intent's data in onCreate; when non-null, back navigation can
     * restart the splash screen instead.
     */
    private Uri mData;
    /**
     * Reassigned in both checkResult and TaskConnect; the nested callbacks use whichever instance
     * was assigned last.
     */
    private IConnectWifiService mService;

    public ConnectWifiActivity() {
        tagStep1_Open = "<LoginURL>";
        tagStep1_Close = "</LoginURL>";
        tagStep2_Open = "<LoginResultsURL>";
        tagStep2_Close = "</LoginResultsURL>";
        tag_Head = "<head>";
        tag_Head_Close = "</head>";
        tagUrl = ";url=";
        authen = "&username=YOUR_USERNAME&password=YOUR_PASSWORD";
    }

    /**
     * Starts the activity without a data Uri, so mData stays null and onBackPressed keeps its
     * default behaviour.
     */
    public static void startConnecttoWifi(Context context) {
        Intent intent = new Intent(context, ConnectWifiActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_connect_wifi;
    }

    /**
     * True only when both coarse and fine location are granted; if either is missing, both are
     * requested again.
     */
    private boolean checkPermissions() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Looks only at the GPS provider, so network-only location counts as switched off.
     */
    public boolean checkLocationService() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onBackPressed() {
        // When opened with data and a network is connected, back opens SplashActivity and finishes
        // this activity instead of the default back navigation.
        if (mData != null) {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                startActivity(new Intent(getApplicationContext(), SplashActivity.class));
                finish();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mData = getIntent().getData();
        // The dialog only asks; layout setup below continues at once, and the permission request
        // fires only when the user taps OK.
        if (!checkPermissions()) {
            DialogUtils.createDialog(this, R.string.location_permission, R.string.dialog_ok,
                    (dialog, which) -> {
                        String[] perms = {android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION};
                        ActivityCompat.requestPermissions(ConnectWifiActivity.this, perms, REQUEST_PERMISSION_LOCATION);
                    }).show();
        }

        mTvWifi = findViewById(R.id.tv_wifi_message);
        tv_notice = findViewById(R.id.tv_notice);
        mBtWifi = findViewById(R.id.bt_wifi);
        setTitle(R.string.wifi_toolbar);
        showHideButtonNotification(false);
        showHideButtonSearch(false);
        // selected_mall holds MallData as JSON; with nothing saved, a fixed default name is used.
        String dataMallSelected = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null);
        if (dataMallSelected == null) {
            mallName = "Example Plaza";
        } else {
            MallData mallData = GsonHelper.fromJson(MallData.class, dataMallSelected);
            // Language comes from lang_code, then language_key, then the device locale; for
            // example, with lang_code missing and language_key "VI", equalsIgnoreCase matches and
            // the Vietnamese name is chosen, anything else picks nameEn.
            String lang = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
            if (lang == null) {
                lang = SharedPreferencesUtil.getInstance().preferences.getString("language_key", Locale.getDefault().getLanguage());
            }
            if (lang.equalsIgnoreCase("vi")) {
                mallName = mallData.name;
            } else {
                mallName = mallData.nameEn;
            }
        }
        tv_notice.setText(String.format(getString(R.string.wifi_comment), mallName));
        mTvWifi.setText(String.format(getString(R.string.wifi_body), mallName));
        mBtWifi.setOnClickListener(view -> checkAndConnect());
    }

    private void checkAndConnect() {
        // Checks run in order: permissions, GPS, then connect; a failing check returns without
        // connecting, so the user must tap the button again afterwards.
        if (!checkPermissions()) {
            // Check permission location
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_LOCATION);
            return;
        } else {
            if (!checkLocationService()) {
                // The dialog only opens location settings; the connection is not retried
                // automatically on return.
                DialogUtils.createDialog(this, R.string.location_permission, R.string.dialog_ok,
                        (dialog, which) -> {
                            Intent intent;
                            intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }).show();
                return;
            } else {
                connectToWifi();
            }
        }
    }


    /**
     * WifiInfo reports the SSID wrapped in double quotes, so they are stripped before comparing
     * with the resource; for example "\"Guest\"" becomes Guest.
     */
    public String getSSID() {
        WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        String ssid = wifiInfo.getSSID();
        ssid = ssid.replace("\"", "");
        return ssid;
    }

    private void checkResult(boolean isFirst) {
        mService = RetrofitClient.getRetrofit().create(IConnectWifiService.class);
        Call<String> call = mService.connectRaset("http://mboxstatus.net/logout.php");
        // Both the response and the failure branch start TaskConnect, so the portal login runs
        // whatever this first request returns.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                new TaskConnect().execute();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                String msg = t.getMessage();
                new TaskConnect().execute();
            }
        });
    }

    /**
     * Shows the progress dialog, which only showDialogSuccessful hides again.
     */
    private void connectToWifi() {
        DialogUtils.showProgress(this, true);
        String name = getSSID();
        String ssid = getString(R.string.network_ssid);
        // Already on the target network: skip joining and go straight to the portal steps.
        if (name.equals(ssid)) {
            checkResult(true);
            return;
        }
        WifiUtils wifiConnector = new WifiUtils(this);
        wifiConnector.ssid = getString(R.string.network_ssid);
        wifiConnector.password = getString(R.string.network_pass);
        // Time limit, in milliseconds, for the library's connection attempt.
        wifiConnector.timeoutMillis = 15000L;
        wifiConnector.connectionListener = new ConnectionSuccessListener() {
            @Override
            public void success() {
                // Handler() posts to the calling thread's looper; checkResult runs 5000 ms after
                // the library reports success.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkResult(true);
                    }
                }, 5000);
            }
        };
        // Enable Wi-Fi before connecting, re-registering the state receiver if needed
        WifiStateReceiver stateReceiver = wifiConnector.wifiStateReceiver;
        // Unregisters this connector's state, scan and connection receivers before the enable step
        // registers the state receiver again.
        ConnectorUtils.unregisterReceiver(this, stateReceiver);
        ConnectorUtils.unregisterReceiver(this, wifiConnector.scanReceiver);
        ConnectorUtils.unregisterReceiver(this, wifiConnector.connectionReceiver);
        WifiManager wifiManager = wifiConnector.wifiManager;
        // Wi-Fi already on: hand off to stateCallback as if Wi-Fi had just been enabled.
        if (wifiManager.isWifiEnabled()) {
            wifiConnector.stateCallback.onWifiEnabled();
            return;
        }
        // If the enable request is accepted, the state receiver waits for the WIFI_STATE_CHANGED
        // broadcast before continuing.
        if (wifiManager.setWifiEnabled(true)) {
            ConnectorUtils.registerReceiver(this, stateReceiver, new IntentFilter("android.net.wifi.WIFI_STATE_CHANGED"));
            return;
        }
        // Enabling was refused: report result code 1 through the library's resultCallback and log
        // it.
        wifiConnector.resultCallback.onResult(1);
        WifiUtils.log("COULDN'T ENABLE WIFI");
    }

    /**
     * Hides the progress dialog and builds the custom result dialog; isConnect picks the success
     * or failure icon, title, body and button label. It touches views, so TaskConnect posts it to
     * the UI thread from background code.
     */
    private void showDialogSuccessful(boolean isConnect) {
        DialogUtils.showProgress(this, false);
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.dialog_wifi_activity, null);
        CircleImageView civIcon;
        TextView tvTitle;
        TextView tvBody;
        Button btJoin;
        civIcon = mView.findViewById(R.id.civ_dialog_wifi);
        tvTitle = mView.findViewById(R.id.tv_dialog_wifi_title);
        tvBody = mView.findViewById(R.id.tv_dialog_wifi_body);
        btJoin = mView.findViewById(R.id.bt_dialog_wifi);
        if (isConnect) {
            civIcon.setImageResource(R.drawable.ic_wifi_success);
            tvTitle.setText(R.string.wifi_success_title);
            tvBody.setText(String.format(getString(R.string.wifi_success), mallName));
            btJoin.setText(R.string.done);
        } else {
            civIcon.setImageResource(R.drawable.ic_wifi_failed);
            tvTitle.setText(R.string.wifi_failed_title);
            tvBody.setText(String.format(getString(R.string.wifi_failed), mallName));
            btJoin.setText(R.string.dialog_close);
        }
        builder.setView(mView);
        final AlertDialog dialog = builder.create();
        // The result is OK whenever any network is connected, even after a failure; only on
        // success does it also call onBackPressed, which goes to SplashActivity when mData is set.
        // Otherwise the result is CANCELED.
        btJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    setResult(Activity.RESULT_OK);
                    if (isConnect) {
                        onBackPressed();
                    }
                } else {
                    setResult(Activity.RESULT_CANCELED);
                }
            }
        });
        // A transparent window background means only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * The probe and the step-one parsing run in doInBackground on a worker thread; the later
     * requests are asynchronous Retrofit calls whose callbacks arrive on the main thread.
     * onPreExecute and onPostExecute only call super.
     */
    public class TaskConnect extends AsyncTask<Void, Void, Void> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... params) {
            HttpURLConnection con = null;
            try {
                // The code treats a 200 from this plain HTTP page on the target SSID as already
                // online; otherwise the body is parsed as the portal's login page.
                String URL = "http://www.neverssl.com";
                URL url = new URL(URL);
                con = (HttpURLConnection) url.openConnection();
                // Only a read timeout of 5 seconds is set; the connect timeout keeps its default.
                con.setReadTimeout(5 * 1000);
                con.addRequestProperty("Accept-Language", "en-US,en;q=0.8");
                con.addRequestProperty("User-Agent", "Mozilla");
                con.addRequestProperty("Referer", "google.com");
                // Reads the whole body in 2048-byte chunks into a growing buffer; toString decodes
                // with the platform default charset.
                final byte[] content = new byte[2048];
                InputStream in = con.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                int responseCodeWord;
                while ((responseCodeWord = in.read(content, 0, content.length)) != -1) {
                    out.write(content, 0, responseCodeWord);
                }
                String strResponse = out.toString();
                // Success needs both a 200 and the current SSID matching; a 200 on another network
                // falls through to portal parsing.
                if (con.getResponseCode() == 200 && getSSID().equals(getString(R.string.network_ssid))) {
                    // Posting through the button's view runs the dialog code on the UI thread.
                    mBtWifi.post(new Runnable() {
                        @Override
                        public void run() {
                            showDialogSuccessful(true);
                        }
                    });
                } else {
                    int responseCode = con.getResponseCode();

                    // get redirect url from "location" header field
                    String newUrl = con.getHeaderField("Location");
                    // Takes the text between the last LoginURL open and close tags; for example
                    // "<LoginURL>A?x=1&amp;y=2</LoginURL>" gives "A?x=1&amp;y=2", removing "amp;"
                    // gives "A?x=1&y=2", and authen is then appended.
                    int start = strResponse.lastIndexOf(tagStep1_Open) + tagStep1_Open.length();
                    int end = strResponse.lastIndexOf(tagStep1_Close);
                    String oldUrlReplace = strResponse.substring(start, end);
                    String newUrlReplace = oldUrlReplace.replace("amp;", "");
                    newUrlReplace += authen;
                    // Closed here once the body is parsed; finally calls disconnect again on every
                    // path.
                    con.disconnect();

                    // Step one sends the login URL; each later step starts only after a 200 from
                    // the previous one.
                    mService = RetrofitClient.getRetrofit().create(IConnectWifiService.class);
                    Call<String> callStep1 = mService.connectRaset(newUrlReplace);
                    callStep1.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                // Any non-200 status in this chain shows the failure dialog at
                                // once.
                                if (response.code() == 200) {
                                    String xml1 = response.toString();
                                    String body = response.body();
                                    // Step two: the text between the last LoginResultsURL tags
                                    // becomes url3.
                                    int start = body.lastIndexOf(tagStep2_Open) + tagStep2_Open.length();
                                    int end = body.lastIndexOf(tagStep2_Close);
                                    url3 = body.substring(start, end);
                                    mService.connectRaset(url3).enqueue(new Callback<String>() {
                                        @Override
                                        public void onResponse(Call<String> call, Response<String> response) {
                                            int code2 = response.code();
                                            if (code2 == 200) {
                                                String xml2 = response.body();
                                                // Step three first narrows the body to the head
                                                // section, then takes the text from after the last
                                                // ";url=" up to the last double quote; for example a
                                                // head containing content="0;url=B" gives url4 = B.
                                                int start = xml2.lastIndexOf(tag_Head) + tag_Head.length();
                                                int end = xml2.lastIndexOf(tag_Head_Close);
                                                xml2 = xml2.substring(start, end);
                                                int start2 = xml2.lastIndexOf(tagUrl) + tagUrl.length();
                                                int end2 = xml2.lastIndexOf("\"");
                                                url4 = xml2.substring(start2, end2);
                                                mService.connectRaset(url4).enqueue(new Callback<String>() {
                                                    @Override
                                                    public void onResponse(Call<String> call, Response<String> response) {
                                                        String xml3 = response.body();
                                                        // The final request's status code alone decides
                                                        // success or failure.
                                                        if (response.code() == 200) {
                                                            showDialogSuccessful(true);
                                                        } else {
                                                            showDialogSuccessful(false);
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<String> call, Throwable t) {
                                                        showDialogSuccessful(false);
                                                    }
                                                });
                                            } else {
                                                showDialogSuccessful(false);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<String> call, Throwable t) {
                                            showDialogSuccessful(false);
                                        }
                                    });
                                } else {
                                    showDialogSuccessful(false);
                                }
                            } catch (Exception e) {
                                // Parsing errors in the callback, such as a missing marker making
                                // substring throw, end in the failure dialog posted to the button.
                                String msg = e.getMessage();
                                if (mBtWifi != null) {
                                    mBtWifi.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            showDialogSuccessful(false);
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            showDialogSuccessful(false);
                        }
                    });
                }
            } catch (Exception e) {
                // Any exception from the probe or step-one parsing posts the failure dialog,
                // guarded against the button reference being null.
                if (mBtWifi != null) {
                    mBtWifi.post(new Runnable() {
                        @Override
                        public void run() {
                            showDialogSuccessful(false);
                        }
                    });
                }
            } finally {
                // Releases the probe connection on every path, including after exceptions.
                if (con != null) {
                    con.disconnect();
                }
            }
            // Nothing is returned; results reach the user only through posted runnables and
            // Retrofit callbacks.
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
