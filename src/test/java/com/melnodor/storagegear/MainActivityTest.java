/*
 * Robolectric tests that drive MainActivity through its spinner, recent list and bottom
 * navigation. The static helpers are shared with the other test classes: start builds and resumes
 * the activity, list flushes the main looper and then fetches the ListView, and row reads a row's
 * label. tap and navigate click a row or a navigation item, then take the activity start that the
 * click queued and check its request code. Rows must be seeded through SavedSets before start,
 * because the initial spinner selection loads the list during setup.
 */
package com.melnodor.storagegear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The spinner's expected labels, in position order. Position 0 is the recent list, and the
     * tests select position 1 (シューター) and position 2 (ローラー).
     */
    private static final String[] CATEGORIES = {"更新順", "シューター", "ローラー", "チャージャー",
            "マニューバー", "ブラスター", "スピナー", "スロッシャー", "パラシェルター"};

    static MainActivity start() {
        // setup() runs create, start and resume, so the first spinner selection has already queued
        // its list load when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static ListView list(Activity activity) {
        // Runs the callbacks posted on the main looper, such as a spinner selection and the list
        // reload it triggers. Without this, the count would reflect the previous selection.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.listView);
    }

    /** The label a SimpleAdapter row of MainActivity shows. */
    static String row(ListView lv, int position) {
        return (String) ((Map<?, ?>) lv.getItemAtPosition(position)).get("Subject");
    }

    /** Taps a row and returns the activity the tap started, checking its request code. */
    static Intent tap(Activity activity, ListView lv, int position, int requestCode) {
        shadowOf(lv).performItemClick(position);
        // Takes the next queued start from the shadow, so each call consumes exactly one start. If
        // the click started nothing, started is null and the next line throws.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    /**
     * Clicks a bottom-navigation item by its view id. Every item these tests use here must open
     * registActivity.
     */
    static Intent navigate(Activity activity, int itemId, int requestCode) {
        activity.findViewById(itemId).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        assertEquals("com.melnodor.storagegear.registActivity", started.intent.getComponent().getClassName());
        return started.intent;
    }

    @Test
    public void startShowsCategoriesNavigationAndEmptyRecentList() {
        MainActivity main = start();

        Spinner spinner = main.findViewById(R.id.itemSpinner);
        // Checks both the count and each label at its position, so a reordered array also fails.
        assertEquals(CATEGORIES.length, spinner.getCount());
        for (int i = 0; i < CATEGORIES.length; i++) {
            assertEquals(CATEGORIES[i], spinner.getItemAtPosition(i));
        }
        Menu menu = ((BottomNavigationView) main.findViewById(R.id.navigation)).getMenu();
        // The menu holds exactly three items: home, the + item and the camera item.
        assertEquals(3, menu.size());
        assertNotNull(menu.findItem(R.id.navigation_home));
        assertNotNull(menu.findItem(R.id.navigation_dashboard));
        assertNotNull(menu.findItem(R.id.navigation_notifications));
        // the initial selection loaded 更新順 from the empty database
        assertEquals(0, list(main).getCount());
        // Only the view's presence is checked, not its visibility.
        assertNotNull(main.findViewById(R.id.adView));
    }

    @Test
    public void categoryListsItsWeaponsAndARowOpensThatWeapon() {
        MainActivity main = start();
        String[] rollers = main.getResources().getStringArray(R.array.roList);

        ((Spinner) main.findViewById(R.id.itemSpinner)).setSelection(2);
        ListView lv = list(main);

        assertEquals(rollers.length, lv.getCount());
        assertEquals(rollers[0], row(lv, 0));
        // Row 3 is used rather than row 0 so the test proves the extra carries the tapped row's
        // own name. The request code is 1.
        Intent intent = tap(main, lv, 3, 1);
        assertEquals("com.melnodor.storagegear.listActivity", intent.getComponent().getClassName());
        assertEquals(rollers[3], intent.getStringExtra("weaponName"));
    }

    @Test
    public void recentListIsOneRowPerWeaponNewestFirstSkippingEmptyAndAtMostTwenty() {
        // Saves weapon0..weapon21 with stamps 20260101000000..20260122000000. The format %02d of
        // i+1 keeps each stamp at 14 digits, so the stamps sort by date.
        for (int i = 0; i < 22; i++) {
            SavedSets.insert("weapon" + i, "", String.format("202601%02d000000", i + 1));
        }
        // A second, newer set for weapon3. The list shows one row per weapon, so weapon3 moves to
        // the top rather than appearing twice.
        SavedSets.insert("weapon3", "", "20261231000000");   // weapon3 becomes the newest
        SavedSets.insert("", "", "20270101000000");          // no weapon: never listed

        MainActivity main = start();
        ListView lv = list(main);

        // There are 22 named weapons, capped to 20. The order is weapon3, then weapon21 down to
        // weapon4 (rows 1 to 18), then weapon2 at row 19, so weapon1 and weapon0 fall off.
        assertEquals(20, lv.getCount());
        assertEquals("weapon3", row(lv, 0));
        assertEquals("weapon21", row(lv, 1));
        assertEquals("weapon20", row(lv, 2));
        assertEquals("weapon2", row(lv, 19));
        assertEquals("weapon21", tap(main, lv, 1, 1).getStringExtra("weaponName"));
    }

    @Test
    public void navigationOpensRegistForNewSetAndForScreenshot() {
        MainActivity main = start();

        // The + item uses request code 2 and type "02", with an empty weapon because this screen
        // has none.
        Intent add = navigate(main, R.id.navigation_dashboard, 2);
        assertEquals("02", add.getStringExtra("btnSybt"));
        assertEquals("", add.getStringExtra("resultWeaponName"));

        // The camera item uses request code 3 and type "01", and also shows a toast telling the
        // user which screenshot to use.
        Intent camera = navigate(main, R.id.navigation_notifications, 3);
        assertEquals("01", camera.getStringExtra("btnSybt"));
        assertEquals("「その他」にカーソルを合わせて撮影した画像を使用してください。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void returnFromRegistReloadsRecentListButReturnFromListDoesNot() {
        MainActivity main = start();
        // Both starts are queued before any result is delivered, so each result can be matched to
        // its own request code.
        Intent toRegist = navigate(main, R.id.navigation_dashboard, 2);
        ((Spinner) main.findViewById(R.id.itemSpinner)).setSelection(1);
        Intent toList = tap(main, list(main), 0, 1);
        // Saved after the シューター list was loaded, so only a reload of the recent list can show it.
        SavedSets.insert("スプラシューター", "t", "20260101000000");

        // A result for request code 1 keeps the current selection, so the list still holds the
        // whole syuList.
        shadowOf(main).receiveResult(toList, Activity.RESULT_OK, new Intent());
        ListView lv = list(main);
        assertEquals(main.getResources().getStringArray(R.array.syuList).length, lv.getCount());

        // A result for request code 2 resets the spinner to 更新順 and reloads from the database,
        // which now holds the one inserted set.
        shadowOf(main).receiveResult(toRegist, Activity.RESULT_OK, new Intent());
        lv = list(main);
        assertEquals(0, ((Spinner) main.findViewById(R.id.itemSpinner)).getSelectedItemPosition());
        assertEquals(1, lv.getCount());
        assertEquals("スプラシューター", row(lv, 0));
    }
}
