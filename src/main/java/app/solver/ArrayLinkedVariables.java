/*
 * Stores one row's coefficients as a singly linked list kept in ascending variable-id order, built
 * over three parallel arrays. index holds each slot's variable id (remove sets a freed slot to
 * -1), mArrayValues holds its coefficient, and next holds the slot of the following node. head is
 * the first slot and currentSize the node count, while tail and full steer where the next free
 * slot is found; the arrays double when no slot is left. Inserting a new entry raises the
 * variable's usageInRowCount and calls addToRow, and variables are looked up by id in
 * system.store.
 */
package app.solver;

import app.sync.auth.BrowserCallback;

import java.util.Arrays;

public final class ArrayLinkedVariables {
    public final ArrayRow row;
    public final BrowserCallback system;
    /**
     * While full is false, tail is the last slot handed out, so tail + 1 is the next free one;
     * once full, it is a slot that may have been freed.
     */
    public int head = NONE;
    public int tail = NONE;
    public int currentSize = 0;
    public boolean full = false;

    /**
     * Current length of the three arrays; it doubles on each growth.
     */
    public int ADDITION = 8;
    public int[] index;
    public int[] next;

    public float[] mArrayValues;

    /**
     * Coefficients strictly between -0.001 and 0.001 are treated as zero by add.
     */
    private static final float epsilon = 0.001f;

    private static final int NONE = -1;

    public ArrayLinkedVariables(ArrayRow row, BrowserCallback system) {
        this.index = new int[ADDITION];
        this.next = new int[ADDITION];
        this.mArrayValues = new float[ADDITION];

        this.row = row;
        this.system = system;
    }

    /**
     * Add a value to any existing entry if present or create a new one if not.
     *
     * @param variable the variable to add, or update
     * @param value    value added to the variable
     */
    public final void add(SolverVariable variable, float value, boolean removeFromDefinition) {
        // Adding a near-zero value changes nothing, so no entry is created for it.
        if (value > -epsilon && value < epsilon) {
            return;
        }
        // An empty list restarts at slot 0, whatever that slot held before.
        if (head == NONE) {
            head = 0;
            mArrayValues[head] = value;
            index[head] = variable.id;
            next[head] = -1;
            variable.usageInRowCount++;
            variable.addToRow(row);
            currentSize++;
            if (!full) {
                tail++;
                if (tail >= index.length) {
                    full = true;
                    tail = index.length - 1;
                }
            }
            return;
        }
        int current = head;
        int previous = -1;
        // The walk is bounded by currentSize as well as by the -1 end marker. previous ends on the
        // last node with a smaller id, which is where a new node must be linked to keep ids
        // ascending.
        for (int i = 0; current != -1 && i < currentSize; i++) {
            int idx = index[current];
            if (idx == variable.id) {
                // we have found the variable, just update the value here...
                float amount = mArrayValues[current] + value;
                // Example: an existing 0.5 plus -0.4995 leaves 0.0005, which is snapped to 0, and
                // the node is unlinked.
                if (amount > -epsilon && amount < epsilon) {
                    amount = 0;
                }
                mArrayValues[current] = amount;
                if (amount == 0) {
                    if (current == head) {
                        head = next[current];
                    } else {
                        next[previous] = next[current];
                    }
                    if (removeFromDefinition) {
                        variable.removeFromRow(this.row);
                    }
                    if (full) {
                        tail = current;
                    }
                    variable.usageInRowCount--;
                    currentSize--;
                }
                return;

            }
            if (idx < variable.id) {
                previous = current;
            }
            current = next[current];
        }
        // The slot is normally tail + 1. When full, tail is used only if remove marked it free
        // with -1. If that still points past the end while there are fewer nodes than slots, the
        // first slot with id -1 is taken instead.
        int availableIndexes = tail + 1;
        if (full) {
            if (index[tail] != -1) {
                availableIndexes = index.length;
            } else {
                availableIndexes = tail;
            }
        }
        if (availableIndexes >= index.length && currentSize < index.length) {
            for (int i = 0; i < index.length; i++) {
                if (index[i] == NONE) {
                    availableIndexes = i;
                    break;
                }
            }
        }
        // Growth example: with 8 slots all in use, the 9th insert doubles ADDITION to 16, copies
        // the arrays and places the node in slot 8, and tail ends at 8 after the increment below.
        if (availableIndexes >= index.length) {
            availableIndexes = index.length;
            ADDITION *= 2;
            full = false;
            tail = availableIndexes - 1;
            mArrayValues = Arrays.copyOf(mArrayValues, ADDITION);
            index = Arrays.copyOf(index, ADDITION);
            next = Arrays.copyOf(next, ADDITION);
        }
        index[availableIndexes] = variable.id;
        mArrayValues[availableIndexes] = value;
        // Linking after previous, or at head when no smaller id exists, keeps the list sorted by
        // id.
        if (previous != -1) {
            next[availableIndexes] = next[previous];
            next[previous] = availableIndexes;
        } else {
            next[availableIndexes] = head;
            head = availableIndexes;
        }
        variable.usageInRowCount++;
        variable.addToRow(row);
        currentSize++;
        if (!full) {
            tail++;
        }
        if (tail >= index.length) {
            full = true;
            tail = index.length - 1;
        }
    }

