package com.example.flutter_wellaren_sdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.example.flutter_wellaren_sdk.data.ResponseData
import com.google.gson.Gson
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import io.flutter.plugin.common.PluginRegistry
import vn.wellaren.core.ext.orZero
import vn.wellaren.paymentsdk.data.model.ResponseObject

/**
 * Bridges the "vn.wellaren.paymentsdk" channel to WellarenActivity and answers the pending call with the
 * payment result as a JSON string.
 */
class FlutterWellarenSdkPlugin : FlutterPlugin, MethodCallHandler, ActivityAware,
    PluginRegistry.ActivityResultListener {
    private lateinit var channel: MethodChannel

    private lateinit var context: Application

    private var activity: Activity? = null

    /**
     * Holds the Result of the pending pay call. It is answered from onActivityResult, or with an
     * error when it cannot complete; a newer pay call answers an unanswered one before replacing it.
     */
    private var resultCallBack: Result? = null

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        context = flutterPluginBinding.applicationContext as Application
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "vn.wellaren.paymentsdk")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    private fun startWellaren(message: String, merchant: String, signature: String, amount: Double) {
        // Request code 999 must match the check in onActivityResult. With no attached activity,
        // nothing is started and the pending call is answered with an error.
        val currentActivity = activity
        if (currentActivity == null) {
            resultCallBack?.error("NO_ACTIVITY", "No attached activity", null)
            resultCallBack = null
            return
        }
        currentActivity.startActivityForResult(
            WellarenActivity(
                context,
                message,
                merchant,
                signature,
                amount
            ), 999
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Any other request code sends nothing back to Dart; a non-OK result or null data is answered with an error.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Falls back to 1 if the extra is absent.
                val groupType = data.getIntExtra("WELLAREN_GROUP_TYPE", 1)
                val responseObject =
                    data.getParcelableExtra<ResponseObject>("WELLAREN_RESPONSE_OBJECT")
                val result = Gson().toJson(
                    ResponseData(
                        groupType = groupType,
                        data = responseObject
                    )
                )
                resultCallBack?.success(result)
                resultCallBack = null
            }
        }
        if (requestCode == 999 && resultCallBack != null) {
            resultCallBack?.error("CANCELLED", "Payment was not completed", null)
            resultCallBack = null
        }
        // Returning false lets other listeners see the same result.
        return false
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
        binding.addActivityResultListener(this)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.activity
        binding.addActivityResultListener(this)
    }

    override fun onDetachedFromActivity() {
        activity = null
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        if (call.method == "pay") {
            // Only a pay call replaces the pending callback, after answering any unanswered one.
            resultCallBack?.error("REPLACED", "A newer pay call was made", null)
            resultCallBack = result
            // Missing string arguments become "" and are passed on unchecked.
            val message: String = call.argument("Response") ?: ""
            val merchant: String = call.argument("WellarenMerchant") ?: ""
            val signature: String = call.argument("WellarenConfig") ?: ""
            // A missing CashAmount comes back null from argument() and goes through orZero.
            val amount: Double = call.argument<Double>("CashAmount").orZero()
            startWellaren(message, merchant, signature, amount)
        } else {
            result.notImplemented()
        }
    }
}
