/*
 * Rebuilds one of ten parcel types from a Parcel, with the index fixed at construction picking the
 * type. Indices 2 to 10 each have a branch, and any other index falls back to PaymentUrlResult.
 * Small Parcel extension helpers read the shared pieces: the payment method and order through the
 * class loader, and the pre-order response, token, card and tokenization through parcelize
 * creators. A Parcel is read strictly in sequence, so each branch's order of helper calls is part
 * of its format. newArray uses the same index mapping as createFromParcel.
 */
package creator

import android.os.Parcel
import android.os.Parcelable
import app.payment.parcel.CardPayment
import app.payment.parcel.DeepLinkPayment
import app.payment.parcel.OrderList
import app.payment.parcel.OrderPayment
import app.payment.parcel.PaymentDetails
import app.payment.parcel.PaymentMethodReceipt
import app.payment.parcel.PaymentMethodResponse
import app.payment.parcel.PaymentUrlResult
import app.payment.parcel.PreOrderResponse
import app.payment.parcel.QrPayment
import kotlinx.parcelize.parcelableCreator
import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.BankFee
import vn.wellaren.paymentsdk.data.model.CardInfo
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.CustomerContact
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentToken
import vn.wellaren.paymentsdk.data.model.QrSettingResponse
import vn.wellaren.paymentsdk.data.model.TokenizationInfo
import vn.wellaren.paymentsdk.data.model.ValidationRegex

/**
 * One creator for the navigation options, chosen by index. Each branch reads the fields in the
 * order that option's writeToParcel writes them.
 */
class IndexedParcelCreator(private val index: Int) : Parcelable.Creator<Any> {

    /**
     * readParcelable needs a class loader to resolve the concrete class named in the parcel; this
     * class's own loader is used.
     */
    private val loader = IndexedParcelCreator::class.java.classLoader

    /**
     * The method slot must hold a non-null parcelable; a null there makes the !! throw
     * NullPointerException.
     */
    private fun Parcel.method(): PaymentMethod = readParcelable(loader)!!
    private fun Parcel.order(): Order? = readParcelable(loader)
    /**
     * These creators read the object's fields directly with no class-name header, so the writer
     * must have used writeToParcel for them, not writeParcelable.
     */
    private fun Parcel.response() = parcelableCreator<CreatePreOrderResponse>().createFromParcel(this)
    private fun Parcel.token() = parcelableCreator<PaymentToken>().createFromParcel(this)
    private fun Parcel.card() = parcelableCreator<CardInfo>().createFromParcel(this)
    private fun Parcel.tokenization() = parcelableCreator<TokenizationInfo>().createFromParcel(this)

    override fun createFromParcel(parcel: Parcel): Any = with(parcel) {
        when (index) {
            2 -> {
                val order = order()
                // The order comes first, then an int count, then that many methods; a count of 0
                // gives an empty list.
                OrderList(order, List(readInt()) { readParcelable<PaymentMethod>(loader)!! })
            }
            3 -> {
                val token = token()
                val response = response()
                val card = card()
                val tokenization = tokenization()
                val method = method()
                // An int count precedes the fees, and the customer contact is read after the last
                // fee.
                val fees = List(readInt()) { parcelableCreator<BankFee>().createFromParcel(this) }
                PaymentDetails(token, response, card, tokenization, method, fees,
                    parcelableCreator<CustomerContact>().createFromParcel(this))
            }
            4 -> {
                val token = token()
                val response = response()
                val card = card()
                val tokenization = tokenization()
                val method = method()
                // A flag of 1 means a regex follows; any other value gives null and reads nothing
                // more.
                val regex = if (readInt() == 1) parcelableCreator<ValidationRegex>().createFromParcel(this) else null
                CardPayment(card, response, method, token, tokenization, regex)
            }
            5 -> {
                val method = method()
                // The method is read into a local first because Kotlin evaluates arguments left to
                // right; calling method() inline after response() would swap the read order.
                PaymentMethodResponse(response(), method)
            }
            6 -> {
                // The two strings come first and must be non-null; then the response, then the
                // method, read in its argument position.
                val deepLink = readString()!!
                val appCode = readString()!!
                val response = response()
                DeepLinkPayment(response, method(), deepLink, appCode)
            }
            7 -> PreOrderResponse(response())
            8 -> {
                val method = method()
                // As in branch 5, the method is read before the response.
                PaymentMethodReceipt(response(), method)
            }
            9 -> {
                // Unlike branches 2 and 10, the order here must be present.
                val order = order()!!
                val method = method()
                // A flag of 1 means a response follows; otherwise the pre-order is null.
                OrderPayment(order, method, if (readInt() == 1) response() else null)
            }
            10 -> {
                val method = method()
                val order = order()
                val response = response()
                // The QR setting is read last, after the response.
                QrPayment(order, response, method, parcelableCreator<QrSettingResponse>().createFromParcel(this))
            }
            else -> {
                // Handles every index outside 2 to 10, including 0, 1 and negative values.
                val method = method()
                val response = response()
                PaymentUrlResult(method, response, readString()!!)
            }
        }
    }

    /**
     * The arrays have the element types of the objects created above. Array covariance on the JVM
     * lets each one pass the cast to Array<Any?>.
     */
    override fun newArray(size: Int): Array<Any?> = when (index) {
        2 -> arrayOfNulls<OrderList>(size)
        3 -> arrayOfNulls<PaymentDetails>(size)
        4 -> arrayOfNulls<CardPayment>(size)
        5 -> arrayOfNulls<PaymentMethodResponse>(size)
        6 -> arrayOfNulls<DeepLinkPayment>(size)
        7 -> arrayOfNulls<PreOrderResponse>(size)
        8 -> arrayOfNulls<PaymentMethodReceipt>(size)
        9 -> arrayOfNulls<OrderPayment>(size)
        10 -> arrayOfNulls<QrPayment>(size)
        else -> arrayOfNulls<PaymentUrlResult>(size)
    } as Array<Any?>
}
