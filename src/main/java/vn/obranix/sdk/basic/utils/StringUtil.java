/*
 * Text helpers for display. They format money amounts with digit grouping, strip or extract pieces
 * of HTML with regexes, drop trailing newlines, and build Spannables that colour the first
 * occurrence of given substrings or make it clickable. The clickable variants use
 * SpannableListener in two ways: called with false, it returns the substring to link; called with
 * true from the span's onClick, it reports a tap. The lazily created shared instance holds no
 * state.
 */
package vn.obranix.sdk.basic.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import android.util.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    private static StringUtil instance;

    /**
     * A spanColor of 0 keeps the link colour set by the base class. The underline is always
     * removed. On a tap the listener is called with true, and its return value is ignored.
     */
    private ClickableSpan clickableSpan(@ColorInt int spanColor, SpannableListener listener) {
        return new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint tp) {
                super.updateDrawState (tp);

                if (spanColor != 0) {
                    tp.setColor (spanColor);
                }

                tp.setUnderlineText (false);
            }

            @Override
            public void onClick(View inView) {
                listener.onClicked (true);
            }
        };
    }

    public static StringUtil getInstance() {
        synchronized (StringUtil.class) {
            if (instance == null) {
                instance = new StringUtil();
            }
        }

        return instance;
    }

    /**
     * @param longValue Giá trị tiền
     * @return Giá trị tiền tố biểu thị tiền Việt với dấu phẩy ','
     */
    public String getCurrencyVN(long longValue) {
        String simbolString = "VND";
        Currency simbol = Currency.getInstance (simbolString);
        // The pattern groups digits in threes using the default locale's separator, and a fixed
        // suffix character is appended. For example, 1500000 gives "1,500,000" plus the suffix in
        // a locale that groups with commas.
        DecimalFormat formatter = new DecimalFormat ("#,###,###");
        formatter.setCurrency (simbol);
        return formatter.format (longValue) + "\u0111";
    }

    /**
     * @param content Nội dung văn bản
     * @return Văn bản đã lược bỏ tất cả thẻ div
     */
    public String getTextFromDivTag(String content) {
        // Removes every run from "<" to the next ">", not only div tags, then trims. For example,
        // "<div><b>Hi</b></div>" gives "Hi".
        return Pattern.compile ("<\\/?[^>]+>")
            .matcher (content).replaceAll ("").trim();
    }

    /**
     * @param content Nội dung văn bản
     * @return Chuỗi địa chỉ của thẻ html img
     */
    public String getUrlFromImgTag(String content) {
        Pattern pattern = Pattern.compile ("<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>");
        Matcher matcher = pattern.matcher (content);
        // The result of find is ignored. When nothing matches, group throws IllegalStateException,
        // which is caught below and turned into "". Group 1 holds the src value between the
        // quotes, so `<img src="a.png">` gives "a.png".
        matcher.find();

        String result;
        try {
            result = matcher.group (1); // get the link from the first match
        } catch (IndexOutOfBoundsException | IllegalStateException ex) {
            result = "";
        }

        return result;
    }

    /**
     * Strips only '\n' characters at the end; "\r" and spaces stay. For example, "ab\n\n" gives
     * "ab", and empty text is returned unchanged.
     */
    public CharSequence noTrailingwhiteLines(CharSequence text) {
        while (text.length() > 0 && text.charAt (text.length() - 1) == '\n') {
            text = text.subSequence (0, text.length() - 1);
        }

        return text;
    }

    /**
     * spanColor is a colour resource id, resolved once for each match. Only the first occurrence
     * of each substring is coloured, and substrings that are not found are skipped. Null text
     * gives an empty Spannable.
     */
    public Spannable spannableString(Context context, String text, int spanColor,
                                     String... subStrings) {
        String mvText = (text != null) ? text : "";
        Spannable wordToSpan = Spannable.Factory.getInstance()
            .newSpannable (mvText);

        if (subStrings != null) {
            for (int index = 0; index < subStrings.length; index += 1) {
                String mSubString = subStrings[index];
                int mStartPosition = mvText.indexOf (mSubString);
                if (mStartPosition >= 0) {
                    wordToSpan.setSpan (new ForegroundColorSpan(ContextCompat.getColor (context, spanColor)),
                        mStartPosition,
                        mStartPosition + mSubString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return wordToSpan;
    }

    /**
     * @param sequence Chuỗi các thẻ html
     * @return Danh sách các thẻ được cắt ra từ chuỗi thẻ ban đầu
     */
    public List<String> stringTagsToList(String sequence) {
        // Null or empty input gives null, not an empty list.
        if (!TextUtils.isEmpty (sequence)) {
            // Line breaks and tabs are removed first because "." in the div pattern does not match
            // line terminators. Without this, a div spread over several lines would not match.
            String cleanedHtmlString = sequence
                .replaceAll ("\n", "")
                .replaceAll ("\r", "")
                .replaceAll ("\t", "")
                .trim();

            List<String> subStrings = new ArrayList<>();
            // The lazy ".*?" stops at the first "div>" after "<div". Matches are added in the
            // order they appear, and img tags and div runs are mixed in one list.
            Pattern pattern = Pattern.compile ("<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>|<div.*?div>");
            Matcher matcher = pattern.matcher (cleanedHtmlString);

            while (matcher.find()) {
                subStrings.add (matcher.group());
            }

            return subStrings;
        }

        return null;
    }

    /**
     * For each non-null listener, onClicked(false) supplies the substring, and its first
     * occurrence in the view's text becomes a coloured clickable span. LinkMovementMethod is
     * needed for taps to reach ClickableSpans, and the transparent highlight hides the pressed
     * background.
     */
    public void spannableString(Context context, AppCompatTextView tv,
                                @ColorRes int spanColor, SpannableListener... listeners) {
        String textValue = tv.getText().toString();
        Spannable wordToSpan = Spannable.Factory.getInstance()
            .newSpannable (textValue);

        if (listeners != null) {
            for (int index = 0; index < listeners.length; index += 1) {
                SpannableListener listener = listeners[index];
                if (listener != null) {
                    String mSubString = listener.onClicked (false);
                    int mStartPosition = textValue.indexOf (mSubString);
                    if (mStartPosition >= 0) {
                        int mEndPosition = mStartPosition + mSubString.length();
                        wordToSpan.setSpan (clickableSpan (ContextCompat.getColor (context, spanColor),
                            listener),
                            mStartPosition,
                            mEndPosition,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Logs -1 when the substring was not found in the text.
                    Log.d("spannable", "Click: " + mStartPosition);
                }
            }
        }

        tv.setText (wordToSpan);
        tv.setMovementMethod (LinkMovementMethod.getInstance());
        tv.setHighlightColor (Color.TRANSPARENT);
    }

    /**
     * Same steps as the text view variant, applied to the checkbox's label.
     */
    @Deprecated
    public void spannableString(Context context, AppCompatCheckBox cb,
                                @ColorRes int spanColor, SpannableListener... listeners) {
        String textValue = cb.getText().toString();
        Spannable wordToSpan = Spannable.Factory.getInstance()
            .newSpannable (textValue);

        if (listeners != null) {
            for (int index = 0; index < listeners.length; index += 1) {
                SpannableListener listener = listeners[index];
                if (listener != null) {
                    String mSubString = listener.onClicked (false);
                    int mStartPosition = textValue.indexOf (mSubString);

                    if (mStartPosition >= 0) {
                        int mEndPosition = mStartPosition + mSubString.length();
                        wordToSpan.setSpan (clickableSpan (ContextCompat.getColor (context, spanColor),
                            listener),
                            mStartPosition,
                            mEndPosition,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }

        cb.setText (wordToSpan);
        cb.setMovementMethod (LinkMovementMethod.getInstance());
        cb.setHighlightColor (Color.TRANSPARENT);
    }

    /**
     * Called with false, it must return the text to link; called with true, it signals a tap, and
     * the return value is then ignored.
     */
    public interface SpannableListener {
        String onClicked(boolean flag);
    }
}
