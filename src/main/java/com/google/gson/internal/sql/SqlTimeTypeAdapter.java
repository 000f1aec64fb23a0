/*
 * Converts java.sql.Time values to and from JSON strings with one shared SimpleDateFormat, and
 * writes JSON null for a null time. The static factory returns a new adapter only for the exact
 * raw type java.sql.Time, and null otherwise. Parsing and formatting are synchronized on the
 * adapter instance because SimpleDateFormat keeps mutable state.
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

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class SqlTimeTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory b = new TypeAdapterFactory() {
        @Override // com.google.gson.TypeAdapterFactory
        public final TypeAdapter create(Gson gson, TypeToken typeToken) {
            if (typeToken.rawType == Time.class) {
                return new SqlTimeTypeAdapter();
            }
            return null;
        }
    };
    /**
     * "hh" is a 12-hour field, so the "a" marker alone separates morning from afternoon: 13:05:09
     * formats as "01:05:09 PM" in an English locale. The pattern has no date fields, so a parsed
     * value lands on the formatter's default date.
     */
    public final SimpleDateFormat a = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeTypeAdapter() {
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader in) {
        Time sqlTime;
        // 9 is the null token
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        try {
            synchronized (this) {
                java.util.Date date = this.a.parse(s);
                // Unlike the date adapter, the Time is built inside the lock, but it only reads
                // the already parsed value.
                sqlTime = new Time(date.getTime());
            }
            return sqlTime;
        } catch (ParseException e) {
            // The failing text and the reader path go into the message, with the ParseException as
            // the cause.
            throw new m_2(6, StringBuilders.of("Failed parsing '", s, "' as SQL Time; at path ").append(in.getPath(true)).toString(), e);
        }
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter out, Object value) {
        String format;
        Time time = (Time) value;
        if (time == null) {
            out.nullValue();
            return;
        }
        synchronized (this) {
            format = this.a.format(time);
        }
        out.value(format);
    }
}
