/*
 * Turns a payment response into a Single. On success it emits the PaymentResponse with the server
 * message copied onto it, and on failure it emits an error chosen by response code. A failure with
 * no data, or one that is not retryable, becomes a MustFinishException before any code is looked
 * at, so the code mapping applies only to retryable responses. Limit codes build localized
 * messages through the companion helpers, which format the limit as a transaction count or an
 * amount and strip the card number. Codes that need card details fall back to CommonException when
 * no CardInfo was given.
 */
package ui

import android.content.res.Resources
import android.text.TextUtils
import io.reactivex.Single
import app.payment.StringIds
import vn.wellaren.core.R
import vn.wellaren.core.util.CurrencyUtils
import vn.wellaren.core.util.UiUtils
import vn.wellaren.model.CommonException
import vn.wellaren.model.WellarenResponse
import vn.wellaren.paymentsdk.data.exception.BankOtpInvalidException
import vn.wellaren.paymentsdk.data.exception.MustFinishException
import vn.wellaren.paymentsdk.data.exception.OtpRequiredException
import vn.wellaren.paymentsdk.data.exception.PaymentAmountGreaterMaxException
import vn.wellaren.paymentsdk.data.exception.PaymentAmountUnderMinException
import vn.wellaren.paymentsdk.data.exception.PaymentAuthenticatorBankNeedStatusException
import vn.wellaren.paymentsdk.data.exception.PaymentCardNotRegisteredException
import vn.wellaren.paymentsdk.data.exception.PaymentCardOutOfLimitAppException
import vn.wellaren.paymentsdk.data.exception.PaymentCardOutOfLimitException
import vn.wellaren.paymentsdk.data.exception.PaymentCardTranstypeOutOfLimitException
import vn.wellaren.paymentsdk.data.exception.PaymentDepositMoneyGreaterMaxPerDayException
import vn.wellaren.paymentsdk.data.exception.PaymentDepositTimesGreaterMaxPerDayException
import vn.wellaren.paymentsdk.data.exception.PaymentDeviceOutOfLimitAppException
import vn.wellaren.paymentsdk.data.exception.PaymentDeviceOutOfLimitException
import vn.wellaren.paymentsdk.data.exception.PaymentDeviceTranstypeOutOfLimitException
import vn.wellaren.paymentsdk.data.exception.PaymentEnrollRequireExtraInfoException
import vn.wellaren.paymentsdk.data.exception.PaymentExpiredTokenException
import vn.wellaren.paymentsdk.data.exception.PaymentInvalidAccountException
import vn.wellaren.paymentsdk.data.exception.PaymentInvalidCardExpirationDateException
import vn.wellaren.paymentsdk.data.exception.PaymentInvalidCardInfoException
import vn.wellaren.paymentsdk.data.exception.PaymentInvalidCardIssuanceDateException
import vn.wellaren.paymentsdk.data.exception.PaymentInvalidCardNameException
import vn.wellaren.paymentsdk.data.exception.PaymentInvalidCardNumberException
import vn.wellaren.paymentsdk.data.exception.PaymentLimitedPaymentException
import vn.wellaren.paymentsdk.data.exception.PaymentLockedAccountException
import vn.wellaren.paymentsdk.data.exception.PaymentLockedCardException
import vn.wellaren.paymentsdk.data.exception.PaymentMoneyNotEnoughException
import vn.wellaren.paymentsdk.data.exception.PaymentTokenCVVRequiredException
import vn.wellaren.paymentsdk.data.exception.PaymentWalletLockedException
import vn.wellaren.paymentsdk.data.exception.PaymentWalletLockedForeverException
import vn.wellaren.paymentsdk.data.exception.PaymentWalletNotActivatedException
import vn.wellaren.paymentsdk.data.exception.WebViewCollectDataRequiredException
import vn.wellaren.paymentsdk.data.exception.WebViewOpenFormException
import vn.wellaren.paymentsdk.data.exception.WebViewOpenUrlException
import vn.wellaren.paymentsdk.data.exception.WebViewOtpByPostFormException
import vn.wellaren.paymentsdk.data.exception.WebViewPostFormByAccessTokenException
import vn.wellaren.paymentsdk.data.model.CardInfo
import vn.wellaren.paymentsdk.data.model.PaymentResponse
import vn.wellaren.paymentsdk.data.model.ResponseData
import vn.wellaren.paymentsdk.data.model.ResponseObject

/**
 * resources supplies the localized limit messages. cardInfo is the card in use, if any, and is
 * read only for codes 10218, 10246, 10247 and 10249.
 */
class PaymentResponseMapper(val resources: Resources, val cardInfo: CardInfo?) : ResponseMapper() {

