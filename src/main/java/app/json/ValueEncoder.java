/*
 * Writes a bare value, with no field name, through a g context by casting the object to String or
 * Boolean according to its kind.
 */
package app.json;

import c4.f_2;
import c4.g;

import java.io.IOException;

public final class ValueEncoder implements f_2 {

    public final int kind;

    public ValueEncoder(int kind) {
        this.kind = kind;
    }

    // kind 0 writes strings, every other kind writes booleans
    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                ((g) obj2).b((String) obj);
                return;
            default:
                ((g) obj2).c(((Boolean) obj).booleanValue());
                return;
        }
    }
}
