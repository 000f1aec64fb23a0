/*
 * Predicate over an int index; accept returns true for indexes it admits.
 */
package ui.view;

public interface SelectionFilter {
    boolean accept(int index);
}
