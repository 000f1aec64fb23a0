/*
 * Declares no members; the shown code casts its host to TouchAndHoldActivity before use.
 */
package app.touchcontrols;

public interface OptionHost {
}
