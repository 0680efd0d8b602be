/*
 * Tests the local job database's readers against six jobs inserted before each test. fill gives
 * the jobs different categories, descriptions, districts and sectors, so each reader's result
 * shows which rows it matched. ids collects ids from column 0, checks the 15-column shape and
 * closes the cursor. The tests cover the category readers, the district, sector and text readers,
 * and removing and emptying rows.
 */
package com.ixrotia.jobapp.helpers;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.ixrotia.jobapp.model.Job;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
    private DBHelper db;

    /**
     * Only id, title, category, description, district and sector vary; every other field is the
     * same for all rows.
     */
    private void job(String id, String title, String category, String description, String district, String sector) {
        db.addDataJob(new Job(id, title, "Activated", category, description, "011", "a@b.example", district,
                "2026-12-01", "2027-01-01", "", "", sector, "පූර්ණ කාලීන"));
    }

    /** The ids of the rows, read from column 0, and checks the row carries all 15 columns. */
    private static List<String> ids(Cursor cursor) {
        List<String> ids = new ArrayList<>();
        while (cursor.moveToNext()) ids.add(cursor.getString(0));
        // The column check sits after the loop, so it also runs when the cursor has no rows.
        assertEquals(15, cursor.getColumnCount());
        cursor.close();
        return ids;
    }

    @Before
    public void fill() {
        db = new DBHelper(RuntimeEnvironment.getApplication());
        job("1", "Network Admin", "Networking", "Cisco routers", "කොළඹ", "රජයේ");
        job("2", "Tester", "QA", "Web testing", "ගාල්ල", "පෞද්ගලික");
        job("3", "Clerk", "Office", "Filing at the ministry", "කොළඹ", "රජයේ");
        job("4", "Developer", "IT", "Android apps", "කොළඹ", "පෞද්ගලික");
        job("5", "Teller", "Banking", "Branch counter", "නුවර", "රජයේ");
        job("6", "Tour guide", "Travel", "Cultural triangle tours", "\u0dca\u200d\u0dbb\u0dd2\u0d9a\u0dd4\u0dab\u0dcf\u0db8\u0dbd\u0dba", "පෞද්ගලික");
    }

    @Test
    public void categoryReadersTakeTheirSubcategories() {
        // Networking, QA and IT are all read by readAllData4, so one reader covers several
        // categories; readAllData6 matches none of the six jobs.
        assertEquals(List.of("1", "2", "4"), ids(db.readAllData4()));
        assertEquals(List.of("3"), ids(db.readAllData10()));
        assertEquals(List.of("5"), ids(db.readAllData3()));
        assertEquals(List.of("6"), ids(db.readAllData8()));
        assertEquals(List.of(), ids(db.readAllData6()));
    }

    @Test
    public void districtSectorAndTextReaders() {
        // Jobs 1, 3 and 4 share one district and job 5 has another, so readAllData15 and
        // readAllData112 pick by district. readAllData1 picks the three jobs of one sector, and
        // readAllData93 needs both that district and that sector.
        assertEquals(List.of("1", "3", "4"), ids(db.readAllData15()));
        assertEquals(List.of("6"), ids(db.readAllData34()));
        assertEquals(List.of("1", "3", "5"), ids(db.readAllData1()));
        assertEquals(List.of("1", "3"), ids(db.readAllData93()));
        assertEquals(List.of("5"), ids(db.readAllData112()));
        // Each text reader matches a fragment inside one field: the description for 47 and 36, and
        // the title for 46 and 88, so the fragment ler hits Clerk and Teller.
        assertEquals(List.of("3"), ids(db.readAllData47("ministry")));
        assertEquals(List.of("4"), ids(db.readAllData46("Developer")));
        assertEquals(List.of("1"), ids(db.readAllData36("rout")));
        assertEquals(List.of("3", "5"), ids(db.readAllData88("ler")));
        assertEquals(List.of("5"), ids(db.readAllData37("5")));
    }

    @Test
    public void removeAndEmpty() {
        // removeDataJob takes the id as an int, and removing 4 leaves the other rows in insertion
        // order.
        db.removeDataJob(4);
        assertEquals(List.of("1", "2", "3", "5", "6"), ids(db.readAllData()));
        // emptyTable takes the table name, here jobs, and leaves no rows behind.
        db.emptyTable("jobs");
        assertEquals(List.of(), ids(db.readAllData()));
    }
}
