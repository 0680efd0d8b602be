/*
 * Stores favourite job listings in a local SQLite database file, in one table of fifteen columns.
 * The open helper creates the table on first open. insertData writes one row and reports the
 * outcome in a short toast, readAllData returns a cursor over every row, and deleteOneRow removes
 * the rows with a given id. The Context given to the constructor goes to the superclass and is
 * kept for the toasts.
 */
package com.ixrotia.jobapp.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

public class DBHelper1 extends SQLiteOpenHelper {
    /**
     * This name is passed to the superclass together with version 1, so onUpgrade runs only after
     * that number is raised in the constructor.
     */
    private static String DB_NAME = "jobsF.db";
    private static String TABLE_NAME = "favourites";

    /**
     * onCreate and insertData both build their SQL and keys from these constants, so a rename
     * affects new databases only. A database already on the device keeps its old columns, because
     * onCreate does not run again.
     */
    private static String COL_0 = "id";
    private static String COL_1 = "title";
    private static String COL_2 = "status";
    private static String COL_3 = "category";
    private static String COL_4 = "company";
    private static String COL_5 = "contact";
    private static String COL_6 = "email";
    private static String COL_7 = "district";
    private static String COL_8 = "publish_date";
    private static String COL_9 = "deadline";
    private static String COL_10 = "image_path";
    private static String COL_11 = "logo";
    private static String COL_12 = "sector";
    private static String COL_13 = "appearance";
    private static String COL_14 = "fav";

    private SQLiteDatabase db;
    private Context context;

    public DBHelper1(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite accepts int(11) and varchar(n) but does not enforce the lengths. The int type
        // gives id integer affinity, so an id such as "42" is stored as the number 42. Putting
        // null into a NOT NULL column makes insert return -1, while contact, email, logo and fav
        // may be null.
        String createQuery = "CREATE TABLE " + TABLE_NAME +
                " (" + COL_0 + " int(11) NOT NULL," +
                COL_1 + " varchar(255) NOT NULL, " +
                COL_2 + " varchar(255) NOT NULL, " +
                COL_3 + " varchar(255) NOT NULL, " +
                COL_4 + " varchar(2500) NOT NULL, " +
                COL_5 + " varchar(250) DEFAULT NULL, " +
                COL_6 + " varchar(250) DEFAULT NULL, " +
                COL_7 + " varchar(250) NOT NULL, " +
                COL_8 + " varchar(250) NOT NULL, " +
                COL_9 + " varchar(250) NOT NULL, " +
                COL_10 + " varchar(250) NOT NULL, " +
                COL_11 + " varchar(250) DEFAULT NULL, " +
                COL_12 + " varchar(250) NOT NULL, " +
                COL_13 + " varchar(250) NOT NULL, " +
                COL_14 + " varchar(250) DEFAULT NULL" + ")";
        db.execSQL(createQuery);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }

    public void insertData(String id, String title, String status, String category, String company, String contactNum, String email,  String district,String publish_date,String deadline,String image_path,String logo,String sector,String appearance,String fav) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_0, id);
        cv.put(COL_1, title);
        cv.put(COL_2, status);
        cv.put(COL_3, category);
        cv.put(COL_4, company);
        cv.put(COL_5, contactNum);
        cv.put(COL_6, email);
        cv.put(COL_7, district);
        cv.put(COL_8, publish_date);
        cv.put(COL_9, deadline);
        cv.put(COL_10, image_path);
        cv.put(COL_11, logo);
        cv.put(COL_12, sector);
        cv.put(COL_13, appearance);
        cv.put(COL_14, fav);

        // insert returns the new rowid, or -1 when a constraint or other error stops it, so the
        // value logged on failure is always -1.
        long result = db.insert(TABLE_NAME, null, cv);
        if (result == -1) {
            Log.e("Database Insert Error", "Failed to insert data: " + String.valueOf(result));
            Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Added favourite Successfully!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns null when opening the database throws, after showing the exception text in a toast.
     * Otherwise the caller owns the cursor and must close it, and the cursor is empty when nothing
     * is saved.
     */
    public Cursor readAllData() {
        Cursor cursor = null;
        try {
            String query = "SELECT * FROM " + TABLE_NAME;
            SQLiteDatabase db = this.getReadableDatabase();
            if (db != null) {
                cursor = db.rawQuery(query, null);
            }
        } catch (Exception e) {
            Toast.makeText(context, String.valueOf(e), Toast.LENGTH_SHORT).show();
        }
        return cursor;
    }

    public void deleteOneRow(String id) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // The id is bound rather than concatenated, and the integer affinity on id still lets
            // the text "42" match the stored 42. execSQL gives no row count, so the success toast
            // shows even when no row matched, and every row sharing the id is deleted.
            db.execSQL("DELETE FROM " + TABLE_NAME + " WHERE " + COL_0 + " = ?", new Object[]{String.valueOf(id)});
            Toast.makeText(context, "Delete favourite Successfully!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();
        }
    }

}
