/*
 * Checks once, at class load, whether java.sql.Date can be loaded, and stores the answer in a.
 * When it can, the other static fields hold this package's Date, Time and Timestamp factories and
 * two a_2 objects built with Date and Timestamp. When it cannot, every one of those fields is
 * null, so callers must test a before using them.
 */
package com.google.gson.internal.sql;

import com.google.gson.TypeAdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class b_2 {
    public static final boolean a;
    public static a_2 b = null;
    public static TypeAdapterFactory d = null;
    public static a_2 c = null;
    public static TypeAdapterFactory e = null;
    public static TypeAdapterFactory f = null;

    static {
        // Checks whether the java.sql classes are present
        boolean available = false;
        try {
            // If the class cannot be loaded, Class.forName throws and available stays false.
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException unused) {
        }
        a = available;
        if (available) {
            b = new a_2(0, Date.class);
            c = new a_2(1, Timestamp.class);
            d = SqlDateTypeAdapter.b;
            e = SqlTimeTypeAdapter.b;
            f = SqlTimestampTypeAdapter.b;
        } else {
            b = null;
            c = null;
            d = null;
            e = null;
            f = null;
        }
    }
}
