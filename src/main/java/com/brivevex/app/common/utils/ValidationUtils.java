package com.brivevex.app.common.utils;

import android.text.TextUtils;
import android.util.Patterns;

/** Checks of what the user typed in the account forms. */
public final class ValidationUtils {

    /** A new password needs at least 8 characters. */
    public static final int MIN_PASSWORD_LENGTH = 8;

    private ValidationUtils() {
    }

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= MIN_PASSWORD_LENGTH;
    }
}
