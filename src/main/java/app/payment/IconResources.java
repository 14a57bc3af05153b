/*
 * Nine public static int fields, ic_payment_app2app through ic_pci, hold the consecutive values
 * 2131755011 to 2131755019. Because they are not final, each read takes the value current at run
 * time.
 */
package app.payment;

public abstract class IconResources {

    public static int ic_payment_app2app = 2131755011;

    public static int ic_payment_credit = 2131755012;

    public static int ic_payment_domestic = 2131755013;

    public static int ic_payment_installment = 2131755014;

    public static int ic_payment_qr = 2131755015;

    public static int ic_payment_store = 2131755016;

    public static int ic_payment_token = 2131755017;

    public static int ic_payment_wallet = 2131755018;

    public static int ic_pci = 2131755019;
}
