/*
 * Collects string utilities: clipboard reads and writes that pick the API by platform level,
 * number parsing with a fallback value, HTML wrapping and escaping, Vietnamese diacritic
 * stripping, and removal of styling spans from Spannable text. The regex patterns are compiled
 * once, when the lazily created singleton is built. The diacritic and newline helpers are instance
 * methods that depend on those patterns; most other helpers are static. The static
 * special-character pattern is also assigned only by that constructor, so getInstance must have
 * run before hasSpecialCharacter is called.
 */
package place.where.common.utils;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import place.where.aeon.R;


public class TextHelper {
    private static final String TAG = TextHelper.class.getSimpleName();
    /**
     * Created on the first getInstance call and reused afterwards; building it also fills the
     * static patternSpecial.
     */
    private static TextHelper mInstant;
    private Pattern patternNormalizer;
    private Pattern patternA;
    private Pattern patternE;
    private Pattern patternI;
    private Pattern patternO;
    private Pattern patternU;
    private Pattern patternY;
    private Pattern patternD;

    private static Pattern patternSpecial;

    private Pattern patternXmlCr;

    private static String tinyEncryptionKey = "ENCRYPTION_KEY_PLACEHOLDER";

    public static TextHelper getInstance() {
        if (mInstant == null) {
            mInstant = new TextHelper();
        }
        return mInstant;
    }

    private TextHelper() {
        initPattern();
        initPatternXml();
    }

    /**
     * add text to clipboard
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void copyToClipboard(Context context, String text) {
        // Before Honeycomb only the android.text clipboard exists and it stores bare text; from
        // Honeycomb on, the text is wrapped in a ClipData labelled with the R.string.copy
        // resource.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(context.getResources()
                    .getString(R.string.copy), text);
            clipboard.setPrimaryClip(clip);
        }
    }

    public static int countSpace(String inputStr) {
        // Returns -1 for null or empty input so callers can tell it apart from text with no
        // spaces; only the ASCII space counts, so "a b  c" gives 3 and tabs are ignored.
        if (inputStr == null || inputStr.length() <= 0) {
            return -1;
        }
        int count = 0;
        int len = inputStr.length();
        for (int i = 0; i < len; i++) {
            char d = inputStr.charAt(i);
            if (d == ' ') {
                count++;
            }
        }
        return count;
    }

    /**
     * Appends to dest and returns that same object so calls can be chained; an IOException can
     * only come from the Appendable itself.
     */
    public static <T extends Appendable> T escapeNonLatin(CharSequence text, T dest)
            throws IOException {
        for (int i = 0; i < text.length(); i++) {
            final char ch = text.charAt(i);
            // Chars outside Basic Latin become hex entities, so "é" is written as "&#xe9;".
            if (Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.BASIC_LATIN) {
                dest.append(ch);
            } else {
                // For a surrogate pair, codePointAt joins both chars and the loop skips the low
                // half, so U+1F600 becomes a single "&#x1f600;" rather than two entities.
                final int codePoint = Character.codePointAt(text, i);
                i += Character.charCount(codePoint) - 1;
                dest.append("&#x").append(Integer.toHexString(codePoint)).append(";");
            }
        }
        return dest;
    }

    /**
     * get text from clipboard
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static String getTextFromClipboard(Context context) {
        // The pre-Honeycomb clipboard returns its stored text directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            return clipboard.getText().toString();

        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // Returns an empty string when the clipboard holds nothing; only the first item of a
            // clip is read.
            if (clipboard.hasPrimaryClip()) {
                ClipData data_clip = clipboard.getPrimaryClip();
                // Plain-text clips give their text as is; other clips, such as a URI or intent, go
                // through coerceToText, which builds a textual form.
                if (data_clip.getDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    String body = data_clip.getItemAt(0).getText().toString();
                    return body;
                } else {
                    String body = data_clip.getItemAt(0).coerceToText(context).toString();
                    return body;
                }
            } else {
                return "";
            }
        }
    }

    public static boolean hasSpecialCharacter(String ch) {

        // find() looks for a match anywhere, so one double quote or curly brace at any position
        // makes this true.
        Matcher m = patternSpecial.matcher(ch);
        return m.find();
    }

    private void initPattern() {

        // Matches runs of combining accents, which NFD normalization splits off from their base
        // letters in convertUnicodeToAscci.
        patternNormalizer = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

        patternA = Pattern
                .compile("[ă,â,à,ằ,ầ,á,ắ,ấ,ả,ẳ,ẩ,ã,ẵ,ẫ,ạ,ặ,ậ]");

        patternE = Pattern
                .compile("[è,é,ẻ,ẽ,ẹ,ê,ề,ế,ể,ễ,ệ]");

        patternI = Pattern.compile("[ì,í,ỉ,ĩ,ị]");

        patternO = Pattern
                .compile("[ô,ơ,ò,ồ,ờ,ó,ố,ớ,ỏ,ổ,ở,õ,ỗ,ỡ,ọ,ộ,ợ]");
        patternU = Pattern.compile("[ư,ù,ừ,ú,ứ,ủ,ử,ũ,ữ,ụ,ự]");
        patternY = Pattern.compile("[ỳ,ý,ỷ,ỹ,ỵ]");
        // The letter đ has no canonical decomposition, so NFD leaves it intact and it needs its
        // own replacement pattern.
        patternD = Pattern
                .compile("[đ]");

        patternSpecial = Pattern
                .compile("[\"{}]");


    }


    private void initPatternXml() {

        patternXmlCr = Pattern.compile("\n");

    }

    /**
     * Falls back to def for null, empty or unparseable text, so "12a" returns def after logging;
     * surrounding spaces or values outside the int range also fail to parse.
     */
    public static int parserIntFromString(String str, int def) {
        int result = def;
        if (!TextUtils.isEmpty(str)) {
            try {
                result = Integer.parseInt(str);

            } catch (NumberFormatException e) {
                Log.e(TAG, "NumberFormatException", e);
            }

        }
        return result;
    }

