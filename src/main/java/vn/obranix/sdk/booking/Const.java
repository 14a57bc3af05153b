/*
 * Shared constants for the booking module. They cover integer codes for sections, payment events
 * and payment requests, booking-box status strings with three prebuilt status groups, the
 * PaymentMethod and ParcelSize enums, and key names grouped in source-retained annotation holders.
 * getString resolves a string resource from a prefix and a name, trying several letter cases, and
 * falls back to the name itself.
 */
package vn.obranix.sdk.booking;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import vn.obranix.sdk.R;

public class Const {

    /**
     * The integer codes here are all distinct: sections use 1 to 8, the two payment-method events
     * use 60 and 61, and the payment requests use 9000, 9110 and 9111.
     */
    public static final int PAYMENT_METHOD_EXPANDED = 60;
    public static final int PAYMENT_METHOD_CLICKED = 61;
    public static final int REQUEST_PAYMENT_MOMO = 9111;
    public static final int REQUEST_PAYMENT_VNPAY = 9110;
    public static final int REQUEST_PAYMENT = 9000;
    public static final int EMPTY_VIEW = 8;
    public static final int PROMOTION = 7;
    public static final int PAYMENT_METHOD = 6;
    public static final int RECEIVER = 5;
    public static final int PRICING = 4;
    public static final int CAPACITY = 3;
    public static final int CATEGORY = 2;
    public static final int HUB_INFO = 1;

    public static final String prefixTouchless01 = "3W6q0HCB";
    /**
     * Derived from the enum, so it holds "B_SMALL" and follows any change to SMALL_SIZED.
     */
    public static final String DEFAULT_CAPACITY = ParcelSize.SMALL_SIZED.getVal();
    public static final String DEFAULT_CATEGORY = "MIXED";
    public static final String SOCKET_PAYMENT = "payment";
    public static final String PAYMENT_STATUS_CHANGED = "MSG_PAYMENT";
    /**
     * Same text as BookingBoxStatus.BOX_BOOKING_AT_HUB_FOR_COLLECTION; the two must stay equal for
     * comparisons between them to match.
     */
    public static final String BOX_BOOKING_AT_HUB_FOR_COLLECTION = "BOX_BOOKING_AT_HUB_FOR_COLLECTION";

    public static String ECS_PAYMENT_01 = "ECS_PAYMENT_01";

    /**
     * Lấy text của string resource theo tên (prefix_val),
     * thử lần lượt tên gốc, tên chữ hoa và tên chữ thường.
     * Nếu không tìm thấy resource thì trả về tên ở dạng chữ thường.
     *
     * @param context => Context, null thì trả về tên
     * @param val     => tên string
     * @param prefix  => tiền tố của tên
     */
    public static String getString(Context context, String val, String prefix) {
        // A null or empty val returns "" before the context is checked, so this case never falls
        // back to the prefix.
        if (TextUtils.isEmpty(val)) return "";
        String id = val;
        // Example: val "Cash" with prefix "il_txt" gives the id "il_txt_Cash"; with an empty
        // prefix the id is just "Cash".
        if (!TextUtils.isEmpty(prefix)) id = prefix + "_" + val;
        if (context != null) {
            String pkg = context.getPackageName();
            Resources res = context.getResources();
            if (res != null && !TextUtils.isEmpty(pkg)) {
                // getIdentifier returns 0 when no string resource has that exact name, so the
                // first lookup uses the id with its case unchanged.
                int lowerResId = res.getIdentifier(id, "string", pkg);
                if (lowerResId != 0) {
                    try {
                        return res.getString(lowerResId);
                    } catch (Resources.NotFoundException ignore) {
                    }
                }
                // toUpperCase without a Locale uses the device default locale, which decides how
                // letters map for the upper- and lower-case lookups.
                String upperId = id.toUpperCase();
                int upperResId = res.getIdentifier(upperId, "string", pkg);
                if (upperResId != 0) {
                    try {
                        return res.getString(upperResId);
                    } catch (Resources.NotFoundException ignore) {
                    }
                }
                // Lowercasing the uppercased id gives "il_txt_cash" for the example; when the id
                // was already all lowercase, this repeats the first lookup.
                String loweId = upperId.toLowerCase();
                int loweResId = res.getIdentifier(loweId, "string", pkg);
                if (loweResId != 0) {
                    try {
                        return res.getString(loweResId);
                    } catch (Resources.NotFoundException ignore) {
                        return loweId;
                    }
                }
                // When no lookup matches, the lowercased id is returned, e.g. "il_txt_cash", not
                // the id as given.
                return loweId;
            } else return "";
        }
        // With a null context, the id comes back with its original case, e.g. "il_txt_Cash".
        return id;
    }

