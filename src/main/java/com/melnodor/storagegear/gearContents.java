/*
 * Plain record for one row of gear_list_table, with public fields and matching getters and
 * setters. It mirrors the table's id, weaponId, name, the three groups of main and sub integers,
 * and updateTmst, but not the three part-name columns or yobi. A new instance has null strings and
 * zero integers, and MainActivity relies on that to clear its gearList slots. MainActivity sets
 * and reads only weaponId.
 */
package com.melnodor.storagegear;

public class gearContents {
    /**
     * Value that MainActivity lists records by and passes to listActivity as weaponName.
     */
    public String weaponId;
    public String name;        //ギア名
    /**
     * The atama, huku and asi groups each hold one main value and three sub values, matching the
     * not-null integer columns of the same names.
     */
    public int atamaMain;
    public int atamaSub1;
    public int atamaSub2;
    public int atamaSub3;
    public int hukuMain;
    public int hukuSub1;
    public int hukuSub2;
    public int hukuSub3;
    public int asiMain;
    public int asiSub1;
    public int asiSub2;
    public int asiSub3;
    /**
     * Kept as text, like the updateTmst column.
     */
    public String updateTmst;
    /**
     * Mirrors the autoincrement primary key column id.
     */
    public int id;

    //setter getter
    public String getWeaponId() {
        return weaponId;
    }
    public void setWeaponId(String weaponId) {
        this.weaponId = weaponId;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public int getAtamaMain() {
        return atamaMain;
    }
    public void setAtamaMain(int atamaMain) {
        this.atamaMain = atamaMain;
    }
    public int getAtamaSub1() {
        return atamaSub1;
    }
    public void setAtamaSub1(int atamaSub1) {
        this.atamaSub1 = atamaSub1;
    }
    public int getAtamaSub2() {
        return atamaSub2;
    }
    public void setAtamaSub2(int atamaSub2) {
        this.atamaSub2 = atamaSub2;
    }
    public int getAtamaSub3() {
        return atamaSub3;
    }
    public void setAtamaSub3(int atamaSub3) {
        this.atamaSub3 = atamaSub3;
    }
    public int getHukuMain() {
        return hukuMain;
    }
    public void setHukuMain(int hukuMain) {
        this.hukuMain = hukuMain;
    }
    public int getHukuSub1() {
        return hukuSub1;
    }
    public void setHukuSub1(int hukuSub1) {
        this.hukuSub1 = hukuSub1;
    }
    public int getHukuSub2() {
        return hukuSub2;
    }
    public void setHukuSub2(int hukuSub2) {
        this.hukuSub2 = hukuSub2;
    }
    public int getHukuSub3() {
        return hukuSub3;
    }
    public void setHukuSub3(int hukuSub3) {
        this.hukuSub3 = hukuSub3;
    }
    public int getAsiMain() {
        return asiMain;
    }
    public void setAsiMain(int asiMain) {
        this.asiMain = asiMain;
    }
    public int getAsiSub1() {
        return asiSub1;
    }
    public void setAsiSub1(int asiSub1) {
        this.asiSub1 = asiSub1;
    }
    public int getAsiSub2() {
        return asiSub2;
    }
    public void setAsiSub2(int asiSub2) {
        this.asiSub2 = asiSub2;
    }
    public int getAsiSub3() {
        return asiSub3;
    }
    public void setAsiSub3(int asiSub3) {
        this.asiSub3 = asiSub3;
    }
    public String getUpdateTmst() {
        return updateTmst;
    }
    public void setUpdateTmst(String updateTmst) {
        this.updateTmst = updateTmst;
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }


}
