/*
 * Static text helpers that wrap content as an HTML page, build labels with a red required-field
 * asterisk, map gender codes to localized strings, shorten large counts, hash, trim, normalize
 * phone numbers, create ids, and open another app or its store page. Many methods are plain
 * aliases that delegate to one implementation, so changing the implementation changes every alias.
 */
package com.brivevex.app.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.brivevex.app.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.UUID;

public abstract class StringUtils {

    /**
     * Wraps content in a minimal page with a mobile viewport and two trailing line breaks. Content
     * is inserted as raw markup, not escaped, and null or empty content yields an empty body
     * followed by the breaks.
     */
    public static String toHtmlBody(String content) {
        String simpleHeadTag =
            "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">" +
                "</head>" +
                "<body>";
        if (isNullOrEmpty(content)) {
            content = "";
        }
        String extraSpaces = "<br><br>";
        String simpleFooterTag =
            "</body>" +
                "</html>";
        return simpleHeadTag + content + extraSpaces + simpleFooterTag;
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Appends " *" and colours from original.length() to the end, so both the space and the
     * asterisk turn red. For example, "Name" becomes "Name *" with the span over indexes 4 to 6.
     * Original must not be null, because its length is read.
     */
    public static SpannableString appendRequiredMark(Resources resources,
        String original) {
        String originalWithRequiredMark = original + " *";
        SpannableString spannableString = new SpannableString(originalWithRequiredMark);
        int requiredMarkColor = resources.getColor(R.color.red);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(requiredMarkColor);
        spannableString.setSpan(colorSpan, original.length(),
            originalWithRequiredMark.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannableString;
    }

    public static String getGenderLabel(Context context, String code) {
        // Switching on a String throws NullPointerException for a null code. Codes other than "0",
        // "1" and "2" give an empty string.
        switch (code) {
            case "2":
                return context.getString(R.string.cra_gender_other);
            case "1":
                return context.getString(R.string.cra_gender_male);
            case "0":
                return context.getString(R.string.cra_gender_female);
            default:
                return "";
        }
    }

    public static String formatCount(long number) {
        if (number <= 999) {
            return String.valueOf(number);
        }
        final String[] units = new String[]{"", "K", "M", "B", "P"};
        // digitGroups counts groups of three digits. For 1500, log10 gives 3.18, and 3.18 / 3
        // truncates to 1, so 1500 / 1000 = 1.5. Values up to 999, negatives included, were
        // returned earlier unchanged.
        int digitGroups = (int) (Math.log10(number) / Math.log10(1000));
        // Moves up one unit when rounding to one decimal would reach 1000, so 999,960 gives "1M".
        if (digitGroups < units.length - 1
            && Math.round(number / Math.pow(1000, digitGroups) * 10) >= 10000) {
            digitGroups++;
        }
        // DecimalFormat uses the default locale, so the replace turns a comma decimal separator
        // into a dot. The pattern keeps at most one decimal, so 1,234,567 becomes "1.2M".
        return new DecimalFormat("#,##0.#").format(
            number / Math.pow(1000, digitGroups)
        ).replace(',', '.') + units[digitGroups];
    }

    public static final String md5(final String s) {
        if (s != null) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                // getBytes() uses the platform default charset, so non-ASCII input is hashed in
                // that encoding.
                digest.update(s.getBytes());
                byte messageDigest[] = digest.digest();
                StringBuilder hexString = new StringBuilder();
                for (byte aMessageDigest : messageDigest) {
                    String h = Integer.toHexString(0xFF & aMessageDigest);
                    // Pads single-digit bytes: 0x0A gives "a", then "0a". A successful hash is
                    // therefore always 32 lowercase hex characters.
                    while (h.length() < 2) {
                        h = "0" + h;
                    }
                    hexString.append(h);
                }
                return hexString.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        // Reached both for null input and for a missing MD5 algorithm, so callers see "" in either
        // case.
        return "";
    }

    public static void openAppOrStore(Context context, String packageName,
        String path, String deepLinkScheme) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packageName, 0);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        if (app_installed) {
            try {
                String uri = deepLinkScheme + path;
                Intent myAppViewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                myAppViewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(myAppViewIntent);
            } catch (ActivityNotFoundException anfe) {
                // If no activity handles the deep link, the app's own launch intent is started
                // instead.
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                context.startActivity(intent);
                String errorMessage = anfe.getMessage();
            }
        } else {
            // Not installed: opens the store listing through a web URL, which any handler of https
            // links can open.
            String uri = "https://play.google.com/store/apps/details?id=" + packageName;
            Intent myStoreViewIntent = new Intent(Intent.ACTION_VIEW);
            myStoreViewIntent.setData(Uri.parse(uri));
            myStoreViewIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(myStoreViewIntent);
        }
    }

    public static String trimUnicodeSpaces(final String strVal) {
        // \p{Z} covers Unicode space separators such as the no-break space but not tab or newline,
        // and only leading and trailing runs are removed; null passes through as null.
        return strVal != null
            ? strVal.replaceAll("(^\\p{Z}+|\\p{Z}+$)", "")
            : strVal;
    }

    public static boolean isEmpty(String s) {
        return isNullOrEmpty(s);
    }

    public static boolean isNullOrEmplty(String s) {
        return isNullOrEmpty(s);
    }

    /** Text as typed, without leading and trailing spaces of any kind; "" for null. */
    public static String normalize(String s) {
        return s == null ? "" : trimUnicodeSpaces(s).trim();
    }

    public static String trim(String s) {
        // Unlike String.trim, a null argument gives "" instead of throwing.
        return normalize(s);
    }

    public static String normalizeSearchText(String s) {
        return normalize(s);
    }

    public static SpannableString getRequiredLabel(Resources resources, String label) {
        return appendRequiredMark(resources, label);
    }

    public static SpannableString buildLabel(Resources resources, String label) {
        return appendRequiredMark(resources, label);
    }

    /** A required-field label whose text is bold. */
    public static SpannableString toBoldSpannable(Resources resources, String label) {
        SpannableString spannable = appendRequiredMark(resources, label);
        // Bold spans only the label's own characters, so the trailing " *" stays regular weight
        // but red.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static String getGenderText(Context context, String code) {
        return getGenderLabel(context, code);
    }

    public static String getGenderName(Context context, String code) {
        return getGenderLabel(context, code);
    }

    public static String toHtml(String content) {
        return toHtmlBody(content);
    }

    /** A phone number in international form without "+": 0912345678 becomes 84912345678. */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        // Every non-digit is dropped first, so "+84 912" becomes "84912". Only one leading 0 is
        // replaced, and input already starting with 84 is left unchanged.
        String digits = phone.replaceAll("[^0-9]", "");
        if (digits.startsWith("0")) {
            digits = "84" + digits.substring(1);
        }
        return digits;
    }

    public static String formatPhoneNumber(String phone) {
        return formatPhone(phone);
    }

    public static String normalizePhone(String phone) {
        return formatPhone(phone);
    }

    /** A new unique id for a tracked form, prefixed with how the user signed in. */
    public static String createId(String prefix) {
        // A null prefix yields a bare UUID, while an empty prefix still adds "_".
        return (prefix == null ? "" : prefix + "_") + UUID.randomUUID();
    }
}
