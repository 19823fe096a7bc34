/*
 * Builds, edits and deletes one gear-loadout row in the SQLite table gear_list_table, using a
 * weapon spinner, a title field and twelve image buttons. Each button shows a numeric gear code
 * held in gearIndex. The screen starts in one of three modes from the "btnSybt" extra: pick a
 * screenshot from the gallery, preselect a weapon, or load an existing row by id. Screenshots are
 * decoded, scaled to 1280 px wide, cropped at fixed offsets and passed to compareImage, which
 * fills the spinner and all twelve slots. Three fields track the state shared across calls:
 * updateFlg and tmpId choose between insert and update, and beforeGearPosition names the slot that
 * setAfterGear writes.
 */
package com.melnodor.storagegear;

import android.app.DialogFragment;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.InputStream;

public class registActivity extends AppCompatActivity  implements View.OnClickListener{
    /**
     * Bottom-navigation handler: home returns weaponName to the caller and closes the screen,
     * dashboard clears the form into new-record mode, and notifications clears it the same way and
     * then opens the gallery picker.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Each handled item returns true so the tab counts as selected; any other id falls
            // through to false.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    // weaponName is set only in setCursor, so a screen that never loaded a saved
                    // row returns an empty string here.
                    Intent intent = new Intent();
                    intent.putExtra("weaponName", weaponName);
                    setResult(RESULT_OK, intent);
                    finish();
                    return true;
                case R.id.navigation_dashboard:
                    // Zero is not one of disp's codes 1 to 26, so each slot falls back to the
                    // default icon.
                    for (int i=0; i<gearIndex.length; i++) {
                        gearIndex[i] = 0;
                        disp(gear[i], gearIndex[i]);
                    }
                    EditText et = findViewById(R.id.editText);
                    et.setText("");
                    et.setHint("タイトル");
                    // Clearing updateFlg and tmpId makes the next save insert a new row instead of
                    // overwriting the one shown before.
                    updateFlg = false;
                    tmpId = 0;
                    return true;
                case R.id.navigation_notifications:
                    for (int i=0; i<gearIndex.length; i++) {
                        gearIndex[i] = 0;
                        disp(gear[i], gearIndex[i]);
                    }
                    EditText et2 = findViewById(R.id.editText);
                    et2.setText("");
                    et2.setHint("タイトル");
                    updateFlg = false;
                    tmpId = 0;
                    Toast.makeText(getApplicationContext(), "「その他」にカーソルを合わせて撮影した画像を使用してください。", Toast.LENGTH_LONG).show();

                    // Reuses the local intent declared in the home case; its result comes back
                    // through onActivityResult under REQUEST_GALLERY.
                    intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intent, REQUEST_GALLERY);
                    return true;
            }
            return false;
        }
    };

    //統合画像を取込
    private static final int REQUEST_GALLERY = 0;
    /**
     * The chosen screenshot after decoding and, when needed, rescaling to IMAGE_MIN_WIDTH; it is
     * the source for every crop in onActivityResult.
     */
    private Bitmap viewImg;
    //推奨サイズ
    private static final int IMAGE_MAX_WIDTH = 2000;
    /**
     * A picture wider or taller than 2000 px is refused before its pixels are decoded; for example
     * 2400x1350 is rejected with a toast.
     */
    private static final int IMAGE_MAX_HEIGHT = 2000;
    /**
     * Crop offsets in onActivityResult assume exactly this 1280x720 frame after scaling.
     */
    private static final int IMAGE_MIN_WIDTH = 1280;
    private static final int IMAGE_MIN_HEIGHT = 720;
    private AdView mAdView;

    /**
     * Indices 0-3 are the atama group, 4-7 the huku group and 8-11 the asi group; in each group
     * the first is the Main slot, followed by Sub1 to Sub3.
     */
    private ImageButton[] gear = new ImageButton[12];
    /**
     * Gear codes kept parallel to gear; these twelve values are written to the matching table
     * columns in the same order.
     */
    private int[] gearIndex = new int [12];
    private Button backButton;
    private Button saveButton;
    /**
     * Slot index written by setAfterGear; onClick and onActivityResult must set it before any gear
     * result arrives.
     */
    private int beforeGearPosition;

