package com.ixrotia.jobapp.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.model.Category;
import com.ixrotia.jobapp.model.Favourite;
import com.ixrotia.jobapp.model.Job;
import com.ixrotia.jobapp.model.UserProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * SQLite helper for the local copy of the web service's data: the jobs, the user's favourites and,
 * for employers, every user's categories and profile. The job readers return every column of the
 * jobs table, in DBHelper1's column order, which the screens read by position.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static String DB_NAME = "jobs.db";
    private static String TABLE_JOBS = "jobs";
    private static String TEXT_MATCH = "(title LIKE '%' || ? || '%' OR company LIKE '%' || ? || '%')";

    private Context context;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_JOBS + " (id int(11) NOT NULL, title varchar(255), status varchar(255), " +
                "category varchar(255), company varchar(2500), contact varchar(250), email varchar(250), " +
                "district varchar(250), publish_date varchar(250), deadline varchar(250), image_path varchar(250), " +
                "logo varchar(250), sector varchar(250), appearance varchar(250), fav varchar(250))");
        db.execSQL("CREATE TABLE favourites (job_id int(11) NOT NULL)");
        db.execSQL("CREATE TABLE user_categories (user_google_id varchar(250), category varchar(250))");
        db.execSQL("CREATE TABLE user_profiles (user_id int(11), user_google_id varchar(250), user_name varchar(250), " +
                "user_image_path varchar(250), user_cv varchar(250), is_visible int(1))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : new String[]{TABLE_JOBS, "favourites", "user_categories", "user_profiles"}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    public void emptyTable(String table) {
        getWritableDatabase().execSQL("DELETE FROM " + table);
    }

    public void addDataJob(Job job) {
        ContentValues cv = new ContentValues();
        cv.put("id", job.getId());
        cv.put("title", job.getTitle());
        cv.put("status", job.getStatus());
        cv.put("category", job.getCategory());
        cv.put("company", job.getDescription());
        cv.put("contact", job.getContact());
        cv.put("email", job.getEmail());
        cv.put("district", job.getDistrict());
        cv.put("publish_date", job.getPublish_date());
        cv.put("deadline", job.getDeadline());
        cv.put("image_path", job.getImage_path());
        cv.put("logo", job.getLogo());
        cv.put("sector", job.getSector());
        cv.put("appearance", job.getAppearance());
        getWritableDatabase().insert(TABLE_JOBS, null, cv);
    }

    public void removeDataJob(int id) {
        getWritableDatabase().delete(TABLE_JOBS, "id = ?", new String[]{String.valueOf(id)});
    }

    public void addDataFav(Favourite favourite) {
        ContentValues cv = new ContentValues();
        cv.put("job_id", favourite.getJobId());
        getWritableDatabase().insert("favourites", null, cv);
    }

    public Cursor getDataFav() {
        return getReadableDatabase().rawQuery("SELECT * FROM favourites", null);
    }

    public void addDataUserCategory(Category category) {
        ContentValues cv = new ContentValues();
        cv.put("user_google_id", category.getGoogleId());
        cv.put("category", category.getCategory());
        getWritableDatabase().insert("user_categories", null, cv);
    }

    public List<Category> getDataUserCategory() {
        List<Category> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT user_google_id, category FROM user_categories", null)) {
            while (cursor.moveToNext()) list.add(new Category(cursor.getString(0), cursor.getString(1)));
        }
        return list;
    }

    public void addDataUserProfile(UserProfile profile) {
        ContentValues cv = new ContentValues();
        cv.put("user_id", profile.getId());
        cv.put("user_google_id", profile.getGoogleId());
        cv.put("user_name", profile.getName());
        cv.put("user_image_path", profile.getImage_path());
        cv.put("user_cv", profile.getCvUrl());
        cv.put("is_visible", profile.getVisible());
        getWritableDatabase().insert("user_profiles", null, cv);
    }

    public List<UserProfile> getUserProfiles() {
        List<UserProfile> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT user_id, user_google_id, user_name, user_image_path, user_cv, is_visible FROM user_profiles", null)) {
            while (cursor.moveToNext()) {
                list.add(new UserProfile(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getInt(5)));
            }
        }
        return list;
    }

    private Cursor jobs(String where, String... args) {
        return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_JOBS + (where == null ? "" : " WHERE " + where), args);
    }

    /** The district as the app posts it: entry i of districts_sl. */
    private String district(int i) {
        return context.getResources().getStringArray(R.array.districts_sl)[i];
    }

    /** The government sector as the app posts it: entry 1 of sectors_sl. */
    private String government() {
        return context.getResources().getStringArray(R.array.sectors_sl)[1];
    }

    private Cursor inCategory(String... names) {
        String marks = String.join(", ", Collections.nCopies(names.length, "?"));
        return jobs("category IN (" + marks + ")", names);
    }

    private Cursor inDistrict(int i) {
        return jobs("district = ?", district(i));
    }

    private Cursor inDistrict(int i, String s) {
        return jobs("district = ? AND " + TEXT_MATCH, district(i), s, s);
    }

    private Cursor governmentInDistrict(int i) {
        return jobs("sector = ? AND district = ?", government(), district(i));
    }

    private Cursor governmentInDistrict(int i, String s) {
        return jobs("sector = ? AND district = ? AND " + TEXT_MATCH, government(), district(i), s, s);
    }

    public Cursor readAllData() {
        return jobs(null);
    }

    public Cursor readAllData1() {
        return jobs("sector = ?", government());
    }

    public Cursor readAllData36(String s) {
        return jobs(TEXT_MATCH, s, s);
    }

    public Cursor readAllData37(String id) {
        return jobs("id = ?", id);
    }

    public Cursor readAllData88(String s) {
        return jobs("sector = ? AND " + TEXT_MATCH, government(), s, s);
    }

    // Jobs of one category: the category's own name and the names JobsByCategoryActivity.isInclude files under it.
    public Cursor readAllData2() { return inCategory("Accounting", "Auditing", "Finance"); }
    public Cursor readAllData3() { return inCategory("Banking"); }
    public Cursor readAllData4() { return inCategory("IT", "Networking", "Software", "Graphics", "QA", "DB", "IT-WEB"); }
    public Cursor readAllData5() { return inCategory("Marketing", "Sales", "Branding", "Merchandising"); }
    public Cursor readAllData6() { return inCategory("Management", "HR"); }
    public Cursor readAllData7() { return inCategory("Logistics", "Logistics Ops", "Warehouse & Stores", "Transport"); }
    public Cursor readAllData8() { return inCategory("Tourism", "Travel", "Hotel"); }
    public Cursor readAllData9() { return inCategory("Garment & Apparel Manufacturing"); }
    public Cursor readAllData10() { return inCategory("Other", "Education", "Training", "Secretary", "Receptionist", "Office", "Wharf", "Insurance", "PM", "Mech/Auto/Civil Engineering & Constructor"); }

    // All jobs of one district, in the order of HomeFragment's branches (districts_sl entries 1 to 25).
    public Cursor readAllData11() { return inDistrict(1); }
    public Cursor readAllData12() { return inDistrict(2); }
    public Cursor readAllData13() { return inDistrict(3); }
    public Cursor readAllData14() { return inDistrict(4); }
    public Cursor readAllData15() { return inDistrict(5); }
    public Cursor readAllData16() { return inDistrict(6); }
    public Cursor readAllData17() { return inDistrict(7); }
    public Cursor readAllData18() { return inDistrict(8); }
    public Cursor readAllData19() { return inDistrict(9); }
    public Cursor readAllData20() { return inDistrict(10); }
    public Cursor readAllData21() { return inDistrict(11); }
    public Cursor readAllData22() { return inDistrict(12); }
    public Cursor readAllData23() { return inDistrict(13); }
    public Cursor readAllData24() { return inDistrict(14); }
    public Cursor readAllData25() { return inDistrict(15); }
    public Cursor readAllData26() { return inDistrict(16); }
    public Cursor readAllData27() { return inDistrict(17); }
    public Cursor readAllData28() { return inDistrict(18); }
    public Cursor readAllData29() { return inDistrict(19); }
    public Cursor readAllData30() { return inDistrict(20); }
    public Cursor readAllData31() { return inDistrict(21); }
    public Cursor readAllData32() { return inDistrict(22); }
    public Cursor readAllData33() { return inDistrict(23); }
    public Cursor readAllData34() { return inDistrict(24); }
    public Cursor readAllData35() { return inDistrict(25); }

    // District and text: the even readers from 38 to 86, in the same district order.
    public Cursor readAllData38(String s) { return inDistrict(1, s); }
    public Cursor readAllData40(String s) { return inDistrict(2, s); }
    public Cursor readAllData42(String s) { return inDistrict(3, s); }
    public Cursor readAllData44(String s) { return inDistrict(4, s); }
    public Cursor readAllData46(String s) { return inDistrict(5, s); }
    public Cursor readAllData48(String s) { return inDistrict(6, s); }
    public Cursor readAllData50(String s) { return inDistrict(7, s); }
    public Cursor readAllData52(String s) { return inDistrict(8, s); }
    public Cursor readAllData54(String s) { return inDistrict(9, s); }
    public Cursor readAllData56(String s) { return inDistrict(10, s); }
    public Cursor readAllData58(String s) { return inDistrict(11, s); }
    public Cursor readAllData60(String s) { return inDistrict(12, s); }
    public Cursor readAllData62(String s) { return inDistrict(13, s); }
    public Cursor readAllData64(String s) { return inDistrict(14, s); }
    public Cursor readAllData66(String s) { return inDistrict(15, s); }
    public Cursor readAllData68(String s) { return inDistrict(16, s); }
    public Cursor readAllData70(String s) { return inDistrict(17, s); }
    public Cursor readAllData72(String s) { return inDistrict(18, s); }
    public Cursor readAllData74(String s) { return inDistrict(19, s); }
    public Cursor readAllData76(String s) { return inDistrict(20, s); }
    public Cursor readAllData78(String s) { return inDistrict(21, s); }
    public Cursor readAllData80(String s) { return inDistrict(22, s); }
    public Cursor readAllData82(String s) { return inDistrict(23, s); }
    public Cursor readAllData84(String s) { return inDistrict(24, s); }
    public Cursor readAllData86(String s) { return inDistrict(25, s); }

    // Government jobs of one district and text: the odd readers from 39 to 87, in the same district order.
    public Cursor readAllData39(String s) { return governmentInDistrict(1, s); }
    public Cursor readAllData41(String s) { return governmentInDistrict(2, s); }
    public Cursor readAllData43(String s) { return governmentInDistrict(3, s); }
    public Cursor readAllData45(String s) { return governmentInDistrict(4, s); }
    public Cursor readAllData47(String s) { return governmentInDistrict(5, s); }
    public Cursor readAllData49(String s) { return governmentInDistrict(6, s); }
    public Cursor readAllData51(String s) { return governmentInDistrict(7, s); }
    public Cursor readAllData53(String s) { return governmentInDistrict(8, s); }
    public Cursor readAllData55(String s) { return governmentInDistrict(9, s); }
    public Cursor readAllData57(String s) { return governmentInDistrict(10, s); }
    public Cursor readAllData59(String s) { return governmentInDistrict(11, s); }
    public Cursor readAllData61(String s) { return governmentInDistrict(12, s); }
    public Cursor readAllData63(String s) { return governmentInDistrict(13, s); }
    public Cursor readAllData65(String s) { return governmentInDistrict(14, s); }
    public Cursor readAllData67(String s) { return governmentInDistrict(15, s); }
    public Cursor readAllData69(String s) { return governmentInDistrict(16, s); }
    public Cursor readAllData71(String s) { return governmentInDistrict(17, s); }
    public Cursor readAllData73(String s) { return governmentInDistrict(18, s); }
    public Cursor readAllData75(String s) { return governmentInDistrict(19, s); }
    public Cursor readAllData77(String s) { return governmentInDistrict(20, s); }
    public Cursor readAllData79(String s) { return governmentInDistrict(21, s); }
    public Cursor readAllData81(String s) { return governmentInDistrict(22, s); }
    public Cursor readAllData83(String s) { return governmentInDistrict(23, s); }
    public Cursor readAllData85(String s) { return governmentInDistrict(24, s); }
    public Cursor readAllData87(String s) { return governmentInDistrict(25, s); }

    // Government jobs of one district, as GovernmentFragment's branches pair them: 89 to 111, with 112 for
    // the 11th district and 113 for the 21st.
    public Cursor readAllData89() { return governmentInDistrict(1); }
    public Cursor readAllData90() { return governmentInDistrict(2); }
    public Cursor readAllData91() { return governmentInDistrict(3); }
    public Cursor readAllData92() { return governmentInDistrict(4); }
    public Cursor readAllData93() { return governmentInDistrict(5); }
    public Cursor readAllData94() { return governmentInDistrict(6); }
    public Cursor readAllData95() { return governmentInDistrict(7); }
    public Cursor readAllData96() { return governmentInDistrict(8); }
    public Cursor readAllData97() { return governmentInDistrict(9); }
    public Cursor readAllData98() { return governmentInDistrict(10); }
    public Cursor readAllData99() { return governmentInDistrict(12); }
    public Cursor readAllData100() { return governmentInDistrict(13); }
    public Cursor readAllData101() { return governmentInDistrict(14); }
    public Cursor readAllData102() { return governmentInDistrict(15); }
    public Cursor readAllData103() { return governmentInDistrict(16); }
    public Cursor readAllData104() { return governmentInDistrict(17); }
    public Cursor readAllData105() { return governmentInDistrict(18); }
    public Cursor readAllData106() { return governmentInDistrict(19); }
    public Cursor readAllData107() { return governmentInDistrict(20); }
    public Cursor readAllData108() { return governmentInDistrict(22); }
    public Cursor readAllData109() { return governmentInDistrict(23); }
    public Cursor readAllData110() { return governmentInDistrict(24); }
    public Cursor readAllData111() { return governmentInDistrict(25); }
    public Cursor readAllData112() { return governmentInDistrict(11); }
    public Cursor readAllData113() { return governmentInDistrict(21); }
}
