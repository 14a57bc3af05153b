/*
 * Holds the settings for one payment session. They are collected through an immutable builder:
 * each with-method returns a copy of PaymentOptionBuilder with one field changed, and build()
 * hands the builder to the private constructor, which reads every field once. After that, only
 * transactionType can be reassigned. The service and isAuthorized values are recomputed from the
 * current fields on each read. Callers start from newBuilder() or the builder's default
 * constructor and end with build().
 */
package vn.wellaren.paymentsdk.data.model

import androidx.annotation.Keep
import java.io.Serializable
import vn.wellaren.model.Language

class PaymentOption private constructor(b: PaymentOptionBuilder) : Serializable {
    val language: Language = b.language
    val styleResId: Int = b.styleResId
    val customerEmail: String = b.customerEmail
    val customerPhone: String = b.customerPhone
    val userId: String = b.userId
    val authToken: String = b.authToken
    val bankCode: String = b.bankCode
    val itemCode: String = b.itemCode
    val period: Int = b.period
    val shopId: Long = b.shopId
    val paymentMethods: List<PaymentMethod> = b.paymentMethods
    var transactionType: SDKTransactionType = b.transactionType
    /**
     * The builder keeps the raw Int, and it becomes a RecurringActionType only here, through
     * RecurringActionType.fromValue, when build() runs.
     */
    val recurringActionType: RecurringActionType = RecurringActionType.fromValue(b.recurringActionType)

    val tokenWrapper: TokenWrapper? = b.tokenWrapper

    val appCode: String = b.appCode

    /**
     * Derived on every read, so reassigning transactionType after build changes the service
     * reported here.
     */
    val service: String
        get() = transactionType.service

    /**
     * True only when both userId and authToken are non-empty, so an option built from the builder
     * defaults of "" reports false.
     */
    val isAuthorized: Boolean
        get() = userId.isNotEmpty() && authToken.isNotEmpty()

    /**
     * A data class, so every with-method uses copy and never mutates the receiver; one partly
     * filled builder can serve as a shared base for several differently configured options.
     */
    @Keep
    data class PaymentOptionBuilder(
        val language: Language = Language.VIETNAMESE,
        val styleResId: Int = -1,
        val customerEmail: String = "",
        val customerPhone: String = "",
        val userId: String = "",
        val authToken: String = "",
        val bankCode: String = "",
        val itemCode: String = "",
        val period: Int = 0,
        val shopId: Long = 0,
        val tokenWrapper: TokenWrapper? = null,
        val appCode: String = "",
        val paymentMethod: PaymentMethod = PaymentMethod.Unknown(),
        val paymentMethods: List<PaymentMethod> = ArrayList(),
        val transactionType: SDKTransactionType = SDKTransactionType.ECOMMERCE,
        val recurringActionType: Int = RecurringActionType.REGISTER.value
    ) {
        fun withAppCode(appCode: String): PaymentOptionBuilder {
            return this.copy(appCode = appCode)
        }

        fun withAuthToken(authToken: String): PaymentOptionBuilder {
            return this.copy(authToken = authToken)
        }

        fun withBankCode(bankCode: String): PaymentOptionBuilder {
            return this.copy(bankCode = bankCode)
        }

        fun withCustomerEmail(customerEmail: String): PaymentOptionBuilder {
            return this.copy(customerEmail = customerEmail)
        }

        fun withCustomerPhone(customerPhone: String): PaymentOptionBuilder {
            return this.copy(
                customerPhone = customerPhone.trim().replace(" ", "").replace("\u00A0", "")
            )
        }

        fun withItemCode(itemCode: String): PaymentOptionBuilder {
            return this.copy(itemCode = itemCode)
        }

        fun withLanguage(language: Language): PaymentOptionBuilder {
            return this.copy(language = language)
        }

        // Passing null clears any token set earlier on this builder chain.
        fun withPaymentToken(paymentToken: TokenWrapper?): PaymentOptionBuilder {
            return this.copy(tokenWrapper = paymentToken)
        }

        fun withPeriod(period: Int): PaymentOptionBuilder {
            return this.copy(period = period)
        }

        fun withRecurringActionType(recurringActionType: Int): PaymentOptionBuilder {
            return this.copy(recurringActionType = recurringActionType)
        }

        fun withSDKTransactionType(transactionType: SDKTransactionType): PaymentOptionBuilder {
            return this.copy(transactionType = transactionType)
        }

        fun withShopId(shopId: Long): PaymentOptionBuilder {
            return this.copy(shopId = shopId)
        }

        fun withStyleResId(styleResId: Int): PaymentOptionBuilder {
            return this.copy(styleResId = styleResId)
        }

        fun withSupportedPaymentMethods(paymentMethods: List<PaymentMethod>): PaymentOptionBuilder {
            return this.copy(paymentMethods = paymentMethods)
        }

        fun withUserId(userId: String): PaymentOptionBuilder {
            return this.copy(userId = userId)
        }

        // Each call creates a new PaymentOption from the current fields, and the builder stays
        // usable afterwards.
        fun build(): PaymentOption {
            return PaymentOption(this)
        }
    }

    @Keep
    companion object {
        /**
         * JvmStatic lets Java callers write PaymentOption.newBuilder() instead of going through
         * the Companion instance.
         */
        @JvmStatic
        fun newBuilder(): PaymentOptionBuilder {
            return PaymentOptionBuilder()
        }
    }
}
