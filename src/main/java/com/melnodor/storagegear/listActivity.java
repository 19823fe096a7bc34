/*
 * Lists up to ten saved gear sets for one weapon, whose name arrives as the "weaponName" intent
 * extra, and routes taps to registActivity. init reloads everything: it resets the gearList array,
 * queries gear_list_table newest first through selectByName and readCursor, and hands the row
 * count to disp, which turns each row's twelve numeric codes into icons with dispBitmap and
 * installs a fresh adapter. The bottom navigation and list item taps start registActivity for a
 * result with a mode extra, and onActivityResult calls init again so changes made there show on
 * return.
 */
package com.melnodor.storagegear;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

public class listActivity extends AppCompatActivity {

    /**
     * Banner view; one ad request is sent in onCreate.
     */
    private AdView mAdView;

    /**
     * Capacity of gearList. readCursor stops at this many rows.
     */
    private final int listNum = 10;
    /**
     * Row i of the list shows gearList[i]; init refills the array, and only the first num entries
     * hold data from the latest query.
     */
    private gearContents[] gearList = new gearContents[listNum];
    /**
     * Count of valid entries in gearList, set by init from readCursor's return value, between 0
     * and listNum.
     */
    int num = 0;
    /**
     * Weapon name from the launching intent; used as the query value and passed on when adding a
     * new entry.
     */
    String weaponName = "";

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Each handled item returns true so the navigation view marks it selected; unknown ids
            // return false.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    // Home reports RESULT_OK to the activity that started this one and closes the
                    // list.
                    Intent homeIntent = new Intent();
                    setResult(RESULT_OK, homeIntent);
                    finish();
                    return true;
                case R.id.navigation_dashboard:
                    Intent intent = new Intent();
                    // Mode "02" plus the current weapon name opens registActivity with request
                    // code 2; its return reloads the list through onActivityResult.
                    intent.setClassName("com.melnodor.storagegear","com.melnodor.storagegear.registActivity");
                    intent.putExtra("btnSybt", "02");
                    intent.putExtra("resultWeaponName", weaponName);
                    startActivityForResult(intent, 2);
                    return true;
                case R.id.navigation_notifications:
                    // Mode "01" is sent after a long toast and without a weapon name, under
                    // request code 3.
                    Toast toast = Toast.makeText(getApplicationContext(),
                            "「その他」にカーソルを合わせて撮影した画像を使用してください。", Toast.LENGTH_LONG);
                    toast.show();
                    Intent intent1 = new Intent();
                    intent1.setClassName("com.melnodor.storagegear","com.melnodor.storagegear.registActivity");
                    intent1.putExtra("btnSybt", "01");
                    startActivityForResult(intent1, 3);
                    return true;
            }
            return false;
        }

    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request code and result code, a cancelled one included, leads to a full reload, so
        // the list reflects whatever registActivity saved, edited or left unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        BottomNavigationView navView = findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        //admob広告
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // First load; later loads come from onActivityResult.
        init();
    }

    public void init(){
        // getIntent() returns the intent that launched this activity, so weaponName is the same
        // value on every reload.
        Intent intents = getIntent();
        weaponName = intents.getStringExtra("weaponName");

        TextView tvdsp = findViewById(R.id.textTitle);
        // A missing extra leaves weaponName null, which string concatenation renders as "null" in
        // the title.
        tvdsp.setText("◇ "+weaponName, TextView.BufferType.NORMAL);
        // A fresh object per slot drops values from the previous load before rows are read into
        // the array.
        for(int i = 0; i < listNum; i++) {
            gearList[i] = new gearContents();
        }
        num = 0;
        gearListDBHelper dbOpenHelper = new gearListDBHelper(getApplicationContext());
        // The helper is closed right after the query; by then readCursor has copied every needed
        // column into gearList, so nothing reads the database afterwards.
        SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
        num = selectByName(database, weaponName, num);
        dbOpenHelper.close();

        disp(num);
    }

    public void disp(int num){
        ArrayList<String> item = new ArrayList<String>();
        // One listItem per loaded row, in gearList order, so list position p corresponds to
        // gearList[p].
        ArrayList<listItem> items = new ArrayList<>();
        for(int i = 0; i < num; i++){
            listItem listitem = new listItem();
            listitem.setTitle(gearList[i].getName());

            // Three groups of four codes, Main then Sub1 to Sub3 for the atama, huku and asi
            // fields, fill slots g1 to g4, g5 to g8 and g9 to g12 in that order; dispBitmap turns
            // each code into its icon.
            listitem.setG1(dispBitmap(gearList[i].getAtamaMain()));
            listitem.setG2(dispBitmap(gearList[i].getAtamaSub1()));
            listitem.setG3(dispBitmap(gearList[i].getAtamaSub2()));
            listitem.setG4(dispBitmap(gearList[i].getAtamaSub3()));

            listitem.setG5(dispBitmap(gearList[i].getHukuMain()));
            listitem.setG6(dispBitmap(gearList[i].getHukuSub1()));
            listitem.setG7(dispBitmap(gearList[i].getHukuSub2()));
            listitem.setG8(dispBitmap(gearList[i].getHukuSub3()));

            listitem.setG9(dispBitmap(gearList[i].getAsiMain()));
            listitem.setG10(dispBitmap(gearList[i].getAsiSub1()));
            listitem.setG11(dispBitmap(gearList[i].getAsiSub2()));
            listitem.setG12(dispBitmap(gearList[i].getAsiSub3()));
            items.add(listitem);

        }
        // A new adapter replaces the previous one on every reload, so the list shows exactly the
        // num rows built above.
        gearListAdapter listAdapter = new gearListAdapter(this, R.layout.gearlist_item, items, this.getResources());
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(listAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClassName("com.melnodor.storagegear","com.melnodor.storagegear.registActivity");
                intent.putExtra("btnSybt", "03");
                // position indexes gearList directly, which holds because items were built from
                // gearList[0] to gearList[num-1] in order; mode "03" and the row's database id
                // open it in registActivity with request code 1.
                intent.putExtra("id", gearList[position].getId());
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * DBからブキ名で選択
     * @param database
     * @param weaponId
     */
    private int selectByName(final SQLiteDatabase database, String weaponId, int num) {

        // Returns the row count from readCursor; the finally block closes the cursor even if the
        // query or the reading throws.
        Cursor cursor = null;
        // The weapon name is bound as the query parameter, so any quotes in it are treated as
        // data; rows come newest updateTmst first, which makes the ten-row limit in readCursor
        // keep the most recent entries.
        try {
            // SQL実行、カーソルを取得
            cursor = database.rawQuery("select * from gear_list_table" +
                            " where weaponId = ?" +
                            " order by updateTmst desc;",
                    new String[]{String.valueOf(weaponId)});
            // The incoming num is the first slot of gearList to fill; init passes 0.
            num = readCursor(cursor, num);
            return num;
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private int readCursor(Cursor cursor, int i) {
        // Column indexes are looked up once by name, so the table's column order does not matter;
        // an absent column gives -1.
        final int weaponIdIndex = cursor.getColumnIndex("weaponId");
        final int nameIndex = cursor.getColumnIndex("name");
        final int atamaMainIndex = cursor.getColumnIndex("atamaMain");
        final int atamaSub1Index = cursor.getColumnIndex("atamaSub1");
        final int atamaSub2Index = cursor.getColumnIndex("atamaSub2");
        final int atamaSub3Index = cursor.getColumnIndex("atamaSub3");
        final int hukuMainIndex = cursor.getColumnIndex("hukuMain");
        final int hukuSub1Index = cursor.getColumnIndex("hukuSub1");
        final int hukuSub2Index = cursor.getColumnIndex("hukuSub2");
        final int hukuSub3Index = cursor.getColumnIndex("hukuSub3");
        final int asiMainIndex = cursor.getColumnIndex("asiMain");
        final int asiSub1Index = cursor.getColumnIndex("asiSub1");
        final int asiSub2Index = cursor.getColumnIndex("asiSub2");
        final int asiSub3Index = cursor.getColumnIndex("asiSub3");
        final int updateTmstIndex = cursor.getColumnIndex("updateTmst");
        final int idIndex = cursor.getColumnIndex("id");

        // Each accepted row fills slot i and advances it. Example: with 12 matching rows, slots 0
        // to 9 are filled, i reaches 10 on the tenth row, the loop breaks and 10 is returned.
        while (cursor.moveToNext()) {
            System.out.println(cursor.getString(weaponIdIndex));
            System.out.println(i);
            // Rows with an empty weaponId are skipped and take no slot, so they do not count
            // toward the ten.
            if("".equals(cursor.getString(weaponIdIndex))){
                continue;
            }
            gearList[i].setWeaponId(cursor.getString(weaponIdIndex));
            gearList[i].setName(cursor.getString(nameIndex));
            gearList[i].setAtamaMain(cursor.getInt(atamaMainIndex));
            gearList[i].setAtamaSub1(cursor.getInt(atamaSub1Index));
            gearList[i].setAtamaSub2(cursor.getInt(atamaSub2Index));
            gearList[i].setAtamaSub3(cursor.getInt(atamaSub3Index));
            gearList[i].setHukuMain(cursor.getInt(hukuMainIndex));
            gearList[i].setHukuSub1(cursor.getInt(hukuSub1Index));
            gearList[i].setHukuSub2(cursor.getInt(hukuSub2Index));
            gearList[i].setHukuSub3(cursor.getInt(hukuSub3Index));
            gearList[i].setAsiMain(cursor.getInt(asiMainIndex));
            gearList[i].setAsiSub1(cursor.getInt(asiSub1Index));
            gearList[i].setAsiSub2(cursor.getInt(asiSub2Index));
            gearList[i].setAsiSub3(cursor.getInt(asiSub3Index));
            gearList[i].setUpdateTmst(cursor.getString(updateTmstIndex));
            // This id is what an item tap later passes to registActivity.
            gearList[i].setId(cursor.getInt(idIndex));
            i += 1;
            if(i >= listNum){
                break;
            }
        }
        // The next free slot, which equals the number of stored rows when starting from 0; no
        // matches return 0.
        return i;
    }


    /**
     * Maps a stored gear code to its icon: codes 1 to 26 each have their own drawable, and any
     * other value, such as 0 or 27, falls back to the hatena drawable. Each call decodes a new
     * Bitmap, so a reload with ten rows decodes 120 images.
     */
    public Bitmap dispBitmap(int i){
        Bitmap dispimage;

        if(i == 1){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.main);
        }else if(i == 2){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.sub);
        }else if(i == 3){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.kai);
        }else if(i == 4){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.hito);
        }else if(i == 5){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.ika);
        }else if(i == 6){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.zou);
        }else if(i == 7){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.gen);
        }else if(i == 8){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.supe);
        }else if(i == 9){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.hukka);
        }else if(i == 10){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.tan);
        }else if(i == 11){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.subs);
        }else if(i == 12){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.an);
        }else if(i == 13){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.bougyo);
        }else if(i == 14){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.mains);
        }else if(i == 15){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.start);
        }else if(i == 16){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.last);
        }else if(i == 17){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.kamu);
        }else if(i == 18){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.gya);
        }else if(i == 19){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.ninja);
        }else if(i == 20){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.pena);
        }else if(i == 21){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.ribe);
        }else if(i == 22){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.sama);
        }else if(i == 23){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.nibai);
        }else if(i == 24){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.uke);
        }else if(i == 25){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.st);
        }else if(i == 26){
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.tai);
        }else{
            dispimage = BitmapFactory.decodeResource(getResources(), R.drawable.hatena);
        }
        return dispimage;
    }
}
