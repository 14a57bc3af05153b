/*
 * Holds ten named int identifiers as non-final static fields. The values rise with each
 * declaration but skip numbers, for instance 2130903045 then 2130903048, so none can be worked out
 * from a neighbour.
 */
package app.resources;

public abstract class ArrayIds {
    public static int app_language_codes = 2130903040;
    public static int button_labels = 2130903042;
    public static int com_google_android_gms_fonts_certs = 2130903043;
    public static int com_google_android_gms_fonts_certs_dev = 2130903044;
    public static int com_google_android_gms_fonts_certs_prod = 2130903045;
    public static int days = 2130903048;
    public static int greatOrNot = 2130903053;
    public static int language_codes = 2130903055;
    public static int language_names = 2130903056;
    public static int preloaded_fonts = 2130903058;
}
