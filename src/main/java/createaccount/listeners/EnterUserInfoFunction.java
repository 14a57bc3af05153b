/*
 * Wraps two fragment callbacks as a Kotlin Function1, chosen by kind. Kind 0 takes a list for the
 * default nationality, and any other kind takes an enter-info event.
 */
package createaccount.listeners;

import com.brivevex.app.ui.feature.s0200_create_account.enter_info_user.EnterUserInfoFragment;
import com.brivevex.app.ui.feature.s0200_create_account.enter_info_user.EnterUserInfoViewModel.EnterInfoEvent;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Forwards a callback value to the fragment handler selected by kind.
public final class EnterUserInfoFunction implements Function1 {
    public final int kind;
    public final EnterUserInfoFragment fragment;

    public EnterUserInfoFunction(EnterUserInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The handler's return value goes straight back to the caller. A value of the wrong type
        // for the kind throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                return EnterUserInfoFragment.setDefaultNationality(this.fragment, (List) obj);
            default:
                return EnterUserInfoFragment.onEnterInfoEvent(this.fragment, (EnterInfoEvent) obj);
        }
    }
}
