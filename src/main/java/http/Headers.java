/*
 * Pairs are stored flat: pair i keeps its name at 2i and its value at 2i+1, so index 1 reads slots
 * 2 and 3.
 */
package http;

/**
 * HTTP header fields in their order, names and values alternating.
 */
public final class Headers {
    private final String[] namesAndValues;

    public Headers(String... namesAndValues) {
        // An odd length would leave a name without a value.
        if (namesAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Expected alternating header names and values");
        }
        // The copy keeps later changes to the caller's array from reaching these headers.
        this.namesAndValues = namesAndValues.clone();
    }

    public int size() {
        return namesAndValues.length / 2;
    }

    public String name(int index) {
        return namesAndValues[index * 2];
    }

    public String value(int index) {
        return namesAndValues[index * 2 + 1];
    }
}
