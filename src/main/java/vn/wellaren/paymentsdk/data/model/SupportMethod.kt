/*
 * Gson and Parcelable models for a payment method offered by the SDK. Each instance reads the
 * SDK's language setting once, the first time it is needed, and uses it to choose the Vietnamese
 * or English text for the name and description.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import vn.wellaren.model.Language
import vn.wellaren.paymentsdk.WellarenPaymentSDK

/**
 * Every constructor parameter has a default, so a missing JSON key or a minimal instance keeps
 * these values, such as methodId Int.MIN_VALUE and empty ban strings.
 */
@Parcelize
data class SupportMethod(
    @Expose
    @SerializedName("Id")
    val methodId: Int = Int.MIN_VALUE,
    @Expose
    @SerializedName("Name")
    val methodName: Content? = null,
    @Expose
    @SerializedName("Description")
    val methodDescription: Content? = null,
    @Expose
    @SerializedName("Type")
    val methodType: PaymentType? = null,
    @Expose
    @SerializedName("MaxPayment")
    val maxPayment: Double = 0.0,
    @Expose
    @SerializedName("MinPayment")
    val minPayment: Double = 0.0,
    @Expose
    @SerializedName("BanSupportedAccount")
    val banSupportedAccount: String = "",
    @Expose
    @SerializedName("BanSupportedCard")
    val banSupportedCard: String = "",
    @Expose
    @SerializedName("BanSupportedLink")
    val banSupportedLink: String = "",
    @Expose
    @SerializedName("OffPaymentResult")
    val disabledPaymentResult: Boolean = false,
    @Expose
    @SerializedName("IsSupportToken")
    val isSupportedToken: Boolean = false,
    @Expose
    @SerializedName("IconUrl")
    val iconUrl: String? = null,
    @Expose
    @SerializedName("MerchantTokenType")
    val merchantTokenType: MerchantTokenType? = null
) : Parcelable {

    /**
     * Not parceled, so an instance rebuilt from a Parcel reads the language again on first access.
     */
    @IgnoredOnParcel
    private val language: Language by lazy {
        // Read once per instance; a later language change in the payment option does not reach an
        // instance that has already read it.
        WellarenPaymentSDK.getInstance().getPaymentOption().language
    }

    /**
     * Vietnamese picks contentVi and any other language picks contentEn; a null Content or text
     * gives "".
     */
    val localizedDescription: String
        get() = if (language == Language.VIETNAMESE) methodDescription?.contentVi
            ?: "" else methodDescription?.contentEn ?: ""
    val localizedName: String
        get() = if (language == Language.VIETNAMESE) methodName?.contentVi
            ?: "" else methodName?.contentEn ?: ""


}