    SQLiteDatabase db;
    /**
     * True once the form matches a stored row, so save updates and the back button deletes.
     */
    boolean updateFlg = false;
    /**
     * 0 means no row, a positive value is a row id, and -1 means the row this connection inserted
     * last (matched via last_insert_rowid()).
     */
    int tmpId = 0;
    String weaponName = "";
    /**
     * Ratio applied to the screenshot width, kept so compareImage can use it; 1 means no rescale.
     */
    float xScale = 1f;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The fonts, ad and twelve button references must be set up before the mode branch below,
        // because the "03" path calls disp on gear[] right away.
        setContentView(R.layout.activity_regist);
        BottomNavigationView navView = findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        TextView tx1 = findViewById(R.id.atama);
        Typeface font1 = Typeface.createFromAsset(this.getAssets(), "ikamodoki1.ttf");
        tx1.setTypeface(font1);
        TextView tx2 = findViewById(R.id.huku);
        Typeface font2 = Typeface.createFromAsset(this.getAssets(), "ikamodoki1.ttf");
        tx2.setTypeface(font2);
        TextView tx3 = findViewById(R.id.asi);
        Typeface font3 = Typeface.createFromAsset(this.getAssets(), "ikamodoki1.ttf");
        tx3.setTypeface(font3);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Intent intent = getIntent();
        String selectFlg = intent.getStringExtra("btnSybt");
        gearListDBHelper gdbHelper = new gearListDBHelper(getApplicationContext());
        // One writable connection stays open for the activity's lifetime and is closed in
        // onDestroy; last_insert_rowid() depends on reusing this same connection.
        db = gdbHelper.getWritableDatabase();
        // A fresh array is already zero-filled, but this keeps the start state explicit: every
        // slot is empty.
        for (int i=0; i<gearIndex.length; i++) {
            gearIndex[i] = 0;
        }
        gear[0] = findViewById(R.id.atamaMain);
        gear[1] = findViewById(R.id.atamaSub1);
        gear[2] = findViewById(R.id.atamaSub2);
        gear[3] = findViewById(R.id.atamaSub3);
        gear[4] = findViewById(R.id.hukuMain);
        gear[5] = findViewById(R.id.hukuSub1);
        gear[6] = findViewById(R.id.hukuSub2);
        gear[7] = findViewById(R.id.hukuSub3);
        gear[8] = findViewById(R.id.asiMain);
        gear[9] = findViewById(R.id.asiSub1);
        gear[10] = findViewById(R.id.asiSub2);
        gear[11] = findViewById(R.id.asiSub3);
        // All twelve buttons share this activity's onClick, which tells them apart by object
        // identity.
        gear[0].setOnClickListener(this);
        gear[1].setOnClickListener(this);
        gear[2].setOnClickListener(this);
        gear[3].setOnClickListener(this);
        gear[4].setOnClickListener(this);
        gear[5].setOnClickListener(this);
        gear[6].setOnClickListener(this);
        gear[7].setOnClickListener(this);
        gear[8].setOnClickListener(this);
        gear[9].setOnClickListener(this);
        gear[10].setOnClickListener(this);
        gear[11].setOnClickListener(this);

