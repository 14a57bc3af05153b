/*
 * Drives a card-entry screen. It feeds the presenter sampled text streams from each card and
 * contact field, draws each CardInputState in bindState, and reacts to one-off actions in
 * handleAction. Most validation results only store a message in the matching TextInputLayout's
 * tag. The focus listeners set in onViewCreated show that tag once a field loses focus, while some
 * cases (unsupported or incorrect card numbers, long bad dates, a non-empty bad phone or email)
 * show the error at once. bindCardFields switches between the bank list and the card-detail
 * fields, and a BankFeesResult packs the collected state into FinishPaymentInfo for the host
 * navigator.
 */
package card.form

import mvi.BasePresenter2
import android.content.DialogInterface
import android.os.Bundle
import vn.wellaren.core.ext.hideKeyboard
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.text.HtmlCompat
import payment.method.holder.BankAdapter
import cardinput.CardInputComponent
import app.card.validation.CardInputContract
import app.payment.card.BankFeesResult
import app.payment.card.BankSelection
import app.payment2.BitmapResult
import cardmodel.CardInputEvent
import app.payment.card.CardInputState
import cardmodel.CardNumberDomesticIncorrect
import app.payment.card.CreditCard
import app.payment.card.DomesticCard
import app.payment.card.ErrorResult
import app.payment.card.ProcessCancelState
import app.payment.card.ProcessCompleteState
import app.payment.card.ProcessErrorState
import app.payment.card.ProcessFailureState
import app.payment.card.ProcessRetryState
import app.payment.card.ProcessSuccessState
import app.payment.card.ShowCardErrorAction
import cardmodel.ShowErrorState
import cardmodel.ShowInternalNotSupportedAction
import app.binding.FragmentCustomerInputBinding
import decoration.BankItemDecoration
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import app.ui.base.BaseViewModelFragment
import mvi.handleError
import mvi.showConfirmDialog
import wellaren.navigation.PaymentNavigator
import flow.FinishPaymentInfo
import mvi.ActionHandler
import mvi.ActionMarker
import app.payment.DrawableResources
import app.payment.StringIds
import validation.CardNumberValidator
import viewutil.collectVisibleEditTexts
import vn.wellaren.core.R
import vn.wellaren.core.ext.gone
import vn.wellaren.core.ext.hideError
import vn.wellaren.core.ext.showError
import vn.wellaren.core.ext.textChanges
import vn.wellaren.core.ext.textIfEmpty
import vn.wellaren.core.ext.visible
import vn.wellaren.core.util.CurrencyUtils
import vn.wellaren.core.widget.WellarenAlertDialog
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import android.graphics.Bitmap
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.CardInfo
import vn.wellaren.paymentsdk.data.model.CustomerContact
import vn.wellaren.paymentsdk.data.model.InputCardField
import vn.wellaren.paymentsdk.data.model.InputField
import vn.wellaren.paymentsdk.data.model.TokenizationInfo

/**
 * Implements CardInputContract so the presenter can subscribe to the field streams, and
 * ActionHandler so each action arrives together with the current state.
 */
