/*
 * Shows a web page passed in through intent extras in a WebView, with a progress bar and a
 * tracking button. onCreate reads the URL, title and flags, configures the WebView through
 * initWebView, optionally records a "submit_survey" analytics event, then loads the URL. The
 * tracking button depends on the recruitment flag, the mall id being 22, a stored access token and
 * whether the URL is a recruitment detail or member page; this is checked at creation and again at
 * each page start. File uploads from the page go through onShowFileChooser, which stores the
 * page's callback and opens the document picker, and onActivityResult hands the chosen URI back to
 * that callback.
 */
package com.brivevex.app.ui.feature.survey.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.brivevex.app.R
import com.brivevex.app.common.utils.FenvalorManager
import com.brivevex.app.common.utils.MallConfigs
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.ui.base.BaseActivity
import com.fenvalor.FenvalorSdk
import com.fenvalor.FenvalorTrackEvent

import java.util.regex.Pattern

class SurveyWebViewActivity : BaseActivity() {

    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null

    /**
     * Held between onShowFileChooser and onActivityResult; the page's upload waits until
     * onReceiveValue is called on it.
     */
    private var fileChooserCallback: ValueCallback<Array<android.net.Uri>>? = null
    /**
     * Matched in onActivityResult to tell the picker's result from any other result.
     */
    private val PICK_FILE_REQUEST_CODE = 100
    /**
     * Read from the intent in onCreate and then checked again on every page start by the
     * WebViewClient.
     */
    private var isRecruitment = false


    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // initWebView runs after findViewById in onCreate, so a layout without the WebView leaves
        // nothing configured.
        if (webView == null) return

        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progressBar?.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressBar?.visibility = View.VISIBLE

