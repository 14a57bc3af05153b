/*
 * Maps responses for three request kinds, selected by the constructor's type, on top of the base
 * class's check for code 0 with data. Success branches check the payload before emitting it.
 * Failure branches turn known codes into specific exceptions and otherwise fall back to
 * CommonException with the message or an empty string.
 */
package ui

import io.reactivex.Single
import vn.wellaren.model.CommonException
import vn.wellaren.model.WellarenResponse
import vn.wellaren.paymentsdk.data.exception.PaymentFeeCardNotSupportException
import vn.wellaren.paymentsdk.data.exception.PaymentFeeDetectBankCodeFailureException
import vn.wellaren.paymentsdk.data.exception.PaymentFeeException
import vn.wellaren.paymentsdk.data.exception.PaymentInvalidCardNumberException
import vn.wellaren.paymentsdk.data.exception.ReserveVoucherFailureException
import vn.wellaren.paymentsdk.data.exception.ReserveVoucherMustFinishException
import vn.wellaren.paymentsdk.data.model.ReserveVoucherResponse

/**
 * Type 0 passes data through, type 1 handles payment fees, any other type handles voucher reservation.
 */
class TypedResponseMapper(val type: Int) : ResponseMapper() {
    override fun handleSuccess(response: WellarenResponse<*>): Single<Any?> {

        return when (type) {
            0 -> Single.just(response.data)

            1 -> {
                // A null or empty fee list counts as a failure even with code 0. The cast throws
                // ClassCastException if the data is not a Collection.
                val fees = response.data as Collection<Any>?
                if (fees == null || fees.isEmpty()) {
                    Single.error(PaymentFeeException.INSTANCE)
                } else {
                    Single.just(response.data)
                }
            }

            else -> {
                // When reached through apply the data is already non-null, so this error only
                // appears on direct calls.
                if (response.data == null) {
                    Single.error(ReserveVoucherFailureException.INSTANCE)
                } else {
                    Single.just(response.data)
                }
            }
        }
    }

    /**
     * A code 0 response without data also lands here, so each type turns it into a CommonException
     * with code 0.
     */
    override fun handleFailure(response: WellarenResponse<*>): Single<Any?> {
        return when (type) {
            0 -> Single.error(CommonException(response.code, response.message
                ?: ""))

            1 -> when (response.code) {
                10104 -> Single.error(PaymentFeeDetectBankCodeFailureException.INSTANCE)
                10105 -> Single.error(PaymentFeeCardNotSupportException.INSTANCE)
                // The card-number code 10216 is shared with the payment mapper and maps to the
                // same exception.
                10216 -> Single.error(PaymentInvalidCardNumberException.INSTANCE)
                else -> Single.error(CommonException(response.code, response.message ?: ""))
            }

            else -> when (response.code) {
                // Code 10258 passes the reservation data, which may be null, into a terminal
                // exception along with the code and message.
                10258 -> Single.error(
                    ReserveVoucherMustFinishException(
                        response.data as ReserveVoucherResponse?, response.code, response.message
                            ?: ""
                    )
                )

                else -> Single.error(CommonException(response.code, response.message ?: ""))
            }
        }
    }
}
