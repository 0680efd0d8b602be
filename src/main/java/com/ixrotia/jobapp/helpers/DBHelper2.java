/*
 * Stores images as JPEG blobs in a separate SQLite database, keyed by an id. insertData and
 * updateData both compress the Bitmap into the shared byte fields before writing. insertData then
 * adds a row, and updateData replaces the blob of the rows whose id matches. readAllData returns a
 * cursor over the rows for one id, and failures surface only as a short "Failed" toast.
 */
package com.ixrotia.jobapp.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

public class DBHelper2 extends SQLiteOpenHelper {
    private static String DB_NAME = "jobsP.db";
    private static String TABLE_NAME = "pictures";

    private static String COL_0 = "id";
    private static String COL_1 = "image";

    private SQLiteDatabase db;
    private Context context;

    public DBHelper2(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id carries no unique constraint, so inserting the same id twice stores two rows.
        // readAllData then returns both, and updateData rewrites both.
        String createQuery = "CREATE TABLE " + TABLE_NAME +
                " (" + COL_0 + " int(11) NOT NULL," +
                COL_1 + " BLOB NOT NULL )";
        db.execSQL(createQuery);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }

    /**
     * Scratch state that every insertData or updateData call overwrites; after a call it holds the
     * JPEG bytes of the last image.
     */
    ByteArrayOutputStream byteArrayOutputStream ;
    byte[] imageInByte;

    public void insertData(String id, Bitmap image) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG keeps no alpha channel, so transparent pixels are not preserved, and 100 is the
        // highest quality setting. A null image throws NullPointerException before any row is
        // written.
        image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        imageInByte = byteArrayOutputStream.toByteArray();
        cv.put(COL_0, id);
        cv.put(COL_1, imageInByte);

        long result = db.insert(TABLE_NAME, null, cv);
        if (result == -1) {
            Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The caller must close the returned cursor, which is empty when no row has the id.
     */
    public Cursor readAllData(String id) {
        String query = "SELECT * FROM " + TABLE_NAME +" WHERE "+ COL_0+" = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        if (db != null) {
            cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        }
        return cursor;
    }

    public long updateData(String id, Bitmap image) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        byteArrayOutputStream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        imageInByte = byteArrayOutputStream.toByteArray();
        cv.put(COL_1, imageInByte);

        // update returns the number of rows changed, zero when the id is missing.
        long result = db.update(TABLE_NAME,cv, "id=?", new String[]{id});
        if (result <= 0) {
            Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();
        }
        return result;
    }

}
