/*
 * A horizontal RadioGroup drawn as a segmented control, with a rounded group background behind it.
 * Each label becomes an equal-width RadioButton with no radio circle, and its rounded background
 * and text color switch with the checked state. Colors, corner radii and text settings are read
 * from XML attributes once, in initAttributes. setButtonLabels reads those fields when it builds
 * the buttons, so buttons made later use whatever the fields hold at that time. A
 * CheckedChangeListener built with this view is installed on the group itself.
 */
package where.place.poc.view.handmadeviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import listeners.CheckedChangeListener;
import listeners.SegmentedControlListener;

import styles.ChildrenFirstNode;

public class CustomSegmentedControlView extends RadioGroup {

    public static final int DEFAULT_INDEX = 0;

    public int checkedTextColor;
    public int uncheckedTextColor;
    public int buttonBackgroundColor;
    public int buttonBackgroundCheckedColor;
    public int groupBackgroundColor;

    public float buttonCornerRadius;
    public float groupCornerRadius;

    public float textSize;
    public String fontFamily;
    public int textFontWeight;
    private int textStyle;

    public CustomSegmentedControlView(Context context) {
        super(context);
        initAttributes(null);
    }

    public CustomSegmentedControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    /**
     * Without attrs every field keeps its Java default: zero colors, which are fully transparent,
     * zero corner radii and text size, and a null font family.
     */
    public final void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ChildrenFirstNode.CustomSegmentedControlView);

            checkedTextColor = typedArray.getColor(ChildrenFirstNode.CustomSegmentedControlView_checkedTextColor,
                    ContextCompat.getColor(getContext(), android.R.color.holo_orange_dark));
            uncheckedTextColor = typedArray.getColor(ChildrenFirstNode.CustomSegmentedControlView_uncheckedTextColor,
                    ContextCompat.getColor(getContext(), android.R.color.white));
            buttonBackgroundColor = typedArray.getColor(ChildrenFirstNode.CustomSegmentedControlView_buttonBackgroundColor,
                    ContextCompat.getColor(getContext(), android.R.color.transparent));
            buttonBackgroundCheckedColor = typedArray.getColor(ChildrenFirstNode.CustomSegmentedControlView_buttonBackgroundCheckedColor,
                    ContextCompat.getColor(getContext(), android.R.color.white));
            groupBackgroundColor = typedArray.getColor(ChildrenFirstNode.CustomSegmentedControlView_groupBackgroundColor,
                    ContextCompat.getColor(getContext(), android.R.color.darker_gray));

            // getDimension returns pixels, and the fallback of 16 is used as pixels with no
            // density scaling; the fallback of 14 for textSize below is treated the same way.
            buttonCornerRadius = typedArray.getDimension(ChildrenFirstNode.CustomSegmentedControlView_buttonCornerRadius,
                    16f);
            groupCornerRadius = typedArray.getDimension(ChildrenFirstNode.CustomSegmentedControlView_groupCornerRadius,
                    16f);

            int textAppearanceResId = typedArray.getResourceId(ChildrenFirstNode.CustomSegmentedControlView_textAppearance, -1);
            // When a textAppearance resource is given, text size, style, family and weight come
            // only from it, and the view's own text attributes are ignored; -1 means none was set.
            if (textAppearanceResId != -1) {
                TypedArray textAppearance = getContext().obtainStyledAttributes(textAppearanceResId, ChildrenFirstNode.TextAppearance);

                textSize = textAppearance.getDimension(ChildrenFirstNode.TextAppearance_android_textSize,
                        14f);
                textStyle = textAppearance.getInt(ChildrenFirstNode.TextAppearance_android_textStyle, Typeface.NORMAL);
                fontFamily = textAppearance.getString(ChildrenFirstNode.TextAppearance_android_fontFamily);
                textFontWeight = textAppearance.getInt(ChildrenFirstNode.TextAppearance_android_textFontWeight, Typeface.NORMAL);

                textAppearance.recycle();
            } else {
                textSize = typedArray.getDimension(ChildrenFirstNode.CustomSegmentedControlView_textSize,
                        14f);
                textStyle = typedArray.getInt(ChildrenFirstNode.CustomSegmentedControlView_textStyle, Typeface.NORMAL);
                fontFamily = typedArray.getString(ChildrenFirstNode.CustomSegmentedControlView_fontFamily);
                textFontWeight = typedArray.getInt(ChildrenFirstNode.CustomSegmentedControlView_textFontWeight, Typeface.NORMAL);
            }

            // Button labels
            int buttonLabelsResId = typedArray.getResourceId(ChildrenFirstNode.CustomSegmentedControlView_buttonLabels, 0);
            // Labels are built here, after every text and color field above has been read, because
            // setButtonLabels uses those fields; moving this earlier would create buttons with
            // default values.
            if (buttonLabelsResId != 0) {
                setButtonLabels(getResources().getStringArray(buttonLabelsResId));
            }

            typedArray.recycle();
        }

        setOrientation(LinearLayout.HORIZONTAL);
        // A RoundRectShape takes eight radii, an x and a y value for each of the four corners, so
        // repeating one value rounds every corner evenly.
        RoundRectShape roundRectShape = new RoundRectShape(new float[]{groupCornerRadius, groupCornerRadius, groupCornerRadius, groupCornerRadius, groupCornerRadius, groupCornerRadius, groupCornerRadius, groupCornerRadius}, null, null);
        ShapeDrawable backgroundDrawable = new ShapeDrawable(roundRectShape);
        backgroundDrawable.getPaint().setColor(groupBackgroundColor);
        setBackground(backgroundDrawable);
        // The padding is in raw pixels and leaves a 12 pixel band of group background around the
        // buttons.
        setPadding(12, 12, 12, 12);

        super.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));

    }

    /**
     * Counts all children; after setButtonLabels these are exactly the buttons it added.
     */
    public int getRadioButtonCount() {
        return getChildCount();
    }

    public void setButtonLabels(String[] labels) {
        // Existing buttons are removed first, so each call replaces the segments; an empty array
        // leaves the group empty.
        removeAllViews();

        for (String label : labels) {
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setText(label);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            radioButton.setGravity(Gravity.CENTER);  // Center the text within the RadioButton
            // A null family gives the default family in the given style. On API 28 and above a
            // positive weight replaces the weight and keeps italic from the style bit: for
            // BOLD_ITALIC (3), 3 & ITALIC (2) is nonzero, so italic stays while the weight decides
            // boldness. The default weight Typeface.NORMAL is 0, so the default skips this step.
            Typeface typeface = Typeface.create(fontFamily, textStyle);
            if (textFontWeight > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                typeface = Typeface.create(typeface, textFontWeight, (textStyle & Typeface.ITALIC) != 0);
            }
            radioButton.setTypeface(typeface);
            // A generated unique id lets the RadioGroup track which button is checked.
            radioButton.setId(View.generateViewId());

            // Zero width with weight 1 splits the width evenly: three labels in 300 pixels of
            // content get about 100 pixels each.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            radioButton.setLayoutParams(params);

            radioButton.setButtonDrawable(null);

            StateListDrawable stateListDrawable = new StateListDrawable();
            // The checked and unchecked states each get their own ShapeDrawable, so they can carry
            // different paint colors.
            RoundRectShape roundRectShape = new RoundRectShape(new float[]{buttonCornerRadius, buttonCornerRadius, buttonCornerRadius, buttonCornerRadius, buttonCornerRadius, buttonCornerRadius, buttonCornerRadius, buttonCornerRadius}, null, null);
            ShapeDrawable checkedDrawable = new ShapeDrawable(roundRectShape);
            checkedDrawable.getPaint().setColor(buttonBackgroundCheckedColor);

            roundRectShape = new RoundRectShape(new float[]{buttonCornerRadius, buttonCornerRadius, buttonCornerRadius, buttonCornerRadius, buttonCornerRadius, buttonCornerRadius, buttonCornerRadius, buttonCornerRadius}, null, null);
            ShapeDrawable uncheckedDrawable = new ShapeDrawable(roundRectShape);
            uncheckedDrawable.getPaint().setColor(buttonBackgroundColor);

            // A StateListDrawable uses the first state that matches, so the checked entry comes
            // before the not-checked one; the ColorStateList below uses the same order for text.
            stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
            stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, uncheckedDrawable);
            radioButton.setBackground(stateListDrawable);

            radioButton.setPadding(4, 0, 4, 0);

            ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}}, new int[]{checkedTextColor, uncheckedTextColor});
            radioButton.setTextColor(colorStateList);

            // Handle text truncation if needed
            radioButton.setSingleLine(true);
            radioButton.setEllipsize(TextUtils.TruncateAt.END);

            addView(radioButton);
        }
    }

    public void setOnSegmentedCheckedChangeListener(SegmentedControlListener listener) {
    }
}
