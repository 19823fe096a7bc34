/*
 * Main screen that lists saved weapon IDs or preset weapon names and opens other screens from
 * them. A spinner picks the source. Its update-order label reads distinct weaponId values from
 * gear_list_table, newest first, into the gearList array through selectByTmst and readCursor, and
 * disp shows them. The other labels load a string-array resource into itemList, and dispArray
 * shows that. Tapping a row starts listActivity with the chosen name, and the bottom bar starts
 * registActivity. When a started activity returns, onActivityResult re-registers the spinner
 * listener and, unless the request code was 1, resets the spinner and reloads the list from the
 * database.
 */
package com.melnodor.storagegear;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class MainActivity extends AppCompatActivity {

    //先頭の定義
    private final int listNum = 20;
    /**
     * Holds at most listNum (20) records. readCursor fills it from index 0 and stops at 20, and
     * disp reads it by list position, so row n shows and opens gearList[n].
     */
    private gearContents[] gearList =new gearContents[listNum];
    /**
     * Count of filled gearList slots, reset to 0 before each reload and replaced by the value
     * selectByTmst returns.
     */
    int num = 0;
    /**
     * Names shown by dispArray. Its click handler reads this field by position, so the field must
     * stay the same list that is on screen.
     */
    ArrayList<String> itemList;
    private AdView mAdView;

    /**
     * Returning true marks the tapped bar item as selected; an unknown item id reaches the final
     * return false.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:  //アイコン　ホーム
                    return true;
                case R.id.navigation_dashboard:     //アイコン　＋
                    // Request code 2 makes onActivityResult fall through to the database reload
                    // when registActivity returns.
                    Intent intent = new Intent();
                    intent.setClassName("com.melnodor.storagegear", "com.melnodor.storagegear.registActivity");
                    intent.putExtra("btnSybt", "02");
                    intent.putExtra("resultWeaponName", "");
                    startActivityForResult(intent, 2);
                    return true;
                case R.id.navigation_notifications:     //アイコン　カメラ
                    Toast.makeText(getApplicationContext(), "「その他」にカーソルを合わせて撮影した画像を使用してください。", Toast.LENGTH_LONG).show();
                    // Request code 3 also reaches the default branch of onActivityResult, so the
                    // list is reloaded on return; unlike code 2, no resultWeaponName extra is
                    // sent.
                    intent = new Intent();
                    intent.setClassName("com.melnodor.storagegear", "com.melnodor.storagegear.registActivity");
                    intent.putExtra("btnSybt", "01");
                    startActivityForResult(intent, 3);
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are not checked, so the steps below run even when the started
        // activity was cancelled.
        super.onActivityResult(requestCode, resultCode, data);

        // Re-registers the spinner listener before the list is rebuilt.
        init();

        switch (requestCode) {
            // Returning from listActivity (code 1) leaves the list on screen unchanged.
            case 1: {
                break;

            }
            // There is no break here, so code 2 runs the default branch, the same as code 3.
            case 2: {
            }
            default: {

                ((Spinner) findViewById(R.id.itemSpinner)).setSelection(0);


                // Fresh slots, then num and itemList reset, match what the spinner listener does
                // before its own database load.
                for (int i = 0; i < listNum; i++) {
                    gearList[i] = new gearContents();   //レコード分クリア
                }
                num = 0;
                itemList = new ArrayList<>();

                // The helper is closed right after the read. By then selectByTmst has copied the
                // IDs into gearList, so disp needs no open database.
                gearListDBHelper helper = new gearListDBHelper(getApplicationContext());
                SQLiteDatabase db = helper.getWritableDatabase();
                num = selectByTmst(db, num);
                helper.close();
                //リストデータ作成
                disp(num);
            }

        }


    }

    //初期処理
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView navView = findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // The completion callback does nothing, and the banner request below is sent at once
        // without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Start with 20 empty records and no names. onCreate loads no rows itself; the list is
        // filled through the spinner listener that init registers.
        for (int i = 0; i < listNum; i++) {
            gearList[i] = new gearContents();   //レコード分クリア
        }
        num = 0;
        itemList = new ArrayList<>();

        init();
    }


    //スピナー初期化
    public void init() {

        ((Spinner) findViewById(R.id.itemSpinner)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView generalSpinner, View v, int position, long id) {

                // Every selection starts from an empty gearList, num and itemList, whichever
                // branch runs next.
                String item = (String) generalSpinner.getSelectedItem();
                for (int i = 0; i < listNum; i++) {
                    gearList[i] = new gearContents();   //レコード分クリア
                }
                num = 0;
                itemList = new ArrayList<>();

                // Only this label reads the database. The others each copy one string-array
                // resource into itemList and call dispArray. A label that matches none of them
                // leaves the ListView showing its previous adapter.
                if ("更新順".equals(item)) {    //DB更新子順
                    gearListDBHelper helper = new gearListDBHelper(getApplicationContext());
                    SQLiteDatabase db = helper.getWritableDatabase();
                    num = selectByTmst(db, num);
                    helper.close();
                    //リストデータ作成
                    disp(num);
                } else if ("シューター".equals(item)) {
                    String[] listData = getResources().getStringArray(R.array.syuList);
                    for (String s : listData) {
                        itemList.add(s);
                    }
                    dispArray(itemList);
                } else if ("ローラー".equals(item)) {
                    String[] listData = getResources().getStringArray(R.array.roList);
                    for (String s : listData) {
                        itemList.add(s);
                    }
                    dispArray(itemList);
                } else if ("チャージャー".equals(item)) {
                    String[] listData = getResources().getStringArray(R.array.tyaList);
                    for (String s : listData) {
                        itemList.add(s);
                    }
                    dispArray(itemList);
                } else if ("マニューバー".equals(item)) {
                    String[] listData = getResources().getStringArray(R.array.maList);
                    for (String s : listData) {
                        itemList.add(s);
                    }
                    dispArray(itemList);
                } else if ("ブラスター".equals(item)) {
                    String[] listData = getResources().getStringArray(R.array.buList);
                    for (String s : listData) {
                        itemList.add(s);
                    }
                    dispArray(itemList);
                } else if ("スピナー".equals(item)) {
                    String[] listData = getResources().getStringArray(R.array.supiList);
                    for (String s : listData) {
                        itemList.add(s);
                    }
                    dispArray(itemList);
                } else if ("スロッシャー".equals(item)) {
                    String[] listData = getResources().getStringArray(R.array.suroList);
                    for (String s : listData) {
                        itemList.add(s);
                    }
                    dispArray(itemList);
                } else if ("パラシェルター".equals(item)) {
                    String[] listData = getResources().getStringArray(R.array.paraList);
                    for (String s : listData) {
                        itemList.add(s);
                    }
                    dispArray(itemList);
                }
            }


            @Override
            public void onNothingSelected(AdapterView arg0) {
                //動作なし
            }
        });
    }

    //リフレッシュ
    public void disp(int num) {

        // Builds one map per filled record, with its weaponId under key Subject, which
        // SimpleAdapter binds to text1 of the built-in one-line row. For example, num 3 gives
        // three rows from gearList[0] to gearList[2].
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();

        // Map に登録
        Map<String, String> item1 = null;
        for (int i = 0; i < num; i++) {
            item1 = new HashMap<String, String>();
            item1.put("Subject", gearList[i].getWeaponId());
            data.add(item1);
        }

        SimpleAdapter adapter = new SimpleAdapter(
                this,
                data,
                android.R.layout.simple_list_item_1,
                new String[]{"Subject"},
                new int[]{android.R.id.text1}
        );

        ListView lv = findViewById(R.id.listView);
        lv.setAdapter(adapter);

        // This listener replaces any one set by dispArray, so taps now read gearList by position.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            //  ListViewがクリックされた時に呼び出されるメソッド
            //  parentにはListView, viewにはクリックされたView,
            //  positionにはListView内の位置, idにはViewのid
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // クリックされたListItemのゲフ情報取得
                Intent intent = new Intent();
                intent.setClassName("com.melnodor.storagegear", "com.melnodor.storagegear.listActivity");
                // position indexes gearList directly because row n was built from gearList[n].
                intent.putExtra("weaponName", gearList[position].getWeaponId());
                startActivityForResult(intent, 1);
            }
        });

    }

    public void dispArray(ArrayList<String> itemList) {

        // Same row layout and Subject key as disp, but each row comes from an entry of the given
        // list instead of from gearList.
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();

        // Map に登録
        Map<String, String> item1 = null;
        for (int i = 0; i < itemList.size(); i++) {
            item1 = new HashMap<String, String>();
            item1.put("Subject", itemList.get(i));
            data.add(item1);
        }

        SimpleAdapter adapter = new SimpleAdapter(
                this,
                data,
                android.R.layout.simple_list_item_1,
                new String[]{"Subject"},
                new int[]{android.R.id.text1}
        );

        ListView lv = findViewById(R.id.listView);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            //  ListViewがクリックされた時に呼び出されるメソッド
            //  parentにはListView, viewにはクリックされたView,
            //  positionにはListView内の位置, idにはViewのid
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // クリックされたリストアイテムを取得します
                Object item = parent.getItemAtPosition(position);
                // インテントの生成
                Intent intent = new Intent();
                intent.setClassName("com.melnodor.storagegear", "com.melnodor.storagegear.listActivity");
                intent.putExtra("weaponName", item.toString());
                // This uses the same key as the line above, so it replaces that value.
                // listActivity receives the itemList field entry at the tapped position.
                intent.putExtra("weaponName", MainActivity.this.itemList.get(position));
                startActivityForResult(intent, 1);
            }
        });

    }

    //DBからデータを取得
    private int selectByTmst(SQLiteDatabase db, int num) {
        Cursor cursor = null;

        try {
            // Grouping by weaponId lists each weapon once, with max(updateTmst) as its latest
            // update, sorted newest first. The cursor is closed in finally even if reading throws.
            cursor = db.rawQuery(
                    "select weaponId, max(updateTmst) from gear_list_table " +
                            " group by weaponId" +
                            " order by updateTmst desc;",
                    null);
            num = readCursor(cursor, num);

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return num;
    }

    //カーソルから一覧データを取得
    private int readCursor(Cursor cursor, int num) {
        // Only the weaponId column is read; its index is looked up by the column name the query
        // selects.
        int weaponIdIndex = cursor.getColumnIndex(gearListDBHelper.WEAPON_ID);
        while (cursor.moveToNext()) {

            String strWeaponId = cursor.getString(weaponIdIndex);

            // Empty IDs are skipped without using a slot. The column is declared not null, so this
            // table should not return null here.
            if ("".equals(strWeaponId)) {
                continue;
            }

            gearList[num].setWeaponId(cursor.getString(weaponIdIndex));
            num++;
            // Stopping at listNum keeps gearList from being indexed past 19, so only the 20 newest
            // weapons are shown. For example, 25 weapons give num 20.
            if (num >= listNum) {
                break;
            }

        }
        return num;
    }
}
