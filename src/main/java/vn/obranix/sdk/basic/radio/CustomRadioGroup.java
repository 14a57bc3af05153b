/*
 * A LinearLayout that makes the CompoundButtons inside each added child, nested at any depth, act
 * as one radio group. When a child is added, watch walks it, keeps the id of a button that is
 * already checked, and installs onButtonChecked on each button. When one button turns checked,
 * uncheckOthers clears every other button in the tree, the button's id is stored and the listener
 * is told. While updating is set, the handler ignores the callbacks.
 */
package vn.obranix.sdk.basic.radio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * A radio group whose buttons may sit at any depth below it: checking one unchecks the others.
 */
public class CustomRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View radioGroup, View radioButton, boolean isChecked, int checkedId);
    }

    private OnCheckedChangeListener listener;
    /**
     * This is NO_ID until a button is checked. It keeps its value when the checked button is
     * unchecked on its own.
     */
    private int checkedId = View.NO_ID;
    private boolean updating;

    public CustomRadioGroup(Context context) {
        super(context);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * setChecked runs the same handler, so the other buttons are unchecked and the listener fires.
     * An id that is not found, or is not a button, does nothing.
     */
    public void check(int id) {
        View view = findViewById(id);
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(true);
        }
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        watch(child);
    }

    private void watch(View view) {
        if (view instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) view;
            if (button.isChecked()) {
                checkedId = button.getId();
            }
            // This replaces any listener the button already had.
            button.setOnCheckedChangeListener(this::onButtonChecked);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watch(group.getChildAt(i));
            }
        }
    }

    private void onButtonChecked(CompoundButton button, boolean isChecked) {
        if (updating || !isChecked) {
            return;
        }
        updating = true;
        uncheckOthers(this, button);
        updating = false;
        checkedId = button.getId();
        if (listener != null) {
            listener.onCheckedChanged(this, button, true, checkedId);
        }
    }

    private void uncheckOthers(ViewGroup group, CompoundButton keep) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CompoundButton && child != keep) {
                ((CompoundButton) child).setChecked(false);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, keep);
            }
        }
    }
}