    /**
     * Unlinks every variable from this row, then resets the list; the arrays keep their length and
     * old contents.
     */
    public final void clear() {
        int current = head;
        for (int i = 0; current != -1 && i < currentSize; i++) {
            // Variables are found by id in system.store, and a null entry is skipped.
            SolverVariable variable = ((SolverVariable[]) system.store)[index[current]];
            if (variable != null) {
                variable.removeFromRow(this.row);
            }
            current = next[current];
        }
        head = -1;
        tail = -1;
        full = false;
        currentSize = 0;
    }

    /**
     * Test if this variable is in the system.
     *
     * @param v the variable to check for
     * @return true if the variable is in the system, false otherwise
     */
    public final boolean contains(SolverVariable v) {
        if (head == NONE) {
            return false;
        }
        int current = head;
        for (int i = 0; current != -1 && i < currentSize; i++) {
            if (index[current] == v.id) {
                return true;
            }
            current = next[current];
        }
        return false;
    }

    /**
     * Divide all the variables by a given value.
     *
     * @param value the value to divide to
     */
    public final void divideAll(float value) {
        // Only linked nodes are visited; freed slots keep their old values.
        int current = head;
        for (int i = 0; current != -1 && i < currentSize; i++) {
            mArrayValues[current] /= value;
            current = next[current];
        }

    }

    /**
     * Returns the value of this variable in the system.
     *
     * @param variable the variable to test
     * @return the value of this variable in the system, 0 if not in the system
     */
    public final float getValue(SolverVariable variable) {
        int current = head;
        for (int i = 0; current != -1 && i < currentSize; i++) {
            if (index[current] == variable.id) {
                return mArrayValues[current];
            }
            current = next[current];
        }
        return 0;
    }

    /**
     * Gets the current size of the system.
     *
     * @return the current size of the system
     */
    public final int getSize() {
        return currentSize;
    }

    /**
     * Gets the variable at the specified index in the system.
     *
     * @param index the position of the variable in the linear system
     * @return the variable found at position index, null if none was found
     */
    public final SolverVariable getVariable(int index) {
        // Position here counts nodes from head in id order, not array slots, and each call walks
        // the list from the start.
        int current = head;
        for (int i = 0; current != -1 && i < currentSize; i++) {
            if (i == index) {
                return ((SolverVariable[]) system.store)[this.index[current]];
            }
            current = next[current];
        }
        return null;
    }

    public final float getValueAt(int index) {
        int current = head;
        for (int i = 0; current != -1 && i < currentSize; i++) {
            if (i == index) {
                return mArrayValues[current];
            }
            current = next[current];
        }
        return 0;
    }

    public final void negate() {
        int current = head;
        for (int i = 0; current != -1 && i < currentSize; i++) {
            mArrayValues[current] *= -1;
            current = next[current];
        }
    }