    /**
     * Copies the response message into paymentMessage so callers can read it from the emitted
     * object. When reached through apply the data is non-null, so the null check only matters for
     * direct calls.
     */
    override fun handleSuccess(response: WellarenResponse<*>): Single<Any?> {
        val data = response.data as PaymentResponse?
        if (data != null) data.paymentMessage = response.message
        return Single.just(data)
    }

    override fun handleFailure(response: WellarenResponse<*>): Single<Any?> {
        // The cast accepts only a PaymentResponse or null; data of any other type throws
        // ClassCastException here.
        val data = response.data as PaymentResponse?
        if (data == null || !data.canRetry) {
            // Group type defaults to 1 when there is no data. The response object carries the auth
            // token, customer email, order id, order XML, fee and total amount, with 0.0 standing
            // in for a missing fee or total.
            return Single.error(
                MustFinishException(
                    response.code, if (data == null) 1 else data.groupType, ResponseObject(
                        response.code, ResponseData.create(
                            data?.tokenizationInfo?.authToken, null, data?.customerEmail, data?.orderId, data?.orderXML, null, (data?.paymentFee
                                ?: 0.0), (data?.totalAmount ?: 0.0)
                        ), response.message
                    )
                )
            )
        }

        // From here on, data is non-null and retryable, so branches read timeLimit and the limit
        // fields directly. Each code appears once, so the order of branches does not matter, and
        // an unlisted code becomes a CommonException with the server message or an empty string.
        return when (response.code) {
            10240 -> Single.error(PaymentMoneyNotEnoughException.INSTANCE)

            10241 -> Single.error(PaymentInvalidCardInfoException.INSTANCE)

            10207 -> Single.error(PaymentAmountUnderMinException.INSTANCE)

            10208 -> Single.error(PaymentAmountGreaterMaxException.INSTANCE)

            10209 -> Single.error(PaymentDepositTimesGreaterMaxPerDayException.INSTANCE)

            10210 -> Single.error(PaymentDepositMoneyGreaterMaxPerDayException.INSTANCE)

            10211 -> Single.error(PaymentWalletNotActivatedException.INSTANCE)

            10212 -> Single.error(PaymentWalletLockedException.INSTANCE)

            10213 -> Single.error(PaymentWalletLockedForeverException.INSTANCE)

            10216 -> Single.error(PaymentInvalidCardNumberException.INSTANCE)

            10217 -> Single.error(PaymentInvalidCardNameException.INSTANCE)

            // The card date that the user left empty picks the exception, and the issuance date is
            // checked first, so with both dates empty the issuance error wins. With no CardInfo,
            // or with both dates filled, the generic error is used.
            10218 -> {
                if (cardInfo == null) {
                    Single.error(CommonException(response.code, response.message ?: ""))
                } else if (TextUtils.isEmpty(cardInfo.issuanceDate)) {
                    Single.error(PaymentInvalidCardIssuanceDateException.INSTANCE)
                } else if (TextUtils.isEmpty(cardInfo.expirationDate)) {
                    Single.error(PaymentInvalidCardExpirationDateException.INSTANCE)
                } else {
                    Single.error(CommonException(response.code, response.message ?: ""))
                }
            }
            10219 -> Single.error(PaymentInvalidAccountException.INSTANCE)

            10220 -> Single.error(PaymentLockedAccountException.INSTANCE)

            10233 -> Single.error(PaymentLockedCardException.INSTANCE)

            10234 -> Single.error(PaymentCardNotRegisteredException.INSTANCE)

            10235 -> Single.error(PaymentLimitedPaymentException.INSTANCE)

            10236 -> Single.error(BankOtpInvalidException.INSTANCE)

            // Device limit messages need no card, only the formatted limit and the period
            // formatted from timeLimit.
            10245 -> {
                val message = resources.getString(StringIds.text_payment_device_out_limit, formatLimit(resources, data), UiUtils.formatDays(resources, data.timeLimit))
                Single.error(PaymentDeviceOutOfLimitException(message))
            }

            // Card limit messages embed the card number with whitespace, spaces and dashes
            // removed. Without CardInfo there is no number to show, so the generic error is
            // returned instead.
            10246 -> {
                if (cardInfo == null) {
                    Single.error(CommonException(response.code, response.message ?: ""))
                } else {
                    val message = resources.getString(
                        StringIds.text_payment_card_out_limit,
                        trimCardNumber(
                            cardInfo
                        ),
                        formatLimit(resources, data),
                        UiUtils.formatDays(resources, data.timeLimit)
                    )
                    Single.error(PaymentCardOutOfLimitException(message))
                }
            }

            // Same shape as 10246, but with the per-app card limit string and exception.
            10247 -> {
                if (cardInfo == null) {
                    Single.error(CommonException(response.code, response.message ?: ""))
                } else {
                    val message = resources.getString(
                        StringIds.text_payment_card_out_limit_app,
                        trimCardNumber(
                            cardInfo
                        ),
                        formatLimit(resources, data),
                        UiUtils.formatDays(resources, data.timeLimit)
                    )
                    Single.error(PaymentCardOutOfLimitAppException(message))
                }
            }

            // Same shape as 10245, but with the per-app device limit string and exception.
            10248 -> {
                val m = resources.getString(StringIds.text_payment_device_out_limit_app, formatLimit(resources, data), UiUtils.formatDays(resources, data.timeLimit))
                Single.error(PaymentDeviceOutOfLimitAppException(m))
            }

            // Same shape as 10246, but with the transaction-type card limit string and exception.
            10249 -> {
                if (cardInfo == null) {
                    Single.error(CommonException(response.code, response.message ?: ""))
                } else {
                    val message = resources.getString(
                        StringIds.text_payment_card_transtype_out_limit,
                        trimCardNumber(
                            cardInfo
                        ),
                        formatLimit(resources, data),
                        UiUtils.formatDays(resources, data.timeLimit)
                    )

                    Single.error(PaymentCardTranstypeOutOfLimitException(message))
                }
            }

            // Same shape as 10245, but with the transaction-type device limit string and
            // exception.
            10250 -> {
                val message = resources.getString(StringIds.text_payment_device_transtype_out_limit, formatLimit(resources, data), UiUtils.formatDays(resources, data.timeLimit))
                Single.error(PaymentDeviceTranstypeOutOfLimitException(message))
            }

            // The web-view and extra-step codes wrap the whole PaymentResponse so the handler can
            // read its fields. The cast cannot fail here, because the same data already passed the
            // nullable cast and the null check above.
            9027 -> Single.error(WebViewOpenUrlException(response.data as PaymentResponse))

            9028 -> Single.error(WebViewOpenFormException(response.data as PaymentResponse))

            9033 -> Single.error(
                WebViewOtpByPostFormException(
                    response.data as PaymentResponse
                )
            )

            9035 -> Single.error(WebViewCollectDataRequiredException(response.data as PaymentResponse))

            9036 -> Single.error(WebViewPostFormByAccessTokenException(response.data as PaymentResponse))

            9039 -> Single.error(PaymentTokenCVVRequiredException(response.data as PaymentResponse))

            9040 -> Single.error(PaymentEnrollRequireExtraInfoException(response.data as PaymentResponse))

            10227 -> Single.error(PaymentExpiredTokenException.INSTANCE)

            9044 -> Single.error(PaymentAuthenticatorBankNeedStatusException(response.data as PaymentResponse))

            // Receives the same PaymentResponse through the smart-cast local instead of a fresh
            // cast.
            9019 -> Single.error(OtpRequiredException(data))

            else -> Single.error(CommonException(response.code, response.message ?: ""))
        }
    }

