/*
 * Writes Java values as JSON through an Android JsonWriter wrapped around the given writer.
 * writeValue picks a form by runtime type and recurses into arrays, collections and maps. Other
 * objects go to a class-keyed encoder, which calls back into this context through a, d and e to
 * emit named fields, or through b and c to emit bare values, so nested values reach writeField and
 * writeValue again. The encoder maps are used as given, and ignoreNullValues decides whether null
 * fields are written or dropped.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import c4.b_2;
import c4.c;
import c4.d_2;
import c4.e_2;
import c4.f_2;
import c4.g;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonEncoderContext implements e_2, g {

    public final JsonWriter jsonWriter;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final d_2 fallbackEncoder;
    public final boolean ignoreNullValues;
    public final boolean active = true;

    public JsonEncoderContext(BufferedWriter bufferedWriter, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(bufferedWriter);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public final e_2 a(c descriptor, int i) throws IOException {
        String str = descriptor.a;
        checkActive();
        JsonWriter writer = this.jsonWriter;
        writer.name(str);
        checkActive();
        writer.value((long) i);
        return this;
    }

    @Override
    public final g b(String str) throws IOException {
        checkActive();
        this.jsonWriter.value(str);
        return this;
    }

    @Override
    public final g c(boolean z) throws IOException {
        checkActive();
        this.jsonWriter.value(z);
        return this;
    }

    @Override
    public final e_2 d(c descriptor, long j) throws IOException {
        String str = descriptor.a;
        checkActive();
        JsonWriter writer = this.jsonWriter;
        writer.name(str);
        checkActive();
        writer.value(j);
        return this;
    }

    @Override
    public final e_2 e(c descriptor, Object obj) throws IOException {
        writeField(obj, descriptor.a);
        return this;
    }

    /**
     * With ignoreNullValues set, a null value drops the name as well, so a field that would be
     * "a": null is omitted entirely; otherwise the name is written followed by a JSON null.
     */
    public final JsonEncoderContext writeField(Object obj, String str) throws IOException {
        if (this.ignoreNullValues) {
            if (obj != null) {
                checkActive();
                this.jsonWriter.name(str);
                writeValue(obj);
            }
            return this;
        }
        checkActive();
        JsonWriter writer = this.jsonWriter;
        writer.name(str);
        if (obj == null) {
            writer.nullValue();
            return this;
        }
        writeValue(obj);
        return this;
    }

    public final void checkActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    /**
     * Branch order matters: null, Number, arrays, Collection and Map are tested before any encoder
     * lookup, so a class implementing Collection or Map always goes through those branches and a
     * registered encoder for it is never consulted.
     */
    public final JsonEncoderContext writeValue(Object obj) throws IOException {
        JsonWriter writer = this.jsonWriter;
        if (obj == null) {
            writer.nullValue();
            return this;
        } else if (obj instanceof Number) {
            writer.value((Number) obj);
            return this;
        } else if (obj.getClass().isArray()) {
            int i = 0;
            // byte[] is tested before beginArray, so it becomes one Base64 string instead of an
            // array of numbers.
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                checkActive();
                writer.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            writer.beginArray();
            // Primitive arrays are written element by element; int values are widened to long.
            if (obj instanceof int[]) {
                int[] ints = (int[]) obj;
                int length = ints.length;
                while (i < length) {
                    writer.value((long) ints[i]);
                    i++;
                }
            } else if (obj instanceof long[]) {
                long[] longs = (long[]) obj;
                int length = longs.length;
                while (i < length) {
                    long j = longs[i];
                    checkActive();
                    writer.value(j);
                    i++;
                }
            } else if (obj instanceof double[]) {
                double[] doubles = (double[]) obj;
                int length = doubles.length;
                while (i < length) {
                    writer.value(doubles[i]);
                    i++;
                }
            } else if (obj instanceof boolean[]) {
                boolean[] booleans = (boolean[]) obj;
                int length = booleans.length;
                while (i < length) {
                    writer.value(booleans[i]);
                    i++;
                }
            } else if (obj instanceof Number[]) {
                Number[] numbers = (Number[]) obj;
                int length = numbers.length;
                while (i < length) {
                    writeValue(numbers[i]);
                    i++;
                }
            } else {
                Object[] objects = (Object[]) obj;
                int length = objects.length;
                while (i < length) {
                    writeValue(objects[i]);
                    i++;
                }
            }
            writer.endArray();
            return this;
        } else if (obj instanceof Collection) {
            writer.beginArray();
            for (Object element : (Collection) obj) {
                writeValue(element);
            }
            writer.endArray();
            return this;
        } else if (obj instanceof Map) {
            writer.beginObject();
            // Each entry goes through writeField, so with ignoreNullValues set a null map value
            // drops its key.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                Object key = entry.getKey();
                try {
                    String name = (String) key;
                    writeField(entry.getValue(), name);
                } catch (ClassCastException ex) {
                    // A key that is not a String fails the cast and aborts encoding with b_2
                    // naming the key and its class; entries before it have already been written.
                    throw new b_2(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), ex);
                }
            }
            writer.endObject();
            return this;
        } else {
            // Lookup uses the exact runtime class, so an encoder registered for a superclass or
            // interface does not match subclasses; object encoders are checked before value
            // encoders.
            d_2 objectEncoder = (d_2) this.objectEncoders.get(obj.getClass());
            if (objectEncoder != null) {
                // The object braces are written here around the encoder's call, while a value
                // encoder below writes its value with no braces.
                writer.beginObject();
                objectEncoder.a(obj, this);
                writer.endObject();
                return this;
            }
            f_2 valueEncoder = (f_2) this.valueEncoders.get(obj.getClass());
            if (valueEncoder != null) {
                valueEncoder.a(obj, this);
                return this;
            } else if (obj instanceof Enum) {
                String name = ((Enum) obj).name();
                checkActive();
                writer.value(name);
                return this;
            } else {
                // Anything left goes to fallbackEncoder inside an object; the kind-0
                // MapEntryEncoder throws b_2 naming the type after beginObject has already run.
                writer.beginObject();
                this.fallbackEncoder.a(obj, this);
                writer.endObject();
                return this;
            }
        }
    }
}
