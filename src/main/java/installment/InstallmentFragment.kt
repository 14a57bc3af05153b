package installment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.payment.state2.AboveMaxAmount
import app.payment.state2.AbovePeriodMaxAmount
import app.payment.state2.BankFeesState
import app.payment.state2.BelowMinAmount
import app.payment.state2.BelowPeriodMinAmount
import vn.wellaren.core.ext.orZero
import vn.wellaren.paymentsdk.data.exception.InvalidMaxAmountInstallment
import vn.wellaren.paymentsdk.data.exception.InvalidMinAmountInstallment
import app.payment.state2.CardHolderInput
import app.payment.state2.ErrorState
import app.payment.state2.ExpiryStatus
import app.payment.StringIds
import flow.FinishPaymentInfo
import wellaren.navigation.PaymentNavigator
import vn.wellaren.paymentsdk.data.model.BankFee
import vn.wellaren.paymentsdk.data.model.CardInfo
import vn.wellaren.paymentsdk.data.model.CustomerContact
import vn.wellaren.paymentsdk.data.model.TokenizationInfo
import app.payment.state2.InstallmentViewState
import app.ui.base.BaseViewModelFragment
import databinding.InstallmentFragmentBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import androidx.appcompat.widget.AppCompatEditText
import mvi.ActionHandler
import mvi.ActionMarker
import mvi.BaseCallback
import mvi.BasePresenter2
import payment.installment.ComponentProvider
import payment.installment.FeeSelectedAction
import payment.installment.InstallmentBindingInflater
import payment.installment.InstallmentComponent
import payment.installment.LoadingTriggerAction
import payment.installment.PeriodAdapter
import payment.method.holder.BankAdapter
import vn.wellaren.core.ext.textChanges
import vn.wellaren.core.util.CurrencyUtils
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.PaymentOption
import vn.wellaren.paymentsdk.data.model.PeriodWithFee

/**
 * Installment entry screen: the supported banks, the card holder, number, dates and CVV, the
 * contact fields and the periods with their fees. Each input goes to [payment.installment.InstallmentPresenter]
 * through the streams below; the presenter's state comes back through bindState.
 */
