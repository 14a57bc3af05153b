/*
 * Collects int identifiers for payment layout sizes, such as item heights, spacing steps and card
 * elevation and radius, read by field name. Like the color holder, the fields are static but not
 * final, so callers read them when they run and the values are never inlined.
 */
package app.payment;

public abstract class DimenResources {
    public static int py_appItemHeight = 2131167183;
    public static int py_bankItemHeight = 2131167184;
    public static int py_bankItemSpacing = 2131167185;
    public static int py_card_container_elevation = 2131167190;
    public static int py_card_container_radius = 2131167191;
    public static int py_itemHeight = 2131167202;
    public static int py_otpInputWidth = 2131167208;
    public static int py_qrItemHeight = 2131167209;
    /**
     * Values follow alphabetical name order, not the number in the name: py_spacing_128 holds a
     * lower value than py_spacing_16 and py_spacing_2. Never compare these values to infer which
     * spacing is larger.
     */
    public static int py_spacing_12 = 2131167226;
    public static int py_spacing_128 = 2131167227;
    public static int py_spacing_16 = 2131167228;
    public static int py_spacing_2 = 2131167229;
    public static int py_spacing_24 = 2131167230;
    public static int py_spacing_32 = 2131167231;
    public static int py_spacing_4 = 2131167232;
    public static int py_spacing_40 = 2131167233;
    public static int py_spacing_42 = 2131167234;
    public static int py_spacing_48 = 2131167235;
    public static int py_spacing_6 = 2131167236;
    public static int py_spacing_64 = 2131167237;
    public static int py_spacing_70 = 2131167238;
    public static int py_spacing_76 = 2131167239;
    public static int py_spacing_8 = 2131167240;
    public static int py_spacing_80 = 2131167241;
    public static int py_spacing_96 = 2131167242;
    public static int py_tabHeight = 2131167243;
}
