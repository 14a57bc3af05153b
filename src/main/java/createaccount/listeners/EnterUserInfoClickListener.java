/*
 * Routes a click on the account info form to one of twelve static handlers on the fragment, picked
 * by the kind fixed at construction, so one class replaces twelve separate click listeners. The
 * fragment and clicked view are passed on unchanged, and the listener keeps no other state.
 */
package createaccount.listeners;

import android.view.View;

import com.brivevex.app.ui.feature.s0200_create_account.enter_info_user.EnterUserInfoFragment;

// Forwards a click to the fragment handler selected by kind.
public final class EnterUserInfoClickListener implements View.OnClickListener {
    /**
     * Kinds 0 to 10 map in order to occupation, province, address field, terms, submit, birthday,
     * store search, store clear, mall select, gender and document type. Any other value, such as
     * 11 or -1, runs the nationality handler.
     */
    public final int kind;
    public final EnterUserInfoFragment fragment;

    public EnterUserInfoClickListener(EnterUserInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EnterUserInfoFragment.onOccupationClick(this.fragment, view);
                return;
            case 1:
                EnterUserInfoFragment.onProvinceClick(this.fragment, view);
                return;
            case 2:
                EnterUserInfoFragment.onAddressFieldClick(this.fragment, view);
                return;
            case 3:
                EnterUserInfoFragment.onTermsClick(this.fragment, view);
                return;
            case 4:
                EnterUserInfoFragment.onSubmitClick(this.fragment, view);
                return;
            case 5:
                EnterUserInfoFragment.onBirthdayClick(this.fragment, view);
                return;
            case 6:
                EnterUserInfoFragment.onSearchStoreClick(this.fragment, view);
                return;
            case 7:
                EnterUserInfoFragment.onClearStoreClick(this.fragment, view);
                return;
            case 8:
                EnterUserInfoFragment.onMallSelectClick(this.fragment, view);
                return;
            case 9:
                EnterUserInfoFragment.onGenderClick(this.fragment, view);
                return;
            case 10:
                EnterUserInfoFragment.onDocTypeClick(this.fragment, view);
                return;
            default:
                EnterUserInfoFragment.onNationalityClick(this.fragment, view);
                return;
        }
    }
}
