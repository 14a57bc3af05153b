/*
 * Gives many buttons one View.OnClickListener class. The index chosen at construction picks which
 * static handler on EnterMemberInfoFragment receives the click, and target is passed to it as the
 * first argument. Indexes 0 to 9 expect target to be an EnterMemberInfoFragment. Any other index
 * treats target as an AlertDialog and calls onAlertDialogClick.
 */
package com.brivevex.app.ui.feature.point_system.register_member.enter_info;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class EnterMemberInfoClickListener implements View.OnClickListener
{
    public final int index;
    /**
     * Typed as Object because its real class depends on index; a mismatched pair fails with
     * ClassCastException when the view is clicked, not at construction.
     */
    public final Object target;

    public EnterMemberInfoClickListener(Object target, int index)
    {
        this.index = index;
        this.target = target;
    }

    /**
     * Each case returns right after its handler, so exactly one handler runs per click.
     */
    public final void onClick(View view)
    {
        switch(index)
        {
        case 0:
            EnterMemberInfoFragment.handleClick0((EnterMemberInfoFragment) target, view);
            return;

        case 1:
            EnterMemberInfoFragment.handleClick1((EnterMemberInfoFragment)target, view);
            return;

        case 2:
            EnterMemberInfoFragment.handleClick2((EnterMemberInfoFragment)target, view);
            return;

        case 3:
            EnterMemberInfoFragment.handleClick3((EnterMemberInfoFragment)target, view);
            return;

        case 4:
            EnterMemberInfoFragment.handleClick4((EnterMemberInfoFragment)target, view);
            return;

        case 5:
            EnterMemberInfoFragment.handleClick5((EnterMemberInfoFragment)target, view);
            return;

        case 6:
            EnterMemberInfoFragment.handleClick6((EnterMemberInfoFragment)target, view);
            return;

        case 7:
            EnterMemberInfoFragment.handleClick7((EnterMemberInfoFragment)target, view);
            return;

        case 8:
            EnterMemberInfoFragment.handleClick8((EnterMemberInfoFragment)target, view);
            return;

        case 9:
            EnterMemberInfoFragment.handleClick9((EnterMemberInfoFragment)target, view);
            return;

        // Catches every index outside 0 to 9, negatives included, so a new fragment handler needs
        // its own case above this one.
        default:
            EnterMemberInfoFragment.onAlertDialogClick((AlertDialog)target, view);
            return;
        }
    }
}