        // "01" opens the picker at once, "02" only preselects a weapon, "03" loads a row and
        // enters update mode; a missing or other value leaves a blank new record.
        if ("01".equals(selectFlg)){
            //ギアimageから
            intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, REQUEST_GALLERY);
        } else if ("02".equals(selectFlg)){
            //ブキSpinner
            String resultWname = intent.getStringExtra("resultWeaponName");
            // A null or empty weapon name leaves the spinner at its default position.
            if( resultWname != null && !resultWname.isEmpty() ){
                setAfterWeapon(resultWname);
            }
        } else if ("03".equals(selectFlg)) {
            // A missing "id" gives 0, and selectById then finds no row, so the form stays blank
            // while updateFlg is still set true.
            tmpId = intent.getIntExtra("id", 0);
            selectById(db, tmpId);
            updateFlg = true;
        }

        backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is possible only in update mode; afterwards the form keeps its values
                // and the next save inserts them as a new row.
                if (updateFlg) {
                    doDeleteEntry(db, tmpId);
                    updateFlg = false;
                    Toast.makeText(getApplicationContext(), "削除しました", Toast.LENGTH_SHORT).show();
                }
            }
        });
        saveButton = findViewById(R.id.saveButton);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a first insert tmpId is -1, so further saves update that same row through
                // last_insert_rowid() rather than adding duplicates.
                if (updateFlg) {
                    doUpdateEntry(db, tmpId);
                } else{
                    doAddEntry(db);
                    //直近に登録したレコードを対象にする
                    tmpId = -1;
                }
                updateFlg = true;
                Toast.makeText(getApplicationContext(), "保存しました", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes the connection opened in onCreate, before the superclass teardown.
        db.close();
        super.onDestroy();
    }

    //GearImageクリック時
    @Override
    public void onClick(View view) {
        //ボタンの位置で対象のギアを判明
        if (view == gear[0]) {
            // If the view is none of the twelve buttons, beforeGearPosition keeps its previous
            // value.
            beforeGearPosition = 0;
        } else if (view == gear[1]) {
            beforeGearPosition = 1;
        } else if (view == gear[2]) {
            beforeGearPosition = 2;
        } else if (view == gear[3]) {
            beforeGearPosition = 3;
        } else if (view == gear[4]) {
            beforeGearPosition = 4;
        } else if (view == gear[5]) {
            beforeGearPosition = 5;
        } else if (view == gear[6]) {
            beforeGearPosition = 6;
        } else if (view == gear[7]) {
            beforeGearPosition = 7;
        } else if (view == gear[8]) {
            beforeGearPosition = 8;
        } else if (view == gear[9]) {
            beforeGearPosition = 9;
        } else if (view == gear[10]) {
            beforeGearPosition = 10;
        } else if (view == gear[11]) {
            beforeGearPosition = 11;
        }

        // The dialog receives the slot index as "position"; setAfterGear later writes into
        // beforeGearPosition, so the slot must not change while the dialog is open.
        DialogFragment newFragment = new gearsDialog();
        //ボタンの位置をFragmentに渡す
        Bundle bundle = new Bundle();
        bundle.putInt("position", beforeGearPosition);
        newFragment.setArguments(bundle);

        //ダイアログを表示
        newFragment.show(getFragmentManager(), "gear");
    }

    //削除
    private void doDeleteEntry (SQLiteDatabase db, int id){
        // Branches on the field tmpId: a negative value removes the row this connection inserted
        // last, otherwise the row whose id equals the argument.
        if (tmpId < 0) {
            //直近のみ
            db.delete("gear_list_table", "id = last_insert_rowid()", null);
        } else {
            //idがあるものだけ
            db.delete("gear_list_table", "id = " + id, null);
        }
    }

    //更新
    private void doUpdateEntry(SQLiteDatabase db, int id){
        // Builds the same column set as doAddEntry; weaponId holds the spinner's display string,
        // not a position.
        Spinner spinner = findViewById(R.id.weaponName);
        EditText et = findViewById(R.id.editText);
        ContentValues values = new ContentValues();
        values.put("weaponId", spinner.getSelectedItem().toString());
        values.put("name", et.getText().toString());
        values.put("atamaMain", gearIndex[0]);
        values.put("atamaSub1", gearIndex[1]);
        values.put("atamaSub2", gearIndex[2]);
        values.put("atamaSub3", gearIndex[3]);
        values.put("hukuMain", gearIndex[4]);
        values.put("hukuSub1", gearIndex[5]);
        values.put("hukuSub2", gearIndex[6]);
        values.put("hukuSub3", gearIndex[7]);
        values.put("asiMain", gearIndex[8]);
        values.put("asiSub1", gearIndex[9]);
        values.put("asiSub2", gearIndex[10]);
        values.put("asiSub3", gearIndex[11]);
        // Every update also refreshes updateTmst with commonUtil.getToday().
        values.put("updateTmst", commonUtil.getToday());

        // The -1 sentinel set after an insert routes the update to last_insert_rowid(), because
        // the new row's id is not kept.
        if (tmpId < 0) {
            //新規登録したものを更新
            db.update("gear_list_table", values, "id = last_insert_rowid()", null);
        } else {
            //選択したレコードを更新
            db.update("gear_list_table", values, "id = " + id, null);
        }
    }

    //登録
    private void doAddEntry(SQLiteDatabase db){
        //入力されたデータを取得
        Spinner spinner = findViewById(R.id.weaponName);
        // Collects the spinner text, the title and all twelve gear codes, then inserts them as one
        // new row; the returned row id is discarded and later reached via last_insert_rowid().
        EditText et = findViewById(R.id.editText);
        ContentValues values = new ContentValues();
        values.put("weaponId", spinner.getSelectedItem().toString());
        values.put("name", et.getText().toString());
        values.put("atamaMain", gearIndex[0]);
        values.put("atamaSub1", gearIndex[1]);
        values.put("atamaSub2", gearIndex[2]);
        values.put("atamaSub3", gearIndex[3]);
        values.put("hukuMain", gearIndex[4]);
        values.put("hukuSub1", gearIndex[5]);
        values.put("hukuSub2", gearIndex[6]);
        values.put("hukuSub3", gearIndex[7]);
        values.put("asiMain", gearIndex[8]);
        values.put("asiSub1", gearIndex[9]);
        values.put("asiSub2", gearIndex[10]);
        values.put("asiSub3", gearIndex[11]);
        values.put("updateTmst", commonUtil.getToday());
        // データベースへ登録
        db.insert("gear_list_table", null, values);
    }

    //ギアImageを画像変更
    public void disp(ImageButton iBtn, int number){
        // Maps gear codes 1 to 26 to their icons; 0, negatives and anything above 26 show the
        // hatena placeholder.
        if (number == 1) {
            iBtn.setImageResource(R.drawable.main);
        } else if (number == 2) {
            iBtn.setImageResource(R.drawable.sub);
        } else if (number == 3) {
            iBtn.setImageResource(R.drawable.kai);
        } else if (number == 4) {
            iBtn.setImageResource(R.drawable.hito);
        } else if (number == 5) {
            iBtn.setImageResource(R.drawable.ika);
        } else if (number == 6) {
            iBtn.setImageResource(R.drawable.zou);
        } else if (number == 7) {
            iBtn.setImageResource(R.drawable.gen);
        } else if (number == 8) {
            iBtn.setImageResource(R.drawable.supe);
        } else if (number == 9) {
            iBtn.setImageResource(R.drawable.hukka);
        } else if (number == 10) {
            iBtn.setImageResource(R.drawable.tan);
        } else if (number == 11) {
            iBtn.setImageResource(R.drawable.subs);
        } else if (number == 12) {
            iBtn.setImageResource(R.drawable.an);
        } else if (number == 13) {
            iBtn.setImageResource(R.drawable.bougyo);
        } else if (number == 14) {
            iBtn.setImageResource(R.drawable.mains);
        } else if (number == 15) {
            iBtn.setImageResource(R.drawable.start);
        } else if (number == 16) {
            iBtn.setImageResource(R.drawable.last);
        } else if (number == 17) {
            iBtn.setImageResource(R.drawable.kamu);
        } else if (number == 18) {
            iBtn.setImageResource(R.drawable.gya);
        } else if (number == 19) {
            iBtn.setImageResource(R.drawable.ninja);
        } else if (number == 20) {
            iBtn.setImageResource(R.drawable.pena);
        } else if (number == 21) {
            iBtn.setImageResource(R.drawable.ribe);
        } else if (number == 22) {
            iBtn.setImageResource(R.drawable.sama);
        } else if (number == 23) {
            iBtn.setImageResource(R.drawable.nibai);
        } else if(number == 24){
            iBtn.setImageResource(R.drawable.uke);
        } else if(number == 25){
            iBtn.setImageResource(R.drawable.st);
        } else if(number == 26){
            iBtn.setImageResource(R.drawable.tai);
        } else {
            iBtn.setImageResource(R.drawable.hatena);
        }
    }

    //スピナー用
    public void setAfterWeapon(String weaponName) {
        // Linear search over the weaponListAll string array; the first exact match selects that
        // spinner position, and no match leaves the spinner unchanged.
        Spinner spinner = findViewById(R.id.weaponName);
        TypedArray weaponList = getResources().obtainTypedArray(R.array.weaponListAll);
        for (int i = 0; i < weaponList.length(); i++) {
            if(weaponList.getString(i).equals(weaponName)){
                spinner.setSelection(i);
                break;
            }
        }
        // The TypedArray must be recycled after use; the loop exits early through break, so this
        // line still runs.
        weaponList.recycle();
    }

    //GearImageDialog用
    public void setAfterGear(int gearNumber) {
        //アイコン変更
        gearIndex[beforeGearPosition] = gearNumber;
        // Stores the code and redraws the slot together so the icon always matches what a save
        // will write.
        disp(gear[beforeGearPosition], gearNumber);
    }

    /**
     * Fetches the row with the given id and fills the form; the finally block closes the cursor
     * even if setCursor throws.
     */
    private void selectById(SQLiteDatabase db, int id) {
        //SQL実行
        Cursor cursor = null;
        //DBから情報を取得
        try
        {
            cursor = db.rawQuery("select * from gear_list_table where id ="+ id +";", null);
            setCursor(cursor);
        }
        finally
        {
            if(cursor != null) cursor.close();
        }
    }

    //取得したレコードを画面にセット
    private void setCursor(Cursor cursor) {
        // Column positions are looked up once, before the row loop.
        int weaponIdIndex = cursor.getColumnIndex("weaponId");
        int nameIndex = cursor.getColumnIndex("name");
        int atamaMainIndex = cursor.getColumnIndex("atamaMain");
        int atamaSub1Index = cursor.getColumnIndex("atamaSub1");
        int atamaSub2Index = cursor.getColumnIndex("atamaSub2");
        int atamaSub3Index = cursor.getColumnIndex("atamaSub3");
        int hukuMainIndex = cursor.getColumnIndex("hukuMain");
        int hukuSub1Index = cursor.getColumnIndex("hukuSub1");
        int hukuSub2Index = cursor.getColumnIndex("hukuSub2");
        int hukuSub3Index = cursor.getColumnIndex("hukuSub3");
        int asiMainIndex = cursor.getColumnIndex("asiMain");
        int asiSub1Index = cursor.getColumnIndex("asiSub1");
        int asiSub2Index = cursor.getColumnIndex("asiSub2");
        int asiSub3Index = cursor.getColumnIndex("asiSub3");
        int updateTmstIndex = cursor.getColumnIndex("updateTmst");
        int idIndex = cursor.getColumnIndex("id");

        // Every row overwrites the form, so with several matches the last one wins; zero rows
        // leave gearIndex as it was.
        while(cursor.moveToNext()) {
            // Rows whose weaponId is an empty string are skipped entirely, including their title
            // and gear codes.
            if("".equals(cursor.getString(weaponIdIndex))){
                continue;
            }
            Spinner spinner = findViewById(R.id.weaponName);
            TypedArray weaponList = getResources().obtainTypedArray(R.array.weaponListAll);
            for (int i = 0; i < weaponList.length(); i++) {
                if (weaponList.getString(i).equals(cursor.getString(weaponIdIndex))) {
                    spinner.setSelection(i);
                    break;
                }
            }
            weaponList.recycle();
            // Remembered so the home tab can return it to the caller.
            weaponName = cursor.getString(weaponIdIndex);
            EditText et = findViewById(R.id.editText);
            et.setText(cursor.getString(nameIndex), TextView.BufferType.NORMAL);
            gearIndex[0] = cursor.getInt(atamaMainIndex);
            gearIndex[1] = cursor.getInt(atamaSub1Index);
            gearIndex[2] = cursor.getInt(atamaSub2Index);
            gearIndex[3] = cursor.getInt(atamaSub3Index);
            gearIndex[4] = cursor.getInt(hukuMainIndex);
            gearIndex[5] = cursor.getInt(hukuSub1Index);
            gearIndex[6] = cursor.getInt(hukuSub2Index);
            gearIndex[7] = cursor.getInt(hukuSub3Index);
            gearIndex[8] = cursor.getInt(asiMainIndex);
            gearIndex[9] = cursor.getInt(asiSub1Index);
            gearIndex[10] = cursor.getInt(asiSub2Index);
            gearIndex[11] = cursor.getInt(asiSub3Index);
        }
        // Redraws every slot after the loop, so the icons show current codes even when no row was
        // read.
        for(int i=0;i<gearIndex.length;i++) {
            disp(gear[i], gearIndex[i]);
        }
    }

    //Galleryから画像
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Only a successful gallery result is processed; any exception, such as null data, a
        // failed stream or a crop outside the bitmap, ends in the generic error toast.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_GALLERY) {

            if (resultCode == RESULT_OK) {
                try {
                    InputStream inputStream = getContentResolver()
                            .openInputStream(data.getData());

                    BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
                    // Reads only the width and height without allocating pixels, so an oversized
                    // picture is refused cheaply.
                    onlyBoundsOptions.inJustDecodeBounds = true;
                    onlyBoundsOptions.inScaled = false;
                    BitmapFactory.decodeStream(inputStream, null, onlyBoundsOptions);
                    // The first stream is used up by the bounds pass, so a second one is opened
                    // for the real decode.
                    inputStream.close();
                    if ((onlyBoundsOptions.outWidth > IMAGE_MAX_WIDTH)
                            || (onlyBoundsOptions.outHeight > IMAGE_MAX_HEIGHT)) {
                        //大き過ぎる場合
                        Toast.makeText(getApplicationContext(), "画像サイズが大きすぎます。他の画像で試してください。", Toast.LENGTH_SHORT).show();

                    } else {
                        // Decodes at full resolution, because the fixed crop offsets need the
                        // exact pixel layout.
                        onlyBoundsOptions.inSampleSize = 1;
                        inputStream = getContentResolver().openInputStream(data.getData());
                        onlyBoundsOptions.inJustDecodeBounds = false;
                        viewImg = BitmapFactory.decodeStream(inputStream, null, onlyBoundsOptions);
                        inputStream.close();

                        //横幅を推奨サイズに合わせて拡縮
                        xScale = 1f;
                        // Example: 1920x1080 gives xScale 1280/1920 ≈ 0.667 and comes out at
                        // 1280x720; 960x540 gives 1.333 and is scaled up to the same size.
                        if(IMAGE_MIN_WIDTH != viewImg.getWidth()){
                            Matrix matrix = new Matrix();
                            xScale = (float)IMAGE_MIN_WIDTH/viewImg.getWidth();
                            matrix.postScale(xScale, xScale);
                            viewImg = Bitmap.createBitmap(viewImg, 0, 0, viewImg.getWidth(), viewImg.getHeight(), matrix, true);
                        }

                        // After scaling, the image must be exactly 1280x720; for example 1280x800
                        // keeps xScale 1 but is rejected by its height.
                        if(viewImg.getWidth() != IMAGE_MIN_WIDTH || viewImg.getHeight() != IMAGE_MIN_HEIGHT){
                            Toast.makeText(getApplicationContext(), "選択した画像が正しくありません。", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // A rescaled picture is still used, with a longer toast saying the
                        // matching may be off.
                        if(xScale != 1) {
                            //拡縮した場合は判別がずれる可能性があるため通知
                            Toast.makeText(getApplicationContext(), "推奨画像サイズではありません。正しく判別できない可能性があります。", Toast.LENGTH_LONG).show();
                        }
                        compareImage compare = new compareImage();
                        Resources r = getResources();

                        // All crops use coordinates in the 1280x720 frame; this 85x70 region goes
                        // to weapon matching, and its result selects the spinner entry.
                        Bitmap img = Bitmap.createBitmap(viewImg, 280, 590, 85, 70,null, true);
                        setAfterWeapon(compare.compareImageW(img, r, xScale));

                        // Each group has a 20x20 Main crop at y 670 and three 17x17 Sub crops at y
                        // 678; the groups start 145 px apart (x 410, 555, 700).
                        Bitmap img1 = Bitmap.createBitmap(viewImg, 410, 670, 20, 20,null, true);
                        // beforeGearPosition is set before each setAfterGear call, because that
                        // method writes to whichever slot it currently names.
                        beforeGearPosition = 0;
                        // Main slots go to compareImageM together with their slot index (0, 4 or
                        // 8); Sub slots go to compareImageS without it.
                        setAfterGear(compare.compareImageM(img1, r, xScale, beforeGearPosition));
                        Bitmap img2 = Bitmap.createBitmap(viewImg, 445, 678, 17, 17,null, true);
                        beforeGearPosition = 1;
                        setAfterGear(compare.compareImageS(img2, r, xScale));
                        Bitmap img3 = Bitmap.createBitmap(viewImg, 474, 678, 17, 17,null, true);
                        beforeGearPosition = 2;
                        setAfterGear(compare.compareImageS(img3, r, xScale));
                        Bitmap img4 = Bitmap.createBitmap(viewImg, 502, 678, 17, 17,null, true);
                        beforeGearPosition = 3;
                        setAfterGear(compare.compareImageS(img4, r, xScale));

                        // Second group, slots 4 to 7.
                        Bitmap img5 = Bitmap.createBitmap(viewImg, 555, 670, 20, 20,null, true);
                        beforeGearPosition = 4;
                        setAfterGear(compare.compareImageM(img5, r, xScale, beforeGearPosition));
                        Bitmap img6 = Bitmap.createBitmap(viewImg, 590, 678, 17, 17,null, true);
                        beforeGearPosition = 5;
                        setAfterGear(compare.compareImageS(img6, r, xScale));
                        Bitmap img7 = Bitmap.createBitmap(viewImg, 618, 678, 17, 17,null, true);
                        beforeGearPosition = 6;
                        setAfterGear(compare.compareImageS(img7, r, xScale));
                        Bitmap img8 = Bitmap.createBitmap(viewImg, 647, 678, 17, 17,null, true);
                        beforeGearPosition = 7;
                        setAfterGear(compare.compareImageS(img8, r, xScale));

                        // Third group, slots 8 to 11; after this, beforeGearPosition stays at 11
                        // until the next button click.
                        Bitmap img9 = Bitmap.createBitmap(viewImg, 700, 670, 20, 20,null, true);
                        beforeGearPosition = 8;
                        setAfterGear(compare.compareImageM(img9, r, xScale, beforeGearPosition));
                        Bitmap img10 = Bitmap.createBitmap(viewImg, 735, 678, 17, 17,null, true);
                        beforeGearPosition = 9;
                        setAfterGear(compare.compareImageS(img10, r, xScale));
                        Bitmap img11 = Bitmap.createBitmap(viewImg, 764, 678, 17, 17,null, true);
                        beforeGearPosition = 10;
                        setAfterGear(compare.compareImageS(img11, r, xScale));
                        Bitmap img12 = Bitmap.createBitmap(viewImg, 792, 678, 17, 17,null, true);
                        beforeGearPosition = 11;
                        setAfterGear(compare.compareImageS(img12, r, xScale));
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "選択した画像が正しくありません。", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
