/*
 * Holds the settings for one card type, read from JSON with Gson and passed between Android
 * components as a Parcelable. Each property maps to the capitalized JSON key in its
 * SerializedName. The flow type decides whether the card counts as internal.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so every property type,
 * including FlowType and ValidationRegex, has to be supported by it.
 */
@Parcelize
data class CardSetting(
    @SerializedName("AuthMethod")
    @Expose
    val authMethod: List<String>? = null,

    @SerializedName("BankSettings")
    @Expose
    val bankSettings: Int = Integer.MIN_VALUE,

    @SerializedName("RequiredBankSettings")
    @Expose
    val requiredBankSettings: Int = Integer.MIN_VALUE,

    @SerializedName("BankType")
    @Expose
    val bankType: Int? = null,

    @SerializedName("CardNumberLength")
    @Expose
    val cardNumberLength: String? = null,

    @SerializedName("IdentificationNumber")
    @Expose
    val identificationNumber: String? = null,

    @SerializedName("CardCode")
    @Expose
    val cardCode: String? = null,

    @SerializedName("BanNumber")
    @Expose
    val banNumber: String? = null,

    @SerializedName("Type")
    @Expose
    val type: FlowType = FlowType.EXTERNAL,

    @SerializedName("ValidationRegex")
    @Expose
    val validationRegex: ValidationRegex? = null
) : Parcelable {

    /**
     * Derived from type rather than stored. The when covers every FlowType case, so adding a case
     * stops this from compiling until it is handled here.
     */
    val isInternal: Boolean get() {
        return when (type) {
            FlowType.INTERNAL -> true
            FlowType.EXTERNAL -> false
        }
    }

}