    public static final String[] statusDropOff = new String[]{BookingBoxStatus.BOX_BOOKING_SUBMITTED};
    public static final String[] statusPickUp = new String[]{BookingBoxStatus.BOX_BOOKING_AT_HUB_FOR_COLLECTION};
    /**
     * statusAll holds nine of the twelve BookingBoxStatus values. It leaves out SUBMITTED and
     * AT_HUB_FOR_COLLECTION, which form the drop-off and pick-up groups above, and also
     * COLLECTED_BY_ILOGIC.
     */
    public static final String[] statusAll = new String[]{
            BookingBoxStatus.BOX_BOOKING_FOUND,
            BookingBoxStatus.BOX_BOOKING_DELIVERED,
            BookingBoxStatus.BOX_BOOKING_DELIVERED_BY_ILOGIC,
            BookingBoxStatus.BOX_BOOKING_RETURNED_TO_ILOGIC,
            BookingBoxStatus.BOX_BOOKING_DISPOSED,
            BookingBoxStatus.BOX_BOOKING_CANCELLED,
            BookingBoxStatus.BOX_BOOKING_NOT_USED,
            BookingBoxStatus.BOX_BOOKING_LOST,
            BookingBoxStatus.BOX_BOOKING_LOST_CONFIRMED
    };

    /**
     * Each method pairs a lowercase code with an uppercase type, a radio-button view id, a logo
     * drawable and a display-name string. CASH, FREE and B2B use 0 for the view and icon; Android
     * never assigns 0 as a resource id, so callers have to check for 0 before using paymentView()
     * or resIcon().
     */
    public enum PaymentMethod {
        MOMO("momo", "MOMO", R.id.rb_momo, R.drawable.logo_momo, R.string.il_txt_momo),
        VNPAY("vnpay", "VNPAY", R.id.rb_vnpay, R.drawable.logo_vnpay, R.string.il_txt_vnpay),
        CASH("cash", "CASH", 0, 0, R.string.il_txt_cash),
        FREE("free", "FREE", 0, 0, R.string.il_txt_free),
        B2B("b2b", "B2B", 0, 0, R.string.b2b);

        private String mMethod;
        private String mType;
        private int mView;
        private int mIcon;
        private int mName;

        PaymentMethod(String method, String type, int view, int icon, int name) {
            this.mMethod = method;
            this.mType = type;
            this.mView = view;
            this.mIcon = icon;
            this.mName = name;
        }

        public String getMethod() {
            return mMethod;
        }

        public String getType() {
            return mType;
        }

        public int paymentView() {
            return mView;
        }

        public int resIcon() {
            return mIcon;
        }

        public int resName() {
            return mName;
        }
    }

    /**
     * SOURCE retention only drops the annotation itself; the String fields are ordinary
     * compile-time constants that stay usable at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Payment {
        String TRANS_ID = "payment_transId";
        String JSON_DATA = "payment_jsonData";
        String ERROR_CODE = "payment_errorCode";
        String BALANCE = "payment_balance";
        /**
         * Built from JSON_DATA, so its value is "payment_jsonData.DEMO".
         */
        String BROADCAST = JSON_DATA + ".DEMO";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BookingBoxStatus {
        String BOX_BOOKING_FOUND = "BOX_BOOKING_FOUND";
        String BOX_BOOKING_AT_HUB_FOR_COLLECTION = "BOX_BOOKING_AT_HUB_FOR_COLLECTION";
        String BOX_BOOKING_SUBMITTED = "BOX_BOOKING_SUBMITTED";
        String BOX_BOOKING_DELIVERED = "BOX_BOOKING_DELIVERED";
        String BOX_BOOKING_COLLECTED_BY_ILOGIC = "BOX_BOOKING_COLLECTED_BY_ILOGIC";
        String BOX_BOOKING_DELIVERED_BY_ILOGIC = "BOX_BOOKING_DELIVERED_BY_ILOGIC";
        String BOX_BOOKING_RETURNED_TO_ILOGIC = "BOX_BOOKING_RETURNED_TO_ILOGIC";
        String BOX_BOOKING_NOT_USED = "BOX_BOOKING_NOT_USED";
        String BOX_BOOKING_DISPOSED = "BOX_BOOKING_DISPOSED";
        String BOX_BOOKING_CANCELLED = "BOX_BOOKING_CANCELLED";
        String BOX_BOOKING_LOST = "BOX_BOOKING_LOST";
        String BOX_BOOKING_LOST_CONFIRMED = "BOX_BOOKING_LOST_CONFIRMED";
    }

    /**
     * getVal returns the code sent for each size, e.g. MEDIUM_SIZED gives "B_MEDIUM".
     */
    public enum ParcelSize {
        SMALL_SIZED("B_SMALL"), MEDIUM_SIZED("B_MEDIUM"), LARGE_SIZED("B_LARGE");

        private String strVal;

        ParcelSize(String s) {
            this.strVal = s;
        }

        public String getVal() {
            return strVal;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FlowCheck {
        String BOOKING = "BOOKING";
        String DROP_OFF = "DROP_OFF";
        String PICK_UP = "PICK_UP";
        String HISTORY = "HISTORY";
    }
}
