/*
 * Shows one notification's detail in a WebView and can offer a join button for an attached
 * campaign. The content is either HTML fetched by notification id or a URL that was passed in. The
 * static start methods put noti_id, url and campaign (as Gson JSON) into the Intent, and onCreate
 * reads them back. A positive id wins; otherwise the URL is loaded, or a deep link is handed to
 * the system. The id path shows a progress dialog, fetches the HTML through the Retrofit
 * notification service, and renders it in onLoadDetailSuccess or reports the error in
 * onLoadDetailFailed. setupButtonJoinNow runs last in onCreate and decides whether the button
 * appears and what it opens.
 */
package com.brivevex.app.ui.feature.screen_notification.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClientNotification;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.lifeStype.events.details.DetailEventLifeStyleActivity;
import com.brivevex.app.ui.feature.screen_notification.object.NotificationDetailResponseObj;
import com.brivevex.app.ui.feature.screen_notification.object.general.SubNotiType;
import com.brivevex.app.ui.feature.screen_notification.service.INotificationService;
import com.brivevex.app.ui.feature.tabhome.games.GamesActivity;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;

public class HtmlContentNotiDetailActivity extends BaseActivity {

    /**
     * Shared by both load paths, and each path installs its own WebViewClient before loading.
     */
    WebView webview;
    /**
     * Launch parameters, read in onCreate from the Intent extras that every start method writes,
     * so each screen keeps its own and a re-created screen gets them again.
     */
    private int mNotiId;
    private String mUrl;
    private SubNotiType mCampaign;
    private INotificationService mEventService;
    private ProgressBar progressBar;
    private Button btnJoinNow;

