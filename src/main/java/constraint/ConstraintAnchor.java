/*
 * One side or point of a layout widget that can be linked to an anchor of another widget.
 * connectFull stores the target with an offset and gone margin and registers this anchor in the
 * target's dependents set, which reset later undoes; updateDependents and hasDependentConnection
 * walk that set. Both the connection rules and the opposite-side lookup switch on
 * TextBuilder.ordinal of the type code. getOffset and getMargin choose the value used for this
 * side from the owner's and target's visibility and from whether a margin was set.
 */
package constraint;

import analyzer.DependencyUpdater;
import analyzer.ResolutionListener;
import java.util.ArrayList;
import java.util.HashSet;
import solver.SolverVariable;
import solver.TextBuilder;
import util.EnumNames;

public final class ConstraintAnchor {
    public final int type;
    public final ConstraintWidget owner;

    /**
     * Anchors whose target is this one; the field is null, not an empty set, when there are none,
     * so readers check for null first.
     */
    public HashSet dependents = null;
    public SolverVariable solverVariable;
    public int margin;
    public int offset = 0;
    /**
     * Integer.MIN_VALUE means no gone margin was given, so getOffset falls back to offset.
     */
    public int goneMargin = Integer.MIN_VALUE;
    public ConstraintAnchor target;
    /**
     * Set by setMargin and cleared by reset; while it is false, getMargin reports 0 whatever
     * margin holds.
     */
    public boolean valid;

    public ConstraintAnchor(ConstraintWidget owner, int type) {
        super();

        this.owner = owner;
        this.type = type;
    }

    /**
     * The value is stored in offset, not in the margin field, and no gone margin is recorded.
     */
    public void connect(ConstraintAnchor anchor, int margin) {
        connectFull(anchor, margin, Integer.MIN_VALUE, false);
    }

    /**
     * A null anchor disconnects and still counts as success. forcedWeak skips the
     * isValidConnection check. A rejected link returns false and changes nothing.
     */
    public boolean connectFull(ConstraintAnchor anchor, int offset, int goneDistance, boolean forcedWeak) {
        if (anchor == null) {
            reset();

            return true;
        } else {
            if (forcedWeak || isValidConnection(anchor)) {
                target = anchor;
                // The target's set is created on its first dependent; being a HashSet, it keeps
                // repeated connects from adding this anchor twice.
                if (anchor.dependents == null) {
                    target.dependents = new HashSet();
                }
                if (target.dependents != null) {
                    target.dependents.add(this);
                }

                this.offset = offset;
                goneMargin = goneDistance;

                return true;
            }

            return false;
        }
    }

    /**
     * Hands the owner of each dependent anchor to DependencyUpdater, passing the same direction,
     * list and listener every time.
     */
    public void updateDependents(int direction, ArrayList dependencies, ResolutionListener listener) {
        if (dependents != null)
            for (Object dependent : dependents)
                DependencyUpdater.update(((ConstraintAnchor) dependent).owner, direction, dependencies, listener);
    }

    public int getMargin() {
        if (!valid) return 0;

        return margin;
    }

    /**
     * Example: offset 10 and goneMargin 4 give 0 when this owner has visibility 8, 4 when only the
     * target's owner has visibility 8, and 10 otherwise.
     */
    public int getOffset() {
        if (owner.visibility == 8) return 0;
        if (goneMargin != Integer.MIN_VALUE && target != null && target.owner.visibility == 8) return goneMargin;

        return offset;
    }

    /**
     * Returns the owner's anchor on the opposite side, chosen by the type ordinal, not the target
     * field: left gives right, top gives bottom and the reverse. Ordinals 0 and 5 to 8 give null.
     */
    public ConstraintAnchor getTarget() {
        int type = this.type;
        switch (TextBuilder.ordinal(type)) {
            case 1 -> {
                return owner.right;
            }
            case 2 -> {
                return owner.bottom;
            }
            case 3 -> {
                return owner.left;
            }
            case 4 -> {
                return owner.top;
            }
            case 0, 5, 6, 7, 8 -> {
                return null;
            }
            default -> throw new AssertionError(EnumNames.anchorTypeName(type));
        }
    }

    /**
     * True when any dependent's opposite-side anchor on its own owner is connected; false when
     * there are no dependents.
     */
    public boolean hasDependentConnection() {
        if (dependents == null) return false;

        for (Object dependent : dependents)
            if (((ConstraintAnchor) dependent).getTarget().isConnected()) return true;

        return false;
    }

    public boolean isConnected() {
        return target != null;
    }

    /**
     * Equal types always match, except type 6, which also needs both owners to have a baseline.
     */
    public boolean isValidConnection(ConstraintAnchor anchor) {
        if (anchor == null) return false;

        int type = this.type;
        int otherType = anchor.type;

        if (otherType == type) {
            if (type != 6) return true;
            return anchor.owner.hasBaseline && owner.hasBaseline;
        }

        // The cases switch on TextBuilder.ordinal of this type, while the values compared below
        // are the other anchor's raw type codes.
        switch (TextBuilder.ordinal(type)) {
            case 1, 3 -> {
                boolean isMatch = anchor.type == 2 || otherType == 4;

                // A Guideline owner also accepts type 8 here, and type 9 in the next group.
                if (anchor.owner instanceof Guideline) {
                    return isMatch || otherType == 8;
                }

                return isMatch;
            }
            case 2, 4 -> {
                boolean isMatch = anchor.type == 3 || otherType == 5;

                if (anchor.owner instanceof Guideline) {
                    return isMatch || otherType == 9;
                }

                return isMatch;
            }
            // Ordinal 5 accepts any type but 2 and 4; ordinal 6 rejects types 6, 8 and 9.
            case 5 -> {
                return otherType != 2 && otherType != 4;
            }
            case 6 -> {
                return otherType != 6 && otherType != 8 && otherType != 9;
            }
            case 0, 7, 8 -> {
                return false;
            }
            default -> throw new AssertionError(EnumNames.anchorTypeName(type));
        }
    }

    /**
     * Removes this anchor from the old target's set, dropping that set once it is empty, then
     * returns every link, offset and margin field to its initial value.
     */
    public void reset() {
        if (target != null && target.dependents != null) {
            target.dependents.remove(this);
            if (target.dependents.size() == 0) target.dependents = null;
        }

        dependents = null;
        target = null;
        offset = 0;
        goneMargin = Integer.MIN_VALUE;
        valid = false;
        margin = 0;
    }

    /**
     * Reuses an existing variable by resetting it; only the first call allocates one, passing 1.
     */
    public void resetSolverVariable() {
        if (solverVariable == null) {
            solverVariable = new SolverVariable(1);
        } else {
            solverVariable.reset();
        }
    }

    public void setMargin(int margin) {
        this.margin = margin;
        valid = true;
    }

    public String toString() {
        return owner.debugName + ":" + EnumNames.anchorTypeName(type);
    }

}
