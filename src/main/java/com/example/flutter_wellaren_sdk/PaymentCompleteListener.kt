/*
 * Passes the SDK's completion callback back as an activity result: it packs the group type and
 * response object into an Intent and finishes WellarenActivity.
 */
package com.example.flutter_wellaren_sdk

import android.app.Activity.RESULT_OK
import android.content.Intent
import vn.wellaren.paymentsdk.OnWellarenPaymentCompleteListener
import vn.wellaren.paymentsdk.data.model.ResponseObject

class PaymentCompleteListener(private val activity: WellarenActivity) :
    OnWellarenPaymentCompleteListener {
    override fun onPaymentComplete(groupType: Int, data: ResponseObject?) {
        val returnIntent = Intent()
        returnIntent.putExtra("WELLAREN_GROUP_TYPE", groupType)
        returnIntent.putExtra("WELLAREN_RESPONSE_OBJECT", data)
        // RESULT_OK is set on every completion, even when data is null.
        activity.setResult(RESULT_OK, returnIntent)
        activity.finish()
    }
}
