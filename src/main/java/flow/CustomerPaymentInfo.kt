/*
 * Carries a card payment's pre-order, token, card, tokenization data, method and optional
 * validation rules as one Parcelable, so it can travel in a Bundle between screens. writeToParcel
 * and CREATOR.createFromParcel must walk the fields in the same order: preOrderResponse,
 * paymentToken, cardInfo, tokenizationInfo, method, then a 1/0 flag that is followed by
 * validationRegex only when it is 1.
 */
package flow

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import vn.wellaren.paymentsdk.data.model.CardInfo
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentToken
import vn.wellaren.paymentsdk.data.model.TokenizationInfo
import vn.wellaren.paymentsdk.data.model.ValidationRegex

data class CustomerPaymentInfo(
    val cardInfo: CardInfo,
    val preOrderResponse: CreatePreOrderResponse,
    val method: PaymentMethod,
    val paymentToken: PaymentToken,
    val tokenizationInfo: TokenizationInfo,
    val validationRegex: ValidationRegex?
) : Parcelable {
    /**
     * Folds the fields together with the usual multiply-by-31 step, and a null validationRegex
     * adds 0; for example, field hashes 1, 0, 0, 0, 0 and a null regex give 31^5 = 28629151.
     */
    override fun hashCode(): Int {
        var result = preOrderResponse.hashCode()
        result = result * 31 + paymentToken.hashCode()
        result = result * 31 + cardInfo.hashCode()
        result = result * 31 + tokenizationInfo.hashCode()
        result = result * 31 + method.hashCode()
        result = result * 31 + (validationRegex?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CustomerInfo(preOrderResponse=" + preOrderResponse + ", paymentToken=" + paymentToken +
            ", cardInfo=" + cardInfo + ", tokenizationInfo=" + tokenizationInfo + ", method=" + method +
            ", validationRegex=" + validationRegex + ")"
    }

    /**
     * Every nested model except method is written with its own writeToParcel, which stores no
     * class name, so the reader must know each type. method goes through writeParcelable, which
     * does store one.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        preOrderResponse.writeToParcel(out, flags)
        paymentToken.writeToParcel(out, flags)
        cardInfo.writeToParcel(out, flags)
        tokenizationInfo.writeToParcel(out, flags)
        out.writeParcelable(method, flags)
        if (validationRegex != null) {
            out.writeInt(1)
            validationRegex.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerPaymentInfo> = object : Parcelable.Creator<CustomerPaymentInfo> {
            // The named arguments are listed in parcel order, not constructor order, and Kotlin
            // evaluates them top to bottom, so moving one would make it read bytes meant for
            // another field. The !! on method throws if null was read there.
            override fun createFromParcel(parcel: Parcel) = CustomerPaymentInfo(
                preOrderResponse = parcelableCreator<CreatePreOrderResponse>().createFromParcel(parcel),
                paymentToken = parcelableCreator<PaymentToken>().createFromParcel(parcel),
                cardInfo = parcelableCreator<CardInfo>().createFromParcel(parcel),
                tokenizationInfo = parcelableCreator<TokenizationInfo>().createFromParcel(parcel),
                method = parcel.readParcelable(PaymentMethod::class.java.classLoader)!!,
                validationRegex = if (parcel.readInt() == 1) parcelableCreator<ValidationRegex>().createFromParcel(parcel) else null
            )

            override fun newArray(size: Int) = arrayOfNulls<CustomerPaymentInfo>(size)
        }
    }
}
