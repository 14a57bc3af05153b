/*
 * A FrameLayout segmented control built from two stacked children: a rounded indicator view, added
 * first so it draws beneath, and a transparent horizontal RadioGroup with one RadioButton per
 * label. The constructor reads colors, corner radii and text settings from the same styleable
 * attributes as CustomSegmentedControlView. initViews then builds the background, indicator and
 * group from those fields, and setButtonLabels fills the group. Checked changes go to a
 * CheckedChangeListener built with this view and set on the inner RadioGroup. The indicator starts
 * invisible.
 */
package where.place.poc.view.handmadeviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import listeners.CheckedChangeListener;
import listeners.IOSSegmentedControlListener;

import styles.ChildrenFirstNode;

public class IOSSegmentedControlView extends FrameLayout {

    public static final int DEFAULT_INDEX = 0;

    public int checkedTextColor;
    public int uncheckedTextColor;

    public int buttonBackgroundCheckedColor;
    public int groupBackgroundColor;

    public float buttonCornerRadius;
    public float groupCornerRadius;

    public float textSize;
    public String fontFamily;
    public int textFontWeight;
    private int textStyle;

    public RadioGroup radioGroup;
    public View indicatorView;

    public IOSSegmentedControlView(Context context) {
        // Without attributes, initViews runs with every field at its Java default: zero colors,
        // which are transparent, and zero corner radii.
        super(context);
        initViews();
    }

    public IOSSegmentedControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ChildrenFirstNode.CustomSegmentedControlView);

            checkedTextColor = typedArray.getColor(ChildrenFirstNode.CustomSegmentedControlView_checkedTextColor,
                    ContextCompat.getColor(getContext(), android.R.color.holo_orange_dark));
            uncheckedTextColor = typedArray.getColor(ChildrenFirstNode.CustomSegmentedControlView_uncheckedTextColor,
                    ContextCompat.getColor(getContext(), android.R.color.white));
            int buttonBackgroundColor = typedArray.getColor(ChildrenFirstNode.CustomSegmentedControlView_buttonBackgroundColor,
                    ContextCompat.getColor(getContext(), android.R.color.transparent));
            buttonBackgroundCheckedColor = typedArray.getColor(ChildrenFirstNode.CustomSegmentedControlView_buttonBackgroundCheckedColor,
                    ContextCompat.getColor(getContext(), android.R.color.white));
            groupBackgroundColor = typedArray.getColor(ChildrenFirstNode.CustomSegmentedControlView_groupBackgroundColor,
                    ContextCompat.getColor(getContext(), android.R.color.darker_gray));

            buttonCornerRadius = typedArray.getDimension(ChildrenFirstNode.CustomSegmentedControlView_buttonCornerRadius,
                    16f);
            groupCornerRadius = typedArray.getDimension(ChildrenFirstNode.CustomSegmentedControlView_groupCornerRadius,
                    16f);

            // A textAppearance resource, when present, supplies all four text fields, and the
            // view's own text attributes are not read; -1 means none was given.
            int textAppearanceResId = typedArray.getResourceId(ChildrenFirstNode.CustomSegmentedControlView_textAppearance, -1);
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
            int result = typedArray.getResourceId(ChildrenFirstNode.CustomSegmentedControlView_buttonLabels, 0);

            // initViews must run after the fields above are read, because it bakes the colors and
            // radii into drawables. It must also run before setButtonLabels, which needs
            // radioGroup to exist.
            initViews();

            if (result != 0) {
                setButtonLabels(getResources().getStringArray(result));
            }

            typedArray.recycle();
        } else {
            initViews();
        }
    }

    /**
     * Each call adds another indicator and another RadioGroup to this layout; the constructors
     * call it exactly once.
     */
    public final void initViews() {
        // Set up the background drawable for the whole control
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setColor(groupBackgroundColor);
        // A GradientDrawable given a single corner radius rounds all four corners equally.
        backgroundDrawable.setCornerRadius(groupCornerRadius);
        setBackground(backgroundDrawable);

        // Initialize indicator view
        indicatorView = new View(getContext());
        GradientDrawable indicatorDrawable = new GradientDrawable();
        indicatorDrawable.setShape(GradientDrawable.RECTANGLE);
        indicatorDrawable.setColor(buttonBackgroundCheckedColor);
        indicatorDrawable.setCornerRadius(buttonCornerRadius);
        indicatorView.setBackground(indicatorDrawable);
        indicatorView.setVisibility(View.INVISIBLE);

        // Configure indicator view layout parameters
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The margins are set after addView through getLayoutParams, which returns this same
        // params object, so they apply at the next layout; they are 8 raw pixels.
        addView(indicatorView, indicatorParams);
        ((LayoutParams) indicatorView.getLayoutParams()).topMargin = 8;
        ((LayoutParams) indicatorView.getLayoutParams()).bottomMargin = 8;

        // Configure RadioGroup
        radioGroup = new RadioGroup(getContext());
        radioGroup.setOrientation(RadioGroup.HORIZONTAL);
        radioGroup.setBackgroundColor(Color.TRANSPARENT);
        radioGroup.setPadding(8, 8, 8, 8); // Add padding for better visual appearance
        radioGroup.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        addView(radioGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Counts the buttons in the inner group, not the children of this layout, which also include
     * the indicator.
     */
    public int getRadioButtonCount() {
        return radioGroup.getChildCount();
    }

    public void setButtonLabels(String[] labels) {
        // Only the inner group is cleared, so the indicator and background stay in place when
        // labels change; an empty array leaves no buttons.
        radioGroup.removeAllViews();

        for (String label : labels) {
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setText(label);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            // Same typeface rule as CustomSegmentedControlView: on API 28 and above a positive
            // weight overrides boldness while the italic bit of textStyle is kept, and the default
            // weight of 0 skips it.
            Typeface typeface = Typeface.create(fontFamily, textStyle);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && textFontWeight > 0) {
                typeface = Typeface.create(typeface, textFontWeight, (textStyle & Typeface.ITALIC) != 0);
            }
            radioButton.setTypeface(typeface);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setId(View.generateViewId());
            radioButton.setIncludeFontPadding(false); // Remove extra padding around text

            // Set layout parameters
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    0, LayoutParams.MATCH_PARENT, 1f);
            // Padding between text and the border
            int padding = (int) (4 * getResources().getDisplayMetrics().density);
            radioButton.setPadding(padding, padding, padding, padding);

            // Equal weights give each button the same share of the width, centered vertically in
            // the group's height.
            params.gravity =  Gravity.CENTER_VERTICAL;
            radioButton.setLayoutParams(params);

            radioButton.setButtonDrawable(null);
            // Buttons have no circle and a transparent background, so only the text color, the
            // group background and the indicator behind them show.
            radioButton.setBackgroundColor(Color.TRANSPARENT); // No custom background for individual buttons

            // The first matching state wins, so checked text uses checkedTextColor and every other
            // state uses uncheckedTextColor.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_checked},
                            new int[]{-android.R.attr.state_checked}
                    },
                    new int[]{
                            checkedTextColor,
                            uncheckedTextColor
                    }
            );
            radioButton.setTextColor(colorStateList);

            // Optional: Handle text truncation
            radioButton.setSingleLine(true);
            // Long labels are cut in the middle with an ellipsis, keeping both ends visible.
            radioButton.setEllipsize(TextUtils.TruncateAt.MIDDLE);

            radioGroup.addView(radioButton);
        }

        // requestLayout asks for a new measure and layout pass now that the group's children have
        // changed.
        requestLayout();
    }

    public void setOnSegmentedCheckedChangeListener(IOSSegmentedControlListener listener) {
    }


}
