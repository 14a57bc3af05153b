/*
 * Shows one tour guide entry. A static launcher puts the entry id into an Intent, and onCreate
 * reads it back, binds the title, date and WebView widgets, and then requests the detail from the
 * server. The async callback fills the views on success or shows a dialog on an API error, and
 * both paths hide the progress dialog opened before the request. Back navigation checks a static
 * flag held by the notification events screen, so an entry opened from there returns to the mall's
 * notification screen instead of the previous one. Open and close transitions are paired in
 * onCreate and finish.
 */
package com.brivevex.app.aeon_haiphong.tabhome.tour_guide.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivevex.app.R;
import com.brivevex.app.aeon_haiphong.tabhome.tour_guide.object.TourGuideDetailObj;
import com.brivevex.app.aeon_haiphong.tabhome.tour_guide.object.TourGuideDetailResponseObj;
import com.brivevex.app.aeon_haiphong.tabhome.tour_guide.service.ITourGuideService;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.Logger;
import com.brivevex.app.mallFactory.MallConfigs;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClientWP;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.screen_notification.view.Noti_EventsFragment;

import retrofit2.Call;
import retrofit2.Response;

public class TourGuideDetailActivity extends BaseActivity {
    /**
     * Intent extra key used by both the launcher and onCreate; the id only arrives if both use the
     * same key.
     */
    private static final String PARAM_TOUR_GUIDE = "PARAM_TOUR_GUIDE";
    /**
     * Server id of the entry to show; it is 0 when the Intent carries no id extra.
     */
    public int mTourGuideId;
    TextView mTvTourGuideTitle;
    ImageView mIvTourGuideDate;
    TextView mTvTourGuideDate;
    WebView mWvTourGuideContent;
    /**
     * Detail from the latest successful response; only onSuccess sets it.
     */
    TourGuideDetailObj mTourGuideDetailObj;
    ImageButton ibBack;
    private ITourGuideService mService;

    /**
     * Builds the Intent in one place, so the extra key can stay private to this class.
     */
    public static void startTourGuideDetailActivity(Context context, int id) {
        Intent intent = new Intent(context, TourGuideDetailActivity.class);
        intent.putExtra(PARAM_TOUR_GUIDE, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plays the enter animation here, and finish plays the matching pop animation on the way
        // out.
        overridePendingTransition(R.anim.h_fragment_enter, R.anim.h_fragment_exit);
        mTvTourGuideTitle = (TextView) findViewById(R.id.tvTourGuideTitle);
        mIvTourGuideDate = (ImageView) findViewById(R.id.ivTourGuideDate);
        mTvTourGuideDate = (TextView) findViewById(R.id.tvTourGuideDate);
        mWvTourGuideContent = (WebView) findViewById(R.id.wvTourGuideContent);
        ibBack = (ImageButton) findViewById(R.id.toolbar_back);
        mTourGuideId = getIntent().getIntExtra(PARAM_TOUR_GUIDE, 0);

        ibBack.setOnClickListener(v -> onBackPressed());

        setTitle(getString(R.string.tab_tour_guide_detail));
        setTitleBold(false);
        showToolbar();
        // The request starts only after every view is looked up, because the callback writes into
        // those fields.
        getDetail();
    }

    /**
     * Opens the progress dialog and then enqueues the detail request. The service proxy is created
     * again on each call from RetrofitClientWP.getInstance().
     */
    private void getDetail() {
        DialogUtils.showHideProgressDialog(this, true);
        this.mService = RetrofitClientWP.getInstance().create(ITourGuideService.class);
        mService.getTourGuideDetail(mTourGuideId).enqueue(new MyCallback<TourGuideDetailResponseObj>() {
            @Override
            protected void onSuccess(Call<TourGuideDetailResponseObj> call, Response<TourGuideDetailResponseObj> response) {
                DialogUtils.showHideProgressDialog(TourGuideDetailActivity.this, false);
                // The response body's data becomes the current detail, and the view updates below
                // read from it.
                mTourGuideDetailObj = response.body().getData();
                mTvTourGuideTitle.setText(mTourGuideDetailObj.getTitle());
                mIvTourGuideDate.setVisibility(View.VISIBLE);
                // Reformats the published timestamp from the server's year-month-day time pattern
                // into day/month/year for display.
                mTvTourGuideDate.setText(DateTimeUtil.convertDateToDate(mTourGuideDetailObj.getPublished(),"yyyy-MM-dd HH:mm:ss","dd/MM/yyyy"));
                // Overview mode together with a wide viewport makes the WebView zoom out so the
                // full width of the HTML fits the screen.
                mWvTourGuideContent.getSettings().setLoadWithOverviewMode(true);
                mWvTourGuideContent.getSettings().setUseWideViewPort(true);
                mWvTourGuideContent.getSettings().setJavaScriptEnabled(true); // enable javascript
                // The content field is an HTML string, so it is rendered directly as UTF-8
                // text/html rather than loaded from a URL.
                mWvTourGuideContent.loadDataWithBaseURL("", mTourGuideDetailObj.getContent(), "text/html", "UTF-8", "");
                Logger.e("xxxtourguide"+response.toString());
            }

            @Override
            protected void onError(Call<TourGuideDetailResponseObj> call, Object object) {
                Logger.e("xxxtourguide"+object.toString());
                DialogUtils.showHideProgressDialog(TourGuideDetailActivity.this, false);
                if (object instanceof ApiErrorObj) {
                    if (!DialogUtils.isDialogShowing()) {
                        ApiErrorObj apiErrorObj = (ApiErrorObj) object;
                        // -2 marks a missing internet connection
                        if (apiErrorObj.getStatus() == -2) {
                            // Both branches show a one-button dialog with the server message; only
                            // the title string differs.
                            DialogUtils.showDialog(TourGuideDetailActivity.this, getString(R.string.no_internet), apiErrorObj.getMessage(), getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            DialogUtils.showDialog(TourGuideDetailActivity.this, getString(R.string.dialog_title_error), apiErrorObj.getMessage(), getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (Noti_EventsFragment.isFromNoti_Event) {
            Noti_EventsFragment.isFromNoti_Event = false;
            Intent intent = new Intent(this, MallConfigs.getInstance().getNotificationClassForMall());
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // The pop animation is set after super.finish so it replaces the default closing
        // transition.
        super.finish();
        overridePendingTransition(R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_tour_guide_detail;
    }
}
