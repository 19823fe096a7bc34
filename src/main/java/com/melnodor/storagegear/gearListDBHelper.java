/*
 * Opens or creates the SQLite file gear.db at version 1 and defines gear_list_table. Its column
 * names are public constants, so other classes such as MainActivity can query by them. onCreate
 * runs only when the database file is first created, and onUpgrade is empty, so raising
 * DATABASE_VERSION would not change an existing table.
 */
package com.melnodor.storagegear;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLiteOpenHelper のサブクラス。
 * データベースを生成する。
 */
public class gearListDBHelper extends SQLiteOpenHelper {

  // バージョン
  private static final int DATABASE_VERSION = 1;

  // データベース名
  private static final String DATABASE_NAME = "gear.db";

  public gearListDBHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  /**
   * id is an autoincrement primary key. weaponId, updateTmst and the twelve status integers are
   * required, while name, the three part-name columns and yobi may be null. Every insert must
   * therefore supply weaponId, updateTmst and all twelve integers.
   */
  @Override
  public void onCreate(SQLiteDatabase db) {
    // テーブル生成
    db.execSQL("create table " + TABLE_NAME +
        " ("
        + WEAPON_ID + "  text not null, "
        + ID + "  integer primary key autoincrement not null, "
        + NAME + " text , "
        + ATAMA_NAME + "  text , "
        + ATAMA_MAIN + "  integer not null, "
        + ATAMA_SUB1 + "  integer not null, "
        + ATAMA_SUB2 + "  integer not null, "
        + ATAMA_SUB3 + "  integer not null, "
        + HUKU_NAME + "  text , "
        + HUKU_MAIN + "  integer not null, "
        + HUKU_SUB1 + "  integer not null, "
        + HUKU_SUB2 + "  integer not null, "
        + HUKU_SUB3 + "  integer not null, "
        + ASI_NAME + "  text , "
        + ASI_MAIN + "  integer not null, "
        + ASI_SUB1 + "  integer not null, "
        + ASI_SUB2 + "  integer not null, "
        + ASI_SUB3 + "  integer not null, "
        + UPDATE_TMST_NAME + "  text not null,"
        + YOBI_NAME + "  text)");

  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

  }

  /**
   * Changing any of these strings renames the column only in newly created databases. Existing
   * files keep their old columns because onUpgrade does nothing.
   */
  public static final String TABLE_NAME = "gear_list_table"; // テーブル名
  public static final String WEAPON_ID = "weaponId"; //ブキID
  public static final String ID = "id"; //ID
  public static final String NAME = "name"; //ギア名

  public static final String ATAMA_NAME = "atamaName"; //ギア名
  public static final String ATAMA_MAIN = "atamaMain"; //ステータス
  public static final String ATAMA_SUB1 = "atamaSub1"; //ステータス
  public static final String ATAMA_SUB2 = "atamaSub2"; //ステータス
  public static final String ATAMA_SUB3 = "atamaSub3"; //ステータス

  public static final String HUKU_NAME = "hukuName"; //ギア名
  public static final String HUKU_MAIN = "hukuMain"; //ステータス
  public static final String HUKU_SUB1 = "hukuSub1"; //ステータス
  public static final String HUKU_SUB2 = "hukuSub2"; //ステータス
  public static final String HUKU_SUB3 = "hukuSub3"; //ステータス

  public static final String ASI_NAME = "asiName"; //ギア名
  public static final String ASI_MAIN = "asiMain"; //ステータス
  public static final String ASI_SUB1 = "asiSub1"; //ステータス
  public static final String ASI_SUB2 = "asiSub2"; //ステータス
  public static final String ASI_SUB3 = "asiSub3"; //ステータス

  public static final String UPDATE_TMST_NAME = "updateTmst"; //更新日時
  public static final String YOBI_NAME = "yobi"; //予備
}
