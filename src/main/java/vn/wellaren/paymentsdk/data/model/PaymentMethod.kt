/*
 * Models each payment method the SDK can show as a subclass of a sealed, Parcelable hierarchy,
 * holding its display resources, backend support details and any banks, tokens, QR options or
 * apps. Every method has a sequential type id and a single-bit value; the companion turns a
 * combined bitmask into a list of methods and a single value into one method, returning Unknown
 * for anything it does not recognize. The abstract copy lets callers update banks, promotion
 * support or support details without knowing the concrete subclass, and the derived flags read
 * their answers from supportMethod.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.payment.DrawableResources
import app.payment.IconResources
import app.payment.StringIds
import kotlinx.parcelize.Parcelize

@Keep
sealed class PaymentMethod : Parcelable {
    /**
     * Backend support details; when null, disabledPaymentResult, isTokenSupported and isInternal
     * are all false.
     */
    abstract val supportMethod: SupportMethod?
    abstract val drawableResId: Int
    abstract val stylizedDrawableResId: Int
    abstract val stringResId: Int
    /**
     * type is a sequential id used by paymentMethodType and findPaymentMethod, while value is a
     * single bit used to decode masks; QRCode, for example, has type 6 and value 64.
     */
    abstract val type: Int
    abstract val value: Int
    abstract val hasSupportedBanks: Boolean
    abstract val isSupportPromotion: Boolean
    /**
     * Subclasses that do not override banks, such as PayAtStore or EWallet, keep this empty list,
     * and their copy ignores any banks argument.
     */
    open val banks: List<Bank> = mutableListOf()
    override fun equals(other: Any?): Boolean {
        if (other !is PaymentMethod) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        var result = type * 31
        result = value * 31 + result
        return result
    }

    /**
     * True only when supportMethod is present and reports disabledPaymentResult as true; a missing
     * supportMethod counts as false.
     */
    val disabledPaymentResult: Boolean
        get() = supportMethod?.disabledPaymentResult == true

    /**
     * Returns an updated instance in which each null argument keeps the current value, so
     * copy(isSupportPromotion = true) keeps banks and supportMethod. Subclasses without their own
     * banks drop the banks argument, and Unknown returns itself unchanged.
     */
    abstract fun copy(
        banks: List<Bank>? = null,
        isSupportPromotion: Boolean? = null,
        supportMethod: SupportMethod? = null
    ): PaymentMethod

    /**
     * Same null-as-false rule, applied to isSupportedToken.
     */
    val isTokenSupported: Boolean
        get() = supportMethod?.isSupportedToken == true

    /**
     * AppToApp is excluded even when its methodType is INTERNAL, so only the other subclasses can
     * report true.
     */
    val isInternal: Boolean
        get() = supportMethod?.methodType == PaymentType.INTERNAL && this !is AppToApp

    val paymentMethodType: Int
        get() = when (this) {
            is Token -> {
                // A Token reports TOKEN_TYPE only when tokenInfo carries a non-empty
                // paymentTokenId; with tokenInfo null or an empty id it falls back to its own type
                // field.
                if (tokenInfo?.paymentTokenId.isNullOrEmpty()) type else TOKEN_TYPE
            }

            else -> {
                type
            }
        }

    /**
     * Card method with a bank list; getDrawable returns its first argument, so drawableResId is
     * the wrapped drawable rather than the icon variant.
     */
    @Parcelize
    data class DomesticCard(
        override val drawableResId: Int = getDrawable(
            DrawableResources.ic_payment_domestic_wrapped,
            IconResources.ic_payment_domestic
        ),
        override val stylizedDrawableResId: Int = DrawableResources.ic_payment_domestic_stylized_wrapped,
        override val stringResId: Int = StringIds.text_method_domestic_card,
        override val type: Int = DOMESTIC_CARD_TYPE,
        override val value: Int = DOMESTIC_CARD_VALUE,
        override val hasSupportedBanks: Boolean = true,
        override val isSupportPromotion: Boolean = false,
        override val supportMethod: SupportMethod? = null,
        override val banks: List<Bank> = mutableListOf()
    ) : PaymentMethod() {
        /**
         * Each null argument falls back to the current field; every field not passed, such as the
         * resource ids, stays as it is.
         */
        override fun copy(
            banks: List<Bank>?,
            isSupportPromotion: Boolean?,
            supportMethod: SupportMethod?
        ): PaymentMethod =
            copy(
                banks = banks ?: this.banks,
                isSupportPromotion = isSupportPromotion ?: this.isSupportPromotion,
                supportMethod = supportMethod ?: this.supportMethod
            )
    }

    /**
     * Works like DomesticCard but also carries optional tokenization details.
     */
    @Parcelize
    data class InternationalCard(
        override val drawableResId: Int = getDrawable(
            DrawableResources.ic_payment_international_wrapped,
            IconResources.ic_payment_credit
        ),
        override val stylizedDrawableResId: Int = DrawableResources.ic_payment_international_stylized_wrapped,
        override val stringResId: Int = StringIds.text_method_international_card,
        override val type: Int = INTERNATIONAL_CARD_TYPE,
        override val value: Int = INTERNATIONAL_CARD_VALUE,
        override val hasSupportedBanks: Boolean = true,
        override val isSupportPromotion: Boolean = false,
        override val supportMethod: SupportMethod? = null,
        override val banks: List<Bank> = mutableListOf(),
        val tokenInfo: TokenizationInfo? = null
    ) : PaymentMethod() {
        /**
         * The generated copy keeps tokenInfo, since only banks, promotion support and
         * supportMethod are passed to it.
         */
        override fun copy(
            banks: List<Bank>?,
            isSupportPromotion: Boolean?,
            supportMethod: SupportMethod?
        ): PaymentMethod =
            copy(
                banks = banks ?: this.banks,
                isSupportPromotion = isSupportPromotion ?: this.isSupportPromotion,
                supportMethod = supportMethod ?: this.supportMethod
            )
    }

    /**
     * Saved-token method holding the payment tokens offered to the user, together with optional
     * tokenization details.
     */
    @Parcelize
    data class Token(
        override val drawableResId: Int = getDrawable(
            DrawableResources.ic_payment_token_wrapped,
            IconResources.ic_payment_token
        ),
        override val stylizedDrawableResId: Int = DrawableResources.ic_payment_token_stylized_wrapped,
        override val stringResId: Int = StringIds.text_method_token,
        override val type: Int = TOKEN_TYPE,
        override val value: Int = TOKEN_VALUE,
        override val hasSupportedBanks: Boolean = true,
        override val isSupportPromotion: Boolean = false,
        override val supportMethod: SupportMethod? = null,
        override val banks: List<Bank> = mutableListOf(),
        val paymentTokens: List<PaymentToken> = mutableListOf(),
        val tokenInfo: TokenizationInfo? = null
    ) : PaymentMethod() {
        /**
         * paymentTokens and tokenInfo are kept; only the three shared fields can change here.
         */
        override fun copy(
            banks: List<Bank>?,
            isSupportPromotion: Boolean?,
            supportMethod: SupportMethod?
        ): PaymentMethod =
            copy(
                banks = banks ?: this.banks,
                isSupportPromotion = isSupportPromotion ?: this.isSupportPromotion,
                supportMethod = supportMethod ?: this.supportMethod
            )

        /**
         * Returns the first token and throws NoSuchElementException when paymentTokens is empty,
         * so callers must make sure the list has at least one entry.
         */
        fun getPaymentToken(): PaymentToken {
            return paymentTokens.first()
        }

        /**
         * Non-null only when exactly one token exists; with zero, two or more tokens it is null.
         */
        val singlePaymentToken: PaymentToken?
            get() = if (paymentTokens.size == 1) paymentTokens.singleOrNull() else null

        /**
         * Builds a new Token from a mutable copy of the list with the first element equal to
         * paymentToken removed. This instance is unchanged, and a token not in the list gives a
         * Token with the same contents.
         */
        fun removeToken(paymentToken: PaymentToken): Token {
            return this.copy(
                paymentTokens = this.paymentTokens.toMutableList().apply {
                    remove(paymentToken)
                },
            )
        }
    }

    /**
     * Method without a bank list, so banks stays the inherited empty list.
     */
    @Parcelize
    data class PayAtStore(
        override val drawableResId: Int = getDrawable(
            DrawableResources.ic_payment_pay_at_store_wrapped,
            IconResources.ic_payment_store
        ),
        override val stylizedDrawableResId: Int = DrawableResources.ic_payment_pay_at_store_stylized_wrapped,
        override val stringResId: Int = StringIds.text_method_pay_at_store,
        override val type: Int = PAY_AT_STORE_TYPE,
        override val value: Int = PAY_AT_STORE_VALUE,
        override val hasSupportedBanks: Boolean = false,
        override val isSupportPromotion: Boolean = false,
        override val supportMethod: SupportMethod? = null,
    ) : PaymentMethod() {
        /**
         * The banks argument is ignored because this class has no banks parameter to copy into.
         */
        override fun copy(
            banks: List<Bank>?,
            isSupportPromotion: Boolean?,
            supportMethod: SupportMethod?
        ): PaymentMethod =
            copy(
                isSupportPromotion = isSupportPromotion ?: this.isSupportPromotion,
                supportMethod = supportMethod ?: this.supportMethod
            )
    }

    /**
     * Wallet method without banks; like PayAtStore's, its copy changes only promotion support and
     * supportMethod.
     */
    @Parcelize
    data class EWallet(
        override val drawableResId: Int = getDrawable(
            DrawableResources.ic_payment_e_wallet_wrapped,
            IconResources.ic_payment_wallet
        ),
        override val stylizedDrawableResId: Int = DrawableResources.ic_payment_e_wallet_stylized_wrapped,
        override val stringResId: Int = StringIds.text_method_ewallet,
        override val type: Int = E_WALLET_TYPE,
        override val value: Int = E_WALLET_VALUE,
        override val hasSupportedBanks: Boolean = false,
        override val isSupportPromotion: Boolean = false,
        override val supportMethod: SupportMethod? = null,
    ) : PaymentMethod() {
        override fun copy(
            banks: List<Bank>?,
            isSupportPromotion: Boolean?,
            supportMethod: SupportMethod?
        ): PaymentMethod =
            copy(
                isSupportPromotion = isSupportPromotion ?: this.isSupportPromotion,
                supportMethod = supportMethod ?: this.supportMethod
            )
    }

    /**
     * Installment method with per-bank amount limits, which the two helpers below check.
     */
    @Parcelize
    data class Installment(
        override val drawableResId: Int = getDrawable(
            DrawableResources.ic_payment_installment_wrapped,
            IconResources.ic_payment_installment
        ),
        override val stylizedDrawableResId: Int = DrawableResources.ic_payment_installment_stylized_wrapped,
        override val stringResId: Int = StringIds.text_method_installment,
        override val type: Int = INSTALLMENT_TYPE,
        override val value: Int = INSTALLMENT_VALUE,
        override val hasSupportedBanks: Boolean = true,
        override val isSupportPromotion: Boolean = false,
        override val supportMethod: SupportMethod? = null,
        override val banks: List<Bank> = mutableListOf(),
    ) : PaymentMethod() {
        override fun copy(
            banks: List<Bank>?,
            isSupportPromotion: Boolean?,
            supportMethod: SupportMethod?
        ): PaymentMethod =
            copy(
                banks = banks ?: this.banks,
                isSupportPromotion = isSupportPromotion ?: this.isSupportPromotion,
                supportMethod = supportMethod ?: this.supportMethod
            )

        /**
         * True only when bank and its maxAmount are both present and amount does not exceed it;
         * with maxAmount 50000000, amount 60000000 gives false, and a null bank or limit also
         * gives false.
         */
        fun isValidMaxAmountInstallment(amount: Double, bank: Bank?): Boolean {
            return bank?.maxAmount?.let { amount <= it } ?: false
        }

        /**
         * Mirrors the max check: true only when minAmount is present and not above amount, so a
         * missing limit rejects the amount instead of allowing it.
         */
        fun isValidMinAmountInstallment(amount: Double, bank: Bank?): Boolean {
            return bank?.minAmount?.let { it <= amount } ?: false
        }
    }

    /**
     * QR method listing the supported QR options; copy leaves supportedQRS as it is.
     */
    @Parcelize
    data class QRCode(
        override val drawableResId: Int = getDrawable(
            DrawableResources.ic_payment_qr_wrapped,
            IconResources.ic_payment_qr
        ),
        override val stylizedDrawableResId: Int = DrawableResources.ic_payment_qr_stylized_wrapped,
        override val stringResId: Int = StringIds.text_method_qr_code,
        override val type: Int = QR_CODE_TYPE,
        override val value: Int = QR_CODE_VALUE,
        override val hasSupportedBanks: Boolean = false,
        override val isSupportPromotion: Boolean = false,
        override val supportMethod: SupportMethod? = null,
        val supportedQRS: List<SupportedQR> = emptyList(),
    ) : PaymentMethod() {
        override fun copy(
            banks: List<Bank>?,
            isSupportPromotion: Boolean?,
            supportMethod: SupportMethod?
        ): PaymentMethod =
            copy(
                isSupportPromotion = isSupportPromotion ?: this.isSupportPromotion,
                supportMethod = supportMethod ?: this.supportMethod
            )
    }

    /**
     * App-switch method carrying the apps it can open and an optional pre-order response; it is
     * the one subclass isInternal always rejects.
     */
    @Parcelize
    data class AppToApp(
        override val drawableResId: Int = getDrawable(
            DrawableResources.ic_payment_app_wrapped,
            IconResources.ic_payment_app2app
        ),
        override val stylizedDrawableResId: Int = DrawableResources.ic_payment_app_stylized_wrapped,
        override val stringResId: Int = StringIds.text_method_app_to_app,
        override val type: Int = APP_2_APP_TYPE,
        override val value: Int = APP_2_APP_VALUE,
        override val hasSupportedBanks: Boolean = false,
        override val isSupportPromotion: Boolean = false,
        override val supportMethod: SupportMethod? = null,
        val supportedApps: List<SupportedApp> = listOf(),
        val createPreOrderResponse: CreatePreOrderResponse? = null,
    ) : PaymentMethod() {
        override fun copy(
            banks: List<Bank>?,
            isSupportPromotion: Boolean?,
            supportMethod: SupportMethod?
        ): PaymentMethod =
            copy(
                isSupportPromotion = isSupportPromotion ?: this.isSupportPromotion,
                supportMethod = supportMethod ?: this.supportMethod
            )
    }

    /**
     * Transfer method whose drawableResId is -1 and whose stylized drawable is the same one QRCode
     * uses.
     */
    @Parcelize
    data class PayTransfer(
        override val drawableResId: Int = -1,
        override val stylizedDrawableResId: Int = DrawableResources.ic_payment_qr_stylized_wrapped,
        override val stringResId: Int = StringIds.text_method_pay_transfer,
        override val type: Int = PAY_TRANSFER_TYPE,
        override val value: Int = PAY_TRANSFER_VALUE,
        override val hasSupportedBanks: Boolean = false,
        override val isSupportPromotion: Boolean = false,
        override val supportMethod: SupportMethod? = null,
        val supportedQRS: List<SupportedQR> = emptyList(),
    ) : PaymentMethod() {
        override fun copy(
            banks: List<Bank>?,
            isSupportPromotion: Boolean?,
            supportMethod: SupportMethod?
        ): PaymentMethod =
            copy(
                isSupportPromotion = isSupportPromotion ?: this.isSupportPromotion,
                supportMethod = supportMethod ?: this.supportMethod
            )
    }

    /**
     * Recurring method with a bank list, so unlike the bankless methods its copy applies the banks
     * argument.
     */
    @Parcelize
    data class Recurring(
        override val drawableResId: Int = -1,
        override val stylizedDrawableResId: Int = DrawableResources.ic_recurring_icon,
        override val stringResId: Int = StringIds.text_method_recurring,
        override val type: Int = RECURRING_TYPE,
        override val value: Int = RECURRING_VALUE,
        override val hasSupportedBanks: Boolean = true,
        override val isSupportPromotion: Boolean = false,
        override val supportMethod: SupportMethod? = null,
        override val banks: List<Bank> = mutableListOf(),
    ) : PaymentMethod() {
        override fun copy(
            banks: List<Bank>?,
            isSupportPromotion: Boolean?,
            supportMethod: SupportMethod?
        ): PaymentMethod =
            copy(
                banks = banks ?: this.banks,
                isSupportPromotion = isSupportPromotion ?: this.isSupportPromotion,
                supportMethod = supportMethod ?: this.supportMethod
            )
    }

    /**
     * Cash-on-delivery method with no banks; only promotion support and supportMethod can change
     * through copy.
     */
    @Parcelize
    data class CashOnDelivery(
        override val drawableResId: Int = -1,
        override val stylizedDrawableResId: Int = DrawableResources.ic_payment_cod_stylized_wrapped,
        override val stringResId: Int = StringIds.text_method_cod,
        override val type: Int = COD_TYPE,
        override val value: Int = COD_VALUE,
        override val hasSupportedBanks: Boolean = false,
        override val isSupportPromotion: Boolean = false,
        override val supportMethod: SupportMethod? = null,
    ) : PaymentMethod() {
        override fun copy(
            banks: List<Bank>?,
            isSupportPromotion: Boolean?,
            supportMethod: SupportMethod?
        ): PaymentMethod =
            copy(
                isSupportPromotion = isSupportPromotion ?: this.isSupportPromotion,
                supportMethod = supportMethod ?: this.supportMethod
            )
    }

    /**
     * Returned by from for values it does not recognize; every resource id, type and value here is
     * -1.
     */
    @Parcelize
    data class Unknown(
        override val drawableResId: Int = -1,
        override val stringResId: Int = -1,
        override val stylizedDrawableResId: Int = -1,
        override val type: Int = -1,
        override val value: Int = -1,
        override val hasSupportedBanks: Boolean = false,
        override val isSupportPromotion: Boolean = false,
        override val supportMethod: SupportMethod? = null,
    ) : PaymentMethod() {
        /**
         * Returns this instance and ignores all arguments, so an Unknown never gains banks,
         * promotion support or supportMethod.
         */
        override fun copy(
            banks: List<Bank>?,
            isSupportPromotion: Boolean?,
            supportMethod: SupportMethod?
        ): PaymentMethod = this
    }
    /**
     * Bankless method whose drawableResId is -1; only its stylized drawable is set.
     */
    @Parcelize
    data class SamsungPay(
        override val drawableResId: Int = -1,
        override val stylizedDrawableResId: Int = DrawableResources.ic_payment_samsung_pay_stylized_wrapped,
        override val stringResId: Int = StringIds.text_method_samsung_pay,
        override val type: Int = SAMSUNG_PAY_TYPE,
        override val value: Int = SAMSUNG_PAY_VALUE,
        override val hasSupportedBanks: Boolean = false,
        override val isSupportPromotion: Boolean = false,
        override val supportMethod: SupportMethod? = null
    ) : PaymentMethod() {
        override fun copy(
            banks: List<Bank>?,
            isSupportPromotion: Boolean?,
            supportMethod: SupportMethod?
        ): PaymentMethod = copy(
            isSupportPromotion = isSupportPromotion ?: this.isSupportPromotion,
            supportMethod = supportMethod ?: this.supportMethod
        )
    }

    /**
     * Same shape as SamsungPay, with its own type 15 and value 32768.
     */
    @Parcelize
    data class Click2Pay(
        override val drawableResId: Int = -1,
        override val stylizedDrawableResId: Int = DrawableResources.ic_payment_click_2_pay_stylized_wrapped,
        override val stringResId: Int = StringIds.text_method_click_to_pay,
        override val type: Int = CLICK_2_PAY_TYPE,
        override val value: Int = CLICK_2_PAY_VALUE,
        override val hasSupportedBanks: Boolean = false,
        override val isSupportPromotion: Boolean = false,
        override val supportMethod: SupportMethod? = null
    ) : PaymentMethod() {
        override fun copy(
            banks: List<Bank>?,
            isSupportPromotion: Boolean?,
            supportMethod: SupportMethod?
        ): PaymentMethod = copy(
            isSupportPromotion = isSupportPromotion ?: this.isSupportPromotion,
            supportMethod = supportMethod ?: this.supportMethod
        )
    }

    /**
     * In case the backend changes its method types and only some payment method types are of interest,
     * `from` returns an `Unknown` object that acts as a `null` object.
     */
    @Keep
    companion object {
        /**
         * Each value is a distinct power of two, so one mask can hold several methods at once.
         * From TOKEN onward value equals 2 raised to type (16 for type 4, 32768 for type 15), but
         * the first four do not follow that rule: E_WALLET has type 3 and value 1.
         */
        const val DOMESTIC_CARD_TYPE = 0
        const val DOMESTIC_CARD_VALUE = 2

        const val INTERNATIONAL_CARD_TYPE = 1
        const val INTERNATIONAL_CARD_VALUE = 4

        const val PAY_AT_STORE_TYPE = 2
        const val PAY_AT_STORE_VALUE = 8

        const val E_WALLET_TYPE = 3
        const val E_WALLET_VALUE = 1

        const val TOKEN_TYPE = 4
        const val TOKEN_VALUE = 16

        const val INSTALLMENT_TYPE = 5
        const val INSTALLMENT_VALUE = 32

        const val QR_CODE_TYPE = 6
        const val QR_CODE_VALUE = 64

        const val APP_2_APP_TYPE = 7
        const val APP_2_APP_VALUE = 128

        const val PAY_TRANSFER_TYPE = 9
        const val PAY_TRANSFER_VALUE = 512

        const val RECURRING_TYPE = 10
        const val RECURRING_VALUE = 1024

        const val COD_TYPE = 11
        const val COD_VALUE = 2048

        const val SAMSUNG_PAY_TYPE = 13

        const val SAMSUNG_PAY_VALUE = 8192

        const val CLICK_2_PAY_TYPE = 15

        const val CLICK_2_PAY_VALUE = 32768

        /** Maps a single payment method value (a bit flag) to its payment method. */
        @JvmStatic
        fun from(type: Int): PaymentMethod {
            // Expects exactly one value bit despite the parameter name. from(64) gives QRCode and
            // a combined mask such as 3 gives Unknown. A type id can also match the wrong method:
            // from(2), passed PAY_AT_STORE_TYPE, returns DomesticCard.
            return when (type) {
                E_WALLET_VALUE -> EWallet()
                DOMESTIC_CARD_VALUE -> DomesticCard()
                INTERNATIONAL_CARD_VALUE -> InternationalCard()
                PAY_AT_STORE_VALUE -> PayAtStore()
                TOKEN_VALUE -> Token()
                INSTALLMENT_VALUE -> Installment()
                QR_CODE_VALUE -> QRCode()
                APP_2_APP_VALUE -> AppToApp()
                PAY_TRANSFER_VALUE -> PayTransfer()
                RECURRING_VALUE -> Recurring()
                COD_VALUE -> CashOnDelivery()
                SAMSUNG_PAY_VALUE -> SamsungPay()
                CLICK_2_PAY_VALUE -> Click2Pay()
                else -> Unknown()
            }
        }

        /** @params totalType - The number represents types of all payment methods merged together into one [Int]*/
        @JvmStatic
        fun get(totalType: Int): List<PaymentMethod> =
            collectPaymentMethodValues()
                .filter { type -> totalType.and(type) != 0 }
                .map { from(it) }

        /**
         * Sets the order of get's result: get(67), with bits 1, 2 and 64, returns EWallet,
         * DomesticCard and QRCode in that order. Bits not listed here, such as 256, are dropped,
         * so a new method needs an entry both here and in from.
         */
        private fun collectPaymentMethodValues(): List<Int> = listOf(
            E_WALLET_VALUE,
            DOMESTIC_CARD_VALUE,
            INTERNATIONAL_CARD_VALUE,
            PAY_AT_STORE_VALUE,
            TOKEN_VALUE,
            INSTALLMENT_VALUE,
            QR_CODE_VALUE,
            APP_2_APP_VALUE,
            PAY_TRANSFER_VALUE,
            RECURRING_VALUE,
            COD_VALUE,
            SAMSUNG_PAY_VALUE,
            CLICK_2_PAY_VALUE
        )
    }
}

// Returns the given drawable as is; the second argument is not used.
@Suppress("UNUSED_PARAMETER")
fun getDrawable(drawableRes: Int, variant: Int): Int {
    return drawableRes
}

/**
 * Matches on type, not value, and returns the first match or null; a QR method is found with
 * QR_CODE_TYPE (6), not QR_CODE_VALUE (64).
 */
fun List<PaymentMethod>.findPaymentMethod(type: Int): PaymentMethod? {
    return firstOrNull { it.type == type }
}
