/*
 * Opens a full-screen Flutter activity at the "/createOrder" route on an engine taken from
 * FlutterEngineCache. Both engine overrides name "new_engine", so that engine must be cached
 * before this activity starts.
 */
package com.brivevex.app.ui.feature.tab_ecom

import android.content.Context
import android.content.Intent
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache

class MallActivity : FlutterActivity() {

    override fun getCachedEngineId(): String? {
        return "new_engine"
    }
    override fun provideFlutterEngine(context: Context): FlutterEngine? = FlutterEngineCache
        .getInstance()
        .get("new_engine")

    override fun getInitialRoute(): String {
        return "/createOrder"
    }

    // New intents are intentionally ignored
    override fun onNewIntent(intent: Intent) {

    }


}
