/*
 * Holds what one row of the gear list displays: a title and twelve icon bitmaps, all null until
 * set. listActivity creates it with the empty constructor and fills it through the setters, with
 * g1 to g4, g5 to g8 and g9 to g12 taking the three groups of four codes it converts. The
 * twelve-argument constructor sets every field at once in the same slot order.
 */
package com.melnodor.storagegear;

import android.graphics.Bitmap;

public class listItem {
    private String title = null;
    /**
     * g1 to g4 form the first group of four icons; a slot never set stays null.
     */
    private Bitmap g1 = null;
    private Bitmap g2 = null;
    private Bitmap g3 = null;
    private Bitmap g4 = null;

    /**
     * g5 to g8 form the second group of four icons.
     */
    private Bitmap g5 = null;
    private Bitmap g6 = null;
    private Bitmap g7 = null;
    private Bitmap g8 = null;

    /**
     * g9 to g12 form the third group of four icons.
     */
    private Bitmap g9 = null;
    private Bitmap g10 = null;
    private Bitmap g11 = null;
    private Bitmap g12 = null;

    /**
     * Leaves every field null; callers fill the row through the setters.
     */
    public listItem(){
        
    }
    
    /**
     * Arguments are stored as given, with no null check, in slot order g1 to g12.
     */
    public listItem(String title
            , Bitmap g1, Bitmap g2, Bitmap g3, Bitmap g4
            , Bitmap g5, Bitmap g6, Bitmap g7, Bitmap g8
            , Bitmap g9, Bitmap g10, Bitmap g11, Bitmap g12
            ){
        this.title = title;
        this.g1 = g1;
        this.g2 = g2;
        this.g3 = g3;
        this.g4 = g4;
        this.g5 = g5;
        this.g6 = g6;
        this.g7 = g7;
        this.g8 = g8;
        this.g9 = g9;
        this.g10 = g10;
        this.g11 = g11;
        this.g12 = g12;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Bitmap getG1() {
        return g1;
    }

    public void setG1(Bitmap g1) {
        this.g1 = g1;
    }

    public Bitmap getG2() {
        return g2;
    }

    public void setG2(Bitmap g2) {
        this.g2 = g2;
    }

    public Bitmap getG3() {
        return g3;
    }

    public void setG3(Bitmap g3) {
        this.g3 = g3;
    }

    public Bitmap getG4() {
        return g4;
    }

    public void setG4(Bitmap g4) {
        this.g4 = g4;
    }

    public Bitmap getG5() {
        return g5;
    }

    public void setG5(Bitmap g5) {
        this.g5 = g5;
    }

    public Bitmap getG6() {
        return g6;
    }

    public void setG6(Bitmap g6) {
        this.g6 = g6;
    }

    public Bitmap getG7() {
        return g7;
    }

    public void setG7(Bitmap g7) {
        this.g7 = g7;
    }

    public Bitmap getG8() {
        return g8;
    }

    public void setG8(Bitmap g8) {
        this.g8 = g8;
    }

    public Bitmap getG9() {
        return g9;
    }

    public void setG9(Bitmap g9) {
        this.g9 = g9;
    }

    public Bitmap getG10() {
        return g10;
    }

    public void setG10(Bitmap g10) {
        this.g10 = g10;
    }

    public Bitmap getG11() {
        return g11;
    }

    public void setG11(Bitmap g11) {
        this.g11 = g11;
    }

    public Bitmap getG12() {
        return g12;
    }

    public void setG12(Bitmap g12) {
        this.g12 = g12;
    }
}
