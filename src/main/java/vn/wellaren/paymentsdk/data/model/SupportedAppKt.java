/*
 * Pairs short app codes with the Android package names of supported apps, and for one app it also
 * adds a URI scheme. Every constant is private, so only code inside this class can read them. Each
 * code and its package name are separate strings, so editing one does not update the other.
 */
package vn.wellaren.paymentsdk.data.model;

public final class SupportedAppKt {
    private static final String APP_FOXPAY = "FOXA1";
    private static final String APP_FOXPAY_PACKAGE_NAME = "com.ftel.foxpay";
    private static final String APP_MOMO = "MOMO";
    private static final String APP_MOMO_PACKAGE_NAME = "com.mservice.momotransfer";
    private static final String APP_WELLAREN = "WELLAREN";
    private static final String APP_WELLAREN_PACKAGE_NAME = "vn.wellaren";
    private static final String APP_SHOPEEPAY = "AIRPAY";
    private static final String APP_SHOPEEPAY_PACKAGE_NAME = "com.beeasy.toppay";
    private static final String APP_SMARTPAY = "SMARTPAY";
    private static final String APP_SMARTPAY_PACKAGE_NAME = "vn.com.paysmart";
    private static final String APP_VPB = "VPBA1";
    private static final String APP_VPB_PACKAGE_NAME = "com.vnpay.vpbankonline";
    private static final String APP_ZALOPAY_PACKAGE_NAME = "vn.com.vng.zalopay";
    private static final String APP_ZALO_PAY = "ZALOPAY";
    private static final String APP_ZALO_PAY_SCHEME = "zalopay://pay";
}