    companion object {
        /**
         * A nonzero transaction-count limit takes priority over the money limit. For example,
         * numberOfTransactionLimit 3 selects the plural form for 3 and fills it with 3, while 0
         * falls back to moneyLimit formatted as currency.
         */
        private fun formatLimit(resources: Resources, responseData: PaymentResponse): String {
            return if (responseData.numberOfTransactionLimit != 0) {
                resources.getQuantityString(
                    R.plurals.py_var_transaction,
                    responseData.numberOfTransactionLimit,
                    responseData.numberOfTransactionLimit
                )
            } else {
                CurrencyUtils.format(resources, responseData.moneyLimit)
            }
        }

        // Trims surrounding whitespace, then removes spaces and dashes.
        private fun trimCardNumber(cardInfo: CardInfo?): String {
            // A null CardInfo or a null card number yields an empty string, so the loop below is
            // skipped.
            val number = cardInfo?.cardNumber ?: ""
            var start = 0
            var end = number.length - 1
            var startFound = false
            // The loop first moves start past leading characters at or below a space, then moves
            // end back past trailing ones. For " 1234-5678 ", start ends at 1 and end at 9, which
            // gives "1234-5678" and then "12345678".
            while (start <= end) {
                val ch = number[if (!startFound) start else end]
                val isBlank = ch <= ' '
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true
                    } else {
                        start++
                    }
                } else {
                    if (!isBlank) {
                        break
                    }
                    end--
                }
            }
            // When every character is blank, start ends one past end, so subSequence(start, end +
            // 1) is empty rather than out of range.
            return number.subSequence(start, end + 1).toString().replace(" ", "").replace("-", "")
        }
    }
}
