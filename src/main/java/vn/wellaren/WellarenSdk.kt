/*
 * Reads the merchant id and secret key from the app's manifest meta-data and returns a
 * WellarenMerchant builder seeded with them; any failure while reading becomes
 * MissingMerchantConfigException.
 */
package vn.wellaren

import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.Keep
import sdk.config.MissingMerchantConfigException
import vn.wellaren.model.WellarenMerchant

@Keep
class WellarenSdk {

    companion object {
        const val MERCHANT_ID_PROPERTY = "vn.wellaren.sdk.MerchantId"
        const val SECRET_KEY_PROPERTY = "vn.wellaren.sdk.SecretKey"
    }

    fun loadMerchantFromMetaData(context: Context): WellarenMerchant.Builder =
        try {
            val ctx = context.applicationContext
            val bundle = ctx.packageManager.getApplicationInfo(
                ctx.packageName,
                PackageManager.GET_META_DATA
            ).metaData
            // Templates turn each value into text, so an absent key yields the text "null" rather
            // than throwing; only failures such as null meta-data reach the catch.
            val merchantId: String = "${bundle[MERCHANT_ID_PROPERTY]}"
            val secretKey: String = "${bundle[SECRET_KEY_PROPERTY]}"
            WellarenMerchant.newBuilder()
                .merchantId(merchantId)
                .secretKey(secretKey)
        } catch (exception: Exception) {
            throw MissingMerchantConfigException()

        }

}
