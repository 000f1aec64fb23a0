/*
 * Holds an immutable key/value pair plus mutable prev/next links, which the owning map rewires.
 * Key and value should be non-null, because equals and hashCode dereference both.
 */
package app.cache.linkedmap;

import java.util.Map;

/**
 * Содержит запись map entry
 */
public final class LinkedEntry implements Map.Entry {

    public final Object key;
    public final Object value;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Object objKey, Object objValue) {
        this.key = objKey;
        this.value = objValue;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        boolean rc = false;
        if (obj instanceof LinkedEntry) {
            LinkedEntry that = (LinkedEntry) obj;
            // Entries are equal by key and value only; their links are ignored.
            if (this.key.equals(that.key) && this.value.equals(that.value)) {
                rc = true;
            } else {
                rc = false;
            }
        }
        return rc;
    }

    public Object getKey() {
        return this.key;
    }

    public Object getValue() {
        return this.value;
    }

    public int hashCode() {
        // XORs the key and value hashes, so equal entries have equal hashes.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    public Object setValue(Object objValue) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    public String toString() {
        return this.key + "=" + this.value;
    }
}