                // Each navigation re-evaluates the button: a matching detail or member URL hides
                // it; otherwise it is shown only when the same three conditions as in onCreate
                // hold, and is left unchanged if they don't.
                url?.let {
                    val btnTracking = findViewById<View>(R.id.btnTracking)

                    if (shouldHideTrackingButton(it)) {
                        btnTracking?.visibility = View.GONE
                    } else {
                        val token =
                            SharedPreferencesUtil.getInstance().preferences.getString("access_token", null)
                        if (token != null && isRecruitment && MallConfigs.getInstance()
                                .getMallId() == 22
                        ) {
                            btnTracking?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        webView?.settings?.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            allowContentAccess = true
            allowFileAccess = true


            databaseEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
        }

        webView!!.webChromeClient = _webChromeClient
    }

    private fun shouldHideTrackingButton(url: String): Boolean {
        val detailPattern =
            Pattern.compile("https?://[^/]+/mobile/chi-tiet-tuyen-dung/\\d+/[^/]+/\\d+(\\?.*)?")
        val memberPattern =
            Pattern.compile("https?://[^/]+/mobile/thong-tin-thanh-vien/tuyen-dung/\\d+(\\?.*)?")

        Log.d(
            "shouldHideTrackingButton",
            "$url : ${detailPattern.matcher(url).matches() || memberPattern.matcher(url).matches()}"
        )
        return detailPattern.matcher(url).matches() || memberPattern.matcher(url).matches()
    }


    private val _webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Works together with onPageFinished: any progress below 100 shows the bar, and 100
            // hides it.
            progressBar?.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<android.net.Uri>>?,
            fileChooserParams: FileChooserParams?,
        ): Boolean {
            // Replaces any earlier callback, so only the latest chooser request receives the
            // result.
            fileChooserCallback = filePathCallback

            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                .putExtra(
                    Intent.EXTRA_MIME_TYPES, arrayOf(
                        "image/*",
                        "application/pdf",
                        "application/msword",
                        "application/vnd.ms-excel",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    )
                )
                .setType("*/*")
            startActivityForResult(intent, PICK_FILE_REQUEST_CODE)

            // Returning true tells the WebView the result will come later through
            // filePathCallback.
            return true
        }

        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback?,
        ) {
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = findViewById(R.id.wvBannerDetail)
        progressBar = findViewById(R.id.progressBar)
        var btnTracking = findViewById<View>(R.id.btnTracking)
        overridePendingTransition(R.anim.h_fragment_enter, R.anim.h_fragment_exit)
        val surveyUrl = intent.getStringExtra(SURVEY_URL)
        val isSurvey = intent.getBooleanExtra(IS_SURVEY, false)
        isRecruitment = intent.getBooleanExtra(IS_RECRUITMENT, false)
        val title = intent.getStringExtra(TITLE)
        // Must run after webView is found and isRecruitment is read, because the page-start
        // callback uses both.
        initWebView()
        setTitle(title)

        // With no URL extra, nothing is loaded and no analytics event is sent.
        surveyUrl?.let {
            if (isSurvey) {
                val fenvalorSdk = FenvalorSdk.getInstance()
                val mallObject = FenvalorManager.getMallObject()
                val customerProperties = FenvalorManager.getCustomerProperties()
                val commonProperties = FenvalorManager.getCommonProperties()
                // Sent only when IS_SURVEY is true; the event combines the mall object, customer
                // properties and common properties taken from FenvalorManager before being tracked
                // through the SDK instance.
                val event = FenvalorTrackEvent("submit_survey")
                event.setObjectProperties(mallObject)
                FenvalorManager.applyCustomerProperties(event, customerProperties)
                event.setEventProperties(commonProperties)
                event.setPropsId("YOUR_PROPS_ID")
                fenvalorSdk.track(event)
            }

            webView?.loadUrl(it)
        }

        // Sets the initial button state for the first URL; later navigations are handled in
        // onPageStarted. Without a stored token the button is hidden.
        if (isRecruitment && MallConfigs.getInstance().getMallId() == 22) {
            if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null) {
                val url = intent.getStringExtra(SURVEY_URL)
                if (url != null && shouldHideTrackingButton(url)) {
                    btnTracking?.visibility = View.GONE
                } else {
                    btnTracking?.visibility = View.VISIBLE
                }
                btnTracking?.setOnClickListener { _ ->
                    val userId = SharedPreferencesUtil.getInstance().preferences.getInt("user_id", 0)

                    // The callback's trackId goes into the member recruitment URL, together with
                    // the stored user id (0 if absent) and language (default "vi"), and that URL
                    // is loaded in the same WebView.
                    getUuid { trackId ->
                        val trackUrl =
                            "https://mall-portal.example/mobile/thong-tin-thanh-vien/tuyen-dung/$userId?uuid=$trackId&lang=${
                                SharedPreferencesUtil.getInstance().preferences.getString(
                                    "CURRENT_LANGUAGE",
                                    "vi"
                                )
                            }"
                        webView?.loadUrl(trackUrl)
                    }
                }
            } else {
                btnTracking?.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showHideButtonNotification(false)
        showHideButtonSearch(false)
    }


    override fun getContentView(): Int {
        return R.layout.activity_survey_detail
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_FILE_REQUEST_CODE) {
            // Stays null when the picker is cancelled or returns no URI, and the null is passed to
            // the callback. Only the single data URI is read.
            var results: Array<android.net.Uri>? = null

            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    try {
                        val uri = it.data
                        if (uri != null) results = arrayOf(uri)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }

            fileChooserCallback?.onReceiveValue(results)
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so that closing plays the pop animations instead of the enter
        // ones set in onCreate.
        overridePendingTransition(R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit)
    }

    override fun onBackPressed() {
        // Back first steps through the WebView history, and the activity closes only when there is
        // no earlier page.
        if (webView?.canGoBack() == true) {
            webView?.goBack()
            return
        }
        super.onBackPressed()
    }

    companion object {
        /**
         * Keys of the intent extras read in onCreate.
         */
        private val SURVEY_URL = "SURVEY_URL"
        private val IS_SURVEY = "IS_SURVEY"
        private val TITLE = "TITLE"
        private val IS_RECRUITMENT = "IS_RECRUITMENT"
    }
}
