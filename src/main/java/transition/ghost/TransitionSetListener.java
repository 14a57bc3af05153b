/*
 * Listener that reacts on behalf of an owning Transition, with kind selecting the reaction. Kind
 * 1, the no-argument default, tracks starts and ends against a TransitionSet owner; kind 2 calls
 * the owner's D() when a transition ends; kind 0 handles applyEndTranslation for a set. Kinds 1
 * and 2 pass themselves to the ended transition's B. With the no-argument constructor, owner must
 * be assigned before callbacks arrive.
 */
package transition.ghost;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

public final class TransitionSetListener extends TransitionListenerBase {
    public final int kind;
    public Transition owner;

    public TransitionSetListener() {
        super();
        kind = 1;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        switch (this.kind) {
            case 1:
                TransitionSet set = (TransitionSet) this.owner;
                // The j0 flag lets L() run only on the first start until j0 is cleared again.
                if (!set.j0) {
                    set.L();
                    set.j0 = true;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        switch (this.kind) {
            case 1:
                TransitionSet transitionSet = (TransitionSet) this.owner;
                // i0 is decremented on each end, and when it reaches zero j0 is reset and m() is
                // called; for example, an i0 of 3 reaches m() on the third end.
                int i = transitionSet.i0 - 1;
                transitionSet.i0 = i;
                if (i == 0) {
                    transitionSet.j0 = false;
                    transitionSet.m();
                }
                // The listener passes itself to B on the transition that ended.
                transition.B(this);
                return;
            case 2:
                this.owner.D();
                transition.B(this);
                return;
            default:
                return;
        }
    }

    @Override
    public void applyEndTranslation(Transition transition) {
        switch (this.kind) {
            case 0:
                TransitionSet transitionSet = (TransitionSet) this.owner;
                // The transition is removed from the set's g0. If u() then returns false, z is
                // called with NOTIFY_CANCEL, t is set, and z is called with NOTIFY_END, in that
                // order.
                transitionSet.g0.remove(transition);
                if (!transitionSet.u()) {
                    transitionSet.z(transitionSet, TransitionConstants.NOTIFY_CANCEL, false);
                    transitionSet.t = true;
                    transitionSet.z(transitionSet, TransitionConstants.NOTIFY_END, false);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public TransitionSetListener(final Transition owner, final int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
}
