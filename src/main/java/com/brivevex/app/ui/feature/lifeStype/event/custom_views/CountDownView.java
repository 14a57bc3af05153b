/*
 * Shows a remaining time as four boxes for days, hours, minutes and seconds, each with a bold
 * two-digit number above a smaller unit letter. The constructors call init, which inflates a
 * square or regular layout and finds the four text views. setCountDownDate then splits a count of
 * seconds into these parts and formats each with formatUnit.
 */
package com.brivevex.app.ui.feature.lifeStype.event.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.brivevex.app.R;


public class CountDownView extends FrameLayout {

  public AppCompatTextView day;
  public AppCompatTextView hour;
  public AppCompatTextView minute;
  public AppCompatTextView second;

  // Two-digit value in bold on the first line, smaller unit label on the second.
  public static SpannableString formatUnit(int value, String unit) {
    // Pads single digits, so 7 becomes "07" and the bold span covers at least two characters.
    String prefix = value < 10 ? "0" : "";
    String digits = prefix + value;
    // The unit follows the digits and a newline: in "07\nD" the unit sits at index 3 and the text
    // ends at 4.
    int unitEnd = digits.length() + 1 + unit.length();
    StringBuilder builder = new StringBuilder();
    builder.append(digits);
    builder.append("\n");
    builder.append(unit);
    SpannableString spannableString = new SpannableString(builder.toString());
    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the spans do not grow when text is inserted at their
    // edges; StyleSpan(1) is bold.
    spannableString.setSpan(new RelativeSizeSpan(1.0f), 0, digits.length(), 33);
    spannableString.setSpan(new StyleSpan(1), 0, digits.length(), 33);
    // Starts after the newline and runs to the end, so only the unit letter shrinks.
    spannableString.setSpan(new RelativeSizeSpan(0.8f), digits.length() + 1, unitEnd, 33);
    return spannableString;
  }

  /**
   * Must run before setCountDownDate, since the text view fields stay null until it finds them.
   * The isSquare attribute, false by default, picks the layout.
   */
  public final void init(Context context, @Nullable AttributeSet attributeSet) {
    TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CountDownView);
    boolean isSquare = obtainStyledAttributes.getBoolean(R.styleable.CountDownView_isSquare, false);
    obtainStyledAttributes.recycle();
    inflate(context, isSquare ? R.layout.item_count_down_square : R.layout.item_count_down, this);
    this.day = findViewById(R.id.cdv_day);
    this.hour = findViewById(R.id.cdv_hour);
    this.minute = findViewById(R.id.cdv_min);
    this.second = findViewById(R.id.cdv_sec);
  }

  /**
   * For 90061 seconds, days are 90061/86400 = 1, hours are 90061/3600 = 25 mod 24 = 1, minutes are
   * 1501 mod 60 = 1 and seconds are 1, shown as 01 D, 01 H, 01 M, 01 S. Days are not capped, so
   * 100 days shows three digits.
   */
  public void setCountDownDate(long seconds) {
    int secs = (int) (seconds % 60L);
    int minutes = (int) (seconds / 60L % 60L);
    int hours = (int) (seconds / 3600L % 24L);
    int days = (int) (seconds / 86400L);
    day.setText(formatUnit(days, "D"));
    hour.setText(formatUnit(hours, "H"));
    minute.setText(formatUnit(minutes, "M"));
    second.setText(formatUnit(secs, "S"));
  }

  public CountDownView(Context context) {
    super(context);
    init(context, null);
  }

  public CountDownView(Context context, @Nullable AttributeSet attributeSet) {
    super(context, attributeSet);
    init(context, attributeSet);
  }

  public CountDownView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    init(context, attributeSet);
  }
}
