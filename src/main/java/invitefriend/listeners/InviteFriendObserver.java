/*
 * LiveData observer that forwards changes to FragmentInviteFriend: type 0 passes the value as a
 * String invite code, and any other type passes it as a loading flag.
 */
package invitefriend.listeners;

import androidx.lifecycle.Observer;

import com.brivevex.app.ui.feature.redeem.inviteFriend.FragmentInviteFriend;

public final class InviteFriendObserver implements Observer {

    public final int type;

    public final FragmentInviteFriend fragment;

    public InviteFriendObserver(FragmentInviteFriend fragmentInviteFriend, int i) {
        type = i;
        fragment = fragmentInviteFriend;
    }

    @Override
    public final void onChanged(Object object) {
        switch (type){
            case 0:
                fragment.handleInviteCode((String) object);
                break;
            default:
                // The value must be a non-null Boolean, since it is unboxed here.
                fragment.showHideLoading((boolean) (Boolean) object);
                break;
        }
    }
}
