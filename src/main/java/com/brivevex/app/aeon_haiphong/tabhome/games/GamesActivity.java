/*
 * Hosts a mall mini-game in a WebView and turns the page's special links into native app actions.
 * startGameActivity either opens this activity or hands off to an external game app. onCreate then
 * builds the game URL from stored user, mall, language and screen-size values, or, for the
 * QR-driven schema, asks the user to scan or upload a code instead. AppWebViewClient intercepts
 * special URLs to jump to home tabs, vouchers, the scanner or an image download. onActivityResult
 * feeds scanner and upload results back into the WebView, using the schema field from onCreate to
 * decide how each result becomes the next URL.
 */
package com.brivevex.app.aeon_haiphong.tabhome.games;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.Logger;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.SimpleScannerActivity;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.screen_evoucher.view.VoucherActivity;
import com.brivevex.app.ui.feature.screen_select_location.MallData;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GamesActivity extends BaseActivity {

    /**
     * Public static flags, so they outlive this activity; each is set to true just before
     * HomeActivity is brought to the front from a game link, and nothing in this class sets them
     * back to false.
     */
    public static boolean isBackHome;
    public static boolean isOpenStore;
    public static boolean isOpenNew;
    public static boolean isOpenEvent;
    public static boolean isOpenPromotion;
    /**
     * Intent extra key for the game link; onCreate reads it as the base URL and onActivityResult
     * reads it to compare hosts.
     */
    public static final String LINK_GAME = "link_game";
    /**
     * The URL loaded on creation; for schemas other than the QR-driven one, scan and upload
     * results are appended to it as extra query parameters.
     */
    private String gameURL;
    /**
     * Schema passed as "game_schema", kept so onActivityResult can tell whether the QR-driven flow
     * is active.
     */
    private String schema;
    /**
     * Request codes that tell the scanner and upload results apart in onActivityResult.
     */
    public static final int REQUEST_QR_CODE = 23466;
    public static final int REQUEST_UPLOAD_QR_CODE = 23467;

    /**
     * Logs the games screen event on every call, then acts on isEnabledGame: 1 and 4 open this
     * activity, 3 launches an external app through StringUtils.openGame, and any other value does
     * nothing further.
     */
    public static void startGameActivity(Context activity, String urlGame, int isEnabledGame, String packageName, String schemaGA) {

        final GAManager mGAManager = new GAManager(activity);
        mGAManager.logEvent(MallEvents.GAMES_SCREEN);

        switch (isEnabledGame) {
            case 1:
            case 4: {
                Intent intent = new Intent(activity, GamesActivity.class);
                // With a null urlGame no extras are added, so getExtras returns null in onCreate
                // and the default minigame URL with the generated token is used.
                if (urlGame != null) {
                    intent.putExtra(LINK_GAME, urlGame);
                    intent.putExtra("game_schema", schemaGA);
                }
                activity.startActivity(intent);
                break;
            }
            case 3:
                try {
                    // Query string for the external game, built by plain concatenation from stored
                    // id, name and access token, e.g. "id=42&user_name=Test&token=abc".
                    String params = "id=" + SharedPreferencesUtil.getInstance().getInt("user_id", 0)
                            + "&user_name=" + SharedPreferencesUtil.getInstance().getString("full_name", "")
                            + "&token=" + SharedPreferencesUtil.getInstance().getString("access_token", null);
                    StringUtils.openGame(AeonApplication.getContext(), packageName, params, schemaGA);
                } catch (Exception e) {
                    Logger.e("xxxxxx game rro" + e.getMessage());
                }

                break;
            default:
                break;
        }

    }

    WebView wvContent;

    ImageButton ibBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set animation when the activity is opening.
        overridePendingTransition(R.anim.h_fragment_enter, R.anim.h_fragment_exit);

        wvContent = findViewById(R.id.wvContent);

        ibBack = findViewById(R.id.toolbar_back);
        // The toolbar back button goes through onBackPressed, the same path as the system back
        // key.
        ibBack.setOnClickListener(view -> onBackPressed());

        setTitle(R.string.tab_game);

        setTitleBold(false);

        showToolbar();

        // Full display size in pixels, passed to the game as the width and height query
        // parameters.
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        int height = displayMetrics
                .heightPixels;

        int width = displayMetrics
                .widthPixels;

        // Settings are applied before loadUrl below so the first page already runs with them.
        wvContent.getSettings().setJavaScriptEnabled(true);
        wvContent.getSettings().setAllowContentAccess(true);
        wvContent.getSettings().setDomStorageEnabled(true);

        final int userId = SharedPreferencesUtil.getInstance().getInt("user_id", 0);
        // Default token from the shared app credentials, replaced below for specific mall ids.
        String token = StringUtils.generateAppTokenForMalls(userId, "DEFAULT_APP_ID", "DEFAULT_APP_SECRET");
        // The selected mall is read from the JSON stored under "selected_mall"; its id is sent to
        // the game as id_mall.
        final MallData mallData = new Gson().fromJson(SharedPreferencesUtil.getInstance().getString("selected_mall", ""), MallData.class);
        final int mallId = mallData.id;
        // some malls use their own app credentials for the game token
        switch (mallId) {
            // Only ids 16 and 9 switch credentials; every other id keeps the default token.
            case 16:
                token = StringUtils.generateAppTokenForMalls(userId, "MALL_16_APP_ID", "MALL_16_APP_SECRET");
                break;
            case 9:
                token = StringUtils.generateAppTokenForMalls(userId, "MALL_9_APP_ID", "MALL_9_APP_SECRET");
                break;
            default:
                break;
        }
        // Language falls back in order: "lang_code", then "language_key", then the device
        // language.
        final String keyLanguage = SharedPreferencesUtil.getInstance().getString("lang_code", null) != null ? SharedPreferencesUtil.getInstance().getString("lang_code", null) :
                SharedPreferencesUtil.getInstance().getString("language_key", Locale.getDefault().getLanguage());
        // This local access token is only sent by the lucky-wheel branch, as user_token.
        final String accessToken = SharedPreferencesUtil.getInstance().getString("access_token", null);
        Bundle bundle = getIntent().getExtras();
        // No extras at all means the default minigame host, carrying the generated token rather
        // than the access token.
        if (bundle == null) {
            gameURL = "http://minigame.example" + "?token=" + token + "&id=" + userId + "&id_mall=" + mallId + "&width=" + width + "&height=" + height;
        } else {
            schema = bundle.getString("game_schema", null);
            // Tree game, matched ignoring case: user, mall, size and name are appended through
            // Uri.Builder, which encodes each value, and no token is added.
            if (!StringUtils.isNullOrEmplty(schema) && "hadong_treegame".equalsIgnoreCase(schema)) {
                final GAManager mGAManager = new GAManager(this);
                mGAManager.logEvent(MallEvents.GAME_HADO_GREEN_FOREST);
                String name = SharedPreferencesUtil.getInstance().getString("full_name", "");
                // If LINK_GAME is missing, the default minigame address is used as the base.
                gameURL = bundle.getString(LINK_GAME, "http://minigame.example");
                Uri uri = Uri.parse(gameURL).buildUpon()
                        .appendQueryParameter("user", "" + userId)
                        .appendQueryParameter("id_mall", "" + mallId)
                        .appendQueryParameter("width", "" + width)
                        .appendQueryParameter("height", "" + height)
                        .appendQueryParameter("username", name)
                        .build();
                gameURL = uri.toString();
            } else if (!StringUtils.isNullOrEmplty(schema) && "hadong_rotategame".equalsIgnoreCase(schema)) {
                // Lucky wheel: the same parameters as the tree game plus user_token and lang.
                final GAManager mGAManager = new GAManager(this);
                mGAManager.logEvent(MallEvents.GAME_LUCKY_WHEEL);
                String name = SharedPreferencesUtil.getInstance().getString("full_name", "");
                gameURL = bundle.getString(LINK_GAME, "http://minigame.example");
                Uri uri = Uri.parse(gameURL).buildUpon()
                        .appendQueryParameter("user", "" + userId)
                        .appendQueryParameter("id_mall", "" + mallId)
                        .appendQueryParameter("width", "" + width)
                        .appendQueryParameter("height", "" + height)
                        .appendQueryParameter("username", name)
                        .appendQueryParameter("user_token", accessToken)
                        .appendQueryParameter("lang", keyLanguage)
                        .build();
                gameURL = uri.toString();
            } else if (!StringUtils.isNullOrEmplty(schema) && "binhduong_blackfriday".equals(schema)) {
                // Black-friday schema, matched case-sensitively: gameURL is not built here; the
                // dialog lets the user scan or upload a code, and onActivityResult loads the
                // resulting URL.
                final OptionChooseQrCodeDialog optionChooseQrCodeDialog = new OptionChooseQrCodeDialog();
                optionChooseQrCodeDialog.setOnChooseOptionQrListener(new OnChooseOptionQrListener() {
                    @Override
                    public void onScanQr() {
                        Intent intent = new Intent(GamesActivity.this, SimpleScannerActivity.class);
                        startActivityForResult(intent, REQUEST_QR_CODE);
                    }

                    @Override
                    public void onUploadQr() {
                        Intent intent = new Intent(GamesActivity.this, UploadQRCodeActivity.class);
                        startActivityForResult(intent, REQUEST_UPLOAD_QR_CODE);
                    }

                    @Override
                    public void onDismiss() {
                        // Dismissing the dialog without a choice closes the activity.
                        GamesActivity.this.finish();
                    }
                });
                optionChooseQrCodeDialog.show(getSupportFragmentManager(), "OptionChooseQrCodeDialog");
            } else {
                // Any other schema: the stored link gets a query string starting with "?" that
                // carries the generated token, user, mall and size.
                gameURL = bundle.getString(LINK_GAME, "http://minigame.example") + "?token=" + token + "&id=" + userId + "&id_mall=" + mallId + "&width=" + width + "&height=" + height;
            }

        }

        // The client is set before loading so that links and redirects from the first page are
        // routed through it.
        wvContent.setWebViewClient(new AppWebViewClient());
        // Clearing the cache, disk files included, makes the game page load from the network each
        // time the activity opens.
        wvContent.clearCache(true);
        wvContent.loadUrl(gameURL);

        // This event is logged for every game opened here, whatever the schema.
        final GAManager mGAManager = new GAManager(this);
        mGAManager.logEvent(MallEvents.GAME_LUCKY_WHEEL_WEB);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate, so the toolbar shown there ends up hidden while the game
        // is visible, and again after returning from the scanner or upload screens.
        hideToolbar();
    }

    /**
     * Maps special URLs from the game page to native navigation; anything not matched is loaded
     * into the same WebView.
     */
    public class AppWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("ahihi", "shouldOverrideUrlLoading: " + url);
            // While finishing, returning false leaves the URL to the WebView's default handling
            // instead of starting new screens.
            if (isFinishing()) return false;
            Logger.e("xxxx url " + url);
            // These first three checks are prefix matches and accept any path or query after the
            // host, while the later planttree and QR links must match the whole URL, ignoring
            // case.
            if (url.startsWith("https://homepage.com")) {
                onBackPressed();
            } else if (url.startsWith("https://e-voucher.com")) {
                onBackPressed();
                // Voucher and all-promotions links close this screen and then send an in-process
                // local broadcast that other parts of the app can receive.
                Intent intent = new Intent("NAVIGATE_TO_MY_VOUCHER");
                LocalBroadcastManager.getInstance(GamesActivity.this).sendBroadcast(intent);
            } else if (url.startsWith("https://all-e-voucher.com")) {
                onBackPressed();
                Intent intent = new Intent("view_all_promotion");
                LocalBroadcastManager.getInstance(GamesActivity.this).sendBroadcast(intent);
            } else if ("https://planttree.example/direct/toLikeStoreTab".equalsIgnoreCase(url)) {
                // Each tab link sets its static flag first, brings an existing HomeActivity to the
                // front rather than creating a new one, and then closes this screen.
                isOpenStore = true;
                Intent intent = new Intent(GamesActivity.this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                onBackPressed();
            } else if ("https://planttree.example/direct/toReadNewsTab".equalsIgnoreCase(url)) {
                isOpenNew = true;
                Intent intent = new Intent(GamesActivity.this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                onBackPressed();
            } else if ("https://planttree.example/direct/toEventTab".equalsIgnoreCase(url)) {
                isOpenEvent = true;
                Intent intent = new Intent(GamesActivity.this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                onBackPressed();
            } else if ("https://planttree.example/direct/toPromotionTab".equalsIgnoreCase(url)) {
                isOpenPromotion = true;
                Intent intent = new Intent(GamesActivity.this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                onBackPressed();
            } else if ("https://planttree.example/direct/quit".equalsIgnoreCase(url)) {
                isBackHome = true;
                Intent intent = new Intent(GamesActivity.this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                onBackPressed();
            } else if ("https://planttree.example/direct/toEvoucherTab".equalsIgnoreCase(url)) {
                // Voucher, member and collect-point links close this screen first and then start
                // the target; member and collect-point tell HomeActivity what to show through the
                // intent action.
                onBackPressed();
                Intent intent = new Intent(GamesActivity.this, VoucherActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            } else if ("https://planttree.example/direct/toMemberTab".equalsIgnoreCase(url)) {
                onBackPressed();
                Intent intent = new Intent(GamesActivity.this, HomeActivity.class);
                intent.setAction("ACTION_REGISTER_REWARDS");
                startActivity(intent);
            } else if ("https://planttree.example/direct/toCollectPointTab".equalsIgnoreCase(url)) {
                onBackPressed();
                Intent intent = new Intent(GamesActivity.this, HomeActivity.class);
                intent.setAction("ACTION_EARN_COIN");
                startActivity(intent);
            } else if ("https://qr-code.com/".equalsIgnoreCase(url)) {
                // Scanner and upload screens start for a result, which onActivityResult handles by
                // these request codes.
                Intent intent = new Intent(GamesActivity.this, SimpleScannerActivity.class);
                startActivityForResult(intent, REQUEST_QR_CODE);
            } else if ("https://upload-qr-code.com/".equalsIgnoreCase(url)) {
                Intent intent = new Intent(GamesActivity.this, UploadQRCodeActivity.class);
                startActivityForResult(intent, REQUEST_UPLOAD_QR_CODE);
            } else if (url.startsWith("download://")) {
                url = url.replace("download://", "");

                // Glide loads the image asynchronously and calls onResourceReady with the bitmap,
                // which is saved under "QR Game" plus the current time in milliseconds.
                CustomTarget target = new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        saveMediaToStorage(resource, GamesActivity.this, "QR Game" + System.currentTimeMillis() + ".jpg");
                    }

                    // Nothing keeps the bitmap after saving, so there is nothing to release here.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                };
                Glide.with(GamesActivity.this).asBitmap().load(url).into(target);
            } else {
                // Unmatched URLs stay inside this WebView instead of opening an external browser.
                wvContent.loadUrl(url);
            }
            // Every path that reaches here reports the URL as handled, so the WebView never
            // navigates on its own.
            return true;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_games;
    }

    @Override
    public void finish() {
        // Calling overridePendingTransition after super.finish applies the reverse animation to
        // this exit, matching the enter animation set in onCreate.
        super.finish();
        // set animation when the activity is backing.
        overridePendingTransition(R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
    }

    /**
     * Writes the bitmap as JPEG at quality 80 into the shared Pictures folder and shows a toast;
     * if no output stream can be opened it returns silently without a toast.
     */
    public static void saveMediaToStorage(Bitmap bitmap, Context context, String filename) {
        OutputStream fos = null;
        // Android 10 and later: the image is inserted through MediaStore with a relative Pictures
        // path, so no direct file path is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

            Uri imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            try {
                fos = context.getContentResolver().openOutputStream(imageUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // Older versions write straight to the public Pictures directory as a plain file.
            String imagesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).getAbsolutePath();
            File image = new File(imagesDir, filename);

            try {
                fos = new FileOutputStream(image);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (fos == null) return;
        // The stream is closed after compressing; a close failure is only printed, and the toast
        // still appears.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Toast.makeText(context, "\"" + "Saved QR code to PICTURES folder" + "\"", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a download dialog with the image URL passed as the "URL_IMAGE" argument and saves the
     * bitmap it returns, skipping a null one.
     */
    private void showDialogDownloadImage(String urlImage) {
        final DownloadImageDialog downloadImageDialog = new DownloadImageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("URL_IMAGE", urlImage);
        downloadImageDialog.setArguments(bundle);
        downloadImageDialog.setOnDownloadImageListener(new OnDownloadImageListener() {
            @Override
            public void onClickDownload(Bitmap resource, String uriImage) {
                if (resource != null) {
                    saveMediaToStorage(resource, GamesActivity.this, "QR Game" + System.currentTimeMillis() + ".jpg");
                }

            }
        });
        downloadImageDialog.show(getSupportFragmentManager(), "OptionChooseQrCodeDialog");
    }

    /**
     * Feeds scanner and upload results back into the game; for the black-friday schema a cancelled
     * or failed result closes the activity, since that flow loads no game page of its own.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check which request we're responding to
        if (requestCode == REQUEST_QR_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // An empty or missing code is ignored, leaving the current page as it is.
            String resultQRCode = data.getStringExtra("RESULT_QR_CODE");
            if (TextUtils.isEmpty(resultQRCode)) return;
            // Black-friday: the scanned code is treated as a URL and loaded directly, with ptl=adr
            // added.
            if (!StringUtils.isNullOrEmplty(schema) && "binhduong_blackfriday".equals(schema)) {
                try {
                    Map<Object, Object> parameters = new HashMap<>();
                    parameters.put("ptl", "adr");
                    final String accessToken = SharedPreferencesUtil.getInstance().getString("access_token", null);
                    // The token goes only to the game's own host, never to another site a code names.
                    if (!TextUtils.isEmpty(accessToken) && TextUtils.equals(Uri.parse(resultQRCode).getHost(),
                            Uri.parse(getIntent().getStringExtra(LINK_GAME)).getHost())) {
                        parameters.put("jwt", accessToken);
                    }
                    String resultUrl = addQueryStringToUrlString(resultQRCode, parameters);
                    wvContent.loadUrl(resultUrl);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                Map<Object, Object> parameters = new HashMap<>();
                parameters.put("qr", resultQRCode);
                try {
                    String resultUrl = addQueryStringToUrlString(gameURL, parameters);
                    wvContent.loadUrl(resultUrl);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == REQUEST_UPLOAD_QR_CODE && resultCode == Activity.RESULT_OK && data != null) {
            String resultUpdateQR = data.getStringExtra("RESULT_UPLOAD_QR_CODE");
            if (TextUtils.isEmpty(resultUpdateQR)) return;

            // Same handling as a scanned code, with the upload result in place of the scan.
            if (!StringUtils.isNullOrEmplty(schema) && "binhduong_blackfriday".equals(schema)) {
                try {
                    Map<Object, Object> parameters = new HashMap<>();
                    parameters.put("ptl", "adr");
                    final String accessToken = SharedPreferencesUtil.getInstance().getString("access_token", null);
                    // The token goes only to the game's own host, never to another site a code names.
                    if (!TextUtils.isEmpty(accessToken) && TextUtils.equals(Uri.parse(resultUpdateQR).getHost(),
                            Uri.parse(getIntent().getStringExtra(LINK_GAME)).getHost())) {
                        parameters.put("jwt", accessToken);
                    }
                    String resultUrl = addQueryStringToUrlString(resultUpdateQR, parameters);
                    wvContent.loadUrl(resultUrl);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                Map<Object, Object> parameters = new HashMap<>();
                // Other schemas pass the upload result to the game as the "up" parameter.
                parameters.put("up", TextUtils.isEmpty(resultUpdateQR) ? "error" : resultUpdateQR);
                try {
                    String resultUrl = addQueryStringToUrlString(gameURL, parameters);
                    wvContent.loadUrl(resultUrl);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Covers both cancelled results and unknown request codes.
            if (!StringUtils.isNullOrEmplty(schema) && "binhduong_blackfriday".equals(schema)) {
                finish();
            }
        }
    }

    /**
     * Appends each entry as an encoded key=value pair, starting with "?" if the URL has none yet
     * and "&" otherwise; null parameters return the URL unchanged.
     */
    String addQueryStringToUrlString(String urlString, final Map<Object, Object> parameters) throws UnsupportedEncodingException {
        if (parameters == null) {
            return urlString;
        }

        StringBuilder urlStringBuilder = new StringBuilder(urlString);
        for (Map.Entry<Object, Object> parameter : parameters.entrySet()) {
            // URLEncoder uses form encoding, so spaces become "+" and any "&", "=" or "?" inside a
            // key or value is escaped and cannot split the query.
            final String encodedKey = URLEncoder.encode(parameter.getKey().toString(), "UTF-8");
            final String encodedValue = URLEncoder.encode(parameter.getValue().toString(), "UTF-8");

            // The check runs for each entry, so every pair after the first uses "&"; HashMap
            // iteration decides the order, so ptl and jwt may come out either way round.
            if (!urlStringBuilder.toString().contains("?")) {
                urlStringBuilder.append("?");
                urlStringBuilder.append(encodedKey);
                urlStringBuilder.append("=");
                urlStringBuilder.append(encodedValue);
            } else {
                urlStringBuilder.append("&");
                urlStringBuilder.append(encodedKey);
                urlStringBuilder.append("=");
                urlStringBuilder.append(encodedValue);
            }
        }

        String stringUrl = urlStringBuilder.toString();
        return stringUrl;

    }
}
