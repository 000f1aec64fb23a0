/*
 * Converts java.sql.Date values to and from JSON strings with one shared SimpleDateFormat, and
 * writes JSON null for a null date. The static factory returns a new adapter only when the
 * requested raw type is exactly java.sql.Date, and null for any other type, subclasses included.
 * read and write both lock on the adapter instance around the shared format, because
 * SimpleDateFormat keeps mutable state and is not thread-safe.
 */
package com.google.gson.internal.sql;

import app.text.StringBuilders;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.m_2;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

final class SqlDateTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory b = new TypeAdapterFactory() {
        @Override // com.google.gson.TypeAdapterFactory
        public final TypeAdapter create(Gson gson, TypeToken typeToken) {
            if (typeToken.rawType == Date.class) {
                return new SqlDateTypeAdapter();
            }
            return null;
        }
    };
    /**
     * The pattern uses the JVM default locale, so "MMM" month names vary by locale: in an English
     * locale, 5 January 2020 formats as "Jan 5, 2020", and parsing expects the same form.
     */
    public final SimpleDateFormat a = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateTypeAdapter() {
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader in) {
        java.util.Date date;
        Date sqlDate;
        // 9 is the null token
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        try {
            synchronized (this) {
                date = this.a.parse(s);
            }
            // The parser returns a plain java.util.Date, so it is rewrapped through its epoch
            // milliseconds.
            sqlDate = new Date(date.getTime());
            return sqlDate;
        } catch (ParseException e) {
            // The error message carries the rejected text and the reader's current path, and the
            // ParseException is kept as the cause.
            throw new m_2(6, StringBuilders.of("Failed parsing '", s, "' as SQL Date; at path ").append(in.getPath(true)).toString(), e);
        }
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter out, Object value) {
        String format;
        Date date = (Date) value;
        if (date == null) {
            out.nullValue();
            return;
        }
        synchronized (this) {
            format = this.a.format(date);
        }
        out.value(format);
    }
}
