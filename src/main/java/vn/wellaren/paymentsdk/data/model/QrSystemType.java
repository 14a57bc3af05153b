/*
 * Kind of system behind a QR code, 1 for a bank and 2 for an e-wallet, held as source-only int
 * constants. The Companion class holds the same two values again.
 */
package vn.wellaren.paymentsdk.data.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QrSystemType
{
    public static final int BANK = 1;
    public static final int E_WALLET = 2;

    // Kotlin companion object instance
    public static final Companion Companion = QrSystemType.Companion.$$INSTANCE;

    public static final class Companion
    {
        static final Companion $$INSTANCE = new Companion();

        public static final int BANK = 1;
        public static final int E_WALLET = 2;

        private Companion()
        {
        }
    }
}
