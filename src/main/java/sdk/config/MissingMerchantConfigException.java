/*
 * Unchecked exception whose fixed text tells the developer to declare the merchant id and secret
 * key as meta-data entries in AndroidManifest.xml.
 */
package sdk.config;

public final class MissingMerchantConfigException extends RuntimeException {
    /**
     * Same text as the superclass message, so both literals must change together.
     */
    public final String message;

    public MissingMerchantConfigException() {
        super("Dear developers. Don't forget to configure <meta-data android:name=\"vn.wellaren.sdk.MerchantId\" android:value=\"{your_merchant_id}\"/>\" +\n\"and <meta-data android:name=\"vn.wellaren.sdk.SecretKey\" android:value=\"{your_secret_key}\"/> in your AndroidManifest.xml file.\"");
        this.message = "Dear developers. Don't forget to configure <meta-data android:name=\"vn.wellaren.sdk.MerchantId\" android:value=\"{your_merchant_id}\"/>\" +\n\"and <meta-data android:name=\"vn.wellaren.sdk.SecretKey\" android:value=\"{your_secret_key}\"/> in your AndroidManifest.xml file.\"";
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
