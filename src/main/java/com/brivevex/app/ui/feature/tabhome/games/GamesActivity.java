/*
 * Runs a web mini game inside a WebView and connects the game's navigation requests to native
 * screens. onCreate reads the user id, selected mall, language and access token from shared
 * preferences. It then builds the game URL from the "game_schema" extra and loads it. The inner
 * WebViewClient intercepts special URLs to close the screen, return to HomeActivity, open QR
 * scanning or upload, or save images. Scan and upload results come back through onActivityResult,
 * which appends them as query parameters with addQueryStringToUrlString and reloads the WebView.
 */
package com.brivevex.app.ui.feature.tabhome.games;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.SimpleScannerActivity;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.common.utils.TrackingScreen;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.screen_evoucher.view.VoucherActivity;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.tabhome.DialogUpdateProfile;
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

    WebView wvContent;
    ImageButton ibBack;
    /**
     * The URL loaded at start. It is also the base that scan and upload results are appended to,
     * and onBackPressed checks it for "/quiz-game". It stays null unless one of the tree, rotate
     * or quiz schemas matched in onCreate.
     */
    private String gameURL;
    /**
     * Both come from intent extras. schema picks the URL-building branch in onCreate and the
     * result handling in onActivityResult, and campaignId is sent as campaign_id.
     */
    private String campaignId, schema;
    /**
     * Extra key for the game link, written by startGameActivity and read in onCreate.
     */
    public static final String LINK_GAME = "link_game";

    /**
     * One static flag per destination, set to true just before the WebView client brings
     * HomeActivity to the front. This class only ever sets them to true and never clears them.
     */
    public static boolean isOpenStore = false;
    public static boolean isOpenEvent = false;
    public static boolean isOpenNew = false;
    public static boolean isOpenPromotion = false;
    public static boolean isBackHome = false;

    /**
     * Request codes for the scanner and upload screens; onActivityResult matches on them.
     */
    public static final int REQUEST_QR_CODE = 23466;
    public static final int REQUEST_UPLOAD_QR_CODE = 23467;

    @Override
    public int getContentView() {
        return R.layout.activity_games;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This enter animation pairs with the pop animation applied in finish.
        overridePendingTransition(R.anim.h_fragment_enter, R.anim.h_fragment_exit);
        wvContent = findViewById(R.id.wvContent);
        ibBack = findViewById(R.id.toolbar_back);
        ibBack.setOnClickListener(view -> onBackButtonClick(view));
        setTitle(R.string.tab_game);
        setTitleBold(false);
        showToolbar();

        // The screen size in pixels is sent as width and height by the tree and rotate game
        // branches.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);


        // The game page needs JavaScript, DOM storage, and media that can autoplay without a tap.
        wvContent.getSettings().setJavaScriptEnabled(true);
        wvContent.getSettings().setAllowContentAccess(true);
        wvContent.getSettings().setDomStorageEnabled(true);
        wvContent.getSettings().setMediaPlaybackRequiresUserGesture(false);
        SharedPreferences preferences = SharedPreferencesUtil.getInstance().preferences;
        int userId = preferences.getInt("user_id", 0);
        // The selected mall is stored as JSON under "selected_mall"; only its id is used, as the
        // id_mall parameter.
        MallData selectedMall = new Gson().fromJson(preferences.getString("selected_mall", ""), MallData.class);
        int idMall = selectedMall.id;
        // The language is taken from "lang_code" when set, else from "language_key", else from the
        // device's default language code.
        String appLangCode = SharedPreferencesUtil.getInstance().preferences
                                   .getString("lang_code", null) != null ?
                             SharedPreferencesUtil.getInstance().preferences
                                                        .getString("lang_code", null) :
                             SharedPreferencesUtil.getInstance().preferences
                                                        .getString("language_key",
                                                                   Locale.getDefault().getLanguage());
        // The access token may be null. It is sent as user_token or token in the branches below.
        String userToken = SharedPreferencesUtil.getInstance().preferences
                                       .getString("access_token", null) ;

        // Without extras, no branch runs and schema stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            schema = bundle.getString("game_schema", null);
            campaignId = bundle.getString("campaign_id", null);
            if (!StringUtils.isNullOrEmpty(schema) && "hadong_treegame".equalsIgnoreCase(schema)) {
                new GAManager(this).trackEvent(MallEvents.gameHadoRungXanhScreen);
                FenvalorManager.trackPlayMiniGame("HADO GREEN FOREST");
                String fullname = preferences.getString("full_name", "");
                gameURL = bundle.getString(LINK_GAME, "http://minigame.example");
                Uri uri = Uri.parse(gameURL);
                Uri uriBuilder = uri.buildUpon()
                        .appendQueryParameter("user", userId + "")
                        .appendQueryParameter("id_mall", idMall + "")
                        .appendQueryParameter("width", metrics.widthPixels + "")
                        .appendQueryParameter("height", metrics.heightPixels + "")
                        .appendQueryParameter("username", fullname)
                        .build();
                gameURL = uriBuilder.toString();
            } else if (!StringUtils.isNullOrEmpty(schema) && "hadong_rotategame".equalsIgnoreCase(schema)) {
                new GAManager(this).trackEvent(MallEvents.gameLuckyWheelScreen);
                FenvalorManager.trackSpinLuckyWheel();
                String fullname = preferences.getString("full_name", "");
                gameURL = bundle.getString(LINK_GAME, "http://minigame.example");
                Uri uri = Uri.parse(gameURL);
                Uri uriBuilder = uri.buildUpon()
                        .appendQueryParameter("user", userId + "")
                        .appendQueryParameter("id_mall", idMall + "")
                        .appendQueryParameter("width", metrics.widthPixels + "")
                        .appendQueryParameter("height", metrics.heightPixels + "")
                        .appendQueryParameter("username", fullname)
                        .appendQueryParameter("user_token", userToken)
                        .appendQueryParameter("campaign_id", campaignId)
                        .appendQueryParameter("lang", appLangCode)
                        .build();
                gameURL = uriBuilder.toString();
            } else if (!StringUtils.isNullOrEmpty(schema) && "binhduong_blackfriday".equals(schema)) {
                showScanQrCodeOption();
            } else if (!StringUtils.isNullOrEmpty(schema) && "tanphu_quizgame".equalsIgnoreCase(schema)) {
                new GAManager(this).trackEvent(MallEvents.gameQuizScreen);
                FenvalorManager.trackPlayMiniGame("QUIZ GAME");
                gameURL = bundle.getString(LINK_GAME, "http://minigame.example");
                Uri uri = Uri.parse(gameURL);
                Uri uriBuilder = uri.buildUpon()
                                    .appendQueryParameter("id_mall", idMall + "")
                                    .appendQueryParameter("token", userToken)
                                    .appendQueryParameter("lang", appLangCode)
                        .build();
                gameURL = uriBuilder.toString();
            }
        }

        Log.d("ahihi", "onCreate: " + gameURL);
        wvContent.setWebViewClient(new AppWebViewClient());
        // The cache is cleared before loading so the game page is fetched fresh each time the
        // screen opens.
        wvContent.clearCache(true);
        wvContent.loadUrl(gameURL);
        // With no schema, the visit is recorded as the web lucky wheel.
        if (StringUtils.isNullOrEmpty(schema)) {
            new GAManager(this).trackEvent(MallEvents.gameLuckyWheelWebScreen);
            FenvalorManager.trackSpinLuckyWheel();
        }
        FenvalorManager.trackScreenView(TrackingScreen.miniGameScreen);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar shown in onCreate is hidden again on every resume, so the game fills the
        // screen.
        hideToolbar();
    }

    /**
     * Overload that passes a null campaign id.
     */
    public static void startGameActivity(Context context, String link, int openType, String packId, String schema) {
        startGameActivity(context, link, openType, packId, schema, null);
    }

    /**
     * openType 1 or 4 opens this activity. openType 3 passes id, user_name and token, joined into
     * a query-style string, to StringUtils.openAppOrStore. Any other value only records the games
     * screen event.
     */
    public static void startGameActivity(Context context, String link, int openType, String packId, String schema, String campaignId) {
        GAManager gaManager = new GAManager(context);
        gaManager.trackEvent(MallEvents.gamesScreen);
        switch (openType) {
            case 1:
            case 4:
                Intent intent = new Intent(context, GamesActivity.class);
                // Extras are added only when link is non-null. A null link starts the activity
                // with no schema, which onCreate treats as the web lucky wheel case.
                if (link != null) {
                    intent.putExtra(LINK_GAME, link);
                    intent.putExtra("game_schema", schema);
                    intent.putExtra("campaign_id", campaignId);
                }
                context.startActivity(intent);
                break;
            case 3:
                // Any exception while reading preferences or launching the other app is caught and
                // dropped.
                try {
                    SharedPreferences preferences = SharedPreferencesUtil.getInstance().preferences;
                    String param = "id=" + preferences.getInt("user_id", 0) +
                            "&user_name=" + preferences.getString("full_name", "") +
                            "&token=" + preferences.getString("access_token", null);
                            StringUtils.openAppOrStore(AeonApplication.getContext(), packId, param, schema);
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
        }
    }

    /**
     * The toolbar back button calls the base implementation directly, so it leaves the screen even
     * while the quiz game is loaded, unlike system back.
     */
    private void onBackButtonClick(View view) {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // While the quiz game is loaded, system back is ignored. The page must go to one of the
        // exit URLs for the user to leave.
        if (gameURL != null && gameURL.contains("/quiz-game")) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // The pop animation is applied after super.finish, so every way out of this screen uses
        // the exit transition.
        super.finish();
        overridePendingTransition(R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
    }

    /**
     * Called back from the download dialog; a null bitmap means nothing is saved. The millisecond
     * timestamp keeps the names of successive saves distinct.
     */
    private void onDownloadImageSaved(Bitmap bitmap, String url) {
        if (bitmap != null) {
            String fileName = "QR Game" + System.currentTimeMillis() +".jpg";
            saveMediaToStorage(bitmap, this, fileName);
        }
    }

    /**
     * The dialog receives the image URL under "URL_IMAGE" and hands the loaded bitmap back to
     * onDownloadImageSaved.
     */
    private void showDialogDownloadImage(String url) {
        DownloadImageDialog dialog = new DownloadImageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("URL_IMAGE", url);
        dialog.setArguments(bundle);
        dialog.setOnDownloadImageListener((bitmap, imgUrl) -> onDownloadImageSaved(bitmap, imgUrl));
        dialog.show(getSupportFragmentManager(), "OptionChooseQrCodeDialog");
    }

    /**
     * Used by the Black Friday schema. Scan and upload start screens whose results arrive in
     * onActivityResult, and onDismiss finishes this activity, because no page has been loaded for
     * this schema yet.
     */
    private void showScanQrCodeOption() {
        OptionChooseQrCodeDialog dialog = new OptionChooseQrCodeDialog();
        dialog.setOnChooseOptionQrListener(new OnChooseOptionQrListener() {
            @Override
            public void onScanOptionChosen() {
                startActivityForResult(new Intent(GamesActivity.this, SimpleScannerActivity.class), REQUEST_QR_CODE);
            }

            @Override
            public void onUploadOptionChosen() {
                startActivityForResult(new Intent(GamesActivity.this, UploadQRCodeActivity.class), REQUEST_UPLOAD_QR_CODE);
            }

            @Override
            public void onDismiss() {
                GamesActivity.this.finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "OptionChooseQrCodeDialog");
    }

    /**
     * Decides, for each URL the game page navigates to, whether to exit, switch to a native screen
     * or load it in place.
     */
    public class AppWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("ahihi", "shouldOverrideUrlLoading: "+ url);
            // Once the activity is finishing, returns false so the WebView handles the URL without
            // starting further screens.
            if (isFinishing()) return false;
            // The first three exit URLs match by prefix; the rest below must match the whole
            // string, ignoring case. GamesActivity.super.onBackPressed runs the base back handling
            // and skips this class's quiz guard.
            if (url.startsWith("https://homepage.com")) {
                GamesActivity.super.onBackPressed();
                return true; // then it is not handled by default action
            } else  if (url.startsWith("https://e-voucher.com")) {
                GamesActivity.super.onBackPressed();
                // The action string names the destination, and LocalBroadcastManager delivers it
                // only to receivers inside this app.
                Intent intent = new Intent("NAVIGATE_TO_MY_VOUCHER");
                LocalBroadcastManager.getInstance(GamesActivity.this).sendBroadcast(intent);
                return true; // then it is not handled by default action
            } else  if (url.startsWith("https://all-e-voucher.com")) {
                GamesActivity.super.onBackPressed();
                Intent viewAllPromotionIntent = new Intent("view_all_promotion");
                LocalBroadcastManager.getInstance(GamesActivity.this).sendBroadcast(viewAllPromotionIntent);
                return true; // then it is not handled by default action
            }else if ("https://web-game.example/direct/toLikeStoreTab".equalsIgnoreCase(url)) {
                // The flag is set before HomeActivity starts. With REORDER_TO_FRONT an existing
                // HomeActivity instance is moved to the front instead of a new one being created.
                isOpenStore = true;
                GamesActivity.this.startActivity(new Intent(GamesActivity.this, com.brivevex.app.ui.feature.tabhome.HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                GamesActivity.super.onBackPressed();
                return true;
            }else if ("https://web-game.example/direct/toReadNewsTab".equalsIgnoreCase(url)) {
                isOpenNew = true;
                GamesActivity.this.startActivity(new Intent(GamesActivity.this, com.brivevex.app.ui.feature.tabhome.HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                GamesActivity.super.onBackPressed();
                return true;
            }else if ("https://web-game.example/direct/toEventTab".equalsIgnoreCase(url)) {
                isOpenEvent = true;
                GamesActivity.this.startActivity(new Intent(GamesActivity.this, com.brivevex.app.ui.feature.tabhome.HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                GamesActivity.super.onBackPressed();
                return true;
            }else if ("https://web-game.example/direct/toPromotionTab".equalsIgnoreCase(url)) {
                isOpenPromotion =true;
                GamesActivity.this.startActivity(new Intent(GamesActivity.this, com.brivevex.app.ui.feature.tabhome.HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                GamesActivity.super.onBackPressed();
                return true;
            }else if ("https://web-game.example/direct/quit".equalsIgnoreCase(url)) {
                isBackHome =true;
                GamesActivity.this.startActivity(new Intent(GamesActivity.this, com.brivevex.app.ui.feature.tabhome.HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                GamesActivity.super.onBackPressed();
                return true;
            }else if ("https://web-game.example/direct/toEvoucherTab".equalsIgnoreCase(url)) {
                // Here this screen closes first and VoucherActivity starts after, the reverse of
                // the tab cases above.
                GamesActivity.super.onBackPressed();
                GamesActivity.this.startActivity(new Intent(GamesActivity.this, VoucherActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                return true;
            } else if ("https://web-game.example/direct/toMemberTab".equalsIgnoreCase(url)) {
                GamesActivity.super.onBackPressed();
                Intent intent = new Intent(GamesActivity.this, HomeActivity.class);
                // HomeActivity is started with an action string rather than one of the static
                // flags.
                intent.setAction("ACTION_REGISTER_REWARDS");
                GamesActivity.this.startActivity(intent);
                return true;
            } else if ("https://web-game.example/direct/toCollectPointTab".equalsIgnoreCase(url)) {
                GamesActivity.super.onBackPressed();
                Intent intent = new Intent(GamesActivity.this, HomeActivity.class);
                intent.setAction("ACTION_EARN_COIN");
                GamesActivity.this.startActivity(intent);
                return true;
            } else if("https://web-game.example/direct/customerProfile".equalsIgnoreCase(url)) {
                GamesActivity.super.onBackPressed();
                GamesActivity.this.startActivity(new Intent(GamesActivity.this, DialogUpdateProfile.class));
                return true;
            } else if ("https://qr-code.com/".equalsIgnoreCase(url)) {
                // These two URLs skip the option dialog and go straight to the scanner or upload
                // screen.
                GamesActivity.this.startActivityForResult(new Intent(GamesActivity.this, SimpleScannerActivity.class), REQUEST_QR_CODE);
                return true;
            } else if ("https://upload-qr-code.com/".equalsIgnoreCase(url)) {
                GamesActivity.this.startActivityForResult(new Intent(GamesActivity.this, UploadQRCodeActivity.class), REQUEST_UPLOAD_QR_CODE);
                return true;
            } else if (
                    "https://web-game.example/direct/qr".equalsIgnoreCase(url)) {
                // Offers the same options as showScanQrCodeOption, but with HIDE_SUB_TITLE set and
                // an empty onDismiss, so closing the dialog keeps the game page open.
                OptionChooseQrCodeDialog dialog = new OptionChooseQrCodeDialog();
                Bundle bundle = new Bundle();
                bundle.putBoolean("HIDE_SUB_TITLE", true);
                dialog.setArguments(bundle);
                dialog.setOnChooseOptionQrListener(new OnChooseOptionQrListener() {
                    @Override
                    public void onScanOptionChosen() {
                        Intent intent = new Intent(GamesActivity.this, SimpleScannerActivity.class);
                        startActivityForResult(intent, REQUEST_QR_CODE);
                    }

                    @Override
                    public void onUploadOptionChosen() {
                        Intent intent = new Intent(GamesActivity.this, UploadQRCodeActivity.class);
                        startActivityForResult(intent, REQUEST_UPLOAD_QR_CODE);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                dialog.show(getSupportFragmentManager(), "OptionChooseQrCodeDialog");
                return true;
            } else if (url.startsWith("download://")) {
                url = url.replace("download://", "");
                // Glide loads the image in the background and passes the bitmap to
                // onResourceReady, which saves it to Pictures. No failure callback is overridden,
                // so a failed load saves nothing and shows no toast.
                Glide.with(GamesActivity.this)
                        .asBitmap()
                        .load(url)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                String name = "QR Game" + System.currentTimeMillis() + ".jpg";
                                GamesActivity.saveMediaToStorage(resource, GamesActivity.this, name);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                return true;
            }
            // Any other URL loads in this same WebView. Returning true stops the default handling
            // from loading it a second time.
            wvContent.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans or a missing result intent skip this branch; an empty scanned string
        // does nothing.
        if (requestCode == REQUEST_QR_CODE && resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra("RESULT_QR_CODE");
            if (!TextUtils.isEmpty(result)) {
                // Black Friday: the scanned text is treated as a URL. ptl=adr is added, plus the
                // token and campaign id when they are present, and the result is loaded. The order
                // of the added pairs follows HashMap iteration.
                if (!StringUtils.isNullOrEmpty(schema) && "binhduong_blackfriday".equals(schema)) {
                    try {
                        Map<Object, Object> data1 = new HashMap<>();
                        data1.put("ptl", "adr");

                        SharedPreferences preferences = SharedPreferencesUtil.getInstance().preferences;
                        String accessToken = preferences.getString("access_token", null);
                        if(!TextUtils.isEmpty(accessToken)) {
                            data1.put("user_token", accessToken);
                        }
                        if (!TextUtils.isEmpty(campaignId)) {
                            data1.put("campaign_id", campaignId);
                        }

                        result = addQueryStringToUrlString(result, data1);
                        wvContent.loadUrl(result);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    Map<Object, Object> data1 = new HashMap<>();
                    data1.put("qr", result);
                    try {
                        result = addQueryStringToUrlString(gameURL, data1);
                        wvContent.loadUrl(result);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestCode == REQUEST_UPLOAD_QR_CODE && resultCode == RESULT_OK && data != null) {
            // The upload result is handled the same way as a scan, but it is read from
            // "RESULT_UPLOAD_QR_CODE" and sent as up instead of qr.
            String result = data.getStringExtra("RESULT_UPLOAD_QR_CODE");
            if (!TextUtils.isEmpty(result)) {
                if (!StringUtils.isNullOrEmpty(schema) && "binhduong_blackfriday".equals(schema)) {
                    try {
                        Map<Object, Object> data1 = new HashMap<>();
                        data1.put("ptl", "adr");

                        SharedPreferences preferences = SharedPreferencesUtil.getInstance().preferences;
                        String accessToken = preferences.getString("access_token", null);
                        if(!TextUtils.isEmpty(accessToken)) {
                            data1.put("user_token", accessToken);
                        }
                        if (!TextUtils.isEmpty(campaignId)) {
                            data1.put("campaign_id", campaignId);
                        }

                        result = addQueryStringToUrlString(result, data1);
                        wvContent.loadUrl(result);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    Map<Object, Object> data1 = new HashMap<>();
                    data1.put("up", TextUtils.isEmpty(result) ? "error" : result);
                    try {
                        result = addQueryStringToUrlString(gameURL, data1);
                        wvContent.loadUrl(result);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Any other result, including a cancel, closes the Black Friday screen, because it has
            // no page of its own. Other schemas keep the current page.
            if (!StringUtils.isNullOrEmpty(schema) && "binhduong_blackfriday".equals(schema)) {
                finish();
            }
        }

    }

    /**
     * Appends each entry as a URL-encoded name=value pair. A null map returns url unchanged, and
     * keys and values must be non-null because each is converted with toString. The order of the
     * pairs follows HashMap iteration, which is unspecified. UTF-8 is always supported, so the
     * declared UnsupportedEncodingException does not occur in practice.
     */
    public String addQueryStringToUrlString(String url, Map<Object, Object>data) throws UnsupportedEncodingException {
        if (data == null) {
            return url;
        }
        StringBuilder urlWithQuery = new StringBuilder(url);
        for (Map.Entry<Object,Object> entry : data.entrySet()) {
            String name = URLEncoder.encode(entry.getKey().toString(), "UTF-8");
            String value = URLEncoder.encode(entry.getValue().toString(), "UTF-8");
            if (!urlWithQuery.toString().contains("?")) {
                urlWithQuery.append("?").append(name).append("=").append(value);
            } else {
                urlWithQuery.append("&").append(name).append("=").append(value);
            }
        }
        String result = urlWithQuery.toString();
        Log.d("ahihi", "addQueryStringToUrlString: "+result);
        return result;
    }

    /**
     * Writes the bitmap as a JPEG into the shared Pictures folder, then shows a toast. It is
     * static so the Glide callback and the download dialog path can share it.
     */
    public static void saveMediaToStorage(Bitmap bitmap, Context context, String name) {
        OutputStream fos = null;

        // On Android 10 and later, a MediaStore row is inserted with RELATIVE_PATH set to Pictures
        // and written through the content resolver. Older versions write a file directly into the
        // public Pictures directory.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            try {
                fos = resolver.openOutputStream(imageUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }else {
            String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();

            File image = new File(imagesDir, name);

            try {
                fos = new FileOutputStream(image);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }

        // Nothing could be opened for writing, so there is nothing to save
        if (fos == null) {
            return;
        }
        // Quality is 80 on a 0 to 100 scale. A failed close is only logged, and the toast still
        // shows.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //noinspection ConstantConditions
        Toast.makeText(context, "\"Saved QR code to PICTURES folder\"", Toast.LENGTH_SHORT).show();
    }
}
