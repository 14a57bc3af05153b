/*
 * Builds a non-cancelable dialog with one input field per entry of fieldDefinitions, ordered by
 * ascending Int key, and configures each field's input type from its key. onCreate inflates and
 * checks the layout, sizes the window and field list, creates the fields, and attaches focus and
 * button listeners. onStart launches one coroutine per text collector in the context's
 * lifecycleScope, and onStop cancels those coroutines and drops the binding. validateFields stores
 * an error message, or an empty string, in each field's tag. DialogButtonListener and
 * EditTextFocusListener read that tag, so validation must run before they can show an error.
 */
package app.payment.mask

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding.SearchBarBinding
import app.payment.DimenResources
import app.payment.IdResources
import app.payment.LayoutResources
import app.payment.StringIds
import app.payment.callbacks.PermissionDialogFunction
import app.payment.ui.DynamicInputField
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import vn.wellaren.core.ext.isValidName
import vn.wellaren.core.service.EncryptionService
import vn.wellaren.core.widget.WellarenButton
import vn.wellaren.core.widget.WellarenTextView
import vn.wellaren.paymentsdk.data.model.RequireNormalInfo
import vn.wellaren.paymentsdk.data.model.ValidationRegex

class RequiredInputDialog(
    context: Context,
    private val fieldDefinitions: Map<Int, String>,
    private val validationRegex: ValidationRegex?,
    val onSubmit: PermissionDialogFunction
) : Dialog(context) {

    val dispatcher: UnitLambda = UnitLambda
    /**
     * The LinkedHashMap keeps insertion order, which is ascending key order, and
     * DialogButtonListener builds the submitted map by iterating it.
     */
    val fieldViews = LinkedHashMap<Int, DynamicInputField>()
    private var binding: SearchBarBinding? = null
    /**
     * The cast runs at construction, so a context that is not a LifecycleOwner throws
     * ClassCastException before the dialog is ever shown.
     */
    private val scope = (context as LifecycleOwner).lifecycleScope
    private val textCollectors = ArrayList<SearchTextCollector>()
    /**
     * The collectors are created once in onCreate, but their jobs are launched on every onStart
     * and discarded on every onStop.
     */
    private val collectorJobs = ArrayList<Job>()
    /**
     * The lazy delegate creates the service on first access, which happens only when a key-5 field
     * is submitted.
     */
    val encryptionService: Lazy<EncryptionService> = lazy(CoreComponentLambda)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close the dialog, so only the two buttons
        // dismiss it.
        setCancelable(false)

        val root = LayoutInflater.from(context).inflate(LayoutResources.py_dialog_required_input_field, null, false)

        // Bind views by ID
        val buttonLeft = root.findViewById<androidx.appcompat.widget.AppCompatButton>(IdResources.button_left)
        val buttonRight = root.findViewById<WellarenButton>(IdResources.button_right)
        val divider = root.findViewById<View>(IdResources.divider)
        val dummyParamsView = root.findViewById<View>(IdResources.dummy_params_view)
        val layoutWellarenButton = root.findViewById<LinearLayout>(IdResources.layout_pair_button)
        val linearParams = root.findViewById<LinearLayout>(IdResources.linear_params)
        val scrollView = root.findViewById<NestedScrollView>(IdResources.scroll_view)
        val textHeader = root.findViewById<WellarenTextView>(IdResources.text_header_dialog_left)

        // Startup stops at once if the layout lacks any expected view. The message names the first
        // missing ID, in the order the when-chain checks them.
        if (buttonLeft == null || buttonRight == null || dummyParamsView == null
            || divider == null || linearParams == null || layoutWellarenButton == null
            || scrollView == null || textHeader == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                if (buttonLeft == null) IdResources.button_left
                else if (buttonRight == null) IdResources.button_right
                else if (divider == null) IdResources.divider
                else if (dummyParamsView == null) IdResources.dummy_params_view
                else if (layoutWellarenButton == null) IdResources.layout_pair_button
                else if (linearParams == null) IdResources.linear_params
                else if (scrollView == null) IdResources.scroll_view
                else IdResources.text_header_dialog_left
            )}")
        }

        // The divider, scroll view and header are checked for presence above, but they are not
        // passed to the binding.
        binding = SearchBarBinding(root as ConstraintLayout, buttonLeft, buttonRight, dummyParamsView, linearParams)

        setContentView(root)

        // Configure window
        val params = context.getResources()
        val margin = params.getDimensionPixelSize(DimenResources.py_spacing_12)
        val inputSpacing = params.getDimensionPixelSize(DimenResources.py_spacing_16)
        val dialogWindow = getWindow()
        val screenWidth = context.resources.displayMetrics.widthPixels
        val screenHeight = context.resources.displayMetrics.heightPixels
        // The window is the screen width minus twice py_spacing_16. For example, 1080 px minus 2 ×
        // 48 px gives 984 px.
        val dialogWidth = screenWidth - inputSpacing * 2
        // The window height is capped at 70% of the screen, and the field list at 50%. On a 2000
        // px screen these are 1400 and 1000.
        val maxHeight = (screenHeight * 0.70f).toInt()
        val targetMaxHeight = (screenHeight * 0.50f).toInt()

        dialogWindow?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Color value 0 is fully transparent, so only the inflated layout's own background is
        // drawn.
        dialogWindow?.setBackgroundDrawable(ColorDrawable(0))

        // Measure a sample field to estimate the height of the field list
        val measureView = DynamicInputField(context)
        // A throwaway field is measured at the exact dialog width with unbounded height to get the
        // natural height of one row.
        measureView.measure(
            View.MeasureSpec.makeMeasureSpec(dialogWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val searchListView = binding!!.recyclerView
        val inputHeight = measureView.measuredHeight
        // Estimated list height is fields × row height + 3 × spacing. For example, 4 × 150 + 3 ×
        // 48 = 744 stays under a 1000 cap, while 8 rows give 1344, which is clamped to 1000.
        val estimatedHeight: Int = (fieldDefinitions.size * inputHeight) + (inputSpacing * 3)
        val clampedHeight = minOf(estimatedHeight, targetMaxHeight)
        searchListView.layoutParams.height = clampedHeight

        // Cap the window height once the content has been laid out
        dialogWindow?.getDecorView()?.post(
            DialogWindowResizer(dialogWindow, maxHeight, dialogWidth)
        )

        // Build one input field per definition, sorted by key
        var index = 0
        // toSortedMap orders the fields by ascending key, and that fixes both their on-screen
        // order and the order of fieldViews.
        for ((fieldKey, fieldConfig) in fieldDefinitions.toSortedMap()) {
            val inputField = DynamicInputField(context)
            val editText = inputField.getEditText()

            // Determine label and hint
            val pair: Pair<String, String> = if (fieldConfig.length == 0) {
                Pair("", "")
            } else {
                val tokens = fieldConfig.split("||").first()
                val contentType = fieldConfig.split("||").last()
                Pair(tokens, contentType)
            }

            inputField.tvFieldLabel.setText(pair.first)
            inputField.etFieldInput.setHint(pair.second)

            // Start the text collector of this field
            val textCollector = SearchTextCollector(editText, inputField, this, fieldKey)
            // One coroutine per field, run in the context's lifecycleScope while the dialog is
            // started.
            textCollectors.add(textCollector)

            // Attach focus listener
            val focusListener = EditTextFocusListener(editText, this, inputField)
            editText.setOnFocusChangeListener(focusListener)

            // Configure input type based on field key
            when (fieldKey) {
                // Keys 2 and 3 are the MM/yy date fields validated below, so input is numeric and
                // limited to 5 characters.
                2, 3 -> {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER)
                    editText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(5)))
                }
                4 -> {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
                    editText.setFilters(arrayOf<InputFilter>(InputFilter.AllCaps()))
                }
                // Key 5 takes up to 4 digits in a masked numeric input. Validation accepts 3 or 4
                // characters, and the value is encrypted on submit.
                5 -> {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                    editText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(4)))
                }
                7 -> {
                    editText.setInputType(InputType.TYPE_CLASS_PHONE)
                }
                8 -> {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                }
                else -> {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT)
                }
            }

            // Add inter-field spacing
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Only the first field has no top margin, and each later field is spaced by
            // py_spacing_12.
            if (index != 0) {
                layoutParams.setMargins(0, margin, 0, 0)
            }

            fieldViews[fieldKey] = inputField
            (binding!!.rootView as LinearLayout).addView(inputField, layoutParams)
            index++
        }

        // Button listeners
        // Left button = cancel
        binding!!.editSearch.setOnClickListener(DialogButtonListener(this, 0))
        // Right button = submit
        binding!!.btnClearText.setOnClickListener(DialogButtonListener(this, 1))
    }

    override fun onStart() {
        super.onStart()
        for (collector in textCollectors) {
            // Each collector is the coroutine body, and it runs in the context's lifecycleScope,
            // so it also stops when that owner is destroyed.
            collectorJobs.add(scope.launch(block = collector))
        }
    }

    override fun onStop() {
        super.onStop()
        for (job in collectorJobs) {
            job.cancel()
        }
        // Clearing the list stops cancelled jobs from piling up across repeated start/stop cycles.
        collectorJobs.clear()
        binding = null
    }

    /**
     * Checks each known key only when its field exists, and writes "" or an error message into
     * that field's tag. The result is the AND of the two date checks and the name, CVV, phone and
     * email checks. The blank check on the remaining fields sets their tags but does not affect
     * the result.
     */
    fun validateFields(): Boolean {
        // -- Date that must lie before today --
        val beforeField = fieldViews[2]
        val beforeValid = if (beforeField == null) {
            true
        } else {
            val dateText = beforeField.getValue()
            // Month parts above 12 are rejected before parsing, because a lenient SimpleDateFormat
            // would roll "13/25" into the next year. "00/25" still parses, but isValidMonth
            // rejects it.
            val sdf = SimpleDateFormat("MM/yy", Locale.getDefault())
            var validDate: Date? = null
            if (!dateText.isNullOrEmpty()) {
                try {
                    // A non-numeric prefix such as "1/" throws NumberFormatException, so the date
                    // stays null and the field is invalid.
                    val month = dateText.take(2).toInt()
                    if (month <= 12) validDate = sdf.parse(dateText)
                } catch (e: ParseException) {
                    e.printStackTrace()
                } catch (e: NumberFormatException) {
                }
            }
            // MM/yy parses to the first day of that month at midnight, so any month that has
            // already started counts as before now.
            validDate?.before(Calendar.getInstance().time) == true && isValidMonth(dateText)
        }
        // An empty field gets the please-input message, and a non-empty invalid value gets the
        // invalid-input message.
        val beforeError = if (beforeValid) ""
        else if (beforeField?.getValue()?.isEmpty() == true) context.getString(StringIds.text_error_please_input_field)
        else context.getString(StringIds.text_required_input_field_invalid)
        beforeField?.setTag(beforeError)

        // -- Date that must lie after today --
        val afterField = fieldViews[3]
        val afterValid = if (afterField == null) {
            true
        } else {
            val dateText = afterField.getValue().toString()
            val sdf = SimpleDateFormat("MM/yy", Locale.getDefault())
            var validDate: Date? = null
            if (!dateText.isNullOrEmpty()) {
                try {
                    val month = dateText.take(2).toInt()
                    if (month <= 12) validDate = sdf.parse(dateText)
                } catch (e: ParseException) {
                    e.printStackTrace()
                } catch (e: NumberFormatException) {
                }
            }
            // The parsed moment is the first of the month at midnight, so a value naming the
            // current month is already past and fails.
            validDate?.after(Calendar.getInstance().time) == true && isValidMonth(dateText)
        }
        val afterError = if (afterValid) ""
        else if (afterField?.getValue()?.isEmpty() == true) context.getString(StringIds.text_error_please_input_field)
        else context.getString(StringIds.text_required_input_field_invalid)
        afterField?.setTag(afterError)

        // -- Holder Name --
        val nameField = fieldViews[4]
        // With no name field this gives the string "null", but nameField == null already makes the
        // check pass.
        val nameText = nameField?.getValue()?.trim().toString()
        // A space at index 1 or later in the trimmed text requires at least two words. "AB CD"
        // passes and "ABCD" fails, and the whole name is capped at 50 characters.
        val nameValid = nameField == null ||
            (nameText.isValidName() && nameText.indexOf(' ') >= 1 && nameText.length <= 50)
        val nameError = if (nameValid) ""
        else if (nameText.isEmpty()) context.getString(StringIds.text_error_please_input_field)
        else context.getString(StringIds.text_required_input_field_invalid)
        nameField?.setTag(nameError)

        // -- CVV --
        val cvvField = fieldViews[5]
        val cvvText = cvvField?.getValue()?.trim().toString()
        // This counts characters only, and the numeric input type set in onCreate limits what can
        // be typed.
        val cvvValid = cvvText.length == 3 || cvvText.length == 4
        val cvvError = if (cvvValid) ""
        else if (cvvText.isEmpty()) context.getString(StringIds.text_error_please_input_field)
        else context.getString(StringIds.text_error_cvv_invalid)
        cvvField?.setTag(cvvError)

        // -- Phone Number --
        val phoneField = fieldViews[7]
        val phoneText = phoneField?.getValue()?.trim().toString()
        val phoneValid = if (phoneField == null) {
            true
        } else {
            // A non-empty regex from validationRegex must match the whole text. Otherwise the
            // fallback needs at least 5 characters, a leading "0" and only digits, so "0901" fails
            // and "09012" passes.
            val pattern = validationRegex?.phoneNumber ?: ""
            if (pattern.length > 0) {
                Pattern.compile(pattern).matcher(phoneText).matches()
            } else if (phoneText.length >= 5 && phoneText.startsWith("0", false)) {
                phoneText.all { ch -> Character.isDigit(ch) }
            } else {
                false
            }
        }
        val phoneError = if (phoneValid) ""
        else if (phoneText.isEmpty()) context.getString(StringIds.text_error_please_input_field)
        else context.getString(StringIds.text_required_input_field_invalid)
        phoneField?.setTag(phoneError)

        // -- Email --
        val emailField = fieldViews[8]
        val emailText = emailField?.getValue()?.trim().toString()
        // Android's EMAIL_ADDRESS pattern must match the entire trimmed text, so an empty value
        // fails.
        val emailValid = emailField == null || Patterns.EMAIL_ADDRESS.matcher(emailText).matches()
        val emailError = if (emailValid) ""
        else if (emailText.isEmpty()) context.getString(StringIds.text_error_please_input_field)
        else context.getString(StringIds.text_required_input_field_invalid)
        emailField?.setTag(emailError)

        // -- Remaining fields: must not be blank --
        val requiredFields = fieldViews.filter { (key, _) -> !RequireNormalInfo.Companion.isRequireNormalInfo(key) }
        for ((_, field) in requiredFields) {
            val isValid = field.getValue().trim().isNotEmpty()
            val error = if (isValid) "" else context.getString(StringIds.text_error_please_input_field)
            field.setTag(error)
        }
        for ((_, _) in requiredFields) {
            // the results of these fields are not part of the returned value
        }

        // Fields absent from the dialog count as valid in every check except CVV, which has no
        // null-field guard.
        return beforeValid && afterValid && nameValid && cvvValid && phoneValid && emailValid
    }

    companion object {
        // Accepts "MM/..." values whose month part lies in 1..12
        @JvmStatic
        fun isValidMonth(s: String): Boolean {
            if (s.length >= 5) {
                try {
                    val month = s.substringBefore("/").toInt()
                    if (month in 1..12) {
                        return true
                    }
                } catch (e: NumberFormatException) {
                }
            }
            return false
        }
    }
}
