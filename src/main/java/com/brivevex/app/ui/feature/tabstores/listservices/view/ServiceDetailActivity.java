/*
 * Shows one service's detail: a swipeable photo pager with a dot indicator, the title, and HTML
 * content in a WebView. startServiceDetailActivity puts the id in a static field, and initObjects
 * wires a ServiceDetailPresenter to this activity and requests the detail. The presenter then
 * calls onLoadServiceDetailSuccess or onLoadServiceDetailFailed, and each first hides the progress
 * dialog shown when the request started. onResume requests the detail again with the same id.
 */
package com.brivevex.app.ui.feature.tabstores.listservices.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.network.base.RetrofitClientWP;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.tabstores.listservices.object.ServiceDetailObj;
import com.brivevex.app.ui.feature.tabstores.listservices.presenter.ServiceDetailContract;
import com.brivevex.app.ui.feature.tabstores.listservices.presenter.ServiceDetailPresenter;
import com.brivevex.app.ui.feature.tabstores.listservices.service.IServiceService;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StorePhotoObj;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ServiceDetailActivity extends BaseActivity implements ServiceDetailContract.Service_Detail_View {

    ViewPager mViewPagerServicePhoto;
    TabLayout tlIndicator;
    TextView mTvServiceName;
    WebView mTvServiceDescription;
    /**
     * Static, so every instance shares the value and it lasts until the next
     * startServiceDetailActivity call; it is not carried in the Intent.
     */
    private static int mServiceId;

    private ServiceDetailPresenter mServiceDetailPresenter;
    private List<StorePhotoObj> mServicePhotoList;
    private ServiceDetailAdapter mServiceDetailAdapter;

    /**
     * startActivity only queues the launch, so when this runs on the main thread the new screen's
     * onCreate reads mServiceId after the assignment below.
     */
    public static void startServiceDetailActivity(Activity context, int serviceId) {
        Intent intent = new Intent(context, ServiceDetailActivity.class);
        context.startActivity(intent);

        mServiceId = serviceId;
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the pop animations on close, matching the enter animations set in onCreate.
        overridePendingTransition(R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_service_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewPagerServicePhoto = findViewById(R.id.viewPagerServicePhoto);
        tlIndicator = findViewById(R.id.tlIndicator);
        mTvServiceName = findViewById(R.id.tvServiceName);
        mTvServiceDescription = findViewById(R.id.tvServiceDescription);
        mTvServiceDescription.setBackgroundColor(Color.TRANSPARENT);

        setTitle(getString(R.string.tab_services_detail));
        setTitleBold(false);

        overridePendingTransition(R.anim.h_fragment_enter, R.anim.h_fragment_exit);

        this.initObjects();
    }

    private void initObjects() {
        this.mServiceDetailPresenter = new ServiceDetailPresenter();
        this.mServiceDetailPresenter.view = this;
        this.mServiceDetailPresenter.service = RetrofitClientWP.getRetrofit().create(IServiceService.class);
        this.mServiceDetailPresenter.loadServiceDetail(mServiceId);

        // The progress dialog is shown after the request is queued; Retrofit delivers the callback
        // later on the main thread, where it is hidden again.
        DialogUtils.showProgress(this, true);

    }

    @Override
    public void onLoadServiceDetailFailed(Object error) {

        DialogUtils.showProgress(this, false);

        // Only ApiErrorObj errors produce a dialog, and only when no other dialog is showing, so
        // repeated failures, such as those from onResume reloads, don't stack dialogs.
        if (error instanceof ApiErrorObj && !DialogUtils.isDialogShowing()) {
            ApiErrorObj apiErrorObj = (ApiErrorObj) error;

            // -2: no network connection
            if (apiErrorObj.getStatus() == -2) {
                // Both branches show the server's message with an OK button that only dismisses;
                // only the title differs.
                DialogUtils.showDialogWithTitle(this, getString(R.string.no_internet), apiErrorObj.getMessage(), getString(R.string.dialog_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            } else {

                DialogUtils.showDialogWithTitle(this, getString(R.string.dialog_title_error), apiErrorObj.getMessage(), getString(R.string.dialog_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
        }
    }

    @Override
    public void onLoadServiceDetailSuccess(ServiceDetailObj data) {

        DialogUtils.showProgress(this, false);

        mServicePhotoList = data.getGallery();

        List urlList = new ArrayList();

        for (StorePhotoObj storePhotoObj : mServicePhotoList) {
            urlList.add(storePhotoObj.getUrl());
        }

        // A new adapter is built on every successful load, replacing the pager's previous pages
        // when onResume fetches again.
        mServiceDetailAdapter = new ServiceDetailAdapter();
        mServiceDetailAdapter.activity = this;
        mServiceDetailAdapter.photoUrls = (ArrayList) urlList;

        mViewPagerServicePhoto.setAdapter(mServiceDetailAdapter);
        tlIndicator.setupWithViewPager(mViewPagerServicePhoto, true);

        // With zero or one photo there is nothing to page between, so the dots are hidden;
        // INVISIBLE keeps the space they take in the layout.
        if (mServiceDetailAdapter.getCount() <= 1) {
            tlIndicator.setVisibility(View.INVISIBLE);
        }

        mTvServiceName.setText(data.getTitle());

        mTvServiceDescription.getSettings().setLoadWithOverviewMode(true); // support Metadata
        mTvServiceDescription.getSettings().setUseWideViewPort(true); // support Metadata
        mTvServiceDescription.getSettings().setJavaScriptEnabled(true);

        // The content goes through StringUtils.toHtml and is loaded with an empty base URL, so the
        // page is rendered from this string rather than fetched.
        String dataContent = StringUtils.toHtml(data.getContent());

        mTvServiceDescription.loadDataWithBaseURL("", dataContent, "text/html", "UTF-8", "");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the foreground, so the detail is refreshed each time and the
        // progress dialog stays up until a callback hides it.
        this.mServiceDetailPresenter.loadServiceDetail(mServiceId);

        DialogUtils.showProgress(this, true);
    }
}
