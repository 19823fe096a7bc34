package com.melnodor.storagegear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.Menu;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String[] CATEGORIES = {"更新順", "シューター", "ローラー", "チャージャー",
            "マニューバー", "ブラスター", "スピナー", "スロッシャー", "パラシェルター"};

    @Test
    public void startShowsCategoriesNavigationAndEmptyRecentList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Spinner spinner = main.findViewById(R.id.itemSpinner);
        assertEquals(CATEGORIES.length, spinner.getCount());
        for (int i = 0; i < CATEGORIES.length; i++) {
            assertEquals(CATEGORIES[i], spinner.getItemAtPosition(i));
        }
        Menu menu = ((BottomNavigationView) main.findViewById(R.id.navigation)).getMenu();
        assertEquals(3, menu.size());
        assertNotNull(menu.findItem(R.id.navigation_home));
        assertNotNull(menu.findItem(R.id.navigation_dashboard));
        assertNotNull(menu.findItem(R.id.navigation_notifications));
        // the initial selection loaded 更新順 from the empty database
        assertEquals(0, ((ListView) main.findViewById(R.id.listView)).getAdapter().getCount());
        assertNotNull(main.findViewById(R.id.adView));
    }
}
