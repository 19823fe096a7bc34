/*
 * Test helper that seeds and counts rows of gear_list_table through gearListDBHelper on the
 * Robolectric application. Tests call it before starting an activity so the activity reads these
 * rows. It also lets the tests check rows after an activity has saved.
 */
package com.melnodor.storagegear;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

/** Test helper: writes and reads gear_list_table rows through the app's own helper. */
final class SavedSets {

    /**
     * Column names of the twelve ability slots. Their order is the order of the codes argument of
     * insert and of the codes in registActivityTest.storedRow.
     */
    static final String[] SLOTS = {"atamaMain", "atamaSub1", "atamaSub2", "atamaSub3",
            "hukuMain", "hukuSub1", "hukuSub2", "hukuSub3", "asiMain", "asiSub1", "asiSub2", "asiSub3"};

    private SavedSets() {
    }

    static SQLiteDatabase db() {
        // Opens a new helper on every call. The database it returns is backed by the application's
        // database file, so each call reaches the same rows.
        return new gearListDBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /** Inserts one set and returns its id. */
    static int insert(String weapon, String title, String updateTmst, int... codes) {
        ContentValues values = new ContentValues();
        values.put("weaponId", weapon);
        values.put("name", title);
        for (int i = 0; i < SLOTS.length; i++) {
            // Missing codes default to 0, and codes beyond the twelfth are ignored.
            values.put(SLOTS[i], i < codes.length ? codes[i] : 0);
        }
        values.put("updateTmst", updateTmst);
        // SQLiteDatabase.insert returns the new row id as a long, or -1 on failure. The result is
        // narrowed to int for the extras the tests compare it with.
        return (int) db().insert("gear_list_table", null, values);
    }

    static int count() {
        try (Cursor c = db().rawQuery("select count(*) from gear_list_table", null)) {
            // count(*) always yields exactly one row, so moveToFirst cannot leave the cursor
            // empty.
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
