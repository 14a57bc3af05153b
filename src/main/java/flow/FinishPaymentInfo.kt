/*
 * Bundles what a finishing payment step needs into one Parcelable: method, pre-order, optional
 * bank, fee, card, contact, tokenization data and an optional token. The bytes are laid out as
 * method (with its class name), preOrderResponse, a bank presence flag and the bank, bankFee,
 * cardInfo, contactInfo, tokenizationInfo, then a token presence flag and the token;
 * createFromParcel reads them back in exactly that order.
 */
package flow

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.BankFee
import vn.wellaren.paymentsdk.data.model.CardInfo
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.CustomerContact
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentToken
import vn.wellaren.paymentsdk.data.model.TokenizationInfo

data class FinishPaymentInfo(
    val method: PaymentMethod,
    val preOrderResponse: CreatePreOrderResponse,
    val bank: Bank?,
    val bankFee: BankFee,
    val cardInfo: CardInfo,
    val contactInfo: CustomerContact,
    val tokenizationInfo: TokenizationInfo,
    val paymentToken: PaymentToken?
) : Parcelable {
    override fun toString(): String {
        return "Finish(method=" + method + ", preOrderResponse=" + preOrderResponse + ", bank=" + bank +
            ", bankFee=" + bankFee + ", cardInfo=" + cardInfo + ", contactInfo=" + contactInfo +
            ", tokenizationInfo=" + tokenizationInfo + ", paymentToken=" + paymentToken + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(method, flags)
        preOrderResponse.writeToParcel(out, flags)
        // This is a presence flag: 1 means a Bank follows and 0 means nothing follows. The reader
        // checks the same int before it reads a Bank.
        if (bank != null) {
            out.writeInt(1)
            bank.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        bankFee.writeToParcel(out, flags)
        cardInfo.writeToParcel(out, flags)
        contactInfo.writeToParcel(out, flags)
        tokenizationInfo.writeToParcel(out, flags)
        // The optional token uses the same 1/0 flag scheme; because it is the last field, a null
        // token ends this object's data with just a 0.
        if (paymentToken != null) {
            out.writeInt(1)
            paymentToken.writeToParcel(out, flags)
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
        val CREATOR: Parcelable.Creator<FinishPaymentInfo> = object : Parcelable.Creator<FinishPaymentInfo> {
            // The arguments are positional and match constructor order, which here is also the
            // write order, so each read lands on its own field. For example, with a null bank and
            // a present token it reads method, preOrderResponse, 0, bankFee, cardInfo,
            // contactInfo, tokenizationInfo, 1, token.
            override fun createFromParcel(parcel: Parcel) = FinishPaymentInfo(
                parcel.readParcelable(PaymentMethod::class.java.classLoader)!!,
                parcelableCreator<CreatePreOrderResponse>().createFromParcel(parcel),
                if (parcel.readInt() == 1) parcelableCreator<Bank>().createFromParcel(parcel) else null,
                parcelableCreator<BankFee>().createFromParcel(parcel),
                parcelableCreator<CardInfo>().createFromParcel(parcel),
                parcelableCreator<CustomerContact>().createFromParcel(parcel),
                parcelableCreator<TokenizationInfo>().createFromParcel(parcel),
                if (parcel.readInt() == 1) parcelableCreator<PaymentToken>().createFromParcel(parcel) else null
            )

            override fun newArray(size: Int) = arrayOfNulls<FinishPaymentInfo>(size)
        }
    }
}
