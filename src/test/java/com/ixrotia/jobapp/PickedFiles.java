/*
 * A content provider that answers content Uris for files a test writes into the app's files
 * directory. add registers the provider under its authority, writes the bytes, and returns a Uri
 * whose last segment is the file name. query reports that name as the display name and the file's
 * path as the data column, and getType picks the MIME type from the extension. The insert, delete
 * and update methods change nothing.
 */
package com.ixrotia.jobapp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Plays the phone's document and media pickers: content Uris for files that a test writes. */
public class PickedFiles extends ContentProvider {
    private static final String AUTHORITY = "com.ixrotia.jobapp.test.files";

    public static Uri add(Context context, String name, byte[] content) throws IOException {
        // The provider is set up on each add, so the returned Uri resolves without any separate
        // setup step in the test.
        Robolectric.setupContentProvider(PickedFiles.class, AUTHORITY);
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        // The name is appended as it is, so it must be a plain file name such as my_cv.pdf; query
        // reads it back with getLastPathSegment.
        return Uri.parse("content://" + AUTHORITY + "/" + name);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Exactly one row is returned, and any requested column other than display name and data
        // stays null; the projection must be non-null because its length sizes the row.
        MatrixCursor cursor = new MatrixCursor(projection);
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            if (projection[i].equals(OpenableColumns.DISPLAY_NAME)) row[i] = uri.getLastPathSegment();
            if (projection[i].equals(MediaStore.MediaColumns.DATA)) row[i] = new File(getContext().getFilesDir(), uri.getLastPathSegment()).getPath();
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Anything not ending in .pdf is reported as a PNG, so me.png and any other extension both
        // give image/png.
        return uri.getPath().endsWith(".pdf") ? "application/pdf" : "image/png";
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
