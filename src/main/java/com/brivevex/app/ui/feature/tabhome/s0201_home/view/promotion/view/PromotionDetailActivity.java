/*
 * Shows the details of one promotion. onCreate takes the promotion id from the launching intent,
 * or from the static mPromoId when the intent has none, then wires the views and calls getDetail.
 * getDetail fetches the promotion through the Retrofit service and fills in the title, the date
 * range and the HTML body once the response arrives. After the WebView finishes loading, a
 * Facebook share button is bound to the promotion link for mall 6 users who have a stored access
 * token, and onActivityResult forwards results to the CallbackManager created at that point. A
 * directions button opens the first location code on the home map, and each successful load tracks
 * a "view_article" analytics event.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dimens.DimenIds;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClientWP;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.screen_notification.view.DialogClickListener;
import com.brivevex.app.ui.feature.screen_notification.view.Noti_PromotionsFragment;
import com.brivevex.app.ui.feature.screen_notification.view.NotificationActivity;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object.PromotionDetailObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object.PromotionDetailResponseObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.service.IPromotionService;
import com.brivevex.app.ui.feature.treegame.services.NotiGamePresenter;
import com.fenvalor.FenvalorSdk;
import com.fenvalor.FenvalorTrackEvent;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class PromotionDetailActivity extends BaseActivity {

    /**
     * Set only in getDetail's success callback and null until then. The directions listener and
     * the page-finished handler both read it, and both are attached inside that same callback.
     */
    private PromotionDetailObj mPromotionObj;

    TextView tvTitle;
    ImageView ivDate;
    TextView tvDate;
    WebView wvContent;
    ImageButton ibBack;
    ShareButton btShare;
    ConstraintLayout mCLayout;
    Button btGetDirection;
    ImageButton btnSharePromotion;
    /**
     * Created in onPageFinished, and only when the Facebook share button is enabled. It stays null
     * otherwise, which is why onActivityResult checks it before forwarding.
     */
    private CallbackManager mCallbackManager;
    private IPromotionService mService;
    /**
     * Id of the mall stored as JSON under "selected_mall" in shared preferences. This is separate
     * from the MallConfigs id used for the native share and directions buttons.
     */
    private int mallID;
    private NotiGamePresenter notiGamePresenter;

    /**
     * Static, so every instance shares one id and each startPromoDetailActivity call overwrites
     * it; each screen keeps its own id in mId, taken from its intent when created.
     */
    public static int mPromoId;

    private static final String EXTRA_PROMO_ID = "extra_promo_id";

    /**
     * Promotion id for this screen. getDetail requests it and onShareClick builds the share link
     * from it.
     */
    private int mId;

    /**
     * Opens the home map at the promotion's first location code. It is attached only when that
     * list is non-null and non-empty, so get(0) always has an element.
     */
    private final View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HomeActivity.requestMapToHome(PromotionDetailActivity.this, "", mPromotionObj.getLocationCode().get(0));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the id from the intent extra first. The static mPromoId is used only when the
        // intent carries no extra.
        mId = getIntent().getIntExtra(EXTRA_PROMO_ID, mPromoId);
        overridePendingTransition(R.anim.h_fragment_enter, R.anim.h_fragment_exit);
        tvTitle = findViewById(R.id.tvTitle);
        ivDate = findViewById(R.id.ivDate);
        tvDate = findViewById(R.id.tvDate);
        wvContent = findViewById(R.id.wvContent);
        ibBack = findViewById(R.id.toolbar_back);
        mCLayout = findViewById(R.id.c_layout);
        btGetDirection = findViewById(R.id.btnGetDirections);
        btShare = findViewById(R.id.shareButton);
        btnSharePromotion = findViewById(R.id.imbShare);

        ibBack.setOnClickListener(this::onBackClick);

        setTitle(R.string.tab_promotion_detail);
        setTitleBold(false);
        showToolbar();

        int mallId = MallConfigs.getInstance().getMallId();
        // The native share button is visible only when MallConfigs reports mall id 20. Any other
        // id hides it with GONE, so it takes no layout space.
        boolean isHungYen = mallId == 20;
        btnSharePromotion.setVisibility(isHungYen ? View.VISIBLE : View.GONE);
        btnSharePromotion.setOnClickListener(this::onShareClick);

        getDetail();

        GAManager mGAManager = new GAManager(this.getApplication());
        mGAManager.trackEvent(MallEvents.eventScreenPromotion);

        notiGamePresenter = new NotiGamePresenter(null);

        String mallContent = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", "");
        MallData selectedMall = new Gson().fromJson(mallContent, MallData.class);
        mallID = selectedMall.id;

        // The Facebook share button is only offered for mall 6 to logged-in users
        if (mallID == 6 && SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null)

            btShare.setVisibility(View.INVISIBLE);
        else
            btShare.setVisibility(View.GONE);
    }

    private void getDetail() {
        // The progress dialog shown here is hidden again in both onSuccess2 and onError.
        DialogUtils.showProgress(this, true);

        mService = RetrofitClientWP.getRetrofit().create(IPromotionService.class);
        mService.getDetailPromotion(mId).enqueue(new MyCallback<PromotionDetailResponseObj>() {
            @Override
            public void onSuccess2(Call<PromotionDetailResponseObj> call, Response<PromotionDetailResponseObj> response) {
                DialogUtils.showProgress(PromotionDetailActivity.this, false);
                mPromotionObj = response.body().getData();
                tvTitle.setText(mPromotionObj.getTitle());
                ivDate.setVisibility(View.VISIBLE);
                // When end_date is null or empty, only the start date is shown. Otherwise the text
                // is "start - end", with each part reformatted from yyyy-MM-dd by DateTimeUtil.
                if (StringUtils.isNullOrEmpty(mPromotionObj.end_date)) {
                    tvDate.setText(DateTimeUtil.reformatToSlashDate(mPromotionObj.start_date, "yyyy-MM-dd"));
                } else {
                    tvDate.setText(DateTimeUtil.reformatToSlashDate(mPromotionObj.start_date, "yyyy-MM-dd") +
                            " - " +
                            DateTimeUtil.reformatToSlashDate(mPromotionObj.end_date, "yyyy-MM-dd"));
                }
                // Overview mode together with a wide viewport lets the WebView zoom the page out
                // to fit its width. JavaScript is enabled for the promotion HTML.
                wvContent.getSettings().setLoadWithOverviewMode(true);
                wvContent.getSettings().setUseWideViewPort(true);
                wvContent.getSettings().setJavaScriptEnabled(true);
                // The Facebook button is set up in onPageFinished, so it appears only after the
                // content has rendered. bringToFront keeps it drawn above the WebView.
                wvContent.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        if (mallID == 6 && SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null) {
                            btShare.setVisibility(View.VISIBLE);
                            btShare.bringToFront();
                            // A new CallbackManager is created for each finished page load and
                            // registered with the share button below. Facebook share results come
                            // back through onActivityResult.
                            mCallbackManager = CallbackManager.Factory.create();
                            // Concatenating with "" turns a null link into the text "null" before
                            // it reaches Uri.parse.
                            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                                    .setContentUrl(Uri.parse(mPromotionObj.getLinkurl() + ""))
                                    .build();
                            btShare.setShareContent(linkContent);
                            btShare.registerCallback(mCallbackManager, new FacebookCallback() {
                                @Override
                                public void onSuccess(Object o) {
                                }

                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onError(FacebookException e) {

                                }
                            });

                        } else {
                            btShare.setVisibility(View.GONE);
                        }
                    }
                });
                // The content is wrapped in an HTML body and loaded as UTF-8 text/html with an
                // empty base URL.
                String data = StringUtils.toHtmlBody(mPromotionObj.getContent());
                wvContent.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");

                int mallId = MallConfigs.getInstance().getMallId();
                // The directions button is shown only when location codes exist and the
                // MallConfigs id is neither 21 nor 22. The 72sdp bottom padding on the constraint
                // layout leaves room for the button, so it does not cover the content.
                if (mPromotionObj.getLocationCode() != null && !mPromotionObj.getLocationCode().isEmpty()
                        && mallId != 22 && mallId != 21) {
                    btGetDirection.setVisibility(View.VISIBLE);
                    btGetDirection.setOnClickListener(mListener);
                    mCLayout.setPadding(0, 0, 0, (int) getResources().getDimension(DimenIds._72sdp));
                } else {
                    btGetDirection.setVisibility(View.GONE);
                }

                // Builds one article bundle from the id (as a string, or "" when null), the title,
                // the type "Promotion" and the creation time, then adds the start and end dates.
                // That bundle is sent as the only item of a "view_article" event, together with
                // the mall and common property bundles.
                Bundle articleProperties = FenvalorManager.getArticleProperties(String.valueOf(mPromotionObj.getId() != null ? mPromotionObj.getId():""), mPromotionObj.getTitle(), "Promotion", mPromotionObj.getCreatedAt());
                articleProperties.putString("start_date", mPromotionObj.start_date);
                articleProperties.putString("end_date", mPromotionObj.end_date);
                ArrayList<Bundle> items = new ArrayList<>();
                items.add(articleProperties);
                Bundle objectProperties = FenvalorManager.getMallObject();
                Bundle commonProperties = FenvalorManager.getCommonProperties();
                FenvalorTrackEvent trackEvent = new FenvalorTrackEvent("view_article");
                trackEvent.setItems(items);
                trackEvent.setObjectProperties(objectProperties);
                trackEvent.setEventProperties(commonProperties);
                trackEvent.setPropsId("FENVALOR_PROPS_ID");
                FenvalorSdk.getInstance().track(trackEvent);
            }

            @Override
            public void onError(Call<PromotionDetailResponseObj> call, ApiObj errorObj) {
                DialogUtils.showProgress(PromotionDetailActivity.this, false);
                // A dialog is shown only for ApiErrorObj errors, and only when no other dialog is
                // already showing. Status -2 gets the no-internet title, and every other status
                // gets the generic error title.
                if (errorObj instanceof ApiErrorObj) {
                    if (!DialogUtils.isDialogShowing()) {
                        if (errorObj.getStatus() == -2) {
                            DialogUtils.showDialogWithTitle(PromotionDetailActivity.this,
                                    getString(R.string.no_internet), errorObj.getMessage(),
                                    getString(R.string.dialog_ok),
                                    new DialogClickListener(17));
                        } else {
                            DialogUtils.showDialogWithTitle(PromotionDetailActivity.this,
                                    getString(R.string.dialog_title_error), errorObj.getMessage(),
                                    getString(R.string.dialog_ok),
                                    new DialogClickListener(18));
                        }
                    }
                }
            }
        });
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Shares a plain-text link through the system chooser, built from a fixed base and mId.
     * Because it uses mId rather than the fetched object, it works even before the detail response
     * arrives.
     */
    private void onShareClick(View view) {
        Intent myIntent = new Intent(android.content.Intent.ACTION_SEND);
        String shareLink = "https://api.shopping-center.example/sharing/promotion/" + mId;
        myIntent.setType("text/plain");
        myIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareLink);
        startActivity(Intent.createChooser(myIntent, "Share"));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_promotion_detail;
    }

    public static void startPromoDetailActivity(Context context, int idPromo) {
        // Negative ids return without starting anything. Any id of 0 or above opens the screen.
        if (idPromo < 0) return;
        Intent intent = new Intent(context, PromotionDetailActivity.class);
        intent.putExtra(EXTRA_PROMO_ID, idPromo);
        context.startActivity(intent);
        // The new screen reads its id from the intent extra; the static copy is kept as well.
        mPromoId = idPromo;
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the pop animations, which reverse the enter transition set in onCreate.
        overridePendingTransition(R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mCallbackManager != null)
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When the flag is set, it is cleared so it applies only once. NotificationActivity is
        // then started with REORDER_TO_FRONT, which brings an existing instance forward instead of
        // stacking a new one, and this screen finishes. Otherwise the normal back behaviour runs.
        if (Noti_PromotionsFragment.isFromNotiPromo) {
            Noti_PromotionsFragment.isFromNotiPromo = false;
            MallConfigs.getInstance();
            Intent intent = new Intent(this, NotificationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
