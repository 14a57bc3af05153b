/*
 * Validates email, OTP, password and phone input and a numeric value, each check returning a
 * boolean and reporting failures through an optional ValidListener. Empty input triggers onEmpty
 * and a non-empty value that fails its check triggers onMessage; a null listener is skipped. A
 * lazily created singleton is shared through getInstance, and the class keeps no other state.
 */
package vn.obranix.sdk.basic.utils;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Pattern;

public class ValidationUtil {
    /**
     * Pattern.matches needs the whole string to match, so only 10 or 11 ASCII digits pass; spaces
     * or a leading "+" fail.
     */
    private static final String PHONE_PATTERN_VNM = "[0-9]{10,11}$";

    private static ValidationUtil instance;

    public static ValidationUtil getInstance() {
        synchronized (ValidationUtil.class) {
            if (null == instance) {
                instance = new ValidationUtil();
            }
        }
        return instance;
    }

    /**
     * An empty isoCode is treated as "VNM".
     */
    private boolean phoneNumberValid(String isoCode, String phoneNum) {
        isoCode = TextUtils.isEmpty(isoCode) ? "VNM" : isoCode;

        // Only VNM has a rule; any other non-empty code returns false.
        if ("VNM".equals(isoCode))
            return Pattern.matches(PHONE_PATTERN_VNM, phoneNum);

        return false;
    }

    private String removeBlankSpace(String str) {
        return str.replace(" ", "");
    }

    /**
     * Calls onEmpty twice: first with null, then with whatever that first call returned.
     */
    private void sendEmpty(ValidListener listener) {
        if (null != listener) {
            listener.onEmpty(listener.onEmpty(null));
        }
    }

    /**
     * Calls onMessage twice: first with null, then with the first call's return value.
     */
    private void sendMessage(ValidListener listener) {
        if (null != listener) {
            listener.onMessage(listener.onMessage(null));
        }
    }

    public boolean emailValid(String str, ValidListener listener) {
        if (TextUtils.isEmpty(str)) {
            sendEmpty(listener);
            return false;
        }

        // Spaces anywhere in the text are removed before matching; the cleaned string is used only
        // for the check.
        str = removeBlankSpace(str.trim());
        boolean state = Patterns.EMAIL_ADDRESS.matcher(str).matches();
        if (state == false) {
            sendMessage(listener);
        }
        return state;
    }

    public boolean emptyValid(String str, ValidListener listener) {
        if (TextUtils.isEmpty(str)) {
            sendEmpty(listener);
            return false;
        }

        return true;
    }

    /**
     * otpValid
     *
     * @param str
     * @param otpLength min
     * @param listener
     * @return
     */
    public boolean otpValid(String str, int otpLength, ValidListener listener) {
        if (TextUtils.isEmpty(str)) {
            sendEmpty(listener);
            return false;
        }

        str = str.trim();
        boolean state = true;
        // A negative otpLength turns the check off; otherwise the trimmed length must be at least
        // otpLength, so "12345" with 6 fails.
        if (0 <= otpLength) {
            state = otpLength <= str.length();
        }

        if (state == false) {
            sendMessage(listener);
        }
        return state;
    }

    /**
     * passwordValid
     *
     * @param str
     * @param passLength min
     * @param passMaxLength max
     * @param listener
     * @return
     */
    public boolean passwordValid(String str, int passLength, int passMaxLength, ValidListener listener) {
        if (TextUtils.isEmpty(str)) {
            sendEmpty(listener);
            return false;
        }

        str = str.trim();
        boolean state = true;
        if ( 0 <= passLength) {
            state = passLength <= str.length();
        }
        // The maximum applies only when passMaxLength is positive and the minimum already passed;
        // with 6 and 12, a 13-character trimmed password fails.
        if (0 < passMaxLength && state) {
            state = passMaxLength >= str.length();
        }

        if (state == false) {
            sendMessage(listener);
        }
        return state;
    }

    public boolean reghetValid(long num, int minNum, int maxNum, ValidListener listener) {
        // Zero counts as empty; every other value returns true.
        if (0 == num) {
            sendEmpty(listener);
            return false;
        }

        return true;
    }

    public boolean phoneNumberValid(String isoCode, String str, ValidListener listener) {
        if (TextUtils.isEmpty(str)) {
            sendEmpty(listener);
            return false;
        }

        str = removeBlankSpace(str.trim());
        // Both the platform phone pattern and the VNM digit rule must pass; "012 345 6789" becomes
        // "0123456789" and passes for an empty or VNM code.
        boolean state = android.util.Patterns.PHONE.matcher(str).matches();
        if (state) {
            state = phoneNumberValid(isoCode, str);
        }

        // send message invalid
        if (state == false) {
            sendMessage(listener);
        }
        return state;
    }

    /**
     * The return values feed the second call made by sendEmpty and sendMessage.
     */
    public interface ValidListener {
        String onEmpty(String message);
        String onMessage(String message);
    }
}