    /**
     * Uses the same fallback rules as parserIntFromString, over the long range.
     */
    public static long parserLongFromString(String str, long def) {
        long result = def;
        if (!TextUtils.isEmpty(str)) {
            try {
                result = Long.parseLong(str);

            } catch (NumberFormatException e) {
                Log.e(TAG, "NumberFormatException", e);
            }

        }
        return result;
    }

    public static String textBoldWithHTML(String str) {
        // str is inserted as is, so any markup it contains passes into the resulting HTML.
        return "<b>" + str + "</b>";
    }

    public static String textColorBlackWithHTML(String str) {
        return "<font color = \"000000\">" + str + "</font>";
    }

    /**
     * Lowercases first so Đ becomes đ and is caught by patternD. Then NFD splits each accented
     * letter into a base letter plus combining marks, and patternNormalizer deletes the marks. For
     * example "Đà Nẵng" becomes "đà nẵng", then "dà nẵng", then "da nang". Null or empty input is
     * returned unchanged.
     */
    public String convertUnicodeToAscci(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        s = s.toLowerCase();

        Matcher matD = patternD.matcher(s);
        s = matD.replaceAll("d");

        s = Normalizer.normalize(s,
                Normalizer.Form.NFD);
        Matcher matNorNFD = patternNormalizer.matcher(s);
        s = matNorNFD.replaceAll("");

        return s;

    }

    public String convertUtf8ToUnicode(String str) {
        // to utf-8
        if (str != null) {
            try {
                // Recovers the bytes of text that was wrongly decoded as ISO-8859-1 and decodes
                // them again as UTF-8, so "Ã©" becomes "é". Chars above U+00FF have no ISO-8859-1
                // byte and are replaced first. Html.fromHtml then resolves entities and drops
                // tags. If the exception is thrown, the input is returned unchanged.
                str = new String(str.getBytes("ISO-8859-1"), "UTF-8");

                // to unicode
                str = Html.fromHtml(str).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return str;
    }

    public String escapeURL(String url) {
        // Each newline becomes a <br/> tag so line breaks survive when the text is shown as HTML;
        // url must not be null.
        url = patternXmlCr.matcher(url).replaceAll("<br/>");

        return url;
    }

    public void removeStyles(Spannable span) {
        int end = span.length();

        // getSpans returns an array, so removing spans inside the loop does not disturb the
        // iteration. Only plain BOLD and plain ITALIC spans go; a BOLD_ITALIC span has a different
        // style value and stays.
        for (StyleSpan ss : span.getSpans(0, end,
                StyleSpan.class)) {
            if (ss.getStyle() == Typeface.BOLD) {
                span.removeSpan(ss);
            }
            if (ss.getStyle() == Typeface.ITALIC) {
                span.removeSpan(ss);
            }
        }
    }

    // Remove all underline, foreground and background color spans
    public void removeUnderlines(Spannable p_Text) {

        // Each span type is collected over the whole text into an array before any of that type is
        // removed, so removal never affects the loop being run.
        UnderlineSpan[] underlines = p_Text.getSpans(0,
                p_Text.length(), UnderlineSpan.class);
        for (UnderlineSpan span : underlines) {
            p_Text.removeSpan(span);
        }

        // remove foreground
        ForegroundColorSpan[] foregroundColorSpans = p_Text.getSpans(0,
                p_Text.length(), ForegroundColorSpan.class);
        for (ForegroundColorSpan foregroundColorSpan : foregroundColorSpans) {
            Log.i(TAG, "remove foregroundColorSpan " + foregroundColorSpan);
            p_Text.removeSpan(foregroundColorSpan);
        }

        // remove background
        BackgroundColorSpan[] backgroundColorSpans = p_Text.getSpans(0,
                p_Text.length(), BackgroundColorSpan.class);
        for (BackgroundColorSpan backgroundColorSpan : backgroundColorSpans) {
            Log.i(TAG, "remove backgroundColorSpan " + backgroundColorSpan);
            p_Text.removeSpan(backgroundColorSpan);
        }

    }

}
