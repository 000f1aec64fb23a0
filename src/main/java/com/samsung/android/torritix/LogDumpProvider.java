/*
 * Content provider used as a dump hook. When the system asks it to dump, it starts a LogDumpTask
 * bound to this provider and then lets the base class write its own dump output. Every data-access
 * method is a no-op returning null or zero.
 */
package com.samsung.android.torritix;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import dump.LogDumpTask;

public final class LogDumpProvider extends ContentProvider {

    @Override
    public final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        // The task receives only this provider. The descriptor, writer and arguments go only to
        // the base dump, which runs after the task is started.
        new LogDumpTask(this).start();

        super.dump(fd, writer, args);
    }

    @Override // android.content.ContentProvider
    public final boolean onCreate() {
        return false;
    }

    @Override // android.content.ContentProvider
    public final Cursor query(Uri uri, String[] projection, String str, String[] sArgs, String sortOrder) {
        return null;
    }

    @Override // android.content.ContentProvider
    public final int delete(Uri uri, String s, String[] args) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public final int update(Uri uri, ContentValues values, String selection, String[]args) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public final String getType(Uri uri) {
        return null;
    }

    @Override // android.content.ContentProvider
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }
}
