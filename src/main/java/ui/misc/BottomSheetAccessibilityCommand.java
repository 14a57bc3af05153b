package ui.misc;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetAccessibilityCommand implements AccessibilityViewCommand {

    public final int targetState;
    public final BottomSheetBehavior bottomSheet;

    public BottomSheetAccessibilityCommand(BottomSheetBehavior behavior, int i) {
        this.bottomSheet = behavior;
        this.targetState = i;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // Always returns true, so the accessibility action counts as handled whatever state is
        // passed to setState.
        this.bottomSheet.setState(this.targetState);
        return true;
    }
}
