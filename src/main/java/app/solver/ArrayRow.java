/*
 * Holds one linear equation of the form variable = constant + sum of coefficient times variable,
 * where a null variable reads as 0 on the left and linked stores the terms. Rows are built from
 * margins with slack or error variables, solved for a chosen subject, and simplified as variables
 * get final values or their defining rows are substituted in.
 */
package app.solver;

import app.sync.auth.BrowserCallback;

import java.util.ArrayList;

public class ArrayRow {
    public SolverVariable variable = null;
    public float constant = 0;
    public boolean isSolved = false;
    public final ArrayList variables = new ArrayList();

    /**
     * The variables of this row together with their coefficients.
     */
    public final ArrayLinkedVariables linked;

    public ArrayRow(BrowserCallback cache) {
        linked = new ArrayLinkedVariables(this, cache);
    }

    public final void addSingleError(LinearSystem system, int sign) {
        // Each createErrorVariable call supplies one term, the first with coefficient 1 and the
        // second with -1.
        linked.put(system.createErrorVariable(sign), 1);
        linked.put(system.createErrorVariable(sign), -1);
    }

    public final void createRowLowerThan(SolverVariable variableA, SolverVariable variableB, SolverVariable slack, int margin) {
        boolean negated = false;
        // A zero margin leaves constant as it was. Example: margin -3 sets constant to 3 and flips
        // every sign, giving 3 + A - B - slack.
        if (margin != 0) {
            if (margin < 0) {
                margin = margin * -1;
                negated = true;
            }
            constant = margin;
        }
        if (!negated) {
            linked.put(variableA, -1);
            linked.put(variableB, 1);
            linked.put(slack, 1);
        } else {
            linked.put(variableA, 1);
            linked.put(variableB, -1);
            linked.put(slack, -1);
        }
    }

    /**
     * Matches createRowLowerThan except that surplus takes the opposite sign: -1 for a zero or
     * positive margin and 1 for a negative one.
     */
    public final void createRowGreaterThan(SolverVariable variableA, SolverVariable variableB, SolverVariable surplus, int margin) {
        boolean negated = false;
        if (margin != 0) {
            if (margin < 0) {
                margin = margin * -1;
                negated = true;
            }
            constant = margin;
        }
        if (!negated) {
            linked.put(variableA, -1);
            linked.put(variableB, 1);
            linked.put(surplus, -1);
        } else {
            linked.put(variableA, 1);
            linked.put(variableB, -1);
            linked.put(surplus, 1);
        }
    }

    public SolverVariable pickPivot(boolean[] avoid) {
        return getPivotCandidate(avoid, null);
    }

    public boolean isEmpty() {
        return variable == null && constant == 0 && linked.getSize() == 0;
    }

    /**
     * Picks the variable of type 3 or 4 with the most negative coefficient,
     * skipping avoided variables and the given one.
     */
    public final SolverVariable getPivotCandidate(boolean[] avoid, SolverVariable skip) {
        // Only strictly negative coefficients qualify, since doom_level starts at 0, and the
        // strict < keeps the first of equal ones. Example: coefficients -1 (type 3), -2.5 (type 4)
        // and -3 (type 1) give the type 4 variable; null comes back if none fit. avoid is indexed
        // by variable id.
        int arraySize = linked.getSize();
        SolverVariable restrictedPivotCanditate = null;
        float doom_level = 0;
        for (int i = 0; i < arraySize; i++) {
            float value = linked.getValueAt(i);
            if (value < 0) {
                SolverVariable current = linked.getVariable(i);
                if ((avoid == null || !avoid[current.id]) && current != skip) {
                    final int restrictedCondition = current.type;
                    if (restrictedCondition == 3 ||
                            restrictedCondition == 4) {
                        if (value < doom_level) {
                            doom_level = value;
                            restrictedPivotCanditate = current;
                        }
                    }
                }
            }
        }
        return restrictedPivotCanditate;
    }

    /**
     * Set the variable of this row. To be used as substitution in the system.
     *
     * @param v    the variable to use
     */
    public final void setSubject(SolverVariable v) {
        // An existing subject is moved back into the terms with coefficient -1 before the new
        // subject is taken out.
        if (variable != null) {
            linked.put(variable, -1);
            variable.definitionId = -1;
            variable = null;
        }
        // Solving 0 = c + a·v + rest for v divides everything by -a. Example: 0 = 4 + 2x - y with
        // subject x gives amount -2, constant -2 and a y coefficient of 0.5, that is x = -2 +
        // 0.5y; with subject y the amount is 1 and nothing is divided.
        float amount = linked.remove(v, true) * -1;
        variable = v;
        if (amount == 1) {
            return;
        }
        constant = constant / amount;
        linked.divideAll(amount);
    }

    /**
     * Update the current ArrayRow given the variable is already in but with
     * a different equation.
     *
     * @param linearSystem system where to obtain the definition of the variable
     * @param v           the variable to update
     * @param removeFromDefinition true if we want to remove the current variable from
     *                             the current row
     */
    public final void updateFromVariable(final LinearSystem linearSystem, SolverVariable v, boolean removeFromDefinition) {
        if (v != null) {
            // Only variables with a final value are folded in; null or non-final ones leave the
            // row unchanged. Example: constant 1 and term 2·v with computedValue 3 give constant
            // 7, and v is dropped.
            if (v.isFinalValue) {
                float amount = linked.getValue(v);
                constant = constant + (amount * v.computedValue);
                linked.remove(v, removeFromDefinition);
                if (removeFromDefinition) {
                    v.removeFromRow(this);
                }
                // The row counts as solved once no terms remain, whether or not it has a subject,
                // and linearSystem.hasSolvedRow records that one exists.
                if (linked.getSize() == 0) {
                    isSolved = true;
                    linearSystem.hasSolvedRow = true;
                }
            }
        }
    }

    public void updateFromRow(LinearSystem linearSystem, ArrayRow row, boolean removeFromDefinition) {
        // The returned coefficient also scales row.constant, which completes the substitution.
        // When removeFromDefinition is true, row.variable must be non-null.
        float value = linked.substituteRow(row, removeFromDefinition);
        this.constant += row.constant * value;
        if (removeFromDefinition) {
            row.variable.removeFromRow(this);
        }
        // Unlike updateFromVariable, a row without a subject is not marked solved here.
        if (variable != null && linked.getSize() == 0) {
            this.isSolved = true;
            linearSystem.hasSolvedRow = true;
        }
    }

    @Override
    public String toString() {
        // Example output: "x = 2.0 + y - 0.5 z". A leading negative term shows "- ", coefficients
        // of 1 are left out, and a row with no constant and no terms ends in "0.0".
        String s = "";
        if (variable == null) {
            s += "0";
        } else {
            s += variable;
        }
        s += " = ";
        boolean addedVar = false;
        if (constant != 0) {
            s += constant;
            addedVar = true;
        }
        int count = linked.getSize();
        for (int i = 0; i < count; i++) {
            SolverVariable v = linked.getVariable(i);
            if (v == null) {
                continue;
            }
            float amount = linked.getValueAt(i);
            if (amount == 0) {
                continue;
            }
            String name = v.toString();
            if (!addedVar) {
                if (amount < 0) {
                    s += "- ";
                    amount *= -1;
                }
            } else {
                if (amount > 0) {
                    s += " + ";
                } else {
                    s += " - ";
                    amount *= -1;
                }
            }
            if (amount == 1) {
                s += name;
            } else {
                s += amount + " " + name;
            }
            addedVar = true;
        }
        if (!addedVar) {
            s += "0.0";
        }
        return s;
    }

}