    private boolean isDeepLink(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        return url.startsWith("amvn://")
                || url.contains("page.link")
                || url.matches("^https?://[^/]+/applink.*");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_html_content_noti_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing id reads as the default 0, which sends onCreate to the URL branch below.
        mNotiId = getIntent().getIntExtra("noti_id", 0);
        mUrl = getIntent().getStringExtra("url");
        // With no campaign extra the JSON string is null, Gson returns null, and the join button
        // stays hidden.
        mCampaign = new Gson().fromJson(getIntent().getStringExtra("campaign"), SubNotiType.class);

        this.setTitle(this.getString(R.string.general_detail));
        setTitleBold(false);

        overridePendingTransition(R.anim.h_fragment_enter, R.anim.h_fragment_exit);

        webview = (WebView) findViewById(R.id.tvServiceDescription);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        btnJoinNow = findViewById(R.id.btnJoinNow);
        // Hidden by default; setupButtonJoinNow, called at the end, shows it only for a campaign
        // with a nonzero id.
        btnJoinNow.setVisibility(View.GONE);

        // An id above 0 is used even when a URL was also supplied, and with neither, nothing is
        // loaded into the WebView.
        if (mNotiId > 0) {
            loadNotificationDetail();
        } else if (mUrl != null && !mUrl.isEmpty()) {
            // A deep link goes out as an ACTION_VIEW intent, and nothing is loaded into this
            // screen's WebView.
            if (isDeepLink(mUrl)) {
                // Mở deep link qua Intent hệ thống
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl)));
            } else {
                loadWebContent();
            }
        }

        // Runs whichever branch was taken above.
        setupButtonJoinNow();
    }

    private void loadNotificationDetail() {
        // Both onLoadDetailSuccess and onLoadDetailFailed turn this dialog off again, so each
        // callback path must keep that call.
        DialogUtils.showProgress(this, true);
        mEventService = RetrofitClientNotification.getRetrofit().create(INotificationService.class);
        Call<NotificationDetailResponseObj> call = mEventService.doLoadGeneralDetailNotification(mNotiId);
        // Runs asynchronously: onSuccess2 passes the response body to onLoadDetailSuccess, and
        // onError passes the ApiObj to onLoadDetailFailed, which acts only on an ApiErrorObj.
        call.enqueue(new MyCallback<NotificationDetailResponseObj>() {
            @Override
            public void onSuccess2(Call<NotificationDetailResponseObj> call, Response<NotificationDetailResponseObj> response) {
                NotificationDetailResponseObj responseObj = response.body();
                onLoadDetailSuccess(responseObj);
            }

            @Override
            public void onError(Call<NotificationDetailResponseObj> call, ApiObj message) {
                onLoadDetailFailed(message);
            }
        });
    }

    private void loadWebContent() {
        // WebView không phải là DeepLink → tự xử lý
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        // JavaScript and DOM storage are on for the loaded page while file and content-provider
        // access are off.
        webview.getSettings().setAllowFileAccess(false);
        webview.getSettings().setAllowContentAccess(false);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Both this and onReceivedError hide the bar; onReceivedError fires for any
                // failing resource request, so one failed subresource hides it while the page may
                // still be loading.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                progressBar.setVisibility(View.GONE);
                super.onReceivedError(view, request, error);
            }

            // Navigations inside the page are checked with isDeepLink too: a match is sent out as
            // an ACTION_VIEW intent, and returning true stops the WebView from loading it;
            // anything else goes to the default handling.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Kiểm tra deep link
                if (isDeepLink(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                    startActivity(intent);
                    return true; // Đã xử lý deep link
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        webview.setWebChromeClient(new WebChromeClient());

        // Nếu url là một trang web thường hoặc direct link
        if (mUrl != null) {
            webview.loadUrl(mUrl);
        }
    }

    @Override
    public void finish() {
        super.finish();

        // Called after super.finish() so the pop animations replace the default exit transition,
        // matching the enter animation set in onCreate.
        overridePendingTransition(R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);

    }

    public void onLoadDetailFailed(Object result) {
        DialogUtils.showProgress(this, false);
        // Only an ApiErrorObj produces a dialog; any other object just clears the progress dialog.
        if (result instanceof ApiErrorObj) {
            // Skipped while another dialog from DialogUtils is already showing, so errors do not
            // stack dialogs.
            if (!DialogUtils.isDialogShowing()) {
                // Status -2 selects the no-internet title and any other status the generic error
                // title; both show the error's message with an OK button that only dismisses.
                if (((ApiErrorObj) result).getStatus() == -2) {
                    DialogUtils.showDialogWithTitle(
                            HtmlContentNotiDetailActivity.this,
                            getString(R.string.no_internet),
                            ((ApiErrorObj) result).getMessage(),
                            getString(R.string.dialog_ok),
                            (dialog, which) -> {
                                dialog.dismiss();
                            });
                } else {
                    DialogUtils.showDialogWithTitle(
                            HtmlContentNotiDetailActivity.this,
                            getString(R.string.dialog_title_error),
                            ((ApiErrorObj) result).getMessage(),
                            getString(R.string.dialog_ok),
                            (dialog, which) -> {
                                dialog.dismiss();
                            });
                }
            }
        }
    }


    public void onLoadDetailSuccess(NotificationDetailResponseObj notiObj) {
        DialogUtils.showProgress(HtmlContentNotiDetailActivity.this, false);

        WebView webView = webview;
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // This client has no shouldOverrideUrlLoading, so links tapped in the fetched HTML skip
        // the deep-link check that loadWebContent applies.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                progressBar.setVisibility(View.GONE);
                super.onReceivedError(view, request, error);
            }
        });


        // The HTML string from the response body is rendered directly as text/html in UTF-8.
        webView.loadDataWithBaseURL("", notiObj.getData(), "text/html", "UTF-8", "");
    }

    private void setupButtonJoinNow() {
        // The try covers only this setup; the click lambda runs later, outside it, so exceptions
        // thrown on click are not caught here.
        try {
            if (mCampaign != null) {
                // A campaign id of 0 hides the button, and a null campaign skips this block and
                // leaves it hidden as onCreate set it.
                if (mCampaign.getCampaignId() == 0) {
                    btnJoinNow.setVisibility(View.GONE);
                } else {
                    btnJoinNow.setVisibility(View.VISIBLE);
                    btnJoinNow.setOnClickListener(view -> {
                        // The campaign type picks the target: event opens the event detail screen
                        // with the campaign id, luckydraw and quizgame open GamesActivity, and any
                        // other type makes the tap do nothing. Quizgame passes the schema
                        // unchanged.
                        if ("event".equals(mCampaign.getCampaignType())) {
                            Intent intent = new Intent(HtmlContentNotiDetailActivity.this, DetailEventLifeStyleActivity.class);
                            intent.putExtra("EVENT_ID_PARAM", mCampaign.getCampaignId());
                            startActivity(intent);
                        } else if ("luckydraw".equals(mCampaign.getCampaignType())) {
                            // Điều hướng MiniGame
                            if (mCampaign.getIsLandingPage() == 1) {
                                // Luckydraw overwrites the schema on each tap: an isLandingPage of
                                // 1 selects one fixed schema and any other value the other, so the
                                // schema that came with the campaign is not passed on.
                                mCampaign.setSchema("binhduong_blackfriday");
                            } else {
                                mCampaign.setSchema("hadong_rotategame");
                            }
                            GamesActivity.startGameActivity(HtmlContentNotiDetailActivity.this,
                                    mCampaign.getSourceUrl(),
                                    mCampaign.getGameType(),
                                    mCampaign.getPackageName(),
                                    mCampaign.getSchema(),
                                    String.valueOf(mCampaign.getCampaignId()));
                        } else if ("quizgame".equals(mCampaign.getCampaignType())) {
                            // Điều hướng Quiz Game
                            GamesActivity.startGameActivity(HtmlContentNotiDetailActivity.this,
                                    mCampaign.getSourceUrl(),
                                    mCampaign.getGameType(),
                                    mCampaign.getPackageName(),
                                    mCampaign.getSchema(),
                                    String.valueOf(mCampaign.getCampaignId()));
                        }
                    });
                }
            }
        } catch (Exception e) {
            Log.e("HtmlContentNotiDetailActivity", "setupButtonJoinNow: ", e);
        }
    }

    /**
     * Id-only launch: with no url extra, mUrl is null, so an id of 0 or below leaves the screen
     * empty.
     */
    public static void startNotiHtmlDetailActivity(Activity activity, int notiId) {
        Intent intent = new Intent(activity, HtmlContentNotiDetailActivity.class);
        intent.putExtra("noti_id", notiId);
        activity.startActivity(intent);
    }

    /**
     * URL-only launch with no campaign, so the join button stays hidden.
     */
    public static void startNotiUrlDetailActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, HtmlContentNotiDetailActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    public static void startNotiUrlDetailActivity(Activity activity, String url, SubNotiType campaign) {
        Intent intent = new Intent(activity, HtmlContentNotiDetailActivity.class);
        intent.putExtra("url", url);
        // The campaign travels as a JSON string that onCreate parses into a new SubNotiType, so
        // changes to this object after the launch do not reach the screen.
        intent.putExtra("campaign", new Gson().toJson(campaign));
        activity.startActivity(intent);
    }
}
