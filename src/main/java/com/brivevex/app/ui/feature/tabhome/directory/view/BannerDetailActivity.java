/*
 * Shows a banner's link in a full-screen WebView. The static starter puts the URL both in the
 * intent and in a static field; onCreate prefers the extra, falls back to that field, then loads
 * the page with JavaScript on. Links stay in the same WebView, and slide animations play on entry
 * and on finish.
 */
package com.brivevex.app.ui.feature.tabhome.directory.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivevex.app.R;
import com.brivevex.app.ui.base.BaseActivity;

public class BannerDetailActivity extends BaseActivity {

    private static final String EXTRA_URL = "extra_url";
    private static String mUrl;
    WebView wvBannerDetail;

    /**
     * The URL travels as an intent extra, so onCreate can read it again when the activity is
     * recreated.
     */
    public static void startBannerDetailActivity(Activity context, String url) {
        Intent i = new Intent(context, BannerDetailActivity.class);
        i.putExtra(EXTRA_URL, url);
        context.startActivity(i);
        mUrl = url;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_banner_detail;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wvBannerDetail = findViewById(R.id.wvBannerDetail);

        overridePendingTransition(R.anim.h_fragment_enter, R.anim.h_fragment_exit);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            // A null extra leaves mUrl as set by the last start or an earlier instance.
            mUrl = url;
        }
        wvBannerDetail.loadUrl(mUrl);
        wvBannerDetail.setWebViewClient(new CustomWebViewClient());
        WebSettings settings = wvBannerDetail.getSettings();
        settings.setJavaScriptEnabled(true);
        // Overview mode with a wide viewport fits the page width to the screen; compatibility mode
        // lets an HTTPS page load some HTTP content.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

    }

    public static class CustomWebViewClient extends WebViewClient {
        private CustomWebViewClient() {
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String webResourceRequest) {
            // Returning true after loading the URL into the same view keeps link taps inside this
            // WebView instead of handing them to another app.
            webView.loadUrl(webResourceRequest);
            return true;
        }
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);

    }
}
