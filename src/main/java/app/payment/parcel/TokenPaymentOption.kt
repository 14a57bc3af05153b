/*
 * Carries a saved-token payment (token, its method, its pre-order) between screens as a
 * Parcelable. The writer and the CREATOR handle the three fields in the same fixed order: token,
 * then method, then pre-order.
 */
package app.payment.parcel

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.TokenWrapper

/**
 * A payment with a saved token whose bank asks for no card details: the token, its method and the
 * pre-order made for it.
 */
class TokenPaymentOption(
    val tokenWrapper: TokenWrapper,
    val method: PaymentMethod.Token?,
    val response: CreatePreOrderResponse
) : NavigationOption() {

    /**
     * The order of these writes must match the reads in createFromParcel, or each field is read
     * from the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        tokenWrapper.writeToParcel(out, flags)
        // The method may be null, so it is written with writeParcelable, which also records its
        // class; the read below uses PaymentMethod's class loader to find that class.
        out.writeParcelable(method, flags)
        response.writeToParcel(out, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenPaymentOption> = object : Parcelable.Creator<TokenPaymentOption> {
            override fun createFromParcel(parcel: Parcel) = TokenPaymentOption(
                parcelableCreator<TokenWrapper>().createFromParcel(parcel),
                parcel.readParcelable(PaymentMethod::class.java.classLoader),
                parcelableCreator<CreatePreOrderResponse>().createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<TokenPaymentOption>(size)
        }
    }
}
