/*
 * Collects int identifiers for payment screen colors, read by field name. The fields are public
 * static but not final, so they are not compile-time constants: callers read the current value
 * when they run, and any code can reassign them.
 */
package app.payment;

/**
 * Abstract with only static fields, so it is never instantiated and serves as a namespace.
 */
public abstract class ColorResources {
    /**
     * Values mostly rise by one in name order, but some steps skip, such as 2131100804 to
     * 2131100806, and no field here holds the skipped values.
     */
    public static int py_colorBankConditionBackground = 2131100803;
    public static int py_colorBankConditionText = 2131100804;
    public static int py_colorCenterToolbarSelected = 2131100806;
    public static int py_colorCenterToolbarUnselected = 2131100807;
    public static int py_colorDim = 2131100808;
    public static int py_colorQrGuide = 2131100816;
    public static int py_colorStoreCode = 2131100819;
    public static int py_colorStoreInformation = 2131100820;
    public static int py_color_dark_01 = 2131100823;
    public static int py_color_dialog_divider = 2131100824;
    public static int py_color_gray_02 = 2131100825;
    public static int py_color_hyper_link = 2131100826;
    public static int py_color_line_divider = 2131100827;
    public static int py_color_text_description = 2131100828;
    public static int py_color_text_transfer = 2131100829;
    public static int py_color_tooltip = 2131100830;
    public static int py_payment_color_gray = 2131100831;
    public static int py_payment_promotion_amount = 2131100832;
    public static int py_payment_promotion_tag = 2131100833;
    public static int py_payment_qr_stroke = 2131100834;
}
