/*
 * Shows the smart parking terms page in a WebView with JavaScript, content access and DOM storage
 * enabled, and closes the screen when the back button is tapped. The page is a static HTML file
 * whose path is chosen by language code.
 */
package com.brivevex.app.ui.feature.tab_enter_info_parking

import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import com.brivevex.app.R
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.ui.base.BaseActivity
import java.util.Locale

class TermAndConditionsSmartParkingActivity : BaseActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_term_and_conditions_smart_parking
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit field is set here, before any other use; reading it before onCreate runs
        // throws.
        wvTernAndConditions = findViewById<WebView>(R.id.wvTernAndConditionsSmartParking)!!
        wvTernAndConditions.settings.javaScriptEnabled = true
        wvTernAndConditions.settings.allowContentAccess = true
        wvTernAndConditions.settings.domStorageEnabled = true

        // The language is "lang_code" if stored, else "language_key", else the device language;
        // e.g. neither stored on an English device gives
        // ".../static/en/lifestyle_parking_policy.html".
        wvTernAndConditions.loadUrl(
            "https://api.shopping-center.example/static/${
                if (SharedPreferencesUtil.getInstance().sharedPreferences.getString("lang_code", null) != null)
                    SharedPreferencesUtil.getInstance().sharedPreferences.getString("lang_code", null)!!
                else SharedPreferencesUtil.getInstance().sharedPreferences
                    .getString("language_key", Locale.getDefault().language)!!
            }/lifestyle_parking_policy.html"

        )
        findViewById<ImageView>(R.id.btnBack)!!.setOnClickListener {
            finish()
        }
    }

    lateinit var wvTernAndConditions: WebView
}
