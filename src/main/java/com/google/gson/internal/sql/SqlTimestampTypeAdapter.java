/*
 * Serializes java.sql.Timestamp by handing it to whatever adapter the Gson instance holds for
 * java.util.Date, so timestamps use that adapter's format and null handling. The factory matches
 * only the exact raw type Timestamp and looks up the delegate once, when the adapter is created.
 */
package com.google.gson.internal.sql;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.sql.Timestamp;
import java.util.Date;

class SqlTimestampTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory b = new TypeAdapterFactory() {
        @Override // com.google.gson.TypeAdapterFactory
        public final TypeAdapter create(Gson gson, TypeToken typeToken) {
            if (typeToken.rawType == Timestamp.class) {
                return new SqlTimestampTypeAdapter(gson.getAdapter(new TypeToken<>(Date.class)));
            }
            return null;
        }
    };
    public final TypeAdapter a;

    public SqlTimestampTypeAdapter(TypeAdapter typeAdapter) {
        this.a = typeAdapter;
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader in) {
        Timestamp timestamp;
        // When the delegate reads a JSON null it returns null, and that null is passed on as a
        // null Timestamp.
        java.util.Date date = (java.util.Date) this.a.read(in);
        if (date != null) {
            // Rewrapping through getTime keeps milliseconds only, so the new Timestamp's nanos are
            // just the millisecond part.
            timestamp = new Timestamp(date.getTime());
        } else {
            timestamp = null;
        }
        return timestamp;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter out, Object value) {
        // A Timestamp is a java.util.Date, so it goes to the delegate unchanged, and the delegate
        // also decides how null is written.
        this.a.write(out, (Timestamp) value);
    }
}
