/*
 * Plain mutable pair of a char and a long, with no behaviour.
 */
package app.command.message;

public final class CharLongHolder {
    public char name;
    public long value;
}
