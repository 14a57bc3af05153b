/*
 * Holds the data for a card payment and writes it to an Android Parcel in one fixed order: token,
 * pre-order response, card info and tokenization info through their own writeToParcel, then the
 * method as a Parcelable, then the optional regex. Parcel data carries no field names, so anything
 * rebuilding the object must read in exactly this order.
 */
package app.payment.parcel

import android.os.Parcel
import android.os.Parcelable

import creator.IndexedParcelCreator

import vn.wellaren.paymentsdk.data.model.CardInfo
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentToken
import vn.wellaren.paymentsdk.data.model.TokenizationInfo
import vn.wellaren.paymentsdk.data.model.ValidationRegex

class CardPayment(
        val cardInfo: CardInfo,
        val response: CreatePreOrderResponse,
        val method: PaymentMethod,
        val paymentToken: PaymentToken,
        val tokenizationInfo: TokenizationInfo,
        val validationRegex: ValidationRegex?
) : NavigationOption() {

    override fun writeToParcel(out: Parcel, idx: Int) {
        // These first five writes match PaymentDetails in type and order; idx is the flags value,
        // passed on unchanged to every nested write.
        paymentToken.writeToParcel(out, idx)
        response.writeToParcel(out, idx)
        cardInfo.writeToParcel(out, idx)
        tokenizationInfo.writeToParcel(out, idx)
        out.writeParcelable(method, idx)

        // The regex may be null, so an int flag comes first: null writes only 0, while a present
        // regex writes 1 followed by its own data.
        validationRegex?.let { validationRegex ->
            out.writeInt(1)
            validationRegex.writeToParcel(out, idx)
        } ?: kotlin.run { out.writeInt(0) }

    }

    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CardPayment> =
            IndexedParcelCreator(4) as Parcelable.Creator<CardPayment>
    }

}
