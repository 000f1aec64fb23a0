/*
 * Keeps two class-to-encoder maps, one for object encoders and one for value encoders, and keeps
 * them disjoint: adding a class to one removes it from the other. String, Boolean and Date start
 * as value encoders. The fallback is the kind-0 MapEntryEncoder, which throws for any type.
 */
package app.json;

import c4.d_2;

import app.common.a_2;

import app.json.c;

import java.util.Date;
import java.util.HashMap;

public final class EncoderRegistry implements a_2 {
    public static final MapEntryEncoder FALLBACK_ENCODER = new MapEntryEncoder(0);
    public static final ValueEncoder STRING_ENCODER = new ValueEncoder(0);
    public static final ValueEncoder BOOLEAN_ENCODER = new ValueEncoder(1);
    public static final c DATE_ENCODER = new c();
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final MapEntryEncoder fallbackEncoder = EncoderRegistry.FALLBACK_ENCODER;
    public boolean ignoreNullValues = false;

    public EncoderRegistry() {
        this.valueEncoders.put(String.class, STRING_ENCODER);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, BOOLEAN_ENCODER);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, DATE_ENCODER);
        this.objectEncoders.remove(Date.class);
    }

    /**
     * Returns this so registrations can be chained; a later call for the same class replaces the
     * earlier encoder.
     */
    public final a_2 registerEncoder(Class cls, d_2 encoder) {
        this.objectEncoders.put(cls, encoder);
        this.valueEncoders.remove(cls);
        return this;
    }
}
