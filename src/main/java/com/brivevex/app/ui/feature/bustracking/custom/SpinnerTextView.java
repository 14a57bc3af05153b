/*
 * A text view that acts as a spinner: tapping it opens a PopupWindow holding a vertical
 * RecyclerView fed by a SpinnerTextViewBaseAdapter, and choosing a row closes it. init reads the
 * styled attributes and builds the list and popup, so the popup exists from construction on. The
 * expanded and collapsed states swap the background resource and animate the arrow drawable's
 * level. The popup's width follows the view's measured width, and its height comes from the
 * adapter's item count. setAdapter must be called before the view is touched, because onTouchEvent
 * reads the adapter's items.
 */
package com.brivevex.app.ui.feature.bustracking.custom;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;


public class SpinnerTextView extends AppCompatTextView {

    public static final int DEFAULT_VALUE = 0;
    public PopupWindow dropDownWindow;
    public RecyclerView dropDownList;
    public SpinnerTextViewBaseAdapter adapter;
    public Drawable arrowIcon = null;
    public Drawable dropDownBackground = null;
    /**
     * -1 marks an unset resource; each place that applies one of these backgrounds checks for it
     * first.
     */
    public int collapseBackgroundRes = -1;
    public int expandBackgroundRes = -1;
    public int dropDownItemHeight = DEFAULT_VALUE;
    /**
     * Read from hint_text_enable. The first selectItem call made with an adapter set clears it and
     * resizes the popup.
     */
    public boolean hintTextEnabled = false;
    // A dismissed list puts the collapsed background and the down arrow back.
    public final PopupWindow.OnDismissListener dismissListener = () -> {
        if (collapseBackgroundRes != -1) setBackgroundResource(collapseBackgroundRes);
        animateArrow(false);
    };

    public SpinnerTextView(Context context) {
        super(context);
        init(context, null);
    }

    public SpinnerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SpinnerTextView(final Context context, final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void animateArrow(boolean shouldRotateUp) {
        // Drawable levels run from 0 to 10000, so animating the arrow's level between these ends
        // lets a level-aware drawable, such as a rotate drawable, turn between its two states.
        int start = shouldRotateUp ? 0 : 10_000;
        int end = shouldRotateUp ? 10_000 : 0;
        if (arrowIcon != null) {
            ObjectAnimator.ofInt(arrowIcon, "level", start, end).start();
        }
    }

    // Shows at most four items before the list scrolls
    public final int computeDropDownHeight() {
        // For example, 3 items of 48 px give 144 px and 7 items give 192 px. When the item height
        // is WRAP_CONTENT the product is discarded and WRAP_CONTENT is returned, so the popup
        // sizes itself to its content.
        int computedMaxHeight = this.adapter.getItemCount();
        int itemHeight = this.dropDownItemHeight;
        int dropDownHeight = computedMaxHeight * itemHeight;
        if (this.adapter.getItemCount() >= 4) {
            dropDownHeight = 4 * itemHeight;
        }
        if (this.dropDownItemHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return dropDownHeight;
    }

    public final void init(Context context, AttributeSet attrs) {
        if (context == null) {
            return;
        }

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SpinnerTextView);
        // The item height may be a dimension or WRAP_CONTENT, and WRAP_CONTENT is also used when
        // the attribute is absent.
        dropDownItemHeight = array.getLayoutDimension(R.styleable.SpinnerTextView_dropdown_item_height,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        final int dropdownMaxHeight =
                array.getDimensionPixelSize(R.styleable.SpinnerTextView_dropdown_max_height, ViewGroup.LayoutParams.WRAP_CONTENT);

        collapseBackgroundRes =
                array.getResourceId(R.styleable.SpinnerTextView_collapse_item_display_background, -1);
        expandBackgroundRes =
                array.getResourceId(R.styleable.SpinnerTextView_expand_item_display_background, -1);

        if (array.hasValue(R.styleable.SpinnerTextView_drop_down_list_background)) {
            dropDownBackground = array.getDrawable(R.styleable.SpinnerTextView_drop_down_list_background);
        }

        if (array.hasValue(R.styleable.SpinnerTextView_arrow_icon)) {
            arrowIcon = array.getDrawable(R.styleable.SpinnerTextView_arrow_icon);
            // The arrow is drawn after the text as a right compound drawable at its intrinsic
            // size.
            setCompoundDrawablesWithIntrinsicBounds(null, null, arrowIcon, null);
        }

        hintTextEnabled = array.getBoolean(R.styleable.SpinnerTextView_hint_text_enable, false);

        // The TypedArray is recycled only after every attribute has been read.
        array.recycle();

        dropDownList = new RecyclerView(context);
        dropDownList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
                false));

        dropDownWindow = new PopupWindow(context);
        dropDownWindow.setContentView(dropDownList);
        // Outside-touchable and focusable let a tap elsewhere or the back key dismiss the popup,
        // which fires dismissListener.
        dropDownWindow.setOutsideTouchable(true);
        dropDownWindow.setFocusable(true);
        dropDownWindow.setOnDismissListener(dismissListener);

        if (dropDownBackground != null) {
            dropDownWindow.setBackgroundDrawable(dropDownBackground);
        }
    }

    public final void selectItem(int position, String title) {
        setText(title);

        if (collapseBackgroundRes != -1) {
            setBackgroundResource(collapseBackgroundRes);
        }

        animateArrow(false);

        dropDownWindow.dismiss();

        if (adapter != null) {
            // An out-of-range position still shows its title but leaves the highlighted row
            // unchanged.
            if (position < adapter.getItemCount()) {
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
            }

            if (hintTextEnabled) {
                hintTextEnabled = false;

                dropDownWindow.setHeight(computeDropDownHeight());
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The popup is resized on every measure pass, so it tracks width changes and a new item
        // count.
        int dropDownWidth = MeasureSpec.getSize(widthMeasureSpec);
        dropDownWindow.setWidth(dropDownWidth);
        dropDownWindow.setHeight(computeDropDownHeight());

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return super.onTouchEvent(null);
        }
        // Only the finger-up of a touch toggles the list. A disabled or non-clickable view never
        // opens it, and an empty list stays closed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isEnabled() && isClickable()) {
                if (!dropDownWindow.isShowing()) {
                    if (adapter.items.size() > 0) {
                        if (expandBackgroundRes != -1) {
                            setBackgroundResource(expandBackgroundRes);
                        }

                        animateArrow(true);
                        dropDownWindow.showAsDropDown(this);
                    }
                } else {
                    if (collapseBackgroundRes != -1) {
                        setBackgroundResource(collapseBackgroundRes);
                    }

                    animateArrow(false);
                    dropDownWindow.dismiss();
                }
            }
        }
        // The event always reaches the superclass, so normal click handling still runs.
        return super.onTouchEvent(event);
    }

    public void setAdapter(SpinnerTextViewBaseAdapter adapter) {
        this.adapter = adapter;
        dropDownList.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        dropDownList.setAdapter(adapter);
    }

    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        dropDownList.addItemDecoration(itemDecoration);
    }

}
