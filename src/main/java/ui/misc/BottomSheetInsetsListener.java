/*
 * Applies window insets to a bottom sheet view according to flags on its BottomSheetBehavior. It
 * writes system-bar insets into the behavior's fields and turns them into padding, added on top of
 * the initial padding, and into margins. It then calls B() on the behavior when bottom or gesture
 * insets were used.
 */
package ui.misc;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.q0_2;
import com.google.android.material.internal.r0_2;
import com.google.android.material.internal.s0_2;

public final class BottomSheetInsetsListener implements q0_2 {

    public final BottomSheetBehavior bottomSheet;
    public final boolean useGestureInsets;

    public BottomSheetInsetsListener(BottomSheetBehavior behavior, boolean useGestureInsets) {
        this.bottomSheet = behavior;
        this.useGestureInsets = useGestureInsets;
    }

    @Override
    public final WindowInsetsCompat j(View view, WindowInsetsCompat windowInsetsCompat, r0_2 initialPadding) {
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets mandatorySystemGestureInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures());
        BottomSheetBehavior behavior = this.bottomSheet;
        // The top system-bar inset is always stored, whatever the flags say.
        behavior.w = insets.top;
        boolean rtl = s0_2.f(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean changed = false;
        if (behavior.o) {
            int systemWindowInsetBottom = windowInsetsCompat.getSystemWindowInsetBottom();
            behavior.v = systemWindowInsetBottom;
            // Bottom padding is the initial d padding plus the system-window bottom inset, for
            // example 8 + 48 = 56.
            paddingBottom = initialPadding.d + systemWindowInsetBottom;
        }
        // For left and right padding the initial a and c values swap when rtl is set:
        // left-to-right left padding with inset 24 and a = 16 gives 40, while right-to-left uses c
        // instead.
        if (behavior.p) if (rtl) {
            paddingLeft = insets.left + initialPadding.c;
        } else {
            paddingLeft = insets.left + initialPadding.a;
        }if (behavior.q)if (rtl) {
            paddingRight = insets.right + initialPadding.a;
        } else {
            paddingRight = insets.right + initialPadding.c;
        }
        // The view's layout params must be MarginLayoutParams, or this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (behavior.s) {
            int left = insets.left;
            if (layoutParams.leftMargin != left) {
                layoutParams.leftMargin = left;
                changed = true;
            }
        }
        if (behavior.t) {
            int right = insets.right;
            if (layoutParams.rightMargin != right) {
                layoutParams.rightMargin = right;
                changed = true;
            }
        }
        if (behavior.u) {
            int top = insets.top;
            if (layoutParams.topMargin != top) {
                layoutParams.topMargin = top;
                changed = true;
            }
        }
        // setLayoutParams runs only when a margin actually changed, avoiding a needless layout
        // pass.
        if (changed) {
            view.setLayoutParams(layoutParams);
        }
        // Padding is applied on every call, and the top keeps the view's current value.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (this.useGestureInsets) behavior.m = mandatorySystemGestureInsets.bottom;
        if (behavior.o || this.useGestureInsets) {
            behavior.B();
        }
        return windowInsetsCompat;
    }
}
