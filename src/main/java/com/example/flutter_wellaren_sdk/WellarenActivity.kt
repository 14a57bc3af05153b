/*
 * Runs one payment in its own activity. The companion invoke builds the launch Intent, and
 * onCreate reads those four extras back and parses three JSON strings with Gson into OrderData,
 * MerchantData and UserOrder. startWellaren then initializes WellarenPaymentSDK with the merchant
 * id and secret key, builds a PaymentOption from the UserOrder and calls pay with the lazily built
 * listener. PaymentCompleteListener sets the result and finishes this activity, so the outcome
 * reaches the launcher through onActivityResult.
 */
package com.example.flutter_wellaren_sdk

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.flutter_wellaren_sdk.common.Converter
import com.example.flutter_wellaren_sdk.data.MerchantData
import com.example.flutter_wellaren_sdk.data.OrderData
import com.example.flutter_wellaren_sdk.data.UserOrder
import com.google.gson.Gson
import vn.wellaren.model.Language
import vn.wellaren.model.WellarenEnvironment
import vn.wellaren.model.WellarenMerchant
import vn.wellaren.paymentsdk.OnWellarenPaymentCompleteListener
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentOption

/**
 * Parses the three JSON strings from its intent, runs WellarenPaymentSDK.pay, and returns the outcome
 * to the caller through PaymentCompleteListener.
 */
class WellarenActivity : AppCompatActivity() {


    /**
     * Built lazily on first use, in startWellaren.
     */
    private val listener: OnWellarenPaymentCompleteListener by lazy { PaymentCompleteListener(this) }

    private fun getEnvironment(environmentType: Int): WellarenEnvironment {
        return when (environmentType) {
            1 -> WellarenEnvironment.DEVELOPMENT
            else -> WellarenEnvironment.PRODUCTION
        }
    }

    // 0 selects Vietnamese, anything else English
    private fun getLanguage(languageType: Int): Language {
        // For example, languageType 0 gives VIETNAMESE, while 1 or -1 gives ENGLISH.
        return when (languageType) {
            0 -> Language.VIETNAMESE
            else -> Language.ENGLISH
        }
    }

    /**
     * PaymentMethod.get turns the single type code into the list of methods offered to the user.
     */
    private fun getSelectedMethod(methodType: Int): List<PaymentMethod> {
        return PaymentMethod.get(methodType)
    }

    private fun startWellaren(data: OrderData, merchantData: MerchantData, order: UserOrder) {
        // The environment type is fixed at 0, which the companion getEnvironment maps to
        // PRODUCTION, since only 1 selects DEVELOPMENT. Initialization runs on every payment,
        // before pay.
        initialize(application, merchantData.merchantId, merchantData.secretKey, 0)
        // Each UserOrder field is copied into the option; paymentMethod is converted with toInt()
        // before the lookup.
        val option = PaymentOption.newBuilder().withStyleResId(R.style.WellarenSdkTheme_Blue)
            .withLanguage(getLanguage(order.language))
            .withUserId(order.userId)
            .withSupportedPaymentMethods(getSelectedMethod(order.paymentMethod.toInt()))
            .withBankCode(order.bankCode)
            .withAuthToken(order.authToken)
            .withAppCode(order.appCode)
            .withCustomerPhone(order.phoneNumber)
            .withCustomerEmail(order.email)
            .build()
        // Converter, registered in initialize, casts its source to OrderData, so the value passed
        // here must stay an OrderData.
        WellarenPaymentSDK.pay(this, data, option, listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys match those written by the companion invoke; a missing string extra becomes
        // an empty string, and a missing amount becomes 0.0.
        val message = intent.getStringExtra("WELLAREN_ORDER_RESPONSE").orEmpty()
        val merchant = intent.getStringExtra("WELLAREN_MERCHANT").orEmpty()
        val signature = intent.getStringExtra("WELLAREN_SECRET_KEY").orEmpty()
        val amount = intent.getDoubleExtra("WELLAREN_CASH_AMOUNT", 0.0)
        val gson = Gson()
        // cashAmount comes from the intent extra, not the JSON. For example, an amount of 150000.0
        // replaces the default 0.0 and later becomes the third Order argument in Converter.
        val orderData = gson.fromJson(message, OrderData::class.java).copy(cashAmount = amount)
        val merchantData = gson.fromJson(merchant, MerchantData::class.java)
        // The WELLAREN_SECRET_KEY extra carries the config JSON, parsed as UserOrder.
        val userOrder = gson.fromJson(signature, UserOrder::class.java)
        // The !! operators throw NullPointerException here, before any SDK call, if either parse
        // result is null.
        startWellaren(orderData, merchantData!!, userOrder!!)
    }

    companion object {

        /**
         * Lets WellarenActivity(...) build a launch Intent. The extra keys must match those read in
         * onCreate.
         */
        operator fun invoke(
            context: Context,
            response: String,
            merchant: String,
            config: String,
            amount: Double
        ): Intent {
            return Intent(context, WellarenActivity::class.java).apply {
                putExtra("WELLAREN_ORDER_RESPONSE", response)
                putExtra("WELLAREN_MERCHANT", merchant)
                putExtra("WELLAREN_SECRET_KEY", config)
                putExtra("WELLAREN_CASH_AMOUNT", amount)
            }
        }

        /**
         * Maps 1 to DEVELOPMENT and every other value to PRODUCTION. initialize uses this
         * function.
         */
        fun getEnvironment(environmentType: Int): WellarenEnvironment {
            return when (environmentType) {
                1 -> WellarenEnvironment.DEVELOPMENT
                else -> WellarenEnvironment.PRODUCTION
            }
        }

        @JvmStatic
        fun initialize(
            application: Application, merchantId: String, secretKey: String, environmentType: Int
        ) {
            // Converter.create() supplies the OrderConverter that maps OrderData to Order.
            val merchant = WellarenMerchant.newBuilder().merchantId(merchantId).secretKey(secretKey)
                .environment(getEnvironment(environmentType)).converter(Converter.create()).build()
            WellarenPaymentSDK.initialize(application, merchant)
        }
    }
}
