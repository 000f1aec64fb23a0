/*
 * Immutable pair of two strings with no behaviour beyond holding them.
 */
package account.profile;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
