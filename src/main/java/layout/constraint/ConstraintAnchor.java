/*
 * Models one anchor of a layout widget and its link to a target anchor on another widget. connect
 * and reset keep the link two-way, since the target records this anchor in its dependents set,
 * which the group analysis and hasResolvedDependent walk. getMargin picks the margin from both
 * widgets' visibility, and setFinalValue stores a resolved position.
 */
package layout.constraint;

import analyzer.GroupAnalyzer;
import analyzer.WidgetGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import solver.EnumOrdinals;
import solver.SolverVariable;

public final class ConstraintAnchor {
    public ConstraintAnchor target;
    /**
     * This set is created on the first connect and reset to null when it empties, so null means no
     * dependents.
     */
    public HashSet dependents = null;
    public int margin = 0;
    /**
     * Integer.MIN_VALUE marks that no gone margin is set.
     */
    public int goneMargin = Integer.MIN_VALUE;
    public int finalValue;
    public boolean hasFinalValue;
    public final ConstraintWidget owner;
    public SolverVariable solverVariable;
    public final int type;

    public ConstraintAnchor(ConstraintWidget constraintWidget, int i) {
        this.owner = constraintWidget;
        this.type = i;
    }

    /**
     * A null target disconnects instead. An anchor already connected elsewhere stays listed in its
     * old target's set, since only reset removes it.
     */
    public final void connect(ConstraintAnchor constraintAnchor, int i, int i2) {
        if (constraintAnchor == null) {
            reset();
            return;
        }
        this.target = constraintAnchor;
        if (constraintAnchor.dependents == null) {
            constraintAnchor.dependents = new HashSet();
        }
        HashSet hashSet = this.target.dependents;
        if (hashSet != null) {
            hashSet.add(this);
        }
        this.margin = i;
        this.goneMargin = i2;
    }

    public final void updateDependents(int i, ArrayList arrayList, WidgetGroup widgetGroup) {
        HashSet hashSet = this.dependents;
        if (hashSet != null) {
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                // Each dependent's owning widget goes to the group analysis, and the HashSet gives
                // no fixed order.
                GroupAnalyzer.collectDependents(((ConstraintAnchor) it.next()).owner, i, arrayList, widgetGroup);
            }
        }
    }

    public final int getFinalValue() {
        // The flag tells a resolved 0 apart from no value, and both cases return 0.
        if (!this.hasFinalValue) {
            return 0;
        }
        return this.finalValue;
    }

    public final int getMargin() {
        // Example with margin 16 and gone margin 4: an owner at visibility 8 gives 0, a target
        // owner at 8 gives 4, and otherwise the result is 16, as it also is when no gone margin is
        // set.
        if (this.owner.visibility == 8) {
            return 0;
        }
        int i = this.goneMargin;
        if (i != Integer.MIN_VALUE) {
            ConstraintAnchor constraintAnchor = this.target;
            if (constraintAnchor != null && constraintAnchor.owner.visibility == 8) {
                return i;
            }
        }
        return this.margin;
    }

    public final boolean hasResolvedDependent() {
        HashSet hashSet = this.dependents;
        if (hashSet != null) {
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                ConstraintAnchor constraintAnchor = (ConstraintAnchor) it.next();
                ConstraintWidget constraintWidget = constraintAnchor.owner;
                int i = constraintAnchor.type;
                ConstraintAnchor constraintAnchor2 = null;
                // Each dependent's type ordinal picks an anchor on that dependent's own widget,
                // where 1 to 4 map to J, K, H and I, the listed rest to none, and unknown ordinals
                // throw. The method returns true at the first picked anchor that is connected.
                switch (EnumOrdinals.ordinal(i)) {
                    case 1:
                        constraintAnchor2 = constraintWidget.J;
                        break;
                    case 2:
                        constraintAnchor2 = constraintWidget.K;
                        break;
                    case 3:
                        constraintAnchor2 = constraintWidget.H;
                        break;
                    case 4:
                        constraintAnchor2 = constraintWidget.I;
                        break;
                    case 0:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        break;
                    default:
                        throw new AssertionError(AnchorTypes.toName(i));
                }
                if (constraintAnchor2 != null && constraintAnchor2.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    public final void reset() {
        ConstraintAnchor constraintAnchor = this.target;
        if (constraintAnchor != null && constraintAnchor.dependents != null) {
            HashSet hashSet = constraintAnchor.dependents;
            hashSet.remove(this);
            // Dropping an emptied set keeps the null-means-none rule that connect relies on.
            if (this.target.dependents.size() == 0) {
                this.target.dependents = null;
            }
        }
        // Only this anchor's side is cleared, so anchors that targeted it keep their target field.
        this.dependents = null;
        this.target = null;
        this.margin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.hasFinalValue = false;
        this.finalValue = 0;
    }

    public final void ensureSolverVariable() {
        SolverVariable variable = this.solverVariable;
        if (variable == null) {
            // The variable is created once, then reset on later calls so the same one is reused.
            this.solverVariable = new SolverVariable(1);
        } else {
            variable.reset();
        }
    }

    public final void setFinalValue(int i) {
        this.finalValue = i;
        this.hasFinalValue = true;
    }

    @Override
    public final String toString() {
        return this.owner.debugName + ":" + AnchorTypes.toName(this.type);
    }
}
