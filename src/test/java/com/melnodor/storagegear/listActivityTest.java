/*
 * Tests the per-weapon screen, listActivity, reached the way a user reaches it: row 0 of
 * MainActivity's recent list. open relies on the newest saved set belonging to WEAPON, and shows
 * compares a row's icon bitmap with a decoded drawable. The tests cover the ten-row limit, the
 * title, the icons for each slot code, the intents each row and navigation item starts, and the
 * reload that follows any returned result.
 */
package com.melnodor.storagegear;

import static com.melnodor.storagegear.MainActivityTest.list;
import static com.melnodor.storagegear.MainActivityTest.navigate;
import static com.melnodor.storagegear.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class listActivityTest {

    /**
     * Every set seeded here is either for this weapon or older, so this weapon is row 0 of the
     * recent list.
     */
    private static final String WEAPON = "スプラシューター";

    /** Opens the weapon's screen as a user does: MainActivity's 更新順 list, first row. */
    static listActivity open() {
        MainActivity main = MainActivityTest.start();
        // Row 0 of 更新順 is the weapon with the newest set, and request code 1 is the row tap's
        // code.
        Intent intent = tap(main, list(main), 0, 1);
        return Robolectric.buildActivity(listActivity.class, intent).setup().get();
    }

    /** Whether the row's image shows the given drawable, decoded as listActivity decodes it. */
    static boolean shows(View row, int imageId, int drawable) {
        Bitmap shown = ((BitmapDrawable) ((ImageView) row.findViewById(imageId)).getDrawable()).getBitmap();
        // decodeResource with default options applies the same density scaling as listActivity.
        // sameAs then compares size, configuration and every pixel.
        return shown.sameAs(BitmapFactory.decodeResource(row.getResources(), drawable));
    }

    @Test
    public void weaponScreenListsAtMostTenSetsNewestFirstWithTitleAndIcons() {
        for (int i = 0; i < 11; i++) {
            // Saves set0..set10 with stamps 20260101000000..20260111000000.
            SavedSets.insert(WEAPON, "set" + i, String.format("202601%02d000000", i + 1));
        }
        // The codes pick icons per slot: slot 0 takes 1 (main), slot 3 takes 4 (hito), slot 4
        // takes 19 (ninja), slot 8 takes 26 (tai) and slot 9 takes 14 (mains). Slot 10's 0 and
        // slot 11's 27 are outside 1..26, so both show hatena.
        SavedSets.insert(WEAPON, "newest", "20261201000000",
                1, 2, 3, 4, 19, 11, 12, 13, 26, 14, 0, 27);
        // An older set for another weapon, which must not appear on this screen and does not
        // displace WEAPON from row 0.
        SavedSets.insert("わかばシューター", "other weapon", "20250101000000");

        listActivity list = open();

        assertEquals("◇ " + WEAPON, ((TextView) list.findViewById(R.id.textTitle)).getText().toString());
        ListView lv = list(list);
        // There are 12 sets for WEAPON, capped to 10: newest, then set10 down to set2, so set1 and
        // set0 are dropped.
        assertEquals(10, lv.getCount());
        // Builds the row view directly from the adapter, without waiting for a layout pass.
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("newest", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertTrue(shows(row, R.id.image1, R.drawable.main));
        assertTrue(shows(row, R.id.image4, R.drawable.hito));
        assertTrue(shows(row, R.id.image5, R.drawable.ninja));
        assertTrue(shows(row, R.id.image9, R.drawable.tai));
        assertTrue(shows(row, R.id.image10, R.drawable.mains));
        assertTrue(shows(row, R.id.image11, R.drawable.hatena));
        assertTrue(shows(row, R.id.image12, R.drawable.hatena));
        View last = lv.getAdapter().getView(9, null, lv);
        assertEquals("set2", ((TextView) last.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void rowsAndNavigationOpenRegistAndEveryReturnReloads() {
        // The returned row id lets the edit intent's "id" extra be checked.
        int id = SavedSets.insert(WEAPON, "first", "20260101000000");
        listActivity list = open();

        Intent edit = tap(list, list(list), 0, 1);
        // A row tap opens registActivity with type "03" and the set's row id.
        assertEquals("03", edit.getStringExtra("btnSybt"));
        assertEquals(id, edit.getIntExtra("id", -1));
        // The + item carries this screen's weapon, unlike MainActivity's empty one.
        Intent add = navigate(list, R.id.navigation_dashboard, 2);
        assertEquals("02", add.getStringExtra("btnSybt"));
        assertEquals(WEAPON, add.getStringExtra("resultWeaponName"));
        assertEquals("01", navigate(list, R.id.navigation_notifications, 3).getStringExtra("btnSybt"));

        // Saved before a result is delivered, so the count shows whether the result caused a
        // reload.
        SavedSets.insert(WEAPON, "second", "20260102000000");
        // Even a cancelled result with no data reloads the list, which now holds both sets.
        shadowOf(list).receiveResult(edit, Activity.RESULT_CANCELED, null);
        assertEquals(2, list(list).getCount());

        // The home item finishes this screen with RESULT_OK and starts nothing new.
        list.findViewById(R.id.navigation_home).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
    }
}
