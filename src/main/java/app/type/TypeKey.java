/*
 * Hashable key for a reflection Type. The constructor canonicalizes the type once with Gson's
 * helpers and caches its raw class and hash code. equals and toString then delegate to Gson's type
 * comparison and formatting.
 */
package app.type;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

public class TypeKey<T> {
    public final int hash;
    public final Type type;
    public final Class rawType;

    public TypeKey(Type type) {
        // Calling getClass throws NullPointerException for a null type before any other work is
        // done.
        type.getClass();
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeKey && $Gson$Types.equals(this.type, ((TypeKey) o).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
