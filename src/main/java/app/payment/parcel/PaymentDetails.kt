/*
 * Gathers a token, a pre-order response, card and tokenization info, a method, bank fees and a
 * contact, and writes them to a Parcel in that order. The first five use the same layout as
 * CardPayment. A counted list of fees follows, and the contact comes last, so the contact's
 * position in the parcel shifts with the number of fees.
 */
package app.payment.parcel

import android.os.Parcel
import android.os.Parcelable

import creator.IndexedParcelCreator

import vn.wellaren.paymentsdk.data.model.BankFee
import vn.wellaren.paymentsdk.data.model.CardInfo
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.CustomerContact
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentToken
import vn.wellaren.paymentsdk.data.model.TokenizationInfo

class PaymentDetails(
    val paymentToken: PaymentToken,
    val response: CreatePreOrderResponse,
    val cardInfo: CardInfo,
    val tokenizationInfo: TokenizationInfo,
    val method: PaymentMethod,
    val bankFee: List<BankFee>,
    val contact: CustomerContact
) : NavigationOption() {

    override fun writeToParcel(out: Parcel, idx: Int) {
        paymentToken.writeToParcel(out, idx)
        response.writeToParcel(out, idx)
        cardInfo.writeToParcel(out, idx)
        tokenizationInfo.writeToParcel(out, idx)
        // The method is the only member written as a Parcelable; the other members use their own
        // writeToParcel.
        out.writeParcelable(method, idx)

        // The size goes first so that a reader knows how many fee records to read. With no fees
        // only 0 is written, and three fees write 3 followed by three records.
        out.writeInt(bankFee.size)
        bankFee.forEach {
            it.writeToParcel(out, idx)
        }
        // The contact follows the fee list, so it can only be read after every fee has been
        // consumed.
        contact.writeToParcel(out, idx)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentDetails> =
            IndexedParcelCreator(3) as Parcelable.Creator<PaymentDetails>
    }

}