class InstallmentFragment : BaseViewModelFragment<InstallmentFragmentBinding>(InstallmentBindingInflater),
    BaseCallback, ActionHandler<InstallmentViewState> {

    private val component = lazy(ComponentProvider(this))

    /** Each true asks the presenter to load the fee of the card and bank entered so far. */
    val loadTriggerSubject: PublishSubject<Boolean> = PublishSubject.create()

    /** The period the user tapped; the presenter drops repeats of the same one. */
    val selectedPeriodSubject: PublishSubject<PeriodWithFee> = PublishSubject.create()

    /** true re-checks the form before the payment is submitted again. */
    val reloadSubject: PublishSubject<Boolean> = PublishSubject.create()

    /** The period whose row shows the check mark. */
    var selectedPeriod: PeriodWithFee? = null

    private var bankAdapter: BankAdapter? = null
    private var periodAdapter: PeriodAdapter? = null
    private val periods = ArrayList<PeriodWithFee>()

    val paymentOption: PaymentOption
        get() = WellarenPaymentSDK.getInstance().getPaymentOption()

    override fun createPresenter(): BasePresenter2 =
        (component.value as InstallmentComponent).presenter.value as BasePresenter2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.supportedBanks.bankRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        if (binding.inputSection.phoneEditText.text.toString().trim().isEmpty()) {
            binding.inputSection.phoneEditText.setText(paymentOption.customerPhone.trim())
        }
        if (binding.inputSection.emailEditText.text.toString().trim().isEmpty()) {
            binding.inputSection.emailEditText.setText(paymentOption.customerEmail.trim())
        }
    }

    override fun onDestroyView() {
        bankAdapter = null
        periodAdapter = null
        super.onDestroyView()
    }

    // The presenter takes each field's stream under these names: bankSelections() the card
    // number, cardNumberChanges() the holder name, cardHolderChanges() the issue date,
    // issueDateChanges() the CVV, cvvChanges() the phone and contactInfoChanges() the email.

    /** The card number as typed (spaces are dropped by the presenter). */
    fun bankSelections(): Observable<String> =
        binding.cardSection.cardNumberEditText.textChanges()
            .filter { binding.cardSection.cardNumberEditText.isFocused }
            .sample(150, TimeUnit.MILLISECONDS)

    fun cardNumberChanges(): Observable<String> = binding.cardSection.holderNameEditText.sampledText()

    fun cardHolderChanges(): Observable<String> = binding.detailSection.startDateEditText.sampledText()

    fun expiryDateChanges(): Observable<String> = binding.detailSection.editTextExpiry.sampledText()

    fun issueDateChanges(): Observable<String> = binding.detailSection.editTextCardNumber.sampledText()

    fun cvvChanges(): Observable<String> = binding.inputSection.phoneEditText.sampledText()

    fun contactInfoChanges(): Observable<String> = binding.inputSection.emailEditText.sampledText()

    /** The field's text as typed, at most one value per 150 ms, starting with its current text. */
    private fun AppCompatEditText.sampledText(): Observable<String> =
        textChanges()
            .sample(150, TimeUnit.MILLISECONDS)
            .startWith(text.toString().trim())

    override fun handleAction(action: ActionMarker, state: InstallmentViewState) {
        if (action is ErrorState) {
            handleError(action.throwable)
        }
        // The order amount is outside the bank's or the chosen period's installment limits.
        val limit = when (action) {
            is BelowMinAmount -> InvalidMinAmountInstallment(message = getString(StringIds.text_installment_specific_bank_min_amount,
                action.bank.bankName, CurrencyUtils.format(resources, action.bank.minAmount.orZero())))
            is AboveMaxAmount -> InvalidMaxAmountInstallment(message = getString(StringIds.text_installment_specific_bank_max_amount,
                action.bank.bankName, CurrencyUtils.format(resources, action.bank.maxAmount.orZero())))
            is BelowPeriodMinAmount -> InvalidMinAmountInstallment(message = getString(StringIds.text_installment_period_min_amount))
            is AbovePeriodMaxAmount -> InvalidMaxAmountInstallment(message = getString(StringIds.text_installment_period_max_amount))
            else -> null
        }
        if (limit != null) {
            handleError(limit)
        }
        // What the card number's check found, said at the number.
        val numberError = when {
            action is CardHolderInput -> StringIds.text_error_card_number_banned
            action === ExpiryStatus.bankNotFound -> StringIds.text_installment_card_number_not_detect
            action === ExpiryStatus.invalidCardNumber -> StringIds.text_error_card_number_invalid
            action === ExpiryStatus.invalidCardDialog -> StringIds.text_payment_invalid_card_number
            else -> null
        }
        if (numberError != null) {
            binding.cardSection.cardNumberEditText.error = getString(numberError)
        }
        if (action is BankFeesState) {
            // The fee of the chosen period is known: the payment goes on to the confirm screen.
            val fee = action.bankFees.firstOrNull() as? BankFee ?: return
            val preOrderResponse = state.orderResponse ?: return
            val setting = state.selectedBank?.first?.cardSettings?.firstOrNull()
            val finishPaymentInfo = FinishPaymentInfo(
                method = state.paymentMethod,
                preOrderResponse = preOrderResponse,
                bank = state.selectedBank?.first,
                bankFee = fee,
                cardInfo = CardInfo.Builder()
                    .bankCode(state.selectedBank?.first?.bankCode ?: "")
                    .bankId(state.selectedBank?.first?.bankId ?: 0L)
                    .cardNumber(state.cardNumber)
                    .cardHolderName(state.holderName)
                    .expirationDate(state.expiryDate)
                    .issuanceDate(state.issueDate)
                    .cvv(state.cvv)
                    .period(state.periodWithFee?.period?.period ?: 0)
                    .cardType(setting?.bankType ?: 0)
                    .build(),
                contactInfo = CustomerContact.Builder()
                    .email(state.email.orEmpty())
                    .showEmail(state.emailField != null)
                    .phone(state.phone.orEmpty())
                    .showPhone(state.phoneField != null)
                    .build(),
                tokenizationInfo = TokenizationInfo.create(
                    userId = paymentOption.userId,
                    merchantId = WellarenPaymentSDK.getInstance().wellarenMerchant.merchantId,
                    authToken = WellarenPaymentSDK.getInstance().getAuthToken(state.paymentMethod),
                ),
                paymentToken = null
            )
            (findHostDelegate() as PaymentNavigator).showPaymentFinish(finishPaymentInfo, false)
        }
    }

    /** The bank the card number last picked: a new one asks the fee of every period. */
    private var feesAskedFor: Bank? = null

    override fun bindState(state: InstallmentViewState) {
        if (state.banks.isNotEmpty() && bankAdapter == null) {
            // The banks are shown for reference; the card number picks the bank.
            bankAdapter = BankAdapter(4, state.banks.toMutableList()) { }
            binding.supportedBanks.bankRecyclerView.adapter = bankAdapter
        }
        val bank = state.selectedBank?.first
        if (bank != null && bank != feesAskedFor && !state.periods.isNullOrEmpty()) {
            feesAskedFor = bank
            reloadSubject.onNext(false)
        }
        selectedPeriod = state.periodWithFee
        val newPeriods = state.periods.orEmpty()
        periods.clear()
        periods.addAll(newPeriods)
        if (periodAdapter == null) {
            periodAdapter = PeriodAdapter(this, periods)
            val list = RecyclerView(requireContext())
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = periodAdapter
            binding.layoutPeriods.addView(list)
        }
        periodAdapter?.notifyDataSetChanged()
        binding.layoutPeriods.visibility = if (newPeriods.isEmpty()) View.GONE else View.VISIBLE
        binding.textViewPeriod.visibility = binding.layoutPeriods.visibility
        state.orderResponse?.let {
            binding.bottomBar.amountText.text = CurrencyUtils.format(resources, it.cashAmount)
        }
        binding.bottomBar.button.isEnabled = state.selectedBank != null && state.periodWithFee != null &&
            state.isHolderNameValid && state.isExpiryDateValid && state.isPhoneValid && state.isEmailValid
    }

    /** A period row was tapped. */
    val onPeriodItemClick: (PeriodWithFee) -> Unit = FeeSelectedAction(this)

    companion object {
        /** The pay button: ask the presenter for the fee of the entered card, then submit. */
        fun onConfirmClick(fragment: InstallmentFragment, v: View?) {
            LoadingTriggerAction(fragment).invoke()
        }

        fun viewBinding(fragment: InstallmentFragment): InstallmentFragmentBinding = fragment.binding
    }
}

/** The fields whose focus InstallmentCheckAction checks before a typed value goes to the presenter. */
val app.binding.CardHolderBinding.cardNumberField: View get() = cardNumberEditText
val app.binding.CardHolderBinding.cardTextField: View get() = holderNameEditText
val app.binding.CardFormBinding.firstDetailField: View get() = editTextExpiry
val app.binding.CardFormBinding.secondDetailField: View get() = startDateEditText
val app.binding.CustomerInfoBinding.firstInputField: View get() = phoneEditText
val app.binding.CustomerInfoBinding.secondInputField: View get() = emailEditText
val app.binding.CustomerInfoBinding.thirdInputField: View get() = issueDateEditText
