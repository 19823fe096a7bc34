/*
 * Tests registActivity's form, opened either as a new set from a weapon screen or as a saved set
 * for editing. The helpers click a slot to show the "gear" dialog fragment and pick a gear button,
 * read which drawable each slot shows, and read back the only stored row. The tests cover saving
 * (insert first, then update of the same row), deleting with back, clearing with the + item, the
 * result returned by home, each slot's allowed abilities and the icon for every code.
 */
package com.melnodor.storagegear;

import static com.melnodor.storagegear.MainActivityTest.list;
import static com.melnodor.storagegear.MainActivityTest.navigate;
import static com.melnodor.storagegear.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class registActivityTest {

    /**
     * Slot views in the same order as SavedSets.SLOTS, so index n is the code at position n of a
     * stored row.
     */
    private static final int[] SLOT_IDS = {R.id.atamaMain, R.id.atamaSub1, R.id.atamaSub2, R.id.atamaSub3,
            R.id.hukuMain, R.id.hukuSub1, R.id.hukuSub2, R.id.hukuSub3,
            R.id.asiMain, R.id.asiSub1, R.id.asiSub2, R.id.asiSub3};

    static registActivity open(Intent intent) {
        return Robolectric.buildActivity(registActivity.class, intent).setup().get();
    }

    /** MainActivity → ローラー → first roller → its + item: a new set with that weapon. */
    static registActivity openNewFromWeaponScreen() {
        MainActivity main = MainActivityTest.start();
        ((Spinner) main.findViewById(R.id.itemSpinner)).setSelection(2);
        listActivity weapon = Robolectric.buildActivity(listActivity.class, tap(main, list(main), 0, 1)).setup().get();
        return open(navigate(weapon, R.id.navigation_dashboard, 2));
    }

    /** The set's first row in MainActivity's 更新順 list, opened in listActivity and tapped. */
    static registActivity openSaved() {
        MainActivity main = MainActivityTest.start();
        // Both taps take row 0, so callers must make the wanted set the newest one.
        listActivity weapon = Robolectric.buildActivity(listActivity.class, tap(main, list(main), 0, 1)).setup().get();
        return open(tap(weapon, list(weapon), 0, 1));
    }

    static Dialog tapSlot(registActivity regist, int slot) {
        regist.findViewById(SLOT_IDS[slot]).performClick();
        // Runs the pending fragment transaction so the dialog fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return ((gearsDialog) regist.getFragmentManager().findFragmentByTag("gear")).getDialog();
    }

    static void pick(registActivity regist, int slot, int gear) {
        Dialog dialog = tapSlot(regist, slot);
        // Resolves "gear" plus the number to a view id at run time. An unknown name gives 0, and
        // findViewById would then return null.
        dialog.findViewById(regist.getResources().getIdentifier("gear" + gear, "id", regist.getPackageName())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing a gear must also close the dialog, or the next tapSlot would find this one.
        assertFalse(dialog.isShowing());
    }

    static boolean slotShows(registActivity regist, int slot, int drawable) {
        Drawable shown = ((ImageButton) regist.findViewById(SLOT_IDS[slot])).getDrawable();
        // Compares the resource id the shadow recorded when the drawable was loaded, not the
        // pixels.
        return shadowOf(shown).getCreatedFromResId() == drawable;
    }

    static String spinnerWeapon(registActivity regist) {
        return (String) ((Spinner) regist.findViewById(R.id.weaponName)).getSelectedItem();
    }

    /** weaponId, name, then the twelve codes of the only stored row. */
    static String storedRow() {
        // Fails unless the table holds exactly one row, so a save that inserts instead of updating
        // is caught here.
        assertEquals(1, SavedSets.count());
        StringBuilder row = new StringBuilder();
        try (Cursor c = SavedSets.db().rawQuery("select * from gear_list_table", null)) {
            c.moveToFirst();
            row.append(c.getString(c.getColumnIndex("weaponId"))).append('|')
                    .append(c.getString(c.getColumnIndex("name")));
            for (String slot : SavedSets.SLOTS) {
                row.append('|').append(c.getInt(c.getColumnIndex(slot)));
            }
            // The saved stamp must have the same 14-character length as the stamps the tests seed.
            assertEquals(14, c.getString(c.getColumnIndex("updateTmst")).length());
        }
        return row.toString();
    }

    @Test
    public void newSetFromWeaponScreenPicksAbilitiesSavesAndSavesAgainIntoSameRow() {
        registActivity regist = openNewFromWeaponScreen();
        String roller = regist.getResources().getStringArray(R.array.roList)[0];
        assertEquals(roller, spinnerWeapon(regist));

        ((EditText) regist.findViewById(R.id.editText)).setText("my set");
        // Sets slot 0 to code 15, slot 5 to 11 and slot 8 to 26. All other slots stay 0.
        pick(regist, 0, 15);
        pick(regist, 5, 11);
        pick(regist, 8, 26);
        assertTrue(slotShows(regist, 0, R.drawable.start));
        assertTrue(slotShows(regist, 5, R.drawable.subs));
        regist.findViewById(R.id.saveButton).performClick();

        assertEquals("保存しました", ShadowToast.getTextOfLatestToast());
        assertEquals(roller + "|my set|15|0|0|0|0|11|0|0|26|0|0|0", storedRow());

        // The second save updates the same row, so storedRow still finds exactly one row, holding
        // the new title and slot 11's code 3.
        pick(regist, 11, 3);
        ((EditText) regist.findViewById(R.id.editText)).setText("renamed");
        regist.findViewById(R.id.saveButton).performClick();
        assertEquals(roller + "|renamed|15|0|0|0|0|11|0|0|26|0|0|3", storedRow());
    }

    @Test
    public void savedSetOpensForEditAndSaveUpdatesIt() {
        // A set for N-ZAP85 with a code in every slot: the mains are 14, 22 and 25.
        SavedSets.insert("N-ZAP85", "stored", "20260101000000", 14, 1, 2, 3, 22, 4, 5, 6, 25, 7, 8, 9);
        registActivity regist = openSaved();

        assertEquals("N-ZAP85", spinnerWeapon(regist));
        assertEquals("stored", ((EditText) regist.findViewById(R.id.editText)).getText().toString());
        assertTrue(slotShows(regist, 0, R.drawable.mains));
        assertTrue(slotShows(regist, 4, R.drawable.sama));
        assertTrue(slotShows(regist, 8, R.drawable.st));
        assertTrue(slotShows(regist, 11, R.drawable.hukka));

        // Changes slot 4 to 20 and the weapon to the spinner's first entry, and both reach the
        // same row on save.
        pick(regist, 4, 20);
        ((Spinner) regist.findViewById(R.id.weaponName)).setSelection(0);
        regist.findViewById(R.id.saveButton).performClick();
        assertEquals("わかばシューター|stored|14|1|2|3|20|4|5|6|25|7|8|9", storedRow());
    }

    @Test
    public void backDeletesOnlyInEditMode() {
        SavedSets.insert("N-ZAP85", "kept", "20260101000000");
        registActivity regist = openSaved();
        // A form opened from a saved set is in edit mode, so back deletes its row and confirms
        // with a toast.
        regist.findViewById(R.id.backButton).performClick();
        assertEquals(0, SavedSets.count());
        assertEquals("削除しました", ShadowToast.getTextOfLatestToast());

        // a new form is not in edit mode: back does nothing
        SavedSets.insert("N-ZAP85", "kept", "20260101000000");
        ShadowToast.reset();
        regist = openNewFromWeaponScreen();
        regist.findViewById(R.id.backButton).performClick();
        assertEquals(1, SavedSets.count());
        assertNull(ShadowToast.getLatestToast());

        // after its first save it is: back deletes the row just inserted
        regist.findViewById(R.id.saveButton).performClick();
        assertEquals(2, SavedSets.count());
        regist.findViewById(R.id.backButton).performClick();
        // Only the seeded row remains, so back removed the row the form had just inserted.
        assertTrue(storedRow().startsWith("N-ZAP85|kept|"));
    }

    @Test
    public void plusClearsToNewEntryAndHomeReturnsWithWeapon() {
        SavedSets.insert("N-ZAP85", "stored", "20260101000000", 14, 1, 2, 3);
        registActivity regist = openSaved();

        // The + item empties the title and all twelve slots and leaves edit mode, so the next save
        // inserts a second row.
        regist.findViewById(R.id.navigation_dashboard).performClick();
        assertEquals("", ((EditText) regist.findViewById(R.id.editText)).getText().toString());
        for (int slot = 0; slot < 12; slot++) {
            assertTrue(slotShows(regist, slot, R.drawable.hatena));
        }
        regist.findViewById(R.id.saveButton).performClick();
        assertEquals(2, SavedSets.count());

        // Home finishes with RESULT_OK and returns the weapon selected in the spinner.
        regist.findViewById(R.id.navigation_home).performClick();
        assertTrue(regist.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(regist).getResultCode());
        assertEquals("N-ZAP85", shadowOf(regist).getResultIntent().getStringExtra("weaponName"));
    }

    @Test
    public void dialogShowsTheAbilitiesItsSlotAllows() {
        registActivity regist = openNewFromWeaponScreen();
        // gear1..gear30: V visible, G gone, I invisible
        assertEquals("VVVVVVVVVVVVVVVVVVGGGGGGGGGVVV", visibilities(tapSlot(regist, 0)));
        assertEquals("VVVVVVVVVVVVVVGGGGVVVVVGGGGGVV", visibilities(tapSlot(regist, 4)));
        assertEquals("VVVVVVVVVVVVVVGGGGGGGGGVVVVVVV", visibilities(tapSlot(regist, 8)));
        assertEquals("VVVVVVVVVVVVVVGGGGGGGGGIIIIIIV", visibilities(tapSlot(regist, 6)));
    }

    @Test
    public void dispShowsEachCodesIconAndHatenaForAnyOther() {
        registActivity regist = openNewFromWeaponScreen();
        int[] icons = {R.drawable.main, R.drawable.sub, R.drawable.kai, R.drawable.hito, R.drawable.ika,
                R.drawable.zou, R.drawable.gen, R.drawable.supe, R.drawable.hukka, R.drawable.tan,
                R.drawable.subs, R.drawable.an, R.drawable.bougyo, R.drawable.mains, R.drawable.start,
                R.drawable.last, R.drawable.kamu, R.drawable.gya, R.drawable.ninja, R.drawable.pena,
                R.drawable.ribe, R.drawable.sama, R.drawable.nibai, R.drawable.uke, R.drawable.st, R.drawable.tai};
        ImageButton slot = regist.findViewById(R.id.asiSub2);
        // The loop runs from -1 to 30, so it also covers -1, 0 and 27 to 30, all of which must
        // show hatena.
        for (int code = -1; code <= 30; code++) {
            regist.disp(slot, code);
            // icons is indexed by code minus 1, so code 1 shows main and code 26 shows tai.
            int expected = code >= 1 && code <= 26 ? icons[code - 1] : R.drawable.hatena;
            assertEquals("code " + code, expected, shadowOf(slot.getDrawable()).getCreatedFromResId());
        }
    }

    private static String visibilities(Dialog dialog) {
        StringBuilder shown = new StringBuilder();
        for (int gear = 1; gear <= 30; gear++) {
            int visibility = dialog.findViewById(dialog.getContext().getResources()
                    .getIdentifier("gear" + gear, "id", "com.melnodor.storagegear")).getVisibility();
            shown.append(visibility == View.VISIBLE ? 'V' : visibility == View.GONE ? 'G' : 'I');
        }
        // Dismissing lets the next tapSlot show a fresh dialog for its own slot.
        dialog.dismiss();
        return shown.toString();
    }
}
