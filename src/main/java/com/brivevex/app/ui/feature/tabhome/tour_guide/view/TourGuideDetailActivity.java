/*
 * Shows one tour guide article fetched by its id. Callers start it through
 * startTourGuideDetailActivity, which puts the id in the intent. onCreate binds the views, reads
 * that id, wires the back button and then calls getDetail. getDetail requests the detail from the
 * WP client and fills the title, date and web view when it arrives. On back, a static flag set by
 * the notification events screen decides whether to return to the notification screen instead of
 * the previous one.
 */
package com.brivevex.app.ui.feature.tabhome.tour_guide.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClientWP;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.screen_notification.view.Noti_EventsFragment;
import com.brivevex.app.ui.feature.screen_notification.view.NotificationActivity;
import com.brivevex.app.ui.feature.tabhome.tour_guide.object.TourGuideDetailObj;
import com.brivevex.app.ui.feature.tabhome.tour_guide.object.TourGuideDetailResponseObj;
import com.brivevex.app.ui.feature.tabhome.tour_guide.service.ITourGuideService;

import app.exchange.coin.ViewClickListener;

import retrofit2.Call;
import retrofit2.Response;

public class TourGuideDetailActivity extends BaseActivity {

    /**
     * Same key as the literal strings used when writing and reading the extra; both must stay
     * equal for the id to arrive.
     */
    private static final String PARAM_TOUR_GUIDE = "PARAM_TOUR_GUIDE";
    TextView mTvTourGuideTitle;
    ImageView mIvTourGuideDate;
    TextView mTvTourGuideDate;
    WebView mWvTourGuideContent;
    ImageButton ibBack;
    TourGuideDetailObj mTourGuideDetailObj;
    /**
     * Zero when the intent carried no id, and that zero is still requested.
     */
    public int mTourGuideId;
    private ITourGuideService mService;

    private void getDetail()
    {
        // The progress dialog is shown before the request and hidden first thing in both
        // callbacks.
        DialogUtils.showProgress(this, true);
        mService = RetrofitClientWP.getRetrofit().create(ITourGuideService.class);
        mService.getTourGuideDetail(mTourGuideId).enqueue(new MyCallback<TourGuideDetailResponseObj>(){

            @Override
            public void onError(Call call, ApiObj apiobj)
            {
                apiobj.toString();
                DialogUtils.showProgress(TourGuideDetailActivity.this, false);
                // Only ApiErrorObj errors get a dialog, and none is opened while another dialog is
                // up, so repeated failures do not stack dialogs. Any other error just hides the
                // progress.
                if(apiobj instanceof ApiErrorObj && !DialogUtils.isDialogShowing())
                {
                    ApiObj apiobj1 = (ApiErrorObj)apiobj;
                    // Status -2 means no network connection
                    if(apiobj1.getStatus() == -2)
                    {
                        DialogUtils.showDialogWithTitle(TourGuideDetailActivity.this, getString(R.string.no_internet), apiobj1.getMessage(), getString(R.string.dialog_ok), new TourGuideDetailActivity$1$1());
                        return;
                    } else
                    {
                        DialogUtils.showDialogWithTitle(TourGuideDetailActivity.this, getString(R.string.dialog_title_error), apiobj1.getMessage(), getString(R.string.dialog_ok), new TourGuideDetailActivity$1$2());
                        return;
                    }
                } else
                {
                    return;
                }
            }

            @Override
            public void onSuccess2(Call call, Response response)
            {
                DialogUtils.showProgress(TourGuideDetailActivity.this, false);
                // The detail is kept in a field, and every view update below reads from it.
                mTourGuideDetailObj = ((TourGuideDetailResponseObj)response.body()).getData();
                mTvTourGuideTitle.setText(mTourGuideDetailObj.getTitle());
                // The date icon appears only once a detail has loaded.
                mIvTourGuideDate.setVisibility(View.VISIBLE);
                mTvTourGuideDate.setText(DateTimeUtil.reformatToSlashDate(mTourGuideDetailObj.getPublished(), "yyyy-MM-dd HH:mm:ss"));
                // Wide viewport with overview mode makes the web view zoom out, so a page wider
                // than the screen fits its width.
                mWvTourGuideContent.getSettings().setLoadWithOverviewMode(true);
                mWvTourGuideContent.getSettings().setUseWideViewPort(true);
                // JavaScript is turned on so scripts inside the article HTML can run.
                mWvTourGuideContent.getSettings().setJavaScriptEnabled(true);
                // The HTML string is loaded directly with an empty base URL, which, unlike
                // loadData, needs no percent or base64 encoding of the content.
                mWvTourGuideContent.loadDataWithBaseURL("", mTourGuideDetailObj.getContent(), "text/html", "UTF-8", "");
                response.toString();
            }
        });
    }

    private void handleBackClick(View view)
    {
        onBackPressed();
    }

    /**
     * Static entry used by the back button's click listener; it just forwards to the private
     * handler.
     */
    public static void onBackClick(TourGuideDetailActivity tourguidedetailactivity, View view)
    {
        tourguidedetailactivity.handleBackClick(view);
    }

    public static void startTourGuideDetailActivity(Context context, int i)
    {
        Intent intent = new Intent(context, TourGuideDetailActivity.class);
        intent.putExtra("PARAM_TOUR_GUIDE", i);
        context.startActivity(intent);
    }

    @Override
    public void finish()
    {
        super.finish();
        // Pop animations play on every finish, matching the enter animations set in onCreate.
        overridePendingTransition(R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
    }

    @Override
    public int getContentView()
    {
        return R.layout.activity_tour_guide_detail;
    }

    @Override
    public void onBackPressed()
    {
        // Opened from a notification event: go back to the notification screen
        if(Noti_EventsFragment.isFromNoti_Event)
        {
            // Cleared before leaving, so a later back press takes the normal path.
            Noti_EventsFragment.isFromNoti_Event = false;
            MallConfigs.getInstance().getClass();
            Intent intent = new Intent(this, NotificationActivity.class);
            // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing notification screen forward
            // instead of stacking a new one.
            intent.addFlags(0x20000);
            startActivity(intent);
            finish();
            return;
        } else
        {
            super.onBackPressed();
            return;
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        overridePendingTransition(R.anim.h_fragment_enter, R.anim.h_fragment_exit);
        // Views are bound before getDetail runs, since its success callback writes to them.
        mTvTourGuideTitle = (TextView)findViewById(R.id.tvTourGuideTitle);
        mIvTourGuideDate = (ImageView)findViewById(R.id.ivTourGuideDate);
        mTvTourGuideDate = (TextView)findViewById(R.id.tvTourGuideDate);
        mWvTourGuideContent = (WebView)findViewById(R.id.wvTourGuideContent);
        ibBack = (ImageButton)findViewById(R.id.toolbar_back);
        mTourGuideId = getIntent().getIntExtra("PARAM_TOUR_GUIDE", 0);
        ibBack.setOnClickListener(new ViewClickListener(this, 19));
        setTitle(getString(R.string.tab_tour_guide_detail));
        setTitleBold(false);
        showToolbar();
        getDetail();
    }
}
