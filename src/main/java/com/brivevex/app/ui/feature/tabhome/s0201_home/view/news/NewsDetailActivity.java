/*
 * Shows one news article. A static launcher records the article ID, then onCreate binds the views
 * and calls getDetail. getDetail requests the article through Retrofit and, on success, fills the
 * title, date and WebView, decides whether to show a directions button, and sends a view_article
 * analytics event. The fetched article is kept in mNewsDetailObj, which the directions click
 * handler reads later. Back returns to the notification screen when the static flag in
 * Noti_EventsFragment is set, and finish plays a pop transition.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dimens.DimenIds;
import app.exchange.coin.ViewClickListener;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClientWP;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.screen_notification.view.Noti_EventsFragment;
import com.brivevex.app.ui.feature.screen_notification.view.NotificationActivity;
import com.brivevex.app.ui.feature.screen_notification.view.DialogClickListener;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.object.NewsDetailObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.object.NewsDetailResponseObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.service.INewsService;
import com.brivevex.app.ui.feature.treegame.services.NotiGamePresenter;
import com.fenvalor.FenvalorSdk;
import com.fenvalor.FenvalorTrackEvent;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class NewsDetailActivity extends BaseActivity {
    /**
     * Static, so every instance shares it. startNewsDetailActivity writes it and getDetail reads
     * it when building the request.
     */
    public static int mNewsID;
    Button btGetDirection;
    ImageButton ibBack;
    ImageView ivDate;
    ConstraintLayout mCLayout;
    private NotiGamePresenter notiGamePresenter;
    TextView tvDate;
    TextView tvTitle;
    WebView wvContent;
    private INewsService mService;
    private NewsDetailObj mNewsDetailObj;
    /**
     * Sends the loaded article's first location code to HomeActivity's map. This listener is
     * attached only in onSuccess2 after the code list was checked to be non-null and non-empty, so
     * get(0) then has an element.
     */
    private final View.OnClickListener mListener = new View.OnClickListener() {
        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            HomeActivity.requestMapToHome(NewsDetailActivity.this, "", NewsDetailActivity.this.mNewsDetailObj.getLocationCode().get(0));
        }
    };

    public static void startNewsDetailActivity(Context context, int i) {
        // A negative ID launches nothing. Zero and positive IDs pass.
        if (i < 0) {
            return;
        }
        context.startActivity(new Intent(context, NewsDetailActivity.class));
        // Assigned after startActivity returns. It still comes before the new activity's onCreate,
        // because the launch runs later on the main thread rather than inside this call.
        mNewsID = i;
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    // Entry point used by the toolbar back button's click listener.
    public static void handleBackClick(NewsDetailActivity newsDetailActivity, View view) {
        newsDetailActivity.onBackClicked(view);
    }

    @Override // com.brivevex.app.ui.base.BaseActivity, android.app.Activity
    public void finish() {
        super.finish();
        // Applied after super.finish, so the close uses the pop enter and exit animations instead
        // of the default ones.
        overridePendingTransition(R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
    }

    @Override // com.brivevex.app.ui.base.BaseActivity
    public int getContentView() {
        return R.layout.activity_news_detail;
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // When the article was opened from the notification events list, the flag is cleared first
        // so the next back press takes the normal path. The notification screen is then brought
        // forward and this activity closes.
        if (Noti_EventsFragment.isFromNoti_Event) {
            Noti_EventsFragment.isFromNoti_Event = false;
            MallConfigs.getInstance();
            Intent intent = new Intent(this, NotificationActivity.class);
            // REORDER_TO_FRONT brings an existing NotificationActivity in the task to the front
            // instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
            return;
        }
        // Otherwise the default back handling finishes this activity through the overridden
        // finish, so the pop animation still plays.
        super.onBackPressed();
    }

    @Override // com.brivevex.app.ui.base.BaseActivity, androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Sets the entering transition right after creation.
        overridePendingTransition(R.anim.h_fragment_enter, R.anim.h_fragment_exit);
        // Views are looked up before getDetail runs, because its response callback writes into
        // these fields.
        this.tvTitle = (TextView) findViewById(R.id.tvTitle);
        this.ivDate = (ImageView) findViewById(R.id.ivDate);
        this.tvDate = (TextView) findViewById(R.id.tvDate);
        this.wvContent = (WebView) findViewById(R.id.wvContent);
        this.ibBack = (ImageButton) findViewById(R.id.toolbar_back);
        this.mCLayout = (ConstraintLayout) findViewById(R.id.c_layout);
        this.btGetDirection = (Button) findViewById(R.id.btnGetDirections);
        this.ibBack.setOnClickListener(new ViewClickListener(this, 18));
        setTitle(R.string.tab_news_detail);
        setTitleBold(false);
        showToolbar();
        // Starts the network fetch. The screen is filled only when the callback arrives.
        getDetail();
        new GAManager(getApplication()).trackEvent(MallEvents.eventScreenNews);
        this.notiGamePresenter = new NotiGamePresenter(null);
    }

    private void getDetail() {
        // The progress indicator shown here is hidden at the start of both the error and the
        // success callback.
        DialogUtils.showProgress(this, true);
        // A new service proxy is built on every call and kept in mService.
        INewsService iNewsService = RetrofitClientWP.getRetrofit().create(INewsService.class);
        this.mService = iNewsService;
        // mNewsID is read at this point, so its value now decides which article is requested.
        iNewsService.getNewsDetail(mNewsID).enqueue(new MyCallback<NewsDetailResponseObj>() {
            @Override // com.brivevex.app.network.base.MyCallback
            public final void onError(Call call, ApiObj apiObj) {
                DialogUtils.showProgress(NewsDetailActivity.this, false);
                // A dialog appears only for ApiErrorObj failures, and not while another dialog is
                // already showing, so repeated errors do not stack dialogs.
                if ((apiObj instanceof ApiErrorObj) && !DialogUtils.isDialogShowing()) {
                    ApiErrorObj apiErrorObj = (ApiErrorObj) apiObj;
                    // Status -2 gets the no-internet title, and any other status gets the generic
                    // error title. Both show the server's message.
                    if (apiErrorObj.getStatus() == -2) {
                        DialogUtils.showDialogWithTitle(NewsDetailActivity.this, NewsDetailActivity.this.getString(R.string.no_internet), apiErrorObj.getMessage(), NewsDetailActivity.this.getString(R.string.dialog_ok), new DialogClickListener(15));
                    } else {
                        DialogUtils.showDialogWithTitle(NewsDetailActivity.this, NewsDetailActivity.this.getString(R.string.dialog_title_error), apiErrorObj.getMessage(), NewsDetailActivity.this.getString(R.string.dialog_ok), new DialogClickListener(16));
                    }
                }
            }

            @Override // com.brivevex.app.network.base.MyCallback
            public final void onSuccess2(Call call, Response response) {
                DialogUtils.showProgress(NewsDetailActivity.this, false);
                // The article from the parsed body is stored so the directions listener can read
                // it later.
                NewsDetailActivity.this.mNewsDetailObj = ((NewsDetailResponseObj) response.body()).getData();
                NewsDetailActivity.this.tvTitle.setText(NewsDetailActivity.this.mNewsDetailObj.getTitle());
                NewsDetailActivity.this.ivDate.setVisibility(View.VISIBLE);
                NewsDetailActivity.this.tvDate.setText(DateTimeUtil.reformatToSlashDate(NewsDetailActivity.this.mNewsDetailObj.getPublished(), "yyyy-MM-dd HH:mm:ss"));
                // Overview mode together with a wide viewport scales the HTML to the WebView's
                // width, and JavaScript is enabled for the loaded content.
                NewsDetailActivity.this.wvContent.getSettings().setLoadWithOverviewMode(true);
                NewsDetailActivity.this.wvContent.getSettings().setUseWideViewPort(true);
                NewsDetailActivity.this.wvContent.getSettings().setJavaScriptEnabled(true);
                // StringUtils wraps the content in an HTML body, which is loaded with empty base
                // and history URLs.
                NewsDetailActivity.this.wvContent.loadDataWithBaseURL("", StringUtils.toHtmlBody(NewsDetailActivity.this.mNewsDetailObj.getContent()), "text/html", "UTF-8", "");
                int mallId = MallConfigs.getInstance().getMallId();
                // The directions button is hidden when there is no location code, and
                // for mall IDs 21 and 22. Otherwise it is shown.
                if (NewsDetailActivity.this.mNewsDetailObj.getLocationCode() == null || NewsDetailActivity.this.mNewsDetailObj.getLocationCode().isEmpty() || mallId == 22 || mallId == 21) {
                    NewsDetailActivity.this.btGetDirection.setVisibility(View.GONE);
                } else {
                    NewsDetailActivity.this.btGetDirection.setVisibility(View.VISIBLE);
                    NewsDetailActivity.this.btGetDirection.setOnClickListener(NewsDetailActivity.this.mListener);
                    // Bottom padding of the 72sdp dimension is added to the layout only when the
                    // button is shown.
                    NewsDetailActivity.this.mCLayout.setPadding(0, 0, 0, (int) NewsDetailActivity.this.getResources().getDimension(DimenIds._72sdp));
                }
                NewsDetailObj newsDetailObj = NewsDetailActivity.this.mNewsDetailObj;
                FenvalorSdk fenvalorSdk = FenvalorSdk.getInstance();
                // A null ID becomes an empty string, otherwise its decimal text, so 42 becomes
                // "42". The title, the fixed category News and the creation time go into the same
                // item bundle.
                Bundle itemBundle = FenvalorManager.getArticleProperties(newsDetailObj.getId() != null ? String.valueOf(newsDetailObj.getId()) : "", newsDetailObj.getTitle(), "News", newsDetailObj.getCreatedAt());
                ArrayList<Bundle> items = new ArrayList<>();
                items.add(itemBundle);
                Bundle objectProperties = FenvalorManager.getMallObject();
                Bundle eventProperties = FenvalorManager.getCommonProperties();
                // The event carries a one-element item list plus the mall object and common
                // property bundles, and is handed to the SDK singleton for tracking.
                FenvalorTrackEvent event = new FenvalorTrackEvent("view_article");
                event.setItems(items);
                event.setObjectProperties(objectProperties);
                event.setEventProperties(eventProperties);
                event.setPropsId("YOUR_FENVALOR_PROPS_ID");
                fenvalorSdk.track(event);
            }
        });
    }
}