class CardInputFragment : BaseViewModelFragment<FragmentCustomerInputBinding>(FragmentCustomerInputBinding::inflate),
    CardInputContract, ActionHandler<CardInputState> {
    /**
     * Null until the first bindState that has a non-empty bank list; bindState uses that null to
     * decide whether to build the list, and onDestroyView resets it so a new view builds a fresh
     * adapter.
     */
    private var adapter: BankAdapter? = null
    /**
     * Generic "please input" message loaded in onViewCreated; it is every field layout's starting
     * tag and the tag used whenever a validated field is empty.
     */
    private lateinit var defaultMessage: String
    /**
     * The component is constructed with this fragment on the first createPresenter call and reused
     * afterwards.
     */
    private val presenterLazy = lazy {
        CardInputComponent(this)
    }
    /**
     * One decoration instance is kept so onDestroyView removes exactly the object bindState added;
     * lazy because it needs a context.
     */
    private val itemDecorationLazy = lazy {
        BankItemDecoration(requireContext())
    }

    override fun getTitleResId(): Int = StringIds.text_domestic_card_input_title

    /**
     * Detaches adapter and decoration from the RecyclerView before the binding is torn down, so
     * the list holds no references into the destroyed view.
     */
    override fun onDestroyView() {
        adapter = null
        binding.bankList.bankRecyclerView.removeItemDecoration(itemDecorationLazy.value)
        binding.bankList.bankRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Prefills phone and email from the SDK payment option only when the field is blank, so
        // text restored with the view is not overwritten.
        if (binding.contactInput.phoneEditText.text.toString().trim().isEmpty()) {
            binding.contactInput.phoneEditText.setText(WellarenPaymentSDK.getInstance().getPaymentOption().customerPhone.trim())
        }
        if (binding.contactInput.emailEditText.text.toString().trim().isEmpty()) {
            binding.contactInput.emailEditText.setText(WellarenPaymentSDK.getInstance().getPaymentOption().customerEmail.trim())
        }

        // The terms string is HTML; LinkMovementMethod is what lets the resulting link spans
        // respond to taps.
        binding.saveCard.termsText.run {
            text = HtmlCompat.fromHtml(
                context.getString(StringIds.text_save_card_term_and_conditions),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            Linkify.addLinks(this, Linkify.ALL)
            movementMethod = LinkMovementMethod.getInstance()
        }
        // Initial focus matters because every change stream only lets through edits made in the
        // focused field.
        binding.cardInput.cardNumberLayout.requestFocus()
        defaultMessage = contextLazy.value.getString(StringIds.text_error_please_input_field)
        // Every layout starts tagged with the generic message, so leaving an untouched field shows
        // the prompt on blur; validation branches later replace or null the tag.
        listOf(
            binding.cardInput.cardNumberLayout,
            binding.cardInput.holderNameLayout,
            binding.contactInput.phoneInputLayout,
            binding.contactInput.emailInputLayout,
            binding.domesticCardInput.issueDateLayout,
            binding.domesticCardInput.expiryDateLayout,
            binding.internationalCardInput.cvvLayout,
            binding.internationalCardInput.expiryDateLayout
        ).forEach { layout ->
            layout.tag = defaultMessage
            // A listener already set on the edit text is kept; only fields without one get the
            // show-tag-on-blur behaviour.
            if (layout.editText?.onFocusChangeListener == null) {
                // Show the error kept in the layout's tag once the field loses focus
                layout.editText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        val tag = layout.tag
                        // A valid field has a null tag, and the safe cast also turns any
                        // non-String tag into null before it reaches showError.
                        layout.showError(tag as? String)
                    }
                }
            }
        }
    }

    /**
     * Returns the component's presenter, building the component on first use.
     */
    override fun createPresenter(): BasePresenter2 {
        return presenterLazy.value.presenter
    }

    /**
     * The focus filter drops programmatic edits such as the clears in bindCardFields; sample emits
     * only the latest text per 150 ms window, so typing four digits quickly may emit once. There
     * is no startWith here, so nothing is emitted until the user edits the number.
     */
    override fun cardNumberChanges(): Observable<String> {
        return binding.cardInput.cardNumberEditText.textChanges()
            .filter { binding.cardInput.cardNumberEditText.isFocused }
            .sample(150, TimeUnit.MILLISECONDS)
    }

    /**
     * startWith emits the current trimmed text first, so a subscriber gets the existing value at
     * once; later values come straight from textChanges after the focus filter and sampling.
     */
    override fun cardHolderNameChanges(): Observable<String> {
        return binding.cardInput.holderNameEditText.textChanges()
            .filter { binding.cardInput.holderNameEditText.isFocused }
            .sample(150, TimeUnit.MILLISECONDS)
            .startWith(binding.cardInput.holderNameEditText.text.toString().trim())
    }

    /**
     * Same focus filter, 150 ms sampling and initial value as the other streams, for the domestic
     * issue-date field.
     */
    override fun issuanceDateChanges(): Observable<String> {
        return binding.domesticCardInput.issueDateEditText.textChanges()
            .filter { binding.domesticCardInput.issueDateEditText.isFocused }
            .sample(150, TimeUnit.MILLISECONDS)
            .startWith(binding.domesticCardInput.issueDateEditText.text.toString().trim())
    }

    /**
     * Reads only the domestic expiry field; the international expiry has its own stream below, so
     * each card type reports through a separate edit text.
     */
    override fun expiryDateChanges(): Observable<String> {
        return binding.domesticCardInput.expiryDateEditText.textChanges()
            .filter { binding.domesticCardInput.expiryDateEditText.isFocused }
            .sample(150, TimeUnit.MILLISECONDS)
            .startWith(binding.domesticCardInput.expiryDateEditText.text.toString().trim())
    }

    /**
     * International expiry field; its first value is whatever that edit text currently holds, even
     * while the domestic form is the one shown.
     */
    override fun internationalExpiryChanges(): Observable<String> {
        return binding.internationalCardInput.expiryDateEditText.textChanges()
            .filter { binding.internationalCardInput.expiryDateEditText.isFocused }
            .sample(150, TimeUnit.MILLISECONDS)
            .startWith(binding.internationalCardInput.expiryDateEditText.text.toString().trim())
    }

    /**
     * CVV stream; its initial value is the trimmed CVV text, empty on a fresh form.
     */
    override fun cvvChanges(): Observable<String> {
        return binding.internationalCardInput.cvvEditText.textChanges()
            .filter { binding.internationalCardInput.cvvEditText.isFocused }
            .sample(150, TimeUnit.MILLISECONDS)
            .startWith(binding.internationalCardInput.cvvEditText.text.toString().trim())
    }

    /**
     * The initial value includes any email prefilled in onViewCreated, so the presenter sees it
     * without the user touching the field.
     */
    override fun emailChanges(): Observable<String> {
        return binding.contactInput.emailEditText.textChanges()
            .filter { binding.contactInput.emailEditText.isFocused }
            .sample(150, TimeUnit.MILLISECONDS)
            .startWith(binding.contactInput.emailEditText.text.toString().trim())
    }

    /**
     * As with email, a prefilled phone number reaches the presenter through startWith.
     */
    override fun phoneChanges(): Observable<String> {
        return binding.contactInput.phoneEditText.textChanges()
            .filter { binding.contactInput.phoneEditText.isFocused }
            .sample(150, TimeUnit.MILLISECONDS)
            .startWith(binding.contactInput.phoneEditText.text.toString().trim())
    }

    /**
     * One-off results from the presenter; the action carries the result and the state supplies
     * everything else, such as card type, entered values and selected bank.
     */
    override fun handleAction(action: ActionMarker, state: CardInputState) {
        when (action) {
            is BitmapResult -> binding.cardInput.bankLogoImage.setImageBitmap(action.bitmap)
            is ShowInternalNotSupportedAction -> {
                // Without a wrapper nothing happens; otherwise the user confirms and the host's
                // onInternalCardNotSupported gets the wrapper and the full state.
                state.wrapper?.let { wrapper ->
                    val context = activityLazy.value ?: requireContext()
                    showConfirmDialog(
                        context,
                        StringIds.text_error_card_not_support_internal,
                        StringIds.py_text_button_agree
                    ) {
                        (findHostDelegate() as PaymentNavigator).onInternalCardNotSupported(wrapper, state)
                    }
                }
            }
            is BankFeesResult -> {
                // Hides the keyboard and drops focus before handing off; clearing focus also fires
                // the blur listener of that field, which shows its current tag.
                activityLazy.value?.currentFocus?.let { currentFocus ->
                    hideKeyboard(currentFocus)
                    currentFocus.clearFocus()
                }
                // The host must be a PaymentNavigator; any other host makes this cast throw
                // ClassCastException.
                val paymentNavigator = findHostDelegate() as PaymentNavigator
                // requireNotNull throws IllegalArgumentException when the wrapper, its method or
                // its pre-order response is missing, so this branch relies on a bound wrapper.
                val method = requireNotNull(state.wrapper?.method)
                val preOrderResponse = requireNotNull(state.wrapper?.preOrderResponse)
                val bank = state.selectedBank
                // Only the first fee is used, and first() throws NoSuchElementException on an
                // empty list.
                val fee = action.bankFees.first()
                val inputFields = state.inputFields.map { it.inputField }
                // The first card setting of the selected bank supplies the card type below, 0 when
                // there is none.
                val cardSetting = state.selectedBank?.cardSettings?.firstOrNull()
                // A value is sent only for fields the current inputFields require; e.g. with
                // inputFields of just CARD_EXPIRATION_DATE, holderName becomes "" even if a name
                // was typed earlier.
                val holderName = if (inputFields.contains(InputField.CARD_HOLDER_NAME)) {
                    state.holderName
                } else {
                    ""
                }
                val expiryDate = if (inputFields.contains(InputField.CARD_EXPIRATION_DATE)) {
                    state.expiryDate
                } else {
                    ""
                }
                // Issue date applies only to DomesticCard and CVV only to CreditCard; these whens
                // are expressions without else, so they compile only while those two types cover
                // every CardInputState.
                val issueDate = when (state) {
                    is DomesticCard -> {
                        if (inputFields.contains(InputField.CARD_ISSUANCE_DATE)) {
                            state.issueDate
                        } else {
                            ""
                        }
                    }
                    is CreditCard -> ""
                }
                val cvv = when (state) {
                    is DomesticCard -> ""
                    is CreditCard -> {
                        if (inputFields.contains(InputField.CARD_CVV)) {
                            state.cvv
                        } else {
                            ""
                        }
                    }
                }
                // Bank code and id fall back to "" and 0 without a selected bank, showEmail and
                // showPhone mirror whether those contact fields are configured, and the
                // tokenization values are read from the SDK singleton at this moment.
                val finishPaymentInfo = FinishPaymentInfo(
                    method = method,
                    preOrderResponse = preOrderResponse,
                    bank = bank,
                    bankFee = fee,
                    cardInfo = CardInfo.Builder()
                        .bankCode(state.selectedBank?.bankCode ?: "")
                        .bankId(state.selectedBank?.bankId ?: 0L)
                        .cardNumber(state.cardNumber)
                        .cardHolderName(holderName)
                        .expirationDate(expiryDate)
                        .issuanceDate(issueDate)
                        .cvv(cvv)
                        .requireSaveCard(state.isEnableSaveCardOption)
                        .cardType(cardSetting?.bankType ?: 0)
                        .build(),
                    contactInfo = CustomerContact.Builder()
                        .email(state.email)
                        .showEmail(state.emailField != null)
                        .phone(state.phone)
                        .showPhone(state.phoneField != null)
                        .build(),
                    tokenizationInfo = TokenizationInfo.Companion.create(
                        userId = WellarenPaymentSDK.getInstance().getPaymentOption().userId,
                        merchantId = WellarenPaymentSDK.getInstance().wellarenMerchant.merchantId,
                        authToken = WellarenPaymentSDK.getInstance().getAuthToken(state.wrapper?.method),
                    ),
                    paymentToken = null
                )
                // Hands the assembled info to the host, which does the navigation; false is passed
                // through unchanged.
                paymentNavigator.showPaymentFinish(finishPaymentInfo, false)
            }
            is ShowCardErrorAction -> {
                // A non-null error binds the fields as required inputs (bank list hidden, contact
                // shown); a null error returns to the bank list and wipes the entered card
                // details.
                bindCardFields(state, action.fields, action.error != null)
            }
            is ShowErrorState -> {
                // Both error kinds go through the shared handleError extension.
                handleError(action.throwable)
            }

            is ErrorResult -> {
                handleError(action.throwable)
            }
            // Whitespace is removed before measuring, so "4111 1111" counts as 8. Empty resets the
            // tag to the prompt, 6 or more characters store and show the not-supported message at
            // once, and 1 to 5 characters leave tag and error unchanged.
            CardInputEvent.cardNumberNotSupported -> {
                binding.cardInput.cardNumberEditText.text.toString()
                        .replace("\\s".toRegex(), "")
                        .let {
                            when {
                                it.isEmpty() -> {
                                    binding.cardInput.cardNumberLayout.tag = defaultMessage
                                }

                                it.length >= 6 -> {
                                    contextLazy.value.getString(StringIds.text_error_card_number_not_supported)
                                        .run {
                                            binding.cardInput.cardNumberLayout.tag = this
                                            binding.cardInput.cardNumberLayout.showError(this)
                                        }

                                }

                                else -> {

                                }
                            }
                        }
            }
            // The incorrect-number message is shown immediately only at exactly 16 or 19
            // characters after removing spaces; 17 characters, for example, change nothing, and
            // empty restores the prompt tag.
            CardInputEvent.cardNumberIncorrect -> {
                binding.cardInput.cardNumberEditText.text.toString()
                        .replace("\\s".toRegex(), "")
                        .let {
                            when {
                                it.isEmpty() -> {
                                    binding.cardInput.cardNumberLayout.tag = defaultMessage
                                }

                                it.length == 16 -> {
                                    contextLazy.value.getString(StringIds.text_error_card_number_incorrect)
                                        .run {
                                            binding.cardInput.cardNumberLayout.tag = this
                                            binding.cardInput.cardNumberLayout.showError(this)
                                        }

                                }

                                it.length == 19 -> {
                                    contextLazy.value.getString(StringIds.text_error_card_number_incorrect)
                                        .run {
                                            binding.cardInput.cardNumberLayout.tag = this
                                            binding.cardInput.cardNumberLayout.showError(this)
                                        }

                                }

                                else -> {

                                }
                            }
                        }
            }
            is BankSelection -> {
                // From 6 characters on, the message is built from the action's bank: a domestic
                // card formats both bankCode and bankName into it, a credit card only bankName.
                // The message becomes the tag and is shown at once.
                binding.cardInput.cardNumberEditText.text.toString()
                        .replace("\\s".toRegex(), "")
                        .let {
                            when {
                                it.isEmpty() -> {
                                    binding.cardInput.cardNumberLayout.tag = defaultMessage
                                }

                                it.length >= 6 -> {

                                    val message = when (state) {
                                        is DomesticCard -> {
                                            contextLazy.value.getString(
                                                StringIds.text_error_card_number_domestic_not_detect,
                                                action.bankCode,
                                                action.bankName
                                            )
                                        }

                                        is CreditCard -> {
                                            contextLazy.value.getString(StringIds.text_error_card_number_international_not_detect, action.bankName)
                                        }
                                    }
                                    binding.cardInput.cardNumberLayout.tag = message
                                    binding.cardInput.cardNumberLayout.showError(message)

                                }

                                else -> {

                                }
                            }
                        }
            }
            is CardNumberDomesticIncorrect -> {
                // Any non-empty number gets the domestic-incorrect message formatted with
                // action.value, stored and shown immediately; an empty field falls back to the
                // prompt tag.
                binding.cardInput.cardNumberEditText.text.toString()
                        .replace("\\s".toRegex(), "")
                        .let {
                            when {
                                it.isEmpty() -> {
                                    binding.cardInput.cardNumberLayout.tag = defaultMessage
                                }

                                it.isNotEmpty() -> {

                                    contextLazy.value.getString(
                                        StringIds.text_error_card_number_domestic_incorrect,
                                        action.value
                                    ).run {
                                        binding.cardInput.cardNumberLayout.tag = this
                                        binding.cardInput.cardNumberLayout.showError(this)
                                    }
                                }

                                else -> {

                                }
                            }
                        }
            }
            is ProcessSuccessState -> {
                // Holder-name result: valid clears error and tag. Invalid only updates the tag
                // (prompt when empty, invalid-name message otherwise), so the error appears when
                // the field loses focus.
                if (action.isValid) {
                    binding.cardInput.holderNameLayout.hideError()
                    binding.cardInput.holderNameLayout.tag = null
                } else {
                    if (state.holderName.isEmpty()) {
                        binding.cardInput.holderNameLayout.tag = defaultMessage
                    } else {
                        binding.cardInput.holderNameLayout.tag = contextLazy.value.getString(StringIds.text_error_card_holder_name_invalid)
                    }

                }
            }
            is ProcessCancelState -> {
                // Issue-date result: nothing changes when messageRes is -1. Otherwise the
                // issue-date length decides: 0 sets the prompt tag, 1 to 4 store the invalid-date
                // message for blur, and 5 or more store and show the action's message at once.
                // E.g. 4 characters only update the tag, while 5 characters show the error
                // immediately.
                if (action.isValid) {
                    binding.domesticCardInput.issueDateLayout.hideError()
                    binding.domesticCardInput.issueDateLayout.tag = null
                } else {
                    action.messageRes.takeIf { it != -1 }?.let { messageRes ->
                        ((state as? DomesticCard)?.issueDate ?: "").length
                    }?.let { length ->
                        if (length == 0) {
                            binding.domesticCardInput.issueDateLayout.tag = defaultMessage
                        } else if (length in 1 until 5) {
                            binding.domesticCardInput.issueDateLayout.tag = contextLazy.value.getString(StringIds.text_error_invalid_issue_date)
                        } else {
                            contextLazy.value.getString(action.messageRes).run {
                                binding.domesticCardInput.issueDateLayout.tag = this
                                binding.domesticCardInput.issueDateLayout.showError(this)
                            }

                        }
                    }
                }
            }
            is ProcessErrorState -> {
                // Expiry result, sent to the domestic or the international layout by state type;
                // the -1 guard and the length thresholds are the same as for the issue date.
                if (state is DomesticCard) {
                    if (action.isValid) {
                        binding.domesticCardInput.expiryDateLayout.hideError()
                        binding.domesticCardInput.expiryDateLayout.tag = null
                    } else {
                        action.messageRes.takeIf { it != -1 }?.let { messageRes ->
                            state.expiryDate.length
                        }?.let { length ->
                            if (length == 0) {
                                binding.domesticCardInput.expiryDateLayout.tag = defaultMessage
                            } else if (length in 1 until 5) {
                                binding.domesticCardInput.expiryDateLayout.tag = contextLazy.value.getString(StringIds.text_error_invalid_expiry_date)
                            } else {
                                contextLazy.value.getString(action.messageRes).run {
                                    binding.domesticCardInput.expiryDateLayout.tag = this
                                    binding.domesticCardInput.expiryDateLayout.showError(this)
                                }

                            }
                        }

                    }
                } else if (state is CreditCard) {
                    // International expiry: 0 characters give the prompt tag, 1 to 4 store the
                    // invalid-expiry message, and 5 or more show the action's message at once.
                    if (action.isValid) {
                        binding.internationalCardInput.expiryDateLayout.hideError()
                        binding.internationalCardInput.expiryDateLayout.tag = null
                    } else {
                        action.messageRes.takeIf { it != -1 }?.let { messageRes ->
                            state.expiryDate.length
                        }?.let { length ->
                            if (length == 0) {
                                binding.internationalCardInput.expiryDateLayout.tag = defaultMessage
                            } else if (length in 1 until 5) {
                                binding.internationalCardInput.expiryDateLayout.tag = contextLazy.value.getString(StringIds.text_error_invalid_expiry_date)
                            } else {
                                contextLazy.value.getString(action.messageRes).run {
                                    binding.internationalCardInput.expiryDateLayout.tag = this
                                    binding.internationalCardInput.expiryDateLayout.showError(this)
                                }

                            }
                        }

                    }
                }
            }
            is ProcessFailureState -> {
                // CVV result has no messageRes guard; any non-empty invalid CVV gets the
                // invalid-CVV tag, shown only on blur, and a state that is not a CreditCard counts
                // as empty.
                if (action.isValid) {
                    binding.internationalCardInput.cvvLayout.hideError()
                    binding.internationalCardInput.cvvLayout.tag = null
                } else {
                    ((state as? CreditCard)?.cvv ?: "").length.let { length ->
                        if (length == 0) {
                            binding.internationalCardInput.cvvLayout.tag = defaultMessage
                        } else {
                            binding.internationalCardInput.cvvLayout.tag = contextLazy.value.getString(StringIds.text_error_cvv_invalid)
                        }
                    }
                }
            }
            is ProcessRetryState -> {
                // Phone result: empty only resets the tag to the prompt, while a non-empty invalid
                // number stores and shows its message immediately.
                if (action.isValid) {
                    binding.contactInput.phoneInputLayout.hideError()
                    binding.contactInput.phoneInputLayout.tag = null
                } else {
                    state.phone.length.let { length ->
                        if (length == 0) {
                            binding.contactInput.phoneInputLayout.tag = defaultMessage
                        } else {
                            contextLazy.value.getString(StringIds.text_error_phone_invalid).run {
                                binding.contactInput.phoneInputLayout.tag = this
                                binding.contactInput.phoneInputLayout.showError(this)
                            }

                        }
                    }
                }
            }
            is ProcessCompleteState -> {
                // Email result follows the same pattern on the email layout: empty sets only the
                // tag, non-empty invalid is shown at once.
                if (action.isValid) {
                    binding.contactInput.emailInputLayout.hideError()
                    binding.contactInput.emailInputLayout.tag = null
                } else {
                    state.email.length.let { length ->
                        if (length == 0) {
                            binding.contactInput.emailInputLayout.tag = defaultMessage
                        } else {
                            contextLazy.value.getString(StringIds.text_error_phone_invalid).run {
                                binding.contactInput.emailInputLayout.tag = this
                                binding.contactInput.emailInputLayout.showError(this)
                            }

                        }
                    }
                }
            }
            // Modal notice with a single close button; its click listener has no body of its own.
            CardInputEvent.termAndConditionRequired -> {
                val context = activityLazy.value ?: requireContext()
                WellarenAlertDialog.Builder(context)
                    .setTitle(context.getString(StringIds.text_payment_sdk_title))
                    .setMessage(context.getString(StringIds.text_error_require_term_and_condition))
                    .setSingleButtonTitle(R.string.py_text_close)
                    .setSingleButtonListener(DialogInterface.OnClickListener { _, _ ->
                    })
                    .create()
                    .show()
            }
        }
    }

    /**
     * Draws the full state, and does nothing until the state carries a wrapper. Guards such as
     * adapter == null and drawable == null keep repeated renders from redoing one-time setup or
     * overwriting what an action already displayed.
     */
    override fun bindState(state: CardInputState) {
        if (state.wrapper != null) {
            // The footer amount is the wrapper's cashAmount formatted through CurrencyUtils with
            // the current resources.
            binding.paymentFooter.amountText.textIfEmpty(
                CurrencyUtils.format(
                    resources,
                    state.wrapper!!.preOrderResponse.cashAmount
                )
            )
            if (state.banks.isNotEmpty()) {
                // The bank list is built only once, each bank paired with a null bitmap and 4
                // passed to BankAdapter unchanged. If input fields already exist then, binding
                // them as required inputs hides the list that was just made visible.
                if (adapter == null) {
                    adapter = BankAdapter(
                        4,
                        state.banks.map { Pair<Bank, Bitmap?>(it, null) }.toMutableList(),
                        null
                    )
                    binding.bankList.bankRecyclerView.addItemDecoration(itemDecorationLazy.value)
                    binding.bankList.bankRecyclerView.adapter = adapter
                    binding.bankList.bankListContainer.visible()
                    if (state.inputFields.isNotEmpty()) {
                        bindCardFields(state, state.inputFields, true)
                    }
                }
            } else {
                // With no banks there is no list to choose from, so the card fields are bound as
                // required inputs on every render that has them.
                if (state.inputFields.isNotEmpty()) {
                    bindCardFields(state, state.inputFields, true)
                }
            }
            if (state.selectedBank != null) {
                // The stored logo is applied only when the image is empty, so a bitmap already set
                // by BitmapResult is kept.
                if (binding.cardInput.bankLogoImage.drawable == null) {
                    binding.cardInput.bankLogoImage.setImageBitmap(state.lastSelectedBankLogo)
                }
            }
            // While the card number field has focus, its error and tag are cleared as soon as the
            // number is supported or passes CardNumberValidator.
            if (binding.cardInput.cardNumberEditText.isFocused &&
                (
                    state.isCardNumberSupported ||
                        (state.isCardNumberSupported && state.isCardNumberValid && CardNumberValidator.isValid(state.cardNumber)) ||
                        CardNumberValidator.isValid(state.cardNumber)
                    )
            ) {
                binding.cardInput.cardNumberLayout.hideError()
                binding.cardInput.cardNumberLayout.tag = null
            }
            // For a non-empty number that fails any check, a single tag is chosen: the invalid
            // message wins; otherwise not-supported, then incorrect, is stored only when no tag is
            // set. A message already placed by handleAction, such as the bank-specific one, is
            // therefore kept. Only the tag changes, so it shows on blur.
            if ((!state.isCardNumberSupported || !state.isCardNumberValid || !CardNumberValidator.isValid(state.cardNumber)) && state.cardNumber.isNotEmpty()) {
                if (state.cardNumber.isEmpty()) {
                    binding.cardInput.cardNumberLayout.tag = defaultMessage
                } else {
                    if (!state.isCardNumberValid) {
                        binding.cardInput.cardNumberLayout.tag = contextLazy.value.getString(StringIds.text_error_card_number_invalid)
                    } else {
                        if (!state.isCardNumberSupported && binding.cardInput.cardNumberLayout.tag == null) {
                            binding.cardInput.cardNumberLayout.tag = contextLazy.value.getString(StringIds.text_error_card_number_not_supported)
                        }
                        if (!CardNumberValidator.isValid(state.cardNumber) && binding.cardInput.cardNumberLayout.tag == null) {
                            binding.cardInput.cardNumberLayout.tag = contextLazy.value.getString(StringIds.text_error_card_number_incorrect)
                        }
                    }
                }
            }
            // The save-card box appears only when the state allows it and the bank list is not on
            // screen. The checkbox mirrors the terms flag, and the save-card flag chooses between
            // terms shown with the expanded background and terms gone with the collapsed one.
            if (state.isSaveCardVisible) {
                if (!binding.bankList.bankListContainer.isShown) {
                    binding.saveCard.container.visible()
                    binding.saveCard.checkBox.isChecked = state.isEnableTermAndConditionOption
                    if (state.isEnableSaveCardOption) {
                        binding.saveCard.termsContainer.visible()
                        binding.saveCard.container.setBackgroundResource(DrawableResources.bg_save_card_container_expand_wrapped)
                    } else {
                        binding.saveCard.termsContainer.gone()
                        binding.saveCard.container.setBackgroundResource(DrawableResources.bg_save_card_container_collapse_wrapped)
                    }
                } else {
                    binding.saveCard.container.gone()
                }
            } else {
                binding.saveCard.container.gone()
            }
            // The contact section shows when either field is configured; a field that is not
            // required gets the optional suffix after its label, e.g. the email label followed by
            // the optional text.
            if (state.emailField != null || state.phoneField != null) {
                binding.contactInput.contactContainer.visible()
                val emailField = state.emailField
                if (emailField != null) {
                    binding.contactInput.emailContainer.visible()
                    binding.contactInput.emailLabel.text = if (emailField.isRequired) {
                        getString(StringIds.text_email)
                    } else {
                        "${getString(StringIds.text_email)} ${getString(StringIds.text_optional)}"
                    }
                } else {
                    binding.contactInput.emailContainer.gone()
                }
                val phoneField = state.phoneField
                if (phoneField != null) {
                    binding.contactInput.phoneContainer.visible()
                    binding.contactInput.phoneLabel.text = if (phoneField.isRequired) {
                        getString(StringIds.text_phone)
                    } else {
                        "${getString(StringIds.text_phone)} ${getString(StringIds.text_optional)}"
                    }
                } else {
                    binding.contactInput.phoneContainer.gone()
                }
            } else {
                binding.contactInput.contactContainer.gone()
            }
            // Pay is enabled only when the presenter's overall validity holds and the number is
            // supported, marked valid and accepted by CardNumberValidator.
            binding.paymentFooter.payButton.isEnabled =
                state.isStateValid &&
                (
                    state.isCardNumberSupported && state.isCardNumberValid &&
                        CardNumberValidator.isValid(state.cardNumber)
                    )

            // Recomputed on every render because field visibility changes: each visible edit text
            // gets Next except the last, which gets Done. E.g. three visible fields give Next,
            // Next, Done in the order collectVisibleEditTexts returns them.
            val editTexts = binding.rootView.collectVisibleEditTexts()
            editTexts.forEachIndexed { index, it ->
                if (index < (editTexts.size - 1)) {
                    it.imeOptions = EditorInfo.IME_ACTION_NEXT
                } else {
                    it.imeOptions = EditorInfo.IME_ACTION_DONE
                }
            }
        }
    }

    /**
     * Shows the fields listed in fields for the current card type; requiredInputField chooses
     * between entering details (bank list hidden, contact shown) and returning to the bank list,
     * which also wipes every card-detail field except the number.
     */
    fun bindCardFields(state: CardInputState, fields: List<InputCardField>, requiredInputField: Boolean

    ) {
        val newInputFields = fields.map { it.inputField }
        binding.cardInput.holderNameContainer.visibility = if (newInputFields.contains(InputField.CARD_HOLDER_NAME)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The hint includes a card number length only when the selected bank has exactly one card
        // setting; otherwise the existing hint stays.
        if (state.selectedBank?.cardSettings?.size == 1) {
            val cardNumberLength = state.selectedBank?.cardSettings?.first()?.cardNumberLength
            binding.cardInput.cardNumberEditText.hint = getString(StringIds.text_hint_card_number, cardNumberLength)
        }
        // Exactly one of the domestic and international containers is shown, depending on the card
        // type.
        when (state) {
            is DomesticCard -> {
                binding.domesticCardInput.domesticContainer.visible()
                binding.internationalCardInput.internationalContainer.gone()
                binding.domesticCardInput.issueDateContainer.visibility = if (newInputFields.contains(InputField.CARD_ISSUANCE_DATE)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.domesticCardInput.expiryDateContainer.visibility = if (newInputFields.contains(InputField.CARD_EXPIRATION_DATE)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The optional label shows only when the expiry field is listed and explicitly not
                // required; an unlisted field yields null, which is not false, so the label stays
                // hidden.
                binding.domesticCardInput.expiryOptionalLabel.visibility = if (fields.firstOrNull { it.inputField == InputField.CARD_EXPIRATION_DATE }?.isRequired == false) View.VISIBLE else View.GONE
            }
            is CreditCard -> {
                binding.internationalCardInput.internationalContainer.visible()
                binding.domesticCardInput.domesticContainer.gone()
                binding.internationalCardInput.expiryDateContainer.visibility = if (newInputFields.contains(InputField.CARD_EXPIRATION_DATE)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // CVV appears only for credit cards and only when CARD_CVV is in the field list.
                binding.internationalCardInput.cvvContainer.visibility = if (newInputFields.contains(InputField.CARD_CVV)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
        if (requiredInputField) {
            binding.bankList.bankListContainer.gone()
            binding.contactInput.contactContainer.visible()
        } else {
            binding.bankList.bankListContainer.visible()
            binding.contactInput.contactContainer.gone()
            // Back on the bank list, entered values and their errors are wiped from both card
            // forms; the card number and the layout tags are left as they are.
            binding.cardInput.holderNameEditText.text?.clear()
            binding.cardInput.holderNameLayout.hideError()
            binding.domesticCardInput.issueDateEditText.text?.clear()
            binding.domesticCardInput.issueDateLayout.hideError()
            binding.domesticCardInput.expiryDateEditText.text?.clear()
            binding.domesticCardInput.expiryDateLayout.hideError()
            binding.internationalCardInput.expiryDateEditText.text?.clear()
            binding.internationalCardInput.expiryDateLayout.hideError()
            binding.internationalCardInput.cvvEditText.text?.clear()
            binding.internationalCardInput.cvvLayout.hideError()
        }
    }
}
