/*
 * Encodes one object into an e_2 context according to kind. Kind 1 casts the object to Map.Entry
 * and passes its key and value to e under the descriptors f_2.g and f_2.h. Kind 0 and any other
 * kind throw b_2 naming the object's canonical class.
 */
package app.json;

import c4.b_2;
import c4.d_2;
import c4.e_2;

import f4.f_2;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements d_2 {

    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    // kind 1 writes a map entry as key and value fields; every other kind rejects the object
    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                throw new b_2("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                // An object that is not a Map.Entry throws ClassCastException here.
                Map.Entry entry = (Map.Entry) obj;
                e_2 objectEncoderContext = (e_2) obj2;
                objectEncoderContext.e(f_2.g, entry.getKey());
                objectEncoderContext.e(f_2.h, entry.getValue());
                return;
            default:
                throw new b_2("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