    public final void put(SolverVariable variable, float value) {
        // A zero value removes the entry, so put never stores an exact zero. Unlike add, put has
        // no epsilon tolerance.
        if (value == 0) {
            remove(variable, true);
            return;
        }
        if (head == NONE) {
            head = 0;
            mArrayValues[head] = value;
            index[head] = variable.id;
            next[head] = -1;
            variable.usageInRowCount++;
            variable.addToRow(row);
            currentSize++;
            if (!full) {
                tail++;
                if (tail >= index.length) {
                    full = true;
                    tail = index.length - 1;
                }
            }
            return;
        }
        int current = head;
        int previous = -1;
        for (int i = 0; current != -1 && i < currentSize; i++) {
            int idx = index[current];
            if (idx == variable.id) {
                // An existing entry is overwritten; its usage count and row link are left as they
                // are.
                mArrayValues[current] = value;
                return;
            }
            if (idx < variable.id) {
                previous = current;
            }
            current = next[current];
        }
        int availableIndexes = tail + 1;
        if (full) {
            if (index[tail] != -1) {
                availableIndexes = index.length;
            } else {
                availableIndexes = tail;
            }
        }
        if (availableIndexes >= index.length && currentSize < index.length) {
            for (int i = 0; i < index.length; i++) {
                if (index[i] == NONE) {
                    availableIndexes = i;
                    break;
                }
            }
        }
        if (availableIndexes >= index.length) {
            availableIndexes = index.length;
            ADDITION *= 2;
            full = false;
            tail = availableIndexes - 1;
            mArrayValues = Arrays.copyOf(mArrayValues, ADDITION);
            index = Arrays.copyOf(index, ADDITION);
            next = Arrays.copyOf(next, ADDITION);
        }
        index[availableIndexes] = variable.id;
        mArrayValues[availableIndexes] = value;
        if (previous != -1) {
            next[availableIndexes] = next[previous];
            next[previous] = availableIndexes;
        } else {
            next[availableIndexes] = head;
            head = availableIndexes;
        }
        variable.usageInRowCount++;
        variable.addToRow(row);
        currentSize++;
        if (!full) {
            tail++;
        }
        // Unlike add, put also sets full as soon as every slot holds a node.
        if (currentSize >= index.length) {
            full = true;
        }
        if (tail >= index.length) {
            full = true;
            tail = index.length - 1;
        }
    }

    /**
     * Remove a variable from the system.
     *
     * @param v the variable to remove from the system
     * @return the value removed in the system representing the value of the variable
     */
    public final float remove(SolverVariable v, boolean removeFromDefinition) {
        int current = head;
        if (current == -1) {
            return 0;
        }
        int previous = -1;
        for (int i = 0; current != -1 && i < currentSize; i++) {
            int idx = index[current];
            if (idx == v.id) {
                if (current == head) {
                    head = next[current];
                } else {
                    next[previous] = next[current];
                }
                if (removeFromDefinition) {
                    v.removeFromRow(this.row);
                }
                v.usageInRowCount--;
                currentSize--;
                // Marking the slot -1 lets the slot search in add and put find it again; when
                // full, tail also points at it.
                index[current] = -1;
                if (full) {
                    tail = current;
                }
                return mArrayValues[current];
            }
            // Unlike add, previous here is always the node just before current, as unlinking
            // needs.
            previous = current;
            current = next[current];
        }
        return 0;
    }

    /**
     * Replaces this row's term for definition.variable with that row's terms scaled by its
     * coefficient. Example: this row holds 2·x and the definition says x = c + 3·y - z, so 6·y and
     * -2·z are added, merging with any y or z terms, and 2 is returned so the caller can scale c.
     * Each getVariable and getValue call walks the list, so the loop's cost grows with the square
     * of the definition's size.
     */
    public final float substituteRow(ArrayRow definition, boolean removeFromDefinition) {
        float value = getValue(definition.variable);
        remove(definition.variable, removeFromDefinition);
        ArrayLinkedVariables arrayRow = definition.linked;
        int arraySize = arrayRow.getSize();
        for (int j = 0; j < arraySize; j++) {
            SolverVariable variable = arrayRow.getVariable(j);
            add(variable, arrayRow.getValue(variable) * value, removeFromDefinition);
        }
        return value;
    }

    @Override
    public final String toString() {
        // Produces " -> value : variable" for each node in list order.
        String str = "";
        int current = head;
        for (int i = 0; current != -1 && i < currentSize; i++) {
            str += " -> ";
            str += mArrayValues[current] + " : ";
            str += ((SolverVariable[]) system.store)[index[current]];
            current = next[current];
        }
        return str;
    }

}
