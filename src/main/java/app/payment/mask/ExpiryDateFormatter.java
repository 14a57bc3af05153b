/*
 * Reacts to each text emitted from an input field: it clears the field's error state, re-runs the
 * dialog's validation, and for input types 2 and 3 rewrites slash-free text into two characters, a
 * slash and the rest, placing the cursor at the end. The shared StringBuilder is scratch space
 * only and is cleared before each use.
 */
package app.payment.mask;

import kotlin.coroutines.Continuation;
import app.payment.DrawableResources;
import app.payment.ui.DynamicInputField;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import vn.wellaren.core.ext.ViewExtKt;
import vn.wellaren.core.widget.ClearableEditText;

public final class ExpiryDateFormatter implements FlowCollector {
    public final DynamicInputField inputField;
    public final RequiredInputDialog dialog;
    public final Integer inputType;
    public final StringBuilder buffer;
    public final ClearableEditText editText;

    public ExpiryDateFormatter(DynamicInputField dynamicInputField, RequiredInputDialog requiredInputDialog, Integer num, StringBuilder sb, ClearableEditText clearableEditText) {
        this.inputField = dynamicInputField;
        this.dialog = requiredInputDialog;
        this.inputType = num;
        this.buffer = sb;
        this.editText = clearableEditText;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation2) {
        String text = (String) obj;
        DynamicInputField dynamicInputField = this.inputField;
        // The error look is reset on every change before validateFields runs.
        dynamicInputField.getEtFieldInput().setBackgroundResource(DrawableResources.bg_edit_text_stroke_normal);
        dynamicInputField.getTvFieldError().setText("");
        ViewExtKt.gone(dynamicInputField.getLayoutFieldError());
        this.dialog.validateFields();
        // Types 2 and 3 take an MM/YY value; insert the slash after the month.
        if (CollectionsKt.listOf(new Integer[]{new Integer(2), new Integer(3)}).contains(this.inputType) && !StringsKt.contains(text, '/', false)) {
            StringBuilder sb = this.buffer;
            sb.setLength(0);
            // Because the text has no slash here, indexOf is always -1 and at most 4 characters
            // are kept, e.g. 123456 becomes 1234.
            sb.append(text.subSequence(0, Math.min(StringsKt.indexOf(text, '/', 0, false) == -1 ? 4 : 5, text.length())));
            // At least three characters are needed: 1234 becomes 12/34 and 123 becomes 12/3, while
            // 12 is left as is. The written text now has a slash, so the guard above skips it if
            // it is emitted again.
            if (StringsKt.getLastIndex(sb) >= 2 && sb.charAt(2) != '/') {
                sb.insert(2, '/');
                String sb2 = sb.toString();
                ClearableEditText clearableEditText = this.editText;
                clearableEditText.setText(sb2);
                clearableEditText.setSelection(sb.length());
            }
        }
        return Unit.INSTANCE;
    }
}
