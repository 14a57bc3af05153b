package invitefriend.listeners;

import android.view.View;

import com.brivevex.app.ui.feature.redeem.inviteFriend.FragmentInviteFriend;

/**
 * One listener class serves two buttons, chosen by the type given at construction.
 */
public final class InviteFriendClickListener implements View.OnClickListener {

    /**
     * The type.
     */
    public final int type;

    /**
     * The fragment.
     */
    public final FragmentInviteFriend fragment;

    /**
     * Instantiates a new invite friend click listener.
     *
     * @param fragmentInviteFriend the fragment invite friend
     * @param i                    which click handler to call
     */
    public InviteFriendClickListener(FragmentInviteFriend fragmentInviteFriend, int i) {
        type = i;
        fragment = fragmentInviteFriend;
    }

    @Override
    public final void onClick(View view) {

        // Only type 0 copies; every other value, not just 1, runs the back handler.
        switch (type) {
            case 0:
                fragment.handleCopyClick(view);
                break;
            default:
                fragment.handleBackClick(view);
                break;
        }
    }
}
