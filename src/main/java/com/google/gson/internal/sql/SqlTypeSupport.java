/*
 * Checks once, at class load, whether java.sql.Date can be loaded, then fills the static type and
 * factory fields from that result; static blocks run in source order, so the flag is set before
 * the second block reads it.
 */
package com.google.gson.internal.sql;

import com.google.gson.TypeAdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;

// Holds the java.sql date and time support; every field is null when java.sql is missing.
public abstract class SqlTypeSupport {

  public static final boolean sqlAvailable;

  static {
    boolean isAvailable;

    try {
      // Throws ClassNotFoundException when the class cannot be found, which leaves the flag false.
      Class.forName("java.sql.Date");
      isAvailable = true;
    } catch (ClassNotFoundException notFound) {
      isAvailable = false;
    }

    sqlAvailable = isAvailable;
  }

  public static SqlType dateType;

  public static SqlType timestampType;

  public static TypeAdapterFactory dateFactory;

  public static TypeAdapterFactory timeFactory;

  public static TypeAdapterFactory timestampFactory;

  static {
    if (sqlAvailable) {
      dateType = new SqlType(0, Date.class);
      timestampType = new SqlType(1, Timestamp.class);

      dateFactory = SqlDateTypeAdapter.b;
      timeFactory = SqlTimeTypeAdapter.b;
      timestampFactory = SqlTimestampTypeAdapter.b;
    } else {
      // Static fields already default to null, so these assignments only make that state explicit.
      dateFactory = null;
      timeFactory = null;
      timestampFactory = null;

      dateType = null;
      timestampType = null;
    }
  }
}
